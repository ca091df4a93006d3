/*
 * Builds a title bar as a RelativeLayout with a back image on the left, a bold single-line title
 * in the centre, and a horizontal LinearLayout on the right that holds action buttons. The
 * constructor first reads styled attributes into fields, then creates the children from those
 * fields, so all four views exist once construction returns. Clicks on the back image, the title
 * and the default right button go through onClick to an optional TitleBarListener, while other
 * right buttons keep their own listeners. Setters update both the stored field and the live view,
 * and adjustStatusBar grows the bar for the status bar.
 */
package com.selrirex.android.standard.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.bytedance.common.utility.UIHelper;
import com.bytedance.minddance.android.common.extend.ViewExtKt;
import com.bytedance.minddance.android.common.resource.DrawableUtils;
import com.bytedance.minddance.android.common.ui.ResourceUtils;
import com.bytedance.minddance.android.common.ui.ViewUtils;
import com.bytedance.minddance.android.common.ui.statusbar.ImmersedStatusBarUtils;
import com.bytedance.minddance.android.common.ui.touch.TouchDelegateHelper;
import com.selrirex.android.standard.ui.R;
import com.dallaren.android.appcontext.AppConfigDelegate;

public class EgglCommonTitleBar extends RelativeLayout implements View.OnClickListener  {

    public static final float DEFAULT_TITLE_SIZE = 18;

    public static final float DEFAULT_RIGHT_TEXT_SIZE = 14;

    /**
     * Computed once at class load from the application context, so the dp to pixel conversion uses
     * that context's density.
     */
    public static final int DEFAULT_HORIZONTAL_MARGIN = (int) UIHelper.dip2Px(AppConfigDelegate.INSTANCE.getApplication(), 16f);

    public static final int DEFAULT_RIGHT_TEXT_PADDING = (int) UIHelper.dip2Px(AppConfigDelegate.INSTANCE.getApplication(), 11f);

    /**
     * Values of the right-text flip attribute: X mirrors a generated right button horizontally, Y
     * mirrors it vertically, and NONE or any other value leaves it as is.
     */
    public static final int FLIP_RIGHT_TEXT_NONE = 0;

    public static final int FLIP_RIGHT_TEXT_X = 1;

    public static final int FLIP_RIGHT_TEXT_Y = 2;

    /**
     * Ids given to the created children so that findViewById lookups on the bar or the right
     * layout can find them.
     */
    @IdRes
    private static final int ID_BACK_TEXT = R.id.public_back;
    @IdRes
    private static final int ID_TITLE_TEXT = R.id.public_title;
    @IdRes
    private static final int ID_RIGHT_TEXT = R.id.public_right_text;
    @IdRes
    private static final int ID_RIGHT_LAYOUT = R.id.public_right_layout;

    private ImageView mBackImageView;

    private TextView mTitleText;

    private TextView mRightMoreText;

    private LinearLayout mRightLayout;

    private Context mContext;

    /**
     * Holds a color resource id, not a color value; it is always resolved through
     * ResourceUtils.getColor before use.
     */
    private int mBackgroundColor;

    /**
     * Holds a resolved color value that is passed straight to setTextColor.
     */
    private int mTitleColor;

    private int mRightTitleColor;

    private boolean mTitleClickable;

    private float mTitleSize;

    /**
     * This field and the three below hold resource ids, where 0 means none was given.
     */
    private int mBackDrawable;

    private int mTitleStr;

    private int mRightTextStr;

    private int mRightTextDrawableRes;

    /**
     * A character cap applied to the title as a LengthFilter, only when positive.
     */
    private int mTitleMaxLength;

    /**
     * A dimension resource id, resolved to pixels in createTitleText; 0 keeps the 200dp default
     * width.
     */
    private int mTitleMaxWidth;

    private int mRightTextDrawableFlip;

    private TitleBarListener mListener;

    /**
     * When true, each generated right button gets an expanded touch area; init overwrites this
     * with the attribute, which defaults to true.
     */
    private boolean needDelegate = false;

    // title bar 是否是浅色模式
    private boolean isLightTheme = false;

    // 是否修改了 title bar 高度
    private boolean isChangeHeight;

    public EgglCommonTitleBar(Context context) {
        this(context, null);
    }

