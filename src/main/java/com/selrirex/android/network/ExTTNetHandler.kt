/*
 * Builds one lazily created network handler whose constructor sets up the TTNet stack and the Rpc
 * layer in a fixed order. It then serves GET and POST calls by turning header maps into Header
 * lists and passing them to NetworkRequestHelper. Construction installs a shared TTNetDepend,
 * syncs the ttnet_boe.flag file, wires the Cronet adapters, starts TTNet and takes either the x86
 * path or the kernel path. It then configures Rpc with the base URL, a serializer and one
 * GlobalRpcInterceptor. All access goes through the companion's synchronized lazy instance, so
 * this setup runs at most once per successful construction.
 */
package com.selrirex.android.network

import com.bytedance.retrofit2.b.Header
import com.bytedance.retrofit2.Response
import com.bytedance.rpc.log.LogLevel
import com.bytedance.rpc.Rpc
import com.bytedance.rpc.serialize.JsonSerializeFactory
import com.bytedance.rpc.serialize.json.TypeAdapterInstaller
import com.bytedance.rpc.transport.ReplyListener
import com.bytedance.ttnet.TTNetInit
import com.bytedance.ttnet.config.AppConfig
import com.bytedance.ttnet.utils.RetrofitUtils
import com.selrirex.android.network.interceptor.RpcLoggingInterceptor
import com.selrirex.android.network.api.IRpcBizInit
import com.selrirex.android.network.api.ITTNetHandler
import com.selrirex.android.network.ttnet.AppNetConst
import com.selrirex.android.network.ttnet.CommonParamsProvider
import com.selrirex.android.network.ttnet.CronetDependAdapter
import com.selrirex.android.network.ttnet.GlobalRpcInterceptor
import com.selrirex.android.network.ttnet.TTNetDepend
import com.selrirex.android.network.ttnet.TTNetHttpListener
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.device.RomUtil
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import java.io.File
import java.io.IOException
import java.util.LinkedList

class ExTTNetHandler private constructor(): ITTNetHandler {

