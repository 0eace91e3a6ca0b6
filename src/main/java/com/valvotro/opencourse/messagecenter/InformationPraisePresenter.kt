/*
 * Loads praise messages for one of five categories page by page and keeps every row loaded since
 * the last first-page load in mList. getData turns a category name into typeId. It then submits a
 * task: onBackground fetches the page, onBeforeCall shows loading, onSuccess merges the rows and
 * onFinishCall ends loading and pull-down refresh. getInforNums fetches per-category counts once
 * and writes them into the CommentFilter objects that getTypeList exposes. getIsDelete and
 * getCourseIsDelete ask the server about an item before forwarding its ids to the view.
 */
package com.valvotro.opencourse.messagecenter

import android.text.TextUtils
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.entity.CommentFilter
import com.valvotro.opencourse.entity.CourseisDeletEntity
import com.valvotro.opencourse.entity.InformationCommentMapper.InforCommentData
import com.valvotro.opencourse.entity.InformationCommentMapper.ResultListBean
import com.valvotro.opencourse.entity.InformationCst
import com.valvotro.opencourse.entity.InformationNumEntity
import javax.inject.Inject

class InformationPraisePresenter @Inject constructor(iView: InformationPraiseContract.IView) :
        BasePresenter2<InformationPraiseContract.IView>(iView),
        InformationPraiseContract.IPresenter {
    /**
     * Field-injected, so it must be set before any task's onBackground runs.
     */
    @Inject
    lateinit var mMessageManager: MessageManager
    /**
     * Grows across pages. The same list instance is passed to showList and read by
     * getResultListBean.
     */
    private val mList: ArrayList<ResultListBean> = ArrayList()
    override fun getEmptyView(): InformationPraiseContract.IView {
        return InformationPraiseContract.emptyView
    }

    override fun getData(fromFirst: Boolean, currentTypeName: String?) {
        // Maps each visible category name to its typeId. A name matching none of these branches
        // leaves typeId as set by the previous call, which is null before any match.
        if (TextUtils.isEmpty(currentTypeName) || TextUtils.equals(currentTypeName, "主题贴")) {
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_PRAISE_TOPIC)
        } else if (TextUtils.equals(currentTypeName, "说说")) {
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_PRAISE_TALK)
        } else if (TextUtils.equals(currentTypeName, "心理FM")) {
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_PRAISE_FM)
        } else if (TextUtils.equals(currentTypeName, "课程评论")) {
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_PRAISE_COURSE_COMMENT)
        }else if (TextUtils.equals(currentTypeName, "心理课堂")) {
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_PRAISE_PSY_COURSE)
        }

        // Without fromFirst, mCurrentPage already points at the next page, because onSuccess
        // increments it after each loaded page.
        if (fromFirst) {
            mCurrentPage = 1
        }

        submitTask(object : BaseProgressCallback<InforCommentData>() {
            override fun onSuccess(data: HttpResponse3<InforCommentData>?) {
                super.onSuccess(data)
                if (data != null) {
                    val list = data.data()?.list
                    // An empty first page clears mList and the shown list, shows the no_data
                    // scene and returns without advancing the page.
                    if (fromFirst) {
                        if (null == list || list.isEmpty()) {
                            mList.clear()
                            view.showList(mList)
                            isEmpty = true
                            view.showErrorScene("no_data", data, isEmpty)
                            return
                        }
                        // The old rows are cleared only here, after a non-empty response, so a
                        // failed refresh keeps the previous list on screen.
                        isEmpty = false
                        mList.clear()
                    }
                    list?.let { mList.addAll(it) }
                    view.showList(mList)
                    // Load-more stays on only when the page was full at the requested size of 10.
                    // For example, 10 rows enables it and 7 rows disables it. A null list on a
                    // later page leaves the rows unchanged, disables load-more and still advances
                    // the page.
                    view.setEnableLoadMore((list?.size ?: 0) >= 10)
                    mCurrentPage++
                }
            }

            override fun onBeforeCall(aboveAction: AboveAction<InforCommentData>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                // The current isEmpty state goes along with the loading request.
                view.showLoading(null, isEmpty)
            }

            override fun onFinishCall(result: HttpResponse3<InforCommentData>) {
                super.onFinishCall(result)
                // Both calls get the same success flag, so the pull-down indicator also stops when
                // the request fails.
                view.dismissLoading(result.success())
                view.onPullDownRefreshComplete(result.success())
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, isEmpty)
            }

            override fun onBackground(): HttpResponse3<InforCommentData> {
                // The page number and the page size "10" are sent as strings. The size must stay
                // in step with the threshold of 10 used for load-more.
                return mMessageManager.getInformationList(typeId, mCurrentPage.toString(), "10", "")
            }
        })

    }

    /**
     * The 1-based number of the next page to request.
     */
    private var mCurrentPage: Int = 1


    /**
     * Set only after a non-null count response. A failed or null response therefore allows a
     * retry, but once it is set the counts are never fetched again by this presenter.
     */
    private var isGetNum: Boolean = false
    override fun getInforNums() {
        if (isGetNum) {
            return
        }
        submitTask(object : BaseProgressCallback<List<InformationNumEntity.ResultObjectEntity>>() {
            override fun onSuccess(data: HttpResponse3<List<InformationNumEntity.ResultObjectEntity>>?) {
                super.onSuccess(data)
                // The counters are zeroed before the null check, so a null response leaves them at
                // 0 while the filters keep their old numbers.
                mTopicCount = 0
                mTalkCount = 0
                mFmCount = 0
                mCourseCommentCount = 0
                mPsyCourseCount = 0
                if (data == null || null == data.data()) return
                (0 until data.data().size).map {
                    val entity = data.data().get(it)
                    if (!entity.key.isNullOrEmpty()) {
                        when {
                            InformationCst.TYPES_MSG_PRAISE_TOPIC.contains(entity.key) -> mTopicCount += entity.value
                            InformationCst.TYPES_MSG_PRAISE_TALK.contains(entity.key) -> mTalkCount += entity.value
                            InformationCst.TYPES_MSG_PRAISE_FM.contains(entity.key) -> mFmCount += entity.value
                            InformationCst.TYPES_MSG_PRAISE_COURSE_COMMENT.contains(entity.key) -> mCourseCommentCount += entity.value
                            InformationCst.TYPES_MSG_PRAISE_PSY_COURSE.contains(entity.key) -> mPsyCourseCount += entity.value
                        }
                    }
                }
                // These filters are the same objects held in mTypeList, so a list already returned
                // by getTypeList shows the new numbers.
                mtopicFilter.num = mTopicCount
                mCommentFilter.num = mTalkCount
                mFmFilter.num = mFmCount
                mCourseFilter.num = mCourseCommentCount
                mPsyCourse.num = mPsyCourseCount
                view.getInforNumsSuccess(mTopicCount + mTalkCount + mFmCount + mCourseCommentCount + mPsyCourseCount)
                isGetNum = true
            }

            override fun onBackground(): HttpResponse3<List<InformationNumEntity.ResultObjectEntity>> {
                return mMessageManager.getInforNums(InformationCst.TYPES_MSG_PRAISE)
            }
        })
    }

    /**
     * Hold the counts from the last count response that was handled.
     */
    var mTopicCount: Int = 0
    var mTalkCount: Int = 0
    var mFmCount: Int = 0
    var mCourseCommentCount: Int = 0
    var mPsyCourseCount : Int = 0

    /**
     * Written by getData and read in onBackground when the page request is sent.
     */
    private var typeId: String? = null

    override fun getIsDelete(parentId: String?, sourceId: String?, isFloor: Boolean, type: String?) {
        submitTask(object : BaseProgressCallback<Boolean>() {
            override fun onSuccess(data: HttpResponse3<Boolean>?) {
                super.onSuccess(data)
                data?.data()?.let {
                    if (it) {
                        // A true answer forwards the ids, so callers must pass non-null parentId,
                        // sourceId and type or the assertions throw.
                        view.getIsDeleteSuccess(parentId!!, sourceId!!, isFloor, type!!)
                    } else {
                        // A false answer only shows the deleted-message toast, and a null body
                        // does nothing.
                        ToastUtil.show("该消息已被删除，看看其他内容吧")
                    }
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // Passes false as the empty flag, unlike the list load, which passes isEmpty.
                view.showErrorScene(scene, data, false)
            }

            override fun onBackground(): HttpResponse3<Boolean> {
                return mMessageManager.getIsDelete(parentId, sourceId)
            }
        })
    }

    override fun getCourseIsDelete(parentId: String?, type: String?) {
        submitTask(object : BaseProgressCallback<CourseisDeletEntity>() {
            override fun onSuccess(data: HttpResponse3<CourseisDeletEntity>?) {
                super.onSuccess(data)
                // A body whose deleted field equals 0 shows the deleted toast. Any other value, or
                // a missing body, forwards the ids, which must then be non-null.
                if (data?.data() != null && (data.data().deleted == 0)) {
                    ToastUtil.show("该消息已被删除，看看其他内容吧")
                } else {
                    view.getCourseIsDeleteSuccess(parentId!!, type!!)
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, false)
            }

            override fun onBackground(): HttpResponse3<CourseisDeletEntity> {
                return mMessageManager.getCourseIsDelete(parentId)
            }
        })
    }

    /**
     * Returns the live list itself, so later count updates show through it.
     */
    override fun getTypeList(): List<CommentFilter> {
        return mTypeList
    }

    /**
     * The topic filter is built with true and the others with false, and all start with a count of
     * 0. The names match the strings compared in getData.
     */
    private var mtopicFilter = CommentFilter("主题贴", true, 0)
    private var mCommentFilter = CommentFilter("说说", false, 0)
    private var mFmFilter = CommentFilter("心理FM", false, 0)
    private var mCourseFilter = CommentFilter("课程评论", false, 0)
    private var mPsyCourse = CommentFilter("心理课堂", false, 0)

    private val mTypeList = ArrayList<CommentFilter>()

    /**
     * Runs after the property initializers above it, so mTypeList and the filters already exist.
     * This order fixes the order of categories in getTypeList.
     */
    init {
        mTypeList.add(mtopicFilter)
        mTypeList.add(mCommentFilter)
        mTypeList.add(mFmFilter)
        mTypeList.add(mCourseFilter)
        mTypeList.add(mPsyCourse)
    }

    override fun getResultListBean(position: Int): ResultListBean? {
        // Positions at or beyond mList.size return null instead of throwing.
        return if (position < mList.size) mList.get(position) else null
    }


}
