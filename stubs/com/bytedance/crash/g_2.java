// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): told of each crash caught.
package com.bytedance.crash;

public interface g_2 {
    void a(CrashType type, String stack, Thread thread);
}
