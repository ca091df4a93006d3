/* Stand-in for the speech engine SDK (not served): the engine interface (options, directives, messages). */
package com.bytedance.speech.speechengine;

public interface SpeechEngine {
    /** Receives the engine's messages (type, payload). */
    interface a {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    long createEngine();

    String getVersion(long handle);

    int initEngine(long handle);

    void setListener(a listener);

    void setOptionString(long handle, String key, String value);

    void setOptionInt(long handle, String key, int value);

    void setOptionBoolean(long handle, String key, boolean value);

    int sendDirective(long handle, int directive, String data);
}
