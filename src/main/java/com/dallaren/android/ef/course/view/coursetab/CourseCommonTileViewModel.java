package com.dallaren.android.ef.course.view.coursetab;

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
 * Model for a single title tile. Its one attribute is the title text. Equality and hashing compare
 * that text and whether each listener is present.
 */
public class CourseCommonTileViewModel extends o implements t<CourseCommonTileView>, TileModelBuilder {
    // Hot-patch hook; each method first lets PatchProxy handle the call.
    public static ChangeQuickRedirect changeQuickRedirect;
    private ad<CourseCommonTileViewModel, CourseCommonTileView> onModelBoundListener_epoxyGeneratedModel;
    private ah<CourseCommonTileViewModel, CourseCommonTileView> onModelUnboundListener_epoxyGeneratedModel;
    private aj<CourseCommonTileViewModel, CourseCommonTileView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private ai<CourseCommonTileViewModel, CourseCommonTileView> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Bit 0 records that setText was called. No check ever reads it, so the title is optional and
     * a model added without one binds a null text.
     */
    private final BitSet assignedAttributes_CourseCommonTileViewModel$EpoxyGeneratedModel = new BitSet(1);
    /**
     * The text holder is created once with null content. setText only updates it in place.
     */
    private ak text_StringAttributeData = new ak((CharSequence) null);

    @Override
    public TileModelBuilder setTitleText(@Nullable CharSequence charSequence) {
        // Both TileModelBuilder setters forward to the typed setters and return this same model,
        // so the chain keeps its concrete type.
        return setText(charSequence);
    }

    @Override
    public TileModelBuilder setIdText(@Nullable CharSequence charSequence) {
        return setId(charSequence);
    }

    /**
     * The one-letter overrides below only cast and forward to the named methods. A view of any
     * other class fails the cast with ClassCastException.
     */
    @Override
    public o a(@Nullable Number[] ids) {
        return setIds(ids);
    }

    @Override
    public void a(float heightPercent, float widthPercent, int heightPx, int widthPx, Object object) {
        onVisibilityChanged(heightPercent, widthPercent, heightPx, widthPx, (CourseCommonTileView) object);
    }

    @Override
    public void a(Object object, o previousModel) {
        bindView((CourseCommonTileView) object, previousModel);
    }

    @Override
    public void b(int visibilityState, Object object) {
        onVisibilityStateChanged(visibilityState, (CourseCommonTileView) object);
    }

    @Override
    public o c(@Nullable CharSequence id) {
        return setId(id);
    }

    @Override
    public o j(long id) {
        return setIdLong(id);
    }

    @Override
    public void l(Object object) {
        bindView((CourseCommonTileView) object);
    }

    @Override
    public void m(Object object) {
        unbindView((CourseCommonTileView) object);
    }

