/*
 * Keeps the user's point balance in one place and publishes it to observers through a single
 * LiveData. A refresh asks EfApi for the quantity on the IO scheduler, and the success consumer
 * passes the number to updatePointBalance. That method drops negative or unchanged values and
 * delivers the rest on the main thread. The refreshing flag is set before the request and cleared
 * by whichever consumer runs, so overlapping refresh calls collapse into one request. An empty
 * response or a stream error is reported as a tracking event carrying an error code and tips.
 */
package com.dallaren.android.ef.motivate

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ef.ef_api_user_v1_get_guaguaguo_quantity.proto.Pb_EfApiUserV1GetGuaguaguoQuantity
import com.selrirex.android.monitor.api.PrekTrackDelegate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

internal object MotivateManager {

    // Set while a refresh request is in flight so that only one runs at a time.
    private val refreshing = AtomicBoolean(false)

    /**
     * Created on first access and seeded with whatever pointBalance holds at that moment, so a
     * balance stored earlier is already visible to the first observer.
     */
    private val pointsLiveDataLazy: Lazy<MutableLiveData<Int>> = lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6281)
        if (result.isSupported) {
            result.result as MutableLiveData<Int>
        } else MutableLiveData(pointBalance)
    }

    /**
     * Volatile so that the block posted to the main thread, and any other reader, see the latest
     * balance written under the lock.
     */
    @Volatile
    private var pointBalance = 0

    private fun getPointsLiveData(): MutableLiveData<Int> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6274)
        if (result.isSupported) {
            return result.result as MutableLiveData<Int>
        }
        return pointsLiveDataLazy.value
    }

    /**
     * Hands out the mutable instance typed as read-only LiveData; within this object only
     * updatePointBalance writes to it.
     */
    fun getAccountPoints(): LiveData<Int> {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6275)
        if (result.isSupported) {
            return result.result as LiveData<Int>
        }
        return getPointsLiveData()
    }

    fun updatePointBalance(pointBalance: Int) {
        if (PatchProxy.proxy(arrayOf(pointBalance), this, changeQuickRedirect, false, 6276).isSupported) {
            return
        }
        // The compare and the write happen under the object lock, so two threads cannot both pass
        // the check for the same value. With 5 stored, updatePointBalance(5) and
        // updatePointBalance(-2) both return without effect, while updatePointBalance(8) stores 8
        // and notifies.
        synchronized(this) {
            if (this.pointBalance == pointBalance || pointBalance < 0) return
            this.pointBalance = pointBalance
        }
        // LiveData.setValue must run on the main thread, so callers on other threads post instead.
        // The posted block reads the field when it runs, so it delivers the newest balance even if
        // another update landed in between.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            getPointsLiveData().value = pointBalance
        } else {
            Handler(Looper.getMainLooper()).post { getPointsLiveData().value = this.pointBalance }
        }
    }

    @SuppressLint("CheckResult")
    fun refreshAccountPoints() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6277).isSupported) {
            return
        }
        // compareAndSet lets only one caller start a request. Calls made while the flag is true
        // return without doing anything until a consumer clears it.
        if (refreshing.compareAndSet(false, true)) {
            EfApi.getGuaguaguoQuantity(Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityRequest())
                    .subscribeOn(Schedulers.io())
                    .subscribe(RefreshSuccessConsumer, RefreshErrorConsumer)
        }
    }

    private fun reportGetFailed(errorCode: String?, errorTips: String?) {
        if (PatchProxy.proxy(arrayOf(errorCode, errorTips), this, changeQuickRedirect, false, 6278).isSupported) {
            return
        }
        PrekTrackDelegate.onEventV3(
                "dev_account_gua_gua_guo_get_failed",
                buildErrorJson(errorCode, errorTips)
        )
    }

    /**
     * A null code becomes an empty string and null tips become "failed", so the event always
     * carries both keys.
     */
    private fun buildErrorJson(errorCode: String?, errorTips: String?): JSONObject {
        val result = PatchProxy.proxy(arrayOf(errorCode, errorTips), this, changeQuickRedirect, false, 6279)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        return JSONObject().apply {
            put("err_no", errorCode.orEmpty())
            put("err_tips", errorTips ?: "failed")
        }
    }

    object RefreshSuccessConsumer : Consumer<Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityResponse> {

        /**
         * Only subscribeOn is applied, so this may run off the main thread; updatePointBalance
         * handles moving the value to the main thread.
         */
        override fun accept(response: Pb_EfApiUserV1GetGuaguaguoQuantity.UserV1GetGuaguaguoQuantityResponse?) {
            if (PatchProxy.proxy(arrayOf(response), this, changeQuickRedirect, false, 6282).isSupported) {
                return
            }
            // Cleared first, so a new refresh can start even if the update below throws.
            refreshing.set(false)
            if (response?.data != null) {
                LogDelegator.d("MotivateManager", "refreshAccountPoints success: ${response.data.quantity}")
                updatePointBalance(response.data.quantity.toInt())
            } else {
                LogDelegator.w("MotivateManager", "refreshAccountPoints failed: null data")
                // A null response yields err_no "0" and null tips, which buildErrorJson turns into
                // "failed".
                reportGetFailed((response?.errNo ?: 0).toString(), response?.errTips)
            }
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    object RefreshErrorConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 6283).isSupported) {
                return
            }
            // Errors from the request stream are reported with the fixed code -1 and the
            // throwable's message as tips.
            refreshing.set(false)
            LogDelegator.e("MotivateManager", "refreshAccountPoints failed: ${throwable.message}")
            reportGetFailed((-1).toString(), throwable.message)
        }

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
