/* Stand-in for the TT uploader SDK (not served): upload events. */
package com.ss.ttuploader;

public interface TTImageUploaderListener {
    /** what: 3 one file stored, 4 one file failed, 1 progress, 0 all done. */
    void onNotify(int what, long parameter, TTImageInfo info);
}
