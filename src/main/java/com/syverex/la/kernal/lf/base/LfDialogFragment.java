/*
 * Forwards the dialog fragment's lifecycle to its MvpConnector so that registered presenters
 * follow it. Create, view creation, start and resume are sent after the framework's own handling,
 * while pause, stop and destroy are sent before it. The content view comes from ViewInflater, or
 * else from the view given to setContentView. The group name is built from the class and the hash
 * code of this instance.
 */
package com.syverex.la.kernal.lf.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.kernal.lf.view.ViewInflater;
import com.syverex.la.kernal.lf.view.ViewLifecycle;
import com.syverex.la.kernal.mvp.MvpConnector;
import com.syverex.la.kernal.mvp.MvpView;
import com.syverex.la.kernal.task.pool.Grouped;

/**
 * Dialog-fragment twin of {@link LfFragment}: injection on attach, the content view inflated and
 * bound from {@link #getRootLayoutId()}, a task group of its own, presenters on its connector.
 */
public abstract class LfDialogFragment extends DialogFragment implements Grouped, ViewLifecycle,
        ViewInflater.ContentViewSetter, MvpView {
    /**
     * One connector per fragment, created with it, so presenters register before any lifecycle
     * call.
     */
    private final MvpConnector mvpConnector = new MvpConnector();
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs after super.onAttach, so the fragment is already attached when subclasses
        // inject.
        doInject();
    }

    /**
     * Hook for subclasses, empty by default.
     */
    protected void doInject() {
    }

    @Override
    public MvpConnector getMvpConnector() {
        return mvpConnector;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity may be absent, in which case presenters get a null intent.
        mvpConnector.dispatchCreate(getActivity() == null ? null : getActivity().getIntent(),
                savedInstanceState, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = ViewInflater.inflateAndBind(getContext(), this, savedInstanceState);
        // If the inflater gives null, rootView is used, which is still null unless setContentView
        // was called first.
        return view != null ? view : rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Dispatched after super, once the view exists.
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
        // Presenters hear pause before the fragment does, the reverse of the order used for start
        // and resume.
        mvpConnector.dispatchPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mvpConnector.dispatchStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Presenters hear destroy before super.onDestroy runs.
        mvpConnector.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void setContentView(View contentView) {
        rootView = contentView;
    }

    @Override
    public String groupName() {
        // For example, a class a.B whose hash code is 42 gives the group a.B42.
        return getClass().getName() + hashCode();
    }

    @Override
    public void beforeViewBind(View rootView) {
    }

    @Override
    public void bindView(View rootView) {
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
    }
}
