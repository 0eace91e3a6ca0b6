/*
 * Supplies the bindings for one WebviewActivity: its launch Intent, a flag read from that Intent,
 * an optional file chooser, a playback callback, and the activity itself under its view
 * interfaces. Values flow from the activity to its Intent, then to the flag, then to the chooser.
 * ProtocolModule is included so the protocol subcomponents are registered in the same graph.
 */
package com.syverex.la.h5.di;

import android.content.Intent;

import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.h5.WebviewActivityMainPresenter;
import com.syverex.la.h5.WebviewContract;
import com.syverex.la.h5.player.listener.PlaybackCallback;
import com.syverex.la.h5.player.listener.WebViewListener;
import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.kernal.mvp.EmptyView;
import com.syverex.la.lib.h5.view.chooser.FileChooseView;
import com.syverex.la.module.h5.base.chooser.WebFileChooser;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;
import javax.inject.Named;

@Module(
        includes = {
                ProtocolModule.class
        }
)
public abstract class WebviewActivityProvidesModule {

    @ActivityScope
    @Provides
    public static Intent provideIntent(WebviewActivity activity) {
        return activity.getIntent();
    }

    @ActivityScope
    @Provides
    @Named("needSupportFileChoose")
    public static boolean provideNeedSupportFileChoose(Intent intent) {
        // The extra defaults to true, so file choosing stays on unless the launching Intent sets
        // it to false.
        return intent.getBooleanExtra("needSupportFileChoose", true);
    }

    @ActivityScope
    @Nullable
    @Provides
    public static FileChooseView provideFileChooseView(WebviewActivity activity, @Named("needSupportFileChoose") boolean flag) {
        // When the flag is false this returns null, which Dagger accepts only because the method
        // is marked Nullable. Anything injecting FileChooseView must mark it Nullable too.
        return flag ? new WebFileChooser(activity) : null;
    }

    @ActivityScope
    @Provides
    public static PlaybackCallback providePlayer(WebviewActivity activity) {
        return new WebViewListener(activity);
    }

    @ActivityScope
    @Provides
    public static WebviewContract.Presenter providePresenter(WebviewActivityMainPresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    public static WebviewContract.View2 provideActivityView(WebviewActivity activity) {
        return activity;
    }

    @Provides
    @ActivityScope
    protected static EmptyView provideMvpView(WebviewActivity activity) {
        return activity;
    }
}
