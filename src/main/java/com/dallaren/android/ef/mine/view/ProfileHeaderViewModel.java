/*
 * Adapts a ProfileHeaderView to Epoxy by holding an avatar string and an optional click callback,
 * setting them on the view at bind and clearing the callback at unbind. The
 * ProfileHeaderViewBuilder methods forward to setters suffixed with 2, and Epoxy's id, bind,
 * unbind and visibility entry points forward to the worker methods. Most methods first let
 * PatchProxy handle the call, and return or skip when it reports a patch. Setters record an
 * attribute bit and call onMutation before storing. equals and hashCode drive Epoxy's diffing and
 * its check that the model stays unchanged once added to a controller.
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
 * Model for the View {@link ProfileHeaderView}.
 */
public class ProfileHeaderViewModel extends EpoxyModel<ProfileHeaderView> implements GeneratedModel<ProfileHeaderView>, ProfileHeaderViewBuilder {
  /**
   * Patch hook handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Optional callbacks that are invoked only when non-null. Equality and hashing consider only
   * whether each one is set.
   */
  private OnModelBoundListener<ProfileHeaderViewModel, ProfileHeaderView> boundListener;
  private OnModelUnboundListener<ProfileHeaderViewModel, ProfileHeaderView> unboundListener;
  private OnModelVisibilityStateChangedListener<ProfileHeaderViewModel, ProfileHeaderView> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ProfileHeaderViewModel, ProfileHeaderView> visibilityChangedListener;
  // Marks which attributes have been set.
  private final BitSet assignedAttributes = new BitSet(2);
  /**
   * Passed to ProfileHeaderView.setAvatar on bind. Null is allowed and is compared null-safely.
   */
  private String avatar;
  /**
   * Given to the view's onClick on bind and replaced with null on unbind.
   */
  @Nullable
  private Function0<Unit> onClickListener;

  /**
   * Starts with no avatar and no click callback.
   */
  public ProfileHeaderViewModel() {
    this.avatar = null;
    this.onClickListener = null;
  }

