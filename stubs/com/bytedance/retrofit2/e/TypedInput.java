/* Stand-in for TTNet retrofit's reply body type (TypedInput; TTNet is not served): its MIME type. */
package com.bytedance.retrofit2.e;

public interface TypedInput {
    String mimeType();
}
