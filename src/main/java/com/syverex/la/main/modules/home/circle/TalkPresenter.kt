/*
 * Loads a paged list of talk items for the current user and pushes them to a view through the
 * contract's callbacks. loadTalks chooses between four paths: replaying the cached list,
 * requesting page 1, requesting the next page, or signalling that there is nothing more.
 * requestTalkList builds a repository callback that drives the view's loading, error and
 * refresh-complete states. On success it hands the result to applyTalkList, or to showDemoTalk
 * when the result is null. talkItems, totalCount, currentPage and loadingEnabled are shared across
 * calls and change only inside the success callback.
 */
package com.syverex.la.main.modules.home.circle

import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.helper.UserSession
import com.syverex.la.framework.repository.RepositoryCallback
import com.syverex.la.kernal.mvp.EmptyView
import com.syverex.la.kernal.repository.Repository
import com.syverex.la.kernal.task.pool.AboveAction
import com.syverex.la.main.modules.home.HomePageRepository
import com.syverex.la.main.modules.home.fetchTalkList
import com.valvotro.opencourse.entity.TalkItemEntity
import com.valvotro.opencourse.entity.TalkListResultObjectBean
import javax.inject.Inject

class TalkPresenter @Inject constructor(iView: TalkListContract.TalkListView ): BasePresenter2<TalkListContract.TalkListView>(iView),TalkListContract.TalkListPresenter {

    @Inject lateinit var mainManager: HomePageRepository

    /**
     * Stays true until the first non-null result arrives. It is passed to showLoading and
     * showErrorScene, so those view calls behave differently before and after the first successful
     * load.
     */
    var loadingEnabled=true
    /**
     * Page number of the most recent request; callers can read it, but only requestTalkList sets
     * it.
     */
    var requestPage=0
        private set
    /**
     * Taken from bean.total on each non-null success and compared with talkItems.size to decide
     * whether a load-more request goes out.
     */
    private var totalCount=0
    private val talkItems=ArrayList<TalkItemEntity>()
    /**
     * Last page that was applied. It starts at 1 and moves only on a non-null success, so a failed
     * load-more asks for the same page again.
     */
    private var currentPage=1

    override fun getEmptyView(): EmptyView {
        return createDefaultView()
    }

    protected fun createDefaultView(): TalkListContract.TalkListView{
        return TalkListContract.TalkListNullViewHolder.getEmptyView()
    }


    /**
     * Order matters: a cache request with items wins even when loadMore is true, and an empty
     * cache falls through to a network request. For load-more, 10 items with a total of 25 sends a
     * request, while 25 of 25 calls onloadMoreEnd.
     */
    override fun loadTalks(loadMore: Boolean, fromCache: Boolean) {
        if(fromCache&& !talkItems.isEmpty()){
            getView().notifyTalkListChanged(talkItems)
        }else if(!loadMore){
            requestTalkList(loadMore)
        }else{
            if(talkItems.size<totalCount){
                requestTalkList(loadMore)
            }else{
                getView().onloadMoreEnd()
            }
        }
    }

    private fun requestTalkList(loadMore:Boolean){
        if(loadMore) requestPage=currentPage+1 else requestPage=1
        // Copied into a val so the callback records the page this request asked for, even if a
        // later call changes requestPage before this one completes.
        val page=requestPage
        val repositoryCallback=object : RepositoryCallback<TalkListResultObjectBean>(){
            override fun onBeforeCall(aboveAction: AboveAction<TalkListResultObjectBean>?) {
                super.onBeforeCall(aboveAction)
                view.setAboveAction(aboveAction)
                view.showLoading("",loadingEnabled)
            }

            override fun onAfterCall() {
                super.onAfterCall()
                view.dismissLoading(true)
            }

            override fun showErrorScene(scene: String?, data: Any?) {
                super.showErrorScene(scene, data)
                view.showErrorScene(scene,data,loadingEnabled)
            }

            // The view hears that the refresh or load-more finished before the null check, so this
            // happens for a null bean as well.
            override fun onSuccess2(bean: TalkListResultObjectBean?, type: Repository.ResultType?) {
                if(!loadMore){
                    view.onPullDownRefreshComplete(true)
                }else{
                    view.onloadMoreSucess(true)
                }
                if(bean!=null){
                    loadingEnabled=false
                    currentPage=page
                    applyTalkList(bean)
                }else{
                    showDemoTalk()
                }
            }

            override fun onError(e: Exception?) {
                super.onError(e)
                if(!loadMore){
                    view.onPullDownRefreshComplete(false)
                }else{
                    view.onloadMoreSucess(false)
                }
            }
        }
        // Asks for pages of 10 for the session's user id; fetch runs the callback hooks defined
        // above.
        val config= HomePageRepository.talkListConfig
        val userId=UserSession.getInstance().userId
        config.fetchTalkList(userId,requestPage,10).fetch(repositoryCallback)
    }

    private fun applyTalkList(bean:TalkListResultObjectBean){
        totalCount=bean.total
        // Page 1 replaces the cached list and reports it whole. Later pages go to
        // notifyRangeInserted only, so talkItems keeps just what page 1 or showDemoTalk put there.
        if(currentPage==1){
            talkItems.clear()
            talkItems.addAll(bean.talkList)
            view.notifyTalkListChanged(talkItems)
        }else{
            view.notifyRangeInserted(bean.talkList)
        }
    }

    /**
     * Replaces the list with one locally built item that has notalk set, fixed texts and reply and
     * praise counts of 99, then reports the list whole.
     */
    private fun showDemoTalk(){
        var item=TalkItemEntity()
        item.let {
            it.notalk=true
            it.nickName="学乐堂"
            it.content="欢迎来到学乐堂最校园。这里是属于你和你的老师同学们的乐园。你可以看到他们的喜怒哀乐，获知校内外的大事小事。现在跟他们发个说说打个招呼吧~"
            it.cityName="杭州"
            it.schoolName="示例园区"
            it.replyCount=99
            it.praiseCount=99
        }
        talkItems.clear()
        talkItems.add(item)
        view.notifyTalkListChanged(talkItems)
    }

}
