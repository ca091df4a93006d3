/*
 * Describes one daily lesson card for an Epoxy list: a required LessonCard, an image, a star
 * count, a remind value, category and name texts, and a click callback. Callers chain the setters,
 * then add the model to an EpoxyController, where addTo requires that card was set. Epoxy then
 * calls handlePreBind, a bindView overload and handlePostBind. handlePostBind ends with
 * view.useProps(), so the view acts only after every prop is in place. equals and hashCode cover
 * every attribute, but the click callback and the four listeners count only by whether they are
 * null. unbindView clears the view's click callback.
 */
package com.dallaren.android.ef.course.view.coursetab;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An Epoxy model that carries a lesson card and its display fields into CourseDailyCardView.
 */
public class CourseDailyCardViewModel extends EpoxyModel<CourseDailyCardView> implements GeneratedModel<CourseDailyCardView> {
    // Hot-patch hook; each method first lets PatchProxy handle the call.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four listener fields below take part in equals and hashCode only by whether they are
     * null.
     */
    private OnModelBoundListener<CourseDailyCardViewModel, CourseDailyCardView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CourseDailyCardViewModel, CourseDailyCardView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CourseDailyCardViewModel, CourseDailyCardView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CourseDailyCardViewModel, CourseDailyCardView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * The required attribute. card() rejects null, and bindView assigns this to the view's public
     * card field rather than calling a setter.
     */
    private Pb_EfApiCommon.LessonCard card;
    /**
     * Bits in setter order: 0 card, 1 courseImage, 2 courseStars, 3 remind, 4 courseCategory, 5
     * courseName, 6 clickListener. addTo reads bit 0.
     */
    private final BitSet assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel = new BitSet(7);
    /**
     * These defaults (null image, 0 stars, 0 remind) are pushed to the view by the full bindView
     * even when their setters never ran.
     */
    private String courseImage = null;
    private int courseStars = 0;
    private int remind = 0;
    /**
     * Both text holders start with a null value and are never replaced, so bind can always call
     * toString on them.
     */
    private StringAttributeData courseCategory_StringAttributeData;
    private StringAttributeData courseName_StringAttributeData;
    /**
     * A Kotlin function that receives the LessonCard. It stays null unless clickListener() is
     * called.
     */
    private Function1<? super Pb_EfApiCommon.LessonCard, Unit> clickListener;

    public CourseDailyCardViewModel() {
        courseCategory_StringAttributeData = new StringAttributeData((CharSequence) null);
        courseName_StringAttributeData = new StringAttributeData((CharSequence) null);
        clickListener = null;
    }

    /**
     * Each id overload hands off to a setter that returns this concrete type.
     */
    @Override
    public EpoxyModel<CourseDailyCardView> id(@Nullable Number... ids) {
        return setIds(ids);
    }


    @Override
    public void bind(CourseDailyCardView object, EpoxyModel<?> previousModel) {
        // Epoxy uses this overload when rebinding a view that showed an earlier model, so it goes
        // to the diffing bindView.
        bindView(object, previousModel);
    }


    @Override
    public EpoxyModel<CourseDailyCardView> id(@Nullable CharSequence id) {
        return setId(id);
    }

    @Override
    public EpoxyModel<CourseDailyCardView> id(long id) {
        return setIdLong(id);
    }

    @Override
    public void bind(CourseDailyCardView object) {
        bindView(object);
    }

