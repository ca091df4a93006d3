/*
 * Resolves a requested service interface to a concrete object through one static lookup that tests
 * the requested Class against a fixed set of interfaces. Each branch either builds a fresh
 * implementation with new or returns whatever the implementation's own static accessor yields, and
 * an unmatched type yields null. ServiceManager.getService calls this as its second source, after
 * any registered provider and before its generated proxy lookup, and caches any non-null result
 * under the requested key. Adding a service means importing both the interface and its
 * implementation and adding one branch here.
 */
package com.bytedance.news.common.service.manager;

import com.selrirex.android.account.api.IAccountManager;
import com.selrirex.android.collection.SongCollectionImpl;
import com.selrirex.android.collection.api.SongCollectionApi;
import com.selrirex.android.courselist.api.setting.ICourseMessageManager;
import com.selrirex.android.courselist.setting.CourseMessageManager;
import com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi;
import com.selrirex.android.common.jsbridge.api.CommonLifeCycleBridgeModuleApi;
import com.selrirex.android.common.jsbridge.ef.CommonBridgeModuleEf;
import com.selrirex.android.common.jsbridge.ef.CommonLifeCycleBridgeModuleEf;
import com.selrirex.android.monitor.api.tracker.IGGLTrackerManager;
import com.selrirex.android.monitor.api.tracker.IPrekTracker;
import com.selrirex.android.network.AppNetEnvImpl;
import com.selrirex.android.network.CDNUrlConvertUtils;
import com.selrirex.android.network.ExApiImpl;
import com.selrirex.android.network.ExTTNetHandler;
import com.selrirex.android.network.ICDNConfigProvider;
import com.selrirex.android.network.api.CarrierRegionSharedPsApi;
import com.selrirex.android.network.api.IAppNetConst;
import com.selrirex.android.network.api.IAppNetEnv;
import com.selrirex.android.network.api.ICDNUrlConvertUtils;
import com.selrirex.android.network.api.IExApi;
import com.selrirex.android.network.api.IHostApi;
import com.selrirex.android.network.api.IRpcBizInit;
import com.selrirex.android.network.api.ITTNetHandler;
import com.selrirex.android.network.ttnet.AppNetConst;
import com.selrirex.android.network.ttnet.CarrierRegionSharedPs;
import com.selrirex.android.networktime.EfNetworkTimeManagerImpl;
import com.selrirex.android.networktime.api.INetworkTimeManager;
import com.selrirex.android.settings.api.EfBusinessSettings;
import com.selrirex.android.settings.api.EfCommonSettings;
import com.selrirex.android.login.api.ILoginService;
import com.selrirex.android.share.api.IShareApi;
import com.selrirex.android.standard.ui.ExToastUtil;
import com.selrirex.android.standard.ui.IExToastUtil;
import com.selrirex.android.store.ColdStartModeSp;
import com.selrirex.android.store.ExPathImpl;
import com.selrirex.android.store.ExStore;
import com.selrirex.android.store.LocalStoreImpl;
import com.selrirex.android.store.SaveMediaFileImpl;
import com.selrirex.android.store.api.IColdStartModeSp;
import com.selrirex.android.store.api.IExPath;
import com.selrirex.android.store.api.IExStore;
import com.selrirex.android.store.api.ILocalStoreApi;
import com.selrirex.android.store.api.ILocalStoreManager;
import com.selrirex.android.store.api.ISaveMediaFile;
import com.selrirex.android.store.api.IScopedStorage;
import com.selrirex.android.store.util.ScopedStorageUtils;
import com.selrirex.android.webview.api.IWebViewFactory;
import com.selrirex.android.webview.api.gecko.IEyWebOffline;
import com.selrirex.android.webview.api.jsbridge.IBridgeUtil;
import com.melbelor.android.edu.env.EnvManager;
import com.melbelor.android.edu.env.api.IEnvManager;
import com.melbelor.android.edu.resourcemanager.ResourceManagerFacade;
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi;
import com.dallaren.android.IAppLogUtil;
import com.dallaren.android.IThrowableUtil;
import com.dallaren.android.ThrowableUtilImpl;
import com.dallaren.android.account.AccountManagerImpl;
import com.dallaren.android.appcontext.IAppConfig;
import com.dallaren.android.cdn.DynamicCDNImpl;
import com.dallaren.android.cdn.IDynamicCDNApi;
import com.dallaren.android.ef.appcontext.api.IAppContext;
import com.dallaren.android.ef.course.CourseImpl;
import com.dallaren.android.ef.course.api.CourseApi;
import com.dallaren.android.ef.coursedetail.CourseDetailImpl;
import com.dallaren.android.ef.coursedetail.EfCourseResourceVersionManager;
import com.dallaren.android.ef.coursedetail.LegoResourceFetcher;
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi;
import com.dallaren.android.ef.coursedetail.api.IEfCourseResourceVersionManager;
import com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher;
import com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrackApi;
import com.dallaren.android.ef.coursedetail.cache.CourseOfflineWebResource;
import com.dallaren.android.ef.coursedetail.cache.ICourseOfflineWebResource;
import com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl;
import com.dallaren.android.ef.dancer.EfDancerImpl;
import com.dallaren.android.ef.dancer.api.EfDancerApi;
import com.dallaren.android.ef.flutter.FlutterRouterImpl;
import com.dallaren.android.ef.flutter.api.FlutterRouterApi;
import com.dallaren.android.ef.home.HomeImpl;
import com.dallaren.android.ef.home.api.IHome;
import com.dallaren.android.ef.homepage.HomePageImpl;
import com.dallaren.android.ef.homepage.api.HomePageApi;
import com.dallaren.android.ef.impl.AppConfigImpl;
import com.dallaren.android.ef.impl.AppContextImpl;
import com.dallaren.android.ef.impl.CDNConfigProviderImpl;
import com.dallaren.android.ef.impl.EgglLoginImpl;
import com.dallaren.android.ef.impl.GGLTrackerManagerImpl;
import com.dallaren.android.ef.impl.HostApiImpl;
import com.dallaren.android.ef.impl.LocalStoreUserIdManager;
import com.dallaren.android.ef.impl.RpcBizInitImpl;
import com.dallaren.android.ef.impl.TrackerImpl;
import com.dallaren.android.ef.jsbridge.EfBridgeModuleEf;
import com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi;
import com.dallaren.android.ef.jsbridge.api.copy.CopyJsBridgeFactoryApi;
import com.dallaren.android.ef.jsbridge.api.media.EfMediaBridgeModuleApi;
import com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi;
import com.dallaren.android.ef.jsbridge.api.share.ShareBridgeFactoryApi;
import com.dallaren.android.ef.jsbridge.copy.CopyJsBridgeFactoryEf;
import com.dallaren.android.ef.jsbridge.media.EfMediaBridgeModuleEf;
import com.dallaren.android.ef.jsbridge.record.EfRecordBridgeModuleEf;
import com.dallaren.android.ef.jsbridge.share.ShareBridgeFactoryEf;
import com.dallaren.android.ef.login.LoginImpl;
import com.dallaren.android.ef.login.LoginServiceImpl;
import com.dallaren.android.ef.login.api.LoginApi;
import com.dallaren.android.ef.media.api.EfMediaApi;
import com.dallaren.android.ef.mine.MineImpl;
import com.dallaren.android.ef.mine.api.MineApi;
import com.dallaren.android.ef.motivate.MotivateImpl;
import com.dallaren.android.ef.question.ViewFactoryProducerImpl;
import com.dallaren.android.ef.question.api.LiveQuestionEventTrackApi;
import com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi;
import com.dallaren.android.ef.question.api.QuestionSubmitApi;
import com.dallaren.android.ef.question.api.QuestionSubmitSeqNumApi;
import com.dallaren.android.ef.question.api.ViewFactoryProducerApi;
import com.dallaren.android.ef.question.clickinteraction.live.LivingResultSubmitHelper;
import com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl;
import com.dallaren.android.ef.question.network.QuestionSubmitImpl;
import com.dallaren.android.ef.question.network.QuestionSubmitSeqNumImpl;
import com.dallaren.android.ef.settings.impl.EfSettingsImpl;
import com.dallaren.android.ef.share.EfShareImpl;
import com.dallaren.android.ef.song.SongImpl;
import com.dallaren.android.ef.song.api.SongApi;
import com.dallaren.android.ef.song.collection.EfMediaImpl;
import com.dallaren.android.ef.webview.WebViewFactoryImpl;
import com.dallaren.android.ef.webview.gecko.EfWebOffline;
import com.dallaren.android.ef.webview.jsbridge.BridgeUtil;
import com.dallaren.android.log.ILog;
import com.dallaren.android.log.LogImpl;
import com.dallaren.android.network.IImageUrlPacker;
import com.dallaren.android.network.IUrlConverter;
import com.dallaren.android.ef.network.ImageUrlPackerImpl;
import com.dallaren.android.ef.network.UrlConverterImpl;
import com.dallaren.android.slardar.ISlardarMonitor;
import com.dallaren.android.slardar.SlardarMonitorImpl;
import com.dallaren.android.slardar.appLog.AppLogUtilImpl;
import com.dallaren.android.store.IStoreFactory;
import com.dallaren.android.store.IStoreManager;
import com.dallaren.android.store.keva.StoreFactoryImpl;
import com.dallaren.android.store.keva.StoreManagerImpl;
import com.dallaren.android.threadpool.IPrekScheduler;
import com.dallaren.android.threadpool.IPrekThreadPool;
import com.dallaren.android.threadpool.PrekSchedulerImpl;
import com.dallaren.android.threadpool.PrekThreadPoolImpl;
import com.service.middleware.applog.ApplogService;
import com.ss.android.common.applog.ApplogServiceImpl;
import com.ss.android.edu.motivate_api.MotivateApi;

