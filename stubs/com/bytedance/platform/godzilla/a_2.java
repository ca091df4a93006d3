// Stand-in for the Godzilla SDK (device crash workarounds, not served; obfuscated name a): the app
// builds it with its plugins (a(Application) ... Jq()), hands over the result (a(config)) and starts
// it; a start type (a(StartType)) starts the plugins that wait for it. From REGISTER_EXCEPTION on,
// an uncaught exception is offered to the started plugins first; one that a plugin consumes ends
// there, any other goes on to the previous handler. The plugins here fix device bugs that the JVM
// does not have, so they consume nothing.
package com.bytedance.platform.godzilla;

import android.app.Application;
import android.util.Log;

import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private volatile Config config;
    private volatile boolean handlerInstalled;

    private a_2() {
    }

    public static a_2 Rk() {
        return INSTANCE;
    }

    public static Builder a(Application app) {
        return new Builder(app);
    }

    public static a_2 a(Config config) {
        INSTANCE.config = config;
        return INSTANCE;
    }

    /** Starts the plugins that start at once. */
    public void start() {
        a(StartType.IMMEDIATE);
    }

    /** Starts the plugins waiting for this start type; REGISTER_EXCEPTION also installs the handler. */
    public synchronized void a(StartType type) {
        Config c = config;
        if (c != null) {
            for (com.bytedance.platform.godzilla.plugin.a p : c.plugins) {
                if (p.startType() == type && !p.started) {
                    p.started = true;
                    p.start(c.app);
                    Log.d("Godzilla", "plugin " + p.getClass().getName() + " started at " + type);
                }
            }
        }
        if (type == StartType.REGISTER_EXCEPTION && !handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                Config cc = config;
                if (cc != null) {
                    for (com.bytedance.platform.godzilla.plugin.a p : cc.plugins) {
                        if (p.started && p.consume(thread, error)) {
                            return;
                        }
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, error);
                }
            });
        }
    }

    public static final class Config {
        final Application app;
        final List<com.bytedance.platform.godzilla.plugin.a> plugins;

        Config(Application app, List<com.bytedance.platform.godzilla.plugin.a> plugins) {
            this.app = app;
            this.plugins = plugins;
        }
    }

    public static final class Builder {
        private final Application app;
        private final List<com.bytedance.platform.godzilla.plugin.a> plugins = new ArrayList<>();

        Builder(Application app) {
            this.app = app;
        }

        public Builder a(com.bytedance.platform.godzilla.plugin.a plugin) {
            plugins.add(plugin);
            return this;
        }

        public Config Jq() {
            return new Config(app, new ArrayList<>(plugins));
        }
    }
}
