/*
 * Value holder for one uploaded image: a uri, a file index and optional metadata, with equality,
 * hashing and text built from all three fields.
 */
package com.dallaren.android.uploader.image

class ImageInfo(
    private val uri: String? = "",
    private val fileIndex: Int = 0,
    private val metaInfo: ImageMetaInfo? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageInfo) return false
        if (uri != other.uri) return false
        if (fileIndex != other.fileIndex) return false
        if (metaInfo != other.metaInfo) return false
        return true
    }

    /**
     * Combines the three fields with the factor 31 and treats a null uri or metaInfo as 0, so
     * instances that are equal get the same hash.
     */
    override fun hashCode(): Int {
        var result = uri?.hashCode() ?: 0
        result = 31 * result + fileIndex
        result = 31 * result + (metaInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageInfo(uri=$uri, fileIndex=$fileIndex, metaInfo=$metaInfo)"
    }
}
