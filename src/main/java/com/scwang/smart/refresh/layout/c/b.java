/*
 * Gathers static view helpers for a pull-to-refresh layout and an Interpolator whose curve is
 * picked by the instance's type. The helpers convert dp and px with the system density, measure a
 * view's height outside a parent pass, scroll or fling a view according to its scroller type, and
 * decide whether the view chain under a touch point sits at its top or bottom edge. The two edge
 * tests recurse into the topmost visible child under the point, using a shared hit test that
 * returns the offset for moving the point into that child's coordinates.
 */
package com.scwang.smart.refresh.layout.c;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.kernel.R;

/**
 * An instance carries only its type; every other member is static and shared.
 */
public class b implements Interpolator {
    
    /**
     * Compared against cXW on every getInterpolation call; any other value, cXV included, selects
     * the elastic curve.
     */
    private int type;
    /**
     * Selects the quadratic ease-out branch of getInterpolation.
     */
    public static int cXW = 1;
    
    public static int cXV = 0;
    
    
    public b(int type) {
        this.type = type;
    }
    
    /** Dp转Px*/
    public static int ab( float dp) {
        // Adding 0.5 before truncating rounds positive results to nearest: at density 2.75, 10dp
        // gives 27.5 + 0.5 = 28; for negative input truncation goes toward zero, so -1dp gives
        // -2.25, which becomes -2.
        return (int) (dp * density + 0.5f);
    }
    public static float mU(int px) {
        // No rounding is applied, so this is not an exact inverse of ab: 28px at density 2.75
        // gives about 10.18dp.
        return px / density;
    }
    
    /**
     * Read once at class initialization from the system resources, so it holds the device-wide
     * density; nothing here updates it afterwards.
     */
    private static float density =   Resources.getSystem().getDisplayMetrics().density;
    
    /** 测量View的高度*/
    public static int aj(  View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view with no layout params is measured as if it were match-parent wide and
        // wrap-content tall.
        if (lp == null) {lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);}
        // Against a parent spec of 0, which is UNSPECIFIED with size 0, a fixed lp.width stays
        // exact, while MATCH_PARENT and WRAP_CONTENT both leave the width unspecified.
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
        int heightSpec;
        // Only a positive fixed height is forced; MATCH_PARENT, WRAP_CONTENT and 0 all measure
        // unconstrained, giving the view's natural height.
        if (lp.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        // The view's own measured size is overwritten until its parent measures it again.
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }
    
