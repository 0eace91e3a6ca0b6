/*
 * Hosts an FMHomeFragment in the container of its layout and declares the Dagger subcomponent that
 * injects this activity with the FM home modules. FmTestModule registers the subcomponent, whose
 * Builder lets dagger-android build an injector for the activity.
 */
package com.syverex.la.fm.modules.home;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.syverex.la.framework.base.BaseActivity;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.R;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

public class FmTestActivity extends BaseActivity {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_fm_home_test;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and commits a fresh FMHomeFragment into R.id.container each
        // time the activity is created.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new FMHomeFragment())
                .commit();
    }

    @dagger.Module(subcomponents = FmTestSubcomponent.class)
    public static abstract class FmTestModule {
    }

    @Subcomponent(modules = {
        FmHomeModule.class,
        FmHomeFragmentModule.class,
    })
    @ActivityScope
    public interface FmTestSubcomponent extends AndroidInjector<FmTestActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FmTestActivity> {
        }
    }
}
