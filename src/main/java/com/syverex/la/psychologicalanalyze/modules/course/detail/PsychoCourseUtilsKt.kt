/*
 * Nullable-string predicates that compare against fixed literals; a null receiver returns false.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail

fun String?.isStatusThree() = "3" == this
fun String?.isTypeThree() = "3" == this
fun String?.isFlagTrue() = "true" == this