    /**
     * Numeric ids route through setIds so that the patch check runs and the concrete type returns
     * for chaining.
     */
    @Override
    public ProfileHeaderViewModel id(@Nullable Number... numbers) {
    return setIds(numbers);
  }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, ProfileHeaderView obj) {
    dispatchVisibilityChanged(f, f2, i, i2, obj);
  }

    /**
     * Epoxy calls this when it knows the model previously bound to the view, which enables the
     * partial update in bindViewWithPrevious.
     */
    @Override
    public void bind(ProfileHeaderView obj, EpoxyModel<?> previousModel) {
    bindViewWithPrevious(obj, previousModel);
  }

    @Override
    public void onVisibilityStateChanged(int i, ProfileHeaderView obj) {
    dispatchVisibilityStateChanged(i, obj);
  }

  /**
   * The builder's string id and Epoxy's id(CharSequence) both end in setIdString2.
   */
  @Override
  public ProfileHeaderViewBuilder setIdString(@Nullable CharSequence charSequence) {
    return setIdString2(charSequence);
  }

    @Override
    public ProfileHeaderViewModel id(@Nullable CharSequence charSequence) {
    return setIdString2(charSequence);
  }

    @Override
    public ProfileHeaderViewModel id(long j) {
    return setId(j);
  }

    @Override
    public void bind(ProfileHeaderView obj) {
    bindView(obj);
  }

    @Override
    public void unbind(ProfileHeaderView obj) {
    unbindView(obj);
  }

  /**
   * The builder's avatar setter stores through setAvatar2 but returns the builder type.
   */
  @Override
  public ProfileHeaderViewBuilder setAvatar(String str) {
    return setAvatar2(str);
  }

  /**
   * The builder's click setter stores through setOnClickListener2.
   */
  @Override
  public ProfileHeaderViewBuilder setOnClickListener(@Nullable Function0<Unit> onClickListener) {
    return setOnClickListener2(onClickListener);
  }

    /**
     * Epoxy's addTo runs first, and then addWithDebugValidation records the state that the
     * pre-bind and post-bind checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
    if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 6048).isSupported) {
      super.addTo(controller);
      addWithDebugValidation(controller);
    }
  }

    /**
     * Reports a model changed between being added and being bound, by comparing against the state
     * recorded in addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ProfileHeaderView profileHeaderView, int i) {
    if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, profileHeaderView, new Integer(i)}, this, changeQuickRedirect, false, 6049).isSupported) {
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
  }

  /**
   * Full bind: sets the click callback and then the avatar, whatever the view showed before.
   */
  public void bindView(ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{profileHeaderView}, this, changeQuickRedirect, false, 6050).isSupported) {
      super.bind(profileHeaderView);
      profileHeaderView.onClick(this.onClickListener);
      profileHeaderView.setAvatar(this.avatar);
    }
  }

  /**
   * Partial bind against a previous ProfileHeaderViewModel that pushes only differing attributes.
   * Any other previous model falls back to bindView.
   */
  public void bindViewWithPrevious(ProfileHeaderView profileHeaderView, EpoxyModel<?> previousModel) {
    Object[] objArr = {profileHeaderView, previousModel};
    if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6051).isSupported) {
      return;
    }
    if (previousModel instanceof ProfileHeaderViewModel) {
      ProfileHeaderViewModel profileHeaderViewModel = (ProfileHeaderViewModel) previousModel;
      super.bind(profileHeaderView);
      // onClick is reapplied only when callback presence changes. Swapping one non-null callback
      // for another is not pushed here, which matches equals.
      if ((this.onClickListener == null) != (profileHeaderViewModel.onClickListener == null)) {
        profileHeaderView.onClick(this.onClickListener);
      }
      String str = this.avatar;
      // Null-safe comparison. Example: the previous avatar is "a" and this one is null, so
      // setAvatar(null) runs; if both are "a", the view is left alone.
      if (str != null ? !str.equals(profileHeaderViewModel.avatar) : profileHeaderViewModel.avatar != null) {
        profileHeaderView.setAvatar(this.avatar);
        return;
      }
      return;
    }
    // Without a comparable previous model, every attribute is bound.
    bindView(profileHeaderView);
  }

    /**
     * The bound listener runs before validation, so a mutation made inside the listener is
     * reported as a change during the bind call.
     */
    @Override
    public void handlePostBind(ProfileHeaderView profileHeaderView, int i) {
    if (!PatchProxy.proxy(new Object[]{profileHeaderView, new Integer(i)}, this, changeQuickRedirect, false, 6052).isSupported) {
      OnModelBoundListener<ProfileHeaderViewModel, ProfileHeaderView> listener = this.boundListener;
      if (listener != null) {
        listener.onModelBound(this, profileHeaderView, i);
      }
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }
  }

  /**
   * The unbound listener runs first, and then the view's click callback is cleared so a recycled
   * view does not call back into this model.
   */
  public void unbindView(ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{profileHeaderView}, this, changeQuickRedirect, false, 6054).isSupported) {
      super.unbind(profileHeaderView);
      OnModelUnboundListener<ProfileHeaderViewModel, ProfileHeaderView> listener = this.unboundListener;
      if (listener != null) {
        listener.onModelUnbound(this, profileHeaderView);
      }
      profileHeaderView.onClick(null);
    }
  }

  /**
   * Notifies the optional listener before Epoxy's base handling.
   */
  public void dispatchVisibilityStateChanged(int i, ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{new Integer(i), profileHeaderView}, this, changeQuickRedirect, false, 6056).isSupported) {
      OnModelVisibilityStateChangedListener<ProfileHeaderViewModel, ProfileHeaderView> listener = this.visibilityStateChangedListener;
      if (listener != null) {
        listener.onVisibilityStateChanged(this, profileHeaderView, i);
      }
      super.onVisibilityStateChanged(i, profileHeaderView);
    }
  }

  /**
   * Same listener-then-base order, with the four visibility numbers passed through unchanged.
   */
  public void dispatchVisibilityChanged(float f, float f2, int i, int i2, ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), profileHeaderView}, this, changeQuickRedirect, false, 6058).isSupported) {
      OnModelVisibilityChangedListener<ProfileHeaderViewModel, ProfileHeaderView> listener = this.visibilityChangedListener;
      if (listener != null) {
        listener.onVisibilityChanged(this, profileHeaderView, f, f2, i, i2);
      }
      super.onVisibilityChanged(f, f2, i, i2, profileHeaderView);
    }
  }

  /**
   * Marks bit 0 and calls onMutation before storing, so if Epoxy rejects the change the avatar
   * keeps its old value.
   */
  public ProfileHeaderViewModel setAvatar2(String str) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6060);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    this.assignedAttributes.set(0);
    onMutation();
    this.avatar = str;
    return this;
  }

  /**
   * Same steps as setAvatar2 for bit 1. Null means no click callback.
   */
  public ProfileHeaderViewModel setOnClickListener2(@Nullable Function0<Unit> onClickListener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 6061);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    this.assignedAttributes.set(1);
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * Id setters delegate to EpoxyModel.id and return this type for chaining.
   */
  public ProfileHeaderViewModel setId(long j) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 6062);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    super.id(j);
    return this;
  }

  public ProfileHeaderViewModel setIds(@Nullable Number... numberArr) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 6063);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    super.id(numberArr);
    return this;
  }

  public ProfileHeaderViewModel setIdString2(@Nullable CharSequence charSequence) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 6065);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    super.id(charSequence);
    return this;
  }

  /**
   * Layout Epoxy inflates for this model when no other layout is set.
   */
  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.item_profile_header;
  }

  /**
   * Returns the total span count it is given, so the header fills a full row; with 3 spans, it
   * returns 3.
   */
  @Override
  public int getSpanSize(int i, int i2, int i3) {
    return i;
  }

  /**
   * Equality requires super.equals, the same null or non-null state for each callback, and equal
   * avatar strings. Two null avatars count as equal.
   */
  @Override
  public boolean equals(Object obj) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 6074);
    if (proxy.isSupported) {
      return ((Boolean) proxy.result).booleanValue();
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ProfileHeaderViewModel)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    ProfileHeaderViewModel profileHeaderViewModel = (ProfileHeaderViewModel) obj;
    if ((this.boundListener == null) != (profileHeaderViewModel.boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null) != (profileHeaderViewModel.unboundListener == null)) {
      return false;
    }
    if ((this.visibilityStateChangedListener == null) != (profileHeaderViewModel.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((this.visibilityChangedListener == null) != (profileHeaderViewModel.visibilityChangedListener == null)) {
      return false;
    }
    String str = this.avatar;
    if (str == null ? profileHeaderViewModel.avatar != null : !str.equals(profileHeaderViewModel.avatar)) {
      return false;
    }
    if ((this.onClickListener == null) != (profileHeaderViewModel.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6075);
    if (proxy.isSupported) {
      return ((Integer) proxy.result).intValue();
    }
    // Folds in the base hash and the presence of each listener, multiplying by 31 at each step,
    // which gives super.hashCode() * 31^5 before the avatar is added.
    int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
    String str = this.avatar;
    // Example: with avatar "a", whose String hash is 97, and no callbacks, the result is
    // super.hashCode() * 31^6 + 3007. Int overflow wraps.
    return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.onClickListener != null ? 1 : 0);
  }

  /**
   * Includes only the avatar plus the base model's string, not the click callback.
   */
  @Override
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6076);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "ProfileHeaderViewModel_{avatar_String=" + this.avatar + "}" + super.toString();
  }
}
