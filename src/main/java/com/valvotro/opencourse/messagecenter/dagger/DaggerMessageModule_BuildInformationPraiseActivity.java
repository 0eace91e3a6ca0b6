/*
 * Hooks InformationPraiseActivity into dagger.android. This module declares the praise
 * subcomponent, which uses InformationPraiseProvides, and contributes that subcomponent's Builder
 * to the injector factory map keyed by activity class.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DaggerMessageModule_BuildInformationPraiseActivity.InformationPraiseActivitySubcomponent.class})
public abstract class DaggerMessageModule_BuildInformationPraiseActivity {

    private DaggerMessageModule_BuildInformationPraiseActivity() {
    }

    // @Binds needs no body because Dagger uses the Builder directly as the factory. A second
    // binding under the same ActivityKey would fail as a duplicate map key.
    @Binds
    @IntoMap
    @ActivityKey(InformationPraiseActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            InformationPraiseActivitySubcomponent.Builder builder);

    // Scoped so that the praise view and presenter are reused within one activity's subcomponent.
    @ActivityScope
    @Subcomponent(modules = {InformationPraiseProvides.class})
    public interface InformationPraiseActivitySubcomponent extends AndroidInjector<InformationPraiseActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<InformationPraiseActivity> {
        }
    }
}
