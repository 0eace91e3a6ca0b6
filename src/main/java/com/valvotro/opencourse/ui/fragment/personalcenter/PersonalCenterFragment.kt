/*
 * Builds the personal-center screen: it binds click handlers to each entry, shows the profile
 * name, avatar and a profile-completeness message, and draws count badges for messages, homework
 * and psychological analysis. Data flows out through injected presenters via startReq and back
 * through the refreshViewFor... overrides of the contract views this fragment implements. Because
 * retainInstance is set, the BadgeView fields outlive each view: onDestroyView unbinds them, and
 * initBadgeOrRebind either reattaches a badge that still has a count or creates a fresh one. Two
 * "new" flags kept in PrefsFacade control first-visit badges. Data is reloaded on resume, on
 * pull-to-refresh and on event-bus tags.
 */
package com.valvotro.opencourse.ui.fragment.personalcenter

import android.content.Intent
import android.os.Bundle
import android.support.annotation.IntRange
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.allenliu.badgeview.BadgeFactory
import com.allenliu.badgeview.BadgeView
import com.syverex.la.MstNewBaseFragment
import com.syverex.la.center.modules.card.MyCardsActivity
import com.syverex.la.center.modules.task.PickCardActivity
import com.syverex.la.framework.base.BaseCallback
import com.syverex.la.framework.database.tabel.MstCacheInfo
import com.syverex.la.framework.download.DownloadTaskListener
import com.syverex.la.framework.model.entity.UserDetailInfoEntity
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.framework.ui.RefreshHelper
import com.syverex.la.framework.analytics.AnalyticsEvents
import com.syverex.la.gamecards.mygamecards.MyGameCardsActivity
import com.syverex.la.global.router.RouterPaths
import com.syverex.la.h5.WebUrlGetterFragment
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.lf.facade.PrefsFacade
import com.syverex.la.lesson.HasBuyedLessonsActivity
import com.syverex.la.main.modules.login.TourLoginPromptImpl as LoginBizHelper
import com.syverex.la.modules.download.view.CacheManagerActivity
import com.syverex.la.modules.downloadremark.DownloadManager
import com.syverex.la.mytreasure.MyTreasureFragment
import com.syverex.la.personal.LearnActivity
import com.syverex.la.personal.MyFavoritesActivity
import com.syverex.la.personal.MyOrderFragment
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeNumEntity
import com.syverex.la.router.core.RouteRequest
import com.syverex.la.study.modules.growmap.GrowmapActivity
import com.syverex.la.training.modules.home.TrainHomeActivity
import com.syverex.la.training.modules.mistakebook.MistakeBookActivity
import com.valvotro.moses.MosesTracker
import com.valvotro.opencourse.R
import com.valvotro.opencourse.download.entity.NewMstDownLoadInfo
import com.valvotro.opencourse.http.ApiRequester
import com.valvotro.opencourse.messagecenter.MessageCenterActivity
import com.valvotro.opencourse.ui.activity.AboutKKLActivity
import com.valvotro.opencourse.ui.activity.CustomTitleActivity
import com.valvotro.opencourse.ui.activity.PlayRecordActivity
import com.valvotro.opencourse.ui.activity.UniversalActivity
import com.valvotro.opencourse.ui.fragment.PersonInformationFragment
import com.valvotro.opencourse.ui.fragment.PersonalSetting
import com.valvotro.opencourse.ui.fragment.SignInFragment
import com.valvotro.opencourse.ui.widget.CircleImageView
import com.valvotro.opencourse.utils.Utils
import java.util.ArrayList
import javax.inject.Inject
import la.syverex.ui.pullrefresh.IRefreshView
import la.syverex.ui.pullrefresh.PullRefreshListener
import org.simple.eventbus.Subscriber

/**
 * The four nested IView interfaces and View2 are the callbacks the presenters use to push results
 * here. Each refreshViewFor... method reads views through requireView(), so it must run while a
 * view is bound.
 */
