/*
 * Describes one live-game lesson card row for an Epoxy list. Callers chain setters that record a
 * bit in assignedAttributes, call onMutation and store a value, then add the model to a
 * controller, which rejects it unless the card was set. Binding copies the stored values onto a
 * LiveGameCard view, either all of them or, given a previously bound model of this type, only
 * those that differ. Unbinding detaches both click forms and calls lottieRecycled, and the bound,
 * unbound and visibility listeners run only when set. Most methods first offer the call to
 * PatchProxy and return its result when it reports the call as supported.
 */
package com.dallaren.android.ef.course.view.coursetab;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LiveGameCardModel extends EpoxyModel<LiveGameCard> implements GeneratedModel<LiveGameCard> {
    /**
     * Shared static handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private OnModelBoundListener<LiveGameCardModel, LiveGameCard> onModelBoundListener;
    private OnModelUnboundListener<LiveGameCardModel, LiveGameCard> onModelUnboundListener;
    /**
     * Despite its name this holds the state-change listener, invoked from
     * onVisibilityStateChanged.
     */
    private OnModelVisibilityStateChangedListener<LiveGameCardModel, LiveGameCard> onModelVisibilityChangedListener;
    /**
     * Despite its name this holds the percentage listener, invoked from onVisibilityChanged.
     */
    private OnModelVisibilityChangedListener<LiveGameCardModel, LiveGameCard> onVisibilityStateChangedListener;
    private Pb_EfApiCommon.LessonCard card;
    // Bit per attribute that has been set; bit 0 is the required card.
    private final BitSet assignedAttributes = new BitSet(11);
    private boolean completeGame = false;
    private int mainTextColor = 0;
    private boolean pking = false;
    private String image = null;
    private int courseStars = 0;
    /**
     * Starts with a null value and is resolved to text against the view's context only at bind
     * time.
     */
    private StringAttributeData courseCategory = new StringAttributeData((CharSequence) null);
    private StringAttributeData courseName = new StringAttributeData((CharSequence) null);
    private StringAttributeData courseStartTime = new StringAttributeData((CharSequence) null);
    /**
     * Kotlin callback tracked by bit 9; in bind it takes precedence over clickListener.
     */
    private Function2<? super Pb_EfApiCommon.LessonCard, ? super Boolean, Unit> click = null;
    /**
     * Tracked by bit 10; holds the WrappedEpoxyModelClickListener built by setClickListener, or
     * null.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 1114).isSupported) {
            return;
        }
        // The model is added before the required check, so a model built without setCard, e.g.
        // with only setImage, still throws IllegalStateException from this call.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for card");
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LiveGameCard target, int position) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, target, new Integer(position)}, this, changeQuickRedirect, false, 1115).isSupported) {
            return;
        }
        // Fails with this message if any setter ran after addTo, since each setter calls
        // onMutation.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(LiveGameCard target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1116).isSupported) {
            return;
        }
        super.bind(target);
        // StringAttributeData needs the view's context to turn its stored value into text.
        target.setCourseName(this.courseName.toString(target.getContext()));
        target.setMainTextColor(this.mainTextColor);
        // Click choice order: bit 9 uses the function, otherwise the view listener, which is null
        // unless setClickListener stored one.
        if (this.assignedAttributes.get(9)) {
            target.setClick(this.click);
        } else if (this.assignedAttributes.get(10)) {
            target.setClick(this.clickListener);
        } else {
            target.setClick(this.clickListener);
        }
        target.setCompleteGame(this.completeGame);
        target.setCourseStartTime(this.courseStartTime.toString(target.getContext()));
        target.setCourseStars(this.courseStars);
        target.setPking(this.pking);
        target.setCard(this.card);
        target.setCourseCategory(this.courseCategory.toString(target.getContext()));
        target.setImage(this.image);
    }

    @Override
    public void bind(LiveGameCard view, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 1117).isSupported) {
            return;
        }
        // With no comparable previous model there is nothing to diff against, so every value is
        // pushed.
        if (!(previousModel instanceof LiveGameCardModel)) {
            bind(view);
            return;
        }
        LiveGameCardModel other = (LiveGameCardModel) previousModel;
        super.bind(view);
        // Only changed values reach the view; e.g. if just courseStars went from 3 to 4,
        // setCourseStars is the only setter called below.
        if (this.courseName == null ? other.courseName != null : !this.courseName.equals(other.courseName)) {
            view.setCourseName(this.courseName.toString(view.getContext()));
        }
        if (this.mainTextColor != other.mainTextColor) {
            view.setMainTextColor(this.mainTextColor);
        }
        if (this.assignedAttributes.get(9)) {
            // Click values are compared only by whether they are null, as in equals and hashCode,
            // so a different non-null click with the same null-ness is not pushed.
            if (!other.assignedAttributes.get(9) || (this.click == null) != (other.click == null)) {
                view.setClick(this.click);
            }
        } else if (this.assignedAttributes.get(10)) {
            if (!other.assignedAttributes.get(10) || (this.clickListener == null) != (other.clickListener == null)) {
                view.setClick(this.clickListener);
            }
        } else if (other.assignedAttributes.get(9) || other.assignedAttributes.get(10)) {
            view.setClick(this.clickListener);
        }
        if (this.completeGame != other.completeGame) {
            view.setCompleteGame(this.completeGame);
        }
        if (this.courseStartTime == null ? other.courseStartTime != null : !this.courseStartTime.equals(other.courseStartTime)) {
            view.setCourseStartTime(this.courseStartTime.toString(view.getContext()));
        }
        if (this.courseStars != other.courseStars) {
            view.setCourseStars(this.courseStars);
        }
        if (this.pking != other.pking) {
            view.setPking(this.pking);
        }
        if (this.card == null ? other.card != null : !this.card.equals(other.card)) {
            view.setCard(this.card);
        }
        if (this.courseCategory == null ? other.courseCategory != null : !this.courseCategory.equals(other.courseCategory)) {
            view.setCourseCategory(this.courseCategory.toString(view.getContext()));
        }
        if (this.image == null ? other.image != null : !this.image.equals(other.image)) {
            view.setImage(this.image);
        }
    }

    @Override
    public void handlePostBind(LiveGameCard target, int position) {
        if (PatchProxy.proxy(new Object[]{target, new Integer(position)}, this, changeQuickRedirect, false, 1118).isSupported) {
            return;
        }
        // The listener runs before the check, so a listener that mutates this model makes the
        // validation below throw.
        if (this.onModelBoundListener != null) {
            this.onModelBoundListener.onModelBound(this, target, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called last so the view sees every property set during bind together.
        target.useProps();
    }

    @Override
    public void unbind(LiveGameCard target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 1120).isSupported) {
            return;
        }
        super.unbind(target);
        if (this.onModelUnboundListener != null) {
            this.onModelUnboundListener.onModelUnbound(this, target);
        }
        // The casts choose between the two setClick overloads; both forms are cleared so a
        // recycled view keeps no callback from this model.
        target.setClick((Function2<? super Pb_EfApiCommon.LessonCard, ? super Boolean, Unit>) null);
        target.setClick((View.OnClickListener) null);
        target.lottieRecycled();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, LiveGameCard card) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(totalHeight), new Integer(totalWidth), card}, this, changeQuickRedirect, false, 1124).isSupported) {
            return;
        }
        // Listener first, then the base class handling.
        if (this.onVisibilityStateChangedListener != null) {
            this.onVisibilityStateChangedListener.onVisibilityChanged(this, card, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, card);
    }

    @Override
    public void onVisibilityStateChanged(int visibility, LiveGameCard card) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility), card}, this, changeQuickRedirect, false, 1122).isSupported) {
            return;
        }
        if (this.onModelVisibilityChangedListener != null) {
            this.onModelVisibilityChangedListener.onVisibilityStateChanged(this, card, visibility);
        }
        super.onVisibilityStateChanged(visibility, card);
    }

    public LiveGameCardModel setCard(Pb_EfApiCommon.LessonCard card) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 1126);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        // Rejected before bit 0 is set, so a failed call leaves the model still failing the check
        // in addTo.
        if (card == null) {
            throw new IllegalArgumentException("card cannot be null");
        }
        // The bit is set and onMutation runs before the value is stored.
        this.assignedAttributes.set(0);
        onMutation();
        this.card = card;
        return this;
    }

    public Pb_EfApiCommon.LessonCard getCard() {
        return this.card;
    }

    public LiveGameCardModel setCompleteGame(boolean completeGame) {
        // The boolean goes into the argument array as a Byte of 1 or 0.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte((byte) (completeGame ? 1 : 0))}, this, changeQuickRedirect, false, 1127);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        this.assignedAttributes.set(1);
        onMutation();
        this.completeGame = completeGame;
        return this;
    }

    public boolean isCompleteGame() {
        return this.completeGame;
    }

    public LiveGameCardModel setMainTextColor(int mainTextColor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(mainTextColor)}, this, changeQuickRedirect, false, 1128);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        this.assignedAttributes.set(2);
        onMutation();
        this.mainTextColor = mainTextColor;
        return this;
    }

    public LiveGameCardModel setPking(boolean pking) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte((byte) (pking ? 1 : 0))}, this, changeQuickRedirect, false, 1129);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        this.assignedAttributes.set(3);
        onMutation();
        this.pking = pking;
        return this;
    }

    public boolean isPking() {
        return this.pking;
    }

    public LiveGameCardModel setImage(String image) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 1130);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        this.assignedAttributes.set(4);
        onMutation();
        this.image = image;
        return this;
    }

    public LiveGameCardModel setCourseStars(int courseStars) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(courseStars)}, this, changeQuickRedirect, false, 1131);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        this.assignedAttributes.set(5);
        onMutation();
        this.courseStars = courseStars;
        return this;
    }

    public LiveGameCardModel setCourseCategory(@Nullable CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 1133);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        // The existing StringAttributeData is updated in place; a null value is allowed and
        // resolves to null text.
        onMutation();
        this.assignedAttributes.set(6);
        this.courseCategory.setValue(charSequence);
        return this;
    }

    public LiveGameCardModel setCourseName(@Nullable CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 1138);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        onMutation();
        this.assignedAttributes.set(7);
        // Compared by StringAttributeData.equals in bind and equals, so an unchanged name is not
        // pushed again.
        this.courseName.setValue(charSequence);
        return this;
    }

    public LiveGameCardModel setCourseStartTime(@Nullable CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 1143);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        onMutation();
        this.assignedAttributes.set(8);
        this.courseStartTime.setValue(charSequence);
        return this;
    }

    public LiveGameCardModel setClickListener(OnModelClickListener<LiveGameCardModel, LiveGameCard> onClickListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 1148);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        // Bit 10 is set even for null, which makes bind pass null as the view's click.
        this.assignedAttributes.set(10);
        onMutation();
        if (onClickListener == null) {
            this.clickListener = null;
        } else {
            // Wrapping lets the listener receive this model and its view instead of a bare View.
            this.clickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
        }
        return this;
    }

    @Override
    public LiveGameCardModel id(long id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 1150);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        // The base class stores the id; the override only narrows the return type so chaining
        // keeps this model type.
        super.id(id);
        return this;
    }

    @Override
    public LiveGameCardModel id(@Nullable Number... ids) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{(Object[]) ids}, this, changeQuickRedirect, false, 1151);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        super.id(ids);
        return this;
    }

    @Override
    public LiveGameCardModel id(@Nullable CharSequence charSequence) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 1153);
        if (proxyResult.isSupported) {
            return (LiveGameCardModel) proxyResult.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout inflated for this card when no other layout is chosen.
        return R.layout.item_course_live_game_card;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 1162);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (object == this) {
            return true;
        }
        if (!(object instanceof LiveGameCardModel)) {
            return false;
        }
        // The base class compares its own state, such as the id, before the fields here.
        if (!super.equals(object)) {
            return false;
        }
        // Listeners count only by whether they are present, not by identity.
        if ((this.onModelBoundListener == null ? 1 : 0) != (((LiveGameCardModel)object).onModelBoundListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.onModelUnboundListener == null ? 1 : 0) != (((LiveGameCardModel)object).onModelUnboundListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener == null ? 1 : 0) != (((LiveGameCardModel)object).onModelVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null ? 1 : 0) != (((LiveGameCardModel)object).onVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        if (this.card == null ? ((LiveGameCardModel)object).card != null : !this.card.equals(((LiveGameCardModel)object).card)) {
            return false;
        }
        if (this.completeGame != ((LiveGameCardModel)object).completeGame) {
            return false;
        }
        if (this.mainTextColor != ((LiveGameCardModel)object).mainTextColor) {
            return false;
        }
        if (this.pking != ((LiveGameCardModel)object).pking) {
            return false;
        }
        if (this.image == null ? ((LiveGameCardModel)object).image != null : !this.image.equals(((LiveGameCardModel)object).image)) {
            return false;
        }
        if (this.courseStars != ((LiveGameCardModel)object).courseStars) {
            return false;
        }
        if (this.courseCategory == null ? ((LiveGameCardModel)object).courseCategory != null : !this.courseCategory.equals(((LiveGameCardModel)object).courseCategory)) {
            return false;
        }
        if (this.courseName == null ? ((LiveGameCardModel)object).courseName != null : !this.courseName.equals(((LiveGameCardModel)object).courseName)) {
            return false;
        }
        if (this.courseStartTime == null ? ((LiveGameCardModel)object).courseStartTime != null : !this.courseStartTime.equals(((LiveGameCardModel)object).courseStartTime)) {
            return false;
        }
        // Click forms are also compared only by null-ness, matching bind's diff.
        if ((this.click == null ? 1 : 0) != (((LiveGameCardModel)object).click == null ? 1 : 0)) {
            return false;
        }
        return (this.clickListener == null ? 1 : 0) == (((LiveGameCardModel)object).clickListener == null ? 1 : 0);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1163);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int cardHash = 0;
        // Each step multiplies by 31 and adds the next term; listeners and booleans add 1 or 0 and
        // null objects add 0. With a base of 0 and only onModelBoundListener set, this gives 1,
        // 31, 961, 29791, then 923521. Overflow wraps silently.
        int hashCode = ((((super.hashCode() * 31 + (this.onModelBoundListener != null ? 1 : 0)) * 31 + (this.onModelUnboundListener != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener != null ? 1 : 0)) * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31;
        if (this.card != null) {
            cardHash = this.card.hashCode();
        }
        int hashCode2 = (((((((hashCode + cardHash) * 31 + (this.completeGame ? 1 : 0)) * 31 + this.mainTextColor) * 31 + (this.pking ? 1 : 0)) * 31 + (this.image != null ? this.image.hashCode() : 0)) * 31 + this.courseStars) * 31 + (this.courseCategory != null ? this.courseCategory.hashCode() : 0)) * 31 + (this.courseName != null ? this.courseName.hashCode() : 0);
        // The same local is reused here to hold courseStartTime's hash.
        if (this.courseStartTime == null) {
            hashCode = 0;
        } else {
            hashCode = this.courseStartTime.hashCode();
        }
        return ((hashCode2 * 31 + hashCode) * 31 + (this.click != null ? 1 : 0)) * 31 + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1164);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only clickListener is printed, under the click_OnClickListener label; the click function
        // is not.
        return "LiveGameCardModel_{card_LessonCard=" + this.card + ", completeGame_Boolean=" + this.completeGame + ", mainTextColor_Int=" + this.mainTextColor + ", pking_Boolean=" + this.pking + ", image_String=" + this.image + ", courseStars_Int=" + this.courseStars + ", courseCategory_StringAttributeData=" + this.courseCategory + ", courseName_StringAttributeData=" + this.courseName + ", courseStartTime_StringAttributeData=" + this.courseStartTime + ", click_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the card take a whole row; e.g. with 2 spans it uses
        // both.
        return totalSpanCount;
    }
}
