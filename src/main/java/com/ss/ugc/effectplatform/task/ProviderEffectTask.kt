/*
 * Downloads one provider effect with retries and reports the result to the callback registered
 * under taskId in the bridge manager. execute serializes the effect and fills in a default path if
 * none is set. It then calls downloadEffect until it returns the effect, the task is cancelled or
 * retryCount attempts have run. downloadEffect streams the response body into the file at that
 * path and forwards progress. Success and error callbacks are posted and then unregister the
 * callback, so it receives at most one result.
 */
package com.ss.ugc.effectplatform.task

import belvanex.foundation.io.file.FileUtils2
import belvanex.foundation.utils.Hashing
import com.ss.ugc.effectplatform.EffectConfig
import com.ss.ugc.effectplatform.bridge.network.HTTPMethod
import com.ss.ugc.effectplatform.bridge.network.HttpRequest2
import com.ss.ugc.effectplatform.callback.EffectProgressListener
import com.ss.ugc.effectplatform.download.DownloadSource
import com.ss.ugc.effectplatform.model.EffectException
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.util.DownloadManager2
import com.ss.ugc.effectplatform.util.EffectJsonUtils
import com.ss.ugc.effectplatform.util.TextUtils2
import java.io.IOException

class ProviderEffectTask(
    private val taskId: String,
    private val effect: ProviderEffect,
    private val effectConfig: EffectConfig
) : EffectTask(null, null) {

    override fun onCancel() {
        postCallback {
            effectConfig.bridgeManager.removeCallback(taskId)
        }
    }

    override fun execute() {
        val retryCount = effectConfig.retryCount

        // If the effect cannot be serialized, no attempt runs and no callback is made.
        val effectJson = EffectJsonUtils.toJson(effect)
        if (effectJson == null) {
            return
        }

        var i = 0
        var effectJsonStr: String? = null

        while (true) {
            // A retryCount of zero or less runs no attempt, and cancellation between attempts ends
            // the task without a callback.
            if (i >= retryCount || isCanceled()) return
            var isSuccess = false
            var exception: Exception? = null
            try {
                // A failure while building the default path becomes this attempt's exception and
                // skips the download.
                if (TextUtils2.isEmpty(effect.path)) {
                    effect.path = effectConfig.urlPrefix + FileUtils2.fileSystem.getSeparator() + effect.id + ".gif"
                }
            } catch (e: Exception) {
                exception = e
            }
            if (exception == null) {
                try {
                    effectJsonStr = effectJson
                    val downloadEffect = downloadEffect(effectJsonStr, effect.path)
                    if (downloadEffect != null) {
                        isSuccess = true
                        notifySuccess(downloadEffect)
                    }
                } catch (e: Exception) {
                    exception = e
                }
            }
            if (isSuccess)
            {
                return
            }

            // 只有最后一次重试抛出异常时才回调失败
            if (exception != null && i == retryCount - 1) {
                val effectException = EffectException(exception)
                // The hash is null only when no attempt has yet reached the download step.
                effectException.setExtra(
                    effectJsonStr, "", if (effectJsonStr != null) Hashing.md5(
                        effectJsonStr
                    ) else null
                )
                notifyError(effectException)
                return
            }
            i++
        }
    }

    private fun notifySuccess(effect: ProviderEffect) {
        postCallback {
            val callback = effectConfig.bridgeManager.getCallback(taskId)
            callback?.onSuccess(effect)
            effectConfig.bridgeManager.removeCallback(taskId)
        }
    }

    private fun notifyError(exception: EffectException) {
        postCallback {
            val callback = effectConfig.bridgeManager.getCallback(taskId)
            callback?.onError(this.effect, exception)
            effectConfig.bridgeManager.removeCallback(taskId)
        }
    }

    /**
     * Progress keeps the callback registered and reaches only a callback that is an
     * EffectProgressListener.
     */
    private fun notifyProgress(progress: Int, max: Long) {
        postCallback {
            val callback = effectConfig.bridgeManager.getCallback(taskId)
            if (callback is EffectProgressListener) {
                callback.onProgress(this.effect, progress, max)
            }
        }
    }

    /**
     * 同步下载特效
     *
     * @param path 下载路径
     * @return 下载成功时返回特效，否则返回 null
     */
    @Throws(IOException::class)
    private fun downloadEffect(effectJson: String, path: String?): ProviderEffect? {
        if (path == null) return null

        val request = HttpRequest2(effectJson, HTTPMethod.GET)
        val response = effectConfig.networkClient.get()?.send(request)

        if (response != null) {
            val provider = DownloadSource(response.bodyStream)
            // A null network client, a null response or a missing file entry returns null rather
            // than throwing.
            val file = FileUtils2.fileSystem.getFileEntry(path) ?: return null
            DownloadManager2.download(provider, file, response.contentLength) { progress, total ->
                notifyProgress(progress, total)
            }
            // Returns the task's own effect once DownloadManager2.download has returned.
            return effect
        }
        return null
    }
}
