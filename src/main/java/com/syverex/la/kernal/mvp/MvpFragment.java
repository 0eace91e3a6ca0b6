/*
 * Base fragment for MVP screens that forwards each fragment lifecycle callback to the presenters
 * registered on its own connector. Creation passes the host activity's intent, with the fragment's
 * arguments as extras. onViewCreate follows only once a view exists. Pause, stop and destroy reach
 * the presenters before the framework's own step; the other steps reach them after it.
 */
package com.syverex.la.kernal.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>描述：MVP的Fragment基类<br>
 * The view comes from {@link #initView}; presenters get the lifecycle through the
 * {@link MvpConnector} (onCreate with the arguments, onViewCreate once the view exists).
 */
public abstract class MvpFragment extends Fragment implements MvpView {
    /**
     * One connector per fragment instance, separate from the host activity's connector.
     */
    private final MvpConnector mvpConnector = new MvpConnector();

    public abstract Fragment getFragment();

    /**
     * The default is null. The fragment then has no view, the framework does not call
     * onViewCreated, and presenters never get onViewCreate.
     */
    @Nullable
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    public MvpConnector getMvpConnector() {
        return mvpConnector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        // Null when the fragment is not attached to an activity. The intent only feeds initParam;
        // the presenters' extras are the fragment's arguments, not the intent's extras.
        Intent intent = activity == null ? null : activity.getIntent();
        mvpConnector.dispatchCreate(intent, savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        // A view that still has a parent would make the framework's addView throw
        // IllegalStateException.
        if (view != null && view.getParent() instanceof ViewGroup) {
            // a kept root view is reused: take it out of its old parent first
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mvpConnector.dispatchViewCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mvpConnector.dispatchStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mvpConnector.dispatchResume();
    }

    @Override
    public void onPause() {
        // Presenters pause while the fragment is still resumed.
        mvpConnector.dispatchPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mvpConnector.dispatchStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Called after super, so presenters write into the bundle after the framework has saved
        // its own state.
        super.onSaveInstanceState(outState);
        mvpConnector.dispatchSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mvpConnector.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Presenters are destroyed and detached before the framework tears the fragment down.
        mvpConnector.dispatchDestroy();
        super.onDestroy();
    }
}
