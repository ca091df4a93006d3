// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): the kinds of crash.
package com.bytedance.crash;

public enum CrashType { ALL, JAVA, NATIVE, ANR, LAUNCH, ENSURE, CUSTOM_JAVA }
