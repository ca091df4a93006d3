/*
 * Adapts a ProfileFinishView to Epoxy by holding an enable flag and an optional click callback,
 * pushing them into the view on bind and clearing the callback on unbind. Epoxy's entry points and
 * the MineRemindViewSimpleBuilder methods are thin forwarders to the worker methods further down.
 * Most methods first ask PatchProxy whether a patch handles the call, and if so they return its
 * result or skip the body. Setters mark an attribute bit and call onMutation before writing.
 * equals and hashCode feed Epoxy's diffing and its check that a model is not changed after being
 * added to a controller.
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
 * Model for the View {@link ProfileFinishView}.
 */
public class ProfileFinishViewModel extends EpoxyModel<ProfileFinishView> implements GeneratedModel<ProfileFinishView>, MineRemindViewSimpleBuilder {
  /**
   * Patch hook passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Optional lifecycle and visibility callbacks. handlePostBind, unbindView and the dispatch
   * methods call them only when set, and equals and hashCode look only at whether each is null.
   */
  private OnModelBoundListener<ProfileFinishViewModel, ProfileFinishView> boundListener;
  private OnModelUnboundListener<ProfileFinishViewModel, ProfileFinishView> unboundListener;
  private OnModelVisibilityStateChangedListener<ProfileFinishViewModel, ProfileFinishView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ProfileFinishViewModel, ProfileFinishView> visibilityChangedListener;
  // Marks which attributes have been set.
  private final BitSet assignedAttributes = new BitSet(2);
  /**
   * Forwarded to ProfileFinishView.setEnable on bind. It is also reachable through the builder's
   * setRemindVisibility.
   */
  private boolean enable;
  /**
   * Handed to ProfileFinishView.onClick on bind and replaced with null on unbind.
   */
  @Nullable
  private Function0<Unit> onClickListener;

  /**
   * Starts disabled with no click callback, and neither attribute bit is set yet.
   */
  public ProfileFinishViewModel() {
    this.enable = false;
    this.onClickListener = null;
  }

    /**
     * Numeric ids go through setIds so that the patch check applies and the concrete model type
     * comes back for chaining.
     */
    @Override
    public ProfileFinishViewModel id(@Nullable Number... numbers) {
    return setIds(numbers);
  }

    /**
     * Delegates to dispatchVisibilityChanged, which tells the optional listener before Epoxy's
     * default handling runs.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ProfileFinishView obj) {
    dispatchVisibilityChanged(f, f2, i, i2, obj);
  }

    /**
     * Epoxy uses this form when it has the model previously bound to the same view, which lets
     * bindViewWithPrevious push only what changed.
     */
    @Override
    public void bind(ProfileFinishView obj, EpoxyModel<?> previousModel) {
    bindViewWithPrevious(obj, previousModel);
  }

    @Override
    public void onVisibilityStateChanged(int i, ProfileFinishView obj) {
    dispatchVisibilityStateChanged(i, obj);
  }

  /**
   * Builder form of a string id; it ends in the same setIdString call as id(CharSequence).
   */
  @Override
  public MineRemindViewSimpleBuilder setId(@Nullable CharSequence charSequence) {
    return setIdString(charSequence);
  }

    @Override
    public ProfileFinishViewModel id(@Nullable CharSequence charSequence) {
    return setIdString(charSequence);
  }

  /**
   * The builder's remind visibility maps onto the enable attribute.
   */
  @Override
  public MineRemindViewSimpleBuilder setRemindVisibility(boolean z) {
    return setEnable(z);
  }

    @Override
    public ProfileFinishViewModel id(long j) {
    return setId(j);
  }

    @Override
    public void bind(ProfileFinishView obj) {
    bindView(obj);
  }

    @Override
    public void unbind(ProfileFinishView obj) {
    unbindView(obj);
  }

  /**
   * The builder's close-remind callback becomes this model's click listener.
   */
  @Override
  public MineRemindViewSimpleBuilder setOnCloseRemind(@Nullable Function0<Unit> onClickListener) {
    return setOnClickListener(onClickListener);
  }

