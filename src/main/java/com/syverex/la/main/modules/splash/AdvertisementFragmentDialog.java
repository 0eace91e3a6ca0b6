/*
 * Shows a full-screen splash advertisement and forwards its events to an injected presenter. On
 * each resume it reads the ad from its "ad-info" argument and hands it to the presenter, which
 * calls back to show the bitmap, update the countdown text or finish. If the host implements
 * AdvertisementSkipListener, it is captured on attach and told when the ad is skipped or ends. It
 * is dropped on detach, and image and countdown updates are ignored while it is unset. A click on
 * the image asks the presenter to resolve a destination.
 */
package com.syverex.la.main.modules.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.framework.base.BaseFragmentDialog;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.main.api.LogPoints;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;

import javax.inject.Inject;

public class AdvertisementFragmentDialog extends BaseFragmentDialog implements AdvertisementContract.AdvertisementView {

    @Inject
    AdvertisementContract.AdvertisementPresenter adPresenter;

    @BindView(R.id.img_advertisement)
    ImageView ivAdvertisement;
    @BindView(R.id.tv_jump)
    TextView tvClickJump;

    private AdvertisementSkipListener skipListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the splash theme so the dialog looks like the splash activity behind it.
        setStyle(STYLE_NORMAL,
                R.style.AppTheme_Splash);
    }

    @Override
    public void onResume() {
        // Runs on every resume, so coming back to the dialog passes the ad to the presenter again.
        // With no arguments nothing is loaded.
        Bundle args = getArguments();
        if (args != null) {
            AdvertisementInformationData ad = (AdvertisementInformationData) args.getSerializable("ad-info");
            adPresenter.loadAdvertisement(ad);
        }
        super.onResume();
    }

    @Override
    public void updateCountdown(int leftTime) {
        LogPoints.splashLog.d("leftTime =%d", leftTime);
        // A null listener means the dialog is detached or its host is not a listener, so the view
        // is left alone.
        if (skipListener == null) {
            return;
        }
        tvClickJump.setText(String.format(getString(R.string.broadcast_time), String.valueOf(leftTime)));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_advertisement;
    }

    @OnClick({R.id.img_advertisement, R.id.tv_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jump: {
                // Skipping is handled the same way as the countdown reaching zero.
                onCountdownFinished();
                AnalyticsEvents.trackBroadcastClickJump(getContext());
                break;
            }
            case R.id.img_advertisement: {
                adPresenter.onAdClicked(getContext());
                break;
            }
        }
    }

    @Override
    public void onCountdownFinished() {
        if (skipListener != null) {
            skipListener.skipAdvertisement();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AdvertisementSkipListener) {
            skipListener = (AdvertisementSkipListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the presenter's countdown so it does not call back into a detached dialog.
        adPresenter.cancelCountdown();
        skipListener = null;
    }

    @Override
    public void showImage(Bitmap bitmap) {
        if (skipListener == null) {
            return;
        }
        ivAdvertisement.setImageBitmap(bitmap);
    }

    @Override
    public void navigateToTarget(Intent intent) {
        // MainActivity is started with the target intent carried in its "AUTO_ROUT_INTENT" extra,
        // rather than the target being started directly.
        Intent last = new Intent(getContext(), MainActivity.class);
        last.putExtra("AUTO_ROUT_INTENT", intent);
        startActivity(last);

        AnalyticsEvents.trackBroadcastClickEnter(getContext());

        // Closes the hosting activity after the new screen is started.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showCannotSkip() {
        ToastUtil.show(R.string.can_not_skip);
    }
}
