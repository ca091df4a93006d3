/* Stand-in for the VESDK (not served): the editor's native engine handle; nothing calls a member of it. */
package com.ss.android.ttve.nativePort;

public class TEInterface {
    private static long next = 1;
    private final long handle;

    public TEInterface() {
        synchronized (TEInterface.class) {
            handle = next++;
        }
    }

}
