package com.bytedance.webx;

/** Stand-in for the WebX framework (not served): an entry of a context's item stack; the tree names no member of it. */
public interface ContextItem {
}
