/*
 * Stand-in for the RPC SDK's field annotation (SDK not served): the field's number in the message and its label.
 * The messages come from several SDK versions, which name the two elements
 * Wb/Wc, id/labelField or tag/label/containerTag; each form is accepted.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RpcFieldTag {
    int Wb() default 0;

    Tag Wc() default Tag.DEFAULT;

    int id() default 0;

    Tag labelField() default Tag.DEFAULT;

    int tag() default 0;

    Tag label() default Tag.DEFAULT;

    Tag containerTag() default Tag.DEFAULT;

    enum Tag {
        DEFAULT,
        REPEATED
    }
}
