/*
 * Declares a Dagger module, nested twice, that declares no bindings.
 */
package com.syverex.la.lecture.modules.player.di

import dagger.Module

@Module
abstract class PlayerModule {

    @Module
    abstract class PlayerSubModule {

        @Module
        abstract class PlayerInnerModule {

        }

    }

}
