/*
 * Indicator attached to a ViewFlow, receiving its switches and scroll offsets.
 */
package com.valvotro.opencourse.ui.widget.viewFlow;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {
	public void setViewFlow(ViewFlow view);
	public void onScrolled(int h, int v, int oldh, int oldv);
}
