// Stand-in for the RouteApp Flutter plugin SDK's page activity (not served), for its subclass
// FlutterContainerActivity and RouteAppPlugin: it starts the engine with the intent's
// switches, takes the Flutter view of its token from RouteAppPlugin (a new one per page unless the
// intent names a token), shows it, and is the plugin registry that GeneratedPluginRegistrant fills.
// When the Dart side reports its route channel ready, the page's "route" (with its "params") is
// pushed; "popFlutterView" finishes the page; on destroy the view is handed back for delayed release.
package com.bytedance.routeapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterMain;
import io.flutter.view.FlutterRunArguments;
import io.flutter.view.FlutterView;

public class FlutterRouteActivity extends Activity implements PluginRegistry, RouteAppPlugin.IRouteCallback {
    private FlutterView flutterView;
    private String token;
    private String curRouteName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        FlutterMain.ensureInitializationComplete(getApplicationContext(),
                FlutterRouteActivityDelegate.getArgsFromIntent(intent));
        token = intent.getStringExtra(RouteConstants.EXTRA_VIEW_TOKEN);
        if (token == null) {
            token = getClass().getName() + "@" + System.identityHashCode(this);
        }
        View view = RouteAppPlugin.obtainFlutterView(this, token, null, FlutterViewTransHelper.ViewType.Surface);
        flutterView = (FlutterView) view;
        flutterView.getPluginRegistry().attach(flutterView, this);
        setContentView(flutterView);
        String bundlePath = FlutterMain.findAppBundlePath(getApplicationContext());
        if (bundlePath != null) {
            FlutterRunArguments args = new FlutterRunArguments();
            args.bundlePath = bundlePath;
            args.entrypoint = "main";
            flutterView.runFromBundle(args);
        }
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        return flutterView.getPluginRegistry().registrarFor(pluginKey);
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return flutterView.getPluginRegistry().hasPlugin(pluginKey);
    }

    @Override
    public <T> T valuePublishedByPlugin(String pluginKey) {
        return flutterView.getPluginRegistry().valuePublishedByPlugin(pluginKey);
    }

    @Override
    public void onRouteChannelReady() {
        RouteAppPlugin plugin = RouteAppPlugin.getRouteAppPluginFromRegistry(this);
        String route = getIntent().getStringExtra(RouteConstants.EXTRA_ROUTE);
        if (plugin != null && route != null) {
            plugin.navigateTo(route, getIntent().getSerializableExtra(RouteConstants.EXTRA_PARAMS), null);
        }
    }

    @Override
    public void updateCurRouteName(String routeName) {
        curRouteName = routeName;
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        RouteAppPlugin plugin = flutterView == null ? null : RouteAppPlugin.getRouteAppPluginFromRegistry(this);
        super.onDestroy();
        if (plugin != null) {
            plugin.destroyFlutterView(token);
        }
    }
}
