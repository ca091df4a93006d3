/*
 * Describes one full-width list item for a bought course, so that an Epoxy controller can add,
 * compare and bind a CourseBoughtInfoView. Chained setters fill the card, star, lock, index,
 * course name and click fields; each one marks its bit in assignedFlags and calls onMutation.
 * addTo then refuses the model unless the course name and card were set. Binding pushes the fields
 * onto the view: all of them, or only those that differ when a previous model of this class is
 * given. Every method except getSpanSize and getDefaultLayout first asks PatchProxy for a result
 * through changeQuickRedirect and returns that result instead when it is supported.
 */
package com.dallaren.android.ef.course.view.coursebought;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseBoughtInfoViewModel extends EpoxyModel<CourseBoughtInfoView>
        implements GeneratedModel<CourseBoughtInfoView> {
    /**
     * Shared by all instances; each method passes it to PatchProxy.proxy along with its arguments
     * and its own constant, and a result whose isSupported is true makes the method return before
     * its body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callback that takes the lesson card; it is null by default, and equals, hashCode and the
     * diffing bind look only at whether it is null.
     */
    private Function1<? super Pb_EfApiCommon.LessonCard, Unit> click = (Function1) null;
    /**
     * Stores the course name as attribute data, so the text is resolved against the view's Context
     * at bind time rather than when it is set.
     */
    private StringAttributeData courseName = new StringAttributeData();
    private int index = 0;
    /**
     * Optional lifecycle listeners; each is called only when it is non-null, and equals and
     * hashCode compare only whether it is set.
     */
    private OnModelBoundListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> onBindListener;
    private OnModelUnboundListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> onVisibilityChangedListener;
    /**
     * Required: setCard rejects null, and addTo throws if bit 0 was never set.
     */
    private Pb_EfApiCommon.LessonCard card;
    /* Bits: 0 card, 1 star, 2 lock, 3 index, 4 courseName, 5 click. */
    private final BitSet assignedFlags = new BitSet(6);
    private int star = 0;
    private boolean lock = false;

    /**
     * Ignores position and item count and returns the whole span count, so in a 3-span grid this
     * item takes all 3 spans and sits alone on its row.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Adds the model to the controller first and checks the required attributes afterwards. Bit 4
     * (course name) is tested before bit 0 (card), so a model missing both reports the course
     * name. Star, lock, index and click are optional and keep their defaults of 0, false, 0 and
     * null.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 872).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(4)) {
            throw new IllegalStateException("A value is required for setCourseName");
        }
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for card");
        }
    }

    /**
     * Runs before binding and fails if the model was changed after it was added to the controller,
     * for example by calling a setter after addTo.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, CourseBoughtInfoView courseBoughtInfoView, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, courseBoughtInfoView, new Integer(position)}, this, changeQuickRedirect, false, 873).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind: sets lock, course name, star, index and click through the view's setters in that
     * order, resolving the name text with the view's Context, then assigns the card directly to
     * the view's public field.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CourseBoughtInfoView courseBoughtInfoView) {
        if (PatchProxy.proxy(new Object[]{courseBoughtInfoView}, this, changeQuickRedirect, false, 874).isSupported) {
            return;
        }
        super.bind(courseBoughtInfoView);
        courseBoughtInfoView.setLock(this.lock);
        courseBoughtInfoView.setCourseName(this.courseName.toString(courseBoughtInfoView.getContext()));
        courseBoughtInfoView.setStar(this.star);
        courseBoughtInfoView.setIndex(this.index);
        courseBoughtInfoView.setClick(this.click);
        courseBoughtInfoView.card = this.card;
    }

    /**
     * Diffing bind, used when the view previously showed another model. When previousModel is not
     * a CourseBoughtInfoViewModel (which includes null, since instanceof is false for it), it
     * falls back to the full bind. Otherwise each view property is set only when its value differs
     * from the previous model's value.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void bind(CourseBoughtInfoView courseBoughtInfoView, EpoxyModel previousModel) {
        Object[] args = {courseBoughtInfoView, previousModel};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 875).isSupported) {
            return;
        }
        if (!(previousModel instanceof CourseBoughtInfoViewModel)) {
            bind(courseBoughtInfoView);
            return;
        }
        CourseBoughtInfoViewModel courseBoughtInfoViewModel = (CourseBoughtInfoViewModel) previousModel;
        super.bind(courseBoughtInfoView);
        boolean lock = this.lock;
        if (lock != courseBoughtInfoViewModel.lock) {
            courseBoughtInfoView.setLock(lock);
        }
        StringAttributeData courseName = this.courseName;
        // Equality of the attribute data decides whether the text is resolved and set again; an
        // unchanged name skips the Context lookup.
        if (courseName != null ? !courseName.equals(courseBoughtInfoViewModel.courseName) : courseBoughtInfoViewModel.courseName != null) {
            courseBoughtInfoView.setCourseName(this.courseName.toString(courseBoughtInfoView.getContext()));
        }
        int star = this.star;
        if (star != courseBoughtInfoViewModel.star) {
            courseBoughtInfoView.setStar(star);
        }
        int index = this.index;
        if (index != courseBoughtInfoViewModel.index) {
            courseBoughtInfoView.setIndex(index);
        }
        if ((this.click == null) != (courseBoughtInfoViewModel.click == null)) {
            courseBoughtInfoView.setClick(this.click);
        }
        // The card is compared last. Equal cards, or both null, end the method early; otherwise
        // the view's card field is replaced. For example, a previous card A and a new card B
        // differ, so the view gets B.
        Pb_EfApiCommon.LessonCard lessonCard = this.card;
        if (lessonCard != null) {
            if (lessonCard.equals(courseBoughtInfoViewModel.card)) {
                return;
            }
        } else if (courseBoughtInfoViewModel.card == null) {
            return;
        }
        courseBoughtInfoView.card = this.card;
    }

    /**
     * Runs after bind: tells the bound listener the adapter position, then checks again that
     * neither the bind nor the listener changed the model.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(CourseBoughtInfoView courseBoughtInfoView, int position) {
        if (PatchProxy.proxy(new Object[]{courseBoughtInfoView, new Integer(position)}, this, changeQuickRedirect, false, 876).isSupported) {
            return;
        }
        OnModelBoundListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> listener = this.onBindListener;
        if (listener != null) {
            listener.onModelBound(this, courseBoughtInfoView, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Calls the unbound listener while the view still has its callback, then clears the click
     * callback so the recycled view does not keep calling this model's function.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(CourseBoughtInfoView courseBoughtInfoView) {
        if (PatchProxy.proxy(new Object[]{courseBoughtInfoView}, this, changeQuickRedirect, false, 878).isSupported) {
            return;
        }
        super.unbind(courseBoughtInfoView);
        OnModelUnboundListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, courseBoughtInfoView);
        }
        courseBoughtInfoView.setClick((Function1) null);
    }

    /**
     * The listener hears about the new visibility state before the base class handles it.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, CourseBoughtInfoView courseBoughtInfoView) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), courseBoughtInfoView}, this, changeQuickRedirect, false, 880).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> listener = this.onVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, courseBoughtInfoView, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, courseBoughtInfoView);
    }

    /**
     * Passes the visible fractions and pixel sizes to the listener first, then to the base class.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseBoughtInfoView courseBoughtInfoView) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), courseBoughtInfoView}, this, changeQuickRedirect, false, 882).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CourseBoughtInfoViewModel, CourseBoughtInfoView> listener = this.onVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, courseBoughtInfoView, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, courseBoughtInfoView);
    }


    /**
     * Rejects null before any state changes. onMutation runs before the field is written, so if it
     * throws, the old card is kept and bit 0 is still set. Returns this so calls can be chained.
     */
    public CourseBoughtInfoViewModel setCard(Pb_EfApiCommon.LessonCard lessonCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lessonCard}, this, changeQuickRedirect, false, 884);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        if (lessonCard == null) {
            throw new IllegalArgumentException("card cannot be null");
        }
        this.assignedFlags.set(0);
        onMutation();
        this.card = lessonCard;
        return this;
    }


    /**
     * Marks bit 1. Any int is accepted, and the value goes to the view unchanged through setStar.
     */
    public CourseBoughtInfoViewModel setStar(int star) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(star)}, this, changeQuickRedirect, false, 885);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        this.assignedFlags.set(1);
        onMutation();
        this.star = star;
        return this;
    }


    public CourseBoughtInfoViewModel setLock(boolean lock) {
        // The boolean reaches PatchProxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(lock ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 886);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        // Marks bit 2; lock defaults to false when this setter is never called.
        this.assignedFlags.set(2);
        onMutation();
        this.lock = lock;
        return this;
    }


    /**
     * Marks bit 3. index is optional and defaults to 0 if never set.
     */
    public CourseBoughtInfoViewModel setIndex(int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 887);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        this.assignedFlags.set(3);
        onMutation();
        this.index = index;
        return this;
    }


    /**
     * Stores the text in the existing attribute data instead of replacing the field, so the
     * courseName reference stays the same across calls.
     */
    public CourseBoughtInfoViewModel setCourseName(@NonNull CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 889);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        onMutation();
        this.assignedFlags.set(4);
        if (charSequence == null) {
            throw new IllegalArgumentException("courseName cannot be null");
        }
        this.courseName.setValue(charSequence);
        return this;
    }


    /**
     * Accepts null. Setting bit 5 only records the call; addTo does not require it.
     */
    public CourseBoughtInfoViewModel setClick(Function1<? super Pb_EfApiCommon.LessonCard, Unit> click) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{click}, this, changeQuickRedirect, false, 893);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        this.assignedFlags.set(5);
        onMutation();
        this.click = click;
        return this;
    }

    /**
     * Each id overload delegates to the base class and narrows the return type, so id calls can be
     * chained straight into this class's setters.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public CourseBoughtInfoViewModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 894);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public CourseBoughtInfoViewModel id(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 895);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public CourseBoughtInfoViewModel id(@Nullable CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 897);
        if (result.isSupported) {
            return (CourseBoughtInfoViewModel) result.result;
        }
        super.id(key);
        return this;
    }

    /**
     * Layout inflated for this item; it returns without consulting PatchProxy.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_course_bought_info_view;
    }

    /**
     * Two models are equal only when the base model is equal, the same listeners are set or unset,
     * card, star, lock, index and course name match, and click is set on both or on neither.
     * Listeners and click are compared by presence, not by identity.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 906);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourseBoughtInfoViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CourseBoughtInfoViewModel courseBoughtInfoViewModel = (CourseBoughtInfoViewModel) obj;
        if ((this.onBindListener == null) != (courseBoughtInfoViewModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (courseBoughtInfoViewModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (courseBoughtInfoViewModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (courseBoughtInfoViewModel.onVisibilityChangedListener == null)) {
            return false;
        }
        Pb_EfApiCommon.LessonCard lessonCard = this.card;
        if (lessonCard == null ? courseBoughtInfoViewModel.card != null : !lessonCard.equals(courseBoughtInfoViewModel.card)) {
            return false;
        }
        if (this.star != courseBoughtInfoViewModel.star || this.lock != courseBoughtInfoViewModel.lock || this.index != courseBoughtInfoViewModel.index) {
            return false;
        }
        StringAttributeData courseName = this.courseName;
        if (courseName == null ? courseBoughtInfoViewModel.courseName != null : !courseName.equals(courseBoughtInfoViewModel.courseName)) {
            return false;
        }
        return (this.click == null) == (courseBoughtInfoViewModel.click == null);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 907);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Each listener adds 1 when set and 0 when not, then the running value is multiplied by
        // 31, mirroring the presence checks in equals.
        int hashCode = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
        Pb_EfApiCommon.LessonCard lessonCard = this.card;
        // Continues the same chain with the card's hash (0 when null), star, lock as 1 or 0, and
        // index. For example, star 2 adds 2 before the next multiplication by 31.
        int hashCode2 = (((((((hashCode + (lessonCard != null ? lessonCard.hashCode() : 0)) * 31) + this.star) * 31) + (this.lock ? 1 : 0)) * 31) + this.index) * 31;
        StringAttributeData courseName = this.courseName;
        // Finishes with the course name's hash and click's presence as 1 or 0, so equal models
        // always produce equal hashes.
        return ((hashCode2 + (courseName != null ? courseName.hashCode() : 0)) * 31) + (this.click != null ? 1 : 0);
    }

    /**
     * Lists card, star, lock, index and course name and then appends the base model's string;
     * listeners and click are left out.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 908);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "CourseBoughtInfoViewModel_{card_LessonCard=" + this.card + ", star_Int=" + this.star + ", lock_Boolean=" + this.lock + ", index_Int=" + this.index + ", courseName_StringAttributeData=" + this.courseName + "}" + super.toString();
    }
}
