/*
 * Groups three empty nested Dagger modules, which the select-station, choose-term and live-list
 * subcomponents name as their modules.
 */
package com.syverex.la.main.modules.home.module;

import dagger.Module;

@Module
public abstract class ActivityModules {

    @Module
    abstract class SelectStationModule {
    }

    @Module
    abstract class ChooseTermModule {
    }

    @Module
    abstract class LiveListExtraModule {
    }
}
