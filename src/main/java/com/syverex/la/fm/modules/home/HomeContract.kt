/*
 * Defines the home screen's MVP contract. HomeView is what the presenter drives, and HomePresenter
 * is what the view calls back into. Data arrives as PsyRelayResponseJsonMapper.DataBean and its
 * nested beans, either whole through showHomeData or in parts such as showFmList and showPsyTests,
 * and the same bean types come back through the click handlers. HomeView also extends
 * IMultiAboveView and EmptyView, so an implementer must satisfy those too.
 */
package com.syverex.la.fm.modules.home

import com.syverex.la.framework.base.IMultiAboveView
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper

interface HomeContract {

    interface HomeView : IMultiAboveView, EmptyView {

        /**
         * 显示数据
         */
        fun openPsychoCourseDetail(entity: PsychoCourseEntity?)

        fun showFmList(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun openGrowCourse(course: PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean)

        fun openTest(test: PsyRelayResponseJsonMapper.DataBean.PsyTestBean)

        fun showSoulTopics(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        /**
         * Receives the topic together with an Int point count, while deductPoints later gets the
         * topic alone and onPointsCancel gets nothing.
         */
        fun confirmPoints(topic: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean, currentPoint: Int)

        fun showHomeData(data: PsyRelayResponseJsonMapper.DataBean)

        fun showPsyTests(data: List<PsyRelayResponseJsonMapper.DataBean.PsyTestBean>)

        fun onCallback()

        /**
         * Takes progress and max as Ints, and seek sends back a single Int progress, so both sides
         * must use the same unit.
         */
        fun setPlayProgress(progress: Int, max: Int)

        /**
         * Takes state as an untyped Int, and currentFm is only a flag, with no FM item passed.
         */
        fun updateItemState(state: Int, currentFm: Boolean)

        fun onPlayerStateChanged(playbackState: Int, playWhenReady: Boolean)

        fun openFmDetail(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        /**
         * Takes the same FmListBean type that download and playFm accept.
         */
        fun confirmCacheViaMobile(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun confirmPlayViaMobile(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun openTopicDetail(topic: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        fun setRefreshEnabled(enabled: Boolean)

        /**
         * Shows or hides the adapter's loading row.
         */
        fun setLoading(loading: Boolean)

        fun setPlayerEnabled(enabled: Boolean)

        fun showPraiseEffect()

        fun showRedundantPraise()

        fun showCacheStart()

        fun showCaching()

        fun showCached()

        fun showCacheNoNetwork()

        fun dismissCacheDialog()

        fun dismissPlayDialog()

        fun dismissPointsDialog()

        fun showInsufficientPoints()

        fun showPlayError()

        fun showNoNetwork()

        fun showLoginPrompt()

        fun openFmList()

        fun openFmCourse()

        fun openPsychologicalContainer()

        fun openCircleList()

        fun openPsyCourseList()

        fun showInvalidLocation()
    }

    interface HomePresenter {

        fun loadData()

        fun onRefresh()

        fun onPointsCancel()

        fun onRetry()

        fun onPlayToggle()

        fun onMoreClick()

        fun onPlaybackReset()

        fun onFmClick(data: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        /**
         * Nullable to match openPsychoCourseDetail, so a click may arrive without data.
         */
        fun onPsychoCourseClick(data: PsychoCourseEntity?)

        fun onGrowCourseClick(data: PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean)

        fun onPsyTestClick(data: PsyRelayResponseJsonMapper.DataBean.PsyTestBean)

        fun onSoulTopicClick(data: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        /**
         * Expects a progress in the same unit as setPlayProgress.
         */
        fun seek(progress: Int)

        fun deductPoints(topic: PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean)

        fun playFm(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun download(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmDownload(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmShare(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmCollect(fm: PsyRelayResponseJsonMapper.DataBean.FmListBean)

        fun onFmMore()

        fun onTestMore()

        fun onCourseMore()

        fun onTopicMore()

        fun onPsychoCourseMore()

        /**
         * Takes no FM, unlike onFmDownload, which receives the item.
         */
        fun onFmDownloadCancel()
    }
}
