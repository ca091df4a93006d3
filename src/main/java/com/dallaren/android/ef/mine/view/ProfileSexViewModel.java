/*
 * Epoxy model that holds a sex value and two nullable click callbacks, and pushes them onto a
 * ProfileSexView when Epoxy binds it. Setters mark a bit per attribute in assignedFields, call
 * onMutation and return this, so calls can be chained while building models. Epoxy's bind calls
 * route to bindViewFields for a full bind, or to bindChanges, which pushes only the values that
 * differ from the previously bound model; unbind clears both callbacks. equals and hashCode
 * compare sex by value but callbacks and listeners only by whether they are null, and this
 * comparison drives Epoxy's diffing. Most methods first ask PatchProxy with changeQuickRedirect
 * and a per-method number, and return the proxy's result instead of running their own body when it
 * reports isSupported.
 */
package com.dallaren.android.ef.mine.view;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.mine.R;

import java.util.BitSet;

/**
 * <p><b>Model definition:</b>
 *
 * 男女性别选择界面
 *
 * <p><b>Attributes:</b>
 *
 * <ul>
 *
 * <li>int sex - 性别
 *
 * <li>kotlin.jvm.functions.Function0<kotlin.Unit> onClickBoy - 点击男事件
 *
 * <li>kotlin.jvm.functions.Function0<kotlin.Unit> onClickGirl - 点击女事件
 *
 * </ul>
 */
