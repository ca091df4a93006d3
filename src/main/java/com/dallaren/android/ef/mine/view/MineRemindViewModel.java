/*
 * Describes the remind card to Epoxy through two visibility flags and a close-button callback,
 * which bindView copies onto a MineRemindView. Callers use the MineRemindViewBuilder methods,
 * which forward to setters that mark requiredFields and call onMutation before storing the value;
 * addTo registers the model with debug validation but checks none of those bits. On a rebind,
 * bindChanged compares with the previous model and pushes only the flags or callback that differ,
 * and unbindView clears the callback. Most methods with a body first offer the call to PatchProxy
 * and stop there when a patch handles it.
 */
package com.dallaren.android.ef.mine.view;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.mine.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@link MineRemindView} 构建数据信息
 */
public class MineRemindViewModel extends EpoxyModel<MineRemindView> implements GeneratedModel<MineRemindView>, MineRemindViewBuilder {
    /**
     * Patch hook shared by the PatchProxy.proxy calls in this class; without a patch for a method,
     * its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bits 0, 1 and 2 are set by setRemindVisible, setPlaceHolderVisible and
     * setOnCloseRemindClick; addTo does not check them, so every value may be left at its default.
     */
    private final BitSet requiredFields = new BitSet(3);
    private OnModelBoundListener<MineRemindViewModel, MineRemindView> modelBoundListener;
    private OnModelUnboundListener<MineRemindViewModel, MineRemindView> modelUnboundListener;
    /**
     * Holds the visibility-state listener despite its name; the next field holds the float-based
     * visibility listener.
     */
    private OnModelVisibilityStateChangedListener<MineRemindViewModel, MineRemindView> visibilityChangedListener;
    private OnModelVisibilityChangedListener<MineRemindViewModel, MineRemindView> visibilityStateChangedListener;
    /**
     * Both flags start false, so a model built without the visibility setters binds the card and
     * its placeholder as not visible.
     */
    private boolean remindVisible_Boolean = false;
    private boolean placeHolderVisible_Boolean = false;
    @Nullable
    private Function0<Unit> onCloseRemindClick_Function0 = null;

    /**
     * Returning the total span count that Epoxy passes first makes the remind card take a full
     * row.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    @Override
    public MineRemindViewModel id(@Nullable Number... numberArr) {
        return setIds(numberArr);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, MineRemindView obj) {
        onVisibilityStateChanged(f, f2, i, i2, obj);
    }

    @Override
    public void bind(MineRemindView obj, EpoxyModel<?> oVar) {
        bindChanged(obj, oVar);
    }

    @Override
    public void onVisibilityStateChanged(int i, MineRemindView obj) {
        onVisibilityChanged(i, obj);
    }

    /**
     * Like id(CharSequence), this sets the Epoxy model id and stores nothing else.
     */
    @Override
    public MineRemindViewModel setId(@Nullable CharSequence charSequence) {
        return setIdentifier(charSequence);
    }

    @Override
    public MineRemindViewModel id(@Nullable CharSequence charSequence) {
        return setIdentifier(charSequence);
    }

    /**
     * Builder entry points forward to setRemindVisible and setPlaceHolderVisible, which also mark
     * requiredFields and call onMutation.
     */
    @Override
    public MineRemindViewModel setRemindVisibility(boolean z) {
        return setRemindVisible(z);
    }

    @Override
    public MineRemindViewModel setPlaceHolderVisibility(boolean z) {
        return setPlaceHolderVisible(z);
    }

    @Override
    public MineRemindViewModel id(long j) {
        return setIdNumber(j);
    }

    @Override
    public void bind(MineRemindView obj) {
        bindView(obj);
    }

    @Override
    public void unbind(MineRemindView obj) {
        unbindView(obj);
    }

    @Override
    public MineRemindViewModel setOnCloseRemind(@Nullable Function0<Unit> aVar) {
        return setOnCloseRemindClick(aVar);
    }

