/*
 * Callback contract that receives the position of a clicked item.
 */
package com.valvotro.opencourse.homepagemodule.cbbanner;

/**
 * item的事件接口
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
