/*
 * Wraps an EditText in a RelativeLayout with a leading icon, a clear button and a floating label
 * above the input. Construction inflates the layout, reads the styled attributes into icons,
 * colours, sizes and paddings, then wires a text watcher. Every edit calls setShowTopHint, which
 * fades and slides the label in once text appears and out once it empties, and realigns the input
 * through changeEditTextLayout. showError switches the icon, colours and label text between the
 * stored normal and error values. The public text, hint, listener and focus methods forward to the
 * inner EditText. Each method first consults PatchProxy with changeQuickRedirect and a constant
 * number, and returns at once when the result is supported.
 */
package com.dallaren.android.ef.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.common.ui.R;

/**
 * 自定义密码输入框显示
 */
public class ExFloatLabelEditText extends RelativeLayout {
    /**
     * Shared by all instances and passed to every PatchProxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView ivIcon;
    private ImageView ivClear;
    private EditText etEditText;
    private TextView tvTopHint;

    /**
     * Kept so showError can switch the icon back and forth; either may be null when its attribute
     * is absent, and then the icon is left as it is.
     */
    private Drawable iconNormal;
    private Drawable iconError;
    private Drawable clearIcon;
    /**
     * Both default to Color.WHITE, whose int value is -1, so an unset error colour makes the -1
     * check in showError skip the colour change.
     */
    private int mErrorColor;
    private int mNormalColor;
    /**
     * Reused by changeEditTextLayout, which reapplies left and right each time and toggles only
     * the bottom value.
     */
    private int mEditTextPaddingLeft;
    private int mEditTextPaddingRight;
    private int mEditTextPaddingBottom;
    /**
     * Null unless the hintText attribute is set; showError restores it when leaving the error
     * state.
     */
    private String mOriginHint;
    /**
     * Set by interceptTouchEvent; nothing here clears it again.
     */
    private boolean parentViewInterceptTouchEvent = false;
    private Context mContext;

    public ExFloatLabelEditText(Context context) {
        this(context, null);
    }

    public ExFloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // init inflates children into this layout, so the superclass must be constructed first.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (PatchProxy.proxy(new Object[]{context,attrs}, this, changeQuickRedirect,false,10446).isSupported) return;
        // Inflating with this as root attaches the children directly, so the findViewById lookups
        // below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.ef_common_ui_layout_ex_float_label_edittext, this);
        ivIcon = findViewById(R.id.ivIcon);
        ivClear = findViewById(R.id.ivClear);
        etEditText = findViewById(R.id.etEditText);
        tvTopHint = findViewById(R.id.tvTopHint);

        // Attributes are applied before setEditText because it reads mOriginHint and the paddings
        // set here.
        setAttributes(attrs);

