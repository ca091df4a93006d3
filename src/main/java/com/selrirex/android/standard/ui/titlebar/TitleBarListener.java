package com.selrirex.android.standard.ui.titlebar;

/**
 * Receives the back, title and default right-button clicks that EgglCommonTitleBar.onClick
 * forwards.
 */
public interface TitleBarListener {

    void onBackClick();

    void onTitleClick();

    void onRightClick();
}
