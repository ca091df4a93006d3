// Stand-in for the baselib log SDK (not served): the handler registered for a log type. LogQueue only
// keeps handlers and queues entries for types that have one; no file calls a member of it.
package com.bytedance.frameworks.baselib.log;

public interface LogHandler {
}
