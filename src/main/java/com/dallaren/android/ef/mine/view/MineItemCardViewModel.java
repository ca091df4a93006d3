/*
 * Describes one card of function entries to Epoxy and copies that description onto a
 * MineItemCardView. Callers fill it through the MineSectionBuilder methods (setItems, setTitle,
 * setOnItemClick), which forward to setters that mark requiredFields and call onMutation before
 * storing the value; addTo then registers the model and insists that a function list was given.
 * When Epoxy binds, bindView writes the click callback, index_Int and the list onto the view,
 * while bindChanged compares with the previously bound model and rewrites only what differs;
 * unbindView drops the click callback. Most methods with a body of their own first offer the call
 * to PatchProxy and stop there when a patch handles it.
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
import com.dallaren.android.ef.mine.model.MineFunction;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * {@link MineItemCardView} 构建数据信息
 */
public class MineItemCardViewModel extends EpoxyModel<MineItemCardView> implements GeneratedModel<MineItemCardView>, MineSectionBuilder {
    /**
     * Patch hook handed to every PatchProxy.proxy call below; while it holds no patch for a
     * method, that method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Records which setters have run: bit 1 is set by setFunctionList and bit 2 by
     * setOnItemClickListener; only bit 1 is read, in addTo.
     */
    private final BitSet requiredFields = new BitSet(3);
    private OnModelBoundListener<MineItemCardViewModel, MineItemCardView> modelBoundListener;
    private OnModelUnboundListener<MineItemCardViewModel, MineItemCardView> modelUnboundListener;
    /**
     * Despite its name this field holds the visibility-state listener, which is fired from
     * onVisibilityChanged(int, view); the next field holds the float-based visibility listener.
     */
    private OnModelVisibilityStateChangedListener<MineItemCardViewModel, MineItemCardView> visibilityChangedListener;
    private OnModelVisibilityChangedListener<MineItemCardViewModel, MineItemCardView> visibilityStateChangedListener;
    /**
     * No setter for this value appears here, so it stays 0 unless changed elsewhere in the class;
     * it is still sent to the view and counted in equals and hashCode.
     */
    private int index_Int = 0;
    private List<MineFunction> functionList_List;
    /**
     * Click callback passed to the view; equals, hashCode and bindChanged only look at whether it
     * is null.
     */
    @Nullable
    private Function1<? super MineFunction, Unit> onItemClick_OnModelClickListener = null;

    /**
     * Epoxy passes the total span count as the first argument, so returning it makes the card span
     * the full row of a grid.
     */
    @Override
    public int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    /**
     * Entry point from MineSectionBuilder; it forwards to setOnItemClickListener, which also marks
     * bit 2 and calls onMutation.
     */
    @Override
    public MineItemCardViewModel setOnItemClick(@Nullable Function1<? super MineFunction, Unit> bVar) {
        return setOnItemClickListener(bVar);
    }

    @Override
    public MineItemCardViewModel id(@Nullable Number... numberArr) {
        return setIds(numberArr);
    }

    /**
     * Epoxy's float-based visibility callback is routed to onVisibilityStateChanged(float...),
     * which fires the matching listener before calling super.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, MineItemCardView obj) {
        onVisibilityStateChanged(f, f2, i, i2, obj);
    }

    @Override
    public void bind(MineItemCardView obj, EpoxyModel<?> oVar) {
        bindChanged(obj, oVar);
    }

    @Override
    public void onVisibilityStateChanged(int i, MineItemCardView obj) {
        onVisibilityChanged(i, obj);
    }

    /**
     * The title is not stored for display: it becomes the Epoxy model id through setIdentifier,
     * exactly as id(CharSequence) does.
     */
    @Override
    public MineItemCardViewModel setTitle(@Nullable CharSequence charSequence) {
        return setIdentifier(charSequence);
    }

    @Override
    public MineItemCardViewModel setItems(List list) {
        return setFunctionList(list);
    }

    @Override
    public MineItemCardViewModel id(@Nullable CharSequence charSequence) {
        return setIdentifier(charSequence);
    }

    @Override
    public MineItemCardViewModel id(long j) {
        return setIdNumber(j);
    }

    @Override
    public void bind(MineItemCardView obj) {
        bindView(obj);
    }

    @Override
    public void unbind(MineItemCardView obj) {
        unbindView(obj);
    }

