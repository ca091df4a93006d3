/*
 * Epoxy model for a full-width sell-trial card: it holds a SellTrialCard proto, an optional course
 * image string and a click listener, and pushes them onto a SellCardView. Each setter marks a bit
 * in assignedProps and calls onMutation before storing its value, and addTo then requires that
 * sellCard was set. Binding either sets every prop or, given a previous SellCardViewModel, sets
 * only those that differ; handlePostBind then fires the bound listener, checks the model was not
 * changed and calls afterPropSet. equals and hashCode compare the card and image by value but
 * listeners only by whether they are null. Most methods first offer the call to PatchProxy.
 */
package com.dallaren.android.ef.course.view.coursetab;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

public class SellCardViewModel extends EpoxyModel<SellCardView> implements GeneratedModel<SellCardView>, SellTrialCardModelBuilder {
    /**
     * Static Robust redirect handed to every PatchProxy.proxy call here; when a result comes back
     * with isSupported set, the method returns or skips using that result and does not run its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The lifecycle and visibility listeners below are invoked when non-null, and equals and
     * hashCode count only whether each one is null.
     */
    private OnModelBoundListener<SellCardViewModel, SellCardView> boundListener;

    private OnModelUnboundListener<SellCardViewModel, SellCardView> unboundListener;

    private OnModelVisibilityStateChangedListener<SellCardViewModel, SellCardView> visibilityChangedListener;

    private OnModelVisibilityChangedListener<SellCardViewModel, SellCardView> visibilityStateChangedListener;
    private Pb_EfApiCommon.SellTrialCard sellCard;
    private String courseImage;
    private View.OnClickListener clickListener;
    /**
     * Bits 0, 1 and 2 record that setSellCard, setCourseImage and setClick were called; only bit 0
     * is checked, in addTo.
     */
    private final BitSet assignedProps = new BitSet(3);

    /**
     * sellCard stays null until setSellCard is called, so a model added without it fails in addTo.
     */
    public SellCardViewModel() {
        this.courseImage = null;
        this.clickListener = null;
    }

