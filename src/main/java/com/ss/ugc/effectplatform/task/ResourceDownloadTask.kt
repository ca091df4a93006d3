/*
 * Downloads a resource into filePath and reports the outcome to the callback registered under
 * taskId. It tries each prefix of the URL info in order until one yields a response. The fields
 * are lateinit, so all four must be assigned before execute runs. Success reports 1f and error
 * reports 0f, and both unregister the callback afterward.
 */
package com.ss.ugc.effectplatform.task

import belvanex.foundation.io.file.FileUtils2
import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod
import com.ss.ugc.effectplatform.bridge.network.HttpRequest2
import com.ss.ugc.effectplatform.download.DownloadSource
import com.ss.ugc.effectplatform.model.EffectException
import com.ss.ugc.effectplatform.model.UrlInfo
import com.ss.ugc.effectplatform.util.DownloadManager2
import com.ss.ugc.effectplatform.util.formatPrefix

class ResourceDownloadTask protected constructor() : EffectTask(null, null) {

    private lateinit var urlInfo: UrlInfo
    private lateinit var filePath: String
    private lateinit var effectConfig: EffectConfig
    private lateinit var taskId: String

    override fun execute() {
        val uri = this.urlInfo.uri
        if (uri == null) {
            val exception = EffectException(10015)
            notifyError(exception)
            return
        }
        var urlException: Exception? = null
        // Prefixes are tried in order; an exception moves on to the next one, and only the last
        // exception is kept.
        for (prefix in this.urlInfo.url_prefix) {
            // Cancellation returns with no callback.
            if (isCanceled()) {
                return;
            }
            val url = if (prefix.isBlank()) uri else formatPrefix(prefix) + uri
            try {
                val request = HttpRequest2(url, HTTPMethod.GET)
                val response = effectConfig.networkClient.get()?.send(request)
                if (response != null) {
                    // Any existing file is removed and recreated, so the saved body replaces the
                    // old content.
                    if (FileUtils2.fileSystem.exists(filePath)) {
                        FileUtils2.fileSystem.remove(filePath)
                    }
                    FileUtils2.fileSystem.createFile(filePath)
                    val provider = DownloadSource(response.bodyStream)
                    DownloadManager2.save(filePath, provider)
                    onSuccess()
                    return
                }
            } catch (e: Exception) {
                urlException = e
            }
        }
        // The last caught exception is reported. If none was thrown, as with an empty prefix list
        // or only null responses, code 10002 is sent.
        if (urlException != null) {
            notifyError(EffectException(urlException))
            return
        }
        val exception = EffectException(10002)
        notifyError(exception)
    }

    override fun onCancel() {

    }

    private fun onSuccess() {
        postCallback {
            val callback = effectConfig.bridgeManager.getCallback(taskId)
            callback?.onSuccess(1f)
            effectConfig.bridgeManager.removeCallback(taskId)
        }
    }

    private fun notifyError(exception: EffectException) {
        postCallback {
            val callback = effectConfig.bridgeManager.getCallback(taskId)
            callback?.onError(0f, exception)
            effectConfig.bridgeManager.removeCallback(taskId)
        }
    }

    companion object
}
