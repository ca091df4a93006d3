// Stand-in for the vendor Flutter engine's (not served) ImageLoaderRegistry: holds the native image
// loader the engine's image requests go to.
package io.flutter.view;

public final class ImageLoaderRegistry {
    private AndroidImageLoader.RealImageLoader loader;

    public void registerImageLoader(AndroidImageLoader.RealImageLoader loader) {
        this.loader = loader;
    }

}
