/*
 * Turns activity, view and H5 page lifecycles into page, app-start and app-end events, measuring
 * how long each page stayed visible. Activity starts and stops arrive through the registered
 * lifecycle callbacks, while view and H5 pages are reported by callers through the public
 * start/end methods. Each entry point resolves the page name, ignore flag and hash code, then
 * handles the event here when the MosesContext is ready or else broadcasts it to the app's own
 * package, where the ready process's receiver replays it into the same handle methods. The session
 * state (activity depth, root, last and previous names, open H5 url, start-time maps) is changed
 * only by those handle methods. When activity depth returns to zero, the handler emits app end,
 * flushes and clears that state. attach must run first, since every entry point returns early
 * while no context is set.
 */
package com.valvotro.moses2.app

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.valvotro.moses.ExtraProvider
import com.valvotro.moses.PageAliasProvider
import com.valvotro.moses.PageLifecycleListener
import com.valvotro.moses.annotation.AliasName
import com.valvotro.moses.annotation.PageIgnore
import com.valvotro.moses2.MosesContext
import com.valvotro.moses2.Preferences
import com.valvotro.moses2.support.Moses
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 页面跟踪器
 *
 * 这里有大量IPC方式的广播，用于多进程通讯。
 */
internal class PageTracker : AppEventModule(), Preferences.PreferenceListener {

    /**
     * Action names for the six broadcasts (a start/end pair each for activity, H5 and view pages)
     * plus the extra keys they carry. Senders and the receiver must use the same strings.
     * EXTRA_START_EXTRA is the only key visible outside this class.
     */
    companion object {
        /**
         * 页面开始事件
         */
        private const val INTENT_IPC_ACTIVITY_START = "com.valvotro.moses2_INTENT_IPC_ACTIVITY_START"
        /**
         * 页面结束事件
         */
        private const val INTENT_IPC_ACTIVITY_END = "com.valvotro.moses2_INTENT_IPC_ACTIVITY_END"
        /**
         * H5页面开始事件
         */
        private const val INTENT_IPC_H5_START = "com.valvotro.moses2_INTENT_IPC_H5_START"
        /**
         * H5页面结束事件
         */
        private const val INTENT_IPC_H5_END = "com.valvotro.moses2_INTENT_IPC_H5_END"
        /**
         * View开始事件
         */
        private const val INTENT_IPC_VIEW_START = "com.valvotro.moses2_INTENT_IPC_VIEW_START"
        /**
         * View结束事件
         */
        private const val INTENT_IPC_VIEW_END = "com.valvotro.moses2_INTENT_IPC_VIEW_END"

        /**
         * 是否忽略页面
         */
        private const val EXTRA_IGNORED = "com.valvotro.moses2_EXTRA_IGNORED"

        /**
         * 页面名
         */
        private const val EXTRA_PAGE_NAME = "com.valvotro.moses2_EXTRA_PAGE_NAME"

        /**
         * 页面HashCode
         */
        private const val EXTRA_HASH_CODE = "com.valvotro.moses2_EXTRA_HASH_CODE"

        /**
         * 前个页面名
         */
        private const val EXTRA_START_REF = "com.valvotro.moses2_EXTRA_START_REF"

        /**
         * 页面携带的参数
         */
        const val EXTRA_START_EXTRA = "com.valvotro.moses2_EXTRA_START_EXTRA"
    }

    /**
     * moses上下文
     */
    private var mosesContext: MosesContext? = null

