// Stand-in for the Godzilla SDK (device crash workarounds, not served): the app builds it with its
// plugins (newBuilder(Application) ... build()), hands over the result (init(config)) and starts it;
// a start type (start(StartType)) starts the plugins that wait for it. From REGISTER_EXCEPTION on,
// an uncaught exception is offered to the started plugins first; one that a plugin consumes ends
// there, any other goes on to the previous handler. The plugins here fix device bugs that the JVM
// does not have, so they consume nothing.
package com.bytedance.platform.godzilla;

import android.app.Application;
import android.util.Log;

import com.bytedance.platform.godzilla.plugin.StartType;

import java.util.ArrayList;
import java.util.List;

public final class Godzilla {
    private static final Godzilla INSTANCE = new Godzilla();

    private volatile Config config;
    private volatile boolean handlerInstalled;

    private Godzilla() {
    }

    public static Godzilla getInstance() {
        return INSTANCE;
    }

    public static Builder newBuilder(Application app) {
        return new Builder(app);
    }

    public static Godzilla init(Config config) {
        INSTANCE.config = config;
        return INSTANCE;
    }

    /** Starts the plugins that start at once. */
    public void start() {
        start(StartType.IMMEDIATE);
    }

    /** Starts the plugins waiting for this start type; REGISTER_EXCEPTION also installs the handler. */
    public synchronized void start(StartType type) {
        Config c = config;
        if (c != null) {
            for (com.bytedance.platform.godzilla.plugin.BasePlugin p : c.plugins) {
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
                    for (com.bytedance.platform.godzilla.plugin.BasePlugin p : cc.plugins) {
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
        final List<com.bytedance.platform.godzilla.plugin.BasePlugin> plugins;

        Config(Application app, List<com.bytedance.platform.godzilla.plugin.BasePlugin> plugins) {
            this.app = app;
            this.plugins = plugins;
        }
    }

    public static final class Builder {
        private final Application app;
        private final List<com.bytedance.platform.godzilla.plugin.BasePlugin> plugins = new ArrayList<>();

        Builder(Application app) {
            this.app = app;
        }

        public Builder addPlugin(com.bytedance.platform.godzilla.plugin.BasePlugin plugin) {
            plugins.add(plugin);
            return this;
        }

        public Config build() {
            return new Config(app, new ArrayList<>(plugins));
        }
    }
}
