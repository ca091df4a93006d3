/*
 * Stand-in for the thread SDK (not served): a task handed to the SDK's thread manager.
 */
package com.bytedance.frameworks.core.thread;

public interface ThreadTask extends Runnable {
}
