/*
 * Presents one circle's topic list. It loads pages from CircleApi through submitTask callbacks and
 * merges them into a single list that the view reads via getTopicList. It also handles posting,
 * unlocking point-locked topics, sending flowers and following the teacher. updateCircle is where
 * loaded data changes list state: it replaces circleData, rebuilds or extends topicList, and keeps
 * pageIndex, lastTopicId, hasMore and the toast flag in step. circleId stays empty until
 * setCircleId is called, and every request sends it. postTopic, sendFlower, followTeacher and
 * clicks on point-locked topics show the login prompt in tourist mode.
 */
package com.syverex.la.circle.list

import android.support.v4.app.FragmentActivity
import com.syverex.la.circle.CircleApi
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.framework.utils.preference.PreferenceUtils
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.AppContext
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.CircleListData
import com.valvotro.opencourse.entity.GetPointData
import com.valvotro.opencourse.entity.InterestData
import javax.inject.Inject

class CircleListPresenter @Inject
constructor(iView: CircleContract.CircleListView
) : BasePresenter2<CircleContract.CircleListView>(iView), CircleContract.CircleListActions {
    @Inject
    lateinit var mLoginBizHelper: LoginBizHelper
        internal set
    @Inject
    lateinit var schoolMateManager: CircleApi
        internal set

    // True until a load leaves more than one row in topicList, which means content beyond a
    // possible header row; it is passed to the view's list loading and error calls.
    private var emptyFlag = true

    // Adapter rows in order: an optional circle header (itemType 0), then top topics, then regular
    // topics, and a load-more footer (itemType 3) when the last page was full.
    private var topicList = ArrayList<CircleListData.TopicListBean>()

    // Holds the latest loaded response; until the first load it is a default CircleListData, so
    // getCircleType and the post-type checks read its defaults.
    private var circleData: CircleListData = CircleListData()

    private var circleId = ""

    // Next page number for a load more; updateCircle advances it after each page that has data.
    private var pageIndex = 1

    // Set true once a page returns fewer than 10 topics or none; while it is true, load-more calls
    // return early. A refresh clears it before the new page is judged.
    private var hasMore: Boolean = false
    // Keeps the end-of-list toast to once per refresh; a short first page also sets it, so a list
    // that fits on one page never shows that toast.
    private var noMoreToastShown = false

    // -1 means points are not fetched yet; the value is reused until an unlock clears it.
    private var myPoints = -1

    // Id of the last fetched topic, sent with each list request alongside pageNo.
    private var lastTopicId = ""

    override fun getEmptyView(): CircleContract.CircleListView {
        return getNullView()
    }

    protected fun getNullView(): CircleContract.CircleListView {
        return CircleContract.emptyView
    }

    fun isEmptyFlag(): Boolean {
        return emptyFlag
    }

    override fun setCircleId(circleId: String) {
        this.circleId = circleId
    }

    override fun getCircleType(): Int {
        // Reads the type of the last loaded circle: 2 means a header row sits at index 0 of
        // topicList, 1 means there is none (see updateCircle).
        return circleData!!.circleType
    }

    override fun getTopicList(): ArrayList<CircleListData.TopicListBean> {
        return topicList
    }

    override fun postTopic(activity: FragmentActivity) {
        if (LoginBizHelper.isTouristMode()) {
            mLoginBizHelper.showTourLoginPrompt(activity)
            return
        }

        // No post types: toast and stop without the analytics event. One type opens that post form
        // directly; several are offered in a dialog.
        if (circleData.postTypeList.isEmpty()) {
            ToastUtil.showToast(AppContext.getContext(), AppContext.getString(R.string.str_can_not_post))
            return
        } else if (circleData.postTypeList.size == 1) {
            view.jumpPost(circleData.postTypeList[0].postType)
        } else {
            view.showNewPostDialog(circleData.postTypeList)
        }

        // Tracked only after a jump or the dialog was shown.
        AnalyticsEvents.trackCommunityPostBtn(activity)
    }

    // Unlocks the topic at position via queryUserPoint. On a non-null response, deductedPoint
    // makes later onItemClick calls open it directly, and myPoints is reset so the next locked
    // topic refetches the balance.
    override fun unlockTopic(position: Int) {
        // Every action uses the same callback shape: a spinner on overlay index 0 in onBeforeCall,
        // the CircleApi request in onBackground, errors forwarded with hasAnyItem false, the
        // spinner dismissed in onAfterCall, and state changed in onSuccess only for a non-null
        // response.
        submitTask(object : BaseProgressCallback<String>() {

            override fun onBeforeCall(aboveAction: AboveAction<String>?) {
                super.onBeforeCall(aboveAction)
                view.showLoading(0, "", true)
            }

            override fun onBackground(): Any? {
                return schoolMateManager!!.queryUserPoint(topicList!![position].topicId.toString(), UserHelper.getInstance().getUserId())
            }

            override fun showErrorScene(scene: String?, errorUserInfo: Any?) {
                super.showErrorScene(scene, errorUserInfo)
                view.showErrorScene(scene, errorUserInfo, false)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(0, true)
            }

            override fun onSuccess(result: HttpResponse3<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    topicList[position].deductedPoint = true//已扣除积分
                    myPoints = -1
                    view.jumpToDetailActivity(position)
                }
            }
        })
    }

    override fun sendFlower(activity: FragmentActivity) {
        if (LoginBizHelper.isTouristMode()) {
            mLoginBizHelper.showTourLoginPrompt(activity)
            return
        }

        // loveState guards the request: once it is true, a tap only shows a toast and no API call
        // is made.
        if (!circleData.loveState) {
            submitTask(object : BaseProgressCallback<InterestData>() {

                override fun onBeforeCall(aboveAction: AboveAction<InterestData>?) {
                    super.onBeforeCall(aboveAction)
                    view.showLoading(0, "", true)
                }

                override fun onBackground(): Any? {
                    return schoolMateManager!!.sendCircleFlowers(UserHelper.getInstance().getUserId(), circleId, circleData!!.teacherId.toString(), "1")
                }

                override fun showErrorScene(scene: String?, errorUserInfo: Any?) {
                    super.showErrorScene(scene, errorUserInfo)
                    view.showErrorScene(scene, errorUserInfo, false)
                }

                override fun onAfterCall() {
                    super.onAfterCall()
                    view.dismissLoading(0, true)
                }

                override fun onSuccess(result: HttpResponse3<InterestData>?) {
                    super.onSuccess(result)
                    if (result != null) {
                        circleData!!.loveState = true
                        // Index 0 is the header row from buildCircleHeader, which stores loveNum
                        // in topicReplyNum and loveState in stickyize, so these lines update the
                        // header's flower count and state in place.
                        topicList[0].topicReplyNum++
                        topicList[0].stickyize = true
                        view.notifyDataSetChanged()
                        ToastUtil.showToast(AppContext.getContext(), "送花成功")
                    }
                }
            })
        } else {
            ToastUtil.showToast(activity, "今天你已经送过鲜花了")
        }
    }

    override fun followTeacher(activity: FragmentActivity) {
        if (LoginBizHelper.isTouristMode()) {
            mLoginBizHelper.showTourLoginPrompt(activity)
            return
        }

        // Same guard pattern as sendFlower, using interestState.
        if (!circleData.interestState) {
            submitTask(object : BaseProgressCallback<InterestData>() {

                override fun onBeforeCall(aboveAction: AboveAction<InterestData>?) {
                    super.onBeforeCall(aboveAction)
                    view.showLoading(0, "", true)
                }

                override fun onBackground(): Any? {
                    return schoolMateManager!!.relateCircleInterest(UserHelper.getInstance().getUserId(), circleId, circleData.teacherId.toString())
                }

                override fun showErrorScene(scene: String?, errorUserInfo: Any?) {
                    super.showErrorScene(scene, errorUserInfo)
                    view.showErrorScene(scene, errorUserInfo, false)
                }

                override fun onAfterCall() {
                    super.onAfterCall()
                    view.dismissLoading(0, true)
                }

                override fun onSuccess(result: HttpResponse3<InterestData>?) {
                    super.onSuccess(result)
                    if (result != null) {
                        circleData!!.interestState = true
                        // The header keeps interestNum in topicLoveNum and interestState in top,
                        // so the follow count and state are updated in place.
                        topicList[0].topicLoveNum++
                        topicList[0].top = true
                        view.notifyDataSetChanged()
                        ToastUtil.showToast(AppContext.getContext(), "关注成功")
                    }
                }
            })
        } else {
            ToastUtil.showToast(activity, "你已经关注了该老师")
        }
    }

    override fun onItemClick(activity: FragmentActivity, position: Int) {

        // An empty list has nothing to open.
        if (topicList.isEmpty()) {
            return
        }

        val bean = topicList[position]
        // needPoints 0 means free, so the topic opens directly. Otherwise tourists get the login
        // prompt, already-unlocked topics open, and locked ones show the point hint.
        if (bean!!.needPoints != 0) {
            if (LoginBizHelper.isTouristMode()) {
                mLoginBizHelper.showTourLoginPrompt(activity)
                return
            }
            if (!bean.deductedPoint) {
                // The points are fetched when not cached. Later clicks show the hint with the
                // cached value.
                if (myPoints != -1) {
                    //showHintDialog
                    view.showPointHint(position, myPoints)
                } else
                    fetchPoints(position)
            } else {
                view.jumpToDetailActivity(position)
            }
        } else {
            view.jumpToDetailActivity(position)
        }

    }

    // Fetches the user's point balance, stores it in myPoints and then shows the hint for the
    // clicked position. Later locked clicks skip this request until unlockTopic resets myPoints to
    // -1.
    private fun fetchPoints(position: Int) {
        submitTask(object : BaseProgressCallback<GetPointData>() {

            override fun onBeforeCall(aboveAction: AboveAction<GetPointData>?) {
                super.onBeforeCall(aboveAction)
                view.showLoading(0, "", true)
            }

            override fun onBackground(): Any? {
                return schoolMateManager!!.queryMyPoint(UserHelper.getInstance().getUserId())
            }

            override fun showErrorScene(scene: String?, errorUserInfo: Any?) {
                super.showErrorScene(scene, errorUserInfo)
                view.showErrorScene(scene, errorUserInfo, false)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(0, true)
            }

            override fun onSuccess(result: HttpResponse3<GetPointData>?) {
                super.onSuccess(result)
                if (result != null) {
                    myPoints = result!!.data().myPoints
                    view.showPointHint(position, myPoints)
                }
            }
        })
    }

    override fun refreshTopics(loadMore: Boolean) {
        // A refresh re-enables the end-of-list toast. A load more stops here while hasMore is set
        // and shows the toast at most once; for example, two swipes at the end give one toast and
        // no requests.
        if (!loadMore) {
            noMoreToastShown = false
        } else {
            if (hasMore) {
                if (!noMoreToastShown) {
                    ToastUtil.showToast(AppContext.getContext(), "没有更多帖子啦~")
                    noMoreToastShown = true
                }
                return
            }
        }
        submitTask(object : BaseProgressCallback<CircleListData>() {

            override fun onBeforeCall(aboveAction: AboveAction<CircleListData>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                view.showLoading("", isEmptyFlag())
            }

            override fun onBackground(): Any? {
                // A refresh always asks for page 1; a load more uses pageIndex, which updateCircle
                // has already moved past the last loaded page.
                val pageNo = if (!loadMore) 1 else pageIndex
                // Page size 10 is the same number updateCircle compares against to decide whether
                // to add a footer.
                return schoolMateManager!!.queryCircleList(circleId, lastTopicId, UserHelper.getInstance().getUserId(),
                        pageNo, 10)
            }

            override fun showErrorScene(scene: String?, errorUserInfo: Any?) {
                super.showErrorScene(scene, errorUserInfo)
                view.showErrorScene(scene, errorUserInfo, isEmptyFlag())
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun onSuccess(result: HttpResponse3<CircleListData>?) {
                super.onSuccess(result)
                if (result != null) {
                    updateCircle(result!!.data(), loadMore)
                }
            }

            // Reports the request's success flag to the view's onCompleteRefresh.
            override fun onFinishCall(result: HttpResponse3<CircleListData>) {
                super.onFinishCall(result)
                view.onCompleteRefresh(result.success())
            }
        })

    }


    private fun updateCircle(data: CircleListData, isLoadMore: Boolean) {
        circleData = data
        // Status 0 closes the page before any list change, although circleData has already been
        // replaced.
        if (circleData.status == 0) {
            showErrorAndClose("该圈子已下架")
            return
        }
        // A refresh rebuilds the list from scratch: type 2 starts with the header row, type 1 with
        // no header, and any other type closes the page.
        if (!isLoadMore) {
            topicList.clear()
            hasMore = false
            if (circleData!!.circleType == 2) {
                val bean = buildCircleHeader(circleData!!)
                topicList.add(bean)
            } else if (circleData!!.circleType == 1) {
                // this circle type has no header item
            } else {
                showErrorAndClose("圈子类型错误")
                return
            }
        } else {
            // drop the load-more footer
            topicList.removeAt(topicList.size - 1)
        }
        view.updateTitle(circleData)
        // Top topics come first, then regular ones, and both count toward the page-size check
        // below. For example, 3 top plus 7 regular topics make 10, so a footer is added.
        val fetchedList = ArrayList<CircleListData.TopicListBean>()
        if (circleData!!.topTopicList.isNotEmpty()) {
            fetchedList.addAll(circleData!!.topTopicList)
        }
        if (circleData!!.topicList.isNotEmpty()) {
            fetchedList.addAll(circleData!!.topicList)
        }
        if (fetchedList.size != 0) {
            topicList.addAll(fetchedList)
            val size = topicList.size
            // Read state is looked up again for every row, including the header and earlier pages,
            // under the preference key "POST" + userId + topicId.
            for (i in 0 until size) {
                val bean = topicList[i]
                bean!!.isHaveread = PreferenceUtils.getBoolean(AppContext.getContext(), "POST" + UserHelper.getInstance().getUserId() + topicList[i].topicId, false)
            }
            lastTopicId = fetchedList[fetchedList.size - 1].topicId.toString()

            // A full page of 10 appends a footer row, which the next load more removes. A shorter
            // page marks the end; on a refresh it also sets the toast flag.
            if (fetchedList.size == 10) {
                // footer item for loading the next page
                val bean = CircleListData.TopicListBean()
                bean.itemType = 3
                topicList.add(bean)
            } else {
                hasMore = true
                if (!isLoadMore) {
                    noMoreToastShown = true
                }
            }
            // Example: a refresh sets pageIndex to 1 and then 2, so the next load more asks for
            // page 2 and leaves pageIndex at 3.
            pageIndex = if (!isLoadMore) 1 else pageIndex
            pageIndex++
        } else {
            // An empty page shows the no_data scene only on a refresh; in either case hasMore
            // blocks further load-more calls.
            if (!isLoadMore) {
                view.showErrorScene("no_data", "", emptyFlag)
            }
            hasMore = true
        }

        // emptyFlag only ever goes from true to false; nothing here sets it back.
        if (topicList.size > 1) {
            emptyFlag = false
        }
        view.notifyDataSetChanged()
    }

    // Callers return right after this, so no further list changes follow the close request.
    private fun showErrorAndClose(errorMsg: String) {
        ToastUtil.showToast(AppContext.getContext(), errorMsg)
        view.closePage()
    }

    // Builds the itemType 0 header row by reusing topic fields: the circle name and description
    // become title and content, appImgUrl the avatar, interestNum and loveNum go into topicLoveNum
    // and topicReplyNum, and interestState and loveState into top and stickyize. sendFlower and
    // followTeacher rely on this mapping.
    private fun buildCircleHeader(circleListData: CircleListData): CircleListData.TopicListBean {
        val bean = CircleListData.TopicListBean()
        bean.itemType = 0
        bean.topicTitle = circleListData.circleName
        bean.topicContent = circleListData.description

        bean.memAvatar = circleListData.appImgUrl
        //复用
        bean.topicLoveNum = circleListData.interestNum
        bean.topicReplyNum = circleListData.loveNum

        bean.top = circleListData.interestState
        bean.stickyize = circleListData.loveState
        return bean
    }

    companion object
}
