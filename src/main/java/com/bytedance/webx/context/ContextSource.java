/*
 * Exposes named event maps, each sorted by integer key, plus the context's owning target.
 */
package com.bytedance.webx.context;

import java.util.Map;
import java.util.TreeMap;

import com.bytedance.webx.event.LazyEventBase;

public interface ContextSource {

  Map<String, TreeMap<Integer, LazyEventBase>> getEvents();

  ContextProvider getTarget();

}
