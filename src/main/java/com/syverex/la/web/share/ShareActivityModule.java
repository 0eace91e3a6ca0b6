/*
 * Dagger module that declares the ShareActivity subcomponent, so dagger-android can inject a
 * ShareActivity through the nested builder, with activity scope and the bindings of
 * ShareSubcomponentModule.
 */
package com.syverex.la.web.share;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.syverex.la.web.ShareActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 分享模块
 */
@Module(
        subcomponents = {
                ShareActivityModule.ShareActivitySubcomponent.class
        }
)
public abstract class ShareActivityModule {

    @ActivityScope
    @Subcomponent(modules = {ShareSubcomponentModule.class})
    public interface ShareActivitySubcomponent extends AndroidInjector<ShareActivity> {
        @Subcomponent.Builder
        abstract class ShareActivitySubcomponentBuilder extends AndroidInjector.Builder<ShareActivity> {
        }
    }
}
