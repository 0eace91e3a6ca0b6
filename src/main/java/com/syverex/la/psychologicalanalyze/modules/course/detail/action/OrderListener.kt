/*
 * Single-callback interface that PsyCourseActionView stores through setOrderListener.
 */
package com.syverex.la.psychologicalanalyze.modules.course.detail.action

interface OrderListener {
    fun onCanOrder()
}
