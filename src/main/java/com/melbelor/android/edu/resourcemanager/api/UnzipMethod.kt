package com.melbelor.android.edu.resourcemanager.api

/**
 * How downloaded packages are unzipped: through java.util.zip.ZipFile, as a stream, or ZipFile first
 * and the stream when that fails.
 */
enum class UnzipMethod {
    FILE,
    STREAM,
    SMART
}
