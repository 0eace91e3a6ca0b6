/*
 * Shows a quiz report as a web page loaded from the report URL passed in the launching intent, and
 * lets the user open the per-question analysis, leave, start a remedial quiz or share the result.
 * initVariables reads the intent extras first, and initViews then uses them to set the title, show
 * or hide the remedial button and load the page. Analysis data is fetched once through
 * mGetCheckAnalysisCallBack and cached in mCheckAnalysisData. Later requests, from the buttons or
 * from the page's JavaScript bridge, reuse that cache and open the analysis screen at the question
 * held in index. Share text is built from the report's accuracy and beat-rate fields and handed to
 * QQ, WeChat or Weibo helpers, while page URLs are reported to MosesTracker as the page changes
 * and around start and stop.
 */
package com.valvotro.opencourse.checkmodule.checkactivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.framework.share.QqShareHelper;
import com.syverex.la.framework.share.ShareContent;
import com.syverex.la.framework.share.ShareTokenStore;
import com.syverex.la.framework.share.WeChatShareHelper;
import com.syverex.la.framework.ui.AnalyticsHelper;
import com.syverex.la.framework.utils.ToastHelper;
import com.valvotro.moses.MosesTracker;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkentity.CheckAnalysisData;
import com.valvotro.opencourse.checkmodule.checkentity.CheckReportEntity;
import com.valvotro.opencourse.checkmodule.checkentity.UmengAnalysis;
import com.valvotro.opencourse.entity.CheckAnalysisResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.List;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.EventBus;

/**
 * 测试答题报告Activity
 */
public class CheckReportActivity extends MstNewBaseViewActivity implements IWeiboHandler.Response {

    /**
     * EventBus tag posted with payload 0 just before this screen closes to open another course
     * from the page, so subscribers to this tag can react.
     */
    public static final String SEND_PLAY_OTHER_COURSE_ID = "SEND_PLAY_OTHER_COURSE_ID";

    // 成功回调的数据
    private CheckAnalysisData mCheckAnalysisData;

    /**
     * Selects the title, the analysis endpoint and the cancel events: 1 before course, 2 after
     * lesson, 3 after course, 4 remedial. A missing extra gives 0, which shows the generic title
     * and makes postAnswerAnalysisData request nothing.
     */
    private int mCheckType;

    /**
     * Report from the intent; may be null, and every use checks for that. getShareMessage writes
     * default values back into its fields.
     */
    private CheckReportEntity mCheckReportData;
    /**
     * Question position handed to the analysis screen. The check button resets it to 0 and the
     * page sets it through skipToAnalysis; postAnswerAnalysisData lowers the field itself by one
     * when it is positive.
     */
    private int index = 0;
    /**
     * Entry type, defaulting to 1 when absent; only the value 2 makes sentEventBusMsg post cancel
     * events, and it is passed on unchanged to the remedial quiz.
     */
    private int mCheckInType = 0;

    /**
     * Built on the first share tap and kept, so later taps only call show() on it.
     */
    private Dialog mShareDialog;
    /**
     * Last page URL seen by onUrlChange, null until the first page starts; it pairs each trackUrl
     * call with a later sendUrl call.
     */
    private String lastUrl = null;
    /**
     * 微博分享的接口实例
     **/
    private IWeiboShareAPI mWeiboShareAPI;

