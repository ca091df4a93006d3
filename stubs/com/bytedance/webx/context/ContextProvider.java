package com.bytedance.webx.context;

/** Stand-in for the WebX framework (not served): what an extendable context can hold; the tree's items name no member of it. */
public interface ContextProvider {
}
