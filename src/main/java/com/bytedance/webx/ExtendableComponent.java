/*
 * Abstract base whose context source supplies the target, cast unchecked to the type parameter T;
 * isEnable reports a private per-instance flag.
 */
package com.bytedance.webx;

import com.bytedance.webx.context.ContextProvider;
import com.bytedance.webx.context.ContextSource;

public abstract class ExtendableComponent<T> implements ContextProvider {

  public static DefaultHolder defaultHolder = new DefaultHolder();
  protected ContextSource context;
  private boolean enabled;

  public ContextSource getContext() {
    return context;
  }

  public T getTarget() {
    // Throws if context was never assigned.
    return (T) getContext().getTarget();
  }

  public boolean isEnable() {
    return enabled;
  }

  public static class DefaultHolder {
  }
}
