/*
 * Declares an empty Dagger module and an empty nested module, so neither adds any bindings.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice

import dagger.Module

@Module
abstract class NgcChoiceModule {

    @Module
    abstract class NgcChoiceBindingModule {

    }

}