    @Override
    public void unbind(CourseDailyCardView object) {
        unbindView(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 969).isSupported) {
            return;
        }
        // super.addTo adds the model, and addWithDebugValidation lets Epoxy note the model's state
        // for the later validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
        // A model built without calling card(), such as one with only courseName set, throws here.
        if (!this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for card");
        }
    }

    /**
     * Runs before bind. It fails when a setter changed the model after it was added to the
     * controller.
     */
    public void handlePreBind(EpoxyViewHolder holder, CourseDailyCardView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 970).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: every attribute is pushed, defaults included, because there is no earlier model
     * to compare with.
     */
    public void bindView(CourseDailyCardView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 971).isSupported) {
            return;
        }
        super.bind(view);
        view.setRemind(this.remind);
        view.setCourseImage(this.courseImage);
        // Both texts are resolved through the view's Context, so resource-backed
        // StringAttributeData becomes a plain string.
        view.setCourseName(this.courseName_StringAttributeData.toString(view.getContext()));
        view.setClick(this.clickListener);
        view.setCourseStars(this.courseStars);
        // A direct field write on the view. The view acts on it only when useProps runs in
        // handlePostBind.
        view.card = this.card;
        view.setCourseCategory(this.courseCategory_StringAttributeData.toString(view.getContext()));
    }

    public void bindView(CourseDailyCardView view, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 972).isSupported) {
            return;
        }
        // An earlier model of another class, or none at all, gives nothing to compare, so the full
        // bind runs.
        if (!(previousModel instanceof CourseDailyCardViewModel)) {
            bindView(view);
            return;
        }
        CourseDailyCardViewModel courseDailyCardViewModel = (CourseDailyCardViewModel) previousModel;
        super.bind(view);
        // Each attribute is pushed only when it differs from the earlier model. For example, stars
        // 3 then 3 skips setCourseStars, while 3 then 5 calls it.
        int remind = this.remind;
        if (remind != courseDailyCardViewModel.remind) {
            view.setRemind(remind);
        }
        String courseImage = this.courseImage;
        // Two null image strings count as equal, so no call is made. A null and a non-null string
        // do trigger setCourseImage.
        if (courseImage != null ? !courseImage.equals(courseDailyCardViewModel.courseImage) : courseDailyCardViewModel.courseImage != null) {
            view.setCourseImage(this.courseImage);
        }
        if (this.courseName_StringAttributeData != null ? !this.courseName_StringAttributeData.equals(courseDailyCardViewModel.courseName_StringAttributeData) : courseDailyCardViewModel.courseName_StringAttributeData != null) {
            view.setCourseName(this.courseName_StringAttributeData.toString(view.getContext()));
        }
        // The callback is pushed only when exactly one of the two models has one. This follows
        // equals, which also ignores which function is held.
        if ((this.clickListener == null) != (courseDailyCardViewModel.clickListener == null)) {
            view.setClick(this.clickListener);
        }
        int courseStars = this.courseStars;
        if (courseStars != courseDailyCardViewModel.courseStars) {
            view.setCourseStars(courseStars);
        }
        Pb_EfApiCommon.LessonCard lessonCard = this.card;
        // Compared with LessonCard.equals, so an equal card from a new object does not reassign
        // view.card.
        if (lessonCard != null ? !lessonCard.equals(courseDailyCardViewModel.card) : courseDailyCardViewModel.card != null) {
            view.card = this.card;
        }
        if (this.courseCategory_StringAttributeData != null ? !this.courseCategory_StringAttributeData.equals(courseDailyCardViewModel.courseCategory_StringAttributeData) : courseDailyCardViewModel.courseCategory_StringAttributeData != null) {
            view.setCourseCategory(this.courseCategory_StringAttributeData.toString(view.getContext()));
        }
    }

    /**
     * Runs after bind. It tells the bound listener, validates that nothing changed during bind,
     * and then calls useProps.
     */
    public void handlePostBind(CourseDailyCardView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 973).isSupported) {
            return;
        }
        OnModelBoundListener<CourseDailyCardViewModel, CourseDailyCardView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last, once bindView has set every prop and the validation has passed.
        view.useProps();
    }

    /**
     * Lets EpoxyModel unbind, tells the unbound listener if one is set, then clears the click
     * callback.
     */
    public void unbindView(CourseDailyCardView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 975).isSupported) {
            return;
        }
        super.unbind(view);
        OnModelUnboundListener<CourseDailyCardViewModel, CourseDailyCardView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, view);
        }
        // Clearing the callback means a recycled view cannot call this model's function for
        // another item.
        view.setClick(null);
    }

    /**
     * The registered listener hears the visibility state before EpoxyModel's handling.
     */
    public void onVisibilityStateChanged(int visibilityState, CourseDailyCardView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 977).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CourseDailyCardViewModel, CourseDailyCardView> stateListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Passes the visible fractions and pixel sizes to the listener, then to EpoxyModel.
     */
    public void onVisibilityChanged(float heightPercent, float widthPercent, int heightPx, int widthPx, CourseDailyCardView view) {
        if (PatchProxy.proxy(new Object[]{new Float(heightPercent), new Float(widthPercent), new Integer(heightPx), new Integer(widthPx), view}, this,
                changeQuickRedirect, false, 979).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CourseDailyCardViewModel, CourseDailyCardView> visibilityListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, heightPercent, widthPercent, heightPx, widthPx);
        }
        super.onVisibilityChanged(heightPercent, widthPercent, heightPx, widthPx, view);
    }

    /**
     * Returns this model for chaining.
     */
    public CourseDailyCardViewModel card(Pb_EfApiCommon.LessonCard lessonCard) {
        // When PatchProxy reports a supported result, its result is returned and the setter body
        // does not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lessonCard}, this, changeQuickRedirect, false, 981);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        // A null card throws before any state changes, so bit 0 stays clear and a later addTo
        // still fails.
        if (lessonCard == null) {
            throw new IllegalArgumentException("card cannot be null");
        }
        // In this setter and the other non-text setters, the bit is set before onMutation(). The text
        // setters run onMutation() first.
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(0);
        onMutation();
        this.card = lessonCard;
        return this;
    }

    /**
     * Accepts null. bind and equals treat null as a value of its own.
     */
    public CourseDailyCardViewModel courseImage(String courseImage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseImage}, this, changeQuickRedirect, false, 982);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(1);
        onMutation();
        this.courseImage = courseImage;
        return this;
    }

    /**
     * Any int is stored as given, with no range check.
     */
    public CourseDailyCardViewModel courseStars(int courseStars) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(courseStars)}, this, changeQuickRedirect, false,
                983);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(2);
        onMutation();
        this.courseStars = courseStars;
        return this;
    }

    /**
     * Any int is stored as given and passed to setRemind unchanged.
     */
    public CourseDailyCardViewModel remind(int remind) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(remind)}, this, changeQuickRedirect, false,
                984);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(3);
        onMutation();
        this.remind = remind;
        return this;
    }

    /**
     * Stores the text in the existing StringAttributeData. Null is allowed.
     */
    public CourseDailyCardViewModel courseCategory(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 986);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        onMutation();
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(4);
        this.courseCategory_StringAttributeData.setValue(charSequence);
        return this;
    }

    /**
     * Stores the name text in place. Null is allowed.
     */
    public CourseDailyCardViewModel courseName(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 991);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        onMutation();
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(5);
        this.courseName_StringAttributeData.setValue(charSequence);
        return this;
    }

    /**
     * Null is allowed and leaves the view with no click callback.
     */
    public CourseDailyCardViewModel clickListener(Function1<? super Pb_EfApiCommon.LessonCard, Unit> clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 995);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        this.assignedAttributes_CourseDailyCardViewModel$EpoxyGeneratedModel.set(6);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public CourseDailyCardViewModel setIdLong(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 996);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        // Uses EpoxyModel's long id.
        super.id(id);
        return this;
    }

    public CourseDailyCardViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 997);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        // The numbers together make up a single Epoxy id.
        super.id(ids);
        return this;
    }

    public CourseDailyCardViewModel setId(@Nullable CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 999);
        if (result.isSupported) {
            return (CourseDailyCardViewModel) result.result;
        }
        // Uses the text as the id.
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout that Epoxy inflates for this model. It must produce a CourseDailyCardView.
        return R.layout.item_course_daily_view;
    }

    @Override
    public boolean equals(Object obj) {
        // Epoxy's diffing relies on this: equal models are not rebound.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 1008);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourseDailyCardViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CourseDailyCardViewModel courseDailyCardViewModel = (CourseDailyCardViewModel) obj;
        // Listeners count only by presence.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (courseDailyCardViewModel.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (courseDailyCardViewModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (courseDailyCardViewModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (courseDailyCardViewModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Compared in declaration order, stopping at the first attribute that differs.
        Pb_EfApiCommon.LessonCard lessonCard = this.card;
        if (lessonCard != null ? !lessonCard.equals(courseDailyCardViewModel.card) : courseDailyCardViewModel.card != null) {
            return false;
        }
        String str = this.courseImage;
        if (str != null ? !str.equals(courseDailyCardViewModel.courseImage) : courseDailyCardViewModel.courseImage != null) {
            return false;
        }
        if (this.courseStars != courseDailyCardViewModel.courseStars) {
            return false;
        }
        if (this.remind != courseDailyCardViewModel.remind) {
            return false;
        }
        if (this.courseCategory_StringAttributeData != null ? !this.courseCategory_StringAttributeData.equals(courseDailyCardViewModel.courseCategory_StringAttributeData) : courseDailyCardViewModel.courseCategory_StringAttributeData != null) {
            return false;
        }
        if (this.courseName_StringAttributeData != null ? !this.courseName_StringAttributeData.equals(courseDailyCardViewModel.courseName_StringAttributeData) : courseDailyCardViewModel.courseName_StringAttributeData != null) {
            return false;
        }
        // The click callback counts only by presence, so two models holding different functions
        // are still equal.
        return (this.clickListener == null) == (courseDailyCardViewModel.clickListener == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1009);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each listener adds 1 when present. Every later field is folded in with a factor of 31,
        // with int overflow wrapping.
        int hash = ((((super.hashCode() * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        Pb_EfApiCommon.LessonCard lessonCard = this.card;
        hash = (hash + (lessonCard != null ? lessonCard.hashCode() : 0)) * 31;
        String str = this.courseImage;
        // courseStars is multiplied by 31 four times before the result is returned, so changing
        // stars from 3 to 4 moves the hash by 923521.
        hash = (((hash + (str != null ? str.hashCode() : 0)) * 31 + this.courseStars) * 31 + this.remind) * 31;
        hash = (hash + (this.courseCategory_StringAttributeData != null ? this.courseCategory_StringAttributeData.hashCode() : 0)) * 31;
        // Adds 1 for a non-null click callback, matching equals.
        return (hash + (this.courseName_StringAttributeData != null ? this.courseName_StringAttributeData.hashCode() : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1010);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Lists every attribute except the click callback, then appends the parent's string.
        return "CourseDailyCardViewModel_{card_LessonCard=" + this.card + ", courseImage_String=" + this.courseImage + ", courseStars_Int="
                + this.courseStars + ", remind_Int=" + this.remind + ", courseCategory_StringAttributeData=" + this.courseCategory_StringAttributeData
                + ", courseName_StringAttributeData=" + this.courseName_StringAttributeData + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so the card fills a full row of the grid.
        return totalSpanCount;
    }
}
