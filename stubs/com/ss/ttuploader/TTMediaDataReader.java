/* Stand-in for the TT uploader SDK (not served): reads the bytes of the file to upload. */
package com.ss.ttuploader;

public interface TTMediaDataReader {
    /** Returns 1 when open, -1 on failure. */
    int open(int fileIndex);
    int close(int fileIndex);
    /** Reads up to size bytes at offset; 0 at the end, -1 on failure. */
    int read(int fileIndex, long offset, byte[] data, int size);
    /** Key 0: the file length. */
    long getValue(int fileIndex, int key);
}
