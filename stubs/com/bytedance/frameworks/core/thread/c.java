package com.bytedance.frameworks.core.thread;

/** Stand-in for the vendor thread SDK's task type (obfuscated name {@code c}): work to run in the background. */
public interface c {
    void run();
}
