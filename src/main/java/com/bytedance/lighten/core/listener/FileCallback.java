/*
 * Reports the result of a file fetch: a nullable file, or a nullable failure cause.
 */
package com.bytedance.lighten.core.listener;

import androidx.annotation.Nullable;

import java.io.File;

public interface FileCallback {
    void onFailure(@Nullable Throwable t);

    void onFileReady(@Nullable File file);
}
