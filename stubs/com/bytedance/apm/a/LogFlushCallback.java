// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): asked to flush the log before an upload.
package com.bytedance.apm.a;

public interface LogFlushCallback {
    void flush();
}
