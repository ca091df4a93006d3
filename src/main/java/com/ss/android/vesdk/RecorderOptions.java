/*
 * Plain holder for two public flags, trackAudioEnabled and trackVideoEnabled, both false by
 * default.
 */
package com.ss.android.vesdk;

public class RecorderOptions {
    public boolean trackAudioEnabled = false;
    public boolean trackVideoEnabled = false;
}
