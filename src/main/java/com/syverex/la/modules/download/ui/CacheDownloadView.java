/*
 * View contract that adds showing a cache size as a long and showing a task state identified by
 * course and lesson id strings.
 */
package com.syverex.la.modules.download.ui;

import com.syverex.la.framework.base.IMultiAboveView;
import com.syverex.la.framework.base.BaseContract;
import com.syverex.la.kernal.mvp.EmptyView;

public interface CacheDownloadView extends IMultiAboveView, BaseContract, EmptyView {

    void showCacheSize(long size);

    void showTaskState(String courseId, String lessonId);
}
