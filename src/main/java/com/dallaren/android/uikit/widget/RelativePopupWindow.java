/*
 * Shows a popup placed against an anchor view. The content is measured first, and a base point at
 * the anchor's bottom-left is shifted by a vertical and a horizontal placement code. The result is
 * passed either to a drop-down show relative to the anchor or to showAtLocation in window
 * coordinates. showRelative is the offset version with zero extra offset. The two static helpers
 * turn the popup's layout width and height into measure specs for the content.
 */
package com.dallaren.android.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A {@link PopupWindow} that is displayed relative to an anchor view.
 *
 */
public class RelativePopupWindow extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RelativePopupWindow() {
    }

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showRelative(final @NonNull View anchor, final int yRelativeTo, final int xRelativeTo, final boolean absolute) {
        if (PatchProxy.proxy(new Object[]{anchor, yRelativeTo, xRelativeTo, new Byte(absolute ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, 13110).isSupported) {
            return;
        }
        // Zero offsets make the placement codes alone decide where the popup goes.
        showRelativeWithOffset(anchor, yRelativeTo, xRelativeTo, 0, 0, absolute);
    }

    public void showRelativeWithOffset(final @NonNull View anchor, final int yRelativeTo, final int xRelativeTo, int offsetX, int offsetY, final boolean absoluteAttach) {
        if (PatchProxy.proxy(new Object[]{anchor, yRelativeTo, xRelativeTo, offsetX, offsetY,
                new Byte(absoluteAttach ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13112).isSupported) {
            return;
        }
        // Screen clipping is on only for the drop-down case, so a popup placed with showAtLocation
        // may extend past the screen edges.
        setClippingEnabled(absoluteAttach);
        // A content view must be set before this call. Its measured size drives every placement
        // step below.
        final View contentView = getContentView();
        int width = getWidth();
        int height = getHeight();
        contentView.measure(toMeasureSpec(width), toMeasureSpec(height));
        width = contentView.getMeasuredWidth();
        height = contentView.getMeasuredHeight();
        // showAsDropDown already measures from the anchor's bottom-left. Only the showAtLocation
        // case needs that point converted into window coordinates: the anchor's location plus its
        // height.
        if (!absoluteAttach) {
            final int[] offsetRef = new int[2];
            anchor.getLocationInWindow(offsetRef);
            offsetX += offsetRef[0];
            offsetY += offsetRef[1] + anchor.getHeight();
        }
        // offsetY starts at the anchor's bottom edge
        switch (yRelativeTo) {
            case 0: { // centered on the anchor
                offsetY -= height / 2 + anchor.getHeight() / 2;
                break;
            }
            case 1: { // above the anchor
                offsetY -= height + anchor.getHeight();
                break;
            }
            case 3: { // aligned with the anchor's top
                offsetY -= anchor.getHeight();
                break;
            }
            case 4: { // aligned with the anchor's bottom
                offsetY -= height;
                break;
            }
        }
        // offsetX starts at the anchor's left edge
        switch (xRelativeTo) {
            case 0: { // centered on the anchor
                offsetX += anchor.getWidth() / 2 - width / 2;
                break;
            }
            case 1: { // left of the anchor
                offsetX -= width;
                break;
            }
            case 2: { // right of the anchor
                offsetX += anchor.getWidth();
                break;
            }
            case 4: { // aligned with the anchor's right
                offsetX -= width - anchor.getWidth();
                break;
            }
        }
        if (absoluteAttach) {
            // Gravity 0 places the drop-down at the anchor's bottom-left plus the computed offset.
            PopupWindowCompat.showAsDropDown(this, anchor, offsetX, offsetY, 0);
        } else {
            showAtLocation(anchor, Gravity.NO_GRAVITY, offsetX, offsetY);
        }
    }

    private static int toMeasureSpec(final int n) {
        // A result that PatchProxy reports as supported is returned instead of the computed spec.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{n}, null, changeQuickRedirect, true, 13113);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // For WRAP_CONTENT the size bits carry no meaning, since the UNSPECIFIED mode ignores
        // them.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(n), getMeasureMode(n));
    }

    private static int getMeasureMode(final int n) {
        // WRAP_CONTENT measures unconstrained; every other value is taken as an exact size from
        // its low 30 bits.
        if (n != ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.UNSPECIFIED;
    }

}
