/*
 * Describes a readable body: read chunks into a caller's buffer at an offset, check available,
 * then close.
 */
package com.ss.ugc.effectplatform.bridge.network

interface BodyStream {

    fun read(b: ByteArray, offset: Int, len: Int): Int

    fun available(): Boolean

    fun close()

}
