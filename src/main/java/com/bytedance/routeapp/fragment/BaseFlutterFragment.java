/*
 * A fragment base that hosts a dynamic Flutter view. applyArguments packs the route, serializable
 * params and dill path into the arguments Bundle, and onCreate reads them back into fields.
 * onCreateView then asks the subclass for a view through createFlutterView and starts it in
 * onFlutterViewCreated. The start, resume, pause and stop callbacks are forwarded to the view, and
 * onDestroy tears it down through onFragmentDestroy. The forwarding methods dereference
 * mDynamicFlutterView without a null check, so onCreateView must have run before them.
 */
package com.bytedance.routeapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.routeapp.viewbuilder.IDynamicFlutterView;

import java.io.Serializable;

public abstract class BaseFlutterFragment extends Fragment {

    /**
     * Bundle keys shared by applyArguments, which writes them, and onCreate, which reads them.
     */
    public static final String ARG_ROUTE = "route";
    public static final String ARG_PARAMS = "params";
    public static final String ARG_DYNAMIC_DILL_PATH = "dynamic_dill_path";

    protected String mRoute;
    protected Object mParams;
    protected String mDynamicDillPath;
    protected IDynamicFlutterView mDynamicFlutterView;

    public BaseFlutterFragment() {
    }

    /**
     * Replaces the fragment's whole argument Bundle, so call it before the fragment is created,
     * which lets onCreate see the values.
     */
    public static void applyArguments(BaseFlutterFragment fragment, String route, Serializable params, String mDynamicDillPath) {
        Bundle args = new Bundle();
        args.putString(ARG_ROUTE, route);
        args.putSerializable(ARG_PARAMS, params);
        args.putString(ARG_DYNAMIC_DILL_PATH, mDynamicDillPath);
        fragment.setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments all three fields stay null, and the view is built with no route, so no
        // navigation is attempted.
        if (getArguments() != null) {
            mRoute = getArguments().getString(ARG_ROUTE);
            mParams = getArguments().getSerializable(ARG_PARAMS);
            mDynamicDillPath = getArguments().getString(ARG_DYNAMIC_DILL_PATH);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mDynamicFlutterView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragment resume maps to onPostResume, which in the shown views sends the resumed
        // lifecycle message to Flutter.
        mDynamicFlutterView.onPostResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDynamicFlutterView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDynamicFlutterView.onStop();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        onFragmentDestroy();
        
    }

    /**
     * 可以在Fragment销毁的时候做一些销毁操作，默认销毁FlutterView
     */
    protected void onFragmentDestroy() {
        // 必须调用FlutterView的销毁方法
        mDynamicFlutterView.destroy();
    }

    /**
     * FlutterView创建完成，可以调用它的runApp方法来初始化引擎
     */
    protected void onFlutterViewCreated() {
        // Both shown subclasses build their view with runImmediately false, so this is where the
        // bundle actually starts; null means no plugin registration callback.
        mDynamicFlutterView.runApp(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If the view is rebuilt while the fragment instance survives, the old Flutter view is
        // destroyed first so only one is live.
        if (mDynamicFlutterView != null) {
            mDynamicFlutterView.destroy();
        }
        mDynamicFlutterView = createFlutterView();
        onFlutterViewCreated();
        // The cast requires every createFlutterView implementation to return an Android View.
        return (View) mDynamicFlutterView;
    }

    /** 子类必须实现该方法，可以直接用new方式创建一个View，也可以调用FlutterViewBuilder来创建FlutterView */
    protected abstract IDynamicFlutterView createFlutterView();
}
