/*
 * Holds the data for one header row in an Epoxy-driven RecyclerView list and pushes it onto a
 * MineHeaderView. Callers fill it through chained setters for the avatar, two status flags, three
 * text fields and three click callbacks; each setter marks a bit, calls onMutation, stores the
 * value and returns the model. The controller adds the model through addTo, and bind then copies
 * every value to the view, or only the values that differ from a previous model. equals and
 * hashCode decide whether a row must be rebound, and unbind clears the view's callbacks. Most
 * methods first offer the call to the Robust PatchProxy and skip their own body when the proxy
 * reports it handled the call.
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
import com.airbnb.epoxy.StringAttributeData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.mine.R;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MineHeaderViewModel extends EpoxyModel<MineHeaderView> implements GeneratedModel<MineHeaderView>, MineHeaderViewModelBuilder {

/**
 * Shared by all instances and passed to each PatchProxy.proxy call in this class.
 */
public static ChangeQuickRedirect changeQuickRedirect;
/**
 * One bit per setter, in setter order: avatar 0, infoCompleteStatus 1, loginStatus 2, userName 3,
 * userInfo 4, gggQuantity 5, onClick 6, onAvatarClick 7, onLoginClick 8; a bit stays set once its
 * setter has run, even if the value set was null.
 */
private final BitSet assignedAttributes = new BitSet(9);
/**
 * For these four listeners, equals and hashCode only consider whether each one is set, not which
 * object it is.
 */
private OnModelBoundListener<MineHeaderViewModel, MineHeaderView> onBindListener = null;
private OnModelUnboundListener<MineHeaderViewModel, MineHeaderView> onUnbindListener = null;
private OnModelVisibilityStateChangedListener<MineHeaderViewModel, MineHeaderView> onVisibilityStateChangedListener = null;
private OnModelVisibilityChangedListener<MineHeaderViewModel, MineHeaderView> onVisibilityChangedListener = null;
private String avatar_String = (String) null;
/**
 * Nullable, so it has three states; bind passes null through unchanged to setInfoCompleteStatus.
 */
private Boolean infoCompleteStatus_Boolean = (Boolean) null;
private boolean loginStatus_Boolean = false;
/**
 * The text is turned into a string only at bind time, using the view's context.
 */
private StringAttributeData userName_StringAttributeData = new StringAttributeData((CharSequence) null);
private StringAttributeData userInfo_StringAttributeData = new StringAttributeData((CharSequence) null);
private StringAttributeData gggQuantity_StringAttributeData = new StringAttributeData((CharSequence) null);
/**
 * Like the lifecycle listeners, these callbacks take part in equals, hashCode and the diffing bind
 * only through whether they are null.
 */
@Nullable
private Function0<Unit> onClickListener_Function0 = null;
@Nullable
private Function0<Unit> onAvatarClickListener_Function0 = null;
@Nullable
private Function0<Unit> onLoginClickListener_Function0 = null;

@Override
public void addTo(EpoxyController controller) {
// When the proxy reports the call as supported, the rest of the body is skipped.
if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 5886).isSupported) {
return;
}
super.addTo(controller);
// Records the model's state on being added so that validateStateHasNotChangedSinceAdded can later
// detect edits made after this point.
addWithDebugValidation(controller);
}

@Override
public void handlePreBind(EpoxyViewHolder holder, MineHeaderView object, int position) {
if (PatchProxy.proxy(new Object[]{holder, object, new Integer(position)}, this, changeQuickRedirect, false, 5887).isSupported) {
return;
}
// Runs before bind; if a field changed after addTo, Epoxy reports it with this message and the
// adapter position.
validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
}

@Override
public void bind(MineHeaderView object) {
if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5888).isSupported) {
return;
}
super.bind(object);
// Sets every attribute with no comparison; the diffing overload falls back to this method when it
// has no previous model of this type.
object.setUserInfo(userInfo_StringAttributeData.toString(object.getContext()));
object.onClick(onClickListener_Function0);
object.setAvatar(avatar_String);
object.setUserName(userName_StringAttributeData.toString(object.getContext()));
object.setGggQuantity(gggQuantity_StringAttributeData.toString(object.getContext()));
object.setLoginStatus(loginStatus_Boolean);
object.onLoginClick(onLoginClickListener_Function0);
object.setInfoCompleteStatus(infoCompleteStatus_Boolean);
object.onAvatarClick(onAvatarClickListener_Function0);
}

