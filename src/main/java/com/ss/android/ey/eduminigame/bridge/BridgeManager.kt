/*
 * Routes game messages to annotated bridge methods found by reflection. Bridge classes are
 * collected in syncBridgeClassSet and scanned into the module-to-method table in bridgeMethods.
 * invokeBridge splits the event name into module and method and finds the Method, trying a
 * reflective class load on a miss. It then builds a fresh instance of the declaring class and
 * invokes the method with a BridgeInvokerContext. That context's callback reshapes the result
 * before handing it to the channel callback. registerBridges should run first, since it scans the
 * built-in bridges.
 */
package com.ss.android.ey.eduminigame.bridge

import android.content.Context
import android.content.ContextWrapper
import com.helium.game.IGameMessageChannel
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.ss.android.eduminigame.GameView
import com.ss.android.ey.eduminigame.annotion.BridgeNaming
import com.ss.android.ey.eduminigame.annotion.GameBridge
import com.ss.android.ey.eduminigame.annotion.GameBridgeMethod
import com.ss.android.ey.eduminigame.bridge.base.BridgeCallback
import com.ss.android.ey.eduminigame.bridge.base.BridgeInvokerContext
import com.ss.android.ey.eduminigame.bridge.base.EventNameModel
import com.ss.android.ey.eduminigame.bridge.common.CommonFetchBridge
import com.ss.android.ey.eduminigame.bridge.common.CommonUIBridge
import com.ss.android.ey.eduminigame.bridge.common.ContinuityBridge
import com.ss.android.ey.eduminigame.bridge.common.ImageBridge
import com.ss.android.ey.eduminigame.bridge.common.LifecycleBridge
import com.ss.android.ey.eduminigame.bridge.common.LogBridge
import com.ss.android.ey.eduminigame.util.DebugThrower
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object BridgeManager {
    /**
     * Set on the first loadBridges call, so the class set is scanned only once; classes added
     * later must come through registerBridge to be scanned.
     */
    private val initialized = AtomicBoolean(false)


    /**
     * A weak reference does not keep the GameView from being collected.
     */
    private var gameViewRef: WeakReference<GameView>? = null

    // module -> (method -> Method)
    private val bridgeMethods: MutableMap<String, MutableMap<String, Method>> =
        Collections.synchronizedMap<String, MutableMap<String, Method>>(LinkedHashMap<String, MutableMap<String, Method>>())
    // 存储已注册的 Bridge 类
    private val syncBridgeClassSet: MutableSet<Class<*>> = Collections.synchronizedSet<Class<*>>(LinkedHashSet<Class<*>>())

    fun setGameView(gameView: WeakReference<GameView>) {
        gameViewRef = gameView
    }

    /**
     * Built-in bridges are always added before the given classes; a null collection just registers
     * the built-ins.
     */
    fun registerBridges(classes: Collection<Class<*>>?) {
        registerBuiltinBridges()
        if (classes != null) {
            syncBridgeClassSet.addAll(classes)
        }
        loadBridges()
    }


    private val NEXT_ID = AtomicInteger(100000)


    /**
     * Passes channel results to bridgeCallback, which is set after construction; while it is null,
     * results are only logged. The eventId is not passed on.
     */
    class ResultForwarder constructor() : IGameMessageChannel.IGameMessageCallback {
        var bridgeCallback: BridgeCallback? = null

        override fun onSuccess(eventId: Int, result: JSONObject) {
            DelayScheduler.runSafely {
                bridgeCallback?.onSuccess(result)
            }
            LogDelegator.d("MiniGameBase", "IGameMessageCallback.onSuccess ${result}")
        }

        override fun onError(eventId: Int, result: JSONObject?, error: Throwable) {
            DelayScheduler.runSafely {
                bridgeCallback?.onError(result, error)
            }
            LogDelegator.d("MiniGameBase", "IGameMessageCallback.onError ${result}")
        }

    }

    /**
     * The set ignores duplicates, so repeated calls add nothing new.
     */
    private fun registerBuiltinBridges() {
        syncBridgeClassSet.add(CommonFetchBridge::class.java)
        syncBridgeClassSet.add(ImageBridge::class.java)
        syncBridgeClassSet.add(ContinuityBridge::class.java)
        syncBridgeClassSet.add(CommonUIBridge::class.java)
        syncBridgeClassSet.add(LogBridge::class.java)
        syncBridgeClassSet.add(LifecycleBridge::class.java)
    }


    private fun loadBridges() {
        if (initialized.get()) return
        initialized.getAndSet(true)
        for (bridgeClass in syncBridgeClassSet) {
            scanBridgeMethods(bridgeClass)
        }
    }

    /**
     * Scans at once, whatever the initialized flag says; a class reusing a module's method name
     * overwrites the earlier entry.
     */
    @Synchronized
    fun registerBridge(bridgeClass: Class<*>) {
        syncBridgeClassSet.add(bridgeClass)
        scanBridgeMethods(bridgeClass)
    }


    /**
     * para must hold a string "eventName" and an object "data", or the getString and getJSONObject
     * calls throw.
     */
    fun invokeBridge(
        wrapper: ContextWrapper,
        eventId: Int, para: JSONObject, callback: IGameMessageChannel.IGameMessageCallback
    ) {
        DelayScheduler.runSafely {
            val eventArgs: BridgeInvokerContext = BridgeInvokerContext(wrapper, eventId,
                para.getString("eventName"),
                para.getJSONObject("data"),
                object : BridgeCallback {
                    // A result without "data" is copied key by key and also nested whole, so
                    // {"ok":1} becomes {"ok":1,"data":{"ok":1}}; a result that already has "data"
                    // is passed on unchanged.
                    override fun onSuccess(result: JSONObject) {
                        var resultObject = JSONObject()
                        if (result != null) {
                            try {
                                if (!result.has("data")) {
                                    for (key in result.keys()) {
                                        resultObject.put(key, result.get(key))
                                    }
                                    resultObject.put("data", result)
                                } else {
                                    resultObject = result
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                resultObject = result
                            }
                        }
                        callback.onSuccess(eventId, resultObject)
                    }

                    override fun onError(result: JSONObject?, e: Throwable?) {
                        callback.onError(eventId, result, e)
                    }

                },)
            val method = findMethod(eventArgs)
            if(null == method) {
                // An unknown event is reported only when the request data carries "e_sdk_flag";
                // otherwise it is dropped silently.
                if(eventArgs.data?.has("e_sdk_flag") == true) {
                    callback.onError(eventId, JSONObject(), Throwable("${para.optString("eventName")} bridge listener not found"))
                }
                return@runSafely
            }

            val declaredConstructors = method.declaringClass.declaredConstructors
            // The first declared constructor decides the choice: if it takes parameters, a public
            // (Context) constructor is required, otherwise a public no-arg one; getConstructor
            // throws when that is missing.
            val constructor = if(declaredConstructors[0].parameterTypes.size != 0) method.declaringClass.getConstructor(Context::class.java)
                 else method.declaringClass.getConstructor()
            // A new instance is made for every call, so instance fields do not persist between
            // events.
            val instance = if(constructor.parameterTypes.size != 0) constructor.newInstance(wrapper) else  constructor.newInstance()
            // Only the invocation is guarded; constructor failures are not routed to
            // callback.onError.
            try {
                method.invoke(instance, eventArgs)
            }catch (e:Throwable) {
                e.printStackTrace()
                callback.onError(eventId, eventArgs.data, e)
            }
        }
    }


    /**
     * Looks in the scanned table, and on a miss loads the named class and looks again.
     */
    private fun findMethod(invoker: BridgeInvokerContext): Method? {
        val eventNameModel: EventNameModel = parseEventName(invoker.eventName)
        //1. find sync bridge
        var methodAction = bridgeMethods[eventNameModel.moduleName]?.get(eventNameModel.methodName)
        if (methodAction != null) {
            return methodAction
        }

        //2. 反射生成 Bridge 以及其中 对应的 Action
        preloadBridge(eventNameModel)

        methodAction = bridgeMethods[eventNameModel.moduleName]?.get(eventNameModel.methodName)
        return methodAction
    }

    /**
     * 反射加载 Bridge
     */
    private fun preloadBridge(eventNameModel: EventNameModel) {
        // For "CommonFetch.fetch" this loads
        // "com.dallaren.ey.minigame.anno.Bridge_CommonFetch_fetch"; the instance is discarded, so
        // only side effects of constructing it can add entries.
        DelayScheduler.runSafely { Class.forName(BridgeNaming.getPackageName() + "." + BridgeNaming.bridgeName(eventNameModel.moduleName, eventNameModel.methodName)).newInstance() }
    }

    /**
     * "CommonFetch.fetch" gives ("CommonFetch", "fetch"), "a.b.c" drops "c", "foo." gives ("foo",
     * ""), and a name without a dot gets module "". A null name fails at the !! after the debug
     * check.
     */
    private fun parseEventName(eventName: String?): EventNameModel {
        if (eventName.isNullOrEmpty()) {
            DebugThrower.throwIfDebug("BridgeManager, eventName is Null")
        }
        if (eventName!!.indexOf(".") > -1) {
            val split = eventName.split(".")
            if (split.size > 1) {
                return  EventNameModel(split[0], split[1])
            }
        }
        return EventNameModel("", eventName)
    }

    private fun scanBridgeMethods(bridgeClass: Class<*>) {
        val annotation = bridgeClass.getAnnotation(GameBridge::class.java)
        if (annotation != null) {
            // The table is created once per module, so several classes with the same module share
            // it.
            if (bridgeMethods[annotation.module] == null) {
                bridgeMethods[annotation.module] = LinkedHashMap<String, Method>()
            }

            bridgeClass.declaredMethods.forEach {
                    method ->
                if(Modifier.isPublic(method.modifiers)) {
                    val methodAnno = method.getAnnotation(GameBridgeMethod::class.java)
                    if(methodAnno != null) {
                        bridgeMethods[annotation.module]?.set(methodAnno.method, method)
                    }
                }
            }
        }
    }
}
