/*
 * Stand-in for the Meituan Robust hot-patch runtime (not served by any registry). No patch is ever loaded, so
 * the generated guards in the app never take a patched path and the original code runs.
 */
package com.meituan.robust;

/** A loaded patch for one class; the stand-in runtime never loads one. */
public interface ChangeQuickRedirect {
    Object accessDispatch(String methodName, Object[] paramArrayOfObject);

    boolean isSupport(String methodName, Object[] paramArrayOfObject);
}
