/*
 * Immutable holder for a course intro's nullable description, taken by updateIntro.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

class PsychoCourseIntroData(val description: String?)