    /**
     * Injected views; they must be bound before initViews runs, because setTitle and the remedial
     * toggle dereference mTvTitle and mTvCheckRemedy without null checks.
     */
    @BindView(R.id.wv_report)
    WebView mWvReport;
    @BindView(R.id.tsrl_layout)
    IRefreshView mSwipeRefreshLayout;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.test_report_remedy_check)
    TextView mTvCheckRemedy;

    /**
     * initVariables must run before initViews, since the title, the remedial button and the page
     * URL all depend on the intent extras it reads.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables();
        initViews(savedInstanceState);
    }

    /**
     * Only delegates; adds nothing to the base behaviour.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Supplies the layout for the base activity's getRootLayoutId hook.
     */
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_check_report;
    }

    /**
     * Reads the extras and builds the analysis callback; it makes no network call itself.
     */
    private void initVariables() {
        mCheckReportData = (CheckReportEntity) getIntent().getSerializableExtra("KEY_CHECK_REPORT_DATA");

        mCheckType = getIntent().getIntExtra("KEY_CHECK_TYPE", 0);
        mCheckInType = getIntent().getIntExtra("KEY_CHECK_INTYPE", 1);

        mGetCheckAnalysisCallBack = new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                // Dismissing first means every outcome, including the early returns below, clears
                // the spinner that postAnswerAnalysisData showed before the request.
                dismissLoading(true);
                CheckAnalysisResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, statusCode,
                        result, CheckAnalysisResponseJsonMapper.class, R.string.get_question_analasis);

                // A null mapper ends the flow here, leaving the cache empty so the next tap sends
                // the request again.
                if (mapper == null) {
                    return;
                }
                // A missing or empty question list also leaves mCheckAnalysisData null, so the
                // user gets no screen and a later tap retries.
                if (mapper.data.questionList == null || mapper.data.questionList.size() == 0) {
                    return;
                }
                mCheckAnalysisData = mapper.data;
                // Re-entering with the cache now set takes the else branch of
                // postAnswerAnalysisData and opens the analysis screen, so no second request is
                // made.
                postAnswerAnalysisData();
            }
        };

    }

    /**
     * Sets up Weibo sharing, the title, the remedial button and the web page, in that order.
     */
    private void initViews(Bundle savedInstanceState) {
        // 创建微博 SDK 接口实例
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // 注册第三方应用到微博客户端中
        mWeiboShareAPI.registerApp();

        // Only on recreation is the current intent passed to the Weibo SDK, which can then deliver
        // a pending share result to onResponse.
        if (savedInstanceState != null) {
            // 当 Activity 被重新初始化时，接收微博客户端返回的数据
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
        // Remedial button appears only for check type 2 when the report flags isHaveRemedyTest;
        // every other case hides it.
        setTitle();
        // 测试报告显示相应功能的 Btn
        if (2 == mCheckType
                && null != mCheckReportData
                && mCheckReportData.isHaveRemedyTest) {
            mTvCheckRemedy.setVisibility(View.VISIBLE);
        } else {
            mTvCheckRemedy.setVisibility(View.GONE);
        }
        // Returns quietly when there is no report URL, leaving the page blank.
        webViewLoadUrl();
    }
/************************************** 查看答案 *************************************/
    /**
     * 点击查看分析返回相关数据
     */
    private H.CallBack mGetCheckAnalysisCallBack;

    /**
     * Single handler for the four bound buttons, dispatched on the view id.
     */
    @OnClick({
            R.id.tv_share,
            R.id.test_report_check_tv, R.id.test_report_continue_tv, R.id.test_report_remedy_check
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test_report_check_tv:
                // 查看分析
                UmengAnalysis.checkReportAnalysis(mContext, mCheckType);
                // Resetting to 0 opens the analysis at the first question, whatever position the
                // page set earlier.
                index = 0;
                postAnswerAnalysisData();
                break;
            case R.id.test_report_continue_tv:
                // 继续学习
                UmengAnalysis.checkReportContinueLearn(mContext, mCheckType);
                //发送消息
                sentEventBusMsg();
                // Finishing after the event lets subscribers see the cancel before this screen
                // closes, the same order the back key uses.
                finish();
                break;
            case R.id.test_report_remedy_check:
                // 在报告页点击后续学习进行补救学习
                AnalyticsHelper.AnalyticsEvents.trackAfterReportClickRemedial(mContext);
                // The remedial quiz needs the lesson and batch ids; without them the tap only
                // records the analytics event.
                if (null == mCheckReportData
                        || TextUtils.isEmpty(mCheckReportData.lessonId)
                        || TextUtils.isEmpty(mCheckReportData.batchId)) {
                    return;
                }
                Intent intentFormRemedy = new Intent(this, CheckAnswerActivity.class);
                intentFormRemedy.putExtra("KEY_LESSON_ID", mCheckReportData.lessonId);
                intentFormRemedy.putExtra("KEY_BATCH_ID", mCheckReportData.batchId);
                // The quiz is started as type 4 (remedial) with the same entry type, and this
                // report closes so back does not return to it.
                intentFormRemedy.putExtra("KEY_CHECK_TYPE", 4);
                intentFormRemedy.putExtra("KEY_CHECK_INTYPE", mCheckInType);
                startActivity(intentFormRemedy);
                finish();
                break;
            case R.id.tv_share:
                // 显示分享view
                UmengAnalysis.checkReportShare(mContext, mCheckType);
                showShareDialog();
                break;
        }
    }

    /**
     * 调用接口获取数据,并跳转到解析界面
     */
    private void postAnswerAnalysisData() {
        // With no cached data, the check type picks the endpoint and checks the ids it needs,
        // showing a toast when one is missing; types outside 1 to 4 do nothing. With cached data
        // it opens the analysis screen instead.
        if (mCheckAnalysisData == null) {
            if (mCheckType == 1) {
                //课前小测
                if (null == mCheckReportData
                        || TextUtils.isEmpty(mCheckReportData.courseId)
                        || TextUtils.isEmpty(mCheckReportData.batchId)) {
                    ToastHelper.ToastUtil.show(mContext, "答案还在准备中，稍后再试吧");
                    return;
                }
                // Loading is shown only after validation passes, and the shared callback dismisses
                // it on every result.
                showLoading("", true);
                AccountHttp.getTestBeforeResult(AccountManager.getUserId(this),
                        mCheckReportData.courseId, mCheckReportData.batchId, 1,
                        mGetCheckAnalysisCallBack);

            } else if (mCheckType == 2) {
                //小结小测
                if (null == mCheckReportData
                        || TextUtils.isEmpty(mCheckReportData.lessonId)
                        || TextUtils.isEmpty(mCheckReportData.batchId)) {
                    ToastHelper.ToastUtil.show(mContext, "答案还在准备中，稍后再试吧");
                    return;
                }
                showLoading("", true);
                AccountHttp.getTestAfterResult(AccountManager.getUserId(this),
                        mCheckReportData.lessonId, mCheckReportData.batchId, 1,
                        mGetCheckAnalysisCallBack);

            } else if (mCheckType == 3) {
                //课后小测
                if (null == mCheckReportData
                        || TextUtils.isEmpty(mCheckReportData.courseId)
                        || TextUtils.isEmpty(mCheckReportData.batchId)) {
                    ToastHelper.ToastUtil.show(mContext, "答案还在准备中，稍后再试吧");
                    return;
                }
                showLoading("", true);
                // The after-course endpoint takes the course and batch ids but no user id, unlike
                // types 1 and 2.
                AccountHttp.getQuestionAnalysisAfterCourse(mCheckReportData.courseId
                        , mCheckReportData.batchId, mGetCheckAnalysisCallBack);

            } else if (mCheckType == 4) {
                // 进行补救的检测
                if (null == mCheckReportData
                        || TextUtils.isEmpty(mCheckReportData.lessonId)
                        || TextUtils.isEmpty(mCheckReportData.batchId)
                        || TextUtils.isEmpty(mCheckReportData.afterBatchId)) {
                    // The remedial endpoint also needs afterBatchId, so this branch checks one
                    // more field than the others.
                    ToastHelper.ToastUtil.show(mContext, "答案还在准备中，稍后再试吧");
                    return;
                }
                showLoading("", true);
                // Sends lessonId, batchId and afterBatchId in that order to the remedial analysis
                // endpoint.
                AccountHttp.getQuestionAnalysisRemedy(mCheckReportData.lessonId
                        , mCheckReportData.batchId, mCheckReportData.afterBatchId
                        , mGetCheckAnalysisCallBack);
            }
        } else {
            Intent analysisIntent = new Intent();
            // Example: the page calls skipToAnalysis(3), so index becomes 2 and the analysis opens
            // with index 2; from the check button index is 0 and stays 0.
            if (index > 0) {
                index -= 1;
            }
            analysisIntent.putExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_DATA", mCheckAnalysisData);
            analysisIntent.putExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_INDEX", index);
            analysisIntent.putExtra("KEY_CHECK_TYPE", mCheckType);
            analysisIntent.setClass(this, CheckAnalysisActivity.class);
            startActivity(analysisIntent);
        }
    }
/************************************** 分享 *************************************/
    /**
     * 新浪微博的分享
     */
    private void sendMultiMessage(String message) {
        // 1. 初始化微博的分享消息
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        // The web-page object carries the share link and the text object the message; both go into
        // one multi-message.
        weiboMessage.mediaObject = getWebpageObj();
        TextObject textObject = new TextObject();
        textObject.text = message;
        weiboMessage.textObject = textObject;

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        // The transaction is the current time in milliseconds, set just above, which tells one
        // request from another.
        request.multiMessage = weiboMessage;
        /*
         *  3. 发送请求消息到微博，唤起微博分享界面
         */
        com.sina.weibo.sdk.auth.AuthInfo mAuthInfo = new com.sina.weibo.sdk.auth.AuthInfo(
                this,
                "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // Loads the stored Weibo token; when none is stored, an empty string is passed to
        // sendRequest.
        com.sina.weibo.sdk.auth.Oauth2AccessToken mAccessToken = ShareTokenStore.loadToken(CheckReportActivity.this);
        String token = "";
        if (mAccessToken != null) {
            token = mAccessToken.getToken();

        }
        // A successful auth saves the new token for later shares. Errors and cancels are ignored
        // here, and the share result itself arrives through onResponse.
        mWeiboShareAPI.sendRequest(this, request, mAuthInfo, token,
                new WeiboAuthListener() {
                    @Override
                    public void onComplete(Bundle bundle) {
                        com.sina.weibo.sdk.auth.Oauth2AccessToken newToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(bundle);
                        ShareTokenStore.saveToken(CheckReportActivity.this, newToken);
                    }

                    @Override
                    public void onWeiboException(WeiboException e) {
                    }

                    @Override
                    public void onCancel() {
                    }
                }
        );
    }

    /**
     * The link comes from ShareContent, not from the report's shareUrl, and the identifier is a
     * fresh GUID on each call.
     */
    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.actionUrl = ShareContent.createShareContent(CheckReportActivity.this).webpageUrl;
        return mediaObject;
    }

    /**
     * Maps the Weibo result code to feedback: 0 records success and toasts, 1 toasts a cancel, 2
     * toasts a failure with the SDK message appended, and any other code is silent.
     */
    @Override
    public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse baseResponse) {
        switch (baseResponse.errCode) {
            case 0:
                UmengAnalysis.checkReportWbShareSuccess(mContext, mCheckType);
                ToastHelper.ToastUtil.show(mContext, R.string.str_toast_share_success);
                break;
            case 1:
                ToastHelper.ToastUtil.show(mContext, R.string.str_toast_share_canceled);
                break;
            case 2:
                ToastHelper.ToastUtil.show(mContext, getString(R.string.str_toast_share_failed) + "Error Message: " + baseResponse.errMsg);
                break;
            default:
                break;
        }
    }

    /**
     * 是否安装微博客户端
     */
    private boolean isSinaClientInstalled() {
        // Looks for the Weibo package among the activities that accept a plain-text ACTION_SEND,
        // so an installed client without such a target counts as not installed.
        boolean isSina = false;
        //创建发送消息的意图
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        //查询具有该意图的Activity 参数1 消息意图 参数2 Flag
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolve : resolves) {
            if ("com.sina.weibo".equals(resolve.activityInfo.applicationInfo.packageName)) {
                isSina = true;
                break;
            }
        }
        return isSina;
    }

    /**
     * 分享至微博客户端
     */
    private void shareSinaClient(String message) {
        //创建发送消息的意图
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        //查询具有该意图的所有Activity
        String className = "";
        // Repeats the same query to find the Weibo activity that handles text sharing, keeping its
        // class name.
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resolves = pm
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resolves) {
            if ("com.sina.weibo".equals(resolveInfo.activityInfo.applicationInfo.packageName)) {
                className = resolveInfo.activityInfo != null ? resolveInfo.activityInfo.name : "";
                break;
            }
        }
        // Naming the package and class sends the intent straight to that activity, with no app
        // chooser.
        intent.setClassName("com.sina.weibo", className);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(intent);
    }

    /**
     * 显示分享的Layout
     */
    @SuppressWarnings("ResourceType")
    private void showShareDialog() {
        // Reuses the dialog once built; the rest of this method runs only on the first call.
        if (mShareDialog != null) {
            mShareDialog.show();
        } else {
            mShareDialog = new Dialog(this, R.style.DialogSlideAnim);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater == null) {
                return;
            }
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_share_dialog, null);
            PullToRefreshHorizontalScrollView pullRefreshView = (PullToRefreshHorizontalScrollView) view.findViewById(R.id.hscrollview);
            // Pulling is disabled, so the view only scrolls the share buttons sideways.
            pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);

            final TextView qqShareQzoneTV = (TextView) view.findViewById(R.id.qq_zone_share);
            final TextView qqShareTV = (TextView) view.findViewById(R.id.qq_share);
            final TextView weiboShareTV = (TextView) view.findViewById(R.id.weibo_share);
            final TextView weixinShareTV = (TextView) view.findViewById(R.id.weixin_share);
            final TextView weixincircleShareTV = (TextView) view.findViewById(R.id.weixin_circle_share);

            TextView cancelShare = (TextView) view.findViewById(R.id.tv_cancel_share);
            cancelShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }
                }
            });

            // QQ空间分享
            qqShareQzoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // 友盟统计
                    UmengAnalysis.checkReportQqZone(mContext, mCheckType);
                    // getShareMessage is called with a code per target: 5 here for Qzone, 4 for QQ
                    // friends, 1 for Weibo, 3 and 2 for the two WeChat buttons.
                    String shareMessage = getShareMessage(5);
                    if (TextUtils.isEmpty(shareMessage)) {
                        ToastHelper.ToastUtil.show(mContext, "分享内容出了点差错~");
                        return;
                    }
                    // The QQ targets share the report URL, while the WeChat targets share
                    // shareUrl.
                    QqShareHelper.shareAppLinkToQzone(CheckReportActivity.this, shareMessage,
                        mCheckReportData.reportUrl);
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }
                }
            });
            // QQ好友分享
            qqShareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // 友盟统计
                    UmengAnalysis.checkReportQqFriend(mContext, mCheckType);
                    String shareMessage = getShareMessage(4);
                    if (TextUtils.isEmpty(shareMessage)) {
                        ToastHelper.ToastUtil.show(mContext, "分享内容出了点差错~");
                        return;
                    }
                    // Only a completed QQ share records the success event; errors and cancels do
                    // nothing.
                    QqShareHelper.shareAppLinkToQQ(CheckReportActivity.this, new IUiListener() {
                        @Override
                        public void onComplete(Object o) {
                            UmengAnalysis.checkReportQqFriendSuccess(mContext, mCheckType);
                        }

                        @Override
                        public void onError(UiError uiError) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, shareMessage, mCheckReportData.reportUrl);
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }
                }
            });

            // 微博分享
            weiboShareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // 友盟统计
                    UmengAnalysis.checkReportSina(mContext, mCheckType);

                    String shareMessage = getShareMessage(1);
                    if (TextUtils.isEmpty(shareMessage)) {
                        ToastHelper.ToastUtil.show(mContext, "分享内容出了点差错~");
                        return;
                    }
                    // With the Weibo client present the text goes to it directly; otherwise the
                    // SDK request path in sendMultiMessage is used.
                    if (isSinaClientInstalled()) {
                        shareSinaClient(shareMessage);
                    } else {
                        sendMultiMessage(shareMessage);
                    }
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }

                }
            });

            // 微信朋友圈分享
            weixinShareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // 友盟统计
                    UmengAnalysis.checkReportWxCircle(mContext, mCheckType);

                    String shareMessage = getShareMessage(3);
                    if (TextUtils.isEmpty(shareMessage)) {
                        ToastHelper.ToastUtil.show(mContext, "分享内容出了点差错~");
                        return;
                    }
                    // The two WeChat buttons differ only in the boolean passed (false here, true
                    // below) and in the message code.
                    WeChatShareHelper.shareLinkToWeChat(mContext, false, shareMessage, mCheckReportData.shareUrl);
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }
                }
            });

            // 微信好友分享
            weixincircleShareTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // 友盟统计
                    UmengAnalysis.checkReportWxFriend(mContext, mCheckType);

                    String shareMessage = getShareMessage(2);
                    if (TextUtils.isEmpty(shareMessage)) {
                        ToastHelper.ToastUtil.show(mContext, "分享内容出了点差错~");
                        return;
                    }
                    WeChatShareHelper.shareLinkToWeChat(mContext, true, shareMessage, mCheckReportData.shareUrl);
                    if (mShareDialog != null) {
                        mShareDialog.dismiss();
                    }
                }
            });
            // Tapping outside closes the dialog, and the window is sized to the full display width
            // and pinned to the bottom.
            mShareDialog.setCanceledOnTouchOutside(true);
            mShareDialog.setContentView(view);
            Window dialogWindow = mShareDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = getWindowManager().getDefaultDisplay().getWidth();
                lp.gravity = android.view.Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
            mShareDialog.show();
        }
    }

    /**
     * Configures the web view, loads the report, exposes the JavaScript bridge and wires
     * pull-to-refresh.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void webViewLoadUrl() {
        if (mCheckReportData == null || mWvReport == null
                || TextUtils.isEmpty(mCheckReportData.reportUrl)) {
            return;
        }
        WebSettings settings = mWvReport.getSettings();
        // JavaScript is required for the page to call the kklAnswerResult bridge.
        settings.setJavaScriptEnabled(true);
        // No caching, so each load and each pull-to-refresh fetch the report again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWvReport.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 加载出错时不做处理
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start, including navigation inside the web view, goes to onUrlChange
                // for tracking.
                onUrlChange(url);
            }
        });
        mWvReport.loadUrl(mCheckReportData.reportUrl);

        // 供 H5 跳转到解析界面或相关课程
        mWvReport.addJavascriptInterface(new JavaScriptObject(this), "kklAnswerResult");

        // 下拉刷新时重新加载页面
        mSwipeRefreshLayout.setRefreshListener(new PullRefreshListener2() {

            // The refresh indicator is closed straight after reload() is called, without waiting
            // for the page to finish.
            @Override
            public void onPullrefresh(IRefreshView irv) {
                mWvReport.reload();
                mSwipeRefreshLayout.finishRefresh(true);
            }

            @Override
            public void onLoadMore(IRefreshView irv) {
            }
        });

    }

    /**
     * H5跳转到解析界面或相关课程
     */
    private class JavaScriptObject {
        /**
         * Object exposed to the page as kklAnswerResult; only its annotated methods can be called
         * from JavaScript.
         */
        Context context;

        public JavaScriptObject(Context context) {
            this.context = context;
        }

        /**
         * postAnswerAnalysisData subtracts one from showNum before passing it on. The page calls
         * this on the web view's thread, so the work runs on the UI thread.
         */
        @JavascriptInterface
        public void skipToAnalysis(final int showNum) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    index = showNum;
                    postAnswerAnalysisData();
                }
            });
        }

        /**
         * Empty course ids only show a toast. Otherwise it posts SEND_PLAY_OTHER_COURSE_ID, closes
         * this report and opens the course details for that id.
         */
        @JavascriptInterface
        public void skipToCourse(final String courseId) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AnalyticsHelper.AnalyticsEvents.trackH5VodJump(mContext);
                    if (TextUtils.isEmpty(courseId)) {
                        ToastHelper.ToastUtil.show(mContext, "课程ID为空");
                        return;
                    }
                    EventBus.getDefault().post(0, SEND_PLAY_OTHER_COURSE_ID);
                    finish();
                    PlayLauncher.launchCourseDetailsWithFlag(mContext, courseId,false,"0");
                }
            });
        }
    }

    /**
     * Example: pages A then B load. The first call runs trackUrl(A) and stores A; the second runs
     * sendUrl(A), then trackUrl(B). Reloading B skips sendUrl and runs trackUrl(B) again, and
     * empty URLs are ignored.
     */
    public void onUrlChange(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (null != lastUrl) {
            if (!TextUtils.equals(url, lastUrl)) {
                MosesTracker.sendUrl(lastUrl);
            }
        }
        MosesTracker.trackUrl(url);
        lastUrl = url;
    }

    /**
     * Starts tracking the last page again when the screen returns; onStop closes it with sendUrl,
     * which keeps the two calls paired around each visible period.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.trackUrl(lastUrl);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
    }

    /**
     * Returns null without a report or accuracy. Empty shareUrl and scoreBeatRate are filled with
     * defaults stored back into the report, so later shares use them too. Example: accuracy A and
     * rate 35 with code 4 give text ending "A，击败了35%的小伙伴!"; code 1 adds an invitation plus
     * shareUrl, 2 and 5 only the invitation, 3 uses accuracy alone followed by %, and any other
     * code gives null.
     */
    private String getShareMessage(int shareType) {

        if (null == mCheckReportData
                || TextUtils.isEmpty(mCheckReportData.testAccuracy)) {
            return null;
        }

        String content;
        if (TextUtils.isEmpty(mCheckReportData.shareUrl)) {
            mCheckReportData.shareUrl = "https://m.course.example";
        }
        if (TextUtils.isEmpty(mCheckReportData.scoreBeatRate)) {
            mCheckReportData.scoreBeatRate = "0";
        }
        if (TextUtils.isEmpty(mCheckReportData.testAccuracy)) {
            mCheckReportData.testAccuracy = "0";
        }
        // 1 微博，2 微信好友，4 QQ，5 QQ空间，3 微信朋友圈
        if (1 == shareType
                || 2 == shareType
                || 4 == shareType
                || 5 == shareType) {
            if (TextUtils.isEmpty(mCheckReportData.scoreBeatRate)){
                return "";
            }
            if (4 == shareType) {
                content = "我在“学习岛”做课程练习总得分比为" + mCheckReportData.testAccuracy + "，击败了" + mCheckReportData.scoreBeatRate + "%的小伙伴!";
            } else if (1 == shareType) {
                content = "我在“学习岛”做课程练习总得分比为" + mCheckReportData.testAccuracy + "，击败了" + mCheckReportData.scoreBeatRate + "%的小伙伴!你们快来试试吧~" +mCheckReportData.shareUrl;
            } else {
                content = "我在“学习岛”做课程练习总得分比为" + mCheckReportData.testAccuracy + "，击败了" + mCheckReportData.scoreBeatRate + "%的小伙伴!你们快来试试吧~";
            }
        } else if (3 == shareType) {
            content = "我在“学习岛”做课程练习击败了全国" + mCheckReportData.testAccuracy + "%的小伙伴！";
        } else {
            return null;
        }
        return content;
    }

    /**
     * Type 1 shows the before-course title, 3 after-course, 2 after-lesson and 4 remedial; any
     * other value gets the generic title.
     */
    private void setTitle() {
        if (1 == mCheckType) {
            mTvTitle.setText(R.string.str_check_report_before_course);
        } else if (3 == mCheckType) {
            mTvTitle.setText(R.string.str_check_report_after_course);
        } else if (2 == mCheckType) {
            mTvTitle.setText(R.string.str_check_report_after_lesson);
        } else if (4 == mCheckType) {
            mTvTitle.setText(R.string.str_check_report_remedy);
        } else {
            mTvTitle.setText(R.string.str_check_report);
        }
    }

    /**
     * Back posts the cancel event and finishes the screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //发送消息
            sentEventBusMsg();
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // 发送取消测试的消息
    private void sentEventBusMsg() {
        // Events are sent only for entry type 2: check type 1 posts the before-course cancel,
        // types 2 and 4 the after-lesson cancel, and type 3 posts nothing.
        if (2 == mCheckInType) {
            if (1 == mCheckType) {
                EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_BEFORE_COURSE");
            } else if (2 == mCheckType
                    || 4 == mCheckType) {
                EventBus.getDefault().post(0, "KEY_CANCEL_CHECK_AFTER_LESSON");
            }
        }
    }

    /**
     * Turns off zoom, removes the child views and destroys the web view before super; any
     * throwable is swallowed so teardown always reaches super.onDestroy, and the field is nulled.
     */
    @Override
    public void onDestroy() {
        if (mWvReport != null) {
            try {
                mWvReport.getSettings().setSupportZoom(false);
                mWvReport.getSettings().setBuiltInZoomControls(false);
                mWvReport.removeAllViews();
                mWvReport.destroy();
                mWvReport = null;
            } catch (Throwable e) {
            }
        }
        super.onDestroy();
    }

}
