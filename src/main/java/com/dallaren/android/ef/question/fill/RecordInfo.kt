package com.dallaren.android.ef.question.fill

/** One recording of the picture book: its file (or vid) and length in ms. */
class RecordInfo {
    var filePath: String? = null
    var duration: Long = 0L
}
