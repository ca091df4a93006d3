package com.tt.xs.miniapphost.process.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the mini-app SDK's (tt.xs) process marker: a depend method or type marked so runs
 * in the process it names (documentation only; the SDK's lint reads it).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface HostProcess {
}
