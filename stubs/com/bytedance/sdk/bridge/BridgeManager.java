// Stand-in for the JS bridge SDK (com.bytedance.sdk.bridge, not served): the bridge registry. Modules are registered for the whole process (registerModule(module)) or bound to
// a lifecycle (registerModule(module, lifecycle)), which hears resume, pause and destroy and drops the module on destroy. A method name is
// found in a module's class through the generated BridgeIndex_* classes of the tree, else through the
// @BridgeMethod / @ContextParam / @BridgeParam annotations read at run time.
package com.bytedance.sdk.bridge;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.bytedance.sdk.bridge.a.ContextParam;
import com.bytedance.sdk.bridge.a.BridgeMethod;
import com.bytedance.sdk.bridge.a.BridgeParam;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BridgeManager {
    public static final BridgeManager INSTANCE = new BridgeManager();

    /** The generated indexes; each is used when it is on the class path. */
    private static final String[] INDEX_CLASSES = {
            "com.bytedance.sdk.bridge.BridgeIndex_eggl_common_jsbridge_ef_impl",
            "com.bytedance.sdk.bridge.BridgeIndex_webview",
    };

    private final CopyOnWriteArrayList<Object> modules = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, BridgeSubscriberInfo> annotated = new ConcurrentHashMap<>();

    public void init(BridgeConfig config) {
    }

    /** Registers a module for the whole process. */
    public void registerModule(Object module) {
        if (module != null && !modules.contains(module)) {
            modules.add(module);
        }
    }

    /** Registers a module for as long as the lifecycle lives. */
    public void registerModule(final Object module, Lifecycle lifecycle) {
        registerModule(module);
        if (lifecycle == null) {
            return;
        }
        lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
            if (!(module instanceof BridgeModule)) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    modules.remove(module);
                }
                return;
            }
            BridgeModule bridgeModule = (BridgeModule) module;
            switch (event) {
                case ON_RESUME:
                    bridgeModule.onResume();
                    break;
                case ON_PAUSE:
                    bridgeModule.onPause();
                    break;
                case ON_DESTROY:
                    bridgeModule.onDestroy();
                    modules.remove(module);
                    break;
                default:
                    break;
            }
        });
    }

    /** The registered modules, the latest first. */
    public List<Object> modules() {
        List<Object> out = new ArrayList<>(modules);
        java.util.Collections.reverse(out);
        return out;
    }

    /** The method the page calls by this name in the module's class, or null. */
    public BridgeMethodInfo find(Class<?> cls, String name) {
        BridgeMethodInfo fromIndex = fromIndexes(cls, name);
        if (fromIndex != null) {
            return fromIndex;
        }
        return annotatedMethods(cls).get(name);
    }

    private static BridgeMethodInfo fromIndexes(Class<?> cls, String name) {
        Map<Class<?>, BridgeSubscriberInfo> map = new HashMap<>();
        for (String indexName : INDEX_CLASSES) {
            try {
                Class<?> index = Class.forName(indexName);
                if (IBridgeIndex.class.isAssignableFrom(index)) {
                    ((IBridgeIndex) index.getDeclaredConstructor().newInstance()).getSubscriberInfoMap(map, name);
                } else {
                    index.getMethod("getSubscriberInfoMap", Map.class).invoke(null, map);
                }
            } catch (ClassNotFoundException ignored) {
            } catch (Exception ex) {
                android.util.Log.w("BridgeRegistry", "index " + indexName + ": " + ex);
            }
        }
        for (Class<?> klass = cls; klass != null && klass != Object.class; klass = klass.getSuperclass()) {
            BridgeSubscriberInfo info = map.get(klass);
            if (info != null && info.get(name) != null) {
                return info.get(name);
            }
        }
        return null;
    }

    private BridgeSubscriberInfo annotatedMethods(Class<?> cls) {
        BridgeSubscriberInfo cached = annotated.get(cls);
        if (cached != null) {
            return cached;
        }
        BridgeSubscriberInfo info = new BridgeSubscriberInfo();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> klass = cls; klass != null && klass != Object.class; klass = klass.getSuperclass()) {
            chain.add(0, klass);
        }
        for (Class<?> klass : chain) {
            for (Method method : klass.getDeclaredMethods()) {
                BridgeMethod ann = method.getAnnotation(BridgeMethod.class);
                if (ann == null) {
                    continue;
                }
                method.setAccessible(true);
                Class<?>[] types = method.getParameterTypes();
                Annotation[][] paramAnns = method.getParameterAnnotations();
                BridgeParamInfo[] params = new BridgeParamInfo[types.length];
                for (int p = 0; p < types.length; p++) {
                    params[p] = paramOf(types[p], paramAnns[p]);
                }
                info.addMethod(ann.value(), new BridgeMethodInfo(method, ann.value(), ann.access(), ann.sync(), params));
            }
        }
        annotated.put(cls, info);
        return info;
    }

    private static BridgeParamInfo paramOf(Class<?> type, Annotation[] anns) {
        for (Annotation an : anns) {
            if (an instanceof ContextParam) {
                return new BridgeParamInfo(BridgeParamInfo.KIND_CONTEXT);
            }
            if (an instanceof BridgeParam) {
                BridgeParam p = (BridgeParam) an;
                Object def;
                if (type == boolean.class || type == Boolean.class) {
                    def = p.defaultBoolean();
                } else if (type == int.class || type == Integer.class) {
                    def = p.defaultInt();
                } else if (type == long.class || type == Long.class) {
                    def = (long) p.defaultInt();
                } else if (type == double.class || type == Double.class) {
                    def = (double) p.defaultInt();
                } else if (type == float.class || type == Float.class) {
                    def = (float) p.defaultInt();
                } else if (type == String.class && !p.defaultString().isEmpty()) {
                    def = p.defaultString();
                } else {
                    def = null;
                }
                return new BridgeParamInfo(BridgeParamInfo.KIND_PARAM, type, p.value(), def, false);
            }
        }
        if (com.bytedance.sdk.bridge.model.BridgeContext.class.isAssignableFrom(type)) {
            return new BridgeParamInfo(BridgeParamInfo.KIND_CONTEXT);
        }
        return new BridgeParamInfo(BridgeParamInfo.KIND_PARAM, type, null, null, false);
    }
}