    /**
     * Unlike the item card model, nothing is required here, so adding never fails for missing
     * values.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 5978).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Before binding, checks that the model state still matches what was recorded when it was
     * added; the position is used in the error message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, MineRemindView mineRemindView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, mineRemindView, new Integer(i)}, this, changeQuickRedirect, false, 5979).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Full bind: the placeholder flag, the remind flag and the close callback are always written,
     * even when they are false or null.
     */
    public void bindView(MineRemindView mineRemindView) {
        if (PatchProxy.proxy(new Object[]{mineRemindView}, this, changeQuickRedirect, false, 5980).isSupported) {
            return;
        }
        super.bind(mineRemindView);
        mineRemindView.setPlaceHolderVisible(this.placeHolderVisible_Boolean);
        mineRemindView.setRemindVisible(this.remindVisible_Boolean);
        mineRemindView.onCloseRemindClick(this.onCloseRemindClick_Function0);
    }

    /**
     * Called with the previously bound model; if it is a MineRemindViewModel, each value is
     * compared and only changed ones reach the view.
     */
    public void bindChanged(MineRemindView mineRemindView, EpoxyModel<?> oVar) {
        if (PatchProxy.proxy(new Object[]{mineRemindView, oVar}, this, changeQuickRedirect, false, 5981).isSupported) {
            return;
        }
        if (!(oVar instanceof MineRemindViewModel)) {
            bindView(mineRemindView);
            return;
        }
        MineRemindViewModel mineRemindViewModel = (MineRemindViewModel) oVar;
        super.bind(mineRemindView);
        if (this.placeHolderVisible_Boolean != mineRemindViewModel.placeHolderVisible_Boolean) {
            mineRemindView.setPlaceHolderVisible(this.placeHolderVisible_Boolean);
        }
        if (this.remindVisible_Boolean != mineRemindViewModel.remindVisible_Boolean) {
            mineRemindView.setRemindVisible(this.remindVisible_Boolean);
        }
        // Only a change in nullness rebinds the callback, so a new non-null callback replacing an
        // old non-null one is not passed to the view.
        if ((this.onCloseRemindClick_Function0 == null) != (mineRemindViewModel.onCloseRemindClick_Function0 == null)) {
            mineRemindView.onCloseRemindClick(this.onCloseRemindClick_Function0);
        }
    }

