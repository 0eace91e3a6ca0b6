package com.valvotro.opencourse.ui.widget.flowTagView;

/**
 * Told by {@link FlowTagLayout} after each layout how many rows the tags fill and whether the
 * layout is collapsed.
 */
public interface OnTagFinishedListener {

    void onFlowTagFinished(int rowNumber, boolean collapsed);
}
