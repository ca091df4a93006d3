/*
 * Builds and manages the overlay controls drawn over a mini game in the current activity. These
 * are a root KeyboardLayout added to the activity's content view, a start-game button shown only
 * in debug mode, a vconsole button with an FPS readout, and a text input bar that follows the soft
 * keyboard. Everything it needs from the game comes through Callback, which supplies the
 * MiniAppContext, the vconsole switch and the start action. initViews must run first, because the
 * other builders return early while mRootLayout is null. createFpsMonitor must run before
 * initDebugViews for the FPS text to be attached. Typed text is sent to the JS core as
 * onKeyboardInput messages, and the final text as onKeyboardComplete; resume, pause and destroy
 * post their work to the UI thread.
 */
package com.tt.xs.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.tt.xs.miniapp.MiniAppContext;
import com.tt.xs.miniapp.R;
import com.tt.xs.miniapp.monitor.DebugMonitorTextView;
import com.tt.xs.miniapp.monitor.FpsMonitorTask;
import com.tt.xs.miniapp.util.BaseNavBarUtils;
import com.tt.xs.miniapp.util.ChannelUtil;
import com.tt.xs.miniapp.util.InputMethodUtil;
import com.tt.xs.miniapp.util.ThreadUtil;
import com.tt.xs.miniapp.view.SizeDetectFrameLayout;
import com.tt.xs.miniapp.view.keyboard.KeyboardInputView;
import com.tt.xs.miniapp.view.keyboard.KeyboardLayout;
import com.tt.xs.miniapphost.AppBrandLogger;
import com.tt.xs.miniapphost.MiniAppManager;
import com.tt.xs.miniapphost.util.UIUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * start game按钮/vconsole/键盘输入 等其他控件功能
 */
public class XSGameControlView implements SizeDetectFrameLayout.IWindowSizeChangeListener {

    private static final String TAG = "tma_XSGameView";
    private KeyboardLayout mRootLayout;
    /**
     * Fixed at construction from ChannelUtil.isBetaCp(); when false, the start-game button is
     * never created.
     */
    private final boolean mDebugMode;
    private final Callback mCallback;

    /**
     * Each view stays null until its builder runs, and destroy sets all of them back to null, so
     * later calls hit their null checks and return.
     */
    private Button mStartGameBtn;
    private ImageView mVConsoleBtn;
    private DebugMonitorTextView mVConsolePerformanceTv;
    private KeyboardInputView mKeyboardInputView;
    /**
     * True only while the fade-out runs. It blocks a second fade from starting, and it lets
     * showKeyboardInputView cancel a pending hide by clearing the flag before onAnimationEnd
     * checks it.
     */
    private boolean mIsRunningKeyboardInputViewAnimation = false;

    public XSGameControlView(@NonNull Callback callback) {
        mCallback = callback;
        mDebugMode = ChannelUtil.isBetaCp();
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    private MiniAppContext getMiniAppContext() {
        return mCallback.getMiniAppContext();
    }


    /**
     * May be null; every builder checks for this and builds nothing in that case.
     */
    private Activity getActivity() {
        return getMiniAppContext().getCurrentActivity();
    }

    private Context getApplicationContext() {
        return MiniAppManager.getInst().getApplicationContext();
    }

    private boolean isMicroGame() {
        return getMiniAppContext().getAppInfo().isMicroGame();
    }

    /**
     * Does nothing without an activity. Otherwise the root layout is registered with
     * MiniAppContext and added to the content view with -1/-1, which is MATCH_PARENT for both
     * width and height.
     */
    public void initViews() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 创建根布局
        mRootLayout = new KeyboardLayout(activity);
        getMiniAppContext().setRootView(mRootLayout);
        View contentView = activity.findViewById(android.R.id.content);
        if (contentView instanceof ViewGroup) {
            ((ViewGroup) contentView).addView(mRootLayout, -1, -1);
        }
        // Size changes are delivered to onWindowSizeChange, which ignores them.
        mRootLayout.setWindowSizeListener(this);
        // 启动游戏按钮
        initStartGameView();
        // 键盘布局输入
        initKeyBoardInputView();
    }

