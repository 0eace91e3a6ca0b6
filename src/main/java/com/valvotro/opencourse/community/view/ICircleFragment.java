package com.valvotro.opencourse.community.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvotro.opencourse.ui.scrollListview.ScrollListView;

/**
 * 社区主界面
 *
 */
public interface ICircleFragment {

    /**获取父容器**/
    Activity getActivityContext();
    /**获取我关心的内容容器**/
    RecyclerView getAttentionRecyclerView();
    /**获取学校头部视图**/
    View getSchoolHeadView();
    /**获取学校数据列表**/
    RecyclerView getSchoolRV();
    /**获取学校动态文字**/
    TextView getTvSchoolThing();
    /**获取无数据提示视图**/
    TextView getNoticeView();
    /**获取加载视图**/
    View getLoadingView();
    /**获取失败视图**/
    View getErrorView();
    /**
     * 获取搜索的ListView
     */
    ScrollListView getRelationLv();
}
