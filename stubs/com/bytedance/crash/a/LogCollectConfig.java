// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the log collector's settings (defaults).
package com.bytedance.crash.a;

public class LogCollectConfig {
}
