/*
 * Stand-in for the RPC SDK's class annotation (SDK not served): marks a class of
 * common request parameters whose fields say where they travel.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CommonParamsClass {
}
