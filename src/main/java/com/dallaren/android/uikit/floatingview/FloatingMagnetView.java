/*
 * A FrameLayout that the user can drag around its parent and that glides to the nearer left or
 * right screen edge when released. On a down event, onInterceptTouchEvent records where the view
 * and finger started, reads the parent's bounds and stops any running glide. Once the finger moves
 * past the system touch slop, it takes over the gesture. From then on, onTouchEvent moves the view
 * with each move event, keeping it vertically between the margins. On release it starts
 * MoveAnimator toward an edge and reports a click to MagnetViewListener if the touch lasted under
 * 150 ms. Drag handling starts disabled, and while disabled both touch handlers defer to
 * FrameLayout.
 */
package com.dallaren.android.uikit.floatingview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import d.n.a.l.d.AdjustBottomPositionRunnable;
import d.n.a.l.d.MagnetViewListener;
import com.dallaren.android.ui.ScreenUtils;

public class FloatingMagnetView extends FrameLayout {
    /**
     * Same value as the literal 150 that isOnClickEvent compares against.
     */
    public static final int TOUCH_TIME_THRESHOLD = 150;
    public int mBottomMargin;
    public MagnetViewListener mMagnetViewListener;
    public int mMarginEdge;
    public MoveAnimator mMoveAnimator;
    public int mMotionX;
    public int mMotionY;
    public int mParentBottom;
    public int mParentTop;
    public int mScreenHeight;
    public int mScreenWidth;
    public int mTopMargin;
    public int mTouchSlop;
    public int mViewWidth;
    /**
     * Together with the three fields below, this is a snapshot taken at the down event;
     * updateViewPosition adds the finger's raw-coordinate travel to it.
     */
    public float mOriginalX = 0.0f;
    public float mOriginalY = 0.0f;
    public float mOriginalRawX = 0.0f;
    public float mOriginalRawY = 0.0f;
    public long mLastTouchDownTime = 0;
    public String curPage = "";
    public boolean mDragging = false;
    /**
     * Starts true, so both touch handlers pass straight to the superclass until this is set false.
     */
    public boolean mDisableDrag = true;

    /**
     * Eases the view toward a target by reposting itself on the main looper, one frame per post.
     */
    public class MoveAnimator implements Runnable {
        public float targetX;
        public float targetY;
        public Handler handler = new Handler(Looper.getMainLooper());
        public long startTime;

        public static void stopAnimation(MoveAnimator moveAnimator) {
            moveAnimator.stop();
        }

        public final void stop() {
            this.handler.removeCallbacks(this);
        }

        public void moveTo(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
            this.startTime = System.currentTimeMillis();
            this.handler.post(this);
        }