    /**
     * super.addTo and the debug-validation add run first, so a missing function list is only
     * reported after the model has been handed to the controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 5941).isSupported) {
            return;
        }
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Bit 1 is set only by a successful setFunctionList call, so a model built without
        // setItems or setFunctionList fails here with an IllegalStateException.
        if (!this.requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setFunctionList");
        }
    }

    /**
     * Runs before binding and compares the model's current state with what was recorded when it
     * was added, catching changes made in between; the position is passed on for the error
     * message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, MineItemCardView mineItemCardView, int i) {
        if (PatchProxy.proxy(new Object[]{epoxyViewHolder, mineItemCardView, new Integer(i)}, this, changeQuickRedirect, false, 5942).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Full bind used on first bind and whenever the previous model was of another type; it always
     * writes all three values, including a null click callback.
     */
    public void bindView(MineItemCardView mineItemCardView) {
        if (PatchProxy.proxy(new Object[]{mineItemCardView}, this, changeQuickRedirect, false, 5943).isSupported) {
            return;
        }
        super.bind(mineItemCardView);
        mineItemCardView.onClick(this.onItemClick_OnModelClickListener);
        mineItemCardView.setIndex(this.index_Int);
        mineItemCardView.setFunctionList(this.functionList_List);
    }

    /**
     * Partial rebind: Epoxy passes the model previously bound to this view, and only differing
     * values are pushed again.
     */
    public void bindChanged(MineItemCardView mineItemCardView, EpoxyModel<?> previousModel) {
        if (PatchProxy.proxy(new Object[]{mineItemCardView, previousModel}, this, changeQuickRedirect, false, 5944).isSupported) {
            return;
        }
        // A previous model of a different class has no comparable fields, so the view is rebound
        // from scratch.
        if (!(previousModel instanceof MineItemCardViewModel)) {
            bindView(mineItemCardView);
            return;
        }
        MineItemCardViewModel mineItemCardViewModel = (MineItemCardViewModel) previousModel;
        super.bind(mineItemCardView);
        // Only a change in nullness triggers a new onClick call, so replacing one non-null
        // callback with another leaves the old callback on the view.
        if ((this.onItemClick_OnModelClickListener == null) != (mineItemCardViewModel.onItemClick_OnModelClickListener == null)) {
            mineItemCardView.onClick(this.onItemClick_OnModelClickListener);
        }
        if (this.index_Int != mineItemCardViewModel.index_Int) {
            mineItemCardView.setIndex(this.index_Int);
        }
        // The list is compared with List.equals, so a new list instance holding equal entries
        // skips setFunctionList; the else branch covers this model having no list while the
        // previous one had one, in which case null is passed on.
        List<MineFunction> list = this.functionList_List;
        if (list != null) {

            if (!list.equals(mineItemCardViewModel.functionList_List)) {
                mineItemCardView.setFunctionList(this.functionList_List);
            }
        } else if (mineItemCardViewModel.functionList_List != null) {
            mineItemCardView.setFunctionList(this.functionList_List);
        }

    }

