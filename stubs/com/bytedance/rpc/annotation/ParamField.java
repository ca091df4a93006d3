/*
 * Stand-in for the RPC SDK's field annotation (SDK not served): where a common
 * parameter field travels (query, header, ...).
 */
package com.bytedance.rpc.annotation;

import com.bytedance.rpc.serialize.FieldType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ParamField {
    FieldType type() default FieldType.BODY;
}
