/*
 * Host-implemented file chooser for web content. openFileChooser receives the WebChromeClient
 * chooser parameters and the Uri array callback, and the chosen result is fed back through
 * onActivityResult.
 */
package com.tt.xs.option.media;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.tt.xs.miniapphost.process.annotation.AnyProcess;

@AnyProcess
public interface IFileChooseHandler {

    /**
     * 文件选择时 startActivityForResult 使用的 RequestCode
     */
    int FILE_SELECTED = 11;

    /**
     * 由应用宿主实现，用户处理自己框架文件选择以及启动选择通道。
     */
    @AnyProcess
    void openFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);

    /**
     * 回调FILE_SELECTED同REQUEST_CODE调用时代表文件选择的结果，
     */
    @AnyProcess
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