        @Override
        public void run() {
            // Stops without reposting once the view hierarchy is detached.
            if (FloatingMagnetView.this.getRootView() == null || FloatingMagnetView.this.getRootView().getParent() == null) {
                return;
            }
            // The fraction is elapsed time over one second, capped at 1. Each frame moves that
            // fraction of the distance still remaining: at 250 ms with 100 px left, the view moves
            // 25 px. Once a full second has passed, the view lands on the target and the loop
            // ends.
            float min = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) / 1000.0f);
            float x = (this.targetX - FloatingMagnetView.this.getX()) * min;
            float y = (this.targetY - FloatingMagnetView.this.getY()) * min;
            FloatingMagnetView.this.move(x, y);
            if (min < 1.0f) {
                this.handler.post(this);
            }
        }
    }

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mTopMargin = 0;
        this.mBottomMargin = 0;
        this.mMarginEdge = ScreenUtils.INSTANCE.dpToPx(16.0f);
        init();
    }

    /**
     * Runs only on the down event. The parent's top and bottom captured here are the bounds that
     * updateViewPosition clamps against during the drag.
     */
    private void changeOriginalTouchParams(MotionEvent motionEvent) {
        this.mOriginalX = getX();
        this.mOriginalY = getY();
        this.mOriginalRawX = motionEvent.getRawX();
        this.mOriginalRawY = motionEvent.getRawY();
        this.mLastTouchDownTime = System.currentTimeMillis();
        if (getParent() == null || !(getParent() instanceof View)) {
            return;
        }
        View view = (View) getParent();
        this.mParentBottom = view.getBottom();
        this.mParentTop = view.getTop();
    }

    private void init() {
        this.mMoveAnimator = new MoveAnimator();
        this.mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        this.mScreenWidth = ScreenUtils.INSTANCE.getScreenWidth();
        this.mScreenHeight = ScreenUtils.INSTANCE.getScreenHeight();
        setClickable(true);
        updateSize();
    }

    /**
     * x follows the finger with no limit. y is clamped to between topMargin minus parentTop and
     * parentBottom minus height minus parentTop minus bottomMargin. With parent 0..1000, height
     * 100 and bottomMargin 50, y stops at 850. The lower limit is applied last, so it wins if the
     * two limits cross.
     */
    private void updateViewPosition(MotionEvent motionEvent) {
        float rawX = this.mOriginalX + (motionEvent.getRawX() - this.mOriginalRawX);
        float y = this.mOriginalY + (motionEvent.getRawY() - this.mOriginalRawY);
        int topMargin = this.mTopMargin;
        if (y < topMargin - this.mParentTop) {
            y = topMargin - this.mParentTop;
        }
        int height = (this.mParentBottom - getHeight()) - this.mParentTop;
        int bottomMargin = this.mBottomMargin;
        if (y > height - bottomMargin) {
            y = height - bottomMargin;
        }
        setX(rawX);
        setY(y);
    }

    /**
     * Posted so the adjustment runs on the UI thread after pending layout.
     */
    public void adjustBottomPosition(Activity activity, int keyboardHeight) {
        post(new AdjustBottomPositionRunnable(this, activity, keyboardHeight));
    }

    public void dealClickEvent() {
        MagnetViewListener magnetViewListener = this.mMagnetViewListener;
        if (magnetViewListener != null) {
            magnetViewListener.onClick(this);
        }
    }

    public boolean isDragging() {
        return this.mDragging;
    }

    public boolean isNearestLeft() {
        // The split point is half of the screen width minus the view width: with a 1080 px screen
        // and a 200 px view, any x below 440 counts as left.
        return getX() < ((float) ((this.mScreenWidth - this.mViewWidth) / 2));
    }

    public boolean isOnClickEvent() {
        return System.currentTimeMillis() - this.mLastTouchDownTime < 150;
    }

    public void move(float dx, float dy) {
        setX(getX() + dx);
        setY(getY() + dy);
    }

    /**
     * The target x is mMarginEdge on the left, or screenWidth minus viewWidth minus mMarginEdge on
     * the right. y is kept, so the view slides only horizontally.
     */
    public void moveToEdge() {
        float edgeX;
        if (isNearestLeft()) {
            edgeX = this.mMarginEdge;
        } else {
            edgeX = (this.mScreenWidth - this.mViewWidth) - this.mMarginEdge;
        }
        this.mMoveAnimator.moveTo(edgeX, getY());
    }

    /**
     * Jumps without animation. The right-edge target uses the given width, while the side is still
     * chosen using mViewWidth.
     */
    public void moveToEdgeImmediately(int viewWidth) {
        float edgeX = this.mMarginEdge;
        if (!isNearestLeft()) {
            edgeX = (this.mScreenWidth - viewWidth) - this.mMarginEdge;
        }
        move(edgeX - getX(), 0.0f);
    }

    public void onRemove() {
        MagnetViewListener magnetViewListener = this.mMagnetViewListener;
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }

    public void onTouchOutside(MotionEvent motionEvent) {
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    public void setMargin(int topMargin, int bottomMargin) {
        this.mTopMargin = topMargin;
        this.mBottomMargin = bottomMargin;
    }

    public void setMarginEdge(int edge) {
        this.mMarginEdge = edge;
    }

    public void setPage(String page) {
        this.curPage = page;
    }

    /**
     * getWidth is 0 before layout, which is why this is refreshed on each down event.
     */
    public void updateSize() {
        this.mViewWidth = getWidth();
    }

    @Override // android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.mDisableDrag) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (motionEvent == null) {
            return false;
        }
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        // Touches are intercepted only after moving past the touch slop, so short taps still reach
        // children.
        if (action == MotionEvent.ACTION_DOWN) {
            this.mDragging = false;
            changeOriginalTouchParams(motionEvent);
            updateSize();
            MoveAnimator.stopAnimation(this.mMoveAnimator);
            this.mMotionX = x;
            this.mMotionY = y;
        } else if (action != MotionEvent.ACTION_UP && action == MotionEvent.ACTION_MOVE) {
            int motionX = this.mMotionX;
            int touchSlop = this.mTouchSlop;
            if (Math.abs(x - motionX) > touchSlop || Math.abs(y - this.mMotionY) > touchSlop) {
                return true;
            }
        }
        return false;
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.mDisableDrag) {
            return super.onTouchEvent(motionEvent);
        }
        if (motionEvent == null) {
            return false;
        }
        int action = motionEvent.getAction();
        // Claims the down event so that later move and up events reach this view.
        if (action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                this.mDragging = true;
                updateViewPosition(motionEvent);
            }
            return true;
        }
        // On release the view snaps to an edge. A click is also reported when the touch lasted
        // under 150 ms, whether or not the view moved.
        this.mDragging = false;
        moveToEdge();
        if (isOnClickEvent()) {
            dealClickEvent();
        }
        return true;
    }
}
