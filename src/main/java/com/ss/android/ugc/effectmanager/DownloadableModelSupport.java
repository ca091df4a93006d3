/*
 * Provides one process-wide entry point for fetching downloadable models and checking whether an
 * effect's models are present. init creates the single instance from a DownloadableModelConfig,
 * wiring up a file store plus a model cache and a platform object that share it. Depending on the
 * debug flag and platform, init may also start the algorithm repository or register a string
 * decryptor. The fetcher and resource finder are created lazily and then reused. The availability
 * checks combine a caller's checker, the resource finder and the fetcher's download list, and send
 * per-model outcomes to the monitor.
 */
package com.ss.android.ugc.effectmanager;

import androidx.annotation.NonNull;

import com.ss.android.ugc.effectmanager.bridge.AlgorithmResourceFinder;
import com.ss.android.ugc.effectmanager.compat.DebugFlags;
import com.ss.android.ugc.effectmanager.common.ModelNameUtil;
import com.ss.android.ugc.effectmanager.common.cache.ModelCache;
import com.ss.android.ugc.effectmanager.common.listener.EffectMonitor;
import com.ss.android.ugc.effectmanager.common.log.EffectLogger;
import com.ss.android.ugc.effectmanager.common.tracker.EventTrackerWrapper;
import com.ss.android.ugc.effectmanager.common.util.CollectionUtil;
import com.ss.android.ugc.effectmanager.common.util.JsonBuilder;
import com.ss.android.ugc.effectmanager.common.util.KeyProvider;
import com.ss.android.ugc.effectmanager.downloadable.DefaultModelCache;
import com.ss.android.ugc.effectmanager.downloadable.DownloadableModelPlatform;
import com.ss.android.ugc.effectmanager.downloadable.ModelFileStore;
import com.ss.android.ugc.effectmanager.downloadable.ModelTrackReporter;
import com.ss.android.ugc.effectmanager.effect.fetcher.EffectFetcher;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.ugc.effectplatform.DecryptorRegistry;
import com.ss.ugc.effectplatform.algorithm.AlgorithmRepository;
import com.ss.ugc.effectplatform.util.CryptoUtil;
import com.ss.ugc.effectplatform.util.PlatformType;
import com.ss.ugc.effectplatform.util.PlatformUtil;

import org.json.JSONObject;

import java.util.List;

public final class DownloadableModelSupport {

  /**
   * Static and package-visible, so the default System.loadLibrary loader can be replaced with
   * another LibraryLoader.
   */
  static LibraryLoader libraryLoader = new LibraryLoader.SystemLibraryLoader();
  private static DownloadableModelSupport instance;
  private final ModelFileStore fileStore;
  private final String accessKey;
  private final String mSdkVersion;
  private final DownloadableModelConfig config;
  /**
   * Wraps the config's event tracker with its context; it is handed to the effect fetcher.
   */
  private final EventTrackerWrapper httpClient;
  /**
   * 是否启用Algorithm
   */
  private boolean useAlgorithm;
  private DownloadableModelSupportEffectFetcher effectFetcher;
  private DownloadableModelSupportResourceFinder resourceFinder;
  private AlgorithmResourceFinder algorithmResourceFinder;
  private DownloadableModelPlatform effectPlatform;
  private ModelCache cacheManager;

  private DownloadableModelSupport(DownloadableModelConfig config) {
    fileStore = new ModelFileStore(config.getWorkspace(), config.getStorageConfig());
    accessKey = config.getAccessKey();
    httpClient = new EventTrackerWrapper(config.getEventTracker(),
        config.getContext());
    mSdkVersion = config.getSdkVersion();
    // Fixed at construction from DebugFlags.debugEnabled. When it is true and the algorithm
    // repository is initialized, resource lookups and requirement checks go through the
    // repository.
    useAlgorithm = DebugFlags.debugEnabled;

    this.config = config;
    // The platform object built in initEffectPlatform receives this same cache, so both see one
    // model store.
    cacheManager = new DefaultModelCache(accessKey, this.mSdkVersion, fileStore);
  }

