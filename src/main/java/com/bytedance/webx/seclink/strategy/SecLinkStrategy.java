/*
 * Callbacks a web view uses to see URLs and control back navigation.
 */
package com.bytedance.webx.seclink.strategy;

public interface SecLinkStrategy {
    boolean canGoBack();
    void handleUrl(String url);
    boolean interceptGoBack();
}
