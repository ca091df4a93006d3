/*
 * A concrete fragment that builds a DynamicFlutterSurfaceView from the fragment's route, params
 * and dill path. The view is stored in a typed field so callers can reach surface-specific methods
 * through the getter.
 */
package com.bytedance.routeapp.fragment;

import com.bytedance.routeapp.viewbuilder.DynamicFlutterSurfaceView;
import com.bytedance.routeapp.viewbuilder.FlutterViewBuilder;
import com.bytedance.routeapp.viewbuilder.IDynamicFlutterView;

public class FlutterSurfaceViewFragment extends BaseFlutterFragment {

    protected DynamicFlutterSurfaceView mFlutterSurfaceView;

    public FlutterSurfaceViewFragment() {
    }

    public DynamicFlutterSurfaceView getFlutterSurfaceView() {
        return mFlutterSurfaceView;
    }
    
    @Override
    protected IDynamicFlutterView createFlutterView() {
        // No lifecycle is given to the builder, so it registers no observer; the base fragment
        // forwards the lifecycle events instead. runImmediately is false because
        // onFlutterViewCreated starts the view.
        mFlutterSurfaceView = new FlutterViewBuilder(getActivity())
                .setRoute(mRoute)
                .setParams(mParams)
                .setDynamicDillPath(mDynamicDillPath)
                .setRunImmediately(false)
                .buildSurfaceView();
        return mFlutterSurfaceView;
    }
}
