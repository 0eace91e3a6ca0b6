/*
 * A single action that advances a guide, implemented by Guide.
 */
package com.syverex.la.lib.guide

interface GuideNavigator {

    fun next()
}
