package com.dallaren.android.ef.mine.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.ad;
import com.airbnb.epoxy.ah;
import com.airbnb.epoxy.ai;
import com.airbnb.epoxy.aj;
import com.airbnb.epoxy.t;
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
public class ProfileHeaderViewModel extends com.airbnb.epoxy.o implements t<ProfileHeaderView>, ProfileHeaderViewBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ad<ProfileHeaderViewModel, ProfileHeaderView> boundListener;
  private ah<ProfileHeaderViewModel, ProfileHeaderView> unboundListener;
  private aj<ProfileHeaderViewModel, ProfileHeaderView> visibilityStateChangedListener;
  private ai<ProfileHeaderViewModel, ProfileHeaderView> visibilityChangedListener;
  // Marks which attributes have been set.
  private final BitSet assignedAttributes = new BitSet(2);
  private String avatar;
  @Nullable
  private Function0<Unit> onClickListener;

  public ProfileHeaderViewModel() {
    this.avatar = null;
    this.onClickListener = null;
  }

  @Override
  public com.airbnb.epoxy.o a(@Nullable Number[] numbers) {
    return setIds(numbers);
  }

  @Override
  public void a(float f, float f2, int i, int i2, Object obj) {
    dispatchVisibilityChanged(f, f2, i, i2, (ProfileHeaderView) obj);
  }

  @Override
  public void a(Object obj, com.airbnb.epoxy.o previousModel) {
    bindViewWithPrevious((ProfileHeaderView) obj, previousModel);
  }

  @Override
  public void b(int i, Object obj) {
    dispatchVisibilityStateChanged(i, (ProfileHeaderView) obj);
  }

  @Override
  public ProfileHeaderViewBuilder setIdString(@Nullable CharSequence charSequence) {
    return setIdString2(charSequence);
  }

  @Override
  public com.airbnb.epoxy.o c(@Nullable CharSequence charSequence) {
    return setIdString2(charSequence);
  }

  @Override
  public com.airbnb.epoxy.o j(long j) {
    return setId(j);
  }

  @Override
  public void l(Object obj) {
    bindView((ProfileHeaderView) obj);
  }

  @Override
  public void m(Object obj) {
    unbindView((ProfileHeaderView) obj);
  }

  @Override
  public ProfileHeaderViewBuilder setAvatar(String str) {
    return setAvatar2(str);
  }

  @Override
  public ProfileHeaderViewBuilder setOnClickListener(@Nullable Function0<Unit> onClickListener) {
    return setOnClickListener2(onClickListener);
  }

  @Override
  public void d(com.airbnb.epoxy.l controller) {
    if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 6048).isSupported) {
      super.d(controller);
      e(controller);
    }
  }

  public void a(EpoxyViewHolder epoxyViewHolder, ProfileHeaderView profileHeaderView, int i) {
    if (!PatchProxy.proxy(new Object[]{epoxyViewHolder, profileHeaderView, new Integer(i)}, this, changeQuickRedirect, false, 6049).isSupported) {
      c("The model was changed between being added to the controller and being bound.", i);
    }
  }

  public void bindView(ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{profileHeaderView}, this, changeQuickRedirect, false, 6050).isSupported) {
      super.l(profileHeaderView);
      profileHeaderView.onClick(this.onClickListener);
      profileHeaderView.setAvatar(this.avatar);
    }
  }

  public void bindViewWithPrevious(ProfileHeaderView profileHeaderView, com.airbnb.epoxy.o previousModel) {
    Object[] objArr = {profileHeaderView, previousModel};
    if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 6051).isSupported) {
      return;
    }
    if (previousModel instanceof ProfileHeaderViewModel) {
      ProfileHeaderViewModel profileHeaderViewModel = (ProfileHeaderViewModel) previousModel;
      super.l(profileHeaderView);
      if ((this.onClickListener == null) != (profileHeaderViewModel.onClickListener == null)) {
        profileHeaderView.onClick(this.onClickListener);
      }
      String str = this.avatar;
      if (str != null ? !str.equals(profileHeaderViewModel.avatar) : profileHeaderViewModel.avatar != null) {
        profileHeaderView.setAvatar(this.avatar);
        return;
      }
      return;
    }
    bindView(profileHeaderView);
  }

  public void a(ProfileHeaderView profileHeaderView, int i) {
    if (!PatchProxy.proxy(new Object[]{profileHeaderView, new Integer(i)}, this, changeQuickRedirect, false, 6052).isSupported) {
      ad<ProfileHeaderViewModel, ProfileHeaderView> listener = this.boundListener;
      if (listener != null) {
        listener.a(this, profileHeaderView, i);
      }
      c("The model was changed during the bind call.", i);
    }
  }

  public void unbindView(ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{profileHeaderView}, this, changeQuickRedirect, false, 6054).isSupported) {
      super.m(profileHeaderView);
      ah<ProfileHeaderViewModel, ProfileHeaderView> listener = this.unboundListener;
      if (listener != null) {
        listener.a(this, profileHeaderView);
      }
      profileHeaderView.onClick(null);
    }
  }

  public void dispatchVisibilityStateChanged(int i, ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{new Integer(i), profileHeaderView}, this, changeQuickRedirect, false, 6056).isSupported) {
      aj<ProfileHeaderViewModel, ProfileHeaderView> listener = this.visibilityStateChangedListener;
      if (listener != null) {
        listener.b(this, profileHeaderView, i);
      }
      super.b(i, profileHeaderView);
    }
  }

  public void dispatchVisibilityChanged(float f, float f2, int i, int i2, ProfileHeaderView profileHeaderView) {
    if (!PatchProxy.proxy(new Object[]{new Float(f), new Float(f2), new Integer(i), new Integer(i2), profileHeaderView}, this, changeQuickRedirect, false, 6058).isSupported) {
      ai<ProfileHeaderViewModel, ProfileHeaderView> listener = this.visibilityChangedListener;
      if (listener != null) {
        listener.a(this, profileHeaderView, f, f2, i, i2);
      }
      super.a(f, f2, i, i2, profileHeaderView);
    }
  }

  public ProfileHeaderViewModel setAvatar2(String str) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 6060);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    this.assignedAttributes.set(0);
    bV();
    this.avatar = str;
    return this;
  }

  public ProfileHeaderViewModel setOnClickListener2(@Nullable Function0<Unit> onClickListener) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 6061);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    this.assignedAttributes.set(1);
    bV();
    this.onClickListener = onClickListener;
    return this;
  }

  public ProfileHeaderViewModel setId(long j) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 6062);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    super.j(j);
    return this;
  }

  public ProfileHeaderViewModel setIds(@Nullable Number... numberArr) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{numberArr}, this, changeQuickRedirect, false, 6063);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    super.a(numberArr);
    return this;
  }

  public ProfileHeaderViewModel setIdString2(@Nullable CharSequence charSequence) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 6065);
    if (proxy.isSupported) {
      return (ProfileHeaderViewModel) proxy.result;
    }
    super.c(charSequence);
    return this;
  }

  @Override
  @LayoutRes
  public int bS() {
    return R.layout.item_profile_header;
  }

  @Override
  public int b(int i, int i2, int i3) {
    return i;
  }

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
    int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
    String str = this.avatar;
    return ((hashCode + (str != null ? str.hashCode() : 0)) * 31) + (this.onClickListener != null ? 1 : 0);
  }

  @Override
  public String toString() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6076);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    return "ProfileHeaderViewModel_{avatar_String=" + this.avatar + "}" + super.toString();
  }
}
