/*
 * Epoxy model for an EmptyView placeholder, laid out from layout_ui_empty_view. It holds an image,
 * a background colour, main and secondary text, a button label and a click handler. A full bind
 * pushes all six values to the view, while the bind that receives a previous model pushes only
 * those that differ, using the same comparisons as equals. Text values are StringAttributeData
 * resolved with the view's context at bind time. Setters mark a bit in setFlags and call
 * onMutation, the pre- and post-bind hooks fail if the model changed after addTo, and unbind
 * detaches the click handler from the view.
 */
package com.selrirex.android.standard.ui.modelview;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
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
 * Model for the {@link EmptyView} view.
 */
public class EmptyViewModel extends EpoxyModel<EmptyView> implements GeneratedModel<EmptyView>, EmptyViewModelBuilder {

    private OnModelBoundListener<EmptyViewModel, EmptyView> onBindListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<EmptyViewModel, EmptyView> onVisibilityChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<EmptyViewModel, EmptyView> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelUnboundListener<EmptyViewModel, EmptyView> onUnbindListener_epoxyGeneratedModel;

    /**
     * Six slots, one per attribute. The setters below mark bit 0 for the image, 2 for the text, 4
     * for the button label and 5 for the click handler.
     */
    private final BitSet setFlags = new BitSet(6);


    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    /**
     * Boxed so that null can stand for no image; the value, null included, reaches the view
     * unchanged.
     */
    @DrawableRes
    private Integer emptyImage_Integer = null;
    /**
     * A nullable colour resource, passed to the view as is on each full bind.
     */
    @ColorRes
    private Integer emptyBackgroundColor_Integer = null;
    /**
     * Each text attribute starts with null text and may later hold a resource id. The view
     * receives whatever toString(context) resolves it to.
     */
    private StringAttributeData emptyText = new StringAttributeData((CharSequence) null);
    private StringAttributeData subEmptyText = new StringAttributeData((CharSequence) null);
    private StringAttributeData emptyButton = new StringAttributeData((CharSequence) null);
    /**
     * Compared by presence only in equals, hashCode and the partial bind.
     */
    private View.OnClickListener emptyClick_OnClickListener = null;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, EmptyView object, int position) {
        // Fails if the model's state changed after addTo recorded it, for example when a setter is
        // called after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(EmptyView object) {
        super.bind(object);

        // Every attribute is pushed, including unset ones, so a recycled view does not keep values
        // from the model it showed before.
        object.setEmptyButton(emptyButton.toString(object.getContext()));
        object.setEmptyBackgroundColor(emptyBackgroundColor_Integer);
        object.setEmptyText(emptyText.toString(object.getContext()));
        object.setSubEmptyText(subEmptyText.toString(object.getContext()));
        object.setEmptyClick(emptyClick_OnClickListener);
        object.setEmptyImage(emptyImage_Integer);
    }

    @Override
    public void bind(EmptyView object, EpoxyModel<?> previousModel) {
        // A model of another class cannot be diffed, so everything is pushed.
        if (!(previousModel instanceof EmptyViewModel)) {
            bind(object);
            return;
        }

        EmptyViewModel that = (EmptyViewModel) previousModel;
        super.bind(object);

        // Each attribute is pushed only when it differs from the previous model's value. For
        // example, with the same button resource id but a different image, only setEmptyImage
        // runs.
        if (emptyButton != null ? !emptyButton.equals(that.emptyButton) : that.emptyButton != null) {
            object.setEmptyButton(emptyButton.toString(object.getContext()));
        }
        if (emptyBackgroundColor_Integer != null ? !emptyBackgroundColor_Integer.equals(that.emptyBackgroundColor_Integer) : that.emptyBackgroundColor_Integer != null) {
            object.setEmptyBackgroundColor(emptyBackgroundColor_Integer);
        }
        if (emptyText != null ? !emptyText.equals(that.emptyText) : that.emptyText != null) {
            object.setEmptyText(emptyText.toString(object.getContext()));
        }
        if (subEmptyText != null ? !subEmptyText.equals(that.subEmptyText) : that.subEmptyText != null) {
            object.setSubEmptyText(subEmptyText.toString(object.getContext()));
        }
        // Matches equals: the handler is set again only when exactly one of the two models has
        // one.
        if ((emptyClick_OnClickListener == null) != (that.emptyClick_OnClickListener == null)) {
            object.setEmptyClick(emptyClick_OnClickListener);
        }
        if (emptyImage_Integer != null ? !emptyImage_Integer.equals(that.emptyImage_Integer) : that.emptyImage_Integer != null) {
            object.setEmptyImage(emptyImage_Integer);
        }
    }

    @Override
    public void handlePostBind(EmptyView object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bind listener, so changes made from inside the listener are caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void unbind(EmptyView object) {
        super.unbind(object);

        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        // Removes the click handler after the unbind listener has run, so the recycled view no
        // longer holds this model's handler.
        object.setEmptyClick((View.OnClickListener) null);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EmptyView object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                  int visibleWidth, EmptyView object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);

    }


    @Override
    public int getSpanSize(int width, int widthPadding, int position) {
        // Returns the full span count, so the empty view takes an entire row of a grid.
        return width;
    }


    /**
     * Accepts null, which clears the image on the next bind.
     */
    public EmptyViewModel emptyImage(@DrawableRes Integer emptyImage) {
        setFlags.set(0);
        onMutation();
        this.emptyImage_Integer = emptyImage;
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyImage(@DrawableRes Integer emptyImage) {
        return emptyImage(emptyImage);
    }


    /**
     * Stores only the resource id; the string is looked up at bind time with the view's context.
     */
    public EmptyViewModel emptyText(@StringRes int emptyText) {
        onMutation();
        setFlags.set(2);
        this.emptyText.setValue(emptyText);
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyText(@StringRes int emptyText) {
        return emptyText(emptyText);
    }


    public EmptyViewModel emptyButton(@StringRes int emptyButton) {
        onMutation();
        setFlags.set(4);
        this.emptyButton.setValue(emptyButton);
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyButton(@StringRes int emptyButton) {
        return emptyButton(emptyButton);
    }


    /**
     * Passing null removes the handler. Such a model then differs in equals from one that has a
     * handler, so the view is updated on the next partial bind.
     */
    public EmptyViewModel setEmptyClick2(View.OnClickListener emptyClick) {
        setFlags.set(5);
        onMutation();
        this.emptyClick_OnClickListener = emptyClick;
        return this;
    }

    @Override
    public EmptyViewModelBuilder setEmptyClick(View.OnClickListener emptyClick) {
        return setEmptyClick2(emptyClick);
    }


    public EmptyViewModel setKey2(@Nullable CharSequence key) {

        // Sets the Epoxy id from the key. id(CharSequence) also routes here, so both entry points
        // give the same id.
        super.id(key);
        return this;
    }

    @Override
    public EmptyViewModelBuilder setKey(@Nullable CharSequence key) {
        return setKey2(key);
    }

    @Override
    public EmptyViewModel id(@Nullable CharSequence key) {
        return setKey2(key);
    }

    @Override
    public EmptyViewModel id(long id) {
        // Numeric ids go straight to the superclass; only the CharSequence form passes through
        // setKey2.
        super.id(id);
        return this;
    }


    @Override
    public EmptyViewModel id(@Nullable Number... ids) {

        super.id(ids);
        return this;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.layout_ui_empty_view;
    }

    @Override
    public String toString() {
        // Lists every attribute, printing the StringAttributeData objects themselves rather than
        // resolved text, then appends the superclass string.
        return "EmptyViewModel_{"
                + "emptyImage_Integer=" + emptyImage_Integer
                + ", emptyBackgroundColor_Integer=" + emptyBackgroundColor_Integer
                + ", emptyText_StringAttributeData=" + emptyText
                + ", subEmptyText_StringAttributeData=" + subEmptyText
                + ", emptyButton_StringAttributeData=" + emptyButton
                + ", emptyClick_OnClickListener=" + emptyClick_OnClickListener
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EmptyViewModel that = (EmptyViewModel) o;
        // Listener fields count by presence only, matching the 1-or-0 terms in hashCode.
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
        // A null and a non-null Integer differ, while two nulls are equal.
        if (emptyImage_Integer != null ? !emptyImage_Integer.equals(that.emptyImage_Integer) : that.emptyImage_Integer != null) {
            return false;
        }
        if (emptyBackgroundColor_Integer != null ? !emptyBackgroundColor_Integer.equals(that.emptyBackgroundColor_Integer) : that.emptyBackgroundColor_Integer != null) {
            return false;
        }
        if (emptyText != null ? !emptyText.equals(that.emptyText) : that.emptyText != null) {
            return false;
        }
        if (subEmptyText != null ? !subEmptyText.equals(that.subEmptyText) : that.subEmptyText != null) {
            return false;
        }
        if (emptyButton != null ? !emptyButton.equals(that.emptyButton) : that.emptyButton != null) {
            return false;
        }
        if ((emptyClick_OnClickListener == null) != (that.emptyClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (emptyImage_Integer != null ? emptyImage_Integer.hashCode() : 0);
        result = 31 * result + (emptyBackgroundColor_Integer != null ? emptyBackgroundColor_Integer.hashCode() : 0);
        result = 31 * result + (emptyText != null ? emptyText.hashCode() : 0);
        result = 31 * result + (subEmptyText != null ? subEmptyText.hashCode() : 0);
        result = 31 * result + (emptyButton != null ? emptyButton.hashCode() : 0);
        // Mirrors equals: the click handler adds 1 when present, so any two handlers hash alike.
        // Each term is scaled by 31 before it is added.
        result = 31 * result + (emptyClick_OnClickListener != null ? 1 : 0);
        return result;
    }
}