public class ProfileSexViewModel extends EpoxyModel<ProfileSexView> implements
        GeneratedModel<ProfileSexView>,
        ProfileClickViewModelBuilder {

  /**
   * Static redirect handed to every PatchProxy.proxy call in this class; when the proxy reports
   * isSupported, the calling method returns early and its own body never runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Run from handlePostBind after the view is bound; equals and hashCode only look at whether this
   * listener is null.
   */
  private OnModelBoundListener<ProfileSexViewModel, ProfileSexView> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProfileSexViewModel, ProfileSexView> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileSexViewModel, ProfileSexView> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileSexViewModel, ProfileSexView> onVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * One bit per attribute, set by the matching setter: bit 0 for sex, bit 1 for onClickBoy, bit 2
   * for onClickGirl.
   */
  private final BitSet assignedFields = new BitSet(3);

  /**
   * Stays 0 unless setSex is called, and bind pushes this default onto the view.
   */
  private int sex_Int = 0;

  /**
   * Passed to the view on bind; unbind replaces it on the view with null.
   */
  @Nullable private kotlin.jvm.functions.Function0<kotlin.Unit> onClickBoy_kotlinJvmAFunction0Null = null;

  @Nullable private kotlin.jvm.functions.Function0<kotlin.Unit> onClickGirl_kotlinJvmAFunction0Null = null;

  /**
   * The builder's primary click maps to the boy callback, so this call marks bit 1 and triggers
   * onMutation exactly as setOnClickBoy does.
   */
  @Override
  public ProfileClickViewModelBuilder setOnPrimaryClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onPrimaryClick) {
    return setOnClickBoy(onPrimaryClick);
  }

  /**
   * The builder's secondary click maps to the girl callback, marking bit 2.
   */
  @Override
  public ProfileClickViewModelBuilder setOnSecondaryClick(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryClick) {
    return setOnClickGirl(onSecondaryClick);
  }

  /**
   * The int title passed through the builder interface is stored as the sex value and bound with
   * setSex.
   */
  @Override
  public ProfileClickViewModelBuilder setTitleResource(int title) {
    return setSex(title);
  }

  /**
   * The CharSequence goes to text(), which hands it to super.id, so it becomes the model id rather
   * than a shown value.
   */
  @Override
  public ProfileClickViewModelBuilder setTitleText(@Nullable CharSequence title) {
    return text(title);
  }

  /**
   * Delegates to values, which calls super.id with the whole varargs array.
   */
  @Override
  public ProfileSexViewModel id(@Nullable Number... values) {
    return values(values);
  }

  /**
   * Routes Epoxy's visibility callback to visibilityChanged, which runs this model's listener
   * before the base class.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileSexView object) {
    visibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Epoxy passes the model that was bound to this view before; bindChanges uses it to push only
   * what changed.
   */
  @Override
  public void bind(ProfileSexView object, EpoxyModel<?> previousModel) {
    bindChanges(object, previousModel);
  }

  @Override
  public void onVisibilityStateChanged(int viewVisibilityState, ProfileSexView object) {
    visibilityStateChanged(viewVisibilityState, object);
  }

  @Override
  public ProfileSexViewModel id(@Nullable CharSequence text) {
    return text(text);
  }

  /**
   * Full bind with no previous model, so every field is pushed.
   */
  @Override
  public void bind(ProfileSexView object) {
    bindViewFields(object);
  }

  @Override
  public void unbind(ProfileSexView object) {
    unbindViewFields(object);
  }

  /**
   * Calls super.addTo first, then addWithDebugValidation, which registers this model for the
   * checks that handlePreBind and handlePostBind run through validateStateHasNotChangedSinceAdded.
   */
  @Override
  public void addTo(EpoxyController modelCollector) {
    if (PatchProxy.proxy(new Object[] { modelCollector }, this, changeQuickRedirect, false, 6156).isSupported) {
      return;
    }

    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * Runs just before bind; the validation call reports the model as changed if a setter ran after
   * addTo, and its message names that window.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      ProfileSexView object, int index) {
    if (PatchProxy.proxy(new Object[] { holder, object, new Integer(index) }, this, changeQuickRedirect, false, 6157).isSupported) {
      return;
    }

    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  /**
   * Calls super.bind, then sets the boy callback, the sex and the girl callback; bindChanges uses
   * it for the first bind and whenever the previous model has another type.
   */
  public void bindViewFields(ProfileSexView object) {
    if (PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 6158).isSupported) {
      return;
    }

    super.bind(object);
    object.onClickBoy(onClickBoy_kotlinJvmAFunction0Null);
    object.setSex(sex_Int);
    object.onClickGirl(onClickGirl_kotlinJvmAFunction0Null);
  }

  /**
   * Compares field by field with the previous model of the same type. Example: previous sex 0,
   * this sex 1, both callbacks non-null on each side, so only setSex(1) reaches the view.
   * Callbacks are compared only by null-ness, so swapping one non-null lambda for another leaves
   * the view holding the earlier one.
   */
  public void bindChanges(ProfileSexView object, EpoxyModel<?> previousModel) {
    if (PatchProxy.proxy(new Object[] { object, previousModel }, this, changeQuickRedirect, false, 6159).isSupported) {
      return;
    }

    // A previous model of another type says nothing about the view's current state, so all fields
    // are pushed.
    if (!(previousModel instanceof ProfileSexViewModel)) {
      bindViewFields(object);
      return;
    }
    ProfileSexViewModel that = (ProfileSexViewModel) previousModel;
    super.bind(object);
    // Pushes the callback only when one side is null and the other is not.
    if ((onClickBoy_kotlinJvmAFunction0Null == null) != (that.onClickBoy_kotlinJvmAFunction0Null == null)) {
      object.onClickBoy(onClickBoy_kotlinJvmAFunction0Null);
    }
    if (sex_Int != that.sex_Int) {
      object.setSex(sex_Int);
    }
    if ((onClickGirl_kotlinJvmAFunction0Null == null) != (that.onClickGirl_kotlinJvmAFunction0Null == null)) {
      object.onClickGirl(onClickGirl_kotlinJvmAFunction0Null);
    }
  }

  /**
   * The bind listener runs before the validation, so a change made to the model inside the
   * listener or during bind is also caught by the check.
   */
  @Override
  public void handlePostBind(ProfileSexView object, int index) {
    if (PatchProxy.proxy(new Object[] { object, new Integer(index) }, this, changeQuickRedirect, false, 6160).isSupported) {
      return;
    }

    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  /**
   * Calls super.unbind, then the unbind listener, then sets both callbacks on the view to null, so
   * a recycled view keeps no handler from this model.
   */
  public void unbindViewFields(ProfileSexView object) {
    if (PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 6162).isSupported) {
      return;
    }

    super.unbind(object);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.onClickBoy(null);
    object.onClickGirl(null);
  }

  /**
   * This model's listener runs before the base class handles the new visibility state.
   */
  public void visibilityStateChanged(int viewVisibilityState, ProfileSexView object) {
    if (PatchProxy.proxy(new Object[] { new Integer(viewVisibilityState), object }, this, changeQuickRedirect, false, 6164).isSupported) {
      return;
    }

    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, viewVisibilityState);
    }
    super.onVisibilityStateChanged(viewVisibilityState, object);
  }

  /**
   * Same order as the state callback: this model's listener first, then the base class with
   * identical arguments.
   */
  public void visibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileSexView object) {
    if (PatchProxy.proxy(new Object[] { new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), object }, this, changeQuickRedirect, false, 6166).isSupported) {
      return;
    }

    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * 性别
   *
   * @param sex Sex value.
   */
  public ProfileSexViewModel setSex(int sex) {
    // Marks bit 0 and calls onMutation before storing the new value; any int is accepted and bound
    // as is.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Integer(sex) }, this, changeQuickRedirect, false, 6168);
    if (proxyResult.isSupported) {
      return (ProfileSexViewModel) proxyResult.result;
    }

    assignedFields.set(0);
    onMutation();
    this.sex_Int = sex;
    return this;
  }

  /**
   * 点击男事件
   */
  public ProfileSexViewModel setOnClickBoy(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onClickBoy) {
    // Marks bit 1 and stores the callback; null is allowed and is passed to the view as null on
    // bind.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { onClickBoy }, this, changeQuickRedirect, false, 6169);
    if (proxyResult.isSupported) {
      return (ProfileSexViewModel) proxyResult.result;
    }

    assignedFields.set(1);
    onMutation();
    this.onClickBoy_kotlinJvmAFunction0Null = onClickBoy;
    return this;
  }

  /**
   * 点击女事件
   */
  public ProfileSexViewModel setOnClickGirl(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onClickGirl) {
    // Marks bit 2 and stores the callback; null is allowed here too.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { onClickGirl }, this, changeQuickRedirect, false, 6170);
    if (proxyResult.isSupported) {
      return (ProfileSexViewModel) proxyResult.result;
    }

    assignedFields.set(2);
    onMutation();
    this.onClickGirl_kotlinJvmAFunction0Null = onClickGirl;
    return this;
  }

  /**
   * Sets a numeric id through the base class and returns this with the subclass type, so chaining
   * keeps access to the setters.
   */
  public ProfileSexViewModel id(long id) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { new Long(id) }, this, changeQuickRedirect, false, 6171);
    if (proxyResult.isSupported) {
      return (ProfileSexViewModel) proxyResult.result;
    }

    super.id(id);
    return this;
  }

  /**
   * Multi-number id passed as an array to the base class; returns this for chaining.
   */
  public ProfileSexViewModel values(@Nullable Number... values) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { values }, this, changeQuickRedirect, false, 6172);
    if (proxyResult.isSupported) {
      return (ProfileSexViewModel) proxyResult.result;
    }

    super.id(values);
    return this;
  }

  /**
   * Text id passed to the base class; it is also where setTitleText and id(CharSequence) end up.
   */
  public ProfileSexViewModel text(@Nullable CharSequence text) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { text }, this, changeQuickRedirect, false, 6174);
    if (proxyResult.isSupported) {
      return (ProfileSexViewModel) proxyResult.result;
    }

    super.id(text);
    return this;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout Epoxy inflates for this model when no other layout is set.
    return R.layout.item_profile_sex;
  }

  /**
   * After super.equals, the four listeners and both callbacks count only by being null or not,
   * while sex counts by value. Example: two models with sex 1 and different non-null onClickBoy
   * lambdas are equal, so Epoxy sees no change between them.
   */
  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 6183);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }

    if (o == this) {
      return true;
    }
    if (!(o instanceof ProfileSexViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileSexViewModel that = (ProfileSexViewModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (sex_Int != that.sex_Int) {
      return false;
    }
    if ((onClickBoy_kotlinJvmAFunction0Null == null) != (that.onClickBoy_kotlinJvmAFunction0Null == null)) {
      return false;
    }
    if ((onClickGirl_kotlinJvmAFunction0Null == null) != (that.onClickGirl_kotlinJvmAFunction0Null == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener and callback adds 1 when set and 0 when null, and sex adds its
   * own value, so models that equals treats alike also get equal hashes.
   */
  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 6184);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }

    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + sex_Int;
    result = 31 * result + (onClickBoy_kotlinJvmAFunction0Null != null ? 1 : 0);
    result = 31 * result + (onClickGirl_kotlinJvmAFunction0Null != null ? 1 : 0);
    return result;
  }

  /**
   * Prints only sex, followed by the base class's text; the callbacks do not appear.
   */
  @Override
  public String toString() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 6185);
    if (proxyResult.isSupported) {
      return (String) proxyResult.result;
    }

    return "ProfileSexViewModel_{"
        + "sex_Int=" + sex_Int
        + "}"
        + super.toString();
  }

  /**
   * Returns the full span count given, so in a grid this item always takes a whole row.
   */
  @Override
  public int getSpanSize(int width, int heightSpec, int position) {
    return width;
  }
}
