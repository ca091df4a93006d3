/* Stand-in for the VESDK (not served): receives the SDK's status log lines (level 1 debug … 4 error). */
package com.ss.android.vesdk;

public interface VEStatusLogger {
    void log(int level, String msg);
}
