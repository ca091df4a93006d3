// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): the screen size
// the density is computed from (the device's own until set).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int mScreenWidth;
    private int mScreenHeight;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike AndroidAutoSize, which stores it as the default for
     * whether adapting goes by width or height.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        return this;
    }

    public int getScreenWidth() {
        return mScreenWidth > 0 ? mScreenWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return mScreenHeight > 0 ? mScreenHeight : Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    DisplayMetrics getSystemMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }
}
