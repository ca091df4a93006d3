/*
 * Stand-in for the Meituan Robust hot-patch runtime (not served by any registry). It answers "not supported"
 * to every guard unless a class's changeQuickRedirect holds a redirect that supports the call, so the
 * original code runs; no patch is loaded anywhere in the app.
 */
package com.meituan.robust;

public class PatchProxy {

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber) {
        return proxy(args, current, redirect, isStatic, methodNumber, null, null);
    }

    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
                                         boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (isSupport(args, current, redirect, isStatic, methodNumber, paramTypes, returnType)) {
            result.isSupported = true;
            result.result = accessDispatch(args, current, redirect, isStatic, methodNumber, paramTypes, returnType);
        }
        return result;
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect,
                                    boolean isStatic, int methodNumber) {
        return isSupport(args, current, redirect, isStatic, methodNumber, null, null);
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(key(methodNumber, isStatic), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect,
                                        boolean isStatic, int methodNumber) {
        return accessDispatch(args, current, redirect, isStatic, methodNumber, null, null);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect == null ? null : redirect.accessDispatch(key(methodNumber, isStatic), args);
    }

    public static void accessDispatchVoid(Object[] args, Object current, ChangeQuickRedirect redirect,
                                          boolean isStatic, int methodNumber) {
        accessDispatch(args, current, redirect, isStatic, methodNumber, null, null);
    }

    public static boolean accessDispatchBoolean(Object[] args, Object current, ChangeQuickRedirect redirect,
                                                boolean isStatic, int methodNumber) {
        return Boolean.TRUE.equals(accessDispatch(args, current, redirect, isStatic, methodNumber, null, null));
    }

    public static int accessDispatchInt(Object[] args, Object current, ChangeQuickRedirect redirect,
                                        boolean isStatic, int methodNumber) {
        Object value = accessDispatch(args, current, redirect, isStatic, methodNumber, null, null);
        return value instanceof Integer ? (Integer) value : 0;
    }

    private static String key(int methodNumber, boolean isStatic) {
        return (isStatic ? "static:" : "") + methodNumber;
    }
}
