/*
 * Binds the container to the extension registry kept for WebViewComponent at construction, then
 * gives an internal BaseComponent delegate a context built from that registry and the container
 * itself.
 */
package com.bytedance.webx.core.webview.inner;

import com.bytedance.webx.ExtendableRegistry;
import com.bytedance.webx.context.ContextProvider;
import com.bytedance.webx.context.ExtendableContext;
import com.bytedance.webx.core.BaseComponent;
import com.bytedance.webx.core.CoreItem;
import com.bytedance.webx.core.webview.WebViewComponent;

/**
 * WebView Container
 */
public class WebViewContainer implements ContextProvider, CoreItem{
    private BaseComponent mContainerControlDelegate = new BaseComponent();
    private ExtendableRegistry mEnv;

    public WebViewContainer(){
        init();
    }

    public void setEnv(ExtendableRegistry env) {
        mEnv = env;
    }

    public void setExtendableContext(ExtendableContext extendableContext) { 
        mContainerControlDelegate.setExtendableContext(extendableContext);
    }

    private void init() { 
        setEnv(ExtendableRegistry.getInstance(WebViewComponent.class));
        // Runs after setEnv so the context is built from the registry just fetched instead of a
        // null field.
        setExtendableContext(new ExtendableContext(mEnv, this));
    }
}
