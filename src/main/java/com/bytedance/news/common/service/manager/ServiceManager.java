/*
 * Resolves service interfaces to shared instances, caching each result in a static map keyed by
 * the interface Class. getService checks the cache, then under a lock on that Class tries a
 * one-shot registered provider, then ServiceFactory, then a generated proxy class, and caches the
 * first non-null result. registerInstance writes straight to the cache, while a registered
 * provider only matters if nothing is cached yet.
 */
package com.bytedance.news.common.service.manager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务管理类：缓存并创建服务实例
 */
@SuppressWarnings("ALL")
public class ServiceManager {
    /**
     * Holds the resolved object per interface; a null result is never stored, so failed lookups
     * are retried on every call.
     */
    private static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, ServiceProvider<?>> providers = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, ServiceCallback> readyCallbacks = new ConcurrentHashMap<>();

    /**
     * 获取服务的实例
     *
     * @param clazz 服务接口的类对象
     * @param <T>   实现类型
     * @return 服务的实现类
     */
    public static <T> T getService(final Class<T> clazz) {
        // Lock-free fast path; the read is repeated inside the lock because another thread may
        // have cached the service meanwhile.
        T service = (T) instances.get(clazz);
        if (service == null) {
            synchronized (clazz) {
                service = (T) instances.get(clazz);
                if (service != null) {
                    //之前创建好了，直接返回即可
                    return service;
                }
                //之前没有创建好
                ServiceProvider<?> provider = providers.get(clazz);
                // A provider is used at most once: it is dropped even when it returns null, after
                // which the factory and proxy steps run.
                if (provider != null) {
                    //尝试使用外部provider创建对象实例
                    service = (T) provider.create();
                    //无论结果，移除它
                    providers.remove(clazz);
                    if (service != null) {
                        cacheService(clazz, service);
                        return service;
                    }
                }
                try {
                    //尝试使用ServiceFactory创建新的实例并缓存
                    service = ServiceFactory.createService(clazz);
                    if (service != null) {
                        cacheService(clazz, service);
                        return service;
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
                //还是没有实例？再试试生成代理类
                service = loadServiceProxy(clazz);
                if (service != null) {
                    cacheService(clazz, service);
                }
            }
        }
        return service;
    }

    /**
     * 注册自定义实例（自己注册）
     *
     * @param clazz    服务接口的类对象
     * @param instance 服务的实现类实例
     * @param <T>      实现类型
     */
    public static <T> void registerInstance(Class<T> clazz, T instance) {
        instances.put(clazz, instance);
    }

    public static <T> void registerProvider(Class<T> clazz, ServiceProvider<T> provider) {
        providers.put(clazz, provider);
    }

    /**
     * Stores the service, then fires and discards any ready callback for the interface, so each
     * callback runs at most once.
     */
    private static <T> void cacheService(Class<T> clazz, T service) {
        instances.put(clazz, service);
        //如果有回调注册，回调一下
        ServiceCallback callback = readyCallbacks.get(clazz);
        if (callback != null) {
            callback.onServiceReady(service);
            readyCallbacks.remove(clazz);
        }
    }

    private static <T> T loadServiceProxy(Class<T> clazz) {

        // For example, an interface com.a.IFoo is looked up as class com.a.IFoo__ServiceProxy,
        // created through its no-argument constructor, and asked for the real service; any failure
        // yields null.
        String proxyClassName = String.format("%s__ServiceProxy", clazz.getName());
        try {
            Class<?> proxy = Class.forName(proxyClassName);
            Object obj = proxy.newInstance();
            if (obj instanceof IServiceProxy) {
                IServiceProxy serviceProxy = (IServiceProxy) obj;
                return (T) serviceProxy.newInstance();
            }
        } catch (Throwable t) {

        }

        return null;
    }

}