        setEditText();
    }

    private void setEditText() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,10447).isSupported) return;
        etEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect,false,10460).isSupported) return;
                // Runs after every edit, including setText calls and the clear button, so the
                // label follows the text: empty hides it, anything else shows it.
                setShowTopHint(!TextUtils.isEmpty(s));
            }
        });
        ivClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false,10461).isSupported) return;
                // Clearing triggers afterTextChanged, which hides the label.
                etEditText.setText("");
            }
        });

        tvTopHint.setText(mOriginHint);
        // Text present at construction shows the label directly without animation, so the next
        // edit finds it VISIBLE and does not replay the fade-in.
        if (!TextUtils.isEmpty(etEditText.getText())) {
            tvTopHint.setVisibility(VISIBLE);
            changeEditTextLayout(true);
        } else {
            changeEditTextLayout(false);
        }
    }

    private void setAttributes(AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{attrs}, this, changeQuickRedirect,false,10448).isSupported) return;
        // Without attributes every field keeps its Java default: null icons and hint, colours 0,
        // zero paddings, and the clear button gets no background.
        if (attrs == null) {
            return;
        }

        TypedArray ta = null;
        // The finally block recycles the TypedArray even when a lookup throws.
        try {
            ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExFloatLabelEditText);
            //绑定图标
            iconNormal = ta.getDrawable(R.styleable.ExFloatLabelEditText_iconNormal);
            if (iconNormal != null) {
                ivIcon.setBackground(iconNormal);
            }
            iconError = ta.getDrawable(R.styleable.ExFloatLabelEditText_iconError);
            //绑定删除图标
            clearIcon = ta.getDrawable(R.styleable.ExFloatLabelEditText_clearIcon);
            if (clearIcon != null) {
                ivClear.setBackground(clearIcon);
            }else{
                // Falls back to the library's clear drawable when none is given.
                ivClear.setBackgroundResource(R.drawable.ef_common_ui_clear);
            }
            //绑定输入框提示信息
            String hint = ta.getString(R.styleable.ExFloatLabelEditText_hintText);
            if (hint != null) {
                mOriginHint = hint;
                etEditText.setHint(hint);
            }
            //绑定输入框文字大小
            int textSize = ta.getDimensionPixelSize(R.styleable.ExFloatLabelEditText_editTextSize, -1);
            if (textSize != -1) {
                etEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                etEditText.setTextSize(24.f);
            }
            int hintTextSize = ta.getDimensionPixelSize(R.styleable.ExFloatLabelEditText_hintTextSize, -1);
            if (hintTextSize != -1) {
                tvTopHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
            } else {
                tvTopHint.setTextSize(14.f);
            }
            //绑定输入框输入类型，是否密码
            etEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            boolean isPassword = ta.getBoolean(R.styleable.ExFloatLabelEditText_inputPassword, false);
            if (isPassword) {
                etEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            //绑定输入框文字正常颜色
            mNormalColor = ta.getColor(R.styleable.ExFloatLabelEditText_normalTextColor, Color.WHITE);
            //输入框字体颜色
            etEditText.setTextColor(mNormalColor);
            //输入框提示字体颜色
            etEditText.setHintTextColor(mNormalColor);
            //浮动提示字体颜色
            tvTopHint.setTextColor(mNormalColor);
            //输错颜色
            mErrorColor = ta.getColor(R.styleable.ExFloatLabelEditText_errorTextColor, Color.WHITE);
            mEditTextPaddingLeft = ta.getDimensionPixelSize(R.styleable.ExFloatLabelEditText_editTextPaddingLeft, 0);
            mEditTextPaddingRight = ta.getDimensionPixelSize(R.styleable.ExFloatLabelEditText_editTextPaddingRight, 0);
            mEditTextPaddingBottom = ta.getDimensionPixelSize(R.styleable.ExFloatLabelEditText_editTextPaddingBottom, 0);

            // Applies the bottom padding now; setEditText then calls changeEditTextLayout, which
            // removes it again when there is no text.
            etEditText.setPadding(mEditTextPaddingLeft, 0, mEditTextPaddingRight, mEditTextPaddingBottom);
            int topHintPaddingTop = ta.getDimensionPixelSize(R.styleable.ExFloatLabelEditText_hintTextPaddingTop, 0);
            // The label shares the input's left and right padding so both texts line up
            // horizontally.
            tvTopHint.setPadding(mEditTextPaddingLeft, topHintPaddingTop, mEditTextPaddingRight, 0);

            // Runs after the normal-colour hint line above, so the hint colour ends up as the
            // subtitle colour resource.
            etEditText.setHintTextColor(ContextCompat.getColor(getContext(), R.color.ef_common_ui_colorSubTitle));
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
    }

    private void setShowTopHint(final boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false,10449).isSupported) return;
        // The input is realigned immediately; only the label is animated.
        changeEditTextLayout(show);
        AnimatorSet topDownAnimatorSet = null;
        // An animator is built only when the label's visibility disagrees with the requested
        // state, so further edits that keep text present do nothing more.
        if (!show && tvTopHint.getVisibility() == View.VISIBLE) {
            topDownAnimatorSet = new AnimatorSet();
            // getHeight() / 8 is integer division: a 40 px label slides 5 px, and one under 8 px
            // tall does not move at all.
            ObjectAnimator dropDown = ObjectAnimator.ofFloat(tvTopHint, "translationY", 0f, tvTopHint.getHeight() / 8);
            ObjectAnimator disappear = ObjectAnimator.ofFloat(tvTopHint, "alpha", 1f, 0.0f);
            topDownAnimatorSet.playTogether(dropDown, disappear);
        } else if (show && tvTopHint.getVisibility() != View.VISIBLE) {
            topDownAnimatorSet = new AnimatorSet();
            ObjectAnimator dropUp = ObjectAnimator.ofFloat(tvTopHint, "translationY", tvTopHint.getHeight() / 8, 0.0f);
            ObjectAnimator appear = ObjectAnimator.ofFloat(tvTopHint, "alpha", 0.0f, 1f);
            topDownAnimatorSet.playTogether(dropUp, appear);
        }
        if (topDownAnimatorSet != null) {
            topDownAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator ani) {
                    if (PatchProxy.proxy(new Object[]{ani}, this, changeQuickRedirect,false,10462).isSupported) return;
                    super.onAnimationStart(ani);
                    // Makes the label visible for the fade-in; on a hide it is already visible.
                    tvTopHint.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator ani) {
                    if (PatchProxy.proxy(new Object[]{ani}, this, changeQuickRedirect,false,10463).isSupported) return;
                    super.onAnimationEnd(ani);
                    // INVISIBLE rather than GONE keeps the label's space in the layout;
                    // translationY stays at the dropped offset until the next show animates from
                    // it.
                    tvTopHint.setVisibility(show ? VISIBLE : INVISIBLE);
                }
            });
            topDownAnimatorSet.start();
        }
    }

    private void changeEditTextLayout(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,false,10450).isSupported) return;
        // With text the input is bottom-aligned with the configured bottom padding; without text
        // it is vertically centred with no bottom padding.
        if (show) {
            etEditText.setPadding(mEditTextPaddingLeft, 0, mEditTextPaddingRight, mEditTextPaddingBottom);
            etEditText.setGravity(Gravity.BOTTOM);
        } else {
            etEditText.setPadding(mEditTextPaddingLeft, 0, mEditTextPaddingRight, 0);
            etEditText.setGravity(Gravity.CENTER_VERTICAL);
        }

    }


    /**
     * errorMsg replaces the label and hint only in the error state and only when non-null,
     * otherwise mOriginHint is used; the clear button is shown only while in error. Example:
     * showError(true, null) keeps the original hint but sets the error icon and, when mErrorColor
     * is not -1, the error colours.
     */
    public void showError(boolean isError, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0), errorMsg}, this, changeQuickRedirect,false,10451).isSupported) return;
        String hint = mOriginHint;
        if (isError) {
            if (errorMsg != null) {
                hint = errorMsg;
            }
            if (iconError != null) {
                ivIcon.setBackground(iconError);
            }
            ivClear.setVisibility(VISIBLE);

            if (mErrorColor != -1) {
                etEditText.setTextColor(mErrorColor);
                tvTopHint.setTextColor(mErrorColor);
            }
        } else {
            if (iconNormal != null) {
                ivIcon.setBackground(iconNormal);
            }
            ivClear.setVisibility(INVISIBLE);
            etEditText.setTextColor(mNormalColor);
            tvTopHint.setTextColor(mNormalColor);
        }
        // Both are set on every call, so leaving the error state puts mOriginHint back, which may
        // be null.
        tvTopHint.setText(hint);
        etEditText.setHint(hint);
    }

    /**
     * The listener is added alongside the internal watcher, which stays registered.
     */
    public void addTextChangedListener(TextWatcher listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect,false,10452).isSupported) return;
        etEditText.addTextChangedListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect,false,10453).isSupported) return;
        etEditText.setOnFocusChangeListener(l);
    }

    public Editable getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false,10454);
        if (result.isSupported) return (Editable) result.result;
        return etEditText.getText();
    }

    public void setText(int resId) {
        if (PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect,false,10455).isSupported) return;
        // Resolves the resource to a String first, then passes it to EditText.setText.
        etEditText.setText(getResources().getString(resId));
    }

    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect,false,10456).isSupported) return;
        etEditText.setText(text);
    }

    /**
     * Sets only the EditText hint from a string resource; mOriginHint and the label text stay as
     * they were, so showError later restores the older value.
     */
    public void setOriginHint(int hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect,false,10457).isSupported) return;
        etEditText.setHint(hint);
    }

    /**
     * Once called, this layout takes every touch sequence from its children, so the EditText and
     * clear button stop receiving taps.
     */
    public void interceptTouchEvent(){
        parentViewInterceptTouchEvent = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // When PatchProxy supports the call, its boolean result replaces the interception decision
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect,false,10458);
        if (result.isSupported) return (Boolean) result.result;
        if (parentViewInterceptTouchEvent) {
            return true;
        } else {
            // When the flag is unset, the default layout behaviour decides whether touches are
            // taken from the children.
            return super.onInterceptTouchEvent(ev);
        }
    }
}
