// Stand-in for the Npth crash SDK (com.bytedance.crash, not served): supplies extra fields for a crash report of a type.
package com.bytedance.crash;

import java.util.Map;

public interface CrashInfoAttacher {
    Map<? extends String, ? extends String> getExtraFields(CrashType type);
}
