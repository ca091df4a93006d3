package com.selrirex.android.network

import com.selrirex.android.network.api.IAppNetEnv
import com.selrirex.android.network.ttnet.AppNetConst

/** The environment switches as the network constants read them from their store. */
class AppNetEnvImpl : IAppNetEnv {
    override fun isUsingBoe(): Boolean = AppNetConst.isUsingBoe

    override fun isUsingPPE(): Boolean = AppNetConst.isUsingPPE
}
