/*
 * Lets dagger.android inject InformationCommentActivity. The subcomponent, built with
 * InformationCommentProvides, is listed on the module, and its Builder is bound into the injector
 * factory map under the key InformationCommentActivity.class.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DaggerMessageModule_BuildInformationCommentActivity.InformationCommentActivitySubcomponent.class})
public abstract class DaggerMessageModule_BuildInformationCommentActivity {

    private DaggerMessageModule_BuildInformationCommentActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(InformationCommentActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(InformationCommentActivitySubcomponent.Builder builder);

    // Each subcomponent instance serves one activity instance, so the @ActivityScope view and
    // presenter bindings are shared only within it.
    @ActivityScope
    @Subcomponent(modules = {InformationCommentProvides.class})
    public interface InformationCommentActivitySubcomponent extends AndroidInjector<InformationCommentActivity> {

        // The builder seeds the subcomponent with the activity instance, which is what lets
        // provideView receive it.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InformationCommentActivity> {
        }
    }
}
