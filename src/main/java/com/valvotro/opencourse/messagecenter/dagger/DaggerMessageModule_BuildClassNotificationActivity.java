/*
 * Registers a per-activity subcomponent for ClassNotificationActivity. The module lists the
 * subcomponent, and the @IntoMap binding places its Builder, as an AndroidInjector.Factory, into
 * the map keyed by activity class that dagger.android consults when injecting an activity.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.ClassNotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DaggerMessageModule_BuildClassNotificationActivity.ClassNotificationActivitySubcomponent.class})
public abstract class DaggerMessageModule_BuildClassNotificationActivity {

    // Private constructor, because the class is only a container for abstract bindings and is
    // never instantiated.
    private DaggerMessageModule_BuildClassNotificationActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(ClassNotificationActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ClassNotificationActivitySubcomponent.Builder builder);

    @ActivityScope
    @Subcomponent(modules = {ClassNotificationProvides.class})
    public interface ClassNotificationActivitySubcomponent extends AndroidInjector<ClassNotificationActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ClassNotificationActivity> {
        }
    }
}
