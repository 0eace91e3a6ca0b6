/*
 * Supplies a title string for a given position index.
 */
package com.valvotro.opencourse.ui.widget.viewFlow;

public interface TitleProvider {
	public String getTitle(int position);
}
