/*
 * Drives a list of share comments: it reads the lesson and commodity ids, loads comment pages
 * through CommentPageLoader, and handles liking, opening the reply panel and sending replies. The
 * loader's data list holds the displayed rows, mixing PsychoShareItem comments and ShareReply
 * replies, while comments holds the raw pages. Each network action goes through submitTask with a
 * callback that shows and hides the loading view and forwards errors without a full-screen error.
 * After a reply succeeds, the rows are rebuilt from comments rather than patched in place.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share

import android.content.Intent
import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.callback.BaseProgressCallback
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.LessonDetailModel
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoShareCommentEntity
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoShareItem
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.ShareReply
import javax.inject.Inject

class SharePresenter @Inject constructor(view : PsychoShareContract.ShareView):BasePresenter2<PsychoShareContract.ShareView>(view),PsychoShareContract.SharePresenter {
    override fun getEmptyView(): EmptyView {
        return defaultView();
    }

    /**
     * This is injected after construction, and the loader reads it only when a page is requested.
     * loadData must not run before injection, or reading this lateinit property throws.
     */
    @Inject
    internal lateinit var manager: LessonDetailModel

    var lessonId:Long=0
    private set

    var commodityId:Long=0
    private set
    override fun initParam(intent: Intent?, paramFromArguments: Bundle?) {
        super.initParam(intent, paramFromArguments)
        // A missing intent or extra leaves the id at 0, and that 0 is then sent with every page
        // query.
        lessonId=intent?.getLongExtra("lessonId",0)?:0
        commodityId=intent?.getLongExtra("commodityId",0)?:0
    }

    /**
     * Built while the presenter is still being constructed. It keeps this presenter and reads
     * lessonId, commodityId, manager and comments only later, from inside its page callbacks.
     */
    private val commentLoader = CommentPageLoader(this, view,this)

    /**
     * Holds one entry per loaded page and is filled and cleared by the loader. The reply handlers
     * use it as the source for rebuilding the rows.
     */
    var comments = ArrayList<PsychoShareCommentEntity>()
    private set

    protected fun defaultView(): PsychoShareContract.ShareView {
        return PsychoShareContract.EMPTY
    }

    override fun loadData(isRefresh: Boolean) {
        commentLoader.loadPage(isRefresh)
    }

    /**
     * Rows that are not PsychoShareItem, or that already carry hasStar, send no request.
     */
    override fun praise(position: Int) {
        val item = commentLoader.data.get(position)
        if (item is PsychoShareItem){
            if(!item.hasStar){
                submitTask(object : BaseProgressCallback<Any>(){
                    override fun onBackground(): HttpResponse3<Any>? {
                        return manager.likeShareComment(item.id)
                    }

                    override fun onBeforeCall(aboveAction: AboveAction<Any>?) {
                        super.onBeforeCall(aboveAction)
                        (view as PsychoShareContract.ShareView).setAboveAction(aboveAction)
                        (view as PsychoShareContract.ShareView).showLoading(0,"",true)
                    }

                    override fun onAfterCall() {
                        super.onAfterCall()
                        (view as PsychoShareContract.ShareView).dismissLoading(0,true)
                    }

                    override fun showErrorScene(scene: String?, extra: Any?) {
                        super.showErrorScene(scene, extra)
                        (view as PsychoShareContract.ShareView).showErrorScene(scene,extra,false)
                    }

                    override fun onSuccess(result: HttpResponse3<Any>?) {
                        super.onSuccess(result)
                        // Local state changes only on a successful response: starNum rises by one
                        // and hasStar is set, then only that row is redrawn.
                        if (result!=null&&result.success()){
                            item.starNum++
                            item.hasStar = true
                            commentLoader.data.set(position,item)
                            (view as PsychoShareContract.ShareView).refreshList(position)
                        }
                    }
                })
            }
        }
    }

    /**
     * The comment author's name is preferred, and a blank name counts as none. For a reply row,
     * the reply author's name is used unless that author is the signed-in user, so nobody gets a
     * panel to answer themselves. With no name, the panel stays closed.
     */
    override fun openReply(position: Int) {
        val item = commentLoader.data.get(position)
        var name=(item as? PsychoShareItem)?.getMemberNameOrId()
        name = if (name.isNullOrBlank()) null else name
        if (name==null){
            name=(commentLoader.data.get(position) as? ShareReply)?.takeIf { it.replyMemberId.toString()!=UserHelper.getInstance().userId }?.getReplyMemberNameOrId()
        }
        if (name!=null){
            (view as PsychoShareContract.ShareView).showReplyPanel(name,position)
        }
    }

    /**
     * A comment row is answered directly, with no parent reply id. Any other row gives a null task
     * and falls through to replyToReply, which only acts on ShareReply rows.
     */
    override fun sendReply(position: Int, replyContent: String) {
        //评论
        val item = commentLoader.data.get(position) as? PsychoShareItem
        val task = if (item != null) submitTask(object : BaseProgressCallback<ShareReply>(){
            override fun onBackground(): HttpResponse3<ShareReply>? {
                return manager.submitReply(item.id, null, replyContent)
            }

            override fun onBeforeCall(aboveAction: AboveAction<ShareReply>?) {
                super.onBeforeCall(aboveAction)
                (view as PsychoShareContract.ShareView).setAboveAction(aboveAction)
                (view as PsychoShareContract.ShareView).showLoading(0,"",true)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as PsychoShareContract.ShareView).dismissLoading(0,true)
            }

            override fun showErrorScene(scene: String?, extra: Any?) {
                super.showErrorScene(scene, extra)
                (view as PsychoShareContract.ShareView).showErrorScene(scene,extra,false)
            }

            override fun onSuccess(result: HttpResponse3<ShareReply>?) {
                super.onSuccess(result)
                if (result!=null&&result.success()){
                    // The comments of every loaded page are collected and the new reply is
                    // appended to the comment with the matching id. The whole row list is then
                    // regenerated with flattenWithReplies, so the reply appears under its comment.
                    // If that comment is no longer in comments, the rows are still rebuilt, just
                    // without the new reply.
                    val flatList = ArrayList<PsychoShareItem>()
                    comments.forEach {
                        flatList.addAll(it.resultList)
                    }
                    val mine=flatList.find { it.id==item.id }
                    mine?.let {
                        it.shareReplyList.add(result.data())
                    }
                    // Clearing before addAll keeps data equal to the rebuilt rows. setData then
                    // hands the whole list to the view instead of refreshing one position.
                    commentLoader.data.clear()
                    commentLoader.data.addAll( PsychoShareCommentEntity.flattenWithReplies(flatList))
                    (view as PsychoShareContract.ShareView).hideReplyPanel()
                    (view as PsychoShareContract.ShareView).setData(commentLoader.data as List<MultiItemEntity>)
                }
            }
        }) else null
        if (task==null){
            replyToReply(position,replyContent)
        }
    }


    /**
     * Answers an existing reply: the request carries the parent comment id and this reply's id.
     * Rows whose id is 0 are skipped.
     */
    private fun replyToReply(position: Int, replyContent: String) {
        //回复
        val reply=(commentLoader.data.get(position) as? ShareReply)?.takeIf { it.id!=0L }
        if (reply==null){
            return;
        }
        submitTask(object : BaseProgressCallback<ShareReply>(){
            override fun onBackground(): HttpResponse3<ShareReply>? {
                return manager.submitReply(reply.shareCommentId, reply.id, replyContent)
            }

            override fun onBeforeCall(aboveAction: AboveAction<ShareReply>?) {
                super.onBeforeCall(aboveAction)
                (view as PsychoShareContract.ShareView).setAboveAction(aboveAction)
                (view as PsychoShareContract.ShareView).showLoading(0,"",true)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                (view as PsychoShareContract.ShareView).dismissLoading(0,true)
            }

            override fun showErrorScene(scene: String?, extra: Any?) {
                super.showErrorScene(scene, extra)
                (view as PsychoShareContract.ShareView).showErrorScene(scene,extra,false)
            }

            override fun onSuccess(result: HttpResponse3<ShareReply>?) {
                super.onSuccess(result)
                if (result!=null&&result.success()){
                    val flatList = ArrayList<PsychoShareItem>()
                    comments.forEach {
                        flatList.addAll(it.resultList)
                    }
                    // The new reply is filed under the parent comment found by shareCommentId, not
                    // under the reply being answered, so it shows among that comment's replies
                    // once the rows are rebuilt.
                    val mine=flatList.find { it.id==reply.shareCommentId }
                    mine?.let {
                        it.shareReplyList.add(result.data())
                    }
                    commentLoader.data.clear()
                    commentLoader.data.addAll( PsychoShareCommentEntity.flattenWithReplies(flatList))
                    (view as PsychoShareContract.ShareView).hideReplyPanel()
                    (view as PsychoShareContract.ShareView).setData(commentLoader.data as List<MultiItemEntity>)
                }
            }
        })
    }
}
