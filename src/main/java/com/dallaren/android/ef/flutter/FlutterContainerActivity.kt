/*
 * Hosts a Flutter page picked by the route extra. At creation it binds shared and per-route
 * method-channel plugins to its Flutter view, and it destroys the per-route plugin with the
 * activity. While a song plays, a floating view follows touches and is attached or detached as the
 * player index changes.
 */
package com.dallaren.android.ef.flutter

import android.os.Bundle
import android.view.MotionEvent
import com.bytedance.ef.ef_api_goods_v1_get_homepage_material.proto.Pb_EfApiGoodsV1GetHomepageMaterial
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.routeapp.FlutterRouteActivity
import com.bytedance.router.annotation.RouteUri
import com.dallaren.android.ef.flutter.plugin.BasePlugin
import com.dallaren.android.ef.flutter.plugin.CommonMethodChannelPlugin
import com.dallaren.android.ef.flutter.plugin.NetworkMethodChannelPlugin
import com.dallaren.android.player.Player
import com.dallaren.android.song.ExSongManager
import com.dallaren.android.song.SongServiceListenerAdapter
import com.dallaren.android.ui.floatingview.FloatingMagnetManager
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.view.FlutterMain

@RouteUri("//flutter/container")
class FlutterContainerActivity : FlutterRouteActivity() {

    private var pluginInstance: BasePlugin? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the parent's own setup.
        AppContextHolder.initialize(this, false, 0)
        FlutterMain.startInitialization(this)


        // These extras come from FlutterRouterImpl.open, and source and activity_id are null when
        // open got empty strings.
        val route = intent.getStringExtra("route")
        val shareConfig = intent.getSerializableExtra("share_config") as Pb_EfApiGoodsV1GetHomepageMaterial.ShareConfig?
        val source = intent.getStringExtra("source")
        val activityId = intent.getStringExtra("activity_id")
        super.onCreate(savedInstanceState)
        GeneratedPluginRegistrant.registerWith(this)
        CommonMethodChannelPlugin.create(this, flutterView, shareConfig, source, activityId)
        NetworkMethodChannelPlugin.create(this, flutterView)

        // A null or unregistered route leaves pluginInstance null, so onDestroy skips destroy. For
        // example, "/ef_free_course_login" builds the free-course plugin.
        pluginInstance = FlutterRouterImpl.pluginMap[route]?.invoke(this, flutterView)
    }

    override fun onResume() {
        super.onResume()
        // The listener and floating view are set up only if a song is already playing at resume.
        if (ExSongManager.isPlaying()) {
            FloatingMagnetManager.getInstance().attachToActivity(this@FlutterContainerActivity)
            ExSongManager.addSongListener(playbackListener)
        }

    }

    /**
     * Built at construction, so it exists before onResume uses it even though it is declared
     * below.
     */
    private val playbackListener = object : SongServiceListenerAdapter() {

        @Override
        override fun onPlayerIndexChanged(player: Player?, index: Int) {
            // Index 1 attaches the floating view, and any other index detaches it.
            if (index == 1) {
                FloatingMagnetManager.getInstance().attachToActivity(this@FlutterContainerActivity)
            } else {
                FloatingMagnetManager.getInstance().detachFromActivity(this@FlutterContainerActivity)
            }
        }

    }

    @Override
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch reaches the floating view manager before normal dispatch, which decides the
        // returned result.
        FloatingMagnetManager.getInstance().handleTouchEvent(ev)

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Detaches the floating view only while a song plays, but removes the listener either way.
     */
    fun releasePlayback() {
        super.onStop()
        if (ExSongManager.isPlaying()) {
            FloatingMagnetManager.getInstance().detachFromActivity(this)
        }
        ExSongManager.removeSongListener(playbackListener)
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        pluginInstance?.destroy()
    }

    @Override
    override fun onStop() {
        FlutterDrawHelper.dispatchPreDraw(this)
    }
}
