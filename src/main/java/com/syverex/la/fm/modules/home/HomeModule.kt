package com.syverex.la.fm.modules.home

import dagger.Module

/**
 * Empty Dagger module that adds no bindings of its own.
 */
@Module
abstract class FmHomeModule {

}
