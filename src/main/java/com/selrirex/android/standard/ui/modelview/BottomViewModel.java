/*
 * Epoxy model that shows one piece of text in a BottomView, laid out from layout_ui_bottom_view
 * and spanning the full grid width. The text is held in a StringAttributeData, which can hold a
 * string resource id or direct text and is resolved against the view's context at bind time.
 * Setters call onMutation before changing state, and the pre- and post-bind hooks check that the
 * model did not change after it was added to a controller, so it must be fully configured before
 * addTo. equals and hashCode cover the text and which listeners are set, and the partial bind uses
 * the same text comparison to skip unchanged content.
 */
package com.selrirex.android.standard.ui.modelview;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.selrirex.android.standard.ui.R;

import java.util.BitSet;

/**
 * Model for the {@link BottomView} view.
 */
public class BottomViewModel extends EpoxyModel<BottomView> implements GeneratedModel<BottomView>, BottomViewModelBuilder {

    /**
     * These optional callbacks fire on bind, visibility change, visibility state change and
     * unbind. equals and hashCode look only at whether each one is set, not at which instance it
     * is.
     */
    private OnModelBoundListener<BottomViewModel, BottomView> onBindListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<BottomViewModel, BottomView> onVisibilityChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<BottomViewModel, BottomView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelUnboundListener<BottomViewModel, BottomView> onUnbindListener_epoxyGeneratedModel;

    /**
     * One bit per attribute; bit 0 marks content given as a string resource.
     */
    private final BitSet setFlags = new BitSet(1);


    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Runs after the superclass registers the model, so Epoxy can record the model's state for
        // the later bind-time validation.
        addWithDebugValidation(modelCollector);
    }


    private StringAttributeData content = new StringAttributeData((CharSequence) null);

    @Override
    public void handlePreBind(EpoxyViewHolder holder, BottomView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(BottomView object) {
        super.bind(object);


        // Resolves a stored resource id through the view's context, or hands over the direct text.
        object.setContent(content.toString(object.getContext()));
    }

    @Override
    public void bind(BottomView object, EpoxyModel<?> previousModel) {
        // A previous model of another class has nothing to diff against, so the view gets a full
        // bind.
        if (!(previousModel instanceof BottomViewModel)) {
            bind(object);
            return;
        }

        BottomViewModel that = (BottomViewModel) previousModel;
        super.bind(object);

        // Pushes the text only when it differs from what the previous model bound. For example,
        // two models holding the same resource id skip setContent entirely.
        if (content != null ? !content.equals(that.content) : that.content != null) {
            object.setContent(content.toString(object.getContext()));
        }
    }

    @Override
    public void handlePostBind(BottomView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // This check runs after the bind listener, so a listener that changes the model trips it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void unbind(BottomView object) {
        super.unbind(object);

        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, BottomView object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The model's own listener sees the change before the superclass handler runs.
        super.onVisibilityStateChanged(visibilityState, object);

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                  int visibleWidth, BottomView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);

    }


    @Override
    public int getSpanSize(int width, int widthPadding, int position) {
        // Returns the whole span count it is given, so the item fills a row; in a grid of 3 it
        // takes all 3 columns.
        return width;
    }


    public BottomViewModel content(@StringRes int content) {
        // onMutation comes before the write, so a change to a model already added to a controller
        // is reported before any state changes.
        onMutation();
        setFlags.set(0);
        this.content.setValue(content);
        return this;
    }

    @Override
    public BottomViewModelBuilder setContent(@StringRes int content) {
        return content(content);
    }


    /**
     * Stores direct text in the same StringAttributeData, replacing what content(int) stored.
     */
    public BottomViewModel setContent2(@Nullable CharSequence content) {
        onMutation();
        this.content.setValue(content);
        return this;
    }

    @Override
    public BottomViewModelBuilder setContent(@Nullable CharSequence content) {
        return setContent2(content);
    }

    @Override
    public BottomViewModel id(@Nullable CharSequence key) {
        // Returns this model rather than the base type, so id calls chain with the setters.
        super.id(key);
        return this;
    }

    @Override
    public BottomViewModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public BottomViewModel id(@Nullable Number... ids) {

        super.id(ids);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.layout_ui_bottom_view;
    }

    @Override
    public String toString() {
        return "BottomViewModel_{"
                + "content_StringAttributeData=" + content
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BottomViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        BottomViewModel that = (BottomViewModel) o;
        // Listeners count by presence only, so two models that differ only in which listener
        // instance they hold are equal.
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
        if (content != null ? !content.equals(that.content) : that.content != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term follows equals: a set listener adds 1 and the text adds its own hash, with
        // each step scaled by 31.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }
}
