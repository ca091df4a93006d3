/*
 * The texture-backed counterpart of the surface fragment. It builds a DynamicFlutterTextureView
 * from the stored arguments and keeps it in a typed field for callers that need texture-specific
 * access.
 */
package com.bytedance.routeapp.fragment;

import com.bytedance.routeapp.viewbuilder.DynamicFlutterTextureView;
import com.bytedance.routeapp.viewbuilder.FlutterViewBuilder;
import com.bytedance.routeapp.viewbuilder.IDynamicFlutterView;

public class FlutterTextureViewFragment extends BaseFlutterFragment {

    protected DynamicFlutterTextureView mFlutterTextureView;

    public FlutterTextureViewFragment() {
    }

    public DynamicFlutterTextureView getFlutterTextureView() {
        return mFlutterTextureView;
    }

    @Override
    protected IDynamicFlutterView createFlutterView() {
        // Lifecycle forwarding and the runApp call come from BaseFlutterFragment, so the builder
        // gets no Lifecycle, and running immediately is turned off.
        mFlutterTextureView = new FlutterViewBuilder(getActivity())
                .setRoute(mRoute)
                .setParams(mParams)
                .setDynamicDillPath(mDynamicDillPath)
                .setRunImmediately(false)
                .buildTextureView();
        return mFlutterTextureView;
    }
}
