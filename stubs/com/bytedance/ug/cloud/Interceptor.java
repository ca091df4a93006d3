// Stand-in for the UG cloud SDK (com.bytedance.ug.cloud, not served): something told
// of every action result a dispatcher handles (logging, toast, main-thread error).
package com.bytedance.ug.cloud;

public interface Interceptor {
    void handle(ActionResult action);
}