  /**
   * 开启 DebugFlags.debugEnabled 时初始化 Algorithm，否则在 Android 平台注册解密函数.
   */
  public static void init(DownloadableModelConfig config) {
    // A null config fails fast, and any second call throws even with the same config.
    if (config == null) {
      throw new NullPointerException();
    }
    if (null != instance) {
      throw new IllegalStateException("Duplicate initialization");
    }
    instance = new DownloadableModelSupport(config);
    instance.initEffectPlatform();

    // Runs only in debug mode with an algorithm config present, and is skipped if the repository
    // is already initialized.
    if (DebugFlags.debugEnabled && config.getAlgorithmConfig() != null) {
      if (!AlgorithmRepository.isInitialized()) {
        AlgorithmRepository.initialize(config.getAlgorithmConfig());
      }
    }

    // Outside debug mode on Android, the platform's decryptor becomes this class's decryptString.
    if (!DebugFlags.debugEnabled && PlatformUtil.INSTANCE.getPlatformType() == PlatformType.ANDROID) {
      DecryptorRegistry.INSTANCE.setDecryptor(string -> decryptString(string));
    }
  }

  /**
   * Sets CryptoUtil's key from KeyProvider on every call, then decrypts the given string with it.
   */
  private static String decryptString(String accessKey) {
    CryptoUtil.INSTANCE.setKey(KeyProvider.getKey());
    String result = CryptoUtil.INSTANCE.decrypt(accessKey);
    return result;
  }

  public static boolean isInitialized() {
    return null != instance;
  }

  /**
   * Throws instead of returning null, so callers must run init first or test isInitialized.
   */
  public static DownloadableModelSupport getInstance() {
    DownloadableModelSupport ins = DownloadableModelSupport.instance;
    if (ins == null) {
      throw new IllegalStateException("downloadableModelSupport not initialize");
    }
    return ins;
  }

  private void initEffectPlatform() {
    effectPlatform = new DownloadableModelPlatform(config);
    effectPlatform.setModelCache(cacheManager);
  }

  public EffectFetcher getEffectFetcher() {
    return getEffectFetcherInternal();
  }

  /**
   * Reads the static instance rather than this object and returns its lazily created fetcher.
   */
  DownloadableModelSupportEffectFetcher getEffectFetcherInternal() {
    DownloadableModelSupport ins = DownloadableModelSupport.instance;
    return ins.createEffectFetcher();
  }

  /**
   * Creates the fetcher on first use from the config, cache, tracker wrapper and platform, then
   * returns that same object afterwards.
   */
  private DownloadableModelSupportEffectFetcher createEffectFetcher() {
    if (effectFetcher == null) {
      effectFetcher = new DownloadableModelSupportEffectFetcher(config,
          cacheManager, httpClient, effectPlatform);
    }

    return effectFetcher;
  }

  public DownloadableModelSupportResourceFinder getResourceFinder() {
    return createResourceFinder();
  }

  private DownloadableModelSupportResourceFinder createResourceFinder() {
    // Checked on every call, so once the repository is initialized in debug mode the algorithm
    // finder is returned instead of the cached one.
    if (useAlgorithm && AlgorithmRepository.isInitialized()) {
      return createAlgorithmResourceFinder();
    }
    if (resourceFinder == null) {
      resourceFinder = new DownloadableModelSupportResourceFinder(effectPlatform,
          cacheManager, config, fileStore);
    }

    return resourceFinder;
  }

  private DownloadableModelSupportResourceFinder createAlgorithmResourceFinder() {
    if (algorithmResourceFinder == null) {
      algorithmResourceFinder = new AlgorithmResourceFinder(AlgorithmRepository.getInstance().getModelFinder());
    }

    return algorithmResourceFinder;
  }

