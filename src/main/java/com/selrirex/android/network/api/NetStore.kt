package com.selrirex.android.network.api

/**
 * Where IAppNetConst reads the environment from: the BOE and PPE switches and their header values.
 */
interface NetStore {
    val isUsingPPE: Boolean
    val pPEHeader: String
    val isUsingBoe: Boolean
    val boeHeader: String
}
