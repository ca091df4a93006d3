/*
 * A FrameLayout that shows one share option as an icon plus a text label. Each constructor hands
 * off to init, which inflates ef_share_item_icon into this view and keeps references to the image
 * and text children. setView then fills both children in one call, from a drawable resource plus
 * either a literal string or a string resource. Every method first offers the call to Robust's
 * PatchProxy and returns early when a patch handles it.
 */
package com.dallaren.android.ef.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dallaren.android.ef.share.R;

public class ExShareIconView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView ivIcon;
    private TextView tvText;

    public ExShareIconView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ExShareIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ExShareIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 8210).isSupported) {
            return;
        }
        // With attachToRoot set to true, the inflated views become children of this FrameLayout,
        // so the findViewById calls below can find them. Both setView overloads depend on these
        // two fields having been filled here.
        LayoutInflater.from(context).inflate(R.layout.ef_share_item_icon, this, true);
        ivIcon = findViewById(R.id.iv_ex_share);
        tvText = findViewById(R.id.tv_ex_share);
    }

    public void setView(@DrawableRes int icon, String text){
        if (PatchProxy.proxy(new Object[]{new Integer(icon), text}, this, changeQuickRedirect, false, 8211).isSupported) {
            return;
        }
        ivIcon.setImageResource(icon);
        tvText.setText(text);
    }

    /**
     * This overload takes a string resource id, and the TextView resolves it through its own
     * resources.
     */
    public void setView(@DrawableRes int icon, @StringRes int str){
        if (PatchProxy.proxy(new Object[]{new Integer(icon), new Integer(str)}, this, changeQuickRedirect, false, 8212).isSupported) {
            return;
        }
        ivIcon.setImageResource(icon);
        tvText.setText(str);
    }
}
