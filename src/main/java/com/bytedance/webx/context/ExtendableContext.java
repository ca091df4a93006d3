/*
 * Holds one core item as the context target, its event map, and a per-class cache of weakly held
 * providers that BaseComponent.findItem reads. The constructor requires the core item to also be a
 * ContextProvider and seeds the item list with it, so the target cast never fails after
 * construction.
 */
package com.bytedance.webx.context;

import androidx.annotation.Nullable;

import com.bytedance.webx.ExtendableRegistry;
import com.bytedance.webx.core.CoreItem;
import com.bytedance.webx.event.LazyEventBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 上下文
 */
public class ExtendableContext implements ContextSource {

  /**
   * One shared reference to null, so itemRef starts non-null while get() yields null.
   */
  private static final WeakReference<Object> emptyRef = new WeakReference<>(null);
  private CoreItem coreItem;
  private WeakReference<Object> itemRef = emptyRef;
  private Map<String, TreeMap<Integer, LazyEventBase>> events;
  private ExtendableRegistry webx;
  private ArrayList<ContextProvider> items = new ArrayList<>();
  private HashMap<Class, WeakReference<ContextProvider>> itemsByType = new HashMap<>();

  public ExtendableContext(ExtendableRegistry webx, CoreItem coreItem) {
    this.webx = webx;
    this.coreItem = coreItem;
    if (coreItem instanceof ContextProvider) {
      items.add((ContextProvider) this.coreItem);
    } else {
      // Thrown as Error rather than Exception, so ordinary catch (Exception) blocks do not
      // intercept it.
      throw new Error("! extendable instanceof IContextItem");
    }
  }


  @Override
  public Map<String, TreeMap<Integer, LazyEventBase>> getEvents() {
    return events;
  }

  @Override
  public ContextProvider getTarget() {
    return (ContextProvider) coreItem;
  }

  @Nullable
  public ContextProvider getCachedItem(Class clazz) {
    WeakReference<ContextProvider> reference = itemsByType.get(clazz);
    // Null here means the class was never cached; a null from get() below means the provider was
    // already collected.
    if (reference == null) {
      return null;
    }
    return reference.get();
  }

}