    /**
     * After Epoxy's own addTo, addWithDebugValidation records the model's state so that
     * handlePreBind and handlePostBind can detect later changes.
     */
    @Override
    public void addTo(EpoxyController controller) {
    if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 6013).isSupported) {
      super.addTo(controller);
      addWithDebugValidation(controller);
    }
  }

    /**
     * Runs before binding and compares the current state with the state recorded in addTo. A
     * change in between is reported with this message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProfileFinishView profileFinishView, int i) {
    if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, profileFinishView, new Integer(i)}, this, changeQuickRedirect, false, 6014).isSupported) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
  }

  /**
   * Full bind that applies both attributes unconditionally, the click callback first and then
   * enable.
   */
  public void bindView(ProfileFinishView profileFinishView) {
    if (!PatchProxy.proxy(new Object[]{profileFinishView}, this, changeQuickRedirect, false, 6015).isSupported) {
      super.bind(profileFinishView);
      profileFinishView.onClick(this.onClickListener);
      profileFinishView.setEnable(this.enable);
    }
  }

  /**
   * Partial bind: when the previous model is also a ProfileFinishViewModel, only attributes that
   * differ are pushed. Any other previous model falls back to bindView.
   */
  public void bindViewWithPrevious(ProfileFinishView profileFinishView, EpoxyModel<?> previousModel) {
    Object[] objArr = {profileFinishView, previousModel};
    if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6016).isSupported) {
      return;
    }
    if (previousModel instanceof ProfileFinishViewModel) {
      ProfileFinishViewModel profileFinishViewModel = (ProfileFinishViewModel) previousModel;
      super.bind(profileFinishView);
      // Only a change in whether a callback exists triggers onClick. Replacing one non-null
      // callback with another leaves the view's callback as it was, which matches equals, since it
      // also compares only presence.
      if ((this.onClickListener == null) != (profileFinishViewModel.onClickListener == null)) {
        profileFinishView.onClick(this.onClickListener);
      }
      boolean z = this.enable;
      // Example: the previous enable is false and this one is true, so setEnable(true) runs. If
      // both are true, nothing is called.
      if (z != profileFinishViewModel.enable) {
        profileFinishView.setEnable(z);
        return;
      }
      return;
    }
    // A previous model of another type gives nothing to compare against, so every attribute is
    // rebound.
    bindView(profileFinishView);
  }

    /**
     * The bound listener runs before the check, so a listener that mutates this model is reported
     * as changed during the bind call.
     */
    @Override
    public void handlePostBind(ProfileFinishView profileFinishView, int i) {
    if (!PatchProxy.proxy(new Object[]{profileFinishView, new Integer(i)}, this, changeQuickRedirect, false, 6017).isSupported) {
      OnModelBoundListener<ProfileFinishViewModel, ProfileFinishView> listener = this.boundListener;
      if (listener != null) {
        listener.onModelBound(this, profileFinishView, i);
      }
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }
  }

  /**
   * The view's click callback is cleared after the unbound listener runs, so a recycled view does
   * not keep invoking this model's callback.
   */
  public void unbindView(ProfileFinishView profileFinishView) {
    if (!PatchProxy.proxy(new Object[]{profileFinishView}, this, changeQuickRedirect, false, 6019).isSupported) {
      super.unbind(profileFinishView);
      OnModelUnboundListener<ProfileFinishViewModel, ProfileFinishView> listener = this.unboundListener;
      if (listener != null) {
        listener.onModelUnbound(this, profileFinishView);
      }
      profileFinishView.onClick(null);
    }
  }

  /**
   * The optional listener is told first, and then Epoxy's base handling runs with the same state
   * value.
   */
  public void dispatchVisibilityStateChanged(int i, ProfileFinishView profileFinishView) {
    if (!PatchProxy.proxy(new Object[]{new Integer(i), profileFinishView}, this, changeQuickRedirect, false, 6021).isSupported) {
      OnModelVisibilityStateChangedListener<ProfileFinishViewModel, ProfileFinishView> listener = this.visibilityStateChangedListener;
      if (listener != null) {
        listener.onVisibilityStateChanged(this, profileFinishView, i);
      }
      super.onVisibilityStateChanged(i, profileFinishView);
    }
  }

  /**
   * Same order as dispatchVisibilityStateChanged. The four visibility numbers pass through
   * unchanged to both the listener and the base class.
   */
  public void dispatchVisibilityChanged(float f, float f2, int i, int i2, ProfileFinishView profileFinishView) {
    if (!PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), profileFinishView}, this, changeQuickRedirect, false, 6023).isSupported) {
      OnModelVisibilityChangedListener<ProfileFinishViewModel, ProfileFinishView> listener = this.visibilityChangedListener;
      if (listener != null) {
        listener.onVisibilityChanged(this, profileFinishView, f, f2, i, i2);
      }
      super.onVisibilityChanged(f, f2, i, i2, profileFinishView);
    }
  }

  /**
   * The flag is boxed as a Byte, 1 for true and 0 for false, for the patch call. onMutation runs
   * before the field is written, so if Epoxy rejects the mutation the old value stays.
   */
  public ProfileFinishViewModel setEnable(boolean z) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6025);
    if (proxy.isSupported) {
      return (ProfileFinishViewModel) proxy.result;
    }
    this.assignedAttributes.set(0);
    onMutation();
    this.enable = z;
    return this;
  }

  /**
   * Same steps as setEnable but marks bit 1. Null is accepted and means no click callback.
   */
  public ProfileFinishViewModel setOnClickListener(@Nullable Function0<Unit> onClickListener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 6026);
    if (proxy.isSupported) {
      return (ProfileFinishViewModel) proxy.result;
    }
    this.assignedAttributes.set(1);
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Id setters delegate to EpoxyModel.id and return this concrete type so calls can be chained.
   */
  public ProfileFinishViewModel setId(long j) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 6027);
    if (proxy.isSupported) {
      return (ProfileFinishViewModel) proxy.result;
    }
    super.id(j);
    return this;
  }

  public ProfileFinishViewModel setIds(@Nullable Number... numberArr) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 6028);
    if (proxy.isSupported) {
      return (ProfileFinishViewModel) proxy.result;
    }
    super.id(numberArr);
    return this;
  }

  public ProfileFinishViewModel setIdString(@Nullable CharSequence charSequence) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 6030);
    if (proxy.isSupported) {
      return (ProfileFinishViewModel) proxy.result;
    }
    super.id(charSequence);
    return this;
  }

  /**
   * Layout that Epoxy inflates for this model unless another layout is set.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.item_profile_finish;
  }

  /**
   * The first argument is the total span count, so returning it makes the item fill a whole row;
   * with 2 spans, it returns 2.
   */
  @Override
  public int getSpanSize(int i, int i2, int i3) {
    return i;
  }

  /**
   * Two models are equal when super.equals agrees, enable matches, and each callback is present on
   * both or absent on both. Callback identity is never compared.
   */
  @Override
  public boolean equals(Object obj) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6039);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ProfileFinishViewModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    ProfileFinishViewModel profileFinishViewModel = (ProfileFinishViewModel) obj;
    if ((this.boundListener == null) != (profileFinishViewModel.boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null) != (profileFinishViewModel.unboundListener == null)) {
      return false;
    }
    if ((this.visibilityStateChangedListener == null) != (profileFinishViewModel.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((this.visibilityChangedListener == null) != (profileFinishViewModel.visibilityChangedListener == null) || this.enable != profileFinishViewModel.enable) {
      return false;
    }
    if ((this.onClickListener == null) != (profileFinishViewModel.onClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Hashes the same fields as equals, multiplying by 31 at each step and counting each callback as
   * 1 if set. Example: with enable true and no callbacks, the result is super.hashCode() * 31^6 +
   * 31, and int overflow wraps.
   */
  @Override
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6040);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.enable ? 1 : 0)) * 31) + (this.onClickListener != null ? 1 : 0);
  }

  /**
   * Shows only enable, followed by the base model's string. The click callback is not included.
   */
  @Override
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6041);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "ProfileFinishViewModel_{enable_Boolean=" + this.enable + "}" + super.toString();
  }
}
