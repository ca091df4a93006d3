/*
 * Epoxy model that holds one course card's data and pushes it onto a CourseCardView when the list
 * binds it. Callers fill it through chained setters, or through the CourseCardBuilder aliases that
 * forward to them, and each setter calls onMutation and records a bit in assignedFields. addTo
 * then refuses a model that lacks course or buyerInfos, bind copies every attribute to the view,
 * and the two-argument bind copies only what differs from the previous model. unbind clears both
 * click handlers, while equals and hashCode decide when Epoxy treats two models as the same. Most
 * methods first call PatchProxy.proxy, and when its result isSupported they return that result and
 * skip their own body.
 */
package com.dallaren.android.ef.homepage.view;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.GoodsV2SpuCard;
import com.bytedance.ef.ef_api_goods_v2_get_hp_sale_list.proto.Pb_EfApiGoodsV2GetHpSaleList.RecentBuyer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.homepage.R;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseCardViewModel extends EpoxyModel<CourseCardView> implements GeneratedModel<CourseCardView>,
        CourseCardBuilder {
    /**
     * Static hook passed to each PatchProxy.proxy call below together with a per-method number; a
     * method's own body runs only when the returned result is not isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional lifecycle and visibility callbacks. handlePostBind, unbind and the two visibility
     * methods call them only when they are non-null, and equals and hashCode look only at whether
     * each one is set.
     */
    private OnModelBoundListener<CourseCardViewModel, CourseCardView> boundListener;
    private OnModelUnboundListener<CourseCardViewModel, CourseCardView> unboundListener;
    private OnModelVisibilityStateChangedListener<CourseCardViewModel, CourseCardView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CourseCardViewModel, CourseCardView> visibilityChangedListener;
    /**
     * Required card data: course rejects null, and addTo throws unless bit 0 shows this field was
     * set.
     */
    private GoodsV2SpuCard course_GoodsV2SpuCard;
    // Bits 0-8 record which attributes have been assigned.
    private final BitSet assignedFields = new BitSet(9);
    /**
     * Optional image string that starts as null and is not checked by addTo, so bind may pass null
     * to setSellingImage.
     */
    private String sellingImage_String = (String) null;
    /**
     * Required list: buyerInfos rejects null, and addTo checks bit 2.
     */
    private List<RecentBuyer> buyerInfos_List;
    /**
     * Text attributes are wrapped in StringAttributeData so bind can resolve them with the view's
     * Context; the constructor creates all four, so they are non-null unless reassigned.
     */
    private StringAttributeData courseName_StringAttributeData;
    private StringAttributeData courseDescription_StringAttributeData;
    private StringAttributeData currentPrice_StringAttributeData;
    private StringAttributeData originPrice_StringAttributeData;
    /**
     * Two click forms: a Kotlin function, and a View.OnClickListener built from an
     * OnModelClickListener. bind uses the function when bit 7 is set and the listener otherwise.
     */
    private Function1<? super View, Unit> click_OnClickListener;
    private View.OnClickListener clickListener_OnClickListener;

    /**
     * Gives every text attribute a null default and both click fields null, so bind and equals
     * work on a model where only the required fields were set.
     */
    public CourseCardViewModel() {
        CharSequence defaultValue = (CharSequence) null;
        this.courseName_StringAttributeData = new StringAttributeData(defaultValue);
        this.courseDescription_StringAttributeData = new StringAttributeData(defaultValue);
        this.currentPrice_StringAttributeData = new StringAttributeData(defaultValue);
        this.originPrice_StringAttributeData = new StringAttributeData(defaultValue);
        this.click_OnClickListener = (Function1<? super View, Unit>) null;
        this.clickListener_OnClickListener = (View.OnClickListener) null;
    }



    /**
     * The CourseCardBuilder methods below are aliases: each forwards to the matching model setter
     * and returns this model, so the same bit and null rules apply. setSpuCard goes to course and
     * therefore throws on null.
     */
    @Override
    public CourseCardBuilder setSpuCard(GoodsV2SpuCard spuCard) {
        return this.course(spuCard);
    }

    /**
     * The title is stored as courseName and shown via setCourseName.
     */
    @Override
    public CourseCardBuilder setTitle(@Nullable CharSequence title) {
        return this.courseName(title);
    }

    /**
     * setSubtitle and setDescription both write courseDescription, so whichever is called last
     * wins.
     */
    @Override
    public CourseCardBuilder setSubtitle(@Nullable CharSequence subtitle) {
        return this.courseDescription(subtitle);
    }

    /**
     * Badge text is stored in currentPrice and reaches the view through setCurrentPrice.
     */
    @Override
    public CourseCardBuilder setBadgeText(@Nullable CharSequence badgeText) {
        return this.currentPrice(badgeText);
    }

    /**
     * Price text is stored in originPrice and reaches the view through setOriginPrice.
     */
    @Override
    public CourseCardBuilder setPriceText(@Nullable CharSequence priceText) {
        return this.originPrice(priceText);
    }

    @Override
    public CourseCardBuilder setDescription(@Nullable CharSequence description) {
        return this.courseDescription(description);
    }

    /**
     * The raw List goes straight to buyerInfos, which throws on null and sets the required bit 2.
     */
    @Override
    public CourseCardBuilder setRecentBuyers(List recentBuyers) {
        return this.buyerInfos(recentBuyers);
    }

    /**
     * Passes the Epoxy click listener to clickListener, which wraps it into a
     * View.OnClickListener, or clears it when it is null.
     */
    @Override
    public CourseCardBuilder setCardListener(OnModelClickListener cardListener) {
        return this.clickListener(cardListener);
    }

    /**
     * Because a String is a CharSequence, this call resolves to id(CharSequence).
     */
    @Override
    public CourseCardBuilder setCourseId(String courseId) {
        return this.id(courseId);
    }

    /**
     * Adds the model to the controller, then checks the two required attributes. Example: with
     * course set but buyerInfos never called, bit 0 is set and bit 2 is clear, so it throws the
     * buyerInfos message; if both are missing, only the course message is raised.
     */
    @Override
    public void addTo(EpoxyController controller) {
        if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 4699).isSupported) {
            super.addTo(controller);
            this.addWithDebugValidation(controller);
            if (!this.assignedFields.get(0)) {
                throw new IllegalStateException("A value is required for course");
            } else if (!this.assignedFields.get(2)) {
                throw new IllegalStateException("A value is required for setBuyerInfos");
            }
        }
    }

    /**
     * Returns the full span count, so in a grid the card fills a whole row: with 2 spans it takes
     * 2, whatever its position.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    /**
     * Before binding, compares the model's current state with the state recorded when it was
     * added, and reports the given message if a setter ran in between.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, CourseCardView view, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, view, new Integer(position)}, this, changeQuickRedirect, false, 4700).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
        }
    }

    /**
     * Full bind that pushes every attribute to the view. It is used on a fresh bind and when the
     * previous model is of another type.
     */
    @Override
    public void bind(CourseCardView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4701).isSupported) {
            super.bind(view);
            view.setCourseName(this.courseName_StringAttributeData.toString(view.getContext()));
            view.setOriginPrice(this.originPrice_StringAttributeData.toString(view.getContext()));
            view.setCurrentPrice(this.currentPrice_StringAttributeData.toString(view.getContext()));
            // Exactly one setClick overload runs: the function when bit 7 is set, otherwise the
            // listener. When bit 8 is clear the listener field still holds its constructor null,
            // so the last branch clears the view's listener.
            if (this.assignedFields.get(7)) {
                view.setClick(this.click_OnClickListener);
            }else if(this.assignedFields.get(8)){
                view.setClick(this.clickListener_OnClickListener);
            } else {
                view.setClick(this.clickListener_OnClickListener);
            }

            view.setCourseDescription(this.courseDescription_StringAttributeData.toString(view.getContext()));
            // course is written to a view field directly rather than through a setter.
            view.course = this.course_GoodsV2SpuCard;
            view.setBuyerInfos(this.buyerInfos_List);
            view.setSellingImage(this.sellingImage_String);
        }
    }

    /**
     * @param view          需要更新限性的View
     * @param previousModel 上一个状态的Model
     */
    @Override
    public void bind(CourseCardView view, EpoxyModel<?> previousModel) {
        // Diff bind for a model of the same type: each attribute is compared with
        // previousModelCast, and the view is updated only where the value differs, using the same
        // null-safe pattern as equals.
        if (!PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 4702).isSupported) {
            // Any other model type gives no comparable previous state, so everything is bound.
            if (!(previousModel instanceof CourseCardViewModel)) {
                this.bind(view);
            } else {
                CourseCardViewModel previousModelCast = (CourseCardViewModel) previousModel;
                super.bind(view);
                // Null-safe check: when this side is null, it counts as changed only if the
                // previous side was not null; otherwise equals decides.
                if (this.courseName_StringAttributeData != null ? !this.courseName_StringAttributeData.equals(previousModelCast.courseName_StringAttributeData) :
                        previousModelCast.courseName_StringAttributeData != null) {
                    view.setCourseName(this.courseName_StringAttributeData.toString(view.getContext()));
                }
                if (this.originPrice_StringAttributeData != null ? !this.originPrice_StringAttributeData.equals(previousModelCast.originPrice_StringAttributeData) :
                        previousModelCast.originPrice_StringAttributeData != null) {
                    view.setOriginPrice(this.originPrice_StringAttributeData.toString(view.getContext()));
                }
                if (this.currentPrice_StringAttributeData != null ? !this.currentPrice_StringAttributeData.equals(previousModelCast.currentPrice_StringAttributeData) :
                        previousModelCast.currentPrice_StringAttributeData != null) {
                    view.setCurrentPrice(this.currentPrice_StringAttributeData.toString(view.getContext()));
                }
                // As in equals, click handlers are compared only by null-ness, so replacing one
                // non-null handler with another does not reach the view here. setClick runs only
                // when the previous model lacked this form or the null-ness differs.
                if (this.assignedFields.get(7)) {
                    if (!previousModelCast.assignedFields.get(7) || (this.click_OnClickListener == null) != (previousModelCast.click_OnClickListener == null)) {
                        view.setClick(this.click_OnClickListener);
                    }
                } else if (assignedFields.get(8)) {
                    if (!previousModelCast.assignedFields.get(8) || (this.clickListener_OnClickListener == null) != (previousModelCast.clickListener_OnClickListener == null)) {
                        view.setClick(this.clickListener_OnClickListener);
                    }
                } else if (previousModelCast.assignedFields.get(7) || previousModelCast.assignedFields.get(8)) {
                    // This model has neither click form but the previous one had one, so the
                    // view's handler is replaced with the listener field, which is null in this
                    // case.
                    view.setClick(this.clickListener_OnClickListener);
                }
                if (this.courseDescription_StringAttributeData != null ? !this.courseDescription_StringAttributeData.equals(previousModelCast.courseDescription_StringAttributeData) :
                        previousModelCast.courseDescription_StringAttributeData != null) {
                    view.setCourseDescription(this.courseDescription_StringAttributeData.toString(view.getContext()));
                }
                // course is compared with GoodsV2SpuCard.equals before the view field is
                // overwritten.
                if (this.course_GoodsV2SpuCard != null ? !this.course_GoodsV2SpuCard.equals(previousModelCast.course_GoodsV2SpuCard) :
                        previousModelCast.course_GoodsV2SpuCard != null) {
                    view.course = this.course_GoodsV2SpuCard;
                }
                if (this.buyerInfos_List != null ? !this.buyerInfos_List.equals(previousModelCast.buyerInfos_List) :
                        previousModelCast.buyerInfos_List != null) {
                    view.setBuyerInfos(this.buyerInfos_List);
                }
                // Example: previous "a.png" and this "a.png" skips setSellingImage; previous
                // "a.png" and this null calls setSellingImage with null.
                if (this.sellingImage_String != null ? !this.sellingImage_String.equals(previousModelCast.sellingImage_String) :
                        previousModelCast.sellingImage_String != null) {
                    view.setSellingImage(this.sellingImage_String);
                }
            }
        }
    }

    /**
     * Runs after bind. It notifies the bound listener with the adapter position, then checks that
     * neither bind nor that listener changed the model, so a setter called from either one is
     * reported.
     */
    @Override
    public void handlePostBind(CourseCardView view, int position) {
        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4703).isSupported) {
            OnModelBoundListener<CourseCardViewModel, CourseCardView> boundListener = this.boundListener;
            if(boundListener!=null){
                boundListener.onModelBound(this, view, position);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        }
    }

    /**
     * Notifies the unbound listener, then clears both setClick overloads so a recycled view keeps
     * no handler from this model.
     */
    @Override
    public void unbind(CourseCardView view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4705).isSupported) {
            super.unbind(view);
            OnModelUnboundListener<CourseCardViewModel, CourseCardView> unboundListener = this.unboundListener;
            if(unboundListener!=null){
                unboundListener.onModelUnbound(this, view);
            }
            view.setClick((Function1) null);
            view.setClick((View.OnClickListener) null);
        }
    }

    /**
     * The state listener hears the change before the base model handles it.
     */
    @Override
    public void onVisibilityStateChanged(int i, CourseCardView view) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i),view},this,changeQuickRedirect,false, 4707).isSupported) {
            OnModelVisibilityStateChangedListener<CourseCardViewModel, CourseCardView> stateListener = this.visibilityStateChangedListener;
            if (stateListener != null) {
                stateListener.onVisibilityStateChanged(this, view, i);
            }
            super.onVisibilityStateChanged(i, view);
        }
    }

    /**
     * The visibility listener receives the raw percentages and pixel sizes before the base model
     * handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                                    int visibleWidth, CourseCardView view) {
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 4709).isSupported) {
            OnModelVisibilityChangedListener<CourseCardViewModel, CourseCardView> changedListener = this.visibilityChangedListener;
            if (changedListener != null) {
                changedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
        }
    }

    /**
     * Rejects null, so course can never be unset, and sets bit 0, which addTo requires. onMutation
     * runs before the field changes.
     */
    public CourseCardViewModel course(GoodsV2SpuCard course) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 4711);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else if (course == null) {
            throw new IllegalArgumentException("course cannot be null");
        } else {
            this.assignedFields.set(0);
            this.onMutation();
            this.course_GoodsV2SpuCard = course;
            return this;
        }
    }

    /**
     * Plain getter with no PatchProxy check; it returns null until course is called.
     */
    public GoodsV2SpuCard getCourse() {
        return this.course_GoodsV2SpuCard;
    }

    /**
     * Accepts null; bit 1 only records that the setter was called.
     */
    public CourseCardViewModel sellingImage(String sellingImage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sellingImage}, this, changeQuickRedirect, false, 4712);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            this.assignedFields.set(1);
            this.onMutation();
            this.sellingImage_String = sellingImage;
            return this;
        }
    }

    /**
     * Like course, null is rejected and bit 2 feeds the addTo check; the list reference is stored
     * as given.
     */
    public CourseCardViewModel buyerInfos(List<RecentBuyer> buyerInfos) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{buyerInfos}, this, changeQuickRedirect, false, 4713);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else if (buyerInfos == null) {
            throw new IllegalArgumentException("buyerInfos cannot be null");
        } else {
            this.assignedFields.set(2);
            this.onMutation();
            this.buyerInfos_List = buyerInfos;
            return this;
        }
    }

    /**
     * The text setters update the existing StringAttributeData in place rather than replacing it,
     * and they accept null; this one sets bit 3.
     */
    public CourseCardViewModel courseName(@Nullable CharSequence courseName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseName}, this, changeQuickRedirect, false, 4715);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            this.onMutation();
            this.assignedFields.set(3);
            this.courseName_StringAttributeData.setValue(courseName);
            return this;
        }
    }

    /**
     * Sets bit 4 and is the shared target of setSubtitle and setDescription.
     */
    public CourseCardViewModel courseDescription(@Nullable CharSequence courseDescription) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseDescription}, this, changeQuickRedirect, false, 4720);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            this.onMutation();
            this.assignedFields.set(4);
            this.courseDescription_StringAttributeData.setValue(courseDescription);
            return this;
        }
    }

    /**
     * Sets bit 5 and is also the target of setBadgeText.
     */
    public CourseCardViewModel currentPrice(@Nullable CharSequence currentPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentPrice}, this, changeQuickRedirect, false, 4725);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            this.onMutation();
            this.assignedFields.set(5);
            this.currentPrice_StringAttributeData.setValue(currentPrice);
            return this;
        }
    }

    /**
     * Sets bit 6 and is also the target of setPriceText.
     */
    public CourseCardViewModel originPrice(@Nullable CharSequence originPrice) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{originPrice}, this, changeQuickRedirect, false, 4730);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            this.onMutation();
            this.assignedFields.set(6);
            this.originPrice_StringAttributeData.setValue(originPrice);
            return this;
        }
    }

    /**
     * Sets bit 8 even when the argument is null, so unless bit 7 is set, bind then passes null to
     * the view. A non-null listener is wrapped in WrappedEpoxyModelClickListener to give the
     * View.OnClickListener the view accepts.
     */
    public CourseCardViewModel clickListener(OnModelClickListener<CourseCardViewModel, CourseCardView> clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clickListener}, this, changeQuickRedirect, false, 4735);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            this.assignedFields.set(8);
            this.onMutation();
            if (clickListener == null) {
                this.clickListener_OnClickListener = null;
            } else {
                this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
            }
            return this;
        }
    }

    /**
     * The id overloads call the base to compute the id, and return this type so chained calls keep
     * this model's own setters.
     */
    @Override
    public CourseCardViewModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 4737);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            super.id(id);
            return this;
        }
    }

    @Override
    public CourseCardViewModel id(@Nullable Number... items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 4738);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            super.id(items);
            return this;
        }
    }

    @Override
    public CourseCardViewModel id(@Nullable CharSequence key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 4740);
        if (result.isSupported) {
            return (CourseCardViewModel) result.result;
        } else {
            super.id(key);
            return this;
        }
    }

    /**
     * Layout inflated for this model.
     */
    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_homepage_course_card;
    }

    /**
     * Besides the base model state, compares every data field by value but every listener only by
     * whether it is null. Two models that differ only in which non-null click listener they hold
     * are therefore equal, and Epoxy sees no change.
     */
    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 4749);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof CourseCardViewModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            CourseCardViewModel that = (CourseCardViewModel) other;
            if ((this.boundListener == null) != (that.boundListener == null)) {
                return false;
            } else if ((this.unboundListener == null) != (that.unboundListener == null)) {
                return false;
            } else if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
                return false;
            } else if (this.course_GoodsV2SpuCard != null ? !this.course_GoodsV2SpuCard.equals(that.course_GoodsV2SpuCard) : that.course_GoodsV2SpuCard != null) {
                return false;
            } else if (this.sellingImage_String != null ? !this.sellingImage_String.equals(that.sellingImage_String) : that.sellingImage_String != null) {
                return false;
            } else if (this.buyerInfos_List != null ? !this.buyerInfos_List.equals(that.buyerInfos_List) : that.buyerInfos_List != null) {
                return false;
            } else if (this.courseName_StringAttributeData != null ? !this.courseName_StringAttributeData.equals(that.courseName_StringAttributeData) : that.courseName_StringAttributeData != null) {
                return false;
            } else if (this.courseDescription_StringAttributeData != null ? !this.courseDescription_StringAttributeData.equals(that.courseDescription_StringAttributeData) : that.courseDescription_StringAttributeData != null) {
                return false;
            } else if (this.currentPrice_StringAttributeData != null ? !this.currentPrice_StringAttributeData.equals(that.currentPrice_StringAttributeData) : that.currentPrice_StringAttributeData != null) {
                return false;
            } else if (this.originPrice_StringAttributeData != null ? !this.originPrice_StringAttributeData.equals(that.originPrice_StringAttributeData) : that.originPrice_StringAttributeData != null) {
                return false;
            } else if ((this.click_OnClickListener == null) != (that.click_OnClickListener == null)) {
                return false;
            } else {
                return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
            }
        }
    }

    /**
     * Mirrors equals: the same fields in the same order, with each listener adding 1 or 0, so
     * equal models give equal hashes. Each step multiplies by 31 before the next value; for
     * example, h with only boundListener set becomes h*31+1 after the first flag.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4750);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = super.hashCode();
            hash = ((hash * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0))
                    * 31 + (this.visibilityStateChangedListener != null ? 1 : 0);
            hash = (hash * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
            hash = 31 * (hash + (this.course_GoodsV2SpuCard != null ? this.course_GoodsV2SpuCard.hashCode() : 0));
            hash = 31 * (hash + (this.sellingImage_String != null ? this.sellingImage_String.hashCode() : 0));
            hash = 31 * (hash + (this.buyerInfos_List != null ? this.buyerInfos_List.hashCode() : 0));
            hash = 31 * (hash + (this.courseName_StringAttributeData != null ? this.courseName_StringAttributeData.hashCode() : 0));
            hash = 31 * (hash + (this.courseDescription_StringAttributeData != null ? this.courseDescription_StringAttributeData.hashCode() : 0));
            hash = 31 * (hash + (this.currentPrice_StringAttributeData != null ? this.currentPrice_StringAttributeData.hashCode() : 0));
            hash = 31 * (hash + (this.originPrice_StringAttributeData != null ? this.originPrice_StringAttributeData.hashCode() : 0));
            hash = (hash + (this.click_OnClickListener != null ? 1 : 0)) * 31 + (this.clickListener_OnClickListener != null ? 1 : 0);
            return hash;
        }
    }

    /**
     * Lists the data fields, then appends the base model's text.
     */
    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4751);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return "CourseCardViewModel_{" + "course_GoodsV2SpuCard=" + this.course_GoodsV2SpuCard + ", " + "sellingImage_String=" + this.sellingImage_String + ", " + "buyerInfos_List=" + this.buyerInfos_List + ", " + "courseName_StringAttributeData=" + this.courseName_StringAttributeData + ", " + "courseDescription_StringAttributeData=" + this.courseDescription_StringAttributeData + ", " + "currentPrice_StringAttributeData=" + this.currentPrice_StringAttributeData + ", " + "originPrice_StringAttributeData=" + this.originPrice_StringAttributeData + ", " + "click_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
        }
    }
}
