/*
 * Declares the view and presenter contract for the study home page and its circle tab. Its
 * companion also holds a view whose every method does nothing. A presenter can hand out that view
 * in place of a real one, and any call made on it is then silently dropped.
 */
package com.syverex.la.main.modules.home.circle

import android.content.Context
import com.syverex.la.framework.base.BaseContract
import com.syverex.la.framework.base.BaseView
import com.syverex.la.framework.base.LoadingView2
import com.syverex.la.kernal.mvp.MvpConnector
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CircleData
import com.valvotro.opencourse.entity.RelationshipCircleEntity
import java.util.ArrayList

/**
 * 学习首页契约类
 */
interface HomeContract {
    /**
     * The notify methods take ArrayLists of circle entities, and notifyCircleChanged also takes
     * the matching type names.
     */
    interface HomeView : BaseContract ,LoadingView2 {
        /**
         * 刷新成员关系-校园圈子
         */
        fun notifySchoolChanged(list: ArrayList<RelationshipCircleEntity>)

        /**
         * isSuccess tells whether the pull-down refresh that just ended succeeded.
         */
        fun onPullDownRefreshComplete(isSuccess: Boolean)
        /**
         * 刷新成员关系-社区圈子
         */
        fun notifyCircleChanged(list: ArrayList<RelationshipCircleEntity>, typeNames: ArrayList<CircleData.TypeName>)

        /**
         * 刷新成员关系-关注
         */
        fun notifyAttentionChanged(list: ArrayList<CircleData.InterestCircleListBean>)

        fun showProtView()
        /**
         * 关注展示更多点击
         */
        fun onAttentionShowAllClick(list: ArrayList<CircleData.InterestCircleListBean>, isShowAll: Boolean,isShowView:Boolean)
        /**
         * 有关注展示无关注加号
         */
        fun showAttentionView(isCanShow: Boolean)
    }

    interface HomePresenter : BaseView {

        /**
         * type is an Int selector whose values are set by the implementing presenter, as with
         * openDetail and openList.
         */
        fun openPage(context: Context, type: Int)

        fun refreshRedIcon()
        /**
         * 在首页时（true），用户登录/主动退出登录（false）
         */
        fun updateState(isHomePage:Boolean,isLogin:Boolean)
        /**
         * 打开帖子详情
         */
        fun openDetail(context: Context,type:Int)

        fun openList(context: Context,type:Int)

    }

    companion object {
        /**
         * A single shared instance whose overrides all have empty bodies, so no call on it changes
         * any state.
         */
        private val emptyView = object : HomeView {

            // Returns null instead of a connector, so callers that read the connector from this
            // view must handle null.
            override fun getMvpConnector(): MvpConnector? {
                return null
            }

            override fun setAboveAction(aboveAction: AboveAction<*>?) {
            }

            override fun clearAbove() {
            }

            override fun onAttentionShowAllClick(list: ArrayList<CircleData.InterestCircleListBean>, isShowAll: Boolean,isShowView:Boolean) {
            }

            override fun showLoading(message: String?, cancelAble: Boolean) {
            }

            override fun dismissLoading(isSucc: Boolean) {
            }

            override fun showErrorScene(message: String?, action: Any?, canCancel: Boolean) {
            }

            override fun notifyCircleChanged(list: ArrayList<RelationshipCircleEntity>, typeNames: ArrayList<CircleData.TypeName>) {
            }

            override fun notifyAttentionChanged(list: ArrayList<CircleData.InterestCircleListBean>) {
            }

            override fun notifySchoolChanged(list: ArrayList<RelationshipCircleEntity>) {
            }

            override fun showAttentionView(isCanShow: Boolean) {}

            override fun onPullDownRefreshComplete(isSuccess: Boolean) {

            }

            override fun showProtView() {
            }
        }

        /**
         * Public accessor for the private emptyView, and it returns the same object on every call.
         */
        fun getEmptyView(): HomeView {
            return emptyView
        }
    }

}
