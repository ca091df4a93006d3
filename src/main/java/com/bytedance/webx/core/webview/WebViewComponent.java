/*
 * Adds no members to WebViewContainer and inherits all behavior from it.
 */
package com.bytedance.webx.core.webview;

import com.bytedance.webx.core.webview.inner.WebViewContainer;

public class WebViewComponent extends WebViewContainer {

}
