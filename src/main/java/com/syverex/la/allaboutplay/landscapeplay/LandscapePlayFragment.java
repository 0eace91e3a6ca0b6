/*
 * Landscape variant of MediaPlayFragment. After view binding it takes the entrance from the
 * activity intent and applies the current configuration to the player view. It hides the
 * definition control and the top toolbar, whose navigation button triggers the activity's back
 * handling. The entrance value chooses the menu resource. setLocalPlay selects which injected
 * presenter getPresenter returns.
 */
package com.syverex.la.allaboutplay.landscapeplay;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragment;
import com.syverex.la.playerui.KpvTopToolbar;
import com.valvotro.opencourse.R;

/**
 * 横屏播放
 */

public class LandscapePlayFragment extends MediaPlayFragment {

    private boolean isLocalPlay = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void afterViewBind(View rootView, @Nullable Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // A non-empty entrance extra overrides any value already in videoEntrance; null or empty
        // leaves it unchanged.
        String entrance = getActivity().getIntent().getStringExtra("entrance");
        if (!TextUtils.isEmpty(entrance)) {
            videoEntrance = entrance;
        }

        // View.post defers the configuration update to the UI thread's queue, after the current
        // binding work, instead of running it inside afterViewBind.
        mPlayerView.post(new Runnable() {
            @Override
            public void run() {
                updateForConfiguration(mContext.getResources().getConfiguration());
            }
        });


    }

    @Override
    protected int getMenuResId() {
        // An entrance of exactly "3" gets the empty menu; any other value, including null, uses
        // the base menu.
        if ("3".equals(videoEntrance)) {
            return R.menu.menu_empty;
        } else {
            return super.getMenuResId();
        }
    }

    @Override
    protected void initPlayerView() {
        super.initPlayerView();
        setupToolbar();
    }

    protected void setupToolbar() {
        final KpvTopToolbar topToolbar = mPlayerView.getTopToolbar();
        // Nothing is configured when the player view has no top toolbar.
        if (null != topToolbar) {
            mPlayerView.setDefinitionVisible(false);
            mPlayerView.updateTopToolbar();
            topToolbar.hide();
            topToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = getActivity();
                    // getActivity can be null when the fragment is detached, so the click does
                    // nothing then.
                    if (null != activity) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    public void setLocalPlay(boolean isLocalPlay) {
        this.isLocalPlay = isLocalPlay;
    }


    /**
     * The "local" key is used when setLocalPlay(true) was called, otherwise
     * "landscape". Both keys must be present in mPresenterMap.
     */
    @NonNull
    @Override
    protected MediaPlayContract.MediaPlayPresenter getPresenter() {
        // isLocalPlay is normally set by LandscapePlayActivity from its is_local_play extra before
        // playback starts.
        String defaultPresenter = "landscape";
        if (isLocalPlay) {
            defaultPresenter = "local";
        }
        return mPresenterMap.get(defaultPresenter).get();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_landscape_play;
    }
}
