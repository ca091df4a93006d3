/*
 * Stand-in for the RPC SDK's route annotation (SDK not served): "$POST /api/ef_api/.../" names the
 * HTTP method and the path appended to the service's base URL.
 */
package com.bytedance.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcRoute {
    String value();
}
