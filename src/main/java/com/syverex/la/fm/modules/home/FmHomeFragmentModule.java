package com.syverex.la.fm.modules.home;

import dagger.Module;

/**
 * Module of the FM home fragment listed by FmTestActivity's subcomponent. It declares no bindings.
 */
@Module
public abstract class FmHomeFragmentModule {
}