    /**
     * 滚动列表距离
     * */
    public static void a( @NonNull AbsListView listView, int distanceY) {
        // From KitKat scrollListBy applies the distance directly; on older releases a non-ListView
        // falls back to smoothScrollBy with a duration of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {listView.scrollListBy(distanceY);}
        else if (listView instanceof ListView) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            // With no valid first position or no child view there is nothing to shift, so the call
            // returns without scrolling.
            if (firstVisiblePosition == ListView.INVALID_POSITION) {return;}
            View firstView = listView.getChildAt(0);
            if (firstView == null) {return;}
            int top = firstView.getTop();
            ((ListView) listView).setSelectionFromTop(firstVisiblePosition, top - distanceY);
        } else {listView.smoothScrollBy(distanceY, 0);}
    }
    
    /** 根据类型判断是否是可滚动的View*/
    public static boolean ak(View view) {
        // Only these five kinds count; RecyclerView and NestedScrollView match through
        // ScrollingView and NestedScrollingChild, while a custom view that scrolls by other means
        // does not.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView || view instanceof WebView || view instanceof NestedScrollingChild;
    }
    
    /**
     * 根据类型判断是否是可以内容的View，包括不可滚动的View，如 ViewPage、NestedScrollingParent 等
     * */
    public static boolean isContentView(View contentView) {
        // Widens ak with ViewPager and NestedScrollingParent, which count as content even when
        // they do not scroll vertically themselves.
        return ak(contentView) || contentView instanceof ViewPager || contentView instanceof NestedScrollingParent;
    }
    
    /**
     * 根据类型触发 fling
     * */
    public static void p(  View view, int velocityY) {
        // A view matching no branch is left untouched; WebView and RecyclerView take both x and y
        // velocities, so 0 is passed for x.
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        } else if (view instanceof AbsListView) {
            // AbsListView.fling exists only from Lollipop, so on older releases a list ignores the
            // fling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ((AbsListView) view).fling(velocityY);
            }
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, velocityY);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(velocityY);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        }
    }
    
    /**
     * 辅助判断视图是否已不能再向上滚动（向手指方向），即已到顶部
     */
    public static boolean a( @NonNull final View target, PointF point) {
        // A visible target that can still scroll toward its top is not at the top, so the answer
        // is false; a hidden one falls through to the child walk.
        if (target.canScrollVertically(-1) && target.getVisibility() == View.VISIBLE) {
            return false;
        } else if (target instanceof ViewGroup && point != null) {
            ViewGroup viewGroup = (ViewGroup) target;
            int count = viewGroup.getChildCount();
            PointF newPoint = new PointF();
            // Children are tried from the last drawn down, so the topmost visible child under the
            // point decides and the rest are never consulted.
            for (;count > 0;--count) {
                View child = viewGroup.getChildAt(count - 1);
                if (a(viewGroup, child, point.x, point.y, newPoint)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    // A child tagged fixed or fixed-bottom under the point makes the answer false
                    // without recursing.
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    } else {
                        // The point is shifted into child coordinates for the recursive call and
                        // shifted back after, so the caller's PointF ends unchanged; canScrollUp
                        // receives the child's result, true when that chain is at its top.
                        // Example: point (100, 300) over a child at left 0, top 250 in an
                        // unscrolled parent gets offset (0, -250), so the child sees (100, 50).
                        point.offset(newPoint.x, newPoint.y);
                        boolean canScrollUp = a(child, point);
                        point.offset(-newPoint.x, -newPoint.y);
                        return canScrollUp;
                    }
                }
            }
        }
        // Reached when the target cannot scroll up or is hidden and no visible child contains the
        // point, when point is null, or when the target is not a ViewGroup.
        return true;
    }
    
    /**
     * 辅助判断视图是否已不能再向下滚动（背手指方向），即已到底部
     */
    public static boolean a( @NonNull final View target, PointF point, boolean checkEdge) {
        // Mirrors the top test, except that recursion is skipped for views ak counts as scrollable
        // and the final answer depends on checkEdge.
        if (target.canScrollVertically(1) && target.getVisibility() == View.VISIBLE) {
            return false;
        } else if (target instanceof ViewGroup && point != null && !ak(target)) {
            ViewGroup viewGroup = (ViewGroup) target;
            int count = viewGroup.getChildCount();
            PointF newPoint = new PointF();
            for (;count > 0;--count) {
                View child = viewGroup.getChildAt(count - 1);
                if (b.a(viewGroup, child, point.x, point.y, newPoint)) {
                    Object tag = child.getTag(R.id.srl_tag);
                    // Here fixed and fixed-top children block, the opposite side from the
                    // fixed-bottom tag in the top test.
                    if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                        return false;
                    } else {
                        point.offset(newPoint.x, newPoint.y);
                        boolean canScrollDown = a(child, point, checkEdge);
                        point.offset(-newPoint.x, -newPoint.y);
                        return canScrollDown;
                    }
                }
            }
        }
        // With checkEdge false, a view that cannot scroll either way, such as a short list,
        // returns false; with checkEdge true it counts as at its bottom.
        return checkEdge || target.canScrollVertically(-1);
    }
    
    /**
     * 判断坐标是否在子视图内，命中时把坐标到子视图的偏移写入 point
     */
    public static boolean a( @NonNull View parent,  @NonNull  View child, float x, float y,  PointF point) {
        // Invisible or gone children never count as hit, so they can neither block nor take part
        // in the edge tests.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] newPoint = {x, y};
        // Adds the parent's scroll and subtracts the child's layout left and top, so translationX
        // and translationY do not affect the hit.
        newPoint[0] += (float) (parent.getScrollX() - child.getLeft());
        newPoint[1] += (float) (parent.getScrollY() - child.getTop());
        // Left and top edges are inclusive, right and bottom exclusive: in a 100-wide child, local
        // x 0 hits and x 100 misses.
        boolean isInView = newPoint[0] >= 0.0F && newPoint[1] >= 0.0F && newPoint[0] < (float) (child.getWidth()) && newPoint[1] < (float) (child.getHeight());
        if (isInView && point != null) {
            // Stores only the offset, local minus parent coordinates, for callers to add to their
            // own point; a miss leaves point unchanged.
            point.set(newPoint[0] - x, newPoint[1] - y);
        }
        return isInView;
    }
    /** 值归一化倍数*/
    private final static float cXX = 1.0f / at(1.0f);
    /** 值偏移*/
    private final static float cXY = 1.0f - at(1.0f) * cXX;
    /** 弹性曲线*/
    private static float at(float x) {
        // Input is scaled by 8, so the first branch covers x below 0.125; both branches give 1/e
        // at x = 0.125, keeping the curve continuous.
        float y = 8.0f * x;
        // Starts slowly from 0: x = 0.0625 gives y = 0.5, and 0.5 - (1 - 0.60653) is about
        // 0.10653.
        if (y < 1.f) {y = y - (1.f - (float) Math.exp(-y));}
        else {
            float start = 0.36787945f;// 1/e
            y = (1.f - (float) Math.exp(1 - y)) * (1.f - start) + start;
        }
        return y;
    }
    @Override
    public float getInterpolation(float input) {
        if (type == cXW) {
            // Quadratic ease-out that starts fast and reaches 1 at input 1; input 0.5 gives 1 -
            // 0.25 = 0.75.
            return 1.0f - (1.0f - input) * (1.0f - input);
        }
        // cXX rescales so input 1 maps to 1: at(1) is about 0.99942, so cXX is about 1.00058, and
        // cXY is zero apart from float rounding.
        float y = cXX * at(input);
        // The offset is added only to positive values, so input 0, where at returns exactly 0,
        // still yields exactly 0.
        if (y > 0) {y += cXY;}
        return y;
    }

}
