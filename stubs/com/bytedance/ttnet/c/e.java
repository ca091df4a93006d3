/* Stand-in for TTNet's upload progress listener (TTNet is not served). */
package com.bytedance.ttnet.c;

public interface e {
    void onProgress(long written, long total);
}
