package com.bytedance.news.common.service.manager;

import com.dallaren.android.IAppLogUtil;
import com.dallaren.android.ILaunchTrace;
import com.dallaren.android.IThrowableUtil;
import com.dallaren.android.LaunchTraceImpl;
import com.dallaren.android.ThrowableUtilImpl;
import com.dallaren.android.account.AccountManagerImpl;
import com.dallaren.android.appcontext.IAppConfig;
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
import com.dallaren.android.ef.impl.EgglLoginImpl;
import com.dallaren.android.ef.impl.GGLTrackerManagerImpl;
import com.dallaren.android.ef.impl.HostApiImpl;
import com.dallaren.android.ef.impl.LocalStoreUserIdManager;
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
import com.dallaren.android.slardar.ISlardarMonitor;
import com.dallaren.android.slardar.SlardarMonitorImpl;
import com.dallaren.android.slardar.appLog.AppLogUtilImpl;
import com.melbelor.android.edu.env.EnvManager;
import com.melbelor.android.edu.env.api.IEnvManager;
import com.selrirex.android.account.api.IAccountManager;
import com.selrirex.android.collection.SongCollectionImpl;
import com.selrirex.android.collection.api.SongCollectionApi;
import com.selrirex.android.common.jsbridge.api.CommonBridgeModuleApi;
import com.selrirex.android.common.jsbridge.api.CommonLifeCycleBridgeModuleApi;
import com.selrirex.android.common.jsbridge.ef.CommonBridgeModuleEf;
import com.selrirex.android.common.jsbridge.ef.CommonLifeCycleBridgeModuleEf;
import com.selrirex.android.monitor.api.tracker.IPrekTracker;
import com.selrirex.android.settings.api.EfBusinessSettings;
import com.selrirex.android.settings.api.EfCommonSettings;
import com.selrirex.android.share.api.IShareApi;
import com.selrirex.android.store.ExPathImpl;
import com.selrirex.android.store.ExStore;
import com.selrirex.android.store.SaveMediaFileImpl;
import com.selrirex.android.store.api.IExPath;
import com.selrirex.android.store.api.IExStore;
import com.selrirex.android.store.api.ILocalStoreManager;
import com.selrirex.android.store.api.ISaveMediaFile;
import com.selrirex.android.webview.api.IWebViewFactory;
import com.selrirex.android.webview.api.gecko.IEyWebOffline;
import com.selrirex.android.webview.api.jsbridge.IBridgeUtil;
import com.service.middleware.applog.ApplogService;
import com.ss.android.common.applog.ApplogServiceImpl;
import com.ss.android.edu.motivate_api.MotivateApi;

/**
 * Entries of ServiceFactory whose classes are not in the build yet (they belong to parts still being
 * brought in). A part moves its entries back into ServiceFactory.createService once they compile;
 * this file stays on build/left-out.txt until it is empty.
 */
public class ServiceFactoryPending {
    public static <T> T createService(Class<T> cls) {
        // Branches that call new hand out a fresh object on every call, while getInst and
        // getInstance branches hand out whatever those accessors return. ServiceManager caches
        // only the first result, so the difference shows only when this method is called directly.
        // Adding a service means adding a branch here with its interface's exact Class. An
        // interface left out returns null, and ServiceManager then tries a generated proxy.
        if (cls == IShareApi.class) {
            return (T) new EfShareImpl();
        }
        if (cls == ShareBridgeFactoryApi.class) {
            return (T) ShareBridgeFactoryEf.getInst();
        }
        if (cls == ILegoResourceFetcher.class) {
            return (T) LegoResourceFetcher.getInst();
        }
        if (cls == IUrlConverter.class) {
            return (T) UrlConverterImpl.getInst();
        }
        if (cls == QuestionSubmitApi.class) {
            return (T) new QuestionSubmitImpl();
        }
        if (cls == HomePageApi.class) {
            return (T) new HomePageImpl();
        }
        if (cls == SongApi.class) {
            return (T) new SongImpl();
        }
        if (cls == ISlardarMonitor.class) {
            return (T) new SlardarMonitorImpl();
        }
        if (cls == IPrekTracker.class) {
            return (T) TrackerImpl.getInst();
        }
        if (cls == IWebViewFactory.class) {
            return (T) WebViewFactoryImpl.getInst();
        }
        if (cls == ILocalStoreManager.class) {
            // The implementation name does not follow the interface name here. The mapping is kept
            // as written, and callers receive a LocalStoreUserIdManager.
            return (T) new LocalStoreUserIdManager();
        }
        if (cls == ILaunchTrace.class) {
            return (T) new LaunchTraceImpl();
        }
        if (cls == QuestionSubmitSeqNumApi.class) {
            return (T) QuestionSubmitSeqNumImpl.getInst();
        }
        if (cls == SongCollectionApi.class) {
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
        if (cls == CommonLifeCycleBridgeModuleApi.class) {
            return (T) new CommonLifeCycleBridgeModuleEf();
        }
        // The imported name LoginApi refers to com.dallaren.android.ef.login.api.LoginApi, which is
        // served earlier by LoginImpl. This fully qualified branch serves the
        // com.selrirex.android.login.api variant with EgglLoginImpl instead.
        if (cls == com.selrirex.android.login.api.LoginApi.class) {
            return (T) EgglLoginImpl.getInst();
        }
        if (cls == EfDancerApi.class) {
            return (T) EfDancerImpl.getInst();
        }
        if (cls == ViewFactoryProducerApi.class) {
            return (T) ViewFactoryProducerImpl.getInst();
        }
        if (cls == CourseApi.class) {
            return (T) new CourseImpl();
        }
        if (cls == IExStore.class) {
            return (T) new ExStore();
        }
        return null;
    }
}
