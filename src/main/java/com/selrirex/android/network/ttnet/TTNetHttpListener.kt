package com.selrirex.android.network.ttnet

/**
 * The HTTP listener ExTTNetHandler hands to TTNetInit.tryInitTTNet; it shares the one TTNetDepend
 * that TTNetInit and the Cronet adapters are given.
 */
class TTNetHttpListener(val depend: TTNetDepend)
