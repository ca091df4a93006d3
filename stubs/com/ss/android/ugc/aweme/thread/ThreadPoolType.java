// Stand-in for the aweme thread-pool SDK (not served): the kinds of pools it hands out.
package com.ss.android.ugc.aweme.thread;

public enum ThreadPoolType {
    IO, DEFAULT, BACKGROUND, SERIAL, FIXED, SCHEDULED
}
