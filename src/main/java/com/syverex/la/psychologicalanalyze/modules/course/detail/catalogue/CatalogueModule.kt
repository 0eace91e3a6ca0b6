/*
 * Declares a Dagger module and a nested one, both with no bindings.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue

import dagger.Module

@Module
abstract class CatalogueModule {

    @Module
    abstract class CatalogueProvidesModule {
    }
}
