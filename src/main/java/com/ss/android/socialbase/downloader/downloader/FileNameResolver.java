/*
 * Takes a save path and an original file name and returns an int.
 */
package com.ss.android.socialbase.downloader.downloader;

/**
 * 文件名解析器接口
 */
public interface FileNameResolver {
    int resolveFileName(String savePath, String originalFileName);
}
