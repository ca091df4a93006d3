/*
 * Keeps a map from route paths to plugin factories that the container activity reads, and opens
 * that container through the router with the route and any non-empty extras. On first use it
 * registers the native route handler and the free-course routes.
 */
package com.dallaren.android.ef.flutter

import android.app.Activity
import android.content.Context
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.routeapp.INativeRouteHandler
import com.bytedance.routeapp.RouteAppPlugin
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.flutter.plugin.BasePlugin
import com.dallaren.android.ef.flutter.api.FlutterRouterApi
import io.flutter.view.FlutterView

object FlutterRouterImpl : FlutterRouterApi {
    @JvmStatic
    fun getInst() = this

    init {
        // The route-app plugin hands the native routes of Flutter pages to NovelRouteHandler.
        initRouteApp()
    }

    fun initRouteApp() {
        RouteAppPlugin.init(NovelRouteHandler)
    }

    /**
     * Declared before the init block that fills it. Kotlin runs initializers and init blocks in
     * text order, so moving that block above this line would touch a null map.
     */
    internal val pluginMap = mutableMapOf<String, (Activity, FlutterView) -> BasePlugin>()

    init {
        // The free-course pages' channel (ef_free_course_plugin) is made for the routes that open them.
        addPlugin(setOf("/ef_free_course_login", "/ef_free_course_get"), com.dallaren.android.ef.homepage.FreeCourseMethodChannelPlugin.factory)
    }

    /**
     * Every route in the set gets the same factory, and registering a route again replaces its
     * earlier factory.
     */
    fun addPlugin(keySet: Set<String>, newInstance: (Activity, FlutterView) -> BasePlugin) {
        keySet.forEach { r ->
            pluginMap[r] = newInstance
        }
    }

    override fun open(
        context: Context, pageUrl: String, params: Map<String, String>?,
        shareConfig: Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?,
        source: String,
        activityId: String
    ) {
        SmartRouter.buildRoute(context, "//flutter/container").apply {

            // pageUrl is non-null, so route is always sent.
            pageUrl?.let {
                withParam("route", it)
            }
            if (shareConfig != null) {
                withParam("share_config", shareConfig)
            }

            // Empty strings are left out, so the container reads null for them.
            if (source.isNotEmpty()) {
                withParam("source", source)
            }

            if (activityId.isNotEmpty()) {
                withParam("activity_id", activityId)
            }

            params?.let {
                withParam("params", params)
            }

        }.open()
    }

    /**
     * Opens the page without share settings; the params go to the page as strings.
     */
    override fun openPage(context: Context, pageUrl: String, params: Map<String, Any>?) {
        // For example, {"id" to 3} becomes {"id" to "3"}, and the empty source and activity id are
        // not sent.
        open(context, pageUrl, params?.mapValues { it.value.toString() }, null, "", "")
    }

    private object NovelRouteHandler : INativeRouteHandler {
        @Override
        override fun handleNativeRoute(context: Context?, openUrl: String, extra: Map<String, *>?) {
            // Only URLs with this prefix get past this check.
            if (!openUrl.startsWith("sslocal://novel_flutter?url=")) {
                return
            }
        }
    }
}
