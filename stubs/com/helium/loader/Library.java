package com.helium.loader;

/** Stand-in for the Helium mini-game engine (not served): where the engine loads its native libraries through. */
public final class Library {
    private static volatile Loader loader;

    private Library() {
    }

    public static void setLoader(Loader l) {
        loader = l;
    }

    public static Loader getLoader() {
        return loader;
    }

    public interface Loader {
        void load(String libname);

        String getSoPluginDir();
    }
}
