/* Stand-in for the TT uploader SDK (not served): upload events. */
package com.ss.ttuploader;

public interface TTVideoUploaderListener {
    void onLog(int what, int code, String info);
    String getStringFromExtern(int key);
    int videoUploadCheckNetState(int errorCode, int tryCount);
    void onUploadVideoStage(int stage, long timestamp);
    /** what: 0 complete, 1 progress (parameter = percent), 2 failed. */
    void onNotify(int what, long parameter, TTVideoInfo info);
}
