/*
 * Stand-in for TTNet retrofit's converter (TTNet is not served): f.a is the converter factory a caller
 * may hand to RetrofitUtils.a; the service proxy there reads replies itself, so it converts nothing.
 */
package com.bytedance.retrofit2;

public interface f {
    abstract class a {
    }
}
