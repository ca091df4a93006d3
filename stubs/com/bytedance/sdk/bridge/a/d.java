// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): marks a parameter of a bridge method filled from the call's params (BridgeParam): its key and
// defaults for a missing key (YS for numbers, YW for booleans, YX for strings).
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface d {
    String value();

    int YS() default 0;

    boolean YW() default false;

    String YX() default "";
}
