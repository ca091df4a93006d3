package com.bytedance.ey.a.a;

/**
 * The ey (student) API client (ExApiImpl creates one, ExTTNetHandler and IExApi hand it out). No code
 * calls a route on it, so it holds none.
 */
public class EyApi {
}
