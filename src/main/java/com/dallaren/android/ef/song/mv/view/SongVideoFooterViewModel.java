/*
 * An Epoxy model that builds a SongVideoFooterView in code and binds one attribute to it: the
 * footer text, held in a StringAttributeData. The caller sets the text with footer(), which marks
 * the single required field, and then adds the model to an EpoxyController; addTo throws if
 * footer() was never called. Epoxy's two bind entry points lead to bindFooter or to
 * bindFooterIfChanged, and the second pushes the text only when it differs from the previous
 * model's text. Optional listeners run around the base-class callbacks and affect equals and
 * hashCode only by whether they are set.
 */
package com.dallaren.android.ef.song.mv.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import java.util.BitSet;

public class SongVideoFooterViewModel
		extends EpoxyModel<SongVideoFooterView> implements GeneratedModel<SongVideoFooterView>, FooterModelBuilder {
	/**
	 * This is the Robust hook shared by all instances. When it is set and a patch handles a
	 * method's id, PatchProxy reports isSupported, and the method returns the patch's result
	 * instead of running its body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * The text is resolved against the view's Context at bind time. Its equals method drives both
	 * change detection and model equality.
	 */
	private StringAttributeData footer = new StringAttributeData();
	/**
	 * Bit 0 records that footer() has been called, and addTo checks that bit.
	 */
	private final BitSet requiredFields = new BitSet(1);
  /**
   * Each listener is invoked only when it is non-null. equals and hashCode look only at whether a
   * listener is set, never at which instance it is.
   */
  private OnModelBoundListener<SongVideoFooterViewModel, SongVideoFooterView> boundListener;
  private OnModelUnboundListener<SongVideoFooterViewModel, SongVideoFooterView> unboundListener;
  /**
   * The names are crossed against the types: this field holds the visibility-state listener and is
   * read by handleVisibilityChanged. visibilityStateChangedListener holds the offset-based
   * listener.
   */
  private OnModelVisibilityStateChangedListener<SongVideoFooterViewModel, SongVideoFooterView> visibilityChangedListener;
  private OnModelVisibilityChangedListener<SongVideoFooterViewModel, SongVideoFooterView> visibilityStateChangedListener;

  /**
   * Views are always built in code through createView and are never inflated from a layout.
   */
  @Override
  public View buildView(ViewGroup parent) {
      return createView(parent);
  }

  /**
   * Routed to handleVisibilityStateChanged, which notifies visibilityStateChangedListener and then
   * the base class.
   */
  @Override
  public void onVisibilityChanged(float leftOffset, float topOffset, int oldVisibilityState, int newVisibilityState, SongVideoFooterView object) {
    handleVisibilityStateChanged(leftOffset, topOffset, oldVisibilityState, newVisibilityState, object);
  }

  /**
   * This is the diff-aware bind, used when Epoxy passes in the model that was previously bound to
   * this view.
   */
  @Override
  public void bind(SongVideoFooterView object, EpoxyModel<?> previousModel) {
    bindFooterIfChanged(object, previousModel);
  }

  /**
   * Routed to handleVisibilityChanged, which notifies visibilityChangedListener before the base
   * class.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, SongVideoFooterView object) {
    handleVisibilityChanged(visibilityState, object);
  }

  @Override
  public void bind(SongVideoFooterView object) {
    bindFooter(object);
  }

  @Override 
  public void addTo(EpoxyController modelData) {
    if (PatchProxy.proxy(new Object[]{modelData}, this,  changeQuickRedirect, false, 9010).isSupported) {
      return;
    }
    
    // The model is added and validated before the required-field check, so a model that lacks
    // footer() throws IllegalStateException after super.addTo has already run.
    super.addTo(modelData);
    addWithDebugValidation(modelData);
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for setFooter");
    }
  }

  public SongVideoFooterView createView(ViewGroup parent) {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 9011);
    if (patchProxy.isSupported) {
      return (SongVideoFooterView) patchProxy.result;
    }

    SongVideoFooterView footerView = new SongVideoFooterView(parent.getContext());
		// Width is MATCH_PARENT and height is WRAP_CONTENT. MarginLayoutParams starts every margin
		// at zero.
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		footerView.setLayoutParams(layoutParams);

    return footerView;
  }

  public void handlePreBind(EpoxyViewHolder holder, SongVideoFooterView object, int position) {
    if (PatchProxy.proxy(new Object[]{holder, object, position}, this,  changeQuickRedirect, false, 9012).isSupported) {
      return;
    }
    
    // Epoxy's validation throws if the model was mutated after addTo. The position is only used to
    // build the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void bindFooter(SongVideoFooterView object) {
    if (PatchProxy.proxy(new Object[]{object}, this,  changeQuickRedirect, false, 9013).isSupported) {
      return;
    }
    
    // The base bind runs before the footer text is pushed to the view.
    super.bind(object);
    object.setFooter(footer.toString(object.getContext()));
  }

  public void bindFooterIfChanged(SongVideoFooterView object, EpoxyModel<?> previousModel) {
    if (PatchProxy.proxy(new Object[]{object, previousModel}, this,  changeQuickRedirect, false, 9014).isSupported) {
      return;
    }
    
    // A previous model that is null or of another type can't be compared, so every attribute is
    // bound.
    if (!(previousModel instanceof SongVideoFooterViewModel)) {
      bindFooter(object);
      return;
    }
    SongVideoFooterViewModel that = (SongVideoFooterViewModel) previousModel;
    super.bind(object);
    // For example, if the previous footer is "A" and the new one is "A", setFooter is skipped; if
    // the new one is "B", setFooter("B") runs.
    if ((footer != null ? !footer.equals(that.footer) : that.footer != null)) {
      object.setFooter(footer.toString(object.getContext()));
    }
  }

  public void handlePostBind(SongVideoFooterView object, int position) {
    if (PatchProxy.proxy(new Object[]{object, position}, this,  changeQuickRedirect, false, 9015).isSupported) {
      return;
    }
    
    // The listener runs before the validation, so a listener that mutates the model during binding
    // is caught as well.
    OnModelBoundListener<SongVideoFooterViewModel, SongVideoFooterView> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void unbind(SongVideoFooterView object) {
    if (PatchProxy.proxy(new Object[]{object}, this,  changeQuickRedirect, false, 9017).isSupported) {
      return;
    }
    
    // The base unbind runs before the unbound listener is told.
    super.unbind(object);
    OnModelUnboundListener<SongVideoFooterViewModel, SongVideoFooterView> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  public void handleVisibilityChanged(int visibilityState, SongVideoFooterView object) {
    if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), object}, this,  changeQuickRedirect, false, 9019).isSupported) {
      return;
    }
    
    OnModelVisibilityStateChangedListener<SongVideoFooterViewModel, SongVideoFooterView> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public void handleVisibilityStateChanged(float leftOffset, float topOffset, int oldVisibilityState, int newVisibilityState, SongVideoFooterView object) {
    if (PatchProxy.proxy(new Object[]{new Float(leftOffset), new Float(topOffset), new Integer(oldVisibilityState), new Integer(newVisibilityState), object}, this,  changeQuickRedirect, false, 9021).isSupported) {
      return;
    }
    
    OnModelVisibilityChangedListener<SongVideoFooterViewModel, SongVideoFooterView> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, leftOffset, topOffset, oldVisibilityState, newVisibilityState);
    }
    super.onVisibilityChanged(leftOffset, topOffset, oldVisibilityState, newVisibilityState, object);
  }

  @Override
  public SongVideoFooterViewModel footer(@NonNull CharSequence footer) {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{footer}, this, changeQuickRedirect, false, 9024);
    if (patchProxy.isSupported) {
      return (SongVideoFooterViewModel) patchProxy.result;
    }

    // Epoxy's mutation check runs before any state is touched.
    onMutation();
    // The required bit is set before the null check, so a null argument throws
    // IllegalArgumentException after the bit is already set.
    this.requiredFields.set(0);
    if (footer == null) {
      throw new IllegalArgumentException("footer cannot be null");
    }
    this.footer.setValue(footer);
    return this;
  }

  @Override
  public SongVideoFooterViewModel nullableFooter(@Nullable CharSequence footer) {
    return id(footer);
  }

  public SongVideoFooterViewModel id(long key) {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Long(key)}, this, changeQuickRedirect, false, 9028);
    if (patchProxy.isSupported) {
      return (SongVideoFooterViewModel) patchProxy.result;
    }

    // Each id overload defers to Epoxy's id handling and returns this as the subclass type, so
    // calls can be chained.
    super.id(key);
    return this;
  }

  public SongVideoFooterViewModel id(@Nullable Number... ids) {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 9029);
    if (patchProxy.isSupported) {
      return (SongVideoFooterViewModel) patchProxy.result;
    }

    super.id(ids);
    return this;
  }

  public SongVideoFooterViewModel id(@Nullable CharSequence key) {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 9031);
    if (patchProxy.isSupported) {
      return (SongVideoFooterViewModel) patchProxy.result;
    }

    super.id(key);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9039);
    if (patchProxy.isSupported) {
      return (int) patchProxy.result;
    }

    // Views come only from createView, so no layout id applies here. Unless a patch returns one,
    // this method always throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getViewType() {
    // Every instance reports view type 0.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 9041);
    if (patchProxy.isSupported) {
      return (boolean) patchProxy.result;
    }

    if (o == this)
      return true;
    if (!(o instanceof SongVideoFooterViewModel)) {
      return false;
    }
    // Base-model state is compared before this class's own fields.
    if (!super.equals(o)) {
      return false;
    }
    SongVideoFooterViewModel that = (SongVideoFooterViewModel) o;
    // Two listeners count as equal when both are set or both are null.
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
    if ((footer != null ? !footer.equals(that.footer) : that.footer != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9042);
    if (patchProxy.isSupported) {
      return (int) patchProxy.result;
    }

    // This mirrors equals: each listener adds 1 or 0, and the footer adds its own hash. For
    // example, a base hash h, no listeners and a footer hash f give h·31^5 + f = 28629151·h + f,
    // wrapping around on int overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (footer != null ? footer.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9043);
    if (patchProxy.isSupported) {
      return (String) patchProxy.result;
    }

    return "SongVideoFooterViewModel_{"
      + "footer_StringAttributeData=" + footer
      + "}" + super.toString();
  }
}
