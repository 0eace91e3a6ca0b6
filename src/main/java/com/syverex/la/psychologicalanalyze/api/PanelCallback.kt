/*
 * Panel contract: expand tooltips, report a count, attach a container view.
 */
package com.syverex.la.psychologicalanalyze.api

import android.view.View

interface PanelCallback {
    fun setExpanded(toolTipsExpanded: Boolean)

    fun getCount(): Int

    fun attachView(container: View)
}
