/*
 * Empty Dagger module given to the SchoolWorkFragment subcomponent.
 */
package com.syverex.la.schoolwork;

import dagger.Module;

@Module
public abstract class SchoolWorkFragmentModule {
}
