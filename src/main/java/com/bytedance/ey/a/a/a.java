package com.bytedance.ey.a.a;

/**
 * The ey (student) API client under the obfuscated name its users give it (ExApiImpl creates one,
 * ExTTNetHandler and IExApi hand it out). No code calls a route on it, so it holds none.
 */
public class a {
}
