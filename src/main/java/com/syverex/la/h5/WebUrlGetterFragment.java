/*
 * Shows a transparent dialog that asks WebUrlGetterPresenter to load on each resume and closes
 * itself when the presenter answers. The static show methods store a type argument, where 0 is the
 * case the presenter's loadContent maps to loadUrl and 1 the case it maps to loadRankData. A
 * successful answer opens WebviewActivity with a title, while a failure message is shown as a
 * toast.
 */
package com.syverex.la.h5;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.syverex.la.framework.base.BaseFragmentDialog;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.model.entity.LearnRankData;

import javax.inject.Inject;

public class WebUrlGetterFragment extends BaseFragmentDialog implements WebUrlGetterContract.View2 {
    @Inject
    WebUrlGetterContract.Presenter presenter;

    private static String tag = "WEB_URL";


    @Override
    public int getTheme() {
        return R.style.TransparentTheme;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_web_url_getter;
    }

    /**
     * The presenter sends its failure message through here, so the text is shown as a toast
     * instead of being opened as a page.
     */
    @Override
    public void showUrl(String url) {
        dismissAllowingStateLoss();
        ToastUtil.show(url);
    }

    @Override
    public void showUrlWithTitle(String url, String title) {
        dismissAllowingStateLoss();
        WebviewActivity.builderForUrlWithTitle(url, title).start(getActivity());
    }

    @Override
    public void showRankData(LearnRankData data, String title) {
        dismissAllowingStateLoss();

        Bundle bundle = new Bundle();
        bundle.putString("RANK_DETAIL_URL", data.rankDetailUrl);

        WebviewActivity.builderForUrlWithTitle(data.rankUrl, title).withExtras(bundle).start(getActivity());
    }


    public static void showDeviceListDialog(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("get_url_type", 0);

        WebUrlGetterFragment fragment = new WebUrlGetterFragment();
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), tag);
    }


    public static void showRankDialog(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("get_url_type", 1);

        DialogFragment fragment = new WebUrlGetterFragment();
        fragment.setArguments(bundle);
        fragment.show(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Runs on every resume, not only the first; a repeat load is served from the manager's cache
     * once that holds a value.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadContent();
    }
}
