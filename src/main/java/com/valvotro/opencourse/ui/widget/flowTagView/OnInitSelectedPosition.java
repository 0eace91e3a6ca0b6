package com.valvotro.opencourse.ui.widget.flowTagView;

/**
 * Implemented by a {@link FlowTagLayout} adapter to say which tags start selected.
 */
public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
