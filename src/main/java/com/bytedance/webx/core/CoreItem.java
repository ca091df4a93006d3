/*
 * Empty marker; ExtendableContext also requires its instances to implement ContextProvider.
 */
package com.bytedance.webx.core;

public interface CoreItem {

}
