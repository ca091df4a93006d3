/*
 * Supplies the hotfix framework with app identity, process and device details taken from
 * AppConfigDelegate and the platform, and performs its network posts. executePost sends the given
 * bytes with OkHttp to the url extended by a query of device and build parameters, then returns
 * the response text. Apart from the tag used for debug logging, no state is kept between calls.
 */
package com.dallaren.android.hotfix

import android.app.Application
import android.os.Build
import android.text.TextUtils

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils
import com.bytedance.frankie.FrankieDepend
import com.bytedance.frankie.FrankieUtils
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.ss.android.common.applog.TeaAgent

import java.io.IOException

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class HotfixRequestSender: FrankieDepend {
    /**
     * canonicalName can be null, hence the null check before logging.
     */
    private val TAG = this.javaClass.canonicalName

    /**
     * Returns the numeric update version code as decimal text.
     */
    override fun getUpdateVersionCode(): String {
        val updateVersionCode = AppConfigDelegate.getUpdateVersionCode()
        return updateVersionCode.toString()
    }

    override fun isMainProcess(): Boolean {
        return ProcessUtils.isMainProcess(getApplication())
    }

    override fun getApplication(): Application {
        return AppConfigDelegate.getApplication()
    }

    override fun getDeviceId(): String {
        return FrankieUtils.getDeviceId(getApplication())
    }

    // Posts only once a server device id is known; otherwise returns null.
    @Throws(IOException::class)
    override fun executePost(maxLength: Int, url: String, content: ByteArray, compressType: NetworkUtils.CompressType, contentType: String): String? {
        // An empty or null server id skips the request entirely, so the method returns null
        // without any network access.
        val deviceId = TeaAgent.getServerDeviceId()
        var response: String? = null
        if (!TextUtils.isEmpty(deviceId)) {
            val newUrl = url + "?device_id=" + deviceId +
                    "&channel=" + AppConfigDelegate.getChannel() +
                    "&aid=" + AppConfigDelegate.getAid() +
                    "&version_code=" + AppConfigDelegate.getVersionCode() +
                    "&device_platform=android" +
                    "&os_api=" + Build.VERSION.SDK_INT.toString() +
                    "&os_version=" + Build.VERSION.RELEASE +
                    "&update_version_code=" +
                    AppConfigDelegate.getUpdateVersionCode()
            val partPatch: Request = Request.Builder().url(newUrl).addHeader("Content-Type", contentType)
                .post(RequestBody.create(MediaType.parse(contentType), content)).build()
            // execute() blocks the calling thread until the response arrives. An IOException from
            // the call or from reading the body propagates to the caller.
            val body = OkHttpClient.Builder().build().newCall(partPatch).execute().body()
            // A missing body leaves the result null.
            if (body != null) {
                response = body.string()
            }
            val tag = TAG
            if (tag != null) {
                LogDelegator.d(tag, "deviceId:" + deviceId + ", newUrl:" + newUrl + ", response:" + response)
            }
        }
        return response
    }
}