    /**
     * One TTNetDepend object is given to TTNetInit, the Cronet adapter and the HTTP listener, so
     * all three share it. The flag file is created before tryInitTTNet runs, but its deletion is
     * handed to DelayScheduler.
     */
    init {
        LogDelegator.i(TAG, "init start")
        val ttNetDepend = TTNetDepend()
        TTNetInit.setTTNetDepend(ttNetDepend)
        initTTnetBoe()
        CronetDependAdapter(ttNetDepend).initCronetAdapters()
        TTNetInit.tryInitTTNet(
            AppConfigDelegate.context,
            AppConfigDelegate.application,
            CommonParamsProvider(),
            TTNetHttpListener(ttNetDepend),
            null,
            true
        )
        // On x86 devices cn(true) is set on AppConfig instead of forcing the Cronet kernel. Every
        // other device forces the kernel.
        if (RomUtil.isX86) {
            AppConfig.getInstance(AppConfigDelegate.application).cn(true)
        } else {
            TTNetInit.forceInitCronetKernel()
        }
        RetrofitUtils.d(com.ss.android.account.token.TokenInterceptor())
        com.bytedance.rpc.Rpc.setLogLevel(LogLevel.VERBOSE)
        val inst = GlobalRpcInterceptor()
        // The same inst is registered below as an Rpc interceptor, a reply listener and a TTNet
        // transport interceptor. Each cast throws ClassCastException if GlobalRpcInterceptor lacks
        // that type.
        com.bytedance.rpc.Rpc.init(
            AppConfigDelegate.application,
            com.bytedance.rpc.Rpc.configBuilder()
                .baseUrl(AppNetConst.baseUrl)
                .build())

        //当前使用到的rpc业务注册初始化
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IRpcBizInit::class)?.init()
        //设置全局gson, 设置集合类型的安全反序列化Adapter
        com.bytedance.rpc.Rpc.setSerializeFactory(JsonSerializeFactory.a()
            .a(SafeCollectionInstaller)
            .Ws())
        //添加全局拦截器
        com.bytedance.rpc.Rpc.addInterceptor(inst as com.bytedance.rpc.a.RpcInterceptor)
        // RpcLoggingInterceptor is added after the global interceptor, and only in admin mode.
        if(AppConfigDelegate.isAdminMode){
            //admin模式才打印Rpc日志信息
            Rpc.addInterceptor(RpcLoggingInterceptor())
        }
        com.bytedance.rpc.Rpc.addReplyListener(inst as ReplyListener)
        com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor(inst)
        LogDelegator.i(TAG, "init over")
    }

    /**
     * A null reqHeader yields an empty header list. queryMap goes to getRequest untouched.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun get(
        url: String,
        isAsync: Boolean,
        operationType: Int,
        reqHeader: Map<String, String?>?,
        queryMap: Map<String, String?>?
    ): Response<String> {
        val headerList: LinkedList<Header> = LinkedList()
        reqHeader?.run {
            proceedRequestHeader(headerList, reqHeader)
        }
        return NetworkRequestHelper.getRequest(
            operationType,
            url,
            headerList,
            isAsync,
            queryMap
        )

    }

    /**
     * headerList is filled from the entries of body, and reqHeader is passed to postRequest as its
     * own argument.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun post(
        url: String,
        isAsync: Boolean,
        reqHeader: Map<String, String?>,
        operationType: Int,
        body: Map<String, String>
    ): Response<String> {
        val headerList: LinkedList<Header> = LinkedList()
        body?.run {
            proceedRequestHeader(headerList, body)
        }
        return NetworkRequestHelper.postRequest(
            operationType,
            url,
            headerList,
            reqHeader,
            isAsync
        )
    }

    /**
     * The byte body goes to postBody unchanged, with headers built from reqHeader and null for the
     * last two arguments.
     */
    @JvmOverloads
    @Throws(IOException::class)
    override fun post(url: String, reqHeader: Map<String, String?>, operationType: Int,body: ByteArray): Response<String> {
        val headerList: LinkedList<Header> = LinkedList()
        reqHeader?.run {
            proceedRequestHeader(headerList,reqHeader)
        }
         return NetworkRequestHelper.postBody(
            operationType,
             url,
            body,
            headerList,
            null,
             null
        )

    }

    /**
     * Adds one Header per key, looking each value up again, so null values are kept rather than
     * skipped. The order follows the map's iteration: a LinkedHashMap of {"a":"1","b":null} gives
     * [Header(a,1), Header(b,null)].
     */
    private fun proceedRequestHeader(
        headerList: LinkedList<Header>,
        requestHeaders: Map<String, String?>
    ) {
        for (key in requestHeaders.keys) {
            headerList.add(Header(key, requestHeaders[key]))
        }
    }

    /**
     * Keeps ttnet_boe.flag in the files directory in step with AppNetConst.isUsingBoe. When the
     * flag is on, a missing file is created at once. When it is off, an existing file is wrapped
     * in BoeFlagDeleter and passed to DelayScheduler.runCatching. An empty path returns early, and
     * an IOException from createNewFile propagates out of the constructor.
     */
    private fun initTTnetBoe() {
        val filesDirStr = AppConfigDelegate.context.filesDir.absolutePath
        if (filesDirStr.isNullOrEmpty()) return
        if (AppNetConst.isUsingBoe) { //boe已经开启
            val boeFile = File("$filesDirStr/ttnet_boe.flag")
            if (!boeFile.exists()) {
                boeFile.createNewFile()
            }
        } else { //boe未开启
            val boeFile = File("$filesDirStr/ttnet_boe.flag")
            if (boeFile.exists()) {
                DelayScheduler.runCatching(BoeFlagDeleter(boeFile))
            }
        }
    }

    /**
     * Each read calls Rpc.create again. Rpc.init has already run, because an instance only exists
     * after the init block finishes.
     */
    val api: com.bytedance.ey.a.a.EyApi
        get() = Rpc.create(com.bytedance.ey.a.a.EyApi::class.java)


    companion object {
        private const val TAG = "ExTTNetHandler"

        // SYNCHRONIZED makes concurrent first callers wait for a single construction. If the
        // constructor throws, nothing is cached and the next access retries.
        val instance: ExTTNetHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExTTNetHandler()
        }

        @JvmStatic
        fun  getInst(): ExTTNetHandler {
            return instance
        }
    }

    /**
     * Adds SafeCollectionTypeAdapterFactory, built on the ConstructorConstructor it is given, to
     * the factory list. The constructor plugs this in through setSerializeFactory.
     */
    object SafeCollectionInstaller : TypeAdapterInstaller {
        override fun install(
            constructorConstructor: ConstructorConstructor,
            factories: MutableList<TypeAdapterFactory>
        ) {
            factories.add(SafeCollectionTypeAdapterFactory(constructorConstructor))
        }
    }

    /**
     * File.delete returns false instead of throwing when the file is already gone, and that result
     * is ignored here.
     */
    class BoeFlagDeleter(private val boeFile: File) : Runnable {
        override fun run() {
            boeFile.delete()
        }
    }
}