// Only pushes the attributes that differ from the previously bound model.
@Override
public void bind(MineHeaderView object, EpoxyModel<?> previousModel) {
if (PatchProxy.proxy(new Object[]{object, previousModel}, this, changeQuickRedirect, false, 5889).isSupported) {
return;
}
// A previous model of another type gives no fields to compare, so every attribute is pushed.
if (!(previousModel instanceof MineHeaderViewModel)) {
bind(object);
return;
}
MineHeaderViewModel that = (MineHeaderViewModel) previousModel;
super.bind(object);
// Null-aware comparison: text is pushed only if the two StringAttributeData values are not equal,
// e.g. both holding the same text means no setUserInfo call.
if (userInfo_StringAttributeData != null ? !userInfo_StringAttributeData.equals(that.userInfo_StringAttributeData) : that.userInfo_StringAttributeData != null) {
object.setUserInfo(userInfo_StringAttributeData.toString(object.getContext()));
}
// Only a switch between set and unset pushes the callback; replacing one non-null lambda with
// another does not call onClick here.
if ((onClickListener_Function0 == null) != (that.onClickListener_Function0 == null)) {
object.onClick(onClickListener_Function0);
}
if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
object.setAvatar(avatar_String);
}
if (userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null) {
object.setUserName(userName_StringAttributeData.toString(object.getContext()));
}
if (gggQuantity_StringAttributeData != null ? !gggQuantity_StringAttributeData.equals(that.gggQuantity_StringAttributeData) : that.gggQuantity_StringAttributeData != null) {
object.setGggQuantity(gggQuantity_StringAttributeData.toString(object.getContext()));
}
// The primitive flag is compared by value; e.g. previous false and current true calls
// setLoginStatus(true).
if (loginStatus_Boolean != that.loginStatus_Boolean) {
object.setLoginStatus(loginStatus_Boolean);
}
if ((onLoginClickListener_Function0 == null) != (that.onLoginClickListener_Function0 == null)) {
object.onLoginClick(onLoginClickListener_Function0);
}
// Boolean.equals treats a null on only one side as a change, so going from null to false pushes
// false.
if (infoCompleteStatus_Boolean != null ? !infoCompleteStatus_Boolean.equals(that.infoCompleteStatus_Boolean) : that.infoCompleteStatus_Boolean != null) {
object.setInfoCompleteStatus(infoCompleteStatus_Boolean);
}
if ((onAvatarClickListener_Function0 == null) != (that.onAvatarClickListener_Function0 == null)) {
object.onAvatarClick(onAvatarClickListener_Function0);
}
}

@Override
public void handlePostBind(MineHeaderView object, int position) {
if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 5890).isSupported) {
return;
}
// The bound listener runs after bind has finished, and the state check after it catches any change
// that bind or the listener made to this model.
if (onBindListener != null) {
onBindListener.onModelBound(this, object, position);
}
validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
}

@Override
public void unbind(MineHeaderView object) {
if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5892).isSupported) {
return;
}
// The unbound listener is called before the callbacks are cleared, so it still sees the view as it
// was bound.
super.unbind(object);
if (onUnbindListener != null) {
onUnbindListener.onModelUnbound(this, object);
}
// Clears the three click callbacks so a recycled view keeps no lambdas from this model.
object.onClick((Function0<Unit>) null);
object.onAvatarClick((Function0<Unit>) null);
object.onLoginClick((Function0<Unit>) null);
}

@Override
public void onVisibilityStateChanged(int visibilityState, MineHeaderView object) {
if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), object}, this, changeQuickRedirect, false, 5894).isSupported) {
return;
}
// The custom listener is notified before Epoxy's own handling of the new visibility state.
if (onVisibilityStateChangedListener != null) {
onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
}
super.onVisibilityStateChanged(visibilityState, object);
}

