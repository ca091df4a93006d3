// Stand-in for the Slardar/APM SDK (com.bytedance.apm, not served): told of each monitor report.
package com.bytedance.apm.g;

public interface ReportListener {
    void onReport(String report);
}
