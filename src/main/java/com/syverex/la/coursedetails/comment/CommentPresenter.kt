/*
 * Loads the comment status of the given lessons through the course repository and passes the rows
 * to the view. loadComments submits one task. onBeforeCall shows a loading indicator unless
 * silent, onBackground fetches, and onSuccess drops a missing body or a banned result.
 * onFinishCall then hides the indicator. The injected repository must be set before the task runs,
 * since reading an unset lateinit property throws.
 */
package com.syverex.la.coursedetails.comment

import com.syverex.la.coursedetails.CourseDetailsRepository
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.toast.ToastUtil
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.valvotro.opencourse.R
import javax.inject.Inject

class CommentPresenter @Inject constructor(iView: CommentContract.View2): BasePresenter2<CommentContract.View2>(iView), CommentContract.Presenter {

    @Inject
    lateinit var courseDetailsManager: CourseDetailsRepository

    protected fun createEmptyView(): CommentContract.View2 = CommentContract.emptyView

    /**
     * Hands the base class CommentContract.emptyView, on which every view call has no effect.
     */
    override fun getEmptyView(): EmptyView {
        return createEmptyView()
    }

    override fun loadComments(lessons: List<String>, silent: Boolean) {
        submitTask(object: BaseProgressCallback<PopCommentEntity>(){
            override fun onBeforeCall(aboveAction: AboveAction<PopCommentEntity>?) {
                super.onBeforeCall(aboveAction)
                if(!silent) {
                    view.showLoading("", true)
                }
            }

            override fun onBackground(): HttpResponse3<PopCommentEntity> {
                return courseDetailsManager.fetchCommentStatus(lessons)
            }

            override fun onSuccess(result: HttpResponse3<PopCommentEntity>?) {
                super.onSuccess(result)
                val popEntity = result?.data()
                if(popEntity == null){
                    return
                }
                // A ban only stops the list when the load is not silent; a silent load still shows
                // the rows even with bannedComment set to 1.
                if(!silent && popEntity.bannedComment == 1){               //1表示已禁止点评
                    ToastUtil.show(R.string.widget_toast_comment_banned)
                    return
                }
                // A null status list is shown as an empty list rather than skipped.
                view.showComments(popEntity.lessonCommentStatusList.orEmpty())
            }

            override fun onFinishCall(result: HttpResponse3<PopCommentEntity>) {
                super.onFinishCall(result)
                // Passes the response's success flag so the view can tell how loading ended.
                view.dismissLoading(result.success())
            }

            // On error the view gets both the error scene, marked non-empty, and the
            // onCommentsLoadFailed hook.
            override fun showErrorScene(scene: String?, info: Any?) {
                view.showErrorScene(scene, info, false)
                view.onCommentsLoadFailed()
            }
        })
    }

}