@Override
public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeight, int totalWidth, MineHeaderView object) {
if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(totalHeight), new Integer(totalWidth), object}, this,
changeQuickRedirect, false, 5896).isSupported) {
return;
}
// Forwards the visible percentages and total size unchanged, then lets the superclass handle them.
if (onVisibilityChangedListener != null) {
onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth);
}
super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeight, totalWidth, object);
}

@Override
public MineHeaderViewModel avatar(String object) {
// A supported proxy call returns its own result, cast to this model, in place of the setter's
// effect.
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5898);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
assignedAttributes.set(0);
// onMutation runs before the field is written, so Epoxy's mutation check sees the call before the
// model changes.
onMutation();
avatar_String = object;
return this;
}

@Override
public MineHeaderViewModel infoCompleteStatus(Boolean object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5899);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
assignedAttributes.set(1);
onMutation();
infoCompleteStatus_Boolean = object;
return this;
}

@Override
public MineHeaderViewModel loginStatus(boolean object) {
// The primitive flag is passed to the proxy boxed as a Byte, 1 for true and 0 for false.
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(object ? (byte) 1 : (byte) 0)}, this,
changeQuickRedirect, false, 5900);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
assignedAttributes.set(2);
onMutation();
loginStatus_Boolean = object;
return this;
}

@Override
public MineHeaderViewModel userName(@Nullable CharSequence object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5902);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
// Text setters call onMutation before setting their bit, the reverse of the other setters; the
// value is stored in the existing StringAttributeData, not in a new object.
onMutation();
assignedAttributes.set(3);
userName_StringAttributeData.setValue(object);
return this;
}

@Override
public MineHeaderViewModel userInfo(@Nullable CharSequence object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5907);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
onMutation();
assignedAttributes.set(4);
userInfo_StringAttributeData.setValue(object);
return this;
}

@Override
public MineHeaderViewModel gggQuantity(@Nullable CharSequence object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5912);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
onMutation();
assignedAttributes.set(5);
gggQuantity_StringAttributeData.setValue(object);
return this;
}

@Override
public MineHeaderViewModel onClick(@Nullable Function0<Unit> object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5916);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
assignedAttributes.set(6);
onMutation();
onClickListener_Function0 = object;
return this;
}

@Override
public MineHeaderViewModel onAvatarClick(@Nullable Function0<Unit> object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5917);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
assignedAttributes.set(7);
onMutation();
onAvatarClickListener_Function0 = object;
return this;
}

@Override
public MineHeaderViewModel onLoginClick(@Nullable Function0<Unit> object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5918);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
assignedAttributes.set(8);
onMutation();
onLoginClickListener_Function0 = object;
return this;
}

@Override
public MineHeaderViewModel id(long id) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 5919);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
// Each id overload delegates to the matching EpoxyModel.id and returns this model, so it can keep
// being chained through the builder setters.
super.id(id);
return this;
}

@Override
public MineHeaderViewModel id(@Nullable Number... object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5920);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
super.id(object);
return this;
}

@Override
public MineHeaderViewModel id(@Nullable CharSequence object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5922);
if (proxyResult.isSupported) {
return (MineHeaderViewModel) proxyResult.result;
}
super.id(object);
return this;
}

@Override
public int getSpanSize(int totalSpanCount, int position, int itemCount) {
// The header always fills the row; with a span count of 4 it takes all 4 columns whatever its
// position.
return totalSpanCount;
}

@Override
@LayoutRes
public int getDefaultLayout() {
// The layout used when no other layout is set on the model.
return R.layout.item_mine_header_view;
}