    private void initStartGameView() {
        AppBrandLogger.d(TAG, "initStartGameView ");
        Activity activity = getActivity();
        if (activity == null || mRootLayout == null) {
            return;
        }
        // 非debug模式暂时不创建
        if (!mDebugMode) {
            return;
        }
        // 启动游戏按钮
        mStartGameBtn = new Button(activity);
        mStartGameBtn.setText(activity.getResources().getString(R.string.xs_microapp_m_startgame));
        mStartGameBtn.setBackgroundResource(R.drawable.xs_microapp_m_start_game_bg);
        mStartGameBtn.setTextColor(Color.parseColor("#FFFFFF"));
        // Starts hidden; showStartGameButton reveals it.
        mStartGameBtn.setVisibility(View.GONE);
        mStartGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.executeMiniGame();
                // The button hides itself after a click, so it needs another showStartGameButton
                // call before it can be used again.
                mStartGameBtn.setVisibility(View.GONE);
            }
        });
        FrameLayout.LayoutParams startGameBtnLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startGameBtnLp.gravity = Gravity.CENTER;
        mRootLayout.addView(mStartGameBtn, startGameBtnLp);
    }

    /**
     * Needs initViews to have run first. With the vconsole switch off, neither the debug web view
     * nor the button is built.
     */
    public void initDebugViews() {
        Activity activity = getActivity();
        if (activity == null || mRootLayout == null) {
            return;
        }
        if (isVConsoleSwitchOn()) {
            getMiniAppContext().getDebugWebViewControl().initDebugWebView(activity, mRootLayout);
            initDebugButton();
        }
    }

    private void initDebugButton() {
        Activity activity = getActivity();
        if (activity == null || mRootLayout == null) {
            return;
        }
        mVConsoleBtn = new ImageView(activity);
        mVConsoleBtn.setImageResource(R.drawable.xs_microapp_m_vconsole);
        mVConsoleBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mVConsoleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击按钮切换webview显示/隐藏状态
                getMiniAppContext().getDebugWebViewControl().switchDebugWebViewShowState();
            }
        });
        // width=102  right_margin=10 bottom_margin=15
        int width = (int) UIUtils.dip2Px(getApplicationContext(), 102F);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.rightMargin = (int) UIUtils.dip2Px(getApplicationContext(), 10F);
        lp.bottomMargin = (int) UIUtils.dip2Px(getApplicationContext(), 15F);
        mRootLayout.addView(mVConsoleBtn, lp);
        // The FPS text exists only if createFpsMonitor ran before this. It sits bottom-left,
        // mirroring the button, on white at alpha 0x2F (about 18% opaque).
        if (mVConsolePerformanceTv != null) {
            mVConsolePerformanceTv.setTextColor(Color.BLACK);
            mVConsolePerformanceTv.setBackgroundColor(0x2FFFFFFF);
            FrameLayout.LayoutParams performanceTvLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            performanceTvLayoutParams.gravity = Gravity.START | Gravity.BOTTOM;
            performanceTvLayoutParams.leftMargin = (int) UIUtils.dip2Px(getApplicationContext(), 10F);
            performanceTvLayoutParams.bottomMargin = (int) UIUtils.dip2Px(getApplicationContext(), 15F);
            mRootLayout.addView(mVConsolePerformanceTv, performanceTvLayoutParams);
        }
    }

    private boolean isVConsoleSwitchOn() {
        return mCallback.isVConsoleSwitchOn();
    }

    /**
     * Choreographer.getInstance() belongs to the calling thread and needs a Looper there. The
     * monitor is returned even when there is no activity, but then it has no text view to update.
     */
    public FpsMonitorTask createFpsMonitor() {
        FpsMonitorTask fpsMonitorTask = new FpsMonitorTask(getMiniAppContext(), Choreographer.getInstance(), 1000);
        Activity activity = getActivity();
        if (activity != null) {
            mVConsolePerformanceTv = new DebugMonitorTextView(activity);
            fpsMonitorTask.setUpadteDebugTextView(mVConsolePerformanceTv);
        }
        return fpsMonitorTask;
    }

    /**
     * Builds the input bar at full screen width, pinned to the bottom and hidden. It also wires
     * two listeners: keyboard state changes show or hide the bar, and text edits are forwarded to
     * the JS core.
     */
    public void initKeyBoardInputView() {
        AppBrandLogger.d(TAG, "initKeyBoardInputView ");

        Activity activity = getActivity();
        if (activity == null || mRootLayout == null) {
            return;
        }

        mKeyboardInputView = new KeyboardInputView(activity);
        int width = UIUtils.getScreenWidth(getApplicationContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;

        mKeyboardInputView.setVisibility(View.GONE);
        mRootLayout.addView(mKeyboardInputView, lp);

        mRootLayout.setKeyboardLayoutListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int keyboardHeight) {
                AppBrandLogger.i(TAG, "onKeyboardStateChanged , ", active, ",", keyboardHeight);
                // 如果vconsole在显示状态，则点击vconsole，不弹出原生输入框，而是使用vconsole的输入框
                if (getMiniAppContext().getDebugWebViewControl().isDebugWebViewShowing()) {
                    mVConsoleBtn.setVisibility(active ? View.GONE : View.VISIBLE);
                    return;
                }
                if (active) {
                    // The keyboard height becomes the bar's bottom margin, so a 600 px keyboard
                    // leaves the bar sitting 600 px above the bottom edge.
                    showKeyboardInputView(keyboardHeight);
                } else {
                    hideKeyboardInputViewWithAnimation();
                    InputMethodUtil.hideSoftKeyboard(mKeyboardInputView.keyboardEt, getApplicationContext());
                    Activity activity = getActivity();
                    // In micro games, the navigation bar is hidden again once the keyboard closes.
                    if (activity != null && isMicroGame()) {
                        BaseNavBarUtils.hideNavigation(activity);
                    }
                }
            }
        });

        mKeyboardInputView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made while the keyboard is inactive are not forwarded. Each change sends
                // the whole current text as "value", not just the changed characters.
                if (!mRootLayout.isKeyboardActive()) {
                    return;
                }
                JSONObject data = new JSONObject();
                try {
                    data.put("value", mKeyboardInputView.keyboardEt.getText());

                } catch (JSONException e) {
                    AppBrandLogger.e(TAG, e);
                }
                getMiniAppContext().getJsBridge().sendMsgToJsCore("onKeyboardInput", data.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    private void showKeyboardInputView(int bottomMargin) {
        AppBrandLogger.d(TAG, "showKeyboardInputView ", bottomMargin);
        if (mKeyboardInputView == null) {
            return;
        }
        // Width is read again from the current screen width on every show, instead of reusing the
        // width set at creation.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mKeyboardInputView.getLayoutParams();
        if (lp != null) {
            lp.width = UIUtils.getScreenWidth(getApplicationContext());
            lp.bottomMargin = bottomMargin;
            mKeyboardInputView.setLayoutParams(lp);
        }
        // Clearing the flag before clearAnimation makes any pending fade's onAnimationEnd return
        // early, so a hide that is still in progress cannot set the just-shown bar to GONE.
        mIsRunningKeyboardInputViewAnimation = false;
        mKeyboardInputView.clearAnimation();
        mKeyboardInputView.keyboardEdFocus();
        mKeyboardInputView.setVisibility(View.VISIBLE);
    }

    private void hideKeyboardInputViewWithAnimation() {
        // Skips the fade if one is already running, if the bar is missing, or if it is already
        // GONE.
        if (mIsRunningKeyboardInputViewAnimation || mKeyboardInputView == null || mKeyboardInputView.getVisibility() == View.GONE) {
            return;
        }
        mIsRunningKeyboardInputViewAnimation = true;
        AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0F);
        alphaAnimation.setFillBefore(true);
        // A 200 ms fade from opaque to transparent; the bar becomes GONE, and onKeyboardComplete
        // is sent, only when the fade ends.
        alphaAnimation.setDuration(200L);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!mIsRunningKeyboardInputViewAnimation) {
                    return;
                }
                mIsRunningKeyboardInputViewAnimation = false;
                hideKeyboardInputWithoutAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mKeyboardInputView.startAnimation(alphaAnimation);
    }

    private void hideKeyboardInputWithoutAnimation() {
        // Runs only while the bar is visible, so onKeyboardComplete is sent at most once each time
        // the bar is shown.
        if (mKeyboardInputView != null && mKeyboardInputView.getVisibility() != View.GONE) {
            InputMethodUtil.hideSoftKeyboard(mKeyboardInputView.keyboardEt, getApplicationContext());
            mKeyboardInputView.setVisibility(View.GONE);
            AppBrandLogger.i(TAG, "keyboardInputView不为空");
            JSONObject data = new JSONObject();
            try {
                data.put("value", mKeyboardInputView.keyboardEt.getText().toString());
            } catch (JSONException e) {
                AppBrandLogger.e(TAG, e);
            }
            getMiniAppContext().getJsBridge().sendMsgToJsCore("onKeyboardComplete", data.toString());
        }
    }

    /**
     * Hides the input bar, which sends onKeyboardComplete if it was visible. If the vconsole
     * switch is on, the vconsole button and FPS text are shown again.
     */
    public void resume() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboardInputWithoutAnimation();
                if (isVConsoleSwitchOn()) {
                    if (mVConsoleBtn != null) {
                        mVConsoleBtn.setVisibility(View.VISIBLE);
                    }
                    if (mVConsolePerformanceTv != null) {
                        mVConsolePerformanceTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void pause() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                hideKeyboardInputWithoutAnimation();
            }
        });
    }

    /**
     * Detaches the root layout from its parent and clears the context's root view. Dropping every
     * view reference then turns later builder and show calls into no-ops.
     */
    public void destroy() {
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                getMiniAppContext().getDebugWebViewControl().destroy();
                if (mRootLayout != null) {
                    ViewParent rootParent = mRootLayout.getParent();
                    if (rootParent instanceof ViewGroup) {
                        ((ViewGroup) rootParent).removeView(mRootLayout);
                    }
                }
                getMiniAppContext().setRootView(null);
                mRootLayout = null;

                mKeyboardInputView = null;
                mStartGameBtn = null;
                mVConsoleBtn = null;
                mVConsolePerformanceTv = null;
            }
        });
    }

    /**
     * Not posted to the UI thread, unlike resume, pause and destroy.
     */
    public void showStartGameButton() {
        if (mStartGameBtn != null) {
            mStartGameBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onWindowSizeChange(final int w, final int h) {

    }

    /**
     * Connects these controls to the game: it supplies the context, the vconsole switch state and
     * the action run by the start button.
     */
    public interface Callback {
        void executeMiniGame();

        MiniAppContext getMiniAppContext();

        boolean isVConsoleSwitchOn();
    }
}
