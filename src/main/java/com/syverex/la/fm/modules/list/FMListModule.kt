/*
 * This is an empty Dagger module for this screen, with no bindings declared.
 */
package com.syverex.la.fm.modules.list

import dagger.Module

@Module
abstract class FMListModule {
}
