package com.tt.xs.miniapp;

/**
 * Stand-in for the mini-app SDK's (tt.xs) page web-view manager (mini-apps render pages in web
 * views; games do not). The stand-in context renders no page, so there is no current render.
 */
public class WebViewManager {
    public interface IRender {
        int getRenderHeight();
    }

    public IRender getCurrentIRender() {
        return null;
    }
}
