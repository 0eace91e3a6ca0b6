/*
 * An empty Dagger module that adds no bindings wherever it is installed.
 */
package com.syverex.la.study.modules.growmap.inject;

import dagger.Module;

@Module
public abstract class PlaceholderModule {
}
