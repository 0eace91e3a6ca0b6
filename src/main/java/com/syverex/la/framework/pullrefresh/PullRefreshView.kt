package com.syverex.la.framework.pullrefresh

import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.EmptyView

/**
 * 给下拉刷新列表使用的view接口
 */
interface PullRefreshView : EmptyView, LoadingView2 {

    /**
     * 展示列表
     *
     * @param data       要展示的数据
     * @param isSuccess  本次请求是否成功
     * @param isFirst    是否是第一页
     * @param hasNext    是否还有下一页
     */
    fun showPage(data: List<*>, isSuccess: Boolean, isFirst: Boolean, hasNext: Boolean)
}
