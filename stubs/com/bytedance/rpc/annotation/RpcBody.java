/* Stand-in for the RPC SDK's body annotation (SDK not served): wholeRequest = the request object is the body. */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcBody {
    boolean wholeRequest() default false;
}
