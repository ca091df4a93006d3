/*
 * Component holding an injected ExtendableContext and looking up cached items by class through it;
 * setExtendableContext must run before findItem, or the lookup throws.
 */
package com.bytedance.webx.core;

import com.bytedance.webx.ExtendableItem;
import com.bytedance.webx.context.ExtendableContext;

public class BaseComponent {

  protected ExtendableContext extendableContext;

  public void setExtendableContext(ExtendableContext extendableContext) {
    this.extendableContext = extendableContext;
  }

  public ExtendableContext getExtendableContext() {
    return extendableContext;
  }

  /**
   * 内部查找ContextItem
   *
   * @param clazz 扩展点的标识key
   */
  public <T extends ExtendableItem> T findItem(Class<T> clazz) {
    T item = (T) extendableContext.getCachedItem(clazz);
    // The type check guards the unchecked cast, so a mismatched or missing item gives null.
    return clazz.isInstance(item) ? item : null;
  }


}
