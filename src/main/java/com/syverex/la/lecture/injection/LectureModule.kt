/*
 * Declares an empty Dagger module with no bindings.
 */
package com.syverex.la.lecture.injection

import dagger.Module

@Module
abstract class LectureModule {
}
