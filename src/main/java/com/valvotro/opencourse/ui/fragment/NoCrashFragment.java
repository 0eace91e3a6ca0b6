/*
 * Base fragment that runs annotation-based view injection right after a subclass inflates its
 * layout, and guards the subclass's view setup against exceptions. Subclasses supply kklCreateView
 * and kklViewCreate, because the lifecycle methods that call them are final.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.EventPage;

public abstract class NoCrashFragment extends BaseFragment {
    /**
     * Page descriptor whose URL is the runtime class name, so each subclass reports its own name.
     */
    protected EventPage getPageInfo() {
        EventPage eventPage = new EventPage();
        eventPage.setUrl(getClass().getName());
        return eventPage;
    }

    protected String bigDataValue = "";

    protected abstract View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = kklCreateView(inflater, container, savedInstanceState);
        // @ViewInject fields are populated only here, after kklCreateView returns, so they are not
        // yet set inside it.
        ViewUtils.inject(NoCrashFragment.this, view);
        return view;
    }

    protected abstract void kklViewCreate(View view, @Nullable Bundle savedInstanceState);

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any Exception from the subclass setup is swallowed and shown as a toast instead of
        // crashing; setup stops at the point of failure, and Errors still propagate.
        try {
            kklViewCreate(view, savedInstanceState);
        } catch (Exception e) {
            ToastUtil.showToast(getActivity(), R.string.activity_onCreate_error);
        }
    }
}
