// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): marks a bridge method: the name the page calls it by, its access (public,
// protected, private) and whether it answers at once (sync: SYNC) or later through the context (ASYNC).
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String access() default "protected";

    String sync() default "ASYNC";
}
