/* Stand-in for the effect platform SDK (not served): an algorithm model stored on disk (the model cache's answer; nothing is read from it here). */
package com.ss.android.ugc.effectmanager.model;

public class LocalModelInfo {
    public LocalModelInfo(String name, String version, String filePath, long size) {
    }
}