    /**
     * The bound listener runs first and the state check afterwards, so a listener that changes the
     * model is reported as a change during bind.
     */
    @Override
    public void handlePostBind(MineRemindView mineRemindView, int i) {
        if (PatchProxy.proxy(new Object[]{mineRemindView, new Integer(i)}, this, changeQuickRedirect, false, 5982).isSupported) {
            return;
        }
        OnModelBoundListener<MineRemindViewModel, MineRemindView> adVar = this.modelBoundListener;
        if (adVar != null) {
            adVar.onModelBound(this, mineRemindView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Clears the close callback after the unbound listener runs, so a recycled view no longer
     * calls into this model.
     */
    public void unbindView(MineRemindView mineRemindView) {
        if (PatchProxy.proxy(new Object[]{mineRemindView}, this, changeQuickRedirect, false, 5984).isSupported) {
            return;
        }
        super.unbind(mineRemindView);
        OnModelUnboundListener<MineRemindViewModel, MineRemindView> ahVar = this.modelUnboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, mineRemindView);
        }
        mineRemindView.onCloseRemindClick(null);
    }

    /**
     * Fires the state listener kept in visibilityChangedListener and then passes the state to
     * EpoxyModel.
     */
    public void onVisibilityChanged(int i, MineRemindView mineRemindView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), mineRemindView}, this, changeQuickRedirect, false, 5986).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<MineRemindViewModel, MineRemindView> ajVar = this.visibilityChangedListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, mineRemindView, i);
        }
        super.onVisibilityStateChanged(i, mineRemindView);
    }

    /**
     * Forwards the visible height and width percentages and pixels to the listener kept in
     * visibilityStateChangedListener, then to EpoxyModel.
     */
    public void onVisibilityStateChanged(float f, float f2, int i, int i2, MineRemindView mineRemindView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), mineRemindView}, this, changeQuickRedirect, false, 5988).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<MineRemindViewModel, MineRemindView> aiVar = this.visibilityStateChangedListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, mineRemindView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, mineRemindView);
    }

    /**
     * The boolean is boxed as a Byte of 1 or 0 for the proxy argument array; onMutation runs
     * before the field changes so Epoxy can object to changing a model that was already added.
     */
    public MineRemindViewModel setRemindVisible(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5990);
        if (result.isSupported) {
            return (MineRemindViewModel) result.result;
        }
        this.requiredFields.set(0);
        onMutation();
        this.remindVisible_Boolean = z;
        return this;
    }

    public MineRemindViewModel setPlaceHolderVisible(boolean z) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5991);
        if (result.isSupported) {
            return (MineRemindViewModel) result.result;
        }
        this.requiredFields.set(1);
        onMutation();
        this.placeHolderVisible_Boolean = z;
        return this;
    }

    /**
     * Bit 2 is marked even when the callback is null, which is a permitted value.
     */
    public MineRemindViewModel setOnCloseRemindClick(@Nullable Function0<Unit> aVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aVar}, this, changeQuickRedirect, false, 5992);
        if (result.isSupported) {
            return (MineRemindViewModel) result.result;
        }
        this.requiredFields.set(2);
        onMutation();
        this.onCloseRemindClick_Function0 = aVar;
        return this;
    }

    public MineRemindViewModel setIdNumber(long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 5993);
        if (result.isSupported) {
            return (MineRemindViewModel) result.result;
        }
        super.id(j);
        return this;
    }

    /**
     * These id setters go straight to EpoxyModel.id without onMutation or requiredFields.
     */
    public MineRemindViewModel setIds(@Nullable Number... numberArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 5994);
        if (result.isSupported) {
            return (MineRemindViewModel) result.result;
        }
        super.id(numberArr);
        return this;
    }

    public MineRemindViewModel setIdentifier(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 5996);
        if (result.isSupported) {
            return (MineRemindViewModel) result.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_mine_remind_view;
    }

    /**
     * Drives Epoxy's change detection: listeners and the close callback count only by presence,
     * while the two flags are compared by value.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6005);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MineRemindViewModel)) {
            return false;
        }
        // The base class comparison covers the shared EpoxyModel state such as the id before this
        // class's fields are checked.
        if (!super.equals(obj)) {
            return false;
        }
        MineRemindViewModel mineRemindViewModel = (MineRemindViewModel) obj;
        if ((this.modelBoundListener == null) != (mineRemindViewModel.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (mineRemindViewModel.modelUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (mineRemindViewModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (mineRemindViewModel.visibilityStateChangedListener == null) || this.remindVisible_Boolean != mineRemindViewModel.remindVisible_Boolean || this.placeHolderVisible_Boolean != mineRemindViewModel.placeHolderVisible_Boolean) {
            return false;
        }

        return (this.onCloseRemindClick_Function0 == null) == (mineRemindViewModel.onCloseRemindClick_Function0 == null);
    }

    /**
     * Each boolean adds 0 or 1 and is then multiplied by the later factors of 31, so flipping
     * remindVisible_Boolean changes the result by 961, flipping placeHolderVisible_Boolean by 31,
     * and adding a close callback by 1.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6006);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return (((((((((((((super.hashCode() * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.remindVisible_Boolean ? 1 : 0)) * 31) + (this.placeHolderVisible_Boolean ? 1 : 0)) * 31) + (this.onCloseRemindClick_Function0 == null ? 0 : 1);
    }

    /**
     * Shows the two flags and the base description, leaving out the listeners and the close
     * callback.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6007);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MineRemindViewModel_{remindVisible_Boolean=" + this.remindVisible_Boolean + ", placeHolderVisible_Boolean=" + this.placeHolderVisible_Boolean + "}" + super.toString();
    }


}
