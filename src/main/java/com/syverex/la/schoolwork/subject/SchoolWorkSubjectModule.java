/*
 * Empty Dagger module for the subject screen; it declares no bindings.
 */
package com.syverex.la.schoolwork.subject;

import dagger.Module;

@Module
public abstract class SchoolWorkSubjectModule {
}
