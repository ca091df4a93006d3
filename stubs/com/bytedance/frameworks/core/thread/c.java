// Stand-in for the frameworks thread-manager SDK (not served): a task for the manager (obfuscated name c).
package com.bytedance.frameworks.core.thread;

public interface c extends Runnable {
}
