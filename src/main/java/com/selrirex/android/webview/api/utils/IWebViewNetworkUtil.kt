package com.selrirex.android.webview.api.utils

import com.bytedance.news.common.service.manager.IService

/** The web view's network helper service (its delegate names no member). */
interface IWebViewNetworkUtil : IService
