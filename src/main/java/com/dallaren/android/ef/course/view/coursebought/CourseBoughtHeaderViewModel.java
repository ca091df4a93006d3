package com.dallaren.android.ef.course.view.coursebought;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.ad;
import com.airbnb.epoxy.ah;
import com.airbnb.epoxy.ai;
import com.airbnb.epoxy.aj;
import com.airbnb.epoxy.ak;
import com.airbnb.epoxy.l;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

/**
 * Epoxy model for CourseBoughtHeaderView. The header is its only data, and its listeners count
 * only by whether they are set.
 */
public class CourseBoughtHeaderViewModel extends o
    implements t<CourseBoughtHeaderView>, CourseBoughtHeaderModelBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ad<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> boundListener;
  private ah<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> unboundListener;
  private aj<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> visibilityListener;
  private ai<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> visibilityStateListener;

  /**
   * Bit 0 is set by setHeader.
   */
  private final BitSet assignedFields = new BitSet(1);
  private ak header = new ak((CharSequence) null);

  @Override
  public CourseBoughtHeaderModelBuilder header(@Nullable CharSequence header) {
    return setHeader(header);
  }

  @Override
  public CourseBoughtHeaderModelBuilder id(@Nullable CharSequence key) {
    return setIdKey(key);
  }

  /**
   * The overrides below forward to the named methods. The casts throw ClassCastException for any
   * view that is not a CourseBoughtHeaderView.
   */
  @Override
  public void a(Object dataBindingModel, o previouslyBoundModel) {
    bindWithPrevious((CourseBoughtHeaderView) dataBindingModel, previouslyBoundModel);
  }

  @Override
  public o a(@Nullable Number... modelIds) {
    return idNumbers(modelIds);
  }

  @Override
  public void a(float v, float v1, int i, int i1, Object dataBindingModel) {
    onVisibilityStateChanged(v, v1, i, i1, (CourseBoughtHeaderView) dataBindingModel);
  }

  @Override
  public void b(int i, Object dataBindingModel) {
    onVisibilityChanged(i, (CourseBoughtHeaderView) dataBindingModel);
  }

  @Override
  public void l(Object dataBindingModel) {
    bindView((CourseBoughtHeaderView) dataBindingModel);
  }

  @Override
  public void m(Object dataBindingModel) {
    unbindView((CourseBoughtHeaderView) dataBindingModel);
  }

  @Override
  public o c(@Nullable CharSequence key) {
    return setIdKey(key);
  }

  @Override
  public o j(long id) {
    return setModelId(id);
  }

  @Override
  public void d(l c) {
    if (PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 828).isSupported) {
      return;
    }
    super.d(c);
    e(c);
  }

  public void a(EpoxyViewHolder holder, CourseBoughtHeaderView target,
      int position) {
    if (PatchProxy.proxy(new Object[]{holder, target, new Integer(position)}, this, changeQuickRedirect, false, 829).isSupported) {
      return;
    }
    c("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Always sets the header, resolved against the view's own Context.
   */
  public void bindView(CourseBoughtHeaderView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 830).isSupported) {
      return;
    }
    super.l(view);
    view.setHeader(header.E(view.getContext()));
  }

  /**
   * When the previous model is also a header model, the header is set only if it differs, which
   * skips a redundant set. Any other previous model gets a full bind.
   */
  public void bindWithPrevious(CourseBoughtHeaderView view, o previousModel) {
    if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 831).isSupported) {
      return;
    }
    if (!(previousModel instanceof CourseBoughtHeaderViewModel)) {
      bindView(view);
      return;
    }
    CourseBoughtHeaderViewModel that = (CourseBoughtHeaderViewModel) previousModel;
    // The superclass bind runs whether or not the header changed.
    super.l(view);
    ak header1 = this.header;
    if (header1 != null ? !header1.equals(that.header)
        : that.header != null) {
      view.setHeader(header.E(view.getContext()));
    }
  }

  public void a(CourseBoughtHeaderView view, int position) {
    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 832).isSupported) {
      return;
    }
    // The bound listener runs before the change check, so the check also sees edits made by the
    // listener.
    if (boundListener != null) {
      boundListener.a(this, view, position);
    }
    c("The model was changed during the bind call.", position);
  }

  public void unbindView(CourseBoughtHeaderView itemView) {
    if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 834).isSupported) {
      return;
    }
    // Superclass unbind happens before the unbound listener is notified.
    super.m(itemView);
    if (unboundListener != null) {
      unboundListener.a(this, itemView);
    }
  }

  public void onVisibilityChanged(int id, CourseBoughtHeaderView object) {
    if (PatchProxy.proxy(new Object[]{new Integer(id), object}, this, changeQuickRedirect, false, 836).isSupported) {
      return;
    }
    // The listener is notified before the superclass handling, and the same order holds in
    // onVisibilityStateChanged.
    if (visibilityListener != null) {
      visibilityListener.b(this, object, id);
    }
    super.b(id, object);
  }

  public void onVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CourseBoughtHeaderView object) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), object}, this, changeQuickRedirect, false, 838).isSupported) {
      return;
    }
    if (visibilityStateListener != null) {
      visibilityStateListener.a(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CourseBoughtHeaderViewModel setHeader(@Nullable CharSequence header) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 841);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    // bV() is called before any field changes. The method returns this for chaining.
    bV();
    assignedFields.set(0);
    this.header.e(header);
    return this;
  }

  @Override
  public int b(int index, int totalCount, int dataModelPosition) {
    // The span is always index, and totalCount and dataModelPosition are ignored.
    return index;
  }

  public CourseBoughtHeaderViewModel setModelId(long id) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 845);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    super.j(id);
    return this;
  }

  public CourseBoughtHeaderViewModel idNumbers(@Nullable Number... identifiers) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{identifiers}, this, changeQuickRedirect, false, 846);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    super.a(identifiers);
    return this;
  }

  public CourseBoughtHeaderViewModel setIdKey(@Nullable CharSequence key) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 848);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    super.c(key);
    return this;
  }

  @Override
  @LayoutRes
  public int bS() {
    return R.layout.item_course_bought_header_view;
  }

  /**
   * Listeners are compared only by whether they are set. Two models with different non-null
   * listeners and equal headers are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 857);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseBoughtHeaderViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CourseBoughtHeaderViewModel that = (CourseBoughtHeaderViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    ak header1 = this.header;
    if (header1 != null ? !header1.equals(that.header)
        : that.header != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 858);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Must stay in step with equals, so each listener adds 1 if set and 0 if not. With super hash
    // h, all four listeners set and header hash x, the result is
    // ((((h*31+1)*31+1)*31+1)*31+1)*31+x.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (header != null ? header.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 859);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }
    return "CourseBoughtHeaderViewModel_{"
        + "header_StringAttributeData=" + header
        + "}"
        + super.toString();
  }
}
