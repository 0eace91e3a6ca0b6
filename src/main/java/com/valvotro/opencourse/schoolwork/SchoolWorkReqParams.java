/*
 * Holds the filter conditions and paging values of one homework list request as strings; the
 * constructor takes pageSize before pageCurrent, so arguments must be passed in that order.
 */
package com.valvotro.opencourse.schoolwork;

import android.support.annotation.Keep;

/**
 * function:请求的参数
 */

@Keep
public class SchoolWorkReqParams {

    String compStatus;//完成状态筛选条件
    String deadlineStatus;//截止时间筛选条件
    String subjectId;//科目id
    String pageCurrent;//当前页码
    String pageSize;//一页请求的个数

    public SchoolWorkReqParams(String compStatus, String deadlineStatus, String subjectId, String pageSize, String pageCurrent) {
        this.compStatus = compStatus;
        this.deadlineStatus = deadlineStatus;
        this.subjectId = subjectId;
        this.pageCurrent = pageCurrent;
        this.pageSize = pageSize;
    }
}
