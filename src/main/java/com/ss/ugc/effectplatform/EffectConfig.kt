/*
 * Collects the settings an effect platform instance needs into one object built from a fluent
 * Builder. The constructor copies each builder value once, filling defaults for missing ones such
 * as platform, app id, URL prefix, JSON converter and executor. Service references such as the
 * network client, monitor, bridge callback and cache manager sit in ValueHolder wrappers, which
 * start empty and are filled in the init block. The companion object keeps the request parameter
 * key names, and some of them are readable through getters.
 */
package com.ss.ugc.effectplatform

import belvanex.foundation.concurrent.ValueHolder
import belvanex.foundation.concurrent.executor.DefaultExecutorService
import belvanex.foundation.concurrent.executor.ExecutorService
import belvanex.foundation.concurrent.value
import belvanex.foundation.io.file.FileUtils2
import belvanex.foundation.logger.Logger
import belvanex.foundation.logger.LoggerManager
import com.ss.ugc.effectplatform.core.BridgeManager
import com.ss.ugc.effectplatform.core.Downloader
import com.ss.ugc.effectplatform.bridge.BridgeCallback
import com.ss.ugc.effectplatform.bridge.DefaultBridgeCallback
import com.ss.ugc.effectplatform.bridge.handler.BridgeHandler
import com.ss.ugc.effectplatform.bridge.converter.create
import com.ss.ugc.effectplatform.bridge.converter.ConverterHolder
import com.ss.ugc.effectplatform.bridge.network.NetworkClient
import com.ss.ugc.effectplatform.cache.CacheManager
import com.ss.ugc.effectplatform.callback.EventListener
import com.ss.ugc.effectplatform.model.algorithm.FetchModelType
import com.ss.ugc.effectplatform.request.EffectCache
import com.ss.ugc.effectplatform.task.TaskExecutor
import com.ss.ugc.effectplatform.util.TextUtils2

/**
 * Config for Effect instance, including sdkVersion, accessKey, appVersion, etc.
 */
open class EffectConfig protected constructor(builder: Builder) {

    /**
     * Read from the companion's EFFECT_API_PATH when each instance is built, so every config
     * starts with "/effect/api".
     */
    val apiPath = EFFECT_API_PATH
    val accessKey = builder.accessKey
    val sdkVersion = builder.sdkVersion
    val appVersion = builder.appVersion
    val deviceId = builder.deviceId
    /**
     * Only the exact strings "test" and "local_test" give "test", and any other value gives
     * "online": for example "local_test" becomes "test" and "beta" becomes "online".
     */
    val channel = when {
        TextUtils2.equals("test", builder.channel) || TextUtils2.equals("local_test", builder.channel) -> "test"
        else -> "online"
    }
    val platform = builder.platform ?: "android"
    val deviceType = builder.deviceType
    val urlPrefix = builder.urlPrefix ?: ""
    val region = builder.region
    /**
     * When the builder has no app id, the config uses "0".
     */
    val appId = builder.appID ?: "0"
    val extraParam = builder.extraParam
    /**
     * This is the builder's own map object, not a copy, so headers put into it after build() also
     * show up in the config.
     */
    val customHeaders = builder.customHeaders
    val retryCount = builder.retryCount
    val timeout = builder.timeout
    /**
     * When the builder has no converter, the one from create() is used.
     */
    val jsonConverter = builder.jsonConverter ?: create()
    /**
     * Each holder here starts as null, and init sets its value from the builder.
     */
    val networkClient = ValueHolder<NetworkClient?>(null)
    val monitorReport = ValueHolder<EventListener?>(null)
    val bridgeHandler = ValueHolder<BridgeHandler?>(null)
    /**
     * This has to be declared above taskManager: properties initialize in declaration order, so
     * the task executor built on the next lines would otherwise be handed an unassigned executor.
     */
    val executorService: ExecutorService = builder.executorService ?: DefaultExecutorService()
    val bridgeCallback = ValueHolder<BridgeCallback?>(null)
    val cacheManager = ValueHolder<CacheManager?>(null)
    val hostVersion = builder.hostVersion
    private val userAgent = builder.userAgent
    /**
     * This is a var, so callers can swap in another TaskExecutor after construction. The
     * replacement does not have to use executorService.
     */
    var taskManager = TaskExecutor.Builder().setExecutorService(executorService).build()
    val host = builder.hosts
    val modelNames = builder.modelNames
    val extra = builder.extra
    val fetchModelType = builder.fetchModelType
    val modelPath = builder.modelPath
    val modelFileEnv = builder.modelFileEnv
    /**
     * This is always null in this class.
     */
    val downloader: Downloader? = null
    /**
     * When no path was set, the path comes from urlPrefix after its "" default. For example,
     * prefix "/data/fx" with separator "/" gives "/data/fx/algorithm", and no prefix gives
     * "/algorithm".
     */
    val algorithmPath = builder.algorithmPath ?: urlPrefix + FileUtils2.getSeparator() + "algorithm"
    val dataStore = EffectCache()
    val bridgeManager: BridgeManager = BridgeManager()
    val maxCacheSize = builder.maxCacheSize