  /**
   * 外部模块可以显式需要判断 目标效果是否已下载完成.
   */
  public boolean checkEffectAvailable(@NonNull EffectChecker checker, @NonNull Effect effect) {
    // For a checker without algorithm support: a true result defers to checkRequirements, and a
    // false result returns false at once.
    boolean result = checker.check(effect);

    // With algorithm support, a true check is replaced by the repository's readiness only when the
    // repository is initialized. A false check or an uninitialized repository keeps the checker's
    // result, and requirements are never checked on this path.
    if (checker.supportsAlgorithm()) {
      if (result && AlgorithmRepository.isInitialized()) {
        result = AlgorithmRepository.getInstance().isEffectReady(effect);
      }
    } else {
      if (!result) {
        return false;
      }
      result = checkRequirements(checker, effect);
    }

    return result;
  }

  /**
   * 该方法的主要作用是 校验当前效果的依赖项是否存在.
   */
  public boolean checkRequirements(EffectChecker checker, @NonNull Effect targetEffect) {
    // Feeds the durations that are logged and reported below.
    long startTime = System.currentTimeMillis();

    // This path returns without logging or reporting a duration.
    if (useAlgorithm && AlgorithmRepository.isInitialized()) {
      return AlgorithmRepository.getInstance().isEffectReady(targetEffect);
    }

    List<String> models = targetEffect.getRequirements();
    // No requirements means nothing to wait for. It returns true with a debug log but no monitor
    // report.
    if (CollectionUtil.isEmpty(models)) {
      EffectLogger.debug("DownloadableModelSupport", "empty time cost: "
          + (System.currentTimeMillis() - startTime) + "ms");
      return true;
    }

    EffectLogger.debug("DownloadableModelSupport", "requirements: " + models);
    // Names come from EffectRequirements rather than the raw list; a null array skips the loop and
    // reports success.
    String[] modelNames = EffectRequirements.getModelNames(targetEffect);
    if (modelNames != null) {
      for (String modelName : modelNames) {
        boolean isResourceAvailable = false;
        // Evaluated per model. When the switch is on and a custom checker is registered, only that
        // checker decides, using the model's tag name.
        boolean gurdInfoCheck = ModelCheckSwitch.isEnabled() && CustomModelChecker.hasChecker();
        if (gurdInfoCheck) {
          String tagNameCurrent = ModelNameUtil.toTagName(modelName);
          isResourceAvailable = CustomModelChecker.isModelAvailable(tagNameCurrent);
        } else {
          isResourceAvailable = createResourceFinder()
              .isResourceAvailable(modelName);

          // A model counts as present only if the finder has it and the fetcher lists nothing to
          // download for it. For example, a model found locally but still listed for download
          // gives false, and any exception from the fetcher also gives false.
          try {
            boolean needDownload = !getEffectFetcherInternal()
                .collectNeedDownloadModelsListNonBlocking(
                    new String[]{modelName}).isEmpty();

            isResourceAvailable = isResourceAvailable && !needDownload;
          } catch (Exception e) {
            isResourceAvailable = false;
          }
        }

        // The first missing model stops the loop. For requirements a and b with only b missing,
        // failure is reported at b and false is returned.
        if (!isResourceAvailable) {
          reportCheckUpdateStatus(targetEffect.getEffectId(),
              false, System.currentTimeMillis() - startTime);
          return false;
        }
      }
    }

    reportCheckUpdateStatus(targetEffect.getEffectId(),
        true, System.currentTimeMillis() - startTime);
    return true;
  }

  private void reportCheckUpdateStatus(String effectId,
      boolean status, long duration) {
    // Reporting can be disabled per config; the debug log line below is then skipped too.
    boolean skipReport = ModelTrackReporter.isReportDisabled(config);
    if (skipReport) {
      return;
    }

    // The monitor receives an inverted code: success is 0, failure is 1.
    int intStatus = 0;
    if (!status) {
      intStatus = 1;
    }

    EffectLogger.debug("DownloadableModelSupport",
        "mob effectplatform_model_check_update_timestatus: "
            + status + " effectId: " + effectId + " duration: " + duration);
    // With no monitor, only the debug log is written.
    EffectMonitor reporter = config.getMonitor();
    if (reporter != null) {
      JSONObject category = JsonBuilder.newBuilder()
          .putString("effect_id", effectId)
          .putLong("duration", duration)
          .build();
      reporter.monitorStatusRate(
          "effectplatform_model_check_update_time", intStatus, category);
    }
  }
}
