/*
 * Caches the voice score configuration fetched from EfApi in a single volatile field.
 * requestVoiceScoreConfig starts the request on the IO scheduler. The success consumer stores the
 * response's data and logs it, while the error consumer only logs, leaving any earlier value in
 * place. Readers call getVoiceScoreConfig and get null until a response or setVoiceScoreConfig has
 * stored a value.
 */
package com.dallaren.android.ef.question

import android.annotation.SuppressLint
import com.bytedance.ef.ef_api_class_v1_voice_score_config.proto.Pb_EfApiClassV1VoiceScoreConfig
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object VoiceScoreConfigManager {

    /**
     * Volatile because the request's callback may write it on a background thread while other
     * threads read it.
     */
    @Volatile
    private var voiceScoreConfig: Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfigData? = null

    fun setVoiceScoreConfig(config: Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfigData?) {
        this.voiceScoreConfig = config
    }

    fun getVoiceScoreConfig(): Pb_EfApiClassV1VoiceScoreConfig.VoiceScoreConfigData? {
        return voiceScoreConfig
    }

    /**
     * Each call starts a new request and nothing tracks one in flight. Concurrent calls each
     * overwrite the field when they succeed, and the last to finish wins.
     */
    @SuppressLint("CheckResult")
    fun requestVoiceScoreConfig() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6321).isSupported) {
            return
        }
        EfApi.getVoiceScoreConfig(Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigRequest())
            .subscribeOn(Schedulers.io())
            .subscribe(VoiceScoreConfigSuccessConsumer, VoiceScoreConfigErrorConsumer)
    }

    object VoiceScoreConfigSuccessConsumer : Consumer<Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigResponse> {

        override fun accept(voiceScoreConfigResponse: Pb_EfApiClassV1VoiceScoreConfig.ClassV1VoiceScoreConfigResponse) {
            if (PatchProxy.proxy(arrayOf(voiceScoreConfigResponse), this, changeQuickRedirect, false, 6322).isSupported) {
                return
            }
            // The response's data replaces the cache as received, with no merge with the previous
            // value.
            setVoiceScoreConfig(voiceScoreConfigResponse.data)
            LogDelegator.d("ScoreConfig", "geg voiceScoreConfig success ${getVoiceScoreConfig()}")
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    object VoiceScoreConfigErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 6323).isSupported) {
                return
            }
            // Failures are only logged, so the cached config keeps its previous value.
            LogDelegator.e("ScoreConfig", throwable, "get ScoreConfig error ")
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
