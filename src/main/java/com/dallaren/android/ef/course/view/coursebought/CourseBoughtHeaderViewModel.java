/*
 * An Epoxy model that carries one header text and binds it to a CourseBoughtHeaderView inflated
 * from item_course_bought_header_view. setHeader calls onMutation before changing state and
 * returns this for chaining, and the id overloads route to the base id methods. When binding
 * against a previous model of the same type, setHeader is called only if the header differs.
 * Pre-bind and post-bind checks catch a model changed after it was added. equals and hashCode
 * cover the header, the base model state and whether each listener is set. Most methods first
 * offer the call to PatchProxy.
 */
package com.dallaren.android.ef.course.view.coursebought;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.course.R;

import java.util.BitSet;

public class CourseBoughtHeaderViewModel extends EpoxyModel<CourseBoughtHeaderView> implements GeneratedModel<CourseBoughtHeaderView>, CourseBoughtHeaderModelBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * equals and hashCode look only at whether each listener is set, not at which listener it is.
   */
  private OnModelBoundListener<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> boundListener;
  private OnModelUnboundListener<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> unboundListener;
  private OnModelVisibilityStateChangedListener<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> visibilityListener;
  private OnModelVisibilityChangedListener<CourseBoughtHeaderViewModel, CourseBoughtHeaderView> visibilityStateListener;

  /**
   * Bit 0 records that setHeader has been called.
   */
  private final BitSet assignedFields = new BitSet(1);
  /**
   * Starts with a null CharSequence. The text is resolved against the view's context only at bind
   * time.
   */
  private StringAttributeData header = new StringAttributeData((CharSequence) null);

  @Override
  public CourseBoughtHeaderModelBuilder header(@Nullable CharSequence header) {
    return setHeader(header);
  }

  @Override
  public CourseBoughtHeaderViewModel id(@Nullable CharSequence key) {
    return setIdKey(key);
  }

  @Override
  public void bind(CourseBoughtHeaderView dataBindingModel, EpoxyModel<?> previouslyBoundModel) {
    bindWithPrevious(dataBindingModel, previouslyBoundModel);
  }

  @Override
  public EpoxyModel<CourseBoughtHeaderView> id(@Nullable Number... modelIds) {
    return idNumbers(modelIds);
  }

  @Override
  public void onVisibilityChanged(float v, float v1, int i, int i1, CourseBoughtHeaderView dataBindingModel) {
    onVisibilityStateChanged(v, v1, i, i1, dataBindingModel);
  }

  @Override
  public void onVisibilityStateChanged(int i, CourseBoughtHeaderView dataBindingModel) {
    onVisibilityChanged(i, dataBindingModel);
  }

  @Override
  public void bind(CourseBoughtHeaderView dataBindingModel) {
    bindView(dataBindingModel);
  }

  @Override
  public void unbind(CourseBoughtHeaderView dataBindingModel) {
    unbindView(dataBindingModel);
  }


  @Override
  public EpoxyModel<CourseBoughtHeaderView> id(long id) {
    return setModelId(id);
  }

  @Override
  public void addTo(EpoxyController c) {
    if (PatchProxy.proxy(new Object[]{c}, this, changeQuickRedirect, false, 828).isSupported) {
      return;
    }
    // The base add runs before debug validation, so validation sees the model as already added to
    // the controller.
    super.addTo(c);
    addWithDebugValidation(c);
  }

  public void handlePreBind(EpoxyViewHolder holder, CourseBoughtHeaderView target, int position) {
    if (PatchProxy.proxy(new Object[]{holder, target, new Integer(position)}, this, changeQuickRedirect, false, 829).isSupported) {
      return;
    }
    // Compares the model's current state with its state when added and reports any difference
    // under this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void bindView(CourseBoughtHeaderView view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 830).isSupported) {
      return;
    }
    // The base bind runs first, then the header is resolved to a string with the view's context
    // and set on the view.
    super.bind(view);
    view.setHeader(header.toString(view.getContext()));
  }

  public void bindWithPrevious(CourseBoughtHeaderView view, EpoxyModel previousModel) {
    if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 831).isSupported) {
      return;
    }
    // A previous model of another type (or none) gives no basis for comparison, so the full bind
    // runs.
    if (!(previousModel instanceof CourseBoughtHeaderViewModel)) {
      bindView(view);
      return;
    }
    CourseBoughtHeaderViewModel that = (CourseBoughtHeaderViewModel) previousModel;
    super.bind(view);
    StringAttributeData header1 = this.header;
    // Only a changed header reaches the view. For example, if both models hold "Intro", setHeader
    // is skipped.
    if (header1 != null ? !header1.equals(that.header)
        : that.header != null) {
      view.setHeader(header.toString(view.getContext()));
    }
  }

  public void handlePostBind(CourseBoughtHeaderView view, int position) {
    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 832).isSupported) {
      return;
    }
    // The bound listener runs before validation, so a listener that mutates the model is caught by
    // the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbindView(CourseBoughtHeaderView itemView) {
    if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 834).isSupported) {
      return;
    }
    super.unbind(itemView);
    // The base unbind runs before the unbound listener is told.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, itemView);
    }
  }

  public void onVisibilityChanged(int id, CourseBoughtHeaderView object) {
    if (PatchProxy.proxy(new Object[]{new Integer(id), object}, this, changeQuickRedirect, false, 836).isSupported) {
      return;
    }
    // The listener is told of the new visibility state before the base model handles it.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, id);
    }
    super.onVisibilityStateChanged(id, object);
  }

  public void onVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CourseBoughtHeaderView object) {
    if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), object}, this, changeQuickRedirect, false, 838).isSupported) {
      return;
    }
    // The listener gets the visible fractions and pixel sizes before the base model handles them.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public CourseBoughtHeaderViewModel setHeader(@Nullable CharSequence header) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{header}, this, changeQuickRedirect, false, 841);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    // onMutation() is called before any field changes. The method returns this for chaining.
    onMutation();
    // Bit 0 is set before the value changes. A null header is stored as a null value, not
    // rejected.
    assignedFields.set(0);
    this.header.setValue(header);
    return this;
  }

  @Override
  public int getSpanSize(int index, int totalCount, int dataModelPosition) {
    return index;
  }

  public CourseBoughtHeaderViewModel setModelId(long id) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 845);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    // Each id setter returns this typed as this model, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  public CourseBoughtHeaderViewModel idNumbers(@Nullable Number... identifiers) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{identifiers}, this, changeQuickRedirect, false, 846);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    super.id(identifiers);
    return this;
  }

  public CourseBoughtHeaderViewModel setIdKey(@Nullable CharSequence key) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 848);
    if (proxyResult.isSupported) {
      return (CourseBoughtHeaderViewModel) proxyResult.result;
    }
    super.id(key);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Used by the base model to inflate the view when no other layout is set.
    return R.layout.item_course_bought_header_view;
  }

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
    // The base model's own state must match before the listener and header checks run.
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
    // The header is compared with equals of StringAttributeData, matching how bindWithPrevious
    // decides whether to set it.
    StringAttributeData header1 = this.header;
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
    int result = super.hashCode();
    // Each listener contributes 1 if set and 0 if not, mirroring equals. With all four set, four
    // rounds of 31 * result + 1 are applied.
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
    // The header part comes first, followed by the base model's own description.
    return "CourseBoughtHeaderViewModel_{"
        + "header_StringAttributeData=" + header
        + "}"
        + super.toString();
  }
}
