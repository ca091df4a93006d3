/*
 * Contract, marked for the mini-app process, with one call to preload a WebView and one to clear
 * it.
 */
package com.tt.xs.miniapphost.preload;

import com.tt.xs.miniapphost.process.annotation.MiniAppProcess;

@MiniAppProcess
public interface IPreload {
    /**
     * 预加载WebView操作
     */
    @MiniAppProcess
    void preloadWebViewOnProcessInit();

    /**
     * 清除预加载WebView
     */
    @MiniAppProcess
    void clean();
}
