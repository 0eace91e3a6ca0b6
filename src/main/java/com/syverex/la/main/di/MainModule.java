/*
 * Aggregates Dagger bindings for the main module. It declares nothing itself and only pulls in the
 * eight listed modules through includes, so a component that installs MainModule gets all of them,
 * and a module dropped from the list stops contributing its bindings.
 */
package com.syverex.la.main.di;

import com.syverex.la.main.modules.home.module.ActivityModules;
import com.syverex.la.main.modules.login.di.EmptyBindingModule;
import com.syverex.la.main.modules.splash.di.SplashEmptyModule;
import com.syverex.la.main.modules.push.di.PushRouterModule;
import com.syverex.la.main.modules.injection.ActivityBindingModule;
import com.syverex.la.main.modules.signin.SignInProvidesModule;
import com.syverex.la.main.modules.findpassword.di.ChooseAccountBindingModule;
import com.syverex.la.main.modules.checkup.CheckupModule;

import dagger.Module;

@Module(includes = {EmptyBindingModule.class, PushRouterModule.class, SplashEmptyModule.class, ActivityBindingModule.class,
        ActivityModules.class, SignInProvidesModule.class, ChooseAccountBindingModule.class, CheckupModule.class})
public class MainModule {
}
