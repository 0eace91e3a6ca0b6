/*
 * Dagger module declaring no bindings, holding an empty nested Dagger module.
 */
package com.syverex.la.main.modules.home.module

import dagger.Module

@Module
abstract class HomeModule {
    @Module
    abstract class InnerModule
}
