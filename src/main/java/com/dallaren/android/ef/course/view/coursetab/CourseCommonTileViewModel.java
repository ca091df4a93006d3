/*
 * Describes a full-width title tile for an Epoxy list. It holds a single text attribute and, when
 * bound, passes that text to CourseCommonTileView as the title. Callers set the text and id
 * through the TileModelBuilder methods or the setters, then add the model to an EpoxyController.
 * Epoxy then calls handlePreBind, a bindView overload and handlePostBind, and both handle methods
 * check that the model's state still matches what it was when it was added. Binding against an
 * earlier model of this class calls setTitle only when the text differs. equals and hashCode use
 * the text and whether each of the four listeners is present.
 */
package com.dallaren.android.ef.course.view.coursetab;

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

/**
 * An Epoxy model that also implements TileModelBuilder, so code typed against that interface can
 * set its title and id without knowing this class.
 */
public class CourseCommonTileViewModel extends EpoxyModel<CourseCommonTileView> implements GeneratedModel<CourseCommonTileView>, TileModelBuilder {
    // Hot-patch hook; each method first lets PatchProxy handle the call.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four listener fields below take part in equals and hashCode only by whether they are
     * null, not by which listener instance they hold.
     */
    private OnModelBoundListener<CourseCommonTileViewModel, CourseCommonTileView> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<CourseCommonTileViewModel, CourseCommonTileView> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<CourseCommonTileViewModel, CourseCommonTileView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<CourseCommonTileViewModel, CourseCommonTileView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that setText has run. The set is sized for this model's single attribute.
     */
    private final BitSet assignedAttributes_CourseCommonTileViewModel$EpoxyGeneratedModel = new BitSet(1);
    /**
     * Created with a null value and never replaced, so bindView can always call toString on it.
     * setText changes its value in place.
     */
    private StringAttributeData text_StringAttributeData = new StringAttributeData((CharSequence) null);

    @Override
    public TileModelBuilder setTitleText(@Nullable CharSequence charSequence) {
        // Routes the interface call to setText and returns this same model, typed as
        // TileModelBuilder, for chaining.
        return setText(charSequence);
    }

    @Override
    public TileModelBuilder setIdText(@Nullable CharSequence charSequence) {
        // The given text becomes this model's Epoxy id through the CharSequence overload of setId.
        return setId(charSequence);
    }

    @Override
    public EpoxyModel<CourseCommonTileView> id(@Nullable Number... ids) {
        // Each id overload hands off to a setter that returns this concrete type rather than the
        // base EpoxyModel.
        return setIds(ids);
    }


    @Override
    public void bind(CourseCommonTileView object, EpoxyModel<?> previousModel) {
        // Epoxy uses this overload when it rebinds a view that showed an earlier model, so it goes
        // to the bindView overload that diffs the two.
        bindView(object, previousModel);
    }


    @Override
    public EpoxyModel<CourseCommonTileView> id(@Nullable CharSequence id) {
        return setId(id);
    }

    @Override
    public EpoxyModel<CourseCommonTileView> id(long id) {
        return setIdLong(id);
    }

    @Override
    public void bind(CourseCommonTileView object) {
        bindView(object);
    }