class PersonalCenterFragment : MstNewBaseFragment(),
        View.OnClickListener,
        BaseCallback,
        PsychoAnalyzeBadgeContract.View2,
        IPersonalCenterContract.IMsgContract.IView,
        IPersonalCenterContract.IOrderListContract.IView,
        IPersonalCenterContract.IPersonalInfoContract.IView,
        IPersonalCenterContract.ISchoolWorkContract.IView {

    companion object {
        /**
         * Key under which the download listener is added in initConnection and removed again in
         * onDestroy; both calls must use the same key.
         */
        private const val LISTENER_KEY = "personal"
    }

    /**
     * Instance used only for showTourLoginPrompt; the tourist-mode check itself is made through
     * the static LoginBizHelper.isTouristMode().
     */
    private val mLoginBizHelper = LoginBizHelper()

    /**
     * The fragment's view, or while it is being bound (getView() is still null then) the view being
     * bound; requireView() is not in the support Fragment (28.0.0) used here.
     */
    private fun requireView(): View = view ?: boundView ?: throw IllegalStateException("Fragment $this has no view yet")
    /**
     * Set at the start of afterViewBind and cleared in onDestroyView, so requireView() can resolve
     * before getView() returns the view.
     */
    private var boundView: View? = null

    /**
     * Filled on each non-tourist onResume and released in onDestroy after its listener is removed.
     */
    private var downloadManager: DownloadManager? = null

    /**
     * Injected; touching any lateinit presenter before injection throws
     * UninitializedPropertyAccessException. This one backs the homework badge through
     * refreshViewForSchoolWork.
     */
    @Inject lateinit var  mPresenter: IPersonalCenterContract.ISchoolWorkContract.IPresenter
    @Inject lateinit var mMsgPresenter: IPersonalCenterContract.IMsgContract.IPresenter
    @Inject lateinit var mOrderListPresenter: IPersonalCenterContract.IOrderListContract.IPresenter
    @Inject lateinit var mPersonalInfoPresenter: IPersonalCenterContract.IPersonalInfoContract.IPresenter

    /**
     * Its loadBadgeNum result arrives in refreshViewForUnfinishedNum. It is only called once the
     * psychological-analysis "new" flag has been cleared.
     */
    @Inject lateinit var mPsychologicalAnalyzePresenter: PsychoAnalyzeBadgeContract.Presenter
    /**
     * Shows either a "new" label or an unfinished count; the badge object is kept across view
     * recreation.
     */
    private var mPsychologicalAnalyzeBadgeView: BadgeView? = null
    private var mSchoolworkBadgeView: BadgeView? = null

    init {
        // Keeps this fragment instance across activity recreation, so the badge fields survive
        // while the views they were bound to are destroyed and rebuilt.
        retainInstance = true
    }

    override fun afterViewBind(rootView: View?, savedInstanceState: Bundle?) {
        // Must be assigned before anything below calls requireView(), since getView() is still
        // null at this point.
        boundView = rootView
        super.afterViewBind(rootView, savedInstanceState)
        (requireView().findViewById<View>(R.id.fragment_personalcenter_srl) as IRefreshView?)?.setPullListener(pullListener);
        initViewClick();
        initMistakesCollectionBadge()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When it runs here, getView() is still null, so requireView() can only succeed through
        // boundView. That means afterViewBind must already have run inside super.onCreateView.
        initBadgeOrRebind()
        return view
    }

    /**
     * Message-count badge; a blank badgeCount marks it as cleared, and initBadgeOrRebind then
     * replaces it instead of rebinding it.
     */
    private var mMsgBadgeView: BadgeView? = null
    /**
     * A badge is reused only while its badgeCount is not blank. Otherwise a new one comes from
     * BadgeFactory.create(context).
     */
    private fun initBadgeOrRebind() {
        // rebind in case view has recreated
        mMsgBadgeView = mMsgBadgeView?.takeIf { it.badgeCount.isNotBlank() }
                ?.also {
                    // The old anchor view is gone after a view recreation, so a badge that still
                    // shows a count must be bound to the new messageAnchor.
                    it.bind(requireView().findViewById<LinearLayout>(R.id.messageAnchor))
                } ?: BadgeFactory.create(context)

        // Same reuse-or-create rule for the homework badge. A new badge is not bound here; it
        // stays hidden until refreshViewForSchoolWork binds it.
        mSchoolworkBadgeView = mSchoolworkBadgeView?.takeIf { it.badgeCount.isNotBlank() }
                ?.also {
                    it.bind(requireView().findViewById<View>(R.id.schoolworkBadgeAnchor))
                } ?: BadgeFactory.create(context)

        // The result of this chain is not assigned back, so a reused badge keeps its field. Only
        // the run branch replaces it, and initPsychologicalAnalyzeBadge then decides between the
        // "new" label and clearing it.
        mPsychologicalAnalyzeBadgeView?.takeIf { it.badgeCount.isNotBlank() }
                ?.also {
                    it.bind(requireView().findViewById<View>(R.id.psychoAnalyzeBadgeAnchor))
                } ?: run {
                    mPsychologicalAnalyzeBadgeView = BadgeFactory.create(context)
                    initPsychologicalAnalyzeBadge()
                }

    }

    /**
     * Unbinding keeps each badge's count. Badges with a non-blank count are therefore bound again
     * to the new anchors by initBadgeOrRebind.
     */
    private fun unBindAllBadgeView() {
        mMsgBadgeView?.unbind()
        mSchoolworkBadgeView?.unbind()
        mPsychologicalAnalyzeBadgeView?.unbind()
    }

    /**
     * The blank count is the marker initBadgeOrRebind checks. A badge cleared this way is
     * discarded and recreated instead of rebound.
     */
    private fun BadgeView.cleanAndUnbind() {
        setBadgeCount("")
        unbind()
    }

    /**
     * Badges are detached before the views go away, and boundView is dropped so requireView()
     * cannot return a destroyed view.
     */
    override fun onDestroyView() {
        unBindAllBadgeView()
        boundView = null
        super.onDestroyView()
    }

    /**
     * Clearing the retained badges here makes the next attach start from fresh BadgeFactory
     * instances.
     */
    override fun onDetach() {
        mMsgBadgeView = null
        mSchoolworkBadgeView = null
        mPsychologicalAnalyzeBadgeView = null
        super.onDetach()
    }

    private val pullListener = object : PullRefreshListener {
        override fun onPullRefresh() {
            // The refresh indicator is stopped right away, before any request is made, so it does
            // not wait for the presenters to answer.
            RefreshHelper.stopRefresh(requireView().findViewById<View>(R.id.fragment_personalcenter_srl) as IRefreshView?, true);
            load();
            // This only loads a count once the psychological-analysis "new" flag is cleared; while
            // it is set, the "new" label stays.
            getPsychologicalAnalyzeNum();
        }

        override fun onPullRefreshFinish() {
        }

    }

    /**
     * Every entry routes to the single onClick below, so each id bound here needs a branch there.
     * Ids without a branch do nothing when clicked.
     */
    private fun initViewClick() {
        requireView().findViewById<RelativeLayout>(R.id.rl_data_set).setOnClickListener(this) //资料间
        requireView().findViewById<RelativeLayout>(R.id.layout_order).setOnClickListener(this) //我的订单
        requireView().findViewById<RelativeLayout>(R.id.layout_cardmanage).setOnClickListener(this) //卡管理
        requireView().findViewById<RelativeLayout>(R.id.layout_setting).setOnClickListener(this) //设置
        requireView().findViewById<RelativeLayout>(R.id.layout_about).setOnClickListener(this) //关于
        requireView().findViewById<LinearLayout>(R.id.messageAnchor).setOnClickListener(this) //消息
        requireView().findViewById<RelativeLayout>(R.id.layout_learn_list).setOnClickListener(this) //我的清单
        requireView().findViewById<RelativeLayout>(R.id.rl_learn_order).setOnClickListener(this) //我的排行
        requireView().findViewById<RelativeLayout>(R.id.layout_sign).setOnClickListener(this) //签到
        requireView().findViewById<TextView>(R.id.showcase_item_ll_cache).setOnClickListener(this) //我的缓存
        requireView().findViewById<TextView>(R.id.showcase_item_ll_training).setOnClickListener(this) //我的训练
        requireView().findViewById<TextView>(R.id.showcase_item_ll_schoolwork).setOnClickListener(this) //我的作业
        requireView().findViewById<TextView>(R.id.showcase_item_ll_psychological_analyze).setOnClickListener(this) //心理测评
        requireView().findViewById<TextView>(R.id.showcase_item_ll_wrongbook).setOnClickListener(this) //错题集
        requireView().findViewById<RelativeLayout>(R.id.fun_list_rl_collect).setOnClickListener(this) //我的收藏
        requireView().findViewById<RelativeLayout>(R.id.fun_list_rl_play_record).setOnClickListener(this) //播放记录
        requireView().findViewById<RelativeLayout>(R.id.fun_list_rl_treasure).setOnClickListener(this) //我的珍藏
        requireView().findViewById<TextView>(R.id.fun_list_rl_growth_map).setOnClickListener(this) //成长地图
        requireView().findViewById<RelativeLayout>(R.id.layout_services_phone).setOnClickListener(this) //联系客服
        requireView().findViewById<TextView>(R.id.personal_pick_card).setOnClickListener(this) // 领卡
        requireView().findViewById<TextView>(R.id.personal_my_card).setOnClickListener(this) // 我的魔法卡
        requireView().findViewById<TextView>(R.id.fun_list_bought_courses).setOnClickListener(this)
    }

    /**
     * Most branches log an analytics event before navigating. The five large showcase entries
     * instead send a MosesTracker click with the parameters from getMosesClickParams.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fun_list_bought_courses -> mContext.startActivity(Intent(mContext, HasBuyedLessonsActivity::class.java))
            R.id.fun_list_rl_collect -> {
                AnalyticsEvents.trackPersonalCenterFavorites(activity)
                startActivity(Intent(activity, MyFavoritesActivity::class.java))
            }
            R.id.fun_list_rl_growth_map -> startActivity(Intent(activity, GrowmapActivity::class.java))
            R.id.fun_list_rl_play_record -> {
                AnalyticsEvents.trackPersonalCenterHistory(activity)
                startActivity(Intent(activity, PlayRecordActivity::class.java))
            }
            R.id.fun_list_rl_treasure -> {
                AnalyticsEvents.trackCenterMyTreasure(activity)
                CustomTitleActivity.open(activity, "", MyTreasureFragment::class.java.name)
            }
            R.id.personal_my_card -> startActivity(Intent(mContext, MyGameCardsActivity::class.java))
            R.id.personal_pick_card -> startActivity(Intent(activity, PickCardActivity::class.java)) // 领卡
            R.id.rl_data_set //资料间
            -> {
                AnalyticsEvents.trackPersonalCenterHead(activity)
                UniversalActivity.open(activity, getString(R.string.personcenter_datachange), PersonInformationFragment::class.java.name)
            }

            R.id.layout_learn_list //个人清单
            -> {
                AnalyticsEvents.trackMyCenterMyList(activity)
                LearnActivity.start(context)
            }
            R.id.rl_learn_order //我的排行
            -> {
                AnalyticsEvents.trackMyCenterMyRank(activity)
                WebUrlGetterFragment.showRankDialog(activity)
            }
            R.id.layout_sign //签到
            -> {
                AnalyticsEvents.trackMyCenterCheckIn(context)
                // The check-in event is still tracked when the fragment has no context; the return
                // then leaves onClick without opening the page.
                context ?: return
                UniversalActivity.open(context, context?.getString(R.string.sign_in) ?: "", SignInFragment::class.java.name)
            }
            R.id.showcase_item_ll_cache //我的缓存
            -> {
                MosesTracker.trackClick(R.string.click_personalcenter_big_entry, getMosesClickParams(4))
                CacheManagerActivity.start(context)
            }

            R.id.showcase_item_ll_psychological_analyze //我的心理测评
            -> {
                // Runs before navigation so the "new" flag is cleared and the label removed even
                // though this screen is being left.
                handleOnClickForPsychological()
                MosesTracker.trackClick(R.string.click_personalcenter_big_entry, getMosesClickParams(5))
                RouteRequest.of("/training/myPsychoanalyze").build().navigate()
            }

            R.id.showcase_item_ll_schoolwork //我的作业
            -> {
                MosesTracker.trackClick(R.string.click_personalcenter_big_entry, getMosesClickParams(1))
                RouteRequest.of("/training/trainList").build().navigate()
            }

            R.id.showcase_item_ll_training //我的训练
            -> {
                MosesTracker.trackClick(R.string.click_personalcenter_big_entry, getMosesClickParams(2))
                activity?.let {
                    it.startActivity(TrainHomeActivity.createIntent(activity))
                }
            }

            R.id.showcase_item_ll_wrongbook //错题集
            -> {
                MosesTracker.trackClick(R.string.click_personalcenter_big_entry, getMosesClickParams(3))
                // Clears the wrongbook "new" flag and hides its label the first time only; later
                // clicks find the flag false and leave the view alone.
                handleOnClickForMistakesCollection() // 取消 badge 显示
                activity?.let {
                    MistakeBookActivity.launch(it)
                }
            }

            R.id.messageAnchor //消息
            -> if (LoginBizHelper.isTouristMode()) {
                mLoginBizHelper.showTourLoginPrompt(activity)
            } else {
                mMsgPresenter.handleOnClickForInformation();
            }

            R.id.layout_cardmanage //卡管理
            -> {
                AnalyticsEvents.trackPersonalCenterCardManage(activity)
                startActivity(MyCardsActivity.createIntent(activity))
            }

            R.id.layout_order //我的订单
            -> {
                AnalyticsEvents.trackCenterMyOrder(activity)
                UniversalActivity.open(activity, getString(R.string.personcenter_my_order), MyOrderFragment::class.java.name)
            }
            R.id.layout_about //关于
            -> {
                AnalyticsEvents.trackPersonalCenterAbout(activity)
                startActivity(Intent(activity, AboutKKLActivity::class.java))
            }
            R.id.layout_setting //设置
            -> {
                AnalyticsEvents.trackPersonalCenterSetting(activity)
                UniversalActivity.open(activity, getString(R.string.my_set), PersonalSetting::class.java.name)
            }
            R.id.layout_services_phone -> RouterPaths.contactUs.build().navigate(activity)
        }
    }

    /**
     * Maps a showcase position to its tracking parameters. For example, 4 gives order "4" and name
     * "mydownload". The annotation only documents the range; a value outside 1 to 5 throws
     * ArrayIndexOutOfBoundsException when indexing valueArray.
     */
    private fun getMosesClickParams(@IntRange(from = 1, to = 5) position: Int): HashMap<String, Any> {
        val valueArray = arrayOf("homework", "questiontrain", "errorbook", "mydownload", "magicschool")
        val params = HashMap<String, Any>()
        params["order"] = position.toString()
        // Positions are 1-based and the array is 0-based, hence the minus one.
        params["name"] = valueArray[position - 1]
        return params
    }

    /**
     * 错题集点击事件处理
     */
    private fun handleOnClickForMistakesCollection() {
        // The flag defaults to true, so the first click ever both sets it to false and hides the
        // label. It never turns back to true here.
        if (PrefsFacade.getBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", true)) {
            PrefsFacade.putBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", false)
            requireView().findViewById<TextView>(R.id.badge_new_wrongbook)?.visibility = View.GONE
        }
    }

    /**
     * 错题集-初始化
     */
    private fun initMistakesCollectionBadge() {
        // Run on every view bind so a recreated view matches the stored flag; a fresh install
        // shows the label.
        if (PrefsFacade.getBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", true)) {
            requireView().findViewById<TextView>(R.id.badge_new_wrongbook)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.badge_new_wrongbook)?.visibility = View.GONE
        }
    }

    /**
     * 心理测评点击事件处理
     */
    private fun handleOnClickForPsychological() {
        // After this flips the flag, getPsychologicalAnalyzeNum starts loading the unfinished
        // count, so the badge switches from the "new" label to a number.
        if (PrefsFacade.getBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", true)) {
            PrefsFacade.putBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", false)
            mPsychologicalAnalyzeBadgeView?.cleanAndUnbind()
        }
    }

    /**
     * 心理测评-初始化
     */
    private fun initPsychologicalAnalyzeBadge() {
        // While the flag is true the badge carries the str_new text; once it is false it is
        // cleared here and later filled by refreshViewForUnfinishedNum.
        if (PrefsFacade.getBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", true)) {
            context ?: return
            mPsychologicalAnalyzeBadgeView?.apply {
                // The wider size and a shape different from the round count badges fit a text
                // label instead of a number.
                this.setTextColor(-1).setWidthAndHeight(26, 15).setBadgeBackground(-0x10000).setTextSize(8).setBadgeGravity(5)
                        .setBadgeCount(this.context?.getString(R.string.str_new)).setShape(4)
                        .bind(requireView().findViewById<View>(R.id.psychoAnalyzeBadgeAnchor))
            }
        } else {
            mPsychologicalAnalyzeBadgeView?.cleanAndUnbind()
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_personalcenter_new;
    }

    /**
     * Sends the personal-info, unpaid-order, message and homework requests. Each result returns
     * through its own refreshViewFor... callback, in no order set here.
     */
    private fun load() {
        refreshData()
        getUnPayOrderNum()
        getInformationNum()
        getMistakesCollectionNum()
        getSchoolWorkNum(0)
    }

    /**
     * Tourists get no data load and no download listener. The listener is added again on every
     * resume while logged in.
     */
    override fun onResume() {
        super.onResume()
        if (!LoginBizHelper.isTouristMode()) {
            load()
            initService()
        }
    }

    private fun initService() {
        downloadManager = DownloadManager.getInstance()
        initConnection()
    }

    private fun initConnection() {
        // The listener is registered under LISTENER_KEY, and onDestroy removes it with that same
        // key.
        downloadManager?.addListener(LISTENER_KEY, object : DownloadTaskListener {
            override fun startTaskSuccess(info: MstCacheInfo) {
            }

            override fun startTaskError(info: MstCacheInfo) {
            }

            override fun onDownloadCompleted(info: MstCacheInfo) {
            }

            override fun onDownloadError(info: MstCacheInfo) {
            }

            override fun onDownloadInfo(info: MstCacheInfo) {
            }

            override fun deleteTask(delInfos: ArrayList<MstCacheInfo>) {
            }
        })
    }

    /**
     * The listener is removed before the reference is dropped, so the download manager keeps no
     * callback into this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        downloadManager?.removeListener(LISTENER_KEY)
        downloadManager = null
    }

    private fun getUnPayOrderNum() {
        mOrderListPresenter.startReq()
    }

    private fun refreshData() {
        mPersonalInfoPresenter.startReq()
    }

    /**
     * Called with 0 from load and by the schoolwork_status_changed event; the event value is
     * ignored and the full count is requested each time.
     */
    @Subscriber(tag = "schoolwork_status_changed") fun getSchoolWorkNum(event: Int)
    {
        mPresenter.startReq()
    }

    private fun getInformationNum() {
        mMsgPresenter.startReq()
    }

    /**
     * A null entity leaves the screen unchanged. Otherwise the completeness score picks the
     * message shown, and the name is set through setUserName.
     */
    override fun refreshViewForPersonalInfo(mUserDetailInfoEntity: UserDetailInfoEntity?) {

        mUserDetailInfoEntity?.let {
            val progress = getDetailInfoCompleteProgress(it)

            // Example: avatar, first name and mobile number only give 15 + 20 + 20 = 55, which
            // shows "资料完成度：55%" with the modify hint. A full score of 100 shows the completion
            // message and hides the hint.
            if (progress < 100) {
                requireView().findViewById<TextView>(R.id.tv_dataprogress)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_dataprogress)?.text = "资料完成度：${progress}%"
                requireView().findViewById<TextView>(R.id.tv_modify)?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_dataprogress)?.visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_dataprogress)?.text = "太棒了！资料填写完毕"
                requireView().findViewById<TextView>(R.id.tv_modify)?.visibility = View.GONE
            }

            setUserName(it)
        }
    }

    /**
     * The first non-blank value wins, in this order: firstName, nickName, loginName, mobileNo. For
     * example, a blank firstName with nickName "Leo" gives "Leo". If all are blank, an empty name
     * is stored and shown.
     */
    private fun setUserName(mUserDetailInfoEntity: UserDetailInfoEntity?) {
        var userName = ""
        if (mUserDetailInfoEntity != null) {
            if (!mUserDetailInfoEntity.firstName.isNullOrBlank()) {
                userName = mUserDetailInfoEntity.firstName
            } else if (!mUserDetailInfoEntity.nickName.isNullOrBlank()) {
                userName = mUserDetailInfoEntity.nickName
            } else if (!mUserDetailInfoEntity.loginName.isNullOrBlank()) {
                userName = mUserDetailInfoEntity.loginName
            } else if (!mUserDetailInfoEntity.mobileNo.isNullOrBlank()) {
                userName = mUserDetailInfoEntity.mobileNo
            }
            // The chosen name is also stored on the user session, not just shown on screen.
            UserHelper.getInstance().setTermName(userName)
            requireView().findViewById<TextView>(R.id.txt_neckname)?.text = userName
        }
    }

    /**
     * Adds weighted points per filled field, and the weights total 100. As a side effect it loads
     * the avatar into img_headpicture when an avatar URL exists. A null entity scores 0.
     */
    private fun getDetailInfoCompleteProgress(mUserDetailInfoEntity: UserDetailInfoEntity?): Int {
        var count = 0
        mUserDetailInfoEntity?.let {

            // The avatar URL is relative and is resolved against ApiRequester.BASE_URL_IMAGE.
            if (!TextUtils.isEmpty(mUserDetailInfoEntity.avatarUrl)) {
                ImageFacade.display(requireView().findViewById<CircleImageView>(R.id.img_headpicture), ApiRequester.BASE_URL_IMAGE + mUserDetailInfoEntity.avatarUrl, R.drawable.personal_bg_face2)
                count += 15
            }

            if (!mUserDetailInfoEntity.nickName.isNullOrBlank()) {
                count += 5
            }

            if (!mUserDetailInfoEntity.firstName.isNullOrBlank()) {
                count += 20
            }

            // Sex counts when it is non-null and not the empty string.
            if (it.sex != null && "" != mUserDetailInfoEntity.sex) {
                count += 10
            }

            // The literal text "null" as a mobile number is treated as missing, just like a null
            // or blank value.
            var haspone = false
            if (mUserDetailInfoEntity.mobileNo.isNullOrBlank()) {
                haspone = true
            }
            if (!haspone && "null" != mUserDetailInfoEntity.mobileNo) {
                count += 20
            }

            // School name scores only when it is not null, empty or the literal text "null".
            if (it.schoolName != null && "" != mUserDetailInfoEntity.schoolName && "null" != mUserDetailInfoEntity.schoolName) {
                count += 15
            }

            // A grade of "0" is treated as unset and scores nothing.
            if (it.grade != null && "" != mUserDetailInfoEntity.grade && "0" != mUserDetailInfoEntity.grade) {
                count += 10
            }

            if (!TextUtils.isEmpty(mUserDetailInfoEntity.memClass)) {
                count += 5
            }
        }

        return count
    }

    /**
     * A profile change reloads the profile and also the unpaid-order count.
     */
    @Subscriber(tag = "PERSONAL_INFO_CHANGE")
    fun refreshInfo(info: Int) {
        refreshData()
        getUnPayOrderNum()
    }

    @Subscriber(tag = "PAY_SUCCESS")
    fun paySuccess(pay: Int?) {
        getUnPayOrderNum()
    }

    @Subscriber(tag = "CANCEL_ORDER_SUCCESS")
    fun getOrderListFromStart(cancel: Int) {
        getUnPayOrderNum()
    }

    /**
     * The flag must already be false, meaning the entry has been opened once, before the
     * unfinished count is requested.
     */
    private fun getPsychologicalAnalyzeNum() {
        if (!PrefsFacade.getBoolean("NEW_PERSONAL_PSYCHOLOGICAL_ANALYZE_MAGIC", true)) {
            mPsychologicalAnalyzePresenter.loadBadgeNum()
        }
    }

    private fun getMistakesCollectionNum() {
        PrefsFacade.getBoolean("NEW_PERSONAL_MISTAKES_COLLECTION", true)
    }

    /**
     * The presenter's counts are passed on to the message center: commentNum first, then
     * praiseNum, then num.
     */
    override fun refreshViewForClickInfo(praiseNum: Int, commentNum: Int, num: Int) {
        MessageCenterActivity.open(context, commentNum, praiseNum, num)
    }

    /**
     * The presenter receives the number of class notifications just read so it can recompute the
     * message badge.
     */
    @Subscriber(tag = "INFORMATION_CLASS_NOTIFICATION_READ")
    fun setClassNotificationNum(num: Int) {
        mMsgPresenter.handleOnSetClassNotificationNum(num)
    }

    @Subscriber(tag = "INFORMATION_CLASS_NOTIFICATION_READ_ALL")
    fun onClassNotificationReadAll(msg: String) {
        mMsgPresenter.handleOnClassNotificationReadAll()
    }

    /**
     * The badge shows the sum of the three counts. For example, 40 + 50 + 20 = 110.
     */
    override fun refreshViewForInformationNum(praiseNum: Int, commentNum: Int, num: Int) {
        setInformationNum(praiseNum + commentNum + num)
    }

    /**
     * 1 to 99 shows the number in text size 10. 100 or more shows "99+" in text size 8, so 110
     * becomes "99+". Zero or a negative sum clears the badge.
     */
    private fun setInformationNum(informationNum: Int) {
        if (1 <= informationNum && 99 >= informationNum) {
            mMsgBadgeView?.apply {
                setTextColor(-1).setWidthAndHeight(15, 15).setBadgeBackground(-0x10000).setTextSize(10).setBadgeGravity(5).setBadgeCount(informationNum)
                        .setShape(1)
                        .bind(requireView().findViewById<LinearLayout>(R.id.messageAnchor))
            }
        } else if (informationNum >= 100) {
            mMsgBadgeView?.apply {
                setTextColor(-1).setWidthAndHeight(15, 15).setBadgeBackground(-0x10000).setTextSize(8).setBadgeGravity(5).setBadgeCount("99+").setShape(1)
                        .bind(requireView().findViewById<LinearLayout>(R.id.messageAnchor))
            }
        } else {
            // cleanAndUnbind
            mMsgBadgeView?.cleanAndUnbind()
        }
    }

    /**
     * The count arrives as a string and is shown as given. An empty string or "0" clears the
     * badge, so the reuse check in initBadgeOrRebind will drop it.
     */
    override fun refreshViewForSchoolWork(num: String) {
        if (TextUtils.isEmpty(num) || "0" == num) {
            mSchoolworkBadgeView?.cleanAndUnbind()
        } else {
            mSchoolworkBadgeView?.apply {
                setTextColor(-1).setWidthAndHeight(15, 15).setBadgeBackground(-0x10000).setTextSize(10).setBadgeGravity(5).setBadgeCount(num).setShape(1)
                        .bind(requireView().findViewById<View>(R.id.schoolworkBadgeAnchor))
            }
        }
    }

    /**
     * A null or non-positive total hides the order line. Otherwise it reads, for example,
     * "有3笔待支付订单".
     */
    override fun refreshViewForOrderList(total: Int?) {
        if (total != null && total > 0) {
            requireView().findViewById<TextView>(R.id.txt_order)?.visibility = View.VISIBLE // 未付款的显示个数

            val num = total.toString() + ""
            val hihgStr = "有" + num + "笔待支付订单"
            // The offsets 1 and num.length + 1 cover the digits that follow the one-character
            // prefix. For a total of 12 that is 1 to 3.
            requireView().findViewById<TextView>(R.id.txt_order)?.text = Utils.highLightSubStr(hihgStr, -0xa0c2, 1, num.length + 1)
        } else {
            requireView().findViewById<TextView>(R.id.txt_order)?.visibility = View.GONE
        }
    }

    /**
     * A null entity or a badge value of 0 clears the badge; any other value is bound as a count to
     * the psychological-analysis anchor.
     */
    override fun refreshViewForUnfinishedNum(num: PsychoAnalyzeBadgeNumEntity?) {
        if (num == null || num.badge == 0) {
            mPsychologicalAnalyzeBadgeView?.cleanAndUnbind()
        } else {
            mPsychologicalAnalyzeBadgeView?.apply {
                setTextColor(-1).setWidthAndHeight(15, 15).setBadgeBackground(-0x10000).setTextSize(8).setBadgeGravity(5)
                        .setBadgeCount((num.badge)).setShape(1)
                        .bind(requireView().findViewById<View>(R.id.psychoAnalyzeBadgeAnchor))
            }
        }
    }

    /**
     * Subscribes to DOWNLOAD_FINISH with an empty body, so the event leaves this screen unchanged.
     */
    @Subscriber(tag = "DOWNLOAD_FINISH")
    fun downloadFinished(info: NewMstDownLoadInfo) {
    }
}
