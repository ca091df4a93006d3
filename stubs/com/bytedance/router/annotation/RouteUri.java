// Stand-in for the SmartRouter SDK (not served): the routes an activity answers, read by
// SmartRouter at run time.
package com.bytedance.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouteUri {
    String[] value();
}
