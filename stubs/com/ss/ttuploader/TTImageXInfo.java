/* Stand-in for the TT uploader SDK (not served): one image stored by the ImageX uploader (uri, index, media JSON). */
package com.ss.ttuploader;

public class TTImageXInfo {
    public String mStoreUri;
    public int mFileIndex;
    public String mMediaInfo;

    @Override
    public String toString() {
        return "TTImageXInfo{uri=" + mStoreUri + ", index=" + mFileIndex + ", media=" + mMediaInfo + "}";
    }
}
