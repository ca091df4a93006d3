package com.tt.xs.miniapphost.process.annotation.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the mini-app SDK's (tt.xs) marker of a cross-process data key's value type. */
@Retention(RetentionPolicy.CLASS)
public @interface TransferDataValueType {
    Class<?> valueType();
}
