/*
 * Holds the settings an effect-download client reads after setup, built through the nested
 * Builder. Each Builder setter stores its value twice: once in a Builder field that the private
 * constructor copies, and once in an EffectConfig.Builder that getEffectConfig turns into a
 * separate EffectConfig. The constructor fills in defaults for the channel, platform, app id,
 * effect directory and fetcher. It also wraps the event tracker and attaches a logger bridge to
 * the EffectConfig. Other than the resource provider and download listener, which have setters, no
 * field changes after construction.
 */
package com.ss.android.ugc.effectmanager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvanex.foundation.logger.Logger;

import com.ss.android.ugc.effectmanager.compat.DebugFlags;
import com.ss.android.ugc.effectmanager.bridge.EffectListenerAdapter;
import com.ss.android.ugc.effectmanager.bridge.EventTrackerAdapter;
import com.ss.android.ugc.effectmanager.bridge.HttpListenerAdapter;
import com.ss.android.ugc.effectmanager.common.ResourceProvider;
import com.ss.android.ugc.effectmanager.common.keyvalue.KeyValueCache;
import com.ss.android.ugc.effectmanager.common.listener.EffectMonitor;
import com.ss.android.ugc.effectmanager.common.listener.EventTracker;
import com.ss.android.ugc.effectmanager.common.listener.HttpListener;
import com.ss.android.ugc.effectmanager.common.log.EffectLogger;
import com.ss.android.ugc.effectmanager.common.tracker.EventTrackerWrapper;
import com.ss.android.ugc.effectmanager.common.util.KeyProvider;
import com.ss.android.ugc.effectmanager.effect.data.source.PlatformDataSource;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.effect.network.fetcher.DefaultEffectFetcher;
import com.ss.android.ugc.effectmanager.link.model.host.Host;
import com.ss.ugc.effectplatform.EffectConfig;
import com.ss.ugc.effectplatform.algorithm.AlgorithmRepository;
import com.ss.ugc.effectplatform.bridge.converter.ConverterHolder;
import com.ss.ugc.effectplatform.util.PlatformUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloadableModelConfig2 {
  private final EventTrackerWrapper eventTracker;

  private final AlgorithmHolder algorithmHolder;
  private final String accessKey;
  private final String mSdkVersion;
  private final String mAppVersion;
  private final String mDeviceId;
  private final String mRegion;

  private File effectDir;
  private String effectApiPath = "/effect/api";

  private String mChannel = "online";
  private String mPlatform;
  private String mDeviceType;

  private String mAppID;
  private String appName;
  private String panel;

  private HashMap<String, String> extraHeaders = new HashMap<>();
  /**
   * The constructor overwrites this with the builder's retryCount, whose own default is also 3.
   */
  private int mRetryCount = 3;
  private KeyValueCache downloadListener;
  private HttpListener httpListener;
  private ResourceProvider resourceProvider;
  private ExecutorService executor;
  private EffectMonitor effectListener;
  private EffectFetcher effectRepository;

  private PlatformDataSource platformDataSource;

  private ArrayList<String> hostList;
  private String cacheRoot;
  private Context mContext;

  private int timeoutSeconds;
  private List<Host> hosts;

  private int filterType;

  private EffectConfig effectConfig;

  /**
   * Copies the builder's fields and derives the defaults. It is reached only through
   * Builder.build, so the EffectConfig built here comes from the same setters as the copied
   * fields.
   */
  private DownloadableModelConfig2(Builder builder) {
    this.accessKey = builder.accessKey;
    this.mSdkVersion = builder.sdkVersion;
    this.mAppVersion = builder.appVersion;
    this.mDeviceId = builder.deviceId;
    // Normalises the channel to two values. "test" or "local_test" gives "test", and any other
    // string, or a null channel, gives "online". For example, "beta" becomes "online".
    this.mChannel = TextUtils.equals("test", builder.channel)
        || TextUtils.equals("local_test", builder.channel) ? "test" : "online";

    // A null platform falls back to "android"; an empty string is kept as is.
    this.mPlatform = builder.platform == null ? "android" : builder.platform;
    this.mDeviceType = builder.deviceType;
    this.mContext = builder.context;

    // An explicit directory always wins. Without one, the "effect" folder under the app's files
    // dir is used only when a context is present; with neither, the directory stays null. This
    // default folder is not created here, unlike one passed to setEffectDirectory.
    if (builder.effectDirectory != null || mContext == null) {
      this.effectDir = builder.effectDirectory;
    } else {
      this.effectDir = new File(mContext.getFilesDir(), "effect");
    }

    // Built before the fetcher default below, which receives this wrapper.
    this.eventTracker =
        new EventTrackerWrapper(builder.eventTrackerBuilder, builder.context);
    this.mRegion = builder.region;
    this.downloadListener = builder.downloadListenerHolder;
    this.mRetryCount = builder.retryCount;
    this.httpListener = builder.httpListenerBuilder;
    // A missing app id becomes "0" before it is handed to the default fetcher.
    this.mAppID = builder.appID == null ? "0" : builder.appID;
    this.appName = builder.appNameValue;
    this.extraHeaders = builder.extraHeaders;
    this.effectListener = builder.effectListenerBuilder;
    this.executor = builder.mExecutor;
    this.effectRepository = builder.effectRepositoryHolder;
    // With no fetcher supplied, a DefaultEffectFetcher is made from the wrapped tracker, the
    // effect listener, the app id and the access key. Those fields must already be assigned at
    // this point.
    if (effectRepository == null) {
      this.effectRepository = new DefaultEffectFetcher(eventTracker,
          effectListener, mAppID, accessKey);
    }
    this.panel = builder.panelBuilder;
    this.algorithmHolder = new AlgorithmHolder();

    this.platformDataSource = PlatformDataSource.INSTANCE;

    this.hostList = builder.hostListBuilder;
    this.cacheRoot = builder.cacheRootPath;
    this.timeoutSeconds = builder.timeoutBuilder;
    this.hosts = builder.hostsBuilder;
    this.filterType = builder.filterType;

    // Builds an EffectConfig from the Builder's mirrored settings, so it reflects the setters
    // called before build().
    this.effectConfig = builder.getEffectConfig();
    // Routes the platform's log calls to EffectLogger: throwables and errors go to its error
    // level, debug messages to its debug level.
    this.effectConfig.registerLogger(new Logger() {
      @Override
      public void logThrowable(String tag, String message, Throwable throwable) {
        EffectLogger.error(tag, message, throwable);
      }

      @Override
      public void logError(String tag, String message) {
        EffectLogger.error(tag, message);
      }

      @Override
      public void logDebug(String tag, String message) {
        EffectLogger.debug(tag, message);
      }

      @Override
      public boolean getEnabled() {
        // The enabled state is read live from the EffectLogger instance, so the platform follows
        // that switch.
        return EffectLogger.instance.isEnabled();
      }

      @Override
      public void setEnabled(boolean enabled) {
        // Requests to enable or disable are dropped; only EffectLogger controls logging.
        return;
      }
    });
  }

  public EffectConfig getEffectConfig() {
    return effectConfig;
  }

  public PlatformDataSource getPlatformDataSource() {
    return platformDataSource;
  }

  public String getAccessKey() {
    return accessKey;
  }

  public String getSdkVersion() {
    return mSdkVersion;
  }

  public String getAppVersion() {
    return mAppVersion;
  }

  public String getDeviceId() {
    return mDeviceId;
  }

  public String getChannel() {
    return mChannel;
  }

  public String getPlatform() {
    return mPlatform;
  }

  public String getDeviceType() {
    return mDeviceType;
  }

  public String getEffectApiPath() {
    return effectApiPath;
  }

  public File getEffectDir() {
    return effectDir;
  }

  public int getRetryCount() {
    return mRetryCount;
  }

  public String getRegion() {
    return mRegion;
  }

  public String getAppID() {
    return mAppID;
  }

  public String getPanel() {
    return appName;
  }

  public HttpListener getHttpListener() {
    return httpListener;
  }

  public EventTrackerWrapper getEventTracker() {
    return eventTracker;
  }

  public ResourceProvider getResourceProvider() {
    return resourceProvider;
  }

  public KeyValueCache getDownloadListener() {
    return downloadListener;
  }

  public EffectFetcher getEffectRepository() {
    return effectRepository;
  }

  public HashMap<String, String> getExtraHeaders() {
    return extraHeaders;
  }

  public AlgorithmHolder getAlgorithmHolder() {
    return algorithmHolder;
  }

  /**
   * One of two fields still mutable after build. The Builder never sets a provider, so this stays
   * null until called.
   */
  public void setResourceProvider(
      ResourceProvider resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  /**
   * Replaces the key-value cache copied from the builder.
   */
  public void setDownloadListener(KeyValueCache downloadListener) {
    this.downloadListener = downloadListener;
  }

  @Nullable
  public EffectMonitor getEffectListener() {
    return effectListener;
  }

  @Nullable
  public ExecutorService getExecutor() {
    return executor;
  }

  public String getCacheRoot() {
    return cacheRoot;
  }

  public int getTimeoutSeconds() {
    return timeoutSeconds;
  }

  public Context getContext() {
    return mContext;
  }

  public List<Host> getHosts() {
    return hosts;
  }

  public int getFilterType() {
    return filterType;
  }

  /**
   * Collects settings and mirrors most of them into an EffectConfig.Builder. The built object's
   * getters return the plain copied fields, while its EffectConfig comes from the mirrored copy.
   */
  public static final class Builder {
    /**
     * Static, so the logger tag below is appended only once per class load, by the first Builder
     * constructed.
     */
    private static boolean initialized;
    private EventTracker eventTrackerBuilder;
    private String appID;
    private String panelBuilder;
    private String region;
    private HashMap<String, String> extraHeaders = new HashMap<>();
    private int retryCount = 3;
    private KeyValueCache downloadListenerHolder;
    private HttpListener httpListenerBuilder;
    private EffectFetcher effectRepositoryHolder;
    private ExecutorService mExecutor;
    private EffectMonitor effectListenerBuilder;
    private String accessKey;
    private String sdkVersion;
    private String appVersion;
    private String deviceId;
    private String channel;
    private String platform;
    private String deviceType;
    private File effectDirectory;
    private String cacheRootPath;
    private Context context;

    private int timeoutBuilder;
    private List<Host> hostsBuilder;
    private ArrayList<String> hostListBuilder;
    private int filterType;
    private String appNameValue;

    private EffectConfig.Builder configBuilder;

    public Builder() {
      // Which key becomes the tag depends on DebugFlags.debugEnabled: PlatformUtil's key in debug
      // mode, KeyProvider's otherwise.
      if (initialized == false) {
        if (DebugFlags.debugEnabled) {
          EffectLogger.appendTag(PlatformUtil.INSTANCE.getKey());
        } else {
          EffectLogger.appendTag(KeyProvider.getKey());
        }
        initialized = true;
      }

      // Each Builder gets its own EffectConfig.Builder, which every mirrored setter writes into.
      configBuilder = new EffectConfig.Builder();
    }

    public Builder setAccessKey(@NonNull String accessKey) {
      this.accessKey = accessKey;
      configBuilder.setAccessKey(accessKey);
      return this;
    }

    public Builder setSdkVersion(@NonNull String sdkVersion) {
      this.sdkVersion = sdkVersion;
      configBuilder.setSdkVersion(sdkVersion);
      return this;
    }

    public Builder setAppVersion(@NonNull String appVersion) {
      this.appVersion = appVersion;
      configBuilder.setAppVersion(appVersion);
      return this;
    }

    public Builder setDeviceId(@NonNull String deviceId) {
      this.deviceId = deviceId;
      configBuilder.setDeviceId(deviceId);
      return this;
    }

    public Builder setChannel(@NonNull String channel) {
      this.channel = channel;
      configBuilder.setChannel(channel);
      return this;
    }

    public Builder setPlatform(@NonNull String platform) {
      this.platform = platform;
      configBuilder.setPlatform(platform);
      return this;
    }

    public Builder setDeviceType(@NonNull String deviceType) {
      this.deviceType = deviceType;
      configBuilder.setDeviceType(deviceType);
      return this;
    }

    /**
     * Creates the directory if it is missing and points the config's URL prefix at its absolute
     * path. A null argument is only stored, leaving the prefix unset.
     */
    public Builder setEffectDirectory(@NonNull File effectDirectory) {
      this.effectDirectory = effectDirectory;
      if (effectDirectory == null) {
        return this;
      }

      if (!effectDirectory.exists()) {
        effectDirectory.mkdirs();
      }

      configBuilder.setUrlPrefix(effectDirectory.getAbsolutePath());
      return this;
    }

    public Builder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      configBuilder.setRetryCount(retryCount);
      return this;
    }

    /**
     * The tracker reaches the platform config wrapped in an EventTrackerAdapter as its monitor
     * report.
     */
    public Builder setEventTracker(
        @NonNull EventTracker eventTracker) {
      eventTrackerBuilder = eventTracker;
      configBuilder.setMonitorReport(new EventTrackerAdapter(eventTracker));
      return this;
    }

    /**
     * The listener is stored as given and also handed to the config as a network client, via an
     * HttpListenerAdapter inside a ConverterHolder.
     */
    public Builder setHttpListener(
        @NonNull HttpListener httpListener) {
      this.httpListenerBuilder = httpListener;
      configBuilder.setNetworkClient(
          new ConverterHolder(new HttpListenerAdapter(httpListener)));
      return this;
    }

    public Builder setAppName(String appName) {
      this.appID = appName;
      configBuilder.setAppId(appName);
      return this;
    }

    /**
     * Keeps the application context rather than the one passed in, so the built config does not
     * hold a shorter-lived context.
     */
    public Builder setContext(@NonNull Context context) {
      this.context = context.getApplicationContext();
      configBuilder.setExtra(context);
      return this;
    }

    /**
     * The full list is kept for getHosts, but only the first host's item name goes to the platform
     * config. An empty list leaves the config's hosts unset.
     */
    public Builder setHosts(@NonNull List<Host> hosts) {
      this.hostsBuilder = hosts;

      if (!hosts.isEmpty()) {
        configBuilder.setHosts(hosts.get(0).getItemName());
      }
      return this;
    }

    /**
     * The AlgorithmRepository model manager is attached only when both of these hold: the
     * fetcher's simple class name is DownloadableModelSupportEffectFetcher, and the repository is
     * already initialized. Any other fetcher, or null, is only stored.
     */
    public Builder setEffectRepository(EffectFetcher repository) {
      this.effectRepositoryHolder = repository;

      if (effectRepositoryHolder != null
          && effectRepositoryHolder.getClass().getSimpleName()
          .equals("DownloadableModelSupportEffectFetcher")) {
        if (AlgorithmRepository.isInitialized()) {
          configBuilder.setModelManager(AlgorithmRepository.getInstance().getModelManager());
        }
      }
      return this;
    }

    /**
     * Stored as given and bridged to the platform config through an EffectListenerAdapter.
     */
    public Builder setEffectListener(EffectMonitor effectListener) {
      this.effectListenerBuilder = effectListener;
      configBuilder.setBridgeCallback(new EffectListenerAdapter(effectListener));
      return this;
    }

    public DownloadableModelConfig2 build() {
      return new DownloadableModelConfig2(this);
    }

    /**
     * Builds a fresh EffectConfig on each call from the current mirrored settings; the config's
     * constructor calls this once.
     */
    public EffectConfig getEffectConfig() {
      return configBuilder.build();
    }
  }
}