@Override
public boolean equals(Object object) {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5931);
if (proxyResult.isSupported) {
return (Boolean) proxyResult.result;
}
// Identity and type checks come before super.equals, which compares the base EpoxyModel state.
if (object == this) {
return true;
}
if (!(object instanceof MineHeaderViewModel)) {
return false;
}
if (!super.equals(object)) {
return false;
}
MineHeaderViewModel that = (MineHeaderViewModel) object;
// Listener fields match as long as both are set or both are unset.
if ((onBindListener == null) != (that.onBindListener == null)) {
return false;
}
if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
return false;
}
if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
return false;
}
if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
return false;
}
// Data fields are compared with null-aware equals, so two null avatars count as equal.
if (avatar_String != null ? !avatar_String.equals(that.avatar_String) : that.avatar_String != null) {
return false;
}
if (infoCompleteStatus_Boolean != null ? !infoCompleteStatus_Boolean.equals(that.infoCompleteStatus_Boolean) : that.infoCompleteStatus_Boolean != null) {
return false;
}
if (loginStatus_Boolean != that.loginStatus_Boolean) {
return false;
}
if (userName_StringAttributeData != null ? !userName_StringAttributeData.equals(that.userName_StringAttributeData) : that.userName_StringAttributeData != null) {
return false;
}
if (userInfo_StringAttributeData != null ? !userInfo_StringAttributeData.equals(that.userInfo_StringAttributeData) : that.userInfo_StringAttributeData != null) {
return false;
}
if (gggQuantity_StringAttributeData != null ? !gggQuantity_StringAttributeData.equals(that.gggQuantity_StringAttributeData) : that.gggQuantity_StringAttributeData != null) {
return false;
}
// Two models that differ only in which non-null click lambda they hold are equal, so Epoxy treats
// the row as unchanged.
if ((onClickListener_Function0 == null) != (that.onClickListener_Function0 == null)) {
return false;
}
if ((onAvatarClickListener_Function0 == null) != (that.onAvatarClickListener_Function0 == null)) {
return false;
}
if ((onLoginClickListener_Function0 == null) != (that.onLoginClickListener_Function0 == null)) {
return false;
}
return true;
}

@Override
public int hashCode() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5932);
if (proxyResult.isSupported) {
return (Integer) proxyResult.result;
}
// Folds each field into the hash as result = 31 * result + part, in the same field order that
// equals checks; listeners and callbacks add 1 when set and 0 when not, matching equals. For
// example, a base hash of 0 followed by onBindListener set and onUnbindListener unset gives 31*0+1
// = 1, then 31*1+0 = 31.
int result = super.hashCode();
result = 31 * result + (onBindListener != null ? 1 : 0);
result = 31 * result + (onUnbindListener != null ? 1 : 0);
result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
result = 31 * result + (avatar_String != null ? avatar_String.hashCode() : 0);
result = 31 * result + (infoCompleteStatus_Boolean != null ? infoCompleteStatus_Boolean.hashCode() : 0);
result = 31 * result + (loginStatus_Boolean ? 1 : 0);
result = 31 * result + (userName_StringAttributeData != null ? userName_StringAttributeData.hashCode() : 0);
result = 31 * result + (userInfo_StringAttributeData != null ? userInfo_StringAttributeData.hashCode() : 0);
result = 31 * result + (gggQuantity_StringAttributeData != null ? gggQuantity_StringAttributeData.hashCode() : 0);
result = 31 * result + (onClickListener_Function0 != null ? 1 : 0);
result = 31 * result + (onAvatarClickListener_Function0 != null ? 1 : 0);
result = 31 * result + (onLoginClickListener_Function0 != null ? 1 : 0);
return result;
}

@Override
public String toString() {
PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5933);
if (proxyResult.isSupported) {
return (String) proxyResult.result;
}
// Lists only the data fields; listeners and callbacks are left out, and the base model's string is
// appended after the closing brace.
return "MineHeaderViewModel_{"
+ "avatar_String=" + avatar_String
+ ", infoCompleteStatus_Boolean=" + infoCompleteStatus_Boolean
+ ", loginStatus_Boolean=" + loginStatus_Boolean
+ ", userName_StringAttributeData=" + userName_StringAttributeData
+ ", userInfo_StringAttributeData=" + userInfo_StringAttributeData
+ ", gggQuantity_StringAttributeData=" + gggQuantity_StringAttributeData
+ "}"
+ super.toString();
}
}
