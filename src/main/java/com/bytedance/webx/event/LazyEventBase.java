/*
 * Gives subclasses lazy, cached access to the target and context source of the component returned
 * by getExtensionHost; a null result is fetched again on the next call.
 */
package com.bytedance.webx.event;

import com.bytedance.webx.ExtendableComponent;
import com.bytedance.webx.context.ContextSource;
import com.bytedance.webx.context.ContextProvider;

public abstract class LazyEventBase <T extends ContextProvider> {
    private ContextSource extensionRegistry;
    private T extensionContext;

    protected LazyEventBase() {
    }

    protected T getExtensionContext() {
        if (extensionContext == null) {
            // Unchecked cast under erasure, so a wrong type fails only where the caller uses the
            // value.
            extensionContext = (T) getExtensionHost().getTarget();
        }
        return extensionContext;
    }

    protected ContextSource getExtensionRegistry() {
        if (extensionRegistry == null) {
            extensionRegistry = getExtensionHost().getContext();
        }
        return extensionRegistry;
    }

    protected abstract ExtendableComponent getExtensionHost();
}
