package com.tt.xs.miniapphost.process.annotation.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the mini-app SDK's (tt.xs) cross-process data marker: the keys a call type sends,
 * gives back to its callback and returns.
 */
@Retention(RetentionPolicy.CLASS)
public @interface TransferData {
    String[] callKeys() default {};

    String[] callbackKeys() default {};

    String[] resultKeys() default {};
}
