/*
 * Pages through a lesson's share comments for SharePresenter, ten per request. It also keeps each
 * loaded page object in the presenter's comments list, so the presenter can later rebuild the
 * displayed rows from them.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.fragment.share

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.pullrefresh.PullRefreshHelper
import com.syverex.la.framework.pullrefresh.PullRefreshView
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.entity.PsychoShareCommentEntity

class CommentPageLoader(private val owner: SharePresenter,private val view: PsychoShareContract.ShareView,base: BasePresenter2<out PullRefreshView>): PullRefreshHelper<PsychoShareCommentEntity>(base) {


    override fun requestPage(page: Int): HttpResponse3<PsychoShareCommentEntity> {
        // Reloading from the first page drops the pages held so far, so a refresh does not append
        // duplicate pages to comments.
        if (page==startPage){
            owner.comments.clear()
        }
        return owner.manager.queryShareComments(owner.lessonId,owner.commodityId, page, 10);
    }

    override fun onPageLoaded(result: HttpResponse3<PsychoShareCommentEntity>) {
        super.onPageLoaded(result)
        val item = result.data()
        // A page with no data adds nothing, so comments only ever holds real page objects.
        if (item!=null){
            owner.comments.add(item)
        }
    }

    override fun showError(scene: String, extra: Any?) {
        // Any scene outside these three is reported as "unknow".
        if (scene == "no_data" || scene == "network_not_open" || scene == "network_error") {
            view.showErrorScene(scene, "", empty)
        } else {
            view.showErrorScene("unknow", "", empty);
        }
    }

    override val startPage: Int
        get() = 1
}
