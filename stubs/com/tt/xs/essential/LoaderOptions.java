package com.tt.xs.essential;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Stand-in for the mini-app SDK's (tt.xs) image load request that the host's image loader serves:
 * the source (url, file, resource or uri), the view, size, corner, scale, placeholder and error
 * image, and the callback told of the result.
 */
public class LoaderOptions {
    public String url;
    public File file;
    public int drawableResId;
    public Uri uri;
    public View targetView;
    public int targetWidth;
    public int targetHeight;
    public float bitmapAngle;
    public boolean isCenterInside;
    public boolean isCenterCrop;
    public boolean isFitXY;
    public int errorResId;
    public Drawable placeholder;
    public BitmapLoadCallBack bitmapLoadCallBack;

    public interface BitmapLoadCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
