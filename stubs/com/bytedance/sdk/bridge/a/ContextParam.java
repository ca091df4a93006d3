// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): marks the parameter of a bridge method that takes the call's context.
package com.bytedance.sdk.bridge.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ContextParam {
}
