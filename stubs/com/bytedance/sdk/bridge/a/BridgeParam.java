// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): marks a parameter of a bridge method filled from the call's params: its key and
// defaults for a missing key (defaultInt for numbers, defaultBoolean for booleans, defaultString for strings).
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
    String value();

    int defaultInt() default 0;

    boolean defaultBoolean() default false;

    String defaultString() default "";
}