    // Holders are filled only after every other field is set up.
    init {
        networkClient.set(builder.networkClient)
        // When the builder has no callback, a DefaultBridgeCallback gets this config. By this
        // point every property initializer above has already run.
        bridgeCallback.value = builder.bridgeCallback ?: DefaultBridgeCallback(this)
        // monitorReport and cacheManager are copied as given, so they stay null when the builder
        // had none.
        monitorReport.value = builder.monitorReport
        cacheManager.value = builder.cacheManager
    }

    /**
     * The logger goes to the LoggerManager registry, and this config does not keep a reference to
     * it.
     */
    fun registerLogger(customLogger: Logger) {
        LoggerManager.register(customLogger)
    }

    /**
     * Builder for EffectConfig
     */
    open class Builder {
        /**
         * Each field has a private setter, so it can only change through the set methods below.
         * Each of those methods returns the same builder so calls can be chained.
         */
        var accessKey: String? = null
            private set
        var sdkVersion: String? = null
            private set
        var appVersion: String? = null
            private set
        var deviceId: String? = null
            private set
        var channel: String? = null
            private set
        var platform: String? = null
            private set
        var deviceType: String? = null
            private set
        var urlPrefix: String? = null
            private set
        var appID: String? = null
            private set
        var extraParam: String? = null
            private set
        /**
         * Each builder makes its own empty map, and every config built from this builder shares
         * that map.
         */
        var customHeaders: HashMap<String, String> = HashMap()
            private set
        /**
         * This starts at 0 and retryCount starts at 3, and the config copies both as they are.
         */
        var timeout: Int = 0
            private set
        var hosts: String? = null
            private set
        var retryCount: Int = 3
            private set
        var executorService: ExecutorService? = null
            private set
        var bridgeCallback: BridgeCallback? = null
            private set
        var monitorReport: EventListener? = null
            private set
        var jsonConverter: ConverterHolder? = null
            private set
        var networkClient: NetworkClient? = null
            private set
        var userAgent: String? = null
            private set
        var modelNames: List<String>? = null
            private set
        var extra: Any? = null
            private set
        /**
         * When nothing changes it, ORIGIN is the value passed to the config.
         */
        var fetchModelType: FetchModelType = FetchModelType.ORIGIN
            private set
        var modelPath: String? = null
            private set
        var region: String? = null
            private set
        var algorithmPath: String? = null
            private set
        var cacheManager: CacheManager? = null
            private set
        var hostVersion: String? = null
            private set
        var maxCacheSize: Int? = null
            private set
        var modelFileEnv: ModelFileEnv? = null
            private set

        fun setAccessKey(accessKey: String): Builder {
            this.accessKey = accessKey
            return this
        }

        fun setSdkVersion(sdkVersion: String): Builder {
            this.sdkVersion = sdkVersion
            return this
        }

        fun setAppVersion(appVersion: String): Builder {
            this.appVersion = appVersion
            return this
        }

        fun setDeviceId(deviceId: String): Builder {
            this.deviceId = deviceId
            return this
        }

        fun setChannel(channel: String): Builder {
            this.channel = channel
            return this
        }

        fun setPlatform(platform: String): Builder {
            this.platform = platform
            return this
        }

        fun setDeviceType(deviceType: String): Builder {
            this.deviceType = deviceType
            return this
        }

        /**
         * Null is allowed here and leaves the config's urlPrefix at "", which also changes the
         * default algorithmPath.
         */
        fun setUrlPrefix(urlPrefix: String?): Builder {
            this.urlPrefix = urlPrefix
            return this
        }

        /**
         * Null makes the config build the path from urlPrefix instead.
         */
        fun setAlgorithmPath(algorithmPath: String?): Builder {
            this.algorithmPath = algorithmPath
            return this
        }

        fun setRetryCount(retryCount: Int): Builder {
            this.retryCount = retryCount
            return this
        }

        fun setJsonConverter(jsonConverter: ConverterHolder): Builder {
            this.jsonConverter = jsonConverter
            return this
        }

        fun setNetworkClient(networkClient: NetworkClient): Builder {
            this.networkClient = networkClient
            return this
        }

        fun setAppId(appId: String?): Builder {
            this.appID = appId
            return this
        }

