/*
 * Drives a message-center comment list split into five category filters: getData turns the
 * selected category name into a type id and loads pages of 10, appending them to mList.
 * getInforNums fetches per-category counts, sums them into the shared filter objects that
 * getTypeList exposes, and reports the total. getIsDelete and getCourseIsDelete check a source
 * before the view opens it, and sendComment and sendTalkComment post replies. Each request is an
 * anonymous BaseProgressCallback passed to submitTask, with results handed to the view on success.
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
import com.valvotro.opencourse.entity.InformationCommentMapper
import com.valvotro.opencourse.entity.InformationCst
import com.valvotro.opencourse.entity.InformationNumEntity
import javax.inject.Inject

class InformationCommentPresenter @Inject constructor(iView: InformationCommentContract.IView) : BasePresenter2<InformationCommentContract.IView>(iView), InformationCommentContract.IPresenter {

    /**
     * Kept between calls, so a category name that matches none of the five branches reuses the
     * previous type id.
     */
    private var typeId: String? = null
    /**
     * Holds every page loaded since the last first-page request and is the list passed to showList
     * and read by getResultListBean.
     */
    private val mList = ArrayList<InformationCommentMapper.ResultListBean>()

    var mTopicCount: Int = 0
    /**
     * Only the topic filter starts with true, and num starts at 0 for all five until getInforNums
     * fills it in.
     */
    private var mtopicFilter = CommentFilter("主题贴", true, 0)
    private var mCommentFilter = CommentFilter("说说", false, 0)
    private var mFmFilter = CommentFilter("心理FM", false, 0)
    private var mCourseFilter = CommentFilter("课程评论", false, 0)
    private var mPsyCourse = CommentFilter("心理课堂",false, 0)
    private val mTypeList = ArrayList<CommentFilter>()
    init {
        mTypeList.add(mtopicFilter)
        mTypeList.add(mCommentFilter)
        mTypeList.add(mFmFilter)
        mTypeList.add(mCourseFilter)
        mTypeList.add(mPsyCourse)
    }


    /**
     * Returns the live list rather than a copy, so num values set later by getInforNums show up
     * through the same objects.
     */
    override fun getTypeList():List<CommentFilter>{
        return mTypeList
    }

    var mTalkCount: Int = 0
    var mFmCount: Int = 0
    var mCourseCommentCount = 0

    var mPsyCourseCount = 0

    /**
     * Number of the next page to request; it starts at 1 and grows only after a successful
     * response.
     */
    private var mCurrentPage = 1
    @Inject
    lateinit var mMessageManager: MessageManager

    override fun getData(fromFirst: Boolean, currentTypeName: String?){
        // A null or empty name is treated the same as the topic category.
        if (TextUtils.isEmpty(currentTypeName) || TextUtils.equals(currentTypeName,"主题贴") ){// search topic
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_COMMENT_TOPIC)
        }else if (TextUtils.equals(currentTypeName, "说说")){// search talk
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_COMMENT_TALK)
        }else if (TextUtils.equals(currentTypeName, "心理FM")){// search fm
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_COMMENT_FM)
        }else if (TextUtils.equals(currentTypeName, "课程评论")){
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_COMMENT_COURSE_COMMENT)
        }else if (TextUtils.equals(currentTypeName,"心理课堂")){
            typeId = InformationCst.formatTypes(InformationCst.TYPES_MSG_COMMENT_PSY_COURSE)
        }

        // A first-page request restarts paging; a load-more request keeps the current page number.
        if (fromFirst) mCurrentPage = 1

        object :BaseProgressCallback<InformationCommentMapper.InforCommentData>(){
            override fun onBackground(): HttpResponse3<InformationCommentMapper.InforCommentData> {
                return mMessageManager.getInformationList(typeId,mCurrentPage.toString(),10.toString(),"")
            }

            override fun onSuccess(response: HttpResponse3<InformationCommentMapper.InforCommentData>?) {
                super.onSuccess(response)
                if (response != null){
                    val dataList = response.data()?.list
                    // An empty first page clears mList and the shown list, shows the no_data
                    // scene and returns without advancing the page.
                    if ( fromFirst ){
                        if (dataList == null || dataList.isEmpty()){
                            mList.clear()
                            view.showList(mList)
                            isEmpty = true
                            view.showErrorScene("no_data",response,isEmpty)
                            return
                        }
                        // The previous contents are cleared only once a non-empty first page has
                        // arrived, so the old list stays on screen while loading.
                        isEmpty = false
                        mList.clear()
                    }
                    dataList?.let {
                        mList.addAll(it)
                    }
                    view.showList(mList)
                    // Load more stays on only while a full page comes back: 10 items enable it, 7
                    // items disable it.
                    view.setEnableLoadMore((dataList?.size?:0) >= 10)
                    ++ mCurrentPage
                }
            }

            /**
             * Passes isEmpty so the view can tell a failure on an empty list from one on a list
             * that already has rows.
             */
            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data, isEmpty)
            }

            /**
             * Runs whatever the outcome, closing the loading state, the pull refresh and the edit
             * text with the success flag.
             */
            override fun onFinishCall(result: HttpResponse3<InformationCommentMapper.InforCommentData>) {
                super.onFinishCall(result)
                view.dismissLoading(result.success())
                view.onPullDownRefreshComplete(result.success())
                view.hideEditText()
            }

            override fun onBeforeCall(aboveAction: AboveAction<InformationCommentMapper.InforCommentData>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                view.showLoading(null,isEmpty)
            }
        }.apply { submitTask(this) }
    }

    /**
     * Set only after a response with data, so counts are fetched at most once per presenter, while
     * a failed or empty reply leaves the next call free to retry.
     */
    private var isGetNum = false
    override fun getInforNums() {
        if ( isGetNum ){
            return
        }
        object:BaseProgressCallback<List<InformationNumEntity.ResultObjectEntity>?>(){
            override fun onBackground(): HttpResponse3<List<InformationNumEntity.ResultObjectEntity>?> {
              return mMessageManager.getInforNums(InformationCst.TYPES_MSG_COMMENT)
            }

            override fun onSuccess(response: HttpResponse3<List<InformationNumEntity.ResultObjectEntity>?>?) {
                super.onSuccess(response)
                // Counts are reset before summing, so values from an earlier reply are never added
                // twice.
                mTopicCount = 0
                mTalkCount = 0
                mFmCount = 0
                mCourseCommentCount = 0
                mPsyCourseCount = 0
                val data = response?.data()
                if (response != null && data != null){
                    val size = data.size
                    for (i in 0 until size){
                        val resultObjectEntity = data[i]
                        val key = resultObjectEntity.key
                        if (key != null && key.isNotEmpty()){
                            // Each key is checked against the category type strings in order and
                            // counts only for the first one that contains it; keys matching none
                            // are ignored. Two topic entries with values 3 and 2 give mTopicCount
                            // 5.
                            if (InformationCst.TYPES_MSG_COMMENT_TOPIC.contains(resultObjectEntity.key) ) {
                                mTopicCount += resultObjectEntity.value
                            } else if (InformationCst.TYPES_MSG_COMMENT_TALK.contains(resultObjectEntity.key) ) {
                                mTalkCount += resultObjectEntity.value
                            } else if (InformationCst.TYPES_MSG_COMMENT_FM.contains(resultObjectEntity.key) ) {
                                mFmCount += resultObjectEntity.value
                            }else if (InformationCst.TYPES_MSG_COMMENT_COURSE_COMMENT.contains(resultObjectEntity.key) ){
                                mCourseCommentCount += resultObjectEntity.value
                            }else if (InformationCst.TYPES_MSG_COMMENT_PSY_COURSE.contains(resultObjectEntity.key))
                                mPsyCourseCount += resultObjectEntity.value
                                }
                    }
                    // Writing into the shared filter objects is what makes the counts visible
                    // through getTypeList.
                    mtopicFilter.num = mTopicCount
                    mCommentFilter.num = mTalkCount
                    mFmFilter.num = mFmCount
                    mCourseFilter.num = mCourseCommentCount
                    mPsyCourse.num = mPsyCourseCount
                    // The view gets the sum of all five categories; counts 5, 2, 0, 1 and 0 give
                    // 8.
                    view.refreshViewForInfoNum((mTopicCount + mTalkCount + mFmCount+mCourseCommentCount+mPsyCourseCount))
                    isGetNum = true
                }
            }
        }.apply { submitTask(this) }
    }

    override fun getIsDelete(parentId: String?, sourceId: String?, type: Int) {
        object :BaseProgressCallback<Boolean>(){
            override fun onBackground(): HttpResponse3<Boolean> {
                return mMessageManager.getIsDelete(parentId,sourceId)
            }

            override fun onSuccess(response: HttpResponse3<Boolean>?) {
                super.onSuccess(response)
                // True hands the ids to the view, false shows a toast, and a missing value does
                // nothing. A null parentId or sourceId throws at the !! when true comes back.
                if (response?.data() != null) {
                    if (response.data()!!){
                        view.getIsDeleteSuccess(parentId!!,sourceId!!,type)
                    }else{
                        ToastUtil.show("该消息已被删除，看看其他内容吧")
                    }
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                // Action requests pass false here, unlike the list request, which passes isEmpty.
                view.showErrorScene(scene, data,false)
            }
        }.apply { submitTask(this) }
    }

    override fun getCourseIsDelete(parentId: String?, type: String?) {
        object :BaseProgressCallback<CourseisDeletEntity>(){
            override fun onBackground(): HttpResponse3<CourseisDeletEntity> {
                return mMessageManager.getCourseIsDelete(parentId)
            }
            override fun onSuccess(response: HttpResponse3<CourseisDeletEntity>?) {
                super.onSuccess(response)
                if (response != null) {
                    // Only a deleted value of 0 shows the toast and stops; any other value, and
                    // also a null response or null data, hands the ids to the view.
                    if (response.data() != null && response.data()!!.deleted == 0) {
                        ToastUtil.show("该消息已被删除，看看其他内容吧")
                        return
                    }
                }
                view.getCourseIsDeleteSuccess(parentId!!,type!!)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data,false)
            }
        }.apply { submitTask(this) }
    }

    override fun getEmptyView(): InformationCommentContract.IView {
        return InformationCommentContract.getEmptyView()
    }
     override fun getResultListBean(position: Int): InformationCommentMapper.ResultListBean? {
         // A position at or past the end of mList gives null.
         return if ( position < mList.size ){
             mList[position]
         }else null
     }
    override fun sendComment(topicId: String?, parentId: String?, memIdEd: String?, content: String?, isSecretInfo: Int) {
        // Without a topic, parent and target member id the method returns without sending a
        // request or telling the view; content is not checked.
        if (TextUtils.isEmpty(topicId) || TextUtils.isEmpty(parentId) || TextUtils.isEmpty(memIdEd)){
            return
        }
        object:BaseProgressCallback<Any>(){
            override fun onBackground(): HttpResponse3<Any> {
                return mMessageManager.sendComment(topicId,parentId,memIdEd,content,isSecretInfo)
            }

            override fun onSuccess(response: HttpResponse3<Any>?) {
                super.onSuccess(response)
                view.sendCommentSuccess()
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data,false)
            }
        }.apply { submitTask(this) }
    }
    /**
     * Unlike sendComment, no argument is checked before the request is submitted.
     */
    override fun sendTalkComment(talkId: String?, targetId: String?, content: String?) {
        object:BaseProgressCallback<Any>(){
            override fun onBackground(): HttpResponse3<Any> {
                return mMessageManager.sendTalkComment(talkId,targetId,content)
            }

            override fun onSuccess(response: HttpResponse3<Any>?) {
                super.onSuccess(response)
                view.sendCommentSuccess()
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene, data,false)
            }
        }.apply { submitTask(this) }
    }
}
