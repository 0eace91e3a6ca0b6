package com.syverex.la.fm.modules.home

import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper

/**
 * Pairs the home screen's view and presenter interfaces.
 */
interface HomeContract {

    /**
     * Also an EmptyView, so this view supplies the empty-state handling itself.
     */
    interface HomeView : IMultiAboveView, EmptyView {

        /**
         * 显示数据
         */
        fun showPsychoCourse(data: PsychoCourseEntity?)

        fun showFmList(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun showGrowUpCourses(data: PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean)

        fun showPsyTest(data: PsyRelayResponseJsonMapper.DataBean.PsyTestBean)

        fun showSoulTopics(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        fun showSoulTopicAt(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean, index: Int)

        fun showHomeData(data: PsyRelayResponseJsonMapper.DataBean)

        fun showPsyTests(data: List<PsyRelayResponseJsonMapper.DataBean.PsyTestBean>)

        fun scrollToTop()

        fun updateFmProgress(position: Int, progress: Int)

        fun setFmPlaying(position: Int, playing: Boolean)

        fun setFmLiked(position: Int, liked: Boolean)

        fun openFmDetail(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun shareFm(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun playFm(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun openSoulTopic(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        fun setRefreshing(refreshing: Boolean)

        /**
         * Unlike the course list's finishLoadMore, this takes no success flag.
         */
        fun finishLoadMore(hasMore: Boolean)

        fun setLoadMoreEnabled(enabled: Boolean)

        fun showFmSection()

        fun hideFmSection()

        fun showGrowUpSection()

        fun hideGrowUpSection()

        fun showPsyTestSection()

        fun hidePsyTestSection()

        fun showSoulTopicSection()

        fun hideSoulTopicSection()

        fun showPsychoCourseSection()

        fun hidePsychoCourseSection()

        fun openSearch()

        fun openFeedback()

        fun openMore()

        fun openFmList()

        fun openGrowCourseList()

        fun openPsyTestList()

        fun openSoulTopicList()

        fun stopFmPlayer()

        fun showNoMoreData()
    }

    /**
     * Mainly user-action and lifecycle entry points; results reach the screen through HomeView
     * calls.
     */
    interface HomePresenter {

        fun loadData()

        fun onRefresh()

        fun onLoadMore()

        fun onRetry()

        fun onSearchClick()

        fun onMoreClick()

        fun onFeedbackClick()

        fun onFmClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        /**
         * Nullable to match showPsychoCourse, so a click may arrive without data.
         */
        fun onPsychoCourseClick(data: PsychoCourseEntity?)

        fun onGrowCourseClick(data: PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean)

        fun onPsyTestClick(data: PsyRelayResponseJsonMapper.DataBean.PsyTestBean)

        fun onSoulTopicClick(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        fun onTabSelected(tabPosition: Int)

        fun onSoulTopicLikeClick(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        fun onFmPlayClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmPauseClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmLikeClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmShareClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmCollectClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmMoreClick()

        fun onPsyTestMoreClick()

        fun onGrowCourseMoreClick()

        fun onSoulTopicMoreClick()

        fun onPsychoCourseMoreClick()

        fun onPlayAllClick()
    }
}
