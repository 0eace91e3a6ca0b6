/*
 * Fragment for the list of courses still downloading, built on NoCrashFragment. It overrides the
 * two view hooks that the base class declares: kklCreateView, which supplies the root view, and
 * kklViewCreate, which runs once that view exists.
 */
package com.valvotro.opencourse.download.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvotro.opencourse.ui.fragment.NoCrashFragment;

/**
 * Description   下载中的课程列表信息
 */
public class GoingListviewFragment extends NoCrashFragment {

    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected void kklViewCreate(View rootView, @Nullable Bundle savedInstanceState) {

    }
}
