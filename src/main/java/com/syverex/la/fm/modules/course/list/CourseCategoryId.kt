/*
 * Dagger qualifier that marks the injected String holding a course list's category id.
 */
package com.syverex.la.fm.modules.course.list

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class CourseCategoryId
