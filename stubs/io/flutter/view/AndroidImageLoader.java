// Stand-in for the vendor Flutter engine's (not served) AndroidImageLoader: the engine asks the
// registered RealImageLoader for images by url and key.
package io.flutter.view;

public final class AndroidImageLoader {
    private AndroidImageLoader() {
    }

    public interface RealImageLoader {
        void load(String url, int width, int height, float scale, NativeLoadCallback callback, String key);

        void release(String key);
    }
}