    @Override
    public void unbind(CourseCommonTileView object) {
        unbindView(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 922).isSupported) {
            return;
        }
        // super.addTo puts the model into the controller. addWithDebugValidation then lets Epoxy
        // note the model's current state, which the later validateStateHasNotChangedSinceAdded
        // calls compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before bind. It fails with the given message when the model has changed since addTo,
     * for example if setText was called after the model was added.
     */
    public void handlePreBind(EpoxyViewHolder holder, CourseCommonTileView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 923).isSupported) {
            return;
        }
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind with nothing to compare against: the title is always set.
     */
    public void bindView(CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 924).isSupported) {
            return;
        }
        super.bind(view);
        // The text is resolved through the view's Context, so a StringAttributeData holding a
        // resource rather than a literal still becomes a string.
        view.setTitle(this.text_StringAttributeData.toString(view.getContext()));
    }

    public void bindView(CourseCommonTileView view, EpoxyModel previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 925).isSupported) {
            return;
        }
        // An earlier model of another class, or none at all, gives no values to compare, so
        // everything is bound in full.
        if (!(previousModel instanceof CourseCommonTileViewModel)) {
            bindView(view);
            return;
        }
        CourseCommonTileViewModel courseCommonTileViewModel = (CourseCommonTileViewModel) previousModel;
        super.bind(view);
        // Text is the only attribute, so setTitle is skipped when both models hold equal text.
        // Rebinding the same title leaves the view untouched.
        if (this.text_StringAttributeData != null ? !this.text_StringAttributeData.equals(courseCommonTileViewModel.text_StringAttributeData) : courseCommonTileViewModel.text_StringAttributeData != null) {
            view.setTitle(this.text_StringAttributeData.toString(view.getContext()));
        }
    }

    /**
     * Runs after bind. The bound listener, if any, is told first. The validation then also catches
     * changes made by the bind call or by that listener.
     */
    public void handlePostBind(CourseCommonTileView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 926).isSupported) {
            return;
        }
        OnModelBoundListener<CourseCommonTileViewModel, CourseCommonTileView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Lets EpoxyModel unbind first, then tells the unbound listener, if one is set.
     */
    public void unbindView(CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 928).isSupported) {
            return;
        }
        super.unbind(view);
        OnModelUnboundListener<CourseCommonTileViewModel, CourseCommonTileView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, view);
        }
    }

    /**
     * The registered listener hears the new visibility state before EpoxyModel's own handling
     * runs.
     */
    public void onVisibilityStateChanged(int visibilityState, CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 930).isSupported) {
            return;
        }
        OnModelVisibilityStateChangedListener<CourseCommonTileViewModel, CourseCommonTileView> stateListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * Passes the visible fraction and pixel size of the view to the listener, then to EpoxyModel.
     */
    public void onVisibilityChanged(float heightPercent, float widthPercent, int heightPx, int widthPx, CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{new Float(heightPercent), new Float(widthPercent), new Integer(heightPx), new Integer(widthPx), view}, this,
                changeQuickRedirect, false, 932).isSupported) {
            return;
        }
        OnModelVisibilityChangedListener<CourseCommonTileViewModel, CourseCommonTileView> visibilityListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, heightPercent, widthPercent, heightPx, widthPx);
        }
        super.onVisibilityChanged(heightPercent, widthPercent, heightPx, widthPx, view);
    }

    /**
     * Returns this model for chaining. A null title is stored as the value.
     */
    public CourseCommonTileViewModel setText(@Nullable CharSequence title) {
        // When PatchProxy reports a supported result, its result is returned and the setter body
        // does not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 935);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        // onMutation is Epoxy's guard against changing a model after it has been added to a
        // controller.
        onMutation();
        // setText records the bit after onMutation() has run.
        this.assignedAttributes_CourseCommonTileViewModel$EpoxyGeneratedModel.set(0);
        this.text_StringAttributeData.setValue(title);
        return this;
    }

    public CourseCommonTileViewModel setIdLong(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 939);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        // Uses EpoxyModel's long id. The same number always gives the same id.
        super.id(id);
        return this;
    }

    public CourseCommonTileViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 940);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        // The numbers together make up a single Epoxy id.
        super.id(ids);
        return this;
    }

    public CourseCommonTileViewModel setId(@Nullable CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 942);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        // Uses the text as the id.
        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // Layout that Epoxy inflates for this model. It must produce a CourseCommonTileView,
        // because bind casts to that type.
        return R.layout.item_course_common_title;
    }

    @Override
    public boolean equals(Object obj) {
        // Epoxy's diffing relies on this: models that are equal are not rebound.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 951);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourseCommonTileViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CourseCommonTileViewModel courseCommonTileViewModel = (CourseCommonTileViewModel) obj;
        // Listeners count only by presence, so two models that differ only in which bound listener
        // they hold are equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (courseCommonTileViewModel.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (courseCommonTileViewModel.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (courseCommonTileViewModel.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (courseCommonTileViewModel.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.text_StringAttributeData != null ? !this.text_StringAttributeData.equals(courseCommonTileViewModel.text_StringAttributeData) : courseCommonTileViewModel.text_StringAttributeData != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 952);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With all four listeners null, the fold reduces to the parent hash times 31^5 (28629151),
        // with int overflow wrapping. The text's hash is then added.
        int hash = ((((super.hashCode() * 31 + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31
                + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        return hash + (this.text_StringAttributeData != null ? this.text_StringAttributeData.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 953);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The label says title, but the value printed is the text attribute. The parent's string
        // is appended after the closing brace.
        return "CourseCommonTileViewModel_{title_StringAttributeData=" + this.text_StringAttributeData + "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes every span, so in a 4-span grid the tile uses all 4 and fills its row.
        return totalSpanCount;
    }
}
