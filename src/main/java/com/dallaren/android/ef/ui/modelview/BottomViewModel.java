package com.dallaren.android.ef.ui.modelview;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.ad;
import com.airbnb.epoxy.ah;
import com.airbnb.epoxy.ai;
import com.airbnb.epoxy.aj;
import com.airbnb.epoxy.ak;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.t;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dallaren.android.ef.common.ui.R;

import java.util.BitSet;

/**
 * Model for BottomView with one string attribute, content, set from a string resource. Each method
 * with a proxy check returns early, with the proxy result where it has one, when PatchProxy
 * reports the call as supported.
 */
public class BottomViewModel extends o
        implements t<BottomView>, BottomViewBuilder {
    /**
     * Consulted by every PatchProxy.proxy call in this class; each call passes its own number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ad<BottomViewModel, BottomView> boundListener;
    private ah<BottomViewModel, BottomView> unboundListener;
    private aj<BottomViewModel, BottomView> visibilityChangedListener;
    private ai<BottomViewModel, BottomView> visibilityStateChangedListener;

    /**
     * Bit 0 is set when content is assigned.
     */
    private final BitSet assignedFlags = new BitSet(1);
    private ak content = new ak((CharSequence) null);

    /**
     * The untyped overrides below cast the view to BottomView, so any other view type throws
     * ClassCastException. They forward to the typed methods.
     */
    @Override
    public o a(@Nullable Number... ids) {
        return setModelIds(ids);
    }

    @Override
    public void a(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, Object view) {
        notifyVisibilityStateChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, (BottomView) view);
    }

    @Override
    public void a(Object view, o previousModel) {
        bindChanged((BottomView) view, previousModel);
    }

    @Override
    public BottomViewBuilder setIds(@Nullable Number... ids) {
        return setModelIds(ids);
    }

    @Override
    public void b(int visibilityState, Object view) {
        notifyVisibilityChanged(visibilityState, (BottomView) view);
    }

    @Override
    public BottomViewBuilder setKey(@Nullable CharSequence key) {
        return setModelKey(key);
    }

    @Override
    public o c(@Nullable CharSequence key) {
        return setModelKey(key);
    }

    @Override
    public o j(long id) {
        return setModelId(id);
    }

    @Override
    public void l(Object view) {
        bindView((BottomView) view);
    }

    /**
     * Goes through content, so bit 0 is set here too.
     */
    @Override
    public BottomViewBuilder setContentRes(@StringRes int contentRes) {
        return content(contentRes);
    }

    @Override
    public void m(Object view) {
        unbindView((BottomView) view);
    }

    public void d(com.airbnb.epoxy.l controller) {
        if (PatchProxy.proxy(new Object[]{controller}, this, changeQuickRedirect, false, 10120).isSupported) {
            return;
        }
        super.d(controller);
        e(controller);
    }

    /**
     * Binds nothing itself. It only passes c the position and a message for a model changed after
     * being added to the controller.
     */
    public void a(EpoxyViewHolder viewHolder, BottomView view, int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, view, new Integer(position)}, this, changeQuickRedirect, false, 10121).isSupported) {
            return;
        }
        c("The model was changed between being added to the controller and being bound.", position);
    }

    public void bindView(final BottomView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10122).isSupported) {
            return;
        }
        super.l(view);
        // Rebuilds the text from the view's context on every full bind.
        view.setContent(this.content.E(view.getContext()));
    }

    /**
     * With a BottomViewModel as previous model, content is pushed to the view only when it
     * differs. Any other previous model gets a full bind.
     */
    public void bindChanged(final BottomView view, o previousModel) {
        if (PatchProxy.proxy(new Object[]{view, previousModel}, this, changeQuickRedirect, false, 10123).isSupported) {
            return;
        }
        if (!(previousModel instanceof BottomViewModel)) {
            this.bindView(view);
        } else {
            BottomViewModel previous = (BottomViewModel) previousModel;
            super.l(view);
            Object currentContent = this.content;
            if (currentContent != null) {
                if (!((ak) currentContent).equals(previous.content)) {
                    view.setContent(this.content.E(view.getContext()));
                }
            } else if (previous.content != null) {
                view.setContent(this.content.E(view.getContext()));
            }
        }
    }

    /**
     * The bound listener runs before c, so a change made inside the listener falls under the
     * "during the bind call" message.
     */
    public void a(BottomView view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10124).isSupported) {
            return;
        }
        ad listener = this.boundListener;
        if (listener != null) {
            listener.a(this, view, position);
        }
        c("The model was changed during the bind call.", position);
    }

    public void unbindView(final BottomView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10126).isSupported) {
            return;
        }
        // The unbound listener gets the view only after the base unbind has run.
        super.m(view);
        ah listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, view);
        }
    }

    /**
     * The listener is told before the base class, and both get the same state and view.
     */
    public void notifyVisibilityChanged(int visibilityState, BottomView view) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibilityState), view}, this, changeQuickRedirect, false, 10128).isSupported) {
            return;
        }
        aj listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.b(this, view, visibilityState);
        }

        super.b(visibilityState, view);
    }

    public void notifyVisibilityStateChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, BottomView view) {
        if (PatchProxy.proxy(new Object[]{new Float(visibleHeightPercent), new Float(visibleWidthPercent), new Integer(visibleHeight), new Integer(visibleWidth), view}, this, changeQuickRedirect, false, 10130).isSupported) {
            return;
        }
        ai listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, view, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }

        super.a(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, view);
    }

    /**
     * bV runs before the value changes and before bit 0 is recorded. Returns this for chaining.
     */
    public BottomViewModel content(@StringRes int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 10134);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        this.bV();
        this.assignedFlags.set(0);
        this.content.setValue(resId);
        return this;
    }

    public BottomViewModel setModelId(long id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Long(id)}, this, changeQuickRedirect, false, 10137);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        super.j(id);
        return this;
    }

    public BottomViewModel setModelIds(@Nullable Number... ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 10138);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        super.a(ids);
        return this;
    }

    public BottomViewModel setModelKey(@Nullable CharSequence key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 10140);
        if (proxy.isSupported) {
            return (BottomViewModel) proxy.result;
        }
        super.c(key);
        return this;
    }

    @LayoutRes
    public int bS() {
        return R.layout.ef_common_ui_layout_ui_bottom_view;
    }

    /**
     * Listeners count only by whether they are set. Two models with different non-null listeners
     * still compare equal if the content matches.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10149);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BottomViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }

        BottomViewModel other;
        other = (BottomViewModel) obj;

        if (this.boundListener == null ? other.boundListener != null : other.boundListener == null) {
            return false;
        }

        if (this.unboundListener == null ? other.unboundListener != null : other.unboundListener == null) {
            return false;
        }

        if (this.visibilityChangedListener == null ? other.visibilityChangedListener != null : other.visibilityChangedListener == null) {
            return false;
        }

        if (this.visibilityStateChangedListener == null ? other.visibilityStateChangedListener != null : other.visibilityStateChangedListener == null) {
            return false;
        }

        if (this.content != null) {
            if (!this.content.equals(other.content)) {
                return false;
            }
        } else if (other.content != null) {
            return false;
        }

        return true;
    }

    /**
     * Mirrors equals: each listener adds 1 or 0, so equal models hash alike. With super.hashCode()
     * 0, only boundListener set and content hash 0, the result is 31^4 = 923521.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10150);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int val;

        val = super.hashCode();
        val = 31 * val + (this.boundListener != null ? 1 : 0);
        val = 31 * val + (this.unboundListener != null ? 1 : 0);
        val = 31 * val + (this.visibilityChangedListener != null ? 1 : 0);
        val = 31 * val + (this.visibilityStateChangedListener == null ? 0 : 1);
        val = 31 * val + (this.content != null ? this.content.hashCode() : 0);

        return val;
    }

    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10151);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Listeners are left out; only content and the base text appear.
        return "BottomViewModel_{content_StringAttributeData=" + this.content + "}" + super.toString();
    }

    @Override
    public int b(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
