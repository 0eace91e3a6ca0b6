/*
 * Presenter for a lesson rating screen. It reads the title and course and lesson ids from the
 * launch bundle, shows the title, and loads per-star tag groups in the background through the
 * injected CommentModel. When the user picks a star, the matching group's text and tags are shown,
 * and that tag list stays as `tags`. submitAppraise turns the chosen indices into strings from
 * `tags`, so it depends on setStar having run first. An empty tag list or an error while loading
 * closes the view through cancel().
 */
package com.syverex.la.coursedetails.trainer

import android.os.Bundle
import com.syverex.la.coursedetails.trainer.model.CommentModel
import com.syverex.la.coursedetails.trainer.model.TagEntity
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import javax.inject.Inject

class AppraisePresenter @Inject constructor(iView: AppraiseContract.AppraiseView) : BasePresenter2<AppraiseContract.AppraiseView>(iView),
        AppraiseContract.AppraisePresenter {
    override fun getEmptyView(): EmptyView {
        return createView() as EmptyView
    }

    override fun initFromBundle(bundle: Bundle?) {
        // With no bundle nothing is read and tags are never loaded, so both ids stay null.
        if(bundle != null) {
            title = bundle.getString("appraise_title")
            // Bundle.getLong returns 0 for a missing key, so with a bundle present a missing id
            // becomes 0 rather than null.
            courseId = bundle.getLong("appraise_course_id")
            lessonId = bundle.getLong("appraise_lesson_id")
            getView().setAppraiseTitle(title?:"")
            loadTags()
        }

    }

    override fun getLessonId(): Long {
        return lessonId?:0
    }

    override fun getCourseId(): Long {
        return courseId?:0L
    }

    /**
     * The nullable getters let the submit task tell "never initialised" apart from an id of 0.
     */
    fun getCourseIdOrNull(): Long? = courseId

    fun getLessonIdOrNull(): Long? = lessonId

    fun setTagEntities(entities: List<TagEntity>?) {
        tagEntities = entities
    }

    fun getCommentModel() = manager

    /**
     * Uses the first TagEntity whose starLevel equals the pick; if none matches, `tags` keeps the
     * previous star's list and the view is not updated.
     */
    override fun setStar(starLevel: Int) {
        selectedStarLevel = starLevel
        tagEntities?.let {
            it.firstOrNull { it.starLevel == starLevel }?.let {
                tags = it.tags
                getView().showDescription(it.text, tags)
            }
        }
    }

    private fun loadTags() {
        submitTask(object: BaseProgressCallback<List<TagEntity>?>(){

            override fun onBeforeCall(action: AboveAction<List<TagEntity>?>?) {
                super.onBeforeCall(action)
                // Loader id 0 pairs with the dismissLoading(0, ...) call in onFinishCall.
                getView().showLoading(0, null, isEmpty)
            }

            override fun onBackground(): HttpResponse3<List<TagEntity>>? {
                return getCommentModel().fetchTags()
            }

            override fun onFinishCall(result: HttpResponse3<List<TagEntity>?>) {
                super.onFinishCall(result)
                getView().dismissLoading(0, result.success())
            }

            override fun onSuccess(response: HttpResponse3<List<TagEntity>?>?) {
                super.onSuccess(response)
                var tag = response?.data()
                // A null or empty list is handled like a failure and closes the view. A non-empty
                // list is only stored, and nothing is shown until setStar.
                if (tag != null &&  tag.isNotEmpty()) {
                    setTagEntities(tag)
                }
                else {
                    getView().cancel()
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                getView().cancel()
            }
        })
    }

    @Inject
    lateinit var manager: CommentModel

    /**
     * Indices refer to the current `tags`; e.g. tags ["clear","fast","fun"] with indices [0,2]
     * gives ["clear","fun"]. If `tags` is null every entry maps to null and is dropped, so no tags
     * are sent.
     */
    override fun submitAppraise(praiseRate: Int, content: String?, tagsList: List<Int>) {
        val tagsSelectContent: List<String> = tagsList.mapNotNull {
            tags?.get(it)
        }
        submitTask(object: BaseProgressCallback<Any?>(){

            override fun onBackground(): HttpResponse3<Any?>? {
                var courseId = getCourseIdOrNull()
                var lessonId = getLessonIdOrNull()
                // Ids are null only when initFromBundle received no bundle; in that case no
                // request is made.
                if (courseId == null || lessonId == null) {
                    return null
                }
                return getCommentModel().submitComment(courseId, lessonId,praiseRate, content, tagsSelectContent)
            }

            override fun onBeforeCall(action: AboveAction<Any?>?) {
                super.onBeforeCall(action)
                getView().showSubmitLoading()
            }

            override fun onSuccess(response: HttpResponse3<Any?>?) {
                super.onSuccess(response)
                // CommentModel declares this endpoint's result as Int, which is why data is cast
                // to Int before being passed to the view.
                if(response != null && response.success() && response.data() != null) {
                    getView().onSubmitSuccess(response.data() as Int)
                }
                else {
                    getView().onSubmitError()
                }
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                getView().onSubmitError()
            }

        })
    }

    private var tagEntities: List<TagEntity>? = null
    protected fun createView(): AppraiseContract.AppraiseView? = AppraiseContract.getEmptyView()

    private var title: String? = null
    private var courseId:Long? = null
    private var lessonId:Long? = null
    /**
     * Tag strings of the star last chosen in setStar; submitAppraise indexes into this list.
     */
    private var tags: List<String>? = null
    private var selectedStarLevel:Int = 0
}
