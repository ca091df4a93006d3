/*
 * Stands in for a body with no content: read reports 0 bytes without touching the buffer,
 * available is false, and close does nothing.
 */
package com.ss.ugc.effectplatform.bridge.network

class EmptyBodyStream : BodyStream {

    override fun read(b: ByteArray, offset: Int, len: Int): Int {
        return 0
    }

    override fun available(): Boolean {
        return false
    }

    override fun close() {

    }
}
