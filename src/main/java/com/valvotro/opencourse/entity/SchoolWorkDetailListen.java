/*
 * Listen-and-read counts and status held as strings; @Keep protects the class from code shrinking.
 */
package com.valvotro.opencourse.entity;

import android.support.annotation.Keep;

/**
 * 作业列表中的待听列别实体
 */
@Keep
public class SchoolWorkDetailListen {
    public String totalListenQuestion;//听读的总个数
    public String listenCompletionNum;//已经完成听读的个数
    public String listenCompletionStatus;

}
