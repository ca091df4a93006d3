/*
 * Stand-in for the Meituan Robust hot-patch runtime: the answer of PatchProxy.proxy.
 */
package com.meituan.robust;

public class PatchProxyResult {
    /** True when a patch handled the call; the stand-in never does. */
    public boolean isSupported;
    /** What the patch returned. */
    public Object result;
}
