/*
 * Dagger module for the course intro screen; neither it nor its nested Bindings module declares
 * any binding.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.intro

import dagger.Module

@Module
abstract class IntroModule {

    @Module
    abstract class Bindings

}