        fun setHosts(hosts: String): Builder {
            this.hosts = hosts
            return this
        }

        fun setExecutorService(executorService: ExecutorService): Builder {
            this.executorService = executorService
            return this
        }

        /**
         * Passing null makes the config fall back to DefaultBridgeCallback.
         */
        fun setBridgeCallback(bridgeCallback: BridgeCallback?): Builder {
            this.bridgeCallback = bridgeCallback
            return this
        }

        fun setMonitorReport(monitorReport: EventListener): Builder {
            this.monitorReport = monitorReport
            return this
        }

        fun setExtra(extra: Any?): Builder {
            this.extra = extra
            return this
        }

        /**
         * Each call builds a new config from the builder's current values, so one builder can
         * produce several configs. They differ only in values set between the calls, apart from
         * the shared header map.
         */
        fun build(): EffectConfig = EffectConfig(this)
    }

    /**
     * This is the type of modelFileEnv, which the config copies from the builder as it is.
     */
    enum class ModelFileEnv {
        TEST, ONLINE
    }

    /**
     * Most key names are private vars exposed through read-only nullable getters. The const keys
     * are private and have no accessor here.
     */
    companion object {
        private const val MODE_ONE = 1

        private const val MODE_TWO = 2

        private const val KEY_VERSION = "version"
        private var KEY_ACCESS_KEY = "access_key"
        val keyAccessKey: String?
            get() = KEY_ACCESS_KEY
        private var KEY_APP_VERSION = "app_version"
        val keyAppVersion: String?
            get() = KEY_APP_VERSION
        private var KEY_SDK_VERSION = "sdk_version"
        val keySdkVersion: String?
            get() = KEY_SDK_VERSION
        private var KEY_CHANNEL = "channel"
        val keyChannel: String?
            get() = KEY_CHANNEL
        private var KEY_DEVICE_PLATFORM = "device_platform"
        val keyDevicePlatform: String?
            get() = KEY_DEVICE_PLATFORM
        private var KEY_DEVICE_TYPE = "device_type"
        val keyDeviceType: String?
            get() = KEY_DEVICE_TYPE

        private var KEY_DEVICE_ID = "device_id"
        val keyDeviceId: String?
            get() = KEY_DEVICE_ID

        private var KEY_REGION = "region"
        val keyRegion: String?
            get() = KEY_REGION

        private var KEY_PANEL = "panel"
        val keyPanel: String?
            get() = KEY_PANEL
        private var KEY_EFFECT_IDS = "effect_ids"
        val keyEffectIds: String?
            get() = KEY_EFFECT_IDS
        private var KEY_RESOURCE_IDS = "resource_ids"
        val keyResourceIds: String?
            get() = KEY_RESOURCE_IDS
        private var KEY_TYPE = "type"
        val keyType: String?
            get() = KEY_TYPE

        /**
         * Private and without a getter, this is read by every new config through apiPath.
         */
        private var EFFECT_API_PATH = "/effect/api"
        private var KEY_APP_ID = "aid"
        val keyAppId: String?
            get() = KEY_APP_ID
        private var KEY_APP_LANGUAGE = "app_language"
        val keyAppLanguage: String?
            get() = KEY_APP_LANGUAGE

        private const val KEY_LIBRARY = "library"
        private const val KEY_WORD = "word"
        private const val KEY_SEC_ID = "SecId"
        private const val KEY_HAS_CATEGORY_EFFECTS = "has_category_effects"
        private const val KEY_CATEGORY = "category"
        private const val KEY_COUNT = "count"
        private const val KEY_CURSOR = "cursor"
        private const val KEY_SORTING_POSITION = "sorting_position"
        private const val KEY_KEYWORD = "keyword"
        private const val KEY_LX = "lx"
        private const val KEY_LY = "ly"
        private const val KEY_CY_CODE = "cy_code"

        private var KEY_GPU = "gpu"
        val keyGpu: String?
            get() = KEY_GPU

        private var KEY_DEVICE_INFO = "device_info"
        val keyDeviceInfo: String?
            get() = KEY_DEVICE_INFO

        private const val KEY_TEST_STATUS = "test_status"

        private var KEY_PLATFORM_SDK_VERSION = "platform_sdk_version"
        val keyPlatformSdkVersion: String?
            get() = KEY_PLATFORM_SDK_VERSION

        private var KEY_PLATFORM_AB_PARAMS = "platform_ab_params"
        val keyPlatformAbParams: String?
            get() = KEY_PLATFORM_AB_PARAMS

        private var KEY_FILTER_TYPE = "filter_type"
        val keyFilterType: String?
            get() = KEY_FILTER_TYPE
    }
}
