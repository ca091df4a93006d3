package com.tt.xs.miniapphost.process.annotation.call;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the mini-app SDK's (tt.xs) cross-process call marker: the call type named by the
 * constant so marked is answered asynchronously (through a callback) by the host process.
 */
@Retention(RetentionPolicy.CLASS)
public @interface AsyncCall {
}
