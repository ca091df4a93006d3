// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): asked to flush the log before the log files are collected.
package com.bytedance.crash.a;

public interface LogFlusher {
    void flush();
}
