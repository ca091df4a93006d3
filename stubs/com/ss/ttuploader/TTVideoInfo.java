/* Stand-in for the TT uploader SDK (not served): the result of a video/file upload. */
package com.ss.ttuploader;

public class TTVideoInfo {
    public String mVideoId;
    public String mCoverUri;
    public String mTosKey;
    public long mErrcode;
    public String mLog;

    @Override
    public String toString() {
        return "TTVideoInfo{vid=" + mVideoId + ", cover=" + mCoverUri + ", errcode=" + mErrcode + ", log=" + mLog + "}";
    }
}
