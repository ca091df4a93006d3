/*
 * Wraps the account SDK behind IAccountManager. Queries such as isLogin, getUserId, getSessionKey
 * and getMobile all read one AccountState, which is created lazily on first use and reused
 * afterwards. startPollingAndMonitor refreshes that state and registers AccountEventListener. That
 * listener turns each account event into a call on either the refresh listeners or the logout
 * listeners kept in two lists here. Every method first calls PatchProxy.proxy with
 * changeQuickRedirect; when the returned info reports isSupported, its result is returned and the
 * body is skipped. Each listener list is guarded by synchronizing on the list object itself.
 */
package com.dallaren.android.account

import android.os.Message

import com.bytedance.sdk.account.a.AccountEvent
import com.bytedance.sdk.account.a.OnAccountEventListener
import com.bytedance.sdk.account.a.AccountState
import com.bytedance.sdk.account.c.AccountSdk
import com.selrirex.android.account.api.IAccountManager
import com.selrirex.android.account.api.listener.AccountListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.ss.android.edu.wsbusiness.WsBusinessManager

object AccountManagerImpl : IAccountManager {
    /**
     * Read at the start of every method of this object and handed to PatchProxy.proxy; the nested
     * AccountEventListener has its own field of the same name.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val TAG = "AccountManagerImpl"

    /**
     * The default lazy mode locks the first read, so the state is fetched once. Whatever that
     * first evaluation returns, including a supported PatchProxy result, is cached for every later
     * read.
     */
    private val mBDAccountDelegate: Lazy<AccountState> = lazy {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 49)
        return@lazy if (patchInfo.isSupported) {
            patchInfo.result as AccountState
        } else {
            AccountSdk.getAccountState(AppConfigDelegate.context)
        }
    }

    /**
     * All account queries go through this accessor, so a supported PatchProxy result can stand in
     * for the state on a single call while the cached state stays untouched.
     */
    private fun getMBDAccount(): AccountState {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 30)
        return if (!patchInfo.isSupported) {
            mBDAccountDelegate.value
        } else {
            patchInfo.result as AccountState
        }
    }

    @JvmStatic
    fun getInst(): AccountManagerImpl {
        return this
    }

    override fun init() {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 37)
        if (!patchInfo.isSupported) {
            TODO("Not yet implemented")
        } else {
            return
        }
    }

    /**
     * Until this runs, AccountEventListener is not registered, so no account event reaches either
     * listener list. Each call asks for a refresh tagged "boot" and passes the same listener
     * object to addListener again.
     */
    override fun startPollingAndMonitor() {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 31)
        if (!patchInfo.isSupported) {
            getMBDAccount().refresh("boot")
            getMBDAccount().addListener(AccountEventListener)
        }
    }

    /**
     * Returns the biO field of the current user info as it stands; nothing is cached here.
     */
    override fun isNewUser(): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 32)
        return if (patchInfo.isSupported) {
            patchInfo.result as Boolean
        } else {
            getMBDAccount().getUserInfo().biO
        }
    }

    /**
     * Turns each SDK account event into exactly one notification: a logout with isManual false, a
     * refresh, or a logout with isManual true.
     */
    internal object AccountEventListener : OnAccountEventListener {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * The event is dereferenced with !! in the log call, so a null event throws
         * NullPointerException before any listener is told.
         */
        override fun onAccountEvent(event: AccountEvent?) {
            val patchRedirect = changeQuickRedirect
            val patchInfo = PatchProxy.proxy(arrayOf(event), this,
                    patchRedirect, false, 50)
            if (!patchInfo.isSupported) {
                LogDelegator.d(TAG, "onReceiveAccountEvent type "
                        + event!!.type + " logoutScene " + event.logoutScene)
                // Event type 2 and logout scenes 1..3 are reported as non-manual logouts
                if (event.type == 2 || event.logoutScene == 1 || event.logoutScene == 2 || event.logoutScene == 3) {
                    notifyAccountLogout(false)
                } else if (event.type == 0) {
                    // Reached only when logoutScene is not 1..3, so a type-0 event with logout scene 2 is
                    // a logout, not a refresh.
                    notifyAccountRefresh(event.success)
                    // Signed in: the WebSocket channels reconnect with the user.
                    if (event.success && isLogin()) {
                        WsBusinessManager.onUserLogin()
                    }
                } else {
                    // Every other event ends here, for example type 1 with logout scene 0: it is
                    // not type 2, its scene is outside 1..3 and it is not type 0, so it is
                    // reported as a manual logout.
                    notifyAccountLogout(true)
                }
            }
        }
    }


    /**
     * Asks the account state on every call, so the answer follows the SDK's current login status
     * rather than a value stored here.
     */
    override fun isLogin(): Boolean {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 36)
        return if (patchInfo.isSupported) {
            patchInfo.result as Boolean
        } else {
            getMBDAccount().isLogin()
        }
    }

    /**
     * This and getSessionKey read straight from the account state on each call; no copy is kept in
     * this object.
     */
    override fun getUserId(): Long {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 38)
        return if (patchInfo.isSupported) {
            (patchInfo.result as Long)
        } else {
            getMBDAccount().getUserId()
        }
    }

    override fun getSessionKey(): String {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 40)
        return if (patchInfo.isSupported) {
            patchInfo.result as String
        } else {
            getMBDAccount().getSessionKey()
        }
    }

    override fun onUserInfoRefreshed(msg: Message?) {
        val patchRedirect =  changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(msg), this,
                patchRedirect, false, 41)
        if (!patchInfo.isSupported) {
            TODO("Not yet implemented")
        } else {
            return
        }
    }

    /**
     * Refresh listeners. Because add accepts null and skips entries already present, the list can
     * hold at most one null and no duplicates.
     */
    private val mRefreshListenerList: MutableList<AccountListener?> = mutableListOf()
    /**
     * Logout listeners, with the same null and duplicate rules as the refresh list.
     */
    private val mLogoutListenerList: MutableList<IAccountManager.LogOutListener?> = mutableListOf()

    override fun notifyAccountListener() {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 42)
        if (!patchInfo.isSupported) {
            TODO("Not yet implemented")
        } else {
            return
        }
    }

    /**
     * Removing a listener that was never added does nothing. Since duplicates are never stored,
     * one call removes a listener fully.
     */
    override fun removeAccountListener(listener: AccountListener?) {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(listener), this,
                patchRedirect, false, 43)
        if (patchInfo.isSupported) {
            return
        }
        synchronized(mRefreshListenerList) {
            mRefreshListenerList.remove(listener)
        }
    }

    /**
     * The contains check and the add share one lock, so two threads adding the same listener
     * cannot both insert it.
     */
    override fun addAccountListener(listener: AccountListener?) {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(listener), this,
                patchRedirect, false, 44)
        if (patchInfo.isSupported) {
            return
        }
        synchronized(mRefreshListenerList) {
            if (!mRefreshListenerList.contains(listener)) {
                mRefreshListenerList.add(element = listener)
            }
        }
    }

    /**
     * Only asks the SDK to log out with the tag "user_logout". No listener is called here; any
     * notification comes through AccountEventListener if the SDK reports the event.
     */
    override fun logout() {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 35)
        if (patchInfo.isSupported) {
            return
        }
        AccountSdk.getAccountApi(AppConfigDelegate.context).logout("user_logout", null, null)
    }

    /**
     * Returns this so unregister and register calls can be chained; a supported PatchProxy result
     * is returned in its place.
     */
    override fun unRegisterLogOutListener(listener: IAccountManager.LogOutListener?): IAccountManager {
        val patchRedirect =changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(listener), this,
                patchRedirect, false, 45)
        return if (patchInfo.isSupported) {
            patchInfo.result as IAccountManager
        } else {
            synchronized(mLogoutListenerList) {
                mLogoutListenerList.remove(listener)
            }
            return this
        }
    }

    override fun registerLogOutListener(listener: IAccountManager.LogOutListener?): IAccountManager {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf(listener), this,
                patchRedirect, false, 46)
        return if (patchInfo.isSupported) {
            patchInfo.result as IAccountManager
        } else {
            synchronized(mLogoutListenerList) {
                if (!mLogoutListenerList.contains(listener)) {
                    mLogoutListenerList.add(element = listener)
                }
            }
            return this
        }
    }

    /**
     * The flag is passed to PatchProxy as a byte, 1 for true and 0 for false. Each refresh
     * listener receives success together with a fixed -1.
     */
    private fun notifyAccountRefresh(success: Boolean) {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(if (success) 1.toByte() else 0.toByte()), this,
                patchRedirect, false, 33)
        if (patchInfo.isSupported) {
            return
        }
        synchronized(mRefreshListenerList) {
            for (listener in mRefreshListenerList.toList()) {
                // Callbacks run while the list lock is held. A callback that adds or removes a
                // listener changes the list, not the copy being looped over.
                listener?.onAccountStateChanged(success, -1)
            }
        }
    }

    /**
     * isManual only reaches PatchProxy. onLogOut takes no argument, so logout listeners cannot
     * tell a manual logout from any other.
     */
    private fun notifyAccountLogout(isManual: Boolean) {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(if (isManual) 1.toByte() else 0.toByte()), this,
                patchRedirect, false, 34)
        if (patchInfo.isSupported) {
            return
        }
        synchronized(mLogoutListenerList) {
            for (listener in mLogoutListenerList.toList()) {
                listener?.onLogOut()
            }
        }
    }

    /**
     * Returns the biQ field of the current user info as it stands.
     */
    override fun getMobile(): String {
        val patchRedirect = changeQuickRedirect
        val patchInfo = PatchProxy.proxy(arrayOf<Any>(), this,
                patchRedirect, false, 39)
        return if (patchInfo.isSupported) {
            patchInfo.result as String
        } else {
            getMBDAccount().getUserInfo().biQ
        }
    }
}
