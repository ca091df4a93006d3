/*
 * Epoxy model for a load-more footer, laid out from layout_ui_footer_view and bound through a
 * LoadMoreHolder. Its two values, the footer height and whether loading is shown, live in
 * BaseLoadingModel, and this class changes them only through that superclass's setters after
 * calling onMutation. Binding is inherited from the superclass. This class adds listener
 * callbacks, the pre- and post-bind checks that the model was not changed after addTo,
 * builder-style setters, and equals and hashCode over the two values.
 */
package com.selrirex.android.standard.ui.modelview;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.selrirex.android.standard.ui.R;

/**
 * Model for the footer view that shows the load-more state.
 */
public class FooterViewModel extends BaseLoadingModel implements GeneratedModel<LoadMoreHolder>, FooterViewModelBuilder {

    /**
     * Optional callbacks; equals and hashCode record only whether each one is set.
     */
    private OnModelBoundListener<FooterViewModel, LoadMoreHolder> onBindListener_epoxyGeneratedModel;

    private OnModelVisibilityChangedListener<FooterViewModel, LoadMoreHolder> onVisibilityChangedListener_epoxyGeneratedModel;

    private OnModelVisibilityStateChangedListener<FooterViewModel, LoadMoreHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    private OnModelUnboundListener<FooterViewModel, LoadMoreHolder> onUnbindListener_epoxyGeneratedModel;


    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Lets Epoxy record the model's state after it is added; the bind hooks later check
        // against that record.
        addWithDebugValidation(modelCollector);
    }


    @Override
    public void handlePreBind(EpoxyViewHolder holder, LoadMoreHolder object, int position) {
        // Fails if a setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(LoadMoreHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        // Runs after the bind listener, so a listener that changes the model is caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

    }

    @Override
    public void unbind(LoadMoreHolder object) {
        super.unbind(object);

        if (onUnbindListener_epoxyGeneratedModel != null) {
            // The superclass unbinds the holder before the listener sees it.
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LoadMoreHolder object) {
        if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        // The listener runs first, then the superclass's visibility handling.
        super.onVisibilityStateChanged(visibilityState, object);

    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                  int visibleWidth, LoadMoreHolder object) {
        if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
            onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight,
                    percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);

    }


    public FooterViewModel loadMore(boolean loadMore) {
        // onMutation comes before the write, so changing an added model is reported before the
        // value changes.
        onMutation();
        super.setShouldShowLoading(loadMore);
        return this;
    }

    @Override
    public FooterViewModelBuilder setLoadMore(boolean loadMore) {
        return loadMore(loadMore);
    }


    /**
     * The height goes to the superclass as given; no range check happens here.
     */
    public FooterViewModel height(int height) {
        onMutation();
        super.setHeight(height);
        return this;
    }

    @Override
    public FooterViewModelBuilder setHeight2(int height) {
        // setHeight2 is the builder name for height(int); both return this model.
        return height(height);
    }


    @Override
    public FooterViewModel id(@Nullable CharSequence key) {

        super.id(key);
        return this;
    }

    @Override
    public FooterViewModelBuilder setKey(@Nullable CharSequence key) {
        // Routes the builder key through id(CharSequence), so both give the same id.
        return id(key);
    }

    @Override
    public FooterViewModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public FooterViewModel id(@Nullable Number... ids) {

        super.id(ids);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FooterViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FooterViewModel that = (FooterViewModel) o;
        // Listeners are checked for presence only, matching the 1-or-0 terms in hashCode.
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
        // Compared through the superclass getters, because the values are stored there.
        if (getHeight() != that.getHeight()) {
            return false;
        }
        if (getShouldShowLoading() != that.getShouldShowLoading()) {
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
        // Height is added as its raw value and loading as 1 or 0. For example, height 48 with
        // loading on gives result = 31*result + 48, then result = 31*result + 1.
        result = 31 * result + getHeight();
        result = 31 * result + (getShouldShowLoading() ? 1 : 0);
        return result;
    }

    @Override
    protected LoadMoreHolder createNewHolder(android.view.ViewParent parent) {
        // The parent is not used; the holder comes from createModel, which a subclass can override
        // to supply another LoadMoreHolder.
        return createModel();
    }

    protected LoadMoreHolder createModel() {
        return new LoadMoreHolder();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        return R.layout.layout_ui_footer_view;
    }

    @Override
    public String toString() {
        // Reads both values through the superclass getters and appends the superclass string.
        return "FooterView_{"
                + "height=" + getHeight()
                + ", loadMore=" + getShouldShowLoading()
                + "}"
                + super.toString();
    }

}
