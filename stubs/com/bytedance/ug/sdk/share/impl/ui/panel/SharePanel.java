package com.bytedance.ug.sdk.share.impl.ui.panel;

/**
 * Stand-in for the share SDK's channel panel (not served): the dance player keeps one and closes it when it
 * is showing.
 */
public class SharePanel {
    private boolean showing;

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        showing = false;
    }
}
