package com.bytedance.news.common.service.manager;

import com.dallaren.android.ef.impl.GGLTrackerManagerImpl;
import com.melbelor.android.edu.resourcemanager.ResourceManagerFacade;
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi;
import com.selrirex.android.courselist.api.setting.ICourseMessageManager;
import com.selrirex.android.courselist.setting.CourseMessageManager;
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager;
import com.selrirex.android.store.ColdStartModeSp;
import com.selrirex.android.store.LocalStoreImpl;
import com.selrirex.android.store.api.IColdStartModeSp;
import com.selrirex.android.store.api.ILocalStoreApi;
import com.selrirex.android.store.api.IScopedStorage;
import com.selrirex.android.store.util.ScopedStorageUtils;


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
        // part: shared
        if (cls == IResourceFacadeApi.class) return (T) ResourceManagerFacade.getInst();
        if (cls == ICourseMessageManager.class) return (T) new CourseMessageManager();
        if (cls == IScopedStorage.class) return (T) new ScopedStorageUtils();
        if (cls == ILocalStoreApi.class) return (T) new LocalStoreImpl();
        if (cls == IColdStartModeSp.class) return (T) new ColdStartModeSp();
        if (cls == IGGLTrackerManager.class) return (T) GGLTrackerManagerImpl.getInst();

        // Null lets ServiceManager fall back to a generated proxy class. Nothing is cached for
        // null, so every later lookup of an unlisted interface repeats the whole search.
        return null;
    }
}