    public EgglCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EgglCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // init must run before initView, because every create method reads the fields that init
        // fills.
        init(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundColor(ResourceUtils.getColor(mContext, mBackgroundColor, false));

        createBackText();
        createTitleText();
        createRightMoreText();

    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EgglCommonTitleBar);
        // The theme flag decides the default back icon and the title color: light uses eggl_fc_5
        // and the light back icon, dark uses eggl_fc_1 and the dark one.
        if (null != a) {
            mBackgroundColor = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_background_color, R.color.eggl_ffffff);
            isLightTheme = a.getBoolean(R.styleable.EgglCommonTitleBar_eggl_light_theme, false);
            mTitleClickable = a.getBoolean(R.styleable.EgglCommonTitleBar_eggl_title_clickable, false);
            if (isLightTheme) {
                mTitleColor = getResources().getColor(R.color.eggl_fc_5);
                mBackDrawable = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_back_drawable, R.drawable.icon_eggl_title_light_back);
            } else {
                mBackDrawable = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_back_drawable, R.drawable.icon_eggl_title_dark_back);
                mTitleColor = getResources().getColor(R.color.eggl_fc_1);
            }

            // Stored in pixels: the attribute is read as a dimension, and the default of 18dp is
            // converted here. createTitleText therefore applies it with COMPLEX_UNIT_PX.
            mTitleSize = a.getDimension(R.styleable.EgglCommonTitleBar_eggl_title_text_size, ViewExtKt.dpToPx(DEFAULT_TITLE_SIZE));
            mTitleStr = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_title, 0);
            mRightTextStr = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_right_text, 0);
            // When show_right_drawable is false, mRightTextDrawableRes stays 0, so
            // generateRightButton adds no compound drawable.
            if (a.getBoolean(R.styleable.EgglCommonTitleBar_eggl_show_right_drawable, true)) {
                mRightTextDrawableRes = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_right_text_drawable, R.drawable.icon_eggl_title_right);
            }
            mTitleMaxLength = a.getInt(R.styleable.EgglCommonTitleBar_eggl_title_max_length, 0);
            mTitleMaxWidth = a.getResourceId(R.styleable.EgglCommonTitleBar_eggl_title_max_width, 0);

            mRightTextDrawableFlip = a.getInt(R.styleable.EgglCommonTitleBar_eggl_right_text_drawable_flip, FLIP_RIGHT_TEXT_NONE);
            needDelegate = a.getBoolean(R.styleable.EgglCommonTitleBar_eggl_need_delegate, true);
            // The right button color is fixed here and is not taken from any attribute.
            mRightTitleColor = getResources().getColor(R.color.eggl_fc_2);
            a.recycle();
        }
    }

    private void createBackText() {
        // Each create method returns early if its view exists, so a repeated call adds no
        // duplicate child.
        if (mBackImageView != null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.setMargins(DEFAULT_HORIZONTAL_MARGIN, 0, 0, 0);

        mBackImageView = new ImageView(mContext);
        mBackImageView.setImageResource(mBackDrawable);
        // Back clicks go to onClick, which does nothing until a listener is set;
        // setBackClickListener replaces this binding.
        mBackImageView.setOnClickListener(this);
        mBackImageView.setLayoutParams(layoutParams);
        mBackImageView.setId(ID_BACK_TEXT);

        addView(mBackImageView);
    }

    private void createTitleText() {
        if (mTitleText != null) {
            return;
        }
        Typeface ttfTypeface = Typeface.DEFAULT_BOLD;
        mTitleText = new TextView(mContext);
        mTitleText.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mTitleText.setLayoutParams(layoutParams);
        mTitleText.setPadding(DEFAULT_HORIZONTAL_MARGIN, 0, DEFAULT_HORIZONTAL_MARGIN, 0);

        mTitleText.setId(ID_TITLE_TEXT);
        mTitleText.setTextColor(mTitleColor);
        // Default cap of 200dp; a max-width resource given as an attribute overrides it just
        // below.
        mTitleText.setMaxWidth((int) UIHelper.dip2Px(getContext(), 200));
        mTitleText.setTypeface(ttfTypeface);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setMaxLines(1);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);

        if (mTitleMaxWidth > 0) {
            int maxWidth = getResources().getDimensionPixelOffset(mTitleMaxWidth);
            mTitleText.setMaxWidth(maxWidth);
        }

        // Only a positive resource id sets text, so the title stays empty until setTitle is
        // called.
        if (mTitleStr > 0) {
            mTitleText.setText(mTitleStr);
        }

        // Without the clickable attribute, the title gets no listener here, and
        // setTitleClickListener also refuses it.
        if (mTitleClickable) {
            mTitleText.setOnClickListener(this);
        }

        // The filter also applies to setTitle: with a cap of 8, setTitle("abcdefghij") shows
        // "abcdefgh".
        if (mTitleMaxLength > 0) {
            // 设置字符数量最大值
            InputFilter filter = new InputFilter.LengthFilter(mTitleMaxLength);
            InputFilter[] filters = {filter};
            mTitleText.setFilters(filters);
        }

        addView(mTitleText);
    }

    private void createRightLayout() {
        if (mRightLayout != null) {
            return;
        }
        mRightLayout = new LinearLayout(mContext);
        mRightLayout.setId(ID_RIGHT_LAYOUT);
        // The layout fills the bar's height and is pinned to the right edge, so its buttons centre
        // vertically through their own gravity.
        RelativeLayout.LayoutParams mRlParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        mRlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        mRlParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        mRlParams.setMargins(0, 0, 0, 0);
        mRightLayout.setLayoutParams(mRlParams);
        mRightLayout.setPadding(0, 0, 0, 0);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);

        addView(mRightLayout, mRlParams);
    }

    private void createRightMoreText() {
        if (mRightMoreText != null) {
            return;
        }

        // The right layout must exist before generateRightButton inserts the button into it.
        createRightLayout();
        String text = null;
        if (mRightTextStr > 0) {
            text = getResources().getString(mRightTextStr);
        }
        // clickListener is an instance field set before the constructor body runs, so it is not
        // null here; its empty body means default right clicks do nothing until setListener
        // rebinds them.
        mRightMoreText = generateRightButton(ID_RIGHT_TEXT, mRightTextDrawableRes, text, clickListener);
    }

    public TextView generateRightButton(@IdRes int id, @DrawableRes int drawableId, CharSequence text, OnClickListener onClickListener) {
        // An index of -1 inserts the new button at position 0, the leftmost place.
        return generateRightButton(id, drawableId, text, onClickListener, -1);
    }

    /**
     * Builds one right button and inserts it into mRightLayout. An index of 0 or less inserts at
     * the front, and a larger index is clamped to the child count; for example, with 3 children,
     * index 5 appends at position 3.
     */
    private TextView generateRightButton(@IdRes int id, @DrawableRes int drawableId, CharSequence text, OnClickListener onClickListener, int index) {
        TextView rightMoreText = new TextView(mContext);
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mParams.setMargins(0, 0, DEFAULT_HORIZONTAL_MARGIN, 0);
        mParams.gravity = Gravity.CENTER_VERTICAL;
        rightMoreText.setLayoutParams(mParams);
        // The single-argument setTextSize uses sp, so this is 14sp, unlike the title, whose size
        // is set in pixels.
        rightMoreText.setTextSize(DEFAULT_RIGHT_TEXT_SIZE);
        rightMoreText.setTextColor(mRightTitleColor);
        rightMoreText.setGravity(Gravity.CENTER_VERTICAL);

        if (drawableId != 0) {
            rightMoreText.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(mContext, drawableId), null, null, null);
        }

        if (!TextUtils.isEmpty(text)) {
            rightMoreText.setText(text);
        }

        // NO_ID lets a caller create a button without assigning an id.
        if (id != NO_ID) {
            rightMoreText.setId(id);
        }

        // The scale flips the whole TextView, text included, not only its drawable.
        switch (mRightTextDrawableFlip) {
            case FLIP_RIGHT_TEXT_X:
                rightMoreText.setScaleX(-1f);
                break;
            case FLIP_RIGHT_TEXT_Y:
                rightMoreText.setScaleY(-1f);
                break;
            default:
                break;
        }

        rightMoreText.setOnClickListener(onClickListener);

        if (index > 0) {
            mRightLayout.addView(rightMoreText, Math.min(index, mRightLayout.getChildCount()));
        } else {
            mRightLayout.addView(rightMoreText, 0);
        }
        if (needDelegate) {
            // 这里需要指定4边的无效区域，用于触摸事件的区域添加，自行判断添加的无效区域具体值
            TouchDelegateHelper.attach(rightMoreText, mRightLayout).expand(16f);
        }
        return rightMoreText;
    }

    public void addViewInRightLayout(View view, int index) {
        // Uses the same index rule as generateRightButton, but keeps the view's own layout params
        // and adds no touch delegate.
        if (index > 0) {
            mRightLayout.addView(view, Math.min(index, mRightLayout.getChildCount()));
        } else {
            mRightLayout.addView(view, 0);
        }

    }

    public void removeViewInRightLayout(View view) {
        mRightLayout.removeView(view);
    }

    public TextView findRightButtonOrCreate(@IdRes int id, @DrawableRes int drawableId, CharSequence text, OnClickListener onClickListener) {
        // Searches the right layout and its descendants. If the id matches a view that is not a
        // TextView, a new button is still created with that same id.
        View rightBtn = mRightLayout.findViewById(id);
        if (rightBtn instanceof TextView) {
            return (TextView) rightBtn;
        } else {
            return generateRightButton(id, drawableId, text, onClickListener);
        }
    }

    public void setBackClickListener(OnClickListener onClickListener) {
        if (mBackImageView != null) {
            mBackImageView.setOnClickListener(onClickListener);
        }
    }

    public void setBackButtonVisibility(int vis) {
        UIHelper.setViewVisibility(mBackImageView, vis);
    }

    public void setTitleClickListener(OnClickListener onClickListener) {
        // Has no effect unless the title_clickable attribute was true at inflation.
        if (mTitleClickable && mTitleText != null) {
            mTitleText.setOnClickListener(onClickListener);
        }
    }

    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public void setTitle(CharSequence title) {
        if (mTitleText != null) {
            mTitleText.setText(title);
        }
    }

    public void setTitleTextColor(int colorId) {
        // The argument is a color value, not a resource id, despite the parameter name.
        mTitleColor = colorId;
        if (mTitleText != null) {
            mTitleText.setTextColor(mTitleColor);
        }
    }

    public void setTitleTextSize(float textSize) {
        // Takes dp and stores pixels; for example, 20 is converted by dpToPx(20) and then applied
        // with COMPLEX_UNIT_PX.
        mTitleSize = ViewExtKt.dpToPx(textSize);
        if (mTitleText != null) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        }
    }

    public void setBackDrawable(int backDrawableRes) {
        mBackDrawable = backDrawableRes;
        mBackImageView.setImageResource(mBackDrawable);
    }

    public void setRightDrawable(int rightTextDrawableRes) {
        // Stores the id as well as applying it, whereas setRightTextDrawableRes only applies it;
        // the stored field is read only when the default button is created.
        mRightTextDrawableRes = rightTextDrawableRes;
        if (mRightMoreText != null) {
            mRightMoreText.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(mContext, mRightTextDrawableRes), null, null, null);
        }
    }

    /**
     * Expects a color resource id, because the value goes through ResourceUtils.getColor like the
     * attribute value.
     */
    public void setBackgroundColorInt(int color) {
        mBackgroundColor = color;
        setBackgroundColor(ResourceUtils.getColor(mContext, mBackgroundColor, false));
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        if (mTitleText != null) {
            mTitleText.setEllipsize(where);
            // A marquee scrolls only while the view is selected and focusable; a repeat limit of
            // -1 repeats it without end.
            if (where == TextUtils.TruncateAt.MARQUEE) {
                mTitleText.setFocusable(true);
                mTitleText.setFocusableInTouchMode(true);
                mTitleText.setMarqueeRepeatLimit(-1);
                mTitleText.setHorizontallyScrolling(true);
                mTitleText.setSelected(true);
            }
        }

    }

    public void setListener(TitleBarListener listener) {
        // A null listener is ignored, so this method cannot clear one.
        if (listener == null) {
            return;
        }
        mListener = listener;
        // Rebinds all three views to onClick, replacing listeners set by setBackClickListener or
        // setTitleClickListener and the default no-op. The title becomes clickable even when
        // mTitleClickable is false.
        mBackImageView.setOnClickListener(this);
        mTitleText.setOnClickListener(this);
        mRightMoreText.setOnClickListener(this);
    }

    public int getRightTextVisibility() {
        if (mRightMoreText != null) {
            return mRightMoreText.getVisibility();
        }
        // The default right button always exists after construction, so GONE is returned only if
        // the field was never filled.
        return View.GONE;
    }

    public void setRightTextVisibility(int vis) {

        UIHelper.setViewVisibility(mRightMoreText, vis);
    }

    public TextView getRightText() {
        return mRightMoreText;
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public View getRightLayout() {
        return mRightLayout;
    }

    public void setRightTextDrawableRes(int resId) {
        if (mRightMoreText != null) {
            mRightMoreText.setCompoundDrawablesWithIntrinsicBounds(DrawableUtils.getDrawable(mContext, resId), null, null, null);
        }
    }

    public void setRightText(String text) {
        if (mRightMoreText != null) {
            mRightMoreText.setText(text);
            // Setting text also clears the compound drawable, so the icon must be set again
            // afterwards if wanted.
            mRightMoreText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setRightTextColor(int id) {
        if (mRightMoreText != null) {
            mRightMoreText.setTextColor(id);
        }
    }

    public void setBackViewEnable(boolean enable) {
        if (mBackImageView != null) {
            mBackImageView.setEnabled(enable);
        }
    }

    public void setRightViewEnable(boolean enable) {
        if (mRightMoreText != null) {
            mRightMoreText.setEnabled(enable);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }

        // Matches by identity, so buttons added through generateRightButton with their own
        // listeners never reach mListener.
        if (v == mBackImageView) {
           mListener.onBackClick();
        } else if (v == mTitleText) {
            mListener.onTitleClick();
        } else if (v == mRightMoreText) {
            mListener.onRightClick();
        }
    }

    /**
     * 设置背景醉透明的时候左右的三个按钮还保持原状
     *
     * @param alpha 透明度
     */
    public void setAlphaWithoutBackground(float alpha) {
        // The right layout's alpha covers every right button at once.
        mBackImageView.setAlpha(alpha);
        mTitleText.setAlpha(alpha);
        mRightLayout.setAlpha(alpha);
    }

    public void setTitleBarLightMode(Boolean isLight) {
        // isLight must not be null, because the comparison unboxes it. The call does nothing when
        // the mode is unchanged. Light mode also makes the background transparent, unlike the
        // light attribute, which keeps the attribute background.
        if (isLightTheme != isLight) {
            isLightTheme = isLight;
            if (isLight) {
                setBackDrawable(R.drawable.icon_eggl_title_light_back);
                setBackgroundColorInt(R.color.transparent);
                setTitleTextColor(getResources().getColor(R.color.eggl_fc_5));
            } else {
                setBackDrawable(R.drawable.icon_eggl_title_dark_back);
                setBackgroundColorInt(R.color.eggl_ffffff);
                setTitleTextColor(getResources().getColor(R.color.eggl_fc_1));
            }
        }
    }

    /**
     * 按单个 Title 高度适配状态栏
     */
    public void adjustStatusBar() {
        adjustStatusBar(0);
    }

    /**
     * 在单个 Title 高度基础上，增加高度
     */
    public void adjustStatusBar(int extraHeight) {
        // With immersion, for example with a 24px status bar, extraHeight 0 and a 44dp dimension
        // of 88px, the top padding is 24 and UIHelper.a receives 112; the children then sit at the
        // bottom.
        if (ImmersedStatusBarUtils.isImmersedStatusBarEnabled()) {
            // 防止多次高度被叠加
            if (isChangeHeight) {
                return;
            }
            int paddingTop = extraHeight + UIHelper.getStatusBarHeight(mContext);
            UIHelper.a(this, -3,
                    paddingTop + getResources().getDimensionPixelSize(ResourceUtils.getId(R.dimen.size_44_dp)));
            setGravity(Gravity.BOTTOM);
            ViewUtils.updatePadding(this, -3, paddingTop, -3, -3);
            isChangeHeight = true;
        } else {
            // Without immersion, no padding is added and no flag is set, so each call recomputes
            // the value from the current extraHeight.
            UIHelper.a(this, -3,
                    extraHeight + getResources().getDimensionPixelSize(ResourceUtils.getId(R.dimen.size_44_dp)));
        }
    }
}
