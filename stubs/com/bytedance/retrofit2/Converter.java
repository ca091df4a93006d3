/*
 * Stand-in for TTNet retrofit's converter (TTNet is not served): Converter.Factory is the converter factory a caller
 * may hand to RetrofitUtils.a; the service proxy there reads replies itself, so it converts nothing.
 */
package com.bytedance.retrofit2;

public interface Converter {
    abstract class Factory {
    }
}
