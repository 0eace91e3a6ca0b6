/*
 * Generic host activity that shows one fragment chosen by the intent. TITLE sets the title, FNAME
 * names the fragment class, and FBUNDLE supplies optional arguments. The fragment is added to
 * fragment_container only on first creation.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.syverex.la.MstNewBaseActivity;
import com.valvotro.opencourse.R;

public class CacheActivity extends MstNewBaseActivity {
    private static final String TITLE = "TITLE";
    private static final String FBUNDLE = "FBUNDLE";
    private static final String FNAME = "FNAME";
    
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // With a null intent no title is set and no fragment is added.
        if(intent!=null){
        setTitle(intent.getStringExtra(TITLE));
            String fName = intent.getStringExtra(FNAME);
            android.os.Bundle args =  intent.getBundleExtra(FBUNDLE);
            if (savedInstanceState != null) {
                // The fragment manager restores the previously added fragment.
            } else if (args != null) {
                // Fragment.instantiate builds the class named by FNAME, so a wrong or missing name
                // fails at runtime; commitAllowingStateLoss lets the commit go through even after
                // state has been saved.
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(this, fName, args)).commitAllowingStateLoss();
            } else {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, Fragment.instantiate(this, fName)).commitAllowingStateLoss();
            }
        }
    }
    @Override
    public int getRootLayoutId() {
        // The layout must contain fragment_container, or the fragment transactions above have no
        // place to attach.
        return R.layout.activity_title_container;
    }
    @Override
    protected void onStart(){
        super.onStart();
    }
}
