/*
 * Describes one photo cell of a feedback list for Epoxy. Setters record a photo string, an item
 * margin, an optional width and three optional click callbacks, and bind pushes those values onto
 * a FeedbackPhotoView. Each setter marks a bit in assignedFlags and calls onMutation before
 * storing. addTo registers the model with debug validation, so handlePreBind and handlePostBind
 * can check that nothing changed after adding. The two-argument bind compares against the model
 * previously bound to the same view and pushes only fields that differ, and unbind clears the
 * callbacks. equals and hashCode cover the values but only the nullness of each listener, which is
 * what that diffing and validation rely on.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements both the Epoxy model and the builder interface, so with* and set* calls act on the
 * same instance and can be chained in either style.
 */
public class FeedbackPhotoViewModel extends EpoxyModel<FeedbackPhotoView> implements GeneratedModel<FeedbackPhotoView>, FeedbackPhotoViewModelBuilder {
    /**
     * Static hook passed to the PatchProxy.proxy calls below; when the returned result reports
     * isSupported, the method returns early (or returns the proxied result) instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnModelBoundListener<FeedbackPhotoViewModel, FeedbackPhotoView> boundListener;
    /**
     * One bit per property, set by its setter: 0 photo, 1 itemMargin, 2 width, 3 onClickListener,
     * 4 onAddClickListener, 5 onDeleteClickListener.
     */
    private final BitSet assignedFlags = new BitSet(6);
    /**
     * Unset values stay at these defaults (null photo, margin 0, null width), and the full bind
     * pushes them to the view as they are.
     */
    private String photo = (String)null;
    private int itemMargin = 0;
    private Integer width = (Integer)null;
    @Nullable
    private Function0<Unit> onClickListener = (Function0)null;
    @Nullable
    private Function0<Unit> onAddClickListener = (Function0)null;
    @Nullable
    private Function0<Unit> onDeleteClickListener = (Function0)null;
    /**
     * Holds the OnModelVisibilityChangedListener that onVisibilityChanged calls with percentages
     * and pixel sizes.
     */
    private OnModelVisibilityChangedListener<FeedbackPhotoViewModel, FeedbackPhotoView> visibilityStateChangedListener;
    /**
     * Holds the listener that onVisibilityStateChanged calls with the raw state int.
     */
    private OnModelVisibilityStateChangedListener<FeedbackPhotoViewModel, FeedbackPhotoView> visibilityChangedListener;
    private OnModelUnboundListener<FeedbackPhotoViewModel, FeedbackPhotoView> unboundListener;

    /**
     * Builder-interface form: delegates to the matching set* method and returns the same instance
     * typed as the builder.
     */
    public FeedbackPhotoViewModelBuilder withIds(@Nullable Number... ids) {
        return this.setIds(ids);
    }

    /**
     * The id overloads return the same instance typed as EpoxyModel; each reaches setIds,
     * setStringId or setLongId.
     */
    public EpoxyModel<FeedbackPhotoView> id(@Nullable Number... ids) {
        return this.setIds(ids);
    }

    public FeedbackPhotoViewModelBuilder withStringId(@Nullable CharSequence id) {
        return this.setStringId(id);
    }

    public EpoxyModel<FeedbackPhotoView> id(@Nullable CharSequence id) {
        return this.setStringId(id);
    }

    public FeedbackPhotoViewModelBuilder withOnClickListener(@Nullable Function0<Unit> onClick) {
        return this.setOnClickListener(onClick);
    }

    public FeedbackPhotoViewModelBuilder withOnAddClickListener(@Nullable Function0<Unit> onAddClick) {
        return this.setOnAddClickListener(onAddClick);
    }

    public EpoxyModel<FeedbackPhotoView> id(long id) {
        return this.setLongId(id);
    }

    public FeedbackPhotoViewModelBuilder withOnDeleteClickListener(@Nullable Function0<Unit> onDeleteClick) {
        return this.setOnDeleteClickListener(onDeleteClick);
    }

    public FeedbackPhotoViewModelBuilder withItemMargin(int itemMargin) {
        return this.setItemMargin(itemMargin);
    }

