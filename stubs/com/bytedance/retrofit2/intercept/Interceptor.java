/*
 * Stand-in for TTNet retrofit's interceptor type under its readable name (TTNet is not served); the
 * chain interceptor com.bytedance.retrofit2.d.Interceptor extends it, so either name registers an interceptor.
 */
package com.bytedance.retrofit2.intercept;

public interface Interceptor {
}
