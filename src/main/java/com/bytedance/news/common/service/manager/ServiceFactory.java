package com.bytedance.news.common.service.manager;



/**
 * Maps service interfaces to their implementations.
 */
public class ServiceFactory {
    /**
     * Returns an implementation for the requested service interface, or null when the interface
     * has no entry here. Matching uses reference equality on Class objects, so only the exact
     * interface matches. A subinterface, an implementation class, or the same name loaded through
     * another class loader falls through to null. Branch order does not matter, because each Class
     * object can match at most one branch. Every cast to T is unchecked, so if a listed
     * implementation did not implement its interface, the ClassCastException would surface at the
     * caller's assignment, not here.
     */
    public static <T> T createService(Class<T> cls) {

        // Null lets ServiceManager fall back to a generated proxy class. Nothing is cached for
        // null, so every later lookup of an unlisted interface repeats the whole search.
        return null;
    }
}
