/*
 * An Epoxy model that carries one UserDanceInfo and one click callback and pushes them onto a
 * ShootListItemView. The builder setters and id overloads all forward to update or set methods;
 * those record the change and return this for chaining. Epoxy then drives addTo, handlePreBind,
 * bind or bindDiff, handlePostBind and unbind in that order. addTo stores a snapshot that the two
 * handle methods check the model against. Every non-trivial method first asks the Robust
 * PatchProxy, with its own numeric id, and returns the patched result when one is supported.
 */
package com.dallaren.android.ef.dancer.shootlist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.dancer.R;

import java.util.BitSet;

/**
 * Epoxy model that binds a ShootListItemView.
 */
public class ShootListItemViewModel extends EpoxyModel<ShootListItemView>
    implements GeneratedModel<ShootListItemView>, ShootListModelBuilder {
  /**
   * Robust sets this redirect to route calls into patched code; while it is null, each method runs
   * its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0 is set once the dance info is assigned and bit 1 once the click callback is assigned;
   * nothing here clears them.
   */
  private final BitSet assignedProps = new BitSet(2);

  /**
   * The four optional listeners take part in equals and hashCode by null-ness only, never by
   * identity.
   */
  private OnModelBoundListener<ShootListItemViewModel, ShootListItemView> boundListener;

  private OnModelUnboundListener<ShootListItemViewModel, ShootListItemView> unboundListener;

  private OnModelVisibilityChangedListener<ShootListItemViewModel, ShootListItemView> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<ShootListItemViewModel, ShootListItemView> visibilityStateChangedListener;

  /**
   * This value is compared with equals in bindDiff, equals and hashCode, so a value-equal
   * replacement does not push it to the view again during a diff bind.
   */
  private Pb_EfApiCommon.UserDanceInfo userDanceInfo$UserDanceInfo = null;

  /**
   * Compared only by null-ness. For example, if the previous model held callback A and this one
   * holds B, both are non-null, so bindDiff skips clickShoot and equals still returns true.
   */
  private kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserDanceInfo, kotlin.Unit> clickShootListener = null;

  @Override
  @SuppressWarnings("unchecked")
  public ShootListModelBuilder setOnClickShootListener(
      kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserDanceInfo, kotlin.Unit> onClickShootListener) {
    // The return type is widened to the builder interface, but the object returned is still this
    // model.
    return updateClickShootListener(onClickShootListener);
  }

  @Override
  public ShootListItemViewModel id(@Nullable Number... nums) {
    // Forwards to setNumbers, which hands the varargs to EpoxyModel.id(Number...).
    return setNumbers(nums);
  }

  @Override
  public void bind(ShootListItemView object, EpoxyModel<?> previousModel) {
    // Diff-aware binding; it falls back to a full bindView when the previous model is a different
    // type.
    bindDiff(object, previousModel);
  }

  @Override
  @SuppressWarnings("unchecked")
  public ShootListModelBuilder setKey(@Nullable
      CharSequence key) {
    // This behaves the same as id(CharSequence): the key becomes the Epoxy id, not a separate
    // property.
    return updateKey(key);
  }

  @Override
  public ShootListItemViewModel id(@Nullable CharSequence key) {
    return updateKey(key);
  }

  @Override
  public ShootListItemViewModel id(long l) {
    return setLongId(l);
  }

  @Override
  public void bind(ShootListItemView object) {
    bindView(object);
  }

  @Override
  public void unbind(ShootListItemView object) {
    unbindView(object);
  }

  @Override
  @SuppressWarnings("unchecked")
  public ShootListModelBuilder setUserDanceInfo(Pb_EfApiCommon.UserDanceInfo userDanceInfo) {
    return updateUserDanceInfo(userDanceInfo);
  }

  @Override
  public void addTo(EpoxyController holder) {
    // The model must be added before it is bound, because handlePreBind and handlePostBind compare
    // against what is recorded here.
    if (PatchProxy.proxy(new Object[] { holder }, this, changeQuickRedirect, false, 3749).isSupported) {
      return;
    }

    super.addTo(holder);
    // This records the model's state at add time, which validateStateHasNotChangedSinceAdded later
    // checks.
    addWithDebugValidation(holder);
  }

  public void handlePreBind(EpoxyViewHolder holder,
      ShootListItemView object, int attributeToBind) {
    // Called before binding; it fails if a property changed after the model was added to the
    // controller.
    if (PatchProxy.proxy(new Object[] { holder, object, new Integer(attributeToBind) }, this, changeQuickRedirect, false, 3750).isSupported) {
      return;
    }

    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", attributeToBind);
  }

  /**
   * Full bind: the click callback is pushed first, then the dance info. A null callback or null
   * info is passed through unchanged.
   */
  public void bindView(ShootListItemView object) {
    if (PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 3751).isSupported) {
      return;
    }

    super.bind(object);
    object.clickShoot(clickShootListener);
    object.setUserDanceInfo(userDanceInfo$UserDanceInfo);
  }

  public void bindDiff(ShootListItemView object, EpoxyModel<?> previousModel) {
    if (PatchProxy.proxy(new Object[] { object, previousModel }, this, changeQuickRedirect, false, 3752).isSupported) {
      return;
    }

    // Without a previous model of this type there is nothing to compare, so every property is
    // pushed.
    if (!(previousModel instanceof ShootListItemViewModel)) {
      bindView(object);
      return;
    }

    ShootListItemViewModel that = (ShootListItemViewModel) previousModel;
    super.bind(object);
    // The callback is re-pushed only when it appears or disappears, such as null then non-null.
    if ((this.clickShootListener == null) != (that.clickShootListener == null)) {
      object.clickShoot(clickShootListener);
    }
    // A null-safe inequality test: two nulls count as equal, and one null against a value counts
    // as changed.
    if (this.userDanceInfo$UserDanceInfo != null ? !this.userDanceInfo$UserDanceInfo.equals(that.userDanceInfo$UserDanceInfo) : that.userDanceInfo$UserDanceInfo != null) {
      object.setUserDanceInfo(userDanceInfo$UserDanceInfo);
    }
  }

  /**
   * Order matters here. The bound listener runs first, then the state check catches anything that
   * listener changed, and only after that does the view fill itself via fillData.
   */
  public void handlePostBind(ShootListItemView object, int position) {
    if (PatchProxy.proxy(new Object[] { object, new Integer(position) }, this, changeQuickRedirect, false, 3753).isSupported) {
      return;
    }

    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.fillData();
  }

  /**
   * The unbound listener sees the view before its click callback is cleared by passing null.
   */
  public void unbindView(ShootListItemView object) {
    if (PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 3755).isSupported) {
      return;
    }

    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.clickShoot(null);
  }

  /**
   * The listener is notified before the base class handles the change; the floats and ints are
   * boxed only for the proxy's argument array.
   */
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShootListItemView object) {
    if (PatchProxy.proxy(new Object[] { new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), object }, this, changeQuickRedirect, false, 3759).isSupported) {
      return;
    }

    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void onVisibilityStateChanged(int visibilityState, ShootListItemView object) {
    if (PatchProxy.proxy(new Object[] { new Integer(visibilityState), object }, this, changeQuickRedirect, false, 3757).isSupported) {
      return;
    }

    // The listener is told first, then EpoxyModel's own visibility-state handling runs.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public ShootListItemViewModel updateUserDanceInfo(Pb_EfApiCommon.UserDanceInfo userDanceInfo) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { userDanceInfo }, this, changeQuickRedirect, false, 3761);
    if(proxyResult.isSupported) {
      return (ShootListItemViewModel)proxyResult.result;
    }

    // The property is marked and onMutation runs before the field is written, so if Epoxy rejects
    // the mutation the old value stays in place.
    assignedProps.set(0);
    onMutation();
    this.userDanceInfo$UserDanceInfo = userDanceInfo;
    return this;
  }

  public ShootListItemViewModel updateClickShootListener(kotlin.jvm.functions.Function1<? super Pb_EfApiCommon.UserDanceInfo, kotlin.Unit> onClickShootListener) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { onClickShootListener }, this, changeQuickRedirect, false, 3762);
    if(proxyResult.isSupported) {
      return (ShootListItemViewModel)proxyResult.result;
    }

    // Bit 1 tracks the click callback; its null-ness is what equals and bindDiff look at.
    assignedProps.set(1);
    onMutation();
    this.clickShootListener = onClickShootListener;
    return this;
  }

  public ShootListItemViewModel setLongId(long l) {
    // The long is boxed in a new Long so the patch dispatcher can receive it in an Object array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Long(l) }, this, changeQuickRedirect, false, 3763);
    if(proxyResult.isSupported) {
      return (ShootListItemViewModel)proxyResult.result;
    }

    super.id(l);
    return this;
  }

  public ShootListItemViewModel setNumbers(@Nullable
      Number... nums) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { nums }, this, changeQuickRedirect, false, 3764);
    if(proxyResult.isSupported) {
      return (ShootListItemViewModel)proxyResult.result;
    }

    // EpoxyModel derives the id from the numbers; a null array is passed straight through.
    super.id(nums);
    return this;
  }

  public ShootListItemViewModel updateKey(@Nullable
      CharSequence key) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { key }, this, changeQuickRedirect, false, 3766);
    if(proxyResult.isSupported) {
      return (ShootListItemViewModel)proxyResult.result;
    }

    super.id(key);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Used when no layout is set explicitly; it inflates the view this model binds.
    return R.layout.ef_dancer_impl_shoot_list_item_view;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 3775);
    if(proxyResult.isSupported) {
      return (Boolean)proxyResult.result;
    }

    // The checks run from cheapest to costliest: identity, type, EpoxyModel's own fields, listener
    // null-ness, then dance info by value.
    if (o == this) {
      return true;
    }
    if (!(o instanceof ShootListItemViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ShootListItemViewModel that = (ShootListItemViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (userDanceInfo$UserDanceInfo != null ? !userDanceInfo$UserDanceInfo.equals(that.userDanceInfo$UserDanceInfo) : that.userDanceInfo$UserDanceInfo != null) {
      return false;
    }
    if ((clickShootListener == null) != (that.clickShootListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 3776);
    if(proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    }

    // Each listener adds 0 or 1 at its step. For example, with base hash h and only a bound
    // listener, the second step gives 31*h+1 and the later steps multiply by 31 and add their own
    // terms.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (userDanceInfo$UserDanceInfo != null ? userDanceInfo$UserDanceInfo.hashCode() : 0);
    result = 31 * result + (clickShootListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 3777);
    if(proxyResult.isSupported) {
      return (String)proxyResult.result;
    }

    // Only the dance info is printed; the callback and listeners are left out, and EpoxyModel's
    // own string is appended at the end.
    return "ShootListItemViewModel_{"
        + "userDanceInfo_UserDanceInfo=" + userDanceInfo$UserDanceInfo
        + "}"
        + super.toString();
  }
}
