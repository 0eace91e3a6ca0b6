/*
 * View contract for the lesson caching list. CacheDownGoingPresenter pushes the loaded
 * CourseListData through showCourseList and asks for single-row redraws by index through
 * notifyItemChanged.
 */
package com.syverex.la.modules.download.ui;

import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.kernal.mvp.EmptyView;
import com.valvotro.opencourse.entity.CourseListData;

public interface CacheDownGoingView extends IMultiAboveView, BaseContract, EmptyView {

    void showCourseList(CourseListData courseListData);


    void notifyItemChanged(int position);

}
