/*
 * Screen at router path /training/psychoanalyzeTrack that hosts the track list fragment. After the
 * views bind, it looks in the content container for an existing fragment and adds a new track list
 * fragment only when none is there. A fragment restored after recreation is therefore reused, not
 * stacked under a second copy.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseActivity;
import com.valvotro.opencourse.R;

@Route(path = "/training/psychoanalyzeTrack")
public class PsychoAnalyzeTrackListContainerActivity extends MstNewBaseActivity {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment f = fragmentManager.findFragmentById(R.id.container_rl_content);
        // A null result means a first creation, not a restore, so a fresh fragment is needed.
        if (f == null) {
            f = PsychologicalAnalyzeTrackListFragment.newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.container_rl_content, f);
            ft.commit();
        }
    }
}
