package com.bytedance.news.common.service.manager;

import com.dallaren.android.log.ILog;
import com.dallaren.android.log.LogImpl;
import com.dallaren.android.store.IStoreFactory;
import com.dallaren.android.store.IStoreManager;
import com.dallaren.android.store.keva.StoreFactoryImpl;
import com.dallaren.android.store.keva.StoreManagerImpl;
import com.dallaren.android.threadpool.IPrekScheduler;
import com.dallaren.android.threadpool.IPrekThreadPool;
import com.dallaren.android.threadpool.PrekSchedulerImpl;
import com.dallaren.android.threadpool.PrekThreadPoolImpl;
import com.dallaren.android.ef.impl.HostApiImpl;
import com.dallaren.android.ef.impl.RpcBizInitImpl;
import com.selrirex.android.network.AppNetEnvImpl;
import com.selrirex.android.network.api.IAppNetConst;
import com.selrirex.android.network.api.IAppNetEnv;
import com.selrirex.android.network.api.IHostApi;
import com.selrirex.android.network.api.IRpcBizInit;
import com.selrirex.android.network.ttnet.AppNetConst;
import com.selrirex.android.networktime.EfNetworkTimeManagerImpl;
import com.selrirex.android.networktime.api.INetworkTimeManager;
import com.service.middleware.applog.ApplogService;
import com.ss.android.common.applog.ApplogServiceImpl;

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
import com.dallaren.android.account.AccountManagerImpl;
import com.selrirex.android.account.api.IAccountManager;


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
        if (cls == IPrekThreadPool.class) {
            return (T) PrekThreadPoolImpl.getInst();
        }
        if (cls == IPrekScheduler.class) {
            return (T) PrekSchedulerImpl.getInst();
        }
        if (cls == ILog.class) {
            return (T) new LogImpl();
        }
        if (cls == IStoreManager.class) {
            return (T) StoreManagerImpl.getInst();
        }
        if (cls == IStoreFactory.class) {
            return (T) StoreFactoryImpl.getInst();
        }
        if (cls == INetworkTimeManager.class) {
            return (T) EfNetworkTimeManagerImpl.getInst();
        }
        if (cls == IHostApi.class) {
            return (T) HostApiImpl.getInst();
        }
        if (cls == IAppNetEnv.class) {
            return (T) new AppNetEnvImpl();
        }
        if (cls == IRpcBizInit.class) {
            return (T) new RpcBizInitImpl();
        }
        if (cls == IAppNetConst.class) {
            return (T) AppNetConst.getInst();
        }
        // part: network
        if (cls == com.selrirex.android.network.api.ITTNetHandler.class) {
            return (T) com.selrirex.android.network.ExTTNetHandler.getInst();
        }
        if (cls == com.selrirex.android.network.api.CarrierRegionSharedPsApi.class) {
            return (T) com.selrirex.android.network.ttnet.CarrierRegionSharedPs.getInstance();
        }
        if (cls == com.selrirex.android.network.api.IExApi.class) {
            return (T) com.selrirex.android.network.ExApiImpl.getInst();
        }
        if (cls == com.melbelor.android.edu.env.api.IEnvManager.class) {
            return (T) com.melbelor.android.edu.env.EnvManager.getInstance();
        }
        if (cls == com.selrirex.android.store.api.ISaveMediaFile.class) {
            return (T) com.selrirex.android.store.SaveMediaFileImpl.getInst();
        }
        if (cls == com.selrirex.android.store.api.IExPath.class) {
            return (T) new com.selrirex.android.store.ExPathImpl();
        }
        if (cls == com.selrirex.android.network.ICDNConfigProvider.class) {
            return (T) new com.dallaren.android.ef.impl.CDNConfigProviderImpl();
        }
        if (cls == com.dallaren.android.cdn.IDynamicCDNApi.class) {
            return (T) new com.dallaren.android.cdn.DynamicCDNImpl();
        }
        if (cls == com.selrirex.android.network.api.ICDNUrlConvertUtils.class) {
            return (T) com.selrirex.android.network.CDNUrlConvertUtils.getInst();
        }
        if (cls == com.dallaren.android.network.IUrlConverter.class) {
            return (T) com.dallaren.android.ef.network.UrlConverterImpl.getInst();
        }
        if (cls == com.dallaren.android.network.IImageUrlPacker.class) {
            return (T) com.dallaren.android.ef.network.ImageUrlPackerImpl.getInst();
        }
        // EfSettingsImpl backs both EfCommonSettings and EfBusinessSettings.
        if (cls == com.selrirex.android.settings.api.EfCommonSettings.class
                || cls == com.selrirex.android.settings.api.EfBusinessSettings.class) {
            return (T) new com.dallaren.android.ef.settings.impl.EfSettingsImpl();
        }
        // part: shared
        if (cls == IResourceFacadeApi.class) return (T) ResourceManagerFacade.getInst();
        if (cls == ICourseMessageManager.class) return (T) new CourseMessageManager();
        if (cls == IScopedStorage.class) return (T) new ScopedStorageUtils();
        if (cls == ILocalStoreApi.class) return (T) new LocalStoreImpl();
        if (cls == IColdStartModeSp.class) return (T) new ColdStartModeSp();
        if (cls == ApplogService.class) {
            return (T) new ApplogServiceImpl();
        }
        if (cls == IGGLTrackerManager.class) return (T) GGLTrackerManagerImpl.getInst();
        // part: start
        if (cls == com.dallaren.android.appcontext.IAppConfig.class) {
            return (T) com.dallaren.android.ef.impl.AppConfigImpl.getInst();
        }
        if (cls == com.dallaren.android.ef.appcontext.api.IAppContext.class) {
            return (T) com.dallaren.android.ef.impl.AppContextImpl.getInst();
        }
        if (cls == com.dallaren.android.IThrowableUtil.class) {
            return (T) new com.dallaren.android.ThrowableUtilImpl();
        }
        if (cls == com.dallaren.android.IAppLogUtil.class) {
            return (T) com.dallaren.android.slardar.appLog.AppLogUtilImpl.getInst();
        }
        // part: mine
        if (cls == IAccountManager.class) {
            return (T) AccountManagerImpl.getInst();
        }
        // part: home
        if (cls == com.ss.android.edu.motivate_api.MotivateApi.class) {
            return (T) new com.dallaren.android.ef.motivate.MotivateImpl();
        }
        if (cls == com.dallaren.android.ef.login.api.LoginApi.class) {
            return (T) com.dallaren.android.ef.login.LoginImpl.getInst();
        }
        if (cls == com.selrirex.android.login.api.ILoginService.class) {
            return (T) new com.dallaren.android.ef.login.LoginServiceImpl();
        }
        if (cls == com.dallaren.android.ef.mine.api.MineApi.class) {
            return (T) new com.dallaren.android.ef.mine.MineImpl();
        }

        // part: song
        if (cls == com.dallaren.android.ef.media.api.EfMediaApi.class) {
            return (T) com.dallaren.android.ef.song.collection.EfMediaImpl.getInst();
        }

        // Null lets ServiceManager fall back to a generated proxy class. Nothing is cached for
        // null, so every later lookup of an unlisted interface repeats the whole search.
        if (cls == com.selrirex.android.webview.api.IWebViewFactory.class) {
            return (T) com.dallaren.android.ef.webview.WebViewFactoryImpl.getInst();
        }
        if (cls == com.dallaren.android.ef.jsbridge.api.share.ShareBridgeFactoryApi.class) {
            return (T) com.dallaren.android.ef.jsbridge.share.ShareBridgeFactoryEf.getInst();
        }
        if (cls == com.selrirex.android.common.jsbridge.api.CommonLifeCycleBridgeModuleApi.class) {
            return (T) new com.selrirex.android.common.jsbridge.ef.CommonLifeCycleBridgeModuleEf();
        }
        // part: coursedetail
        if (cls == com.dallaren.android.ef.coursedetail.api.ICourseDetailApi.class) {
            return (T) new com.dallaren.android.ef.coursedetail.CourseDetailImpl();
        }
        if (cls == com.dallaren.android.ef.coursedetail.cache.ICourseOfflineWebResource.class) {
            return (T) new com.dallaren.android.ef.coursedetail.cache.CourseOfflineWebResource();
        }
        if (cls == com.dallaren.android.ef.coursedetail.api.IEfCourseResourceVersionManager.class) {
            return (T) com.dallaren.android.ef.coursedetail.EfCourseResourceVersionManager.getInst();
        }
        if (cls == com.dallaren.android.ef.coursedetail.api.LiveCourseDetailTrackApi.class) {
            return (T) com.dallaren.android.ef.coursedetail.monitor.LiveCourseDetailTrackImpl.INSTANCE;
        }
        if (cls == com.dallaren.android.ef.question.api.LivingResultSubmitHelperApi.class) {
            return (T) com.dallaren.android.ef.question.clickinteraction.live.LivingResultSubmitHelper.getInst();
        }
        if (cls == com.dallaren.android.ef.question.api.LiveQuestionEventTrackApi.class) {
            return (T) com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl.getInst();
        }
        if (cls == com.dallaren.android.ef.flutter.api.FlutterRouterApi.class) {
            return (T) com.dallaren.android.ef.flutter.FlutterRouterImpl.getInst();
        }
        if (cls == com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi.class) {
            return (T) new com.selrirex.android.common.jsbridge.ef.CommonBridgeModuleEf();
        }
        if (cls == com.dallaren.android.ef.jsbridge.api.media.EfMediaBridgeModuleApi.class) {
            return (T) new com.dallaren.android.ef.jsbridge.media.EfMediaBridgeModuleEf();
        }
        if (cls == com.dallaren.android.ef.jsbridge.api.EfBridgeModuleApi.class) {
            return (T) new com.dallaren.android.ef.jsbridge.EfBridgeModuleEf();
        }
        if (cls == com.dallaren.android.ef.jsbridge.api.copy.CopyJsBridgeFactoryApi.class) {
            return (T) com.dallaren.android.ef.jsbridge.copy.CopyJsBridgeFactoryEf.getInst();
        }
        if (cls == com.selrirex.android.webview.api.jsbridge.IBridgeUtil.class) {
            return (T) com.dallaren.android.ef.webview.jsbridge.BridgeUtil.INSTANCE;
        }
        if (cls == com.selrirex.android.webview.api.gecko.IEyWebOffline.class) {
            return (T) com.dallaren.android.ef.webview.gecko.EfWebOffline.INSTANCE;
        }
        if (cls == com.dallaren.android.ef.question.api.QuestionSubmitApi.class) return (T) new com.dallaren.android.ef.question.network.QuestionSubmitImpl();
        if (cls == com.dallaren.android.ef.question.api.QuestionSubmitSeqNumApi.class) return (T) com.dallaren.android.ef.question.network.QuestionSubmitSeqNumImpl.getInst();
        if (cls == com.dallaren.android.ef.home.api.IHome.class) return (T) new com.dallaren.android.ef.home.HomeImpl();
        if (cls == com.dallaren.android.slardar.ISlardarMonitor.class) return (T) new com.dallaren.android.slardar.SlardarMonitorImpl();
        if (cls == com.selrirex.android.login.api.LoginApi.class) return (T) com.dallaren.android.ef.impl.EgglLoginImpl.INSTANCE;
        if (cls == com.selrirex.android.store.api.ILocalStoreManager.class) return (T) new com.dallaren.android.ef.impl.LocalStoreUserIdManager();
        if (cls == com.selrirex.android.monitor.api.tracker.IPrekTracker.class) return (T) com.dallaren.android.ef.impl.TrackerImpl.getInst();
        if (cls == com.dallaren.android.ef.dancer.api.EfDancerApi.class) return (T) com.dallaren.android.ef.dancer.EfDancerImpl.getInst();
        if (cls == com.dallaren.android.ef.jsbridge.api.record.EfRecordBridgeModuleApi.class) return (T) new com.dallaren.android.ef.jsbridge.record.EfRecordBridgeModuleEf();
        if (cls == com.dallaren.android.ef.song.api.SongApi.class) return (T) new com.dallaren.android.ef.song.SongImpl();
        if (cls == com.selrirex.android.share.api.IShareApi.class) return (T) new com.dallaren.android.ef.share.EfShareImpl();
        if (cls == com.selrirex.android.collection.api.SongCollectionApi.class) return (T) new com.selrirex.android.collection.SongCollectionImpl();
        if (cls == com.dallaren.android.ef.homepage.api.HomePageApi.class) return (T) new com.dallaren.android.ef.homepage.HomePageImpl();
        if (cls == com.dallaren.android.ef.course.api.CourseApi.class) return (T) new com.dallaren.android.ef.course.CourseImpl();
        if (cls == com.dallaren.android.ef.coursedetail.api.ILegoResourceFetcher.class) return (T) com.dallaren.android.ef.coursedetail.LegoResourceFetcher.INSTANCE.getInst();
        if (cls == com.dallaren.android.ef.question.api.ViewFactoryProducerApi.class) return (T) com.dallaren.android.ef.question.ViewFactoryProducerImpl.getInst();
        if (cls == com.bytedance.minddance.android.cdn.api.IUrlConverter.class) return (T) com.bytedance.minddance.android.common.network.UrlConverterImpl.getInst();
        if (cls == com.selrirex.android.store.api.IExStore.class) return (T) new com.selrirex.android.store.ExStore();
        if (cls == com.selrirex.android.standard.ui.IExToastUtil.class) return (T) com.selrirex.android.standard.ui.ExToastUtil.INSTANCE;
        return null;
    }
}