    public FeedbackPhotoViewModelBuilder withWidth(Integer width) {
        return this.setWidth(width);
    }

    public FeedbackPhotoViewModelBuilder withPhoto(String photo) {
        return this.setPhoto(photo);
    }

    /**
     * Adds through the base class first, then addWithDebugValidation records the model's state at
     * this point; the validate calls in handlePreBind and handlePostBind compare against it.
     */
    public void addTo(EpoxyController controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 5837).isSupported) {
            return;
        }

        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    public void handlePreBind(EpoxyViewHolder holder, FeedbackPhotoView view, int position) {
        if (PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 5838).isSupported) {
            return;
        }

        // Fails if any setter ran between addTo and binding, since the controller's diff was
        // computed from the state at addTo.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Full bind, used for a fresh view or a different model type. Every value is pushed, nulls
     * included, so a recycled view drops the previous model's photo, width and callbacks.
     */
    public void bind(FeedbackPhotoView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5839).isSupported) {
            return;
        }

        super.bind(view);
        view.onClick(this.onClickListener);
        view.onAddClick(this.onAddClickListener);
        view.setItemMargin(this.itemMargin);
        view.setPhoto(this.photo);
        view.onDeleteClick(this.onDeleteClickListener);
        view.setWidth(this.width);
    }

    /**
     * Partial bind: when the view last showed another FeedbackPhotoViewModel, each field is pushed
     * only if it differs from that model's value.
     */
    public void bind(FeedbackPhotoView view, EpoxyModel<?> previouslyBoundModel) {
        if (PatchProxy.proxy(new Object[]{view, previouslyBoundModel}, this, changeQuickRedirect, false, 5840).isSupported) {
            return;
        }

        if (!(previouslyBoundModel instanceof FeedbackPhotoViewModel)) {
            this.bind(view);
        } else {
            FeedbackPhotoViewModel that = (FeedbackPhotoViewModel)previouslyBoundModel;
            super.bind(view);
            // Callbacks are compared only by whether they are null. Going from one non-null
            // callback to another leaves the view's current one in place, while null to non-null,
            // or the reverse, calls onClick again.
            int first = this.onClickListener == null ? 1 : 0;
            int second = that.onClickListener == null ? 1 : 0;
            if (first != second) {
                view.onClick(this.onClickListener);
            }

            first = this.onAddClickListener == null ? 1 : 0;
            int third = that.onAddClickListener == null ? 1 : 0;
            if (first != third) {
                view.onAddClick(this.onAddClickListener);
            }

            // Reuses the int variable second for this model's margin. For example, 8 against a
            // previous 8 skips setItemMargin, while 8 against 0 calls it with 8.
            second = this.itemMargin;
            if (second != that.itemMargin) {
                view.setItemMargin(second);
            }

            // Null-aware comparison: null against null skips, and null against a value pushes null
            // so the old photo is cleared. Equal strings skip setPhoto.
            String thisPhoto = this.photo;
            String otherPhoto;
            if (thisPhoto != null) {
                otherPhoto = that.photo;
                if (!thisPhoto.equals(otherPhoto)) {
                    view.setPhoto(this.photo);
                }
            } else {
                otherPhoto = that.photo;
                if (otherPhoto != null) {
                    view.setPhoto(this.photo);
                }
            }

            second = this.onDeleteClickListener == null ? 1 : 0;
            first = that.onDeleteClickListener == null ? 1 : 0;
            if (second != first) {
                view.onDeleteClick(this.onDeleteClickListener);
            }

            // Same null-aware comparison for width, using Integer.equals, so 100 against a
            // previous 100 skips setWidth even when the two are distinct Integer objects.
            Integer thisWidth = this.width;
            if (thisWidth != null) {
                if (!thisWidth.equals(that.width)) {
                    view.setWidth(this.width);
                }
            } else {
                Integer otherWidth = that.width;
                if (otherWidth != null) {
                    view.setWidth(this.width);
                }
            }
        }

    }

    /**
     * Runs the bound listener, if any, before validating, so a setter called from inside that
     * listener is also caught by the check.
     */
    public void handlePostBind(FeedbackPhotoView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 5841).isSupported) {
            return;
        }

        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, view, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Calls the unbound listener, then sets the view's three callbacks to null so the recycled
     * view no longer invokes this model's functions. Photo, margin and width are left for the next
     * bind to overwrite.
     */
    public void unbind(FeedbackPhotoView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5843).isSupported) {
            return;
        }

        super.unbind(view);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, view);
        }

        view.onClick((Function0)null);
        view.onAddClick((Function0)null);
        view.onDeleteClick((Function0)null);
    }

    /**
     * Always takes the full row: with totalSpanCount 3, each photo occupies all three spans,
     * giving one cell per row in a grid; position and itemCount are ignored.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Notifies this model's listener first, then lets the base class handle the state change.
     */
    public void onVisibilityStateChanged(int visibilityState, FeedbackPhotoView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 5845).isSupported) {
            return;
        }

        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeedbackPhotoView view) {
        if (PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 5847).isSupported) {
            return;
        }

        OnModelVisibilityChangedListener listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    /**
     * Marks its bit, then calls onMutation before the field changes, which lets Epoxy reject the
     * change once the model has been added to a controller. Returns this for chaining.
     */
    public FeedbackPhotoViewModel setPhoto(String photo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{photo}, this, changeQuickRedirect, false, 5849);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            this.assignedFlags.set(0);
            this.onMutation();
            this.photo = photo;
            return this;
        }
    }

    public FeedbackPhotoViewModel setItemMargin(int itemMargin) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(itemMargin)}, this, changeQuickRedirect, false, 5850);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            this.assignedFlags.set(1);
            this.onMutation();
            this.itemMargin = itemMargin;
            return this;
        }
    }

    public FeedbackPhotoViewModel setWidth(Integer width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{width}, this, changeQuickRedirect, false, 5851);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            this.assignedFlags.set(2);
            this.onMutation();
            this.width = width;
            return this;
        }
    }

    public FeedbackPhotoViewModel setOnClickListener(@Nullable Function0<Unit> onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 5852);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            this.assignedFlags.set(3);
            this.onMutation();
            this.onClickListener = onClickListener;
            return this;
        }
    }

    public FeedbackPhotoViewModel setOnAddClickListener(@Nullable Function0<Unit> onAddClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onAddClickListener}, this, changeQuickRedirect, false, 5853);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            this.assignedFlags.set(4);
            this.onMutation();
            this.onAddClickListener = onAddClickListener;
            return this;
        }
    }

    public FeedbackPhotoViewModel setOnDeleteClickListener(@Nullable Function0<Unit> onDeleteClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onDeleteClickListener}, this, changeQuickRedirect, false, 5854);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            this.assignedFlags.set(5);
            this.onMutation();
            this.onDeleteClickListener = onDeleteClickListener;
            return this;
        }
    }

    /**
     * The id setters touch neither assignedFlags nor onMutation here; they pass straight to the
     * base class's id method and return this.
     */
    public FeedbackPhotoViewModel setLongId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 5855);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            super.id(id);
            return this;
        }
    }

    public FeedbackPhotoViewModel setIds(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 5856);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            super.id(ids);
            return this;
        }
    }

    public FeedbackPhotoViewModel setStringId(@Nullable CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 5858);
        if (result.isSupported) {
            return (FeedbackPhotoViewModel)result.result;
        } else {
            super.id(id);
            return this;
        }
    }

    @LayoutRes
    public int getDefaultLayout() {
        // Layout used when no other is set; bind receives the view inflated from it, typed as
        // FeedbackPhotoView.
        return R.layout.item_feedback_photo;
    }

    /**
     * Checks in order: identity, type, the base class's equality, nullness of the four Epoxy
     * listeners, photo, itemMargin, width, then nullness of the three click callbacks. The first
     * mismatch returns false.
     */
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5867);
        if (result.isSupported) {
            return (Boolean)result.result;
        } else if (object == this) {
            return true;
        } else if (!(object instanceof FeedbackPhotoViewModel)) {
            return false;
        } else if (!super.equals(object)) {
            return false;
        } else {
            FeedbackPhotoViewModel other = (FeedbackPhotoViewModel)object;
            // Listeners count only by presence, so models holding different non-null lambdas are
            // still equal; this matches the partial bind, which also skips such changes.
            int first = this.boundListener == null ? 1 : 0;
            int second = other.boundListener == null ? 1 : 0;
            if (first != second) {
                return false;
            } else {
                first = this.unboundListener == null ? 1 : 0;
                second = other.unboundListener == null ? 1 : 0;
                if (first != second) {
                    return false;
                } else {
                    first = this.visibilityChangedListener == null ? 1 : 0;
                    second = other.visibilityChangedListener == null ? 1 : 0;
                    if (first != second) {
                        return false;
                    } else {
                        first = this.visibilityStateChangedListener == null ? 1 : 0;
                        second = other.visibilityStateChangedListener == null ? 1 : 0;
                        if (first != second) {
                            return false;
                        } else {
                            String thisPhoto = this.photo;
                            String otherPhoto;
                            if (thisPhoto != null) {
                                otherPhoto = other.photo;
                                if (!thisPhoto.equals(otherPhoto)) {
                                    return false;
                                }
                            } else {
                                otherPhoto = other.photo;
                                if (otherPhoto != null) {
                                    return false;
                                }
                            }

                            first = this.itemMargin;
                            if (first != other.itemMargin) {
                                return false;
                            } else {
                                Integer thisWidth = this.width;
                                int third;
                                if (thisWidth != null ? !thisWidth.equals(other.width) : other.width != null) {
                                    return false;
                                } else {
                                    first = this.onClickListener == null ? 1 : 0;
                                    second = other.onClickListener == null ? 1 : 0;
                                    if (first != second) {
                                        return false;
                                    } else {
                                        second = this.onAddClickListener == null ? 1 : 0;
                                        third = other.onAddClickListener == null ? 1 : 0;
                                        if (second != third) {
                                            return false;
                                        } else {
                                            third = this.onDeleteClickListener == null ? 1 : 0;
                                            first = other.onDeleteClickListener == null ? 1 : 0;
                                            return third == first;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Folds values as h = 31*h + term in the same order as equals, using 1 or 0 for each
     * listener's presence and 0 for a null photo or width.
     */
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5868);
        if (result.isSupported) {
            return (Integer)result.result;
        } else {
            int superHash = super.hashCode();
            int hash = this.boundListener != null ? 1 : 0;
            int unboundHash = this.unboundListener != null ? 1 : 0;
            int visibilityChangedHash = this.visibilityChangedListener != null ? 1 : 0;
            int visibilityStateChangedHash = this.visibilityStateChangedListener != null ? 1 : 0;
            String thisPhoto = this.photo;
            int fieldHash;
            if (thisPhoto != null) {
                fieldHash = thisPhoto.hashCode();
            } else {
                fieldHash = 0;
            }

            // itemMargin is multiplied by 31 four more times after this, once here and three times
            // below as width and the callbacks follow. So margins 8 and 9 give hashes 923521 apart
            // when nothing else differs.
            hash = 31 * (31 * (31 * (31 * (31 * (31 * (superHash * 31 + hash) + unboundHash) + visibilityChangedHash) + visibilityStateChangedHash) + fieldHash) + this.itemMargin);
            Integer thisWidth = this.width;
            if (thisWidth != null) {
                fieldHash = thisWidth.hashCode();
            } else {
                fieldHash = 0;
            }

            fieldHash = 31 * (31 * (31 * (hash + fieldHash) + (this.onClickListener != null ? 1 : 0)) + (this.onAddClickListener != null ? 1 : 0)) + (this.onDeleteClickListener != null ? 1 : 0);
            return fieldHash;
        }
    }

    /**
     * Lists only photo, itemMargin and width, then appends the base class's string; callbacks are
     * left out.
     */
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5869);
        if (result.isSupported) {
            return (String)result.result;
        } else {
            return "FeedbackPhotoViewModel_{photo_String=" + this.photo + ", itemMargin_Int=" + this.itemMargin + ", width_Integer=" + this.width + "}" + super.toString();
        }
    }
}
