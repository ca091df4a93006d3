/*
 * Mutable record of one queued log; the constructor sets only type and value, leaving the other
 * fields at zero or null.
 */
package com.bytedance.frameworks.baselib.log;

public class LogEntry {
    public long id;
    public long timestamp;
    public String type;
    public byte[] value;
    public int retryCount;
    public long startTime;
    public long endTime;

    public LogEntry() {
    }

    public LogEntry(String type, byte[] value) {
        this.type = type;
        this.value = value;
    }
}