    @Override
    public void d(l controller) {
        // No attribute is required here, so adding the model only runs the superclass steps
        // followed by e(controller).
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 922).isSupported) {
            return;
        }
        super.d(controller);
        e(controller);
    }

    public void a(EpoxyViewHolder holder, CourseCommonTileView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 923).isSupported) {
            return;
        }
        c("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindView(CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 924).isSupported) {
            return;
        }
        // The superclass call comes before the title is pushed to the view.
        super.l(view);
        view.setTitle(this.text_StringAttributeData.E(view.getContext()));
    }

    public void bindView(CourseCommonTileView view, o previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 925).isSupported) {
            return;
        }
        // When the previous model is of another class, nothing can be diffed, so every attribute
        // is bound afresh.
        if (!(previousModel instanceof CourseCommonTileViewModel)) {
            bindView(view);
            return;
        }
        CourseCommonTileViewModel courseCommonTileViewModel = (CourseCommonTileViewModel) previousModel;
        super.l(view);
        // The title is pushed only when the text differs from the previous model's, and the
        // comparison is null-safe on both sides. An unchanged title leaves the view untouched.
        if (this.text_StringAttributeData != null ? !this.text_StringAttributeData.equals(courseCommonTileViewModel.text_StringAttributeData) : courseCommonTileViewModel.text_StringAttributeData != null) {
            view.setTitle(this.text_StringAttributeData.E(view.getContext()));
        }
    }

    public void a(CourseCommonTileView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 926).isSupported) {
            return;
        }
        // The bound listener runs before c(...) is called with the position.
        ad<CourseCommonTileViewModel, CourseCommonTileView> boundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (boundListener != null) {
            boundListener.a(this, view, position);
        }
        c("The model was changed during the bind call.", position);
    }

    public void unbindView(CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 928).isSupported) {
            return;
        }
        // The superclass call runs before the unbound listener, and the listener is skipped when
        // none is set.
        super.m(view);
        ah<CourseCommonTileViewModel, CourseCommonTileView> unboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (unboundListener != null) {
            unboundListener.a(this, view);
        }
    }

    public void onVisibilityStateChanged(int visibilityState, CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 930).isSupported) {
            return;
        }
        // The listener sees the state before the superclass does. The same order applies in
        // onVisibilityChanged.
        aj<CourseCommonTileViewModel, CourseCommonTileView> stateListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (stateListener != null) {
            stateListener.b(this, view, visibilityState);
        }
        super.b(visibilityState, view);
    }

    public void onVisibilityChanged(float heightPercent, float widthPercent, int heightPx, int widthPx, CourseCommonTileView view) {
        if (PatchProxy.proxy(new Object[]{new Float(heightPercent), new Float(widthPercent), new Integer(heightPx), new Integer(widthPx), view}, this,
                changeQuickRedirect, false, 932).isSupported) {
            return;
        }
        ai<CourseCommonTileViewModel, CourseCommonTileView> visibilityListener = this.onModelVisibilityChangedListener_epoxyGeneratedModel;
        if (visibilityListener != null) {
            visibilityListener.a(this, view, heightPercent, widthPercent, heightPx, widthPx);
        }
        super.a(heightPercent, widthPercent, heightPx, widthPx, view);
    }

    public CourseCommonTileViewModel setText(@Nullable CharSequence title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 935);
        if (result.isSupported) {
            // When a patch handles the call, its result is what the caller chains on, in place of
            // this model.
            return (CourseCommonTileViewModel) result.result;
        }
        bV();
        // setText records the bit after bV() has run.
        this.assignedAttributes_CourseCommonTileViewModel$EpoxyGeneratedModel.set(0);
        this.text_StringAttributeData.e(title);
        return this;
    }

    public CourseCommonTileViewModel setIdLong(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 939);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        super.j(id);
        return this;
    }

    public CourseCommonTileViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 940);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        super.a(ids);
        return this;
    }

    public CourseCommonTileViewModel setId(@Nullable CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 942);
        if (result.isSupported) {
            return (CourseCommonTileViewModel) result.result;
        }
        super.c(id);
        return this;
    }

    @Override
    @LayoutRes
    public int bS() {
        // Layout resource for this model. Changing it changes the view class every cast in this
        // model expects.
        return R.layout.item_course_common_title;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 951);
        if (result.isSupported) {
            // A patched result is unboxed to boolean, so a null result throws
            // NullPointerException.
            return (Boolean) result.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CourseCommonTileViewModel)) {
            return false;
        }
        // Superclass equality is checked first. After it, listeners count only by presence, so two
        // models holding different listener instances compare equal.
        if (!super.equals(obj)) {
            return false;
        }
        CourseCommonTileViewModel courseCommonTileViewModel = (CourseCommonTileViewModel) obj;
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
        // The mix follows the equals fields in the same order, and int overflow wraps silently.
        // With super.hashCode() = 1 and no listeners, hash = 31^5 = 28629151 before the text hash
        // is added.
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
        // The label inside the string reads "title" although the field is
        // text_StringAttributeData.
        return "CourseCommonTileViewModel_{title_StringAttributeData=" + this.text_StringAttributeData + "}" + super.toString();
    }

    @Override
    public int b(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count whatever the position or item count, so the tile spans the
        // entire width.
        return totalSpanCount;
    }
}
