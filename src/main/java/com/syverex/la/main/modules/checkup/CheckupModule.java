/*
 * An empty Dagger module that holds a nested empty module, which the Checkup activity subcomponent
 * lists.
 */
package com.syverex.la.main.modules.checkup;

import dagger.Module;

@Module
public abstract class CheckupModule {

    @Module
    public abstract class CheckupActivityModule {

    }
}
