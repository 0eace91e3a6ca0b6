/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.syverex.la.english.injection;

import dagger.Module;

@Module
public abstract class PracticeModule {

}
