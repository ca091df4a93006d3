/* Stand-in for the TT uploader SDK (not served): upload events. */
package com.ss.ttuploader;

public interface TTImageXUploaderListener {
    /** what: 3 one file stored, 4 every file stored, 1 progress, 0 all done. */
    void onNotify(int what, long parameter, TTImageXInfo info);
}
