/*
 * Holds ten header props for a CourseDetailHeaderItem view, checks them, and copies them onto the
 * view when Epoxy binds it. Builder-style setters record each assigned prop in setFields. addTo
 * then refuses the model unless all four String props were set. Binding copies every prop, or,
 * given a previously bound model of this type, only the props that differ. handlePostBind fires
 * the bound listener and then calls useProps on the view. equals and hashCode cover every prop
 * plus whether each listener is present, so Epoxy's diffing and change checks notice any prop
 * change. All methods except getDefaultLayout and getSpanSize first ask PatchProxy.proxy for a
 * result and skip their own body when that result is supported.
 */
package com.dallaren.android.ef.coursedetail.view;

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
import com.dallaren.android.ef.coursedetail.R;

import java.util.BitSet;

/**
 * Epoxy model that binds the course detail header props to {@link CourseDetailHeaderItem}.
 */
public class CourseDetailHeaderModel extends EpoxyModel<CourseDetailHeaderItem> implements GeneratedModel<CourseDetailHeaderItem> {

    /**
     * Shared by all instances. Every proxied method passes it to PatchProxy.proxy together with a
     * constant of its own, and the returned isSupported flag decides whether the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // Bits 0..9 mark which props have been assigned.
    private final BitSet setFields = new BitSet(10);
    /**
     * The four listeners are optional. Callbacks skip any that is null, and equals and hashCode
     * look only at whether each is null, not at which instance it is.
     */
    private OnModelBoundListener<CourseDetailHeaderModel, CourseDetailHeaderItem> onBoundListener;
    private OnModelUnboundListener<CourseDetailHeaderModel, CourseDetailHeaderItem> onUnboundListener;
    private OnModelVisibilityStateChangedListener<CourseDetailHeaderModel, CourseDetailHeaderItem> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<CourseDetailHeaderModel, CourseDetailHeaderItem> onVisibilityChangedListener;
    /**
     * The four String props are required: their setters reject null and addTo throws unless each
     * was set. Bits 0 to 3 of setFields track them, in this field order.
     */
    private String className;
    private String courseTypeName;
    private String levelName;
    private String lessonName;
    /**
     * Primitive props are optional and default to 0 or false, and bind writes these defaults onto
     * the view when no setter ran. Bits 4 to 9 of setFields track them.
     */
    private int courseType = 0;
    private int packageType = 0;
    private int unitNo = 0;
    private int weekNo = 0;
    private boolean loadCoverSuccess = false;
    private int star = 0;

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added to the controller first and only then checked. The checks run in the
        // order courseTypeName, className, levelName, lessonName, so with only className set the
        // exception names courseTypeName.
        if (!PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 2552).isSupported) {
            super.addTo(controller);
            addWithDebugValidation(controller);
            if (!this.setFields.get(1)) {
                throw new IllegalStateException("A value is required for courseTypeName");
            } else if (!this.setFields.get(0)) {
                throw new IllegalStateException("A value is required for className");
            } else if (!this.setFields.get(2)) {
                throw new IllegalStateException("A value is required for levelName");
            } else if (!this.setFields.get(3)) {
                throw new IllegalStateException("A value is required for lessonName");
            }
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CourseDetailHeaderItem object, int index) {
        // Epoxy calls this just before bind. The validation compares the model's current hashCode
        // with the one recorded when it was added, and reports this message with the position if
        // any prop changed in between.
        if (!PatchProxy.proxy(new Object[]{holder, object, new Integer(index)}, this, changeQuickRedirect, false, 2553).isSupported) {
            validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and " + "being bound.", index);
        }
    }

    @Override
    public void bind(CourseDetailHeaderItem object) {
        // Full bind: writes all ten props without comparing them. String props go straight into
        // the view's fields and the rest go through its setters. useProps is not called here but
        // later, in handlePostBind.
        if (!PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 2554).isSupported) {
            super.bind(object);
            object.courseTypeName = this.courseTypeName;
            object.setStar(this.star);
            object.setUnitNo(this.unitNo);
            object.setPackageType(this.packageType);
            object.className = this.className;
            object.levelName = this.levelName;
            object.setCourseType(this.courseType);
            object.setLoadCoverSuccess(this.loadCoverSuccess);
            object.setWeekNo(this.weekNo);
            object.lessonName = this.lessonName;
        }
    }

    @Override
    public void bind(CourseDetailHeaderItem object, EpoxyModel<?> previous) {
        // Partial bind, used when Epoxy rebinds a view. If previous is not this model type, the
        // full bind runs. Otherwise each prop is written only when it differs from the previous
        // model's value.
        if (!PatchProxy.proxy(new Object[]{object, previous}, this, changeQuickRedirect, false, 2555).isSupported) {
            if (!(previous instanceof CourseDetailHeaderModel)) {
                this.bind(object);
            } else {
                CourseDetailHeaderModel that = (CourseDetailHeaderModel) previous;
                super.bind(object);
                // Null-safe String comparison, where a change from non-null to null still writes
                // null. For example, a previous courseTypeName "A" with this "A" skips the write,
                // while this "B" writes "B".
                String value = this.courseTypeName;
                if (value != null) {
                    if (!value.equals(that.courseTypeName)) {
                        object.courseTypeName = this.courseTypeName;
                    }
                } else if (that.courseTypeName != null) {
                    object.courseTypeName = this.courseTypeName;
                }

                // Primitives compare by value. A previous star of 3 with this star of 4 calls
                // setStar(4), while an unchanged unitNo leaves setUnitNo uncalled.
                if (this.star != that.star) {
                    object.setStar(this.star);
                }

                if (this.unitNo != that.unitNo) {
                    object.setUnitNo(this.unitNo);
                }

                if (this.packageType != that.packageType) {
                    object.setPackageType(this.packageType);
                }

                value = this.className;
                if (value != null) {
                    if (!value.equals(that.className)) {
                        object.className = this.className;
                    }
                } else if (that.className != null) {
                    object.className = this.className;
                }

                value = this.levelName;
                if (value != null) {
                    if (!value.equals(that.levelName)) {
                        object.levelName = this.levelName;
                    }
                } else if (that.levelName != null) {
                    object.levelName = this.levelName;
                }

                if (this.courseType != that.courseType) {
                    object.setCourseType(this.courseType);
                }

                if (this.loadCoverSuccess != that.loadCoverSuccess) {
                    object.setLoadCoverSuccess(this.loadCoverSuccess);
                }

                if (this.weekNo != that.weekNo) {
                    object.setWeekNo(this.weekNo);
                }

                value = this.lessonName;
                if (value != null) {
                    if (!value.equals(that.lessonName)) {
                        object.lessonName = this.lessonName;
                    }
                } else if (that.lessonName != null) {
                    object.lessonName = this.lessonName;
                }
            }
        }
    }

    @Override
    public void handlePostBind(CourseDetailHeaderItem object, int index) {
        // The bound listener fires first. The validation then catches props changed during bind or
        // by that listener. Only after that is useProps called, with every prop already written to
        // the view.
        if (!PatchProxy.proxy(new Object[]{object, new Integer(index)}, this, changeQuickRedirect, false, 2556).isSupported) {
            if (this.onBoundListener != null) {
                this.onBoundListener.onModelBound(this, object, index);
            }
            validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
            object.useProps();
        }
    }

    @Override
    public void unbind(CourseDetailHeaderItem object) {
        // The base class unbinds first, and then the unbound listener, if present, is told.
        if (!PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 2558).isSupported) {
            super.unbind(object);
            if (this.onUnboundListener != null) {
                this.onUnboundListener.onModelUnbound(this, object);
            }
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CourseDetailHeaderItem object) {
        // The listener, if present, hears the new state before the base class handles it.
        if (!PatchProxy.proxy(new Object[]{new Integer(visibilityState), object}, this, changeQuickRedirect, false, 2560).isSupported) {
            if (this.onVisibilityStateChangedListener != null) {
                this.onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
            }
            super.onVisibilityStateChanged(visibilityState, object);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CourseDetailHeaderItem object) {
        // The float and int arguments are boxed into the proxy's argument array. The listener, if
        // present, runs before the base class.
        if (!PatchProxy.proxy(new Object[]{new Float(percentVisibleHeight), new Float(percentVisibleWidth), new Integer(visibleHeight), new Integer(visibleWidth), object}, this, changeQuickRedirect, false, 2562).isSupported) {
            if (this.onVisibilityChangedListener != null) {
                this.onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
            }
            super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
        }
    }

    /**
     * Null is rejected with IllegalArgumentException before any state changes. Otherwise the
     * method marks bit 0 and calls onMutation before the write, so Epoxy's check on changes to an
     * added model runs first. It then stores the value and returns this for chaining.
     */
    public CourseDetailHeaderModel setClassName(String className) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{className}, this, changeQuickRedirect, false, 2564);
        if (proxyResult.isSupported) {
            return (CourseDetailHeaderModel) proxyResult.result;
        }

        if (className == null) {
            throw new IllegalArgumentException("className cannot be null");
        } else {
            this.setFields.set(0);
            this.onMutation();
            this.className = className;
            return this;
        }
    }

    /**
     * Same steps as setClassName but marks bit 1. Only null is rejected, so an empty string is
     * accepted.
     */
    public CourseDetailHeaderModel setCourseTypeName(String courseTypeName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{courseTypeName}, this, changeQuickRedirect, false, 2565);
        if (proxyResult.isSupported) {
            return (CourseDetailHeaderModel) proxyResult.result;
        }

        if (courseTypeName == null) {
            throw new IllegalArgumentException("courseTypeName cannot be null");
        } else {
            this.setFields.set(1);
            this.onMutation();
            this.courseTypeName = courseTypeName;
            return this;
        }
    }

    /**
     * Same steps as setClassName but marks bit 2, which addTo requires.
     */
    public CourseDetailHeaderModel setLevelName(String levelName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{levelName}, this, changeQuickRedirect, false, 2566);
        if (proxyResult.isSupported) {
            return (CourseDetailHeaderModel) proxyResult.result;
        }

        if (levelName == null) {
            throw new IllegalArgumentException("levelName cannot be null");
        } else {
            this.setFields.set(2);
            this.onMutation();
            this.levelName = levelName;
            return this;
        }
    }

    /**
     * Same steps as setClassName but marks bit 3, the last prop addTo requires.
     */
    public CourseDetailHeaderModel setLessonName(String lessonName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lessonName}, this, changeQuickRedirect, false, 2567);
        if (proxyResult.isSupported) {
            return (CourseDetailHeaderModel) proxyResult.result;
        }

        if (lessonName == null) {
            throw new IllegalArgumentException("lessonName cannot be null");
        } else {
            this.setFields.set(3);
            this.onMutation();
            this.lessonName = lessonName;
            return this;
        }
    }

    /**
     * Any int is accepted, including 0 and negatives. Marks bit 4.
     */
    public CourseDetailHeaderModel setCourseType(int courseType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(courseType)}, this, changeQuickRedirect, false, 2568);
        if (proxyResult.isSupported) {
            return (CourseDetailHeaderModel) proxyResult.result;
        }

        this.setFields.set(4);
        this.onMutation();
        this.courseType = courseType;
        return this;
    }

    /**
     * Same steps as setCourseType but marks bit 5.
     */
    public CourseDetailHeaderModel setPackageType(int packageType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(packageType)}, this, changeQuickRedirect, false, 2569);
        if (proxyResult.isSupported) {
            return (CourseDetailHeaderModel) proxyResult.result;
        }

        this.setFields.set(5);
        this.onMutation();
        this.packageType = packageType;
        return this;
    }

    /**
     * Same steps as setCourseType but marks bit 6.
     */
    public CourseDetailHeaderModel setUnitNo(int unitNo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(unitNo)}, this, changeQuickRedirect, false, 2570);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        this.setFields.set(6);
        this.onMutation();
        this.unitNo = unitNo;
        return this;
    }

    /**
     * Same steps as setCourseType but marks bit 7.
     */
    public CourseDetailHeaderModel setWeekNo(int weekNo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(weekNo)}, this, changeQuickRedirect, false, 2571);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        this.setFields.set(7);
        this.onMutation();
        this.weekNo = weekNo;
        return this;
    }

    /**
     * The boolean reaches the proxy as a Byte of 1 or 0. Marks bit 8.
     */
    public CourseDetailHeaderModel setLoadCoverSuccess(boolean loadCoverSuccess) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte((byte) (loadCoverSuccess ? 1 : 0))}, this, changeQuickRedirect, false, 2572);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        this.setFields.set(8);
        this.onMutation();
        this.loadCoverSuccess = loadCoverSuccess;
        return this;
    }

    /**
     * Same steps as setCourseType but marks bit 9, the last bit in setFields.
     */
    public CourseDetailHeaderModel setStar(int star) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(star)}, this, changeQuickRedirect, false, 2573);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        this.setFields.set(9);
        this.onMutation();
        this.star = star;
        return this;
    }

    @Override
    public CourseDetailHeaderModel id(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 2574);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        super.id(id);
        return this;
    }

    @Override
    public CourseDetailHeaderModel id(@Nullable Number... ids) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 2575);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        super.id(ids);
        return this;
    }

    @Override
    public CourseDetailHeaderModel id(@Nullable CharSequence id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 2577);
        if (result.isSupported) {
            return (CourseDetailHeaderModel) result.result;
        }

        super.id(id);
        return this;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        // The layout Epoxy inflates for this model when no other layout is set.
        return R.layout.ef_coursedetail_item_header;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the header fill a whole row of a grid, for example
        // all 4 of 4 spans.
        return totalSpanCount;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 2586);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (o == this) {
            return true;
        } else if (!(o instanceof CourseDetailHeaderModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            CourseDetailHeaderModel that = (CourseDetailHeaderModel) o;
            if (this.onBoundListener == null != (that.onBoundListener == null)) {
                return false;
            } else if (this.onUnboundListener == null != (that.onUnboundListener == null)) {
                return false;
            } else if (this.onVisibilityStateChangedListener == null != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if (this.onVisibilityChangedListener == null != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                String value = this.className;
                if (value != null) {
                    if (!value.equals(that.className)) {
                        return false;
                    }
                } else if (that.className != null) {
                    return false;
                }

                value = this.courseTypeName;
                if (value != null) {
                    if (!value.equals(that.courseTypeName)) {
                        return false;
                    }
                } else if (that.courseTypeName != null) {
                    return false;
                }

                value = this.levelName;
                if (value != null) {
                    if (!value.equals(that.levelName)) {
                        return false;
                    }
                } else if (that.levelName != null) {
                    return false;
                }

                value = this.lessonName;
                if (value != null) {
                    if (!value.equals(that.lessonName)) {
                        return false;
                    }
                } else if (that.lessonName != null) {
                    return false;
                }

                if (this.courseType != that.courseType) {
                    return false;
                } else if (this.packageType != that.packageType) {
                    return false;
                } else if (this.unitNo != that.unitNo) {
                    return false;
                } else if (this.weekNo != that.weekNo) {
                    return false;
                } else if (this.loadCoverSuccess != that.loadCoverSuccess) {
                    return false;
                } else {
                    return this.star == that.star;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that equal models hash the same. Each listener adds 1 or 0 and each
        // prop is folded in as 31 * result + value. For example, with a base hash of 0, no
        // listeners and className "a" (hash 97), the running value after className is 97.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2587);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        int result = super.hashCode();
        result = 31 * result + (this.onBoundListener != null ? 1 : 0);
        result = 31 * result + (this.onUnboundListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener != null ? 1 : 0);
        String value = this.className;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        value = this.courseTypeName;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        value = this.levelName;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        value = this.lessonName;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + this.courseType;
        result = 31 * result + this.packageType;
        result = 31 * result + this.unitNo;
        result = 31 * result + this.weekNo;
        result = 31 * result + (this.loadCoverSuccess ? 1 : 0);
        result = 31 * result + this.star;
        return result;
    }

    @Override
    public String toString() {
        // Prints every prop with a name and type suffix, then appends the base class's string. A
        // null String prop prints as null.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2588);
        if (result.isSupported) {
            return (String) result.result;
        }

        return "CourseDetailHeaderItemModel_{className_String=" + this.className + ", courseTypeName_String=" + this.courseTypeName + ", levelName_String=" + this.levelName + ", lessonName_String=" + this.lessonName + ", courseType_Int=" + this.courseType + ", packageType_Int=" + this.packageType + ", unitNo_Int=" + this.unitNo + ", weekNo_Int=" + this.weekNo + ", loadCoverSuccess_Boolean=" + this.loadCoverSuccess + ", star_Int=" + this.star + "}" + super.toString();
    }
}