    public SellCardViewModel setSellCard(Pb_EfApiCommon.SellTrialCard card) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{card}, this, changeQuickRedirect, false, 1185);
        if (result.isSupported) {
            return (SellCardViewModel) result.result;
        }
        // The null check runs before the bit is set, so a rejected call leaves bit 0 clear and the
        // model still counts as missing its card.
        if (card == null) {
            throw new IllegalArgumentException("sellCard cannot be null");
        }
        this.assignedProps.set(0);
        // onMutation runs before the field changes, so Epoxy can refuse a change to a model that
        // is already added, leaving the old value in place.
        this.onMutation();
        this.sellCard = card;
        return this;
    }

    /**
     * Unlike the card, a null image is accepted and is also what the constructor leaves.
     */
    public SellCardViewModel setCourseImage(String image) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 1186);
        if (result.isSupported) {
            return (SellCardViewModel) result.result;
        }
        this.assignedProps.set(1);
        this.onMutation();
        this.courseImage = image;
        return this;
    }

    public SellCardViewModel setClick(OnModelClickListener<SellCardViewModel, SellCardView> listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 1187);
        if (result.isSupported) {
            return (SellCardViewModel) result.result;
        }
        this.assignedProps.set(2);
        this.onMutation();
        // A non-null listener is wrapped so the view gets a plain View.OnClickListener; passing
        // null clears the stored listener but still marks bit 2 as set.
        if (listener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        }
        return this;
    }

    @Override // com.airbnb.epoxy.o
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SellCardView view) {
        this.visibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override // com.airbnb.epoxy.o
    public void bind(SellCardView view, EpoxyModel<?> previousModel) {
        this.bindChanges(view, previousModel);
    }

    @Override // com.airbnb.epoxy.o
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the card fill its row, e.g. 4 of 4 columns in a
        // four-column grid.
        return totalSpanCount;
    }

    @Override // com.airbnb.epoxy.o
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_course_tab_sell_card;
    }

    @Override // com.airbnb.epoxy.o
    public void onVisibilityStateChanged(int visibility, SellCardView view) {
        this.visibilityChanged(visibility, view);
    }

    @Override
    public SellTrialCardModelBuilder setClickListener(OnModelClickListener listener) {
        return this.setClick(listener);
    }

    @Override
    public SellTrialCardModelBuilder setImage(String image) {
        return this.setCourseImage(image);
    }

    @Override
    public SellTrialCardModelBuilder setCard(Pb_EfApiCommon.SellTrialCard card) {
        return this.setSellCard(card);
    }

    @Override
    public SellTrialCardModelBuilder setIdCharSequence(@Nullable CharSequence charSequence) {
        return this.setIdSequence(charSequence);
    }

    @Override
    // com.airbnb.epoxy.o
    public EpoxyModel<SellCardView> id(@Nullable Number... numbers) {
        return this.setIds(numbers);
    }

    @Override
    // com.airbnb.epoxy.o
    public EpoxyModel<SellCardView> id(@Nullable CharSequence charSequence) {
        return this.setIdSequence(charSequence);
    }

    @Override
    // com.airbnb.epoxy.o
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 1173).isSupported) {
            return;
        }
        // The sellCard check comes after the model is added and validated, so a missing card
        // throws only once the controller already holds the model.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedProps.get(0)) {
            throw new IllegalStateException("A value is required for sellCard");
        }
    }

    public void handlePreBind(EpoxyViewHolder holder, SellCardView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 1174).isSupported) {
            return;
        }
        // Runs before binding and compares the model with its state when added, so a change made
        // in between is reported with the position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    // com.airbnb.epoxy.o
    public EpoxyModel<SellCardView> id(long id) {
        return this.setId(id);
    }

    public SellCardViewModel setId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 1189);
        if (result.isSupported) {
            return (SellCardViewModel) result.result;
        }
        super.id(id);
        return this;
    }

    public SellCardViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 1190);
        if (result.isSupported) {
            return (SellCardViewModel) result.result;
        }
        super.id(ids);
        return this;
    }

    public SellCardViewModel setIdSequence(@Nullable CharSequence sequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sequence}, this, changeQuickRedirect, false, 1192);
        if (result.isSupported) {
            return (SellCardViewModel) result.result;
        }
        super.id(sequence);
        return this;
    }

    @Override // com.airbnb.epoxy.o
    public void bind(SellCardView obj) {
        this.bindCardView(obj);
    }

    public void bindCardView(SellCardView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1175).isSupported) {
            return;
        }
        // Full bind: image, then click, then card; bindChanges uses this when it cannot diff.
        super.bind(view);
        view.setCourseImage(this.courseImage);
        view.setClick(this.clickListener);
        view.setSellCard(this.sellCard);
    }

    public void bindChanges(SellCardView view, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 1176).isSupported) {
            return;
        }
        // A previous model of another type, or null, gives no fields to compare, so every prop is
        // set.
        if (!(previousModel instanceof SellCardViewModel)) {
            this.bindCardView(view);
            return;
        }
        SellCardViewModel sellCardViewModel = (SellCardViewModel) previousModel;
        super.bind(view);
        // Null-aware comparison: "a" then "a" skips the call, while "a" then null calls
        // setCourseImage(null) so the old image is cleared.
        if (this.courseImage != null) {
            if (!this.courseImage.equals(sellCardViewModel.courseImage)) {
                view.setCourseImage(this.courseImage);
            }
        } else if (sellCardViewModel.courseImage != null) {
            view.setCourseImage(this.courseImage);
        }
        // Listeners are compared only by whether they are null, so replacing one non-null listener
        // with another does not call setClick.
        if ((this.clickListener == null) != (sellCardViewModel.clickListener == null)) {
            view.setClick(this.clickListener);
        }
        if (this.sellCard != null) {
            if (!this.sellCard.equals(sellCardViewModel.sellCard)) {
                view.setSellCard(this.sellCard);
            }
        } else if (sellCardViewModel.sellCard != null) {
            view.setSellCard(this.sellCard);
        }
    }

    public void handlePostBind(SellCardView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 1177).isSupported) {
            return;
        }
        // The bound listener runs before validation, so a change it makes to the model is caught
        // by the check that follows.
        OnModelBoundListener<SellCardViewModel, SellCardView> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // afterPropSet comes last, after every setter has run and the state check has passed.
        view.afterPropSet();
    }

    @Override
    // com.airbnb.epoxy.o
    public void unbind(SellCardView obj) {
        this.unbindCardView(obj);
    }

    public void unbindCardView(SellCardView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1179).isSupported) {
            return;
        }
        // Clearing the click listener on unbind keeps a recycled view from firing the old model's
        // listener.
        super.unbind(view);
        OnModelUnboundListener<SellCardViewModel, SellCardView> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }
        view.setClick(null);
    }

    public void visibilityChanged(int visibility, SellCardView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility), view}, this, changeQuickRedirect, false, 1181).isSupported) {
            return;
        }
        // The registered listener is told first, then the superclass handler runs.
        OnModelVisibilityStateChangedListener<SellCardViewModel, SellCardView> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibility);
        }
        super.onVisibilityStateChanged(visibility, view);
    }

    public void visibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SellCardView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this,
                changeQuickRedirect, false, 1183).isSupported) {
            return;
        }
        // Same order as visibilityChanged: listener first, then the superclass.
        OnModelVisibilityChangedListener<SellCardViewModel, SellCardView> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 1201);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof SellCardViewModel)) {
            return false;
        }
        // Superclass equality is checked before any field, so models that differ there are unequal
        // whatever their props.
        if (!super.equals(o)) {
            return false;
        }
        SellCardViewModel sellCardViewModel = (SellCardViewModel) o;
        // Listeners count only by presence, matching the 1 or 0 that hashCode adds for each, so
        // equal models hash alike.
        if ((this.boundListener == null) != (sellCardViewModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (sellCardViewModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (sellCardViewModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (sellCardViewModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if (this.sellCard != null) {
            if (!this.sellCard.equals(sellCardViewModel.sellCard)) {
                return false;
            }
        } else if (sellCardViewModel.sellCard != null) {
            return false;
        }
        if (this.courseImage != null) {
            if (!this.courseImage.equals(sellCardViewModel.courseImage)) {
                return false;
            }
        } else if (sellCardViewModel.courseImage != null) {
            return false;
        }
        return (this.clickListener == null) == (sellCardViewModel.clickListener == null);
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1202);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each term is added and then multiplied by 31 with int overflow wrapping; with every
        // listener, the card and the image null, the result is super.hashCode() times 31 to the
        // power 7.
        int hash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        int hashWithCard = (hash + (this.sellCard != null ? this.sellCard.hashCode() : 0)) * 31;
        return ((hashWithCard + (this.courseImage != null ? this.courseImage.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1203);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Superclass details are appended after the closing brace.
        return "SellCardViewModel_{sellCard_SellTrialCard=" + this.sellCard + ", courseImage_String=" + this.courseImage + ", click_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