    /**
     * 页深度
     */
    private var pageDepth = 0
    /**
     * 当前顶部页名称
     */
    private var currentPageName: String? = null
    /**
     * 根页面名称
     */
    private var rootPageName: String? = null
    /**
     * 最后页名称
     */
    private var lastPageName: String? = null
    /**
     * 上一个页面名称
     */
    private var previousPageName: String? = null
    /**
     * 当前页面的身份标识
     */
    var pageIdentifier: String? = null
        /**
         * Written on every activity or view page start and never cleared by resetPageState, so
         * after all pages end it still holds the last started page's name.
         */
        private set
    /**
     * 当前H5 Url
     */
    private var h5Url: String? = null
    /**
     * 页面开始时间
     */
    private val pageStartTimes = HashMap<Int, Long>()
    /**
     * H5页面开始时间
     */
    private val h5StartTimes = HashMap<String, Long>()
    /**
     * Activity生命周期监听器
     */
    private val lifecycleCallbacks = ActivityLifecycleListener()
    /**
     * 黑名单
     */
    private val blackList = CopyOnWriteArrayList<String>()
    /**
     * 广播是否已注册
     */
    private var receiverRegistered = false
    /**
     * 广播接收
     *
     * 实现多进程通讯
     */
    private val intentReceiver = object : BroadcastReceiver() {
        // Runs only in a process whose context was ready, since only there is this receiver
        // registered. Unknown actions are ignored.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                INTENT_IPC_ACTIVITY_START -> receiveActivityStart(intent)
                INTENT_IPC_ACTIVITY_END -> receiveActivityEnd(intent)
                INTENT_IPC_H5_START -> receiveH5Start(intent)
                INTENT_IPC_H5_END -> receiveH5End(intent)
                INTENT_IPC_VIEW_START -> receiveViewStart(intent)
                INTENT_IPC_VIEW_END -> receiveViewEnd(intent)
            }
        }

        // Missing extras read as false, 0 or null. The ref name becomes the currentPageName
        // candidate, which handlePageStart applies only at depth 0.
        private fun receiveActivityStart(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
            val pageHashCode = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            val refName = intent.getStringExtra(EXTRA_START_REF)
            handlePageStart(ignored, pageName, pageHashCode, refName)
        }

        private fun receiveActivityEnd(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
            val pageHashCode = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            // The cast yields null when the extra is absent or not a HashMap, and the page event
            // then carries no extras.
            val extras = intent.getSerializableExtra(EXTRA_START_EXTRA) as? HashMap<String, Any>
            handlePageEnd(ignored, pageName, pageHashCode, extras)
        }

        // Only the url is carried, because H5 pages have no ignore flag or hash code on either
        // path.
        private fun receiveH5Start(intent: Intent) {
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
            startH5Page(pageName)
        }

        private fun receiveH5End(intent: Intent) {
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
            val extras = intent.getSerializableExtra(EXTRA_START_EXTRA) as? HashMap<String, Any>
            finishH5Page(pageName, extras)
        }

        // View starts change no depth, so remote view pages only affect the root page and their
        // start time.
        private fun receiveViewStart(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageHashCode = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
            handleViewStart(ignored, pageHashCode, pageName)
        }

        private fun receiveViewEnd(intent: Intent) {
            val ignored = intent.getBooleanExtra(EXTRA_IGNORED, false)
            val pageName = intent.getStringExtra(EXTRA_PAGE_NAME)
            val pageHashCode = intent.getIntExtra(EXTRA_HASH_CODE, 0)
            val extras = intent.getSerializableExtra(EXTRA_START_EXTRA) as? HashMap<String, Any>
            handleViewEnd(ignored, pageName, pageHashCode, extras)
        }
    }

    /**
     * The receiver is registered only in a ready process, so non-ready processes only send
     * broadcasts. The context must be the Application or the cast throws. Lifecycle callbacks are
     * registered in every process.
     */
    override fun attach(mosesContext: MosesContext) {
        this.mosesContext = mosesContext
        mosesContext.preferences.addListener(this)
        if (mosesContext.isReady) {
            registerIpcReceiver()
        }
        (mosesContext.context as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Undoes attach: stops preference updates, unregisters the receiver only if
     * registerIpcReceiver ran, removes the lifecycle callbacks and clears the context, after which
     * every public entry point returns early.
     */
    override fun start() {
        mosesContext?.preferences?.removeListener(this)
        if (receiverRegistered) {
            mosesContext?.context?.unregisterReceiver(intentReceiver)
            receiverRegistered = false
        }
        (mosesContext?.context as? Application)?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        mosesContext = null
    }

    /**
     * Rebuilds the blacklist from the "blackList" preference. A missing or non-array value leaves
     * it empty, and non-string elements are skipped.
     */
    override fun onChanged(config: Preferences) {
        // The list is cleared before it is refilled, so a lookup running at the same moment may
        // see a partial list. The copy-on-write list lets shouldIgnorePage iterate while this
        // runs. BlackListRepository stores the urls as a string array.
        blackList.clear()
        (config.getValue("blackList") as? Array<*>)?.forEach {
            (it as? String)?.run { blackList.add(this) }
        }
    }

    /**
     * 当页面開始时
     */
    fun onPageStart(page: Activity) {
        val pageTracker = this@PageTracker
        val mosesContext = mosesContext ?: return
        val ignored = pageTracker.shouldIgnorePage(page)
        val pageName = pageTracker.resolvePageName(page)
        val pageHashCode = page.hashCode()
        // Sets currentPageName to "home" if it is still null. An Activity target always gets a
        // value, which the !! below relies on.
        pageTracker.resolveCurrentPage(page)
        pageTracker.pageIdentifier = pageName
        // The page is notified before the event is handled or sent.
        pageTracker.callPageStart(page)
        // The ready process handles directly; others forward the same four values, with
        // currentPageName sent as the ref name.
        if (mosesContext.isReady) {
            pageTracker.handlePageStart(ignored, pageName, pageHashCode, currentPageName!!)
        } else {
            pageTracker.sendActivityStart(ignored, pageName, pageHashCode, currentPageName!!)
        }
    }

    /**
     * 发送启动页页面事件
     */
    private fun sendActivityStart(ignored: Boolean, pageName: String, pageHashCode: Int, refName: String) {
        Intent(INTENT_IPC_ACTIVITY_START).also {
            it.putExtra(EXTRA_IGNORED, ignored)
            it.putExtra(EXTRA_PAGE_NAME, pageName)
            it.putExtra(EXTRA_HASH_CODE, pageHashCode)
            it.putExtra(EXTRA_START_REF, refName)
        }.run(this::broadcastIntent)
    }

    /**
     * 记录根页面
     */
    private fun recordRootPage(ignored: Boolean, pageName: String) {
        val pageTracker = this@PageTracker
        // Only the first non-ignored page after a reset becomes root, and rootPageName stays set
        // until pageDepth returns to 0.
        if (pageTracker.rootPageName != null || ignored) {
            return
        }

        // Emits app start with currentPageName as the previous page and copies it into
        // previousPageName, so the root's page event names it as referrer. Example: first activity
        // Main with currentPageName "home" gives appStart(Main, "home") and previousPageName
        // "home".
        pageTracker.notifyPageChange(pageName, pageTracker.currentPageName);
        pageTracker.rootPageName = pageName;
    }

    /**
     * 解析当前页面
     */
    private fun resolveCurrentPage(target: Any) {
        val pageTracker = this@PageTracker
        // Only the first value sticks. A Fragment without an activity, or a String as from
        // onH5PageStart, leaves it unchanged.
        if (pageTracker.currentPageName != null) {
            return
        }

        if (target is Fragment) {
            val activity = target.activity
            if (activity != null) {
                pageTracker.currentPageName = pageTracker.homePageName(activity)
            }
        } else if (target is Activity) {
            pageTracker.currentPageName = pageTracker.homePageName(target)
        }
    }

    /**
     * 处理页面开始事件
     */
    private fun handlePageStart(ignored: Boolean, pageName: String, pageHashCode: Int, currentName: String) {
        val pageTracker = this@PageTracker
        // At depth 0 the incoming ref name replaces currentPageName, which matters for starts
        // replayed from another process.
        if (pageDepth == 0) {
            pageTracker.currentPageName = currentName
        }

        // Root is recorded before depth increments, so app start precedes any page event of the
        // session.
        recordRootPage(ignored, pageName)

        // Counts ignored activities too, so the decrement in handlePageEnd stays balanced.
        pageTracker.pageDepth++
        // 上个页面是h5且还没有上报结束事件时，主动上报一次退出h5的事件。
        if (!TextUtils.isEmpty(pageTracker.previousPageName) && !pageTracker.h5Url.isNullOrBlank() &&
                (pageTracker.previousPageName!!.startsWith("http") || pageTracker.previousPageName!!.startsWith("https"))) {
            // Goes through onH5PageEnd, so in the ready process the open H5 page emits its page
            // event and h5Url is cleared before this activity is timed.
            pageTracker.onH5PageEnd(pageTracker.h5Url!!)
        }
        if (ignored) {
            return
        }
        // Ignored pages get no start time and emit no page event on end.
        pageTracker.recordPageStartTime(pageHashCode)
    }

    /**
     * 当页面结束时
     */
    fun onPageEnd(page: Activity) {
        val pageTracker = this@PageTracker
        val mosesContext = mosesContext ?: return
        val ignored = pageTracker.shouldIgnorePage(page)
        val pageName = pageTracker.resolvePageName(page)
        val pageHashCode = page.hashCode()
        val extras = pageTracker.collectExtras(page)
        // Extras are collected before the page is told it ended.
        pageTracker.callPageEnd(page)
        if (mosesContext.isReady) {
            pageTracker.handlePageEnd(ignored, pageName, pageHashCode, extras)
        } else {
            pageTracker.sendActivityEnd(ignored, pageName, pageHashCode, extras)
        }
    }

    /**
     * 收集携带的参数
     *
     * @see ExtraProvider
     */
    private fun collectExtras(target: Any): HashMap<String, Any>? {
        val pageTracker = this@PageTracker
        val extras = hashMapOf<String, Any>()

        if (target is ExtraProvider) {
            // Own extras go in first, so on a duplicate key a parent fragment's or the activity's
            // value replaces them.
            target.extra()?.run { extras.putAll(this) }
        }

        // Walks parentFragment upward until none is left, merging each ExtraProvider ancestor, and
        // leaves topParent as the outermost fragment, whose activity is merged last. Example:
        // child C in parent P in activity A merges C, then P, then A.
        if (target is Fragment) {
            var parent: Fragment? = target
            var topParent: Fragment = target;
            do {
                parent = parent?.parentFragment
                if (parent == null) {
                    break;
                }
                if (parent is ExtraProvider) {
                    parent.extra()?.run { extras.putAll(this) }
                }
                topParent = parent
            } while (true)

            val activity = topParent.activity
            if (activity != null && activity is ExtraProvider) {
                activity.extra()?.run { extras.putAll(this) }
            }
        }

        // An empty map becomes null, so events and broadcasts carry no extras rather than an empty
        // map.
        return if (extras.size <= 0) null else extras
    }

    /**
     * 发送页面结束事件
     */
    private fun sendActivityEnd(ignored: Boolean, pageName: String, pageHashCode: Int, extras: HashMap<String, Any>?) {
        Intent(INTENT_IPC_ACTIVITY_END).also {
            it.putExtra(EXTRA_IGNORED, ignored)
            it.putExtra(EXTRA_PAGE_NAME, pageName)
            it.putExtra(EXTRA_HASH_CODE, pageHashCode)
            // The map travels as a Serializable extra, so every value in it must be serializable
            // for the broadcast to be sent.
            it.putExtra(EXTRA_START_EXTRA, extras)
        }.run(this::broadcastIntent)
    }

    /**
     * 处理页面结束事件
     */
    private fun handlePageEnd(ignored: Boolean, pageName: String, pageHashCode: Int, extras: HashMap<String, Any>?) {
        // Returns before touching depth when detached.
        val mosesContext = mosesContext ?: return
        val pageTracker = this@PageTracker
        // Decremented for ignored pages too, mirroring handlePageStart.
        --pageTracker.pageDepth
        if (!ignored) {
            pageTracker.lastPageName = pageName
            // Duration is 0 when no start time exists for this hash code. Example: start at 10000
            // ms elapsed and end at 13500 ms gives 3500.
            val duration = pageTracker.takePageDuration(pageHashCode)
            // The referrer is previousPageName or "" when none. previousPageName then moves to
            // this page so the next event chains from it.
            pageTracker.notifyEvent(AppEventFactory.page(mosesContext, pageName,
                    pageTracker.previousPageName ?: "", duration, extras))
            // 往新的上个页面进发
            pageTracker.previousPageName = pageName
        }
        // For an ignored page lastPageName is still the last reported page. At depth 0 this emits
        // app end with it and clears the session.
        pageTracker.resetPageState(pageTracker.lastPageName)
    }

    /**
     * 当H5页面开始时
     */
    fun onH5PageStart(url: String) {
        val pageTracker = this@PageTracker
        val mosesContext = mosesContext ?: return
        pageTracker.resolveCurrentPage(url)
        if (mosesContext.isReady) {
            pageTracker.startH5Page(url)
        } else {
            pageTracker.sendH5Start(url)
        }
    }

    /**
     * 处理H5页面开始事件
     */
    private fun startH5Page(pageName: String) {
        val pageTracker = this@PageTracker
        // An H5 page can become root if it starts first, and it is never treated as ignored.
        pageTracker.recordRootPage(false, pageName)
        // h5Url marks an open H5 page. handlePageStart ends it when an activity starts after a
        // previous page whose name begins with "http".
        pageTracker.h5Url = pageName
        // Keyed by url, so reopening the same url overwrites its start time.
        pageTracker.recordH5StartTime(pageName)
    }

    /**
     * 发送H5页面开始事件
     */
    private fun sendH5Start(pageName: String) {
        Intent(INTENT_IPC_H5_START).also {
            it.putExtra(EXTRA_PAGE_NAME, pageName)
        }.run(this::broadcastIntent)
    }

    /**
     * 当H5页面结束时
     */
    fun onH5PageEnd(url: String, extras: HashMap<String, Any>? = null) {
        val pageTracker = this@PageTracker
        val mosesContext = mosesContext ?: return
        if (mosesContext.isReady) {
            pageTracker.finishH5Page(url, extras)
        } else {
            pageTracker.sendH5End(url, extras)
        }
    }

    /**
     * 结束H5页面
     */
    private fun finishH5Page(pageName: String, extras: HashMap<String, Any>?) {
        val pageTracker = this@PageTracker
        val mosesContext = pageTracker.mosesContext ?: return
        // H5 pages have no depth, so finishing one never triggers resetPageState.
        val duration = pageTracker.takeH5Duration(pageName)
        pageTracker.lastPageName = pageName
        pageTracker.notifyEvent(AppEventFactory.page(mosesContext, pageName,
                pageTracker.previousPageName ?: "", duration, extras))
        pageTracker.h5Url = null
        // 往新的上个页面进发
        pageTracker.previousPageName = pageName
    }

    /**
     * 发送H5页面结束事件
     */
    private fun sendH5End(pageName: String, extras: HashMap<String, Any>?) {
        Intent(INTENT_IPC_H5_END).also {
            it.putExtra(EXTRA_PAGE_NAME, pageName)
            it.putExtra(EXTRA_START_EXTRA, extras)
        }.run(this::broadcastIntent)
    }

    /**
     * 当View页面开始时
     */
    fun onViewPageStart(page: Any) {
        val pageTracker = this@PageTracker
        val mosesContext = mosesContext ?: return
        val ignored = pageTracker.shouldIgnorePage(page)
        val pageHashCode = page.hashCode()
        pageTracker.resolveCurrentPage(page)
        pageTracker.pageIdentifier = pageTracker.resolvePageName(page)
        // The page is notified before the event is handled or sent.
        pageTracker.callPageStart(page)
        if (mosesContext.isReady) {
            // pageIdentifier was just set from resolvePageName, which always returns a String.
            pageTracker.handleViewStart(ignored, pageHashCode, pageTracker.pageIdentifier!!)
        } else {
            pageTracker.sendViewStart(ignored, pageHashCode, pageTracker.pageIdentifier!!)
        }
    }

    /**
     * 处理View页面开始事件
     */
    private fun handleViewStart(ignored: Boolean, pageHashCode: Int, pageName: String) {
        val pageTracker = this@PageTracker
        // View pages can be root but never change pageDepth, so they never end a session on their
        // own.
        pageTracker.recordRootPage(ignored, pageName)
        if (ignored) {
            return
        }
        pageTracker.recordPageStartTime(pageHashCode)
    }

    /**
     * 发送View页面开始事件
     */
    private fun sendViewStart(ignored: Boolean, pageHashCode: Int, pageName: String) {
        Intent(INTENT_IPC_VIEW_START).also {
            it.putExtra(EXTRA_IGNORED, ignored)
            it.putExtra(EXTRA_HASH_CODE, pageHashCode)
            it.putExtra(EXTRA_PAGE_NAME, pageName)
        }.run(this::broadcastIntent)
    }

    /**
     * 当View页面结束时
     */
    fun onViewPageEnd(page: Any, extras: HashMap<String, Any>?) {
        val pageTracker = this@PageTracker
        val mosesContext = mosesContext ?: return
        val ignored = pageTracker.shouldIgnorePage(page)
        val pageName = pageTracker.resolvePageName(page)
        val pageHashCode = page.hashCode()
        var finalExtras = pageTracker.collectExtras(page)
        // Caller extras are merged over collected ones and win on duplicate keys. With nothing
        // collected, the caller's own map object is used as is.
        if (extras != null && !extras.isEmpty()) {
            finalExtras?.run {
                this.putAll(extras)
            } ?: let {
                finalExtras = extras;
            }
        }
        pageTracker.callPageEnd(page)
        if (mosesContext.isReady) {
            pageTracker.handleViewEnd(ignored, pageName, pageHashCode, finalExtras)
        } else {
            pageTracker.sendViewEnd(ignored, pageName, pageHashCode, finalExtras)
        }
    }

    /**
     * 处理View页面结束事件
     */
    private fun handleViewEnd(ignored: Boolean, pageName: String, pageHashCode: Int, extras: HashMap<String, Any>?) {
        val mosesContext = mosesContext ?: return
        // Ignored views emit nothing and leave lastPageName and previousPageName untouched.
        if (ignored) {
            return
        }
        val pageTracker = this@PageTracker
        pageTracker.lastPageName = pageName
        val duration = pageTracker.takePageDuration(pageHashCode)
        pageTracker.notifyEvent(AppEventFactory.page(mosesContext, pageName,
                pageTracker.previousPageName ?: "", duration, extras))
        // 往新的上个页面进发
        pageTracker.previousPageName = pageName
    }

    /**
     * 发送View页面结束事件
     */
    private fun sendViewEnd(ignored: Boolean, pageName: String, pageHashCode: Int, extras: HashMap<String, Any>?) {
        Intent(INTENT_IPC_VIEW_END).also {
            it.putExtra(EXTRA_IGNORED, ignored)
            it.putExtra(EXTRA_PAGE_NAME, pageName)
            it.putExtra(EXTRA_HASH_CODE, pageHashCode)
            it.putExtra(EXTRA_START_EXTRA, extras)
        }.run(this::broadcastIntent)
    }

    /**
     * 通知应用启动
     */
    private fun notifyPageChange(pageName: String, previous: String?) {
        val pageTracker = this@PageTracker
        // previousPageName is set before the context check, so it changes even when detached.
        pageTracker.previousPageName = previous
        val mosesContext = pageTracker.mosesContext ?: return
        pageTracker.notifyEvent(AppEventFactory.appStart(mosesContext, pageName, previous
                ?: ""))
    }

    /**
     * 通知回到首页
     */
    private fun notifyHomePage(pageName: String?) {
        val mosesContext = mosesContext ?: return
        pageName?.run {
            // App end uses the fixed name "home" plus the last reported page.
            notifyEvent(AppEventFactory.appEnd(mosesContext, "home", pageName))
        }
        // Flush runs even when pageName is null, as when every page of the session was ignored.
        Moses.flush()
    }

    /**
     * 页面全部结束时重置状态
     */
    private fun resetPageState(pageName: String?) {
        // Only the final activity end reaches depth 0. Example: A starts (1), B starts (2), A
        // stops (1), B stops (0), and only B's stop resets. currentPageName and pageIdentifier are
        // not cleared here.
        if (pageDepth == 0) {
            notifyHomePage(pageName)
            rootPageName = null
            lastPageName = null
            previousPageName = null
            h5Url = null
        }
    }

    /**
     * 获取首页名
     */
    private fun homePageName(activity: Activity): String {
        // Returns "home" for any activity; the argument is not read.
        return "home"
    }

    /**
     * 解析页面名称
     */
    private fun resolvePageName(target: Any?): String {
        // A null target gets the empty name.
        target ?: return ""
        var pageName: String? = target.javaClass.getAnnotation(AliasName::class.java)?.value
        // A PageAliasProvider overrides the annotation even when its alias is null or blank, and
        // the class name is used then. Example: @AliasName("x") with alias "" resolves to the full
        // class name.
        if (target is PageAliasProvider) {
            pageName = target.alias
        }
        if (pageName == null || pageName.isBlank()) {
            return target.javaClass.name
        }
        return pageName
    }

    /**
     * 判断页面是否忽略
     */
    private fun shouldIgnorePage(target: Any): Boolean {
        // The PageIgnore annotation decides before any name lookup.
        if (target.javaClass.isAnnotationPresent(PageIgnore::class.java)) {
            return true
        }
        val pageName = resolvePageName(target)
        // Ignored when the resolved name equals an entry, or when the name is wrapped in
        // backticks, is longer than two characters, and its inner text, compiled as a regex,
        // matches the whole entry. Example: a page named `com.a.*` matches the entry com.a.Main.
        return blackList.any {
            if (pageName == it || pageName.startsWith("`") && pageName.endsWith("`") &&
                            pageName.length > 2 && pageName.substring(1, pageName.length - 1).toRegex().matches(it)) {
                true
            } else {
                false
            }
        }
    }

    /**
     * 记录页面开始时间
     */
    private fun recordPageStartTime(pageHashCode: Int) {
        // Keyed by the page's hashCode, so a later start with the same hash overwrites the earlier
        // one.
        pageStartTimes[pageHashCode] = SystemClock.elapsedRealtime()
    }

    /**
     * 获取页面开始时间
     */
    private fun getPageStartTime(pageHashCode: Int): Long? = pageStartTimes[pageHashCode]

    /**
     * 获取页面时间
     */
    private fun takePageDuration(pageHashCode: Int): Long {
        // The start time is removed when read, so a second end for the same page reports 0.
        getPageStartTime(pageHashCode)?.run {
            // A non-positive stored time is left in place and reports 0.
            if (this > 0) {
                val duration = SystemClock.elapsedRealtime() - this
                pageStartTimes.remove(pageHashCode)
                return duration
            }
        }
        return 0
    }

    /**
     * 调用页面开始事件
     */
    private fun callPageStart(target: Any) {
        // Pages implementing PageLifecycleListener are told in the process where they live, before
        // any broadcast.
        if (target is PageLifecycleListener) {
            target.onMosesPageStart()
        }
    }

    /**
     * 调用页面结束事件
     */
    private fun callPageEnd(target: Any) {
        if (target is PageLifecycleListener) {
            target.onMosesPageEnd()
        }
    }

    /**
     * 记录H5页面开始时间
     */
    private fun recordH5StartTime(pageName: String) {
        h5StartTimes[pageName] = SystemClock.elapsedRealtime()
    }

    /**
     * 获取H5页面开始时间
     */
    private fun getH5StartTime(pageName: String): Long? = h5StartTimes[pageName]

    /**
     * 获取H5页面时间
     */
    private fun takeH5Duration(pageName: String): Long {
        // Same take-and-remove rule as takePageDuration, keyed by url.
        getH5StartTime(pageName)?.run {
            if (this > 0) {
                val duration = SystemClock.elapsedRealtime() - this
                h5StartTimes.remove(pageName)
                return duration
            }
        }
        return 0
    }

    /**
     * 注册广播
     */
    private fun registerIpcReceiver() {
        // Without a context nothing is registered and receiverRegistered stays false.
        val context = mosesContext?.context ?: return
        val intentFilter = IntentFilter()
        intentFilter.addAction(INTENT_IPC_ACTIVITY_START)
        intentFilter.addAction(INTENT_IPC_ACTIVITY_END)
        intentFilter.addAction(INTENT_IPC_H5_START)
        intentFilter.addAction(INTENT_IPC_H5_END)
        intentFilter.addAction(INTENT_IPC_VIEW_START)
        intentFilter.addAction(INTENT_IPC_VIEW_END)
        // From API 33 the receiver is registered as not exported; older versions register without
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(intentReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(intentReceiver, intentFilter)
        }
        // Lets start() know the receiver must be unregistered.
        receiverRegistered = true
    }

    /**
     * 发送广播
     */
    private fun broadcastIntent(intent: Intent) {
        val context = mosesContext?.context ?: return
        // Restricting the intent to this package limits delivery to this app's processes.
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    /**
     * 获取上个页面名称
     */
    fun getPreviousPage(): String? {
        return previousPageName
    }

    /**
     * Activity生命周期监听器
     */
    inner class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {

        /**
         * 当页面開始时
         */
        override fun onActivityStarted(activity: Activity?) {
            // Started and stopped bound a page, so visibility rather than focus decides its
            // duration.
            onPageStart(activity!!)
        }

        /**
         * 当页面结束时
         */
        override fun onActivityStopped(activity: Activity?) {
            onPageEnd(activity!!)
        }

        /**
         * The remaining callbacks are no-ops; page tracking needs only start and stop.
         */
        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity?) {}

        override fun onActivityPaused(activity: Activity?) {}

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity?) {}
    }
}
