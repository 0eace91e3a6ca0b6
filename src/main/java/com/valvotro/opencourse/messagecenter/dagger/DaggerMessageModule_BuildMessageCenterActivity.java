/*
 * Makes MessageCenterActivity injectable through dagger.android. The declared subcomponent draws
 * on MessageCenterProvides, and its Builder is put into the activity-keyed injector factory map
 * under MessageCenterActivity.class.
 */
package com.valvotro.opencourse.messagecenter.dagger;

import android.app.Activity;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;
import com.valvotro.opencourse.messagecenter.MessageCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {DaggerMessageModule_BuildMessageCenterActivity.MessageCenterActivitySubcomponent.class})
public abstract class DaggerMessageModule_BuildMessageCenterActivity  {
    private DaggerMessageModule_BuildMessageCenterActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(MessageCenterActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MessageCenterActivitySubcomponent.Builder builder);

    // Extending AndroidInjector<MessageCenterActivity> gives the subcomponent an inject method,
    // which fills the activity's @Inject members from the MessageCenterProvides bindings.
    @ActivityScope
    @Subcomponent(modules = {MessageCenterProvides.class})
    public interface MessageCenterActivitySubcomponent extends AndroidInjector<MessageCenterActivity> {

        @Subcomponent.Builder
        public abstract class Builder extends AndroidInjector.Builder<MessageCenterActivity> {
        }
    }
}
