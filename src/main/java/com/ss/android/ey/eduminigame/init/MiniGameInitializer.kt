/*
 * Starts the mini game runtime in the main process. It stores the debug flag, server environment
 * and URL mapper, builds the shared OkHttp client at once, and runs the rest 500 ms later on the
 * RxJava computation scheduler. That deferred task initialises SoLoader, installs a native library
 * loader, applies the game environment from MiniGameSettings, initialises MiniAppManager and
 * registers bridges. Other code reads the stored values through the getters.
 */
package com.ss.android.ey.eduminigame.init

import android.app.Application

import com.facebook.soloader.SoLoader
import com.helium.loader.Library
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.ss.android.eduminigame.MiniGameSettings
import com.ss.android.ey.eduminigame.bridge.BridgeManager
import com.ss.android.ey.eduminigame.util.DebugThrower
import com.ss.android.ey.eduminigame.init.dependency.StringMapper
import com.ss.android.ey.eduminigame.init.dependency.interceptor.CacheResourceInterceptor
import com.ss.android.ey.eduminigame.init.dependency.interceptor.RetryInterceptor
import com.tt.xs.miniapp.net.NetBus
import com.tt.xs.miniapp.net.interceptor.EncodeResponseInterceptor
import com.tt.xs.miniapphost.IAppbrandInitializer
import com.tt.xs.miniapphost.MiniAppManager

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Protocol

object MiniGameInitializer {

    private var urlGenerator: StringMapper? = null
    private var debug: Boolean = false
    /**
     * Each lazy check reads serverEnv once, on first access, and keeps that answer even if
     * initInMainProcess later assigns a different serverEnv.
     */
    private val boeCheck by lazy {
        serverEnv == ServerEnv.IS_BOE
    }

    private val ppeCheck by lazy {
        serverEnv == ServerEnv.IS_PPE
    }

    private val onlineCheck by lazy {
        serverEnv == ServerEnv.IS_ONLINE
    }

    /**
     * Volatile so that the value written in initInMainProcess is seen by other threads; until that
     * call it reads as online.
     */
    @Volatile
    private var serverEnv: ServerEnv = ServerEnv.IS_ONLINE

    fun getUrlGenerator(): StringMapper? {
        return urlGenerator
    }

    fun getServerEnv(): ServerEnv {
        return serverEnv
    }

    fun isDebug(): Boolean {
        return debug
    }


    fun initInMainProcess(application: Application, isDebug: Boolean, serverEnv: ServerEnv, urlGenerator: StringMapper?) {
        this.serverEnv = serverEnv
        this.debug = isDebug
        this.urlGenerator = urlGenerator
        // debug is assigned before this check, so a null mapper throws only in debug mode;
        // otherwise the call continues with a null mapper.
        if (this.urlGenerator == null) {
            DebugThrower.throwIfDebug("MiniGameApplicationInit.initInMainProcess UrlGenerator CAN NOT be null")
        }
        initOkHttpClient()
        // Callers must not assume native libraries or MiniAppManager are ready when this method
        // returns, because this work runs 500 ms later on a computation thread.
        Schedulers.computation().scheduleDirect(Runnable {
            DelayScheduler.runSafely {

                SoLoader.init(application.baseContext, false)
                Library.setLoader(object : Library.Loader {
                    // Tries SoLoader first and falls back to System.loadLibrary. The fallback's
                    // error is kept only if both fail, and it is rethrown after runSafely returns
                    // so the failure reaches whoever asked for the library. A null name is
                    // ignored.
                    override fun load(libname: String?) {
                        if (libname != null) {
                            var loadError: Throwable? = null
                            DelayScheduler.runSafely {
                                try {
                                    SoLoader.loadLibrary(libname);
                                    LogDelegator.d("MiniGameBase", "loadLibrary, the library name: $libname")
                                } catch (e: Throwable) {
                                    try {
                                        System.loadLibrary(libname);
                                    } catch (t: Throwable) {
                                        loadError = t
                                    }
                                }
                            }
                            loadError?.let { throw it }
                        }
                    }

                    override fun getSoPluginDir(): String? {
                        return null
                    }

                })
                // 初始化 MiniAppManager
                GameEnvManager.switchGameEnv(MiniGameSettings.getUseEduGamePlatform(), MiniGameSettings.getUseOnline())

                MiniAppManager.init(application, object : IAppbrandInitializer {

                    override fun isDebug(): Boolean {
                        return isDebug
                    }

                    override fun init(application: Application?,
                                      processName: String?,
                                      beInMainProcess: Boolean) {
                        LogDelegator.d("MiniGameBase", "init min game, isMainProcess $beInMainProcess")
                    }
                })
                //注册bridge
                val bridges = mutableSetOf<Class<*>>()
                // The set passed here is empty, so this call supplies no bridge classes.
                BridgeManager.registerBridges(bridges)
            }
        }, 500, TimeUnit.MILLISECONDS)

    }

    /**
     * Interceptors run in the order they were added. CacheResourceInterceptor sees each request
     * first and each response last, and RetryInterceptor, built with 3, sits closest to the
     * network. Each timeout is 60 seconds, and only HTTP/1.1 is offered.
     */
    private fun initOkHttpClient() {
        DelayScheduler.runSafely {
            NetBus.okHttpClient = OkHttpClient.Builder()
                    .dispatcher(NetBus.getOKHttpDispatcher())
                    .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                    .readTimeout(60000L, TimeUnit.MILLISECONDS)
                    .addInterceptor(CacheResourceInterceptor())
                    .addInterceptor(EncodeResponseInterceptor())
                    .addInterceptor(RetryInterceptor(3))
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .retryOnConnectionFailure(true)
                    .build()
        }
    }

}
