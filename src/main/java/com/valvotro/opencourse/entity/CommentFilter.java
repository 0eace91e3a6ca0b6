/*
 * Holds one filter option for comments: a display name, a count and a checked flag, set together
 * by the only constructor.
 */
package com.valvotro.opencourse.entity;

public class CommentFilter

{
	public int num;
	public String filterName;
	public boolean isCheck;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	/**
	 * No no-argument constructor exists, so every instance needs all three values up front.
	 */
	public CommentFilter(String _filterName, boolean _isCheck,int num) {
		this.filterName = _filterName;
		this.isCheck = _isCheck;
		this.num = num;
	}

	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean checked) {
		this.isCheck = checked;
	}

}
