/*
 * Declares an empty abstract Dagger module that contributes no bindings.
 */
package com.syverex.la.fm

import dagger.Module

@Module
abstract class FmModule
