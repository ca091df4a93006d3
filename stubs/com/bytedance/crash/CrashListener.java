// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): told of each crash caught.
package com.bytedance.crash;

public interface CrashListener {
    void onCrash(CrashType type, String stack, Thread thread);
}
