/* Stand-in for the TT uploader SDK (not served): one uploaded image (store key, index, meta JSON). */
package com.ss.ttuploader;

public class TTImageInfo {
    public String mImageToskey;
    public int mFileIndex;
    public String mMetaInfo;
    public long mErrcode;

    @Override
    public String toString() {
        return "TTImageInfo{key=" + mImageToskey + ", index=" + mFileIndex + ", meta=" + mMetaInfo + "}";
    }
}