    /**
     * After binding, the bound listener is told first and the state check runs afterwards, so a
     * listener that changes the model causes a failure here.
     */
    @Override
    public void handlePostBind(MineItemCardView mineItemCardView, int i) {
        if (PatchProxy.proxy(new Object[]{mineItemCardView, new Integer(i)}, this, changeQuickRedirect, false, 5945).isSupported) {
            return;
        }
        OnModelBoundListener<MineItemCardViewModel, MineItemCardView> adVar = this.modelBoundListener;
        if (adVar != null) {
            adVar.onModelBound(this, mineItemCardView, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * After notifying the unbound listener, the click callback is removed so the recycled view no
     * longer calls back into this model.
     */
    public void unbindView(MineItemCardView mineItemCardView) {
        if (PatchProxy.proxy(new Object[]{mineItemCardView}, this, changeQuickRedirect, false, 5947).isSupported) {
            return;
        }
        super.unbind(mineItemCardView);
        OnModelUnboundListener<MineItemCardViewModel, MineItemCardView> ahVar = this.modelUnboundListener;
        if (ahVar != null) {
            ahVar.onModelUnbound(this, mineItemCardView);
        }
        mineItemCardView.onClick(null);
    }

    /**
     * Fires the listener stored in visibilityChangedListener with the new state and then lets
     * EpoxyModel handle the same state.
     */
    public void onVisibilityChanged(int i, MineItemCardView mineItemCardView) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), mineItemCardView}, this, changeQuickRedirect, false, 5949).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<MineItemCardViewModel, MineItemCardView> ajVar = this.visibilityChangedListener;
        if (ajVar != null) {
            ajVar.onVisibilityStateChanged(this, mineItemCardView, i);
        }
        super.onVisibilityStateChanged(i, mineItemCardView);
    }

    /**
     * Fires the float-based visibility listener, stored in visibilityStateChangedListener, with
     * the view's visible height and width percentages and pixels, then defers to EpoxyModel.
     */
    public void onVisibilityStateChanged(float f, float f2, int i, int i2, MineItemCardView mineItemCardView) {
        if (PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), mineItemCardView}, this, changeQuickRedirect, false, 5951).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<MineItemCardViewModel, MineItemCardView> aiVar = this.visibilityStateChangedListener;
        if (aiVar != null) {
            aiVar.onVisibilityChanged(this, mineItemCardView, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, mineItemCardView);
    }

    /**
     * A null list throws before bit 1 is set, so a rejected call leaves addTo still failing;
     * onMutation runs before the assignment so Epoxy can object to changing a model that was
     * already added.
     */
    public MineItemCardViewModel setFunctionList(List<MineFunction> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 5954);
        if (result.isSupported) {
            return (MineItemCardViewModel) result.result;
        }
        if (list == null) {
            throw new IllegalArgumentException("functionList cannot be null");
        }
        this.requiredFields.set(1);
        onMutation();
        this.functionList_List = list;
        return this;
    }

    public MineItemCardViewModel setOnItemClickListener(@Nullable Function1<? super MineFunction, Unit> bVar) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bVar}, this, changeQuickRedirect, false, 5955);
        if (result.isSupported) {
            return (MineItemCardViewModel) result.result;
        }
        // Bit 2 is set even when the callback passed is null, since null is an allowed value here.
        this.requiredFields.set(2);
        onMutation();
        this.onItemClick_OnModelClickListener = bVar;
        return this;
    }

    public MineItemCardViewModel setIdNumber(long j) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 5956);
        if (result.isSupported) {
            return (MineItemCardViewModel) result.result;
        }
        super.id(j);
        return this;
    }

    /**
     * Forwards the numbers to EpoxyModel.id, which derives the model id from them; setIdNumber and
     * setIdentifier do the same for a long and a CharSequence.
     */
    public MineItemCardViewModel setIds(@Nullable Number... numberArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 5957);
        if (result.isSupported) {
            return (MineItemCardViewModel) result.result;
        }
        super.id(numberArr);
        return this;
    }

    public MineItemCardViewModel setIdentifier(@Nullable CharSequence charSequence) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 5959);
        if (result.isSupported) {
            return (MineItemCardViewModel) result.result;
        }
        super.id(charSequence);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_mine_card_view;
    }

    /**
     * Used by Epoxy's diffing to decide whether a model changed; each listener counts only by
     * whether it is present, while index_Int and the list are compared by value.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 5968);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MineItemCardViewModel)) {
            return false;
        }
        // EpoxyModel.equals compares the shared base state such as the id and layout before this
        // class's own fields are checked.
        if (!super.equals(obj)) {
            return false;
        }
        MineItemCardViewModel mineItemCardViewModel = (MineItemCardViewModel) obj;
        if ((this.modelBoundListener == null) != (mineItemCardViewModel.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (mineItemCardViewModel.modelUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (mineItemCardViewModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (mineItemCardViewModel.visibilityStateChangedListener == null) || this.index_Int != mineItemCardViewModel.index_Int) {
            return false;
        }
        List<MineFunction> list = this.functionList_List;
        if (list != null) {
            if (!list.equals(mineItemCardViewModel.functionList_List)) {
                return false;
            }
        } else if (mineItemCardViewModel.functionList_List != null) {
            return false;
        }

        // Two models with different non-null click callbacks still compare equal, consistent with
        // bindChanged not rebinding them.
        return (this.onItemClick_OnModelClickListener == null) == (mineItemCardViewModel.onItemClick_OnModelClickListener == null);
    }

    /**
     * Must agree with equals: each listener adds 0 or 1 depending on presence, and the list adds
     * its own hashCode or 0 when null.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5969);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Each term is added and then multiplied by 31; for example, setting only the unbound
        // listener adds 1 at the second step, which ends up as 31 raised to the fifth power after
        // the later multiplications.
        int hashCode = ((((((((super.hashCode() * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        int hashCode2 = this.index_Int;
        int i = (hashCode + hashCode2) * 31;
        List<MineFunction> list = this.functionList_List;
        return ((i + (list != null ? list.hashCode() : 0)) * 31) + (this.onItemClick_OnModelClickListener == null ? 0 : 1);
    }

    /**
     * Prints only index_Int and the function list followed by the base description; listeners and
     * the click callback are left out.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5970);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "MineItemCardViewModel_{index_Int=" + this.index_Int + ", functionList_List=" + this.functionList_List + "}" + super.toString();
    }
}