/**
 * Maps service interfaces to their implementations.
 */
public class ServiceFactory {
    /**
     * Walks the branches top to bottom and returns on the first identity match, so the cost grows
     * with the number of entries ahead of the requested type. The (T) casts are unchecked:
     * generics are erased, so a branch pairing an interface with an unrelated implementation still
     * compiles and only fails with ClassCastException where the caller uses the result as T.
     * Anything thrown while building or fetching an implementation propagates to the caller;
     * ServiceManager catches Exception and moves on to its proxy lookup.
     */
    public static <T> T createService(Class<T> cls) {
        // Matching uses == on Class objects, so only the exact interface listed matches; passing
        // an implementation class or a subinterface falls through every branch and gets null.
        if (cls == ICourseOfflineWebResource.class) {
            // Branches using new build a separate object on each direct call; only
            // ServiceManager's cache makes later lookups through it share the first one.
            return (T) new CourseOfflineWebResource();
        }
        if (cls == EfMediaApi.class) {
            // Branches calling a static accessor leave any sharing and setup to the implementation
            // class; this method holds no state of its own.
            return (T) EfMediaImpl.getInst();
        }
        if (cls == CopyJsBridgeFactoryApi.class) {
            return (T) CopyJsBridgeFactoryEf.getInst();
        }
        if (cls == CommonBridgeModuleApi.class) {
            // For example, createService(CommonBridgeModuleApi.class) fails the three tests above,
            // matches here and returns a newly built CommonBridgeModuleEf.
            return (T) new CommonBridgeModuleEf();
        }
        if (cls == INetworkTimeManager.class) {
            return (T) EfNetworkTimeManagerImpl.getInst();
        }
        if (cls == IResourceFacadeApi.class) {
            return (T) ResourceManagerFacade.getInst();
        }
        if (cls == IShareApi.class) {
            return (T) new EfShareImpl();
        }
        // Each branch tests a different class, so reordering branches never changes which object
        // is returned; it only changes how many comparisons run before a match.
        if (cls == IPrekThreadPool.class) {
            return (T) PrekThreadPoolImpl.getInst();
        }
        if (cls == ICDNConfigProvider.class) {
            return (T) new CDNConfigProviderImpl();
        }
        if (cls == IThrowableUtil.class) {
            return (T) new ThrowableUtilImpl();
        }
        if (cls == IExApi.class) {
            return (T) ExApiImpl.getInst();
        }
        if (cls == IHostApi.class) {
            return (T) HostApiImpl.getInst();
        }
        if (cls == IEnvManager.class) {
            // EnvManager exposes getInstance rather than getInst; each branch must call whatever
            // accessor name its implementation class actually declares.
            return (T) EnvManager.getInstance();
        }
        if (cls == ShareBridgeFactoryApi.class) {
            // Sharing has two independent entries, IShareApi above and ShareBridgeFactoryApi here;
            // requesting one never yields the other's object.
            return (T) ShareBridgeFactoryEf.getInst();
        }
        if (cls == IDynamicCDNApi.class) {
            return (T) new DynamicCDNImpl();
        }
        if (cls == EfRecordBridgeModuleApi.class) {
            return (T) new EfRecordBridgeModuleEf();
        }
        if (cls == IScopedStorage.class) {
            return (T) new ScopedStorageUtils();
        }
        if (cls == FlutterRouterApi.class) {
            return (T) FlutterRouterImpl.getInst();
        }
        if (cls == IEfCourseResourceVersionManager.class) {
            return (T) EfCourseResourceVersionManager.getInst();
        }
        if (cls == IAppLogUtil.class) {
            return (T) AppLogUtilImpl.getInst();
        }
        if (cls == IUrlConverter.class) {
            // This branch tests the imported short name; the same-named interface tested later by
            // full name gets a different UrlConverterImpl, so callers must import the interface
            // they mean.
            return (T) UrlConverterImpl.getInst();
        }
        if (cls == ILegoResourceFetcher.class) {
            return (T) LegoResourceFetcher.getInst();
        }
        if (cls == LivingResultSubmitHelperApi.class) {
            return (T) LivingResultSubmitHelper.getInst();
        }
        if (cls == QuestionSubmitApi.class) {
            // Question submission is built with new here, while its sequence-number companion
            // QuestionSubmitSeqNumApi further down comes from an accessor; each is still resolved
            // under its own key.
            return (T) new QuestionSubmitImpl();
        }
        if (cls == MineApi.class) {
            return (T) new MineImpl();
        }
        if (cls == MotivateApi.class) {
            return (T) new MotivateImpl();
        }
        if (cls == HomePageApi.class) {
            return (T) new HomePageImpl();
        }
        if (cls == SongApi.class) {
            return (T) new SongImpl();
        }
        if (cls == ILocalStoreApi.class) {
            // ILocalStoreApi and ILocalStoreManager below are separate keys resolved to separate
            // classes, so asking for one never returns the other's object.
            return (T) new LocalStoreImpl();
        }
        if (cls == IAppNetEnv.class) {
            return (T) new AppNetEnvImpl();
        }
        if (cls == ISlardarMonitor.class) {
            return (T) new SlardarMonitorImpl();
        }
        if (cls == IAccountManager.class) {
            return (T) AccountManagerImpl.getInst();
        }
        if (cls == IPrekTracker.class) {
            return (T) TrackerImpl.getInst();
        }
        if (cls == ISaveMediaFile.class) {
            return (T) SaveMediaFileImpl.getInst();
        }
        if (cls == IWebViewFactory.class) {
            return (T) WebViewFactoryImpl.getInst();
        }
        if (cls == CarrierRegionSharedPsApi.class) {
            // Like EnvManager above, CarrierRegionSharedPs is reached through getInstance, not
            // getInst.
            return (T) CarrierRegionSharedPs.getInstance();
        }
        if (cls == ICourseDetailApi.class) {
            return (T) new CourseDetailImpl();
        }
        if (cls == IBridgeUtil.class) {
            return (T) BridgeUtil.getInst();
        }
        if (cls == IEyWebOffline.class) {
            return (T) EfWebOffline.getInst();
        }
        if (cls == LiveQuestionEventTrackApi.class) {
            return (T) LiveQuestionEventTrackImpl.getInst();
        }
        if (cls == IAppContext.class) {
            // IAppContext here and IAppConfig below come from two different accessor classes, so
            // the two are resolved and cached independently.
            return (T) AppContextImpl.getInst();
        }
        if (cls == ILocalStoreManager.class) {
            return (T) new LocalStoreUserIdManager();
        }
        if (cls == QuestionSubmitSeqNumApi.class) {
            return (T) QuestionSubmitSeqNumImpl.getInst();
        }
        if (cls == LoginApi.class) {
            // Because this branch uses the imported short name, changing that import to the other
            // LoginApi would make this test and the fully qualified one below compare against the
            // same class, leaving the later branch unreachable.
            return (T) LoginImpl.getInst();
        }
        if (cls == IAppConfig.class) {
            return (T) AppConfigImpl.getInst();
        }
        if (cls == SongCollectionApi.class) {
            // SongCollectionApi and SongApi above are distinct keys, each answered by its own
            // newly built implementation.
            return (T) new SongCollectionImpl();
        }
        if (cls == IHome.class) {
            return (T) new HomeImpl();
        }
        // Two unrelated interfaces share the simple name IUrlConverter. This one is written fully
        // qualified because the import already binds the short name to
        // com.dallaren.android.network.IUrlConverter, which is matched separately above. Swapping the
        // two would return an object of the wrong type.
        if (cls == com.bytedance.minddance.android.cdn.api.IUrlConverter.class) {
            return (T) com.bytedance.minddance.android.common.network.UrlConverterImpl.getInst();
        }
        if (cls == EfBridgeModuleApi.class) {
            return (T) new EfBridgeModuleEf();
        }
        // EfSettingsImpl serves both EfCommonSettings here and EfBusinessSettings below; each
        // branch builds its own object, so nothing in this factory makes the two settings views
        // share one instance.
        if (cls == EfCommonSettings.class) {
            return (T) new EfSettingsImpl();
        }
        if (cls == IColdStartModeSp.class) {
            return (T) new ColdStartModeSp();
        }
        if (cls == IRpcBizInit.class) {
            return (T) new RpcBizInitImpl();
        }
        if (cls == EfMediaBridgeModuleApi.class) {
            return (T) new EfMediaBridgeModuleEf();
        }
        if (cls == IPrekScheduler.class) {
            return (T) PrekSchedulerImpl.getInst();
        }
        // IExPath and IExStore further down are separate entries, each built with new on every
        // direct call.
        if (cls == IExPath.class) {
            return (T) new ExPathImpl();
        }
        if (cls == IGGLTrackerManager.class) {
            return (T) GGLTrackerManagerImpl.getInst();
        }
        if (cls == ITTNetHandler.class) {
            return (T) ExTTNetHandler.getInst();
        }
        if (cls == LiveCourseDetailTrackApi.class) {
            return (T) LiveCourseDetailTrackImpl.getInst();
        }
        if (cls == CommonLifeCycleBridgeModuleApi.class) {
            return (T) new CommonLifeCycleBridgeModuleEf();
        }
        if (cls == ICDNUrlConvertUtils.class) {
            return (T) CDNUrlConvertUtils.getInst();
        }
        // The imported name LoginApi refers to com.dallaren.android.ef.login.api.LoginApi, which is
        // served earlier by LoginImpl. This fully qualified branch serves the
        // com.selrirex.android.login.api variant with EgglLoginImpl instead.
        if (cls == com.selrirex.android.login.api.LoginApi.class) {
            return (T) EgglLoginImpl.getInst();
        }
        // Image URL packing and the two URL converter entries above are separate keys; each call
        // resolves only the exact interface requested.
        if (cls == IImageUrlPacker.class) {
            return (T) ImageUrlPackerImpl.getInst();
        }
        if (cls == ILog.class) {
            // A direct createService(ILog.class) call returns a new LogImpl each time, so code
            // that bypasses ServiceManager.getService can end up holding several loggers.
            return (T) new LogImpl();
        }
        if (cls == IStoreManager.class) {
            return (T) StoreManagerImpl.getInst();
        }
        if (cls == IStoreFactory.class) {
            return (T) StoreFactoryImpl.getInst();
        }
        // Requesting EfCommonSettings and then EfBusinessSettings through ServiceManager runs this
        // factory twice and caches two distinct EfSettingsImpl objects, one under each key.
        if (cls == EfBusinessSettings.class) {
            return (T) new EfSettingsImpl();
        }
        if (cls == IAppNetConst.class) {
            return (T) AppNetConst.getInst();
        }
        if (cls == EfDancerApi.class) {
            return (T) EfDancerImpl.getInst();
        }
        if (cls == ViewFactoryProducerApi.class) {
            return (T) ViewFactoryProducerImpl.getInst();
        }
        if (cls == ApplogService.class) {
            // ApplogService and IAppLogUtil above are different interfaces answered by different
            // classes, so neither lookup returns the other's object.
            return (T) new ApplogServiceImpl();
        }
        if (cls == CourseApi.class) {
            // CourseApi is a different key from ICourseDetailApi above; each gets its own newly
            // built implementation.
            return (T) new CourseImpl();
        }
        if (cls == IExStore.class) {
            return (T) new ExStore();
        }
        if (cls == ICourseMessageManager.class) {
            return (T) new CourseMessageManager();
        }
        if (cls == ILoginService.class) {
            // Three login-related entries resolve independently: the imported LoginApi, the fully
            // qualified LoginApi, and ILoginService here, each to a different implementation
            // class.
            return (T) new LoginServiceImpl();
        }
        if (cls == IExToastUtil.class) {
            return (T) ExToastUtil.getInst();
        }
        // Reached when no branch matches the exact class, including for a null argument, since no
        // class constant equals null. ServiceManager never caches this null and tries its proxy
        // lookup next.
        return null;
    }
}
