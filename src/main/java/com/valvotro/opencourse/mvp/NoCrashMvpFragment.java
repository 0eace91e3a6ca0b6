/*
 * Base fragment whose subclasses supply their view and setup through kklCreateView and
 * kklViewCreate, which the final lifecycle overrides call in that order. View and event injection
 * runs right after the subclass builds its view. Any Exception thrown during setup becomes a toast
 * instead of propagating. Each instance stays registered on the default EventBus from onCreate to
 * onDestroy, so a LOGIN_OUT post can finish the host activity, and each resume while visible
 * reports the page to CLogManager.
 */
package com.valvotro.opencourse.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.framework.config.FrameworkConfig;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.bigdata.CLogManager;
import com.valvotro.opencourse.entity.EventPage;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public abstract class NoCrashMvpFragment<V, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {

    protected String bigDataValue = "";

    /**
     * The default page record uses the fully qualified runtime class name as its url; override to
     * report something else.
     */
    protected EventPage getPageInfo() {
        EventPage pageInfo = new EventPage();
        pageInfo.setUrl(getClass().getName());
        return pageInfo;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = kklCreateView(inflater, container, savedInstanceState);

        ViewUtils.inject(this, view);// 注入view和事件
        return view;
    }

    protected abstract View kklCreateView(LayoutInflater inflater,
                                          @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only Exception is caught, so Errors still propagate, and after a caught failure the view
        // stays as far as kklViewCreate got.
        try {
            kklViewCreate(view, savedInstanceState);
        } catch (Exception ex) {
            ToastUtil.show(getActivity(), R.string.activity_onCreate_error);
        }
    }

    protected abstract void kklViewCreate(View view, @Nullable Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super keeps the destroyed fragment from receiving further posts.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscriber(tag = "LOGIN_OUT")
    public void logout(Integer type) {
        // The fragment may already be detached when the event arrives, so the host is finished
        // only if present.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!FrameworkConfig.initialized) {
            FrameworkConfig.initialized = true;
        }

        // Fragments resumed while not visible to the user are not reported, so only the visible
        // page becomes the current page.
        if (getUserVisibleHint()) {
            CLogManager.getInstance(getActivity().getApplication()).setCurrentPage(getPageInfo());
        }
    }
}
