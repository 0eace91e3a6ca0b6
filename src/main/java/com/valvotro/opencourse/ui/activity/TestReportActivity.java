/*
 * Shows the score report for a finished test and lets the user open per-question answer analysis
 * or share the result. The report data and the test type arrive as intent extras in initVariables.
 * initViews builds a grid of numbered, colour-coded question cells, and loadData fills the score
 * fields. Tapping a cell or the check button calls postAnswerAnalysisData, which fetches the
 * analysis once through AccountHttp and, after the callback caches it, launches
 * AnswerAnalysisActivity at the chosen index. A bottom share dialog, built on first use, sends the
 * score to several targets, and Weibo results come back through onResponse.
 */
package com.valvotro.opencourse.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHorizontalScrollView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.AnswerAnalysisData;
import com.valvotro.opencourse.entity.AnswerAnalysisMapper;
import com.valvotro.opencourse.entity.TestReportData;
import com.valvotro.opencourse.entity.TestReportEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.share.AccessTokenKeeper;
import com.valvotro.share.QQMyShare;
import com.valvotro.share.ShareMessage;
import com.valvotro.share.WXshare;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.IOException;
import java.util.List;

/**
 * @class describe 报告页
 */
public class TestReportActivity extends TwiceBaseActivity implements IWeiboHandler.Response {
    private static final String TAG = TestReportActivity.class.getSimpleName();
    /**
     * Report passed in by the caller; it supplies the grid entries, the score texts, the ids used
     * for the analysis request and the share text.
     */
    private TestReportData mData;

    /**
     * Cached analysis result; null until the first successful fetch, after which
     * postAnswerAnalysisData opens the analysis screen directly without another request.
     */
    private AnswerAnalysisData mAnswerAnalysisData;

    private int testType = -1;// 0为课前诊断，1 为课后测试

    @ViewInject(R.id.test_report_point_tv)
    TextView point_tv;
    @ViewInject(R.id.test_report_time_tv)
    TextView time_tv;
    @ViewInject(R.id.test_report_averagepoint_tv)
    TextView averagePoint_tv;
    @ViewInject(R.id.test_report_percent_tv)
    TextView percent_tv;
    @ViewInject(R.id.test_report_advice_tv)
    TextView advice_tv;
    @ViewInject(R.id.test_report_list_gv)
    GridView list_gv;

    /**
     * Created in initVariables and shared by both the before-test and after-test requests sent
     * from postAnswerAnalysisData.
     */
    private H.CallBack getAnswerAnalysisCallBack;

    /**
     * Share dialog, built on the first call to showShareDialog and reused on every later call.
     */
    private Dialog dlg;
    /**
     * Created and registered in initViews; onNewIntent and the restore path in initViews hand it
     * intents so that Weibo share results reach onResponse.
     */
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Bound to the tv_close view, which initHead relabels with the share string; onClick treats
     * taps on it as share requests.
     */
    @ViewInject(R.id.tv_close)
    TextView share_tv;

    /**
     * Zero-based position of the question to open in the analysis screen; a grid tap sets it, and
     * the check button resets it to 0.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists while the
        // superclass's onCreate runs.
        setContentView(R.layout.activity_test_report);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initHead runs after onCreate has finished and writes into share_tv.
        initHead();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the Weibo API, which reports the share outcome through
        // onResponse; mWeiboShareAPI must already have been created in initViews.
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    @Override
    protected void initVariables() {
        // The report is required, because initViews and loadData dereference mData without a null
        // check.
        mData = (TestReportData) getIntent().getSerializableExtra(
                "TEST_AFTER_TO_REPORT_DATA");
        // The type extra must be present, because the Integer read from the extras is unboxed into
        // the int field.
        testType = (Integer) getIntent().getExtras().get(
                "TEST_AFTER_TO_REPORT_TYPE");
        // On success the body is parsed into AnswerAnalysisMapper. Only a successful mapper with
        // data and a non-null question list is cached. postAnswerAnalysisData is then called again
        // and, with the cache filled, starts the analysis screen at the index chosen before the
        // request. Example: a first tap on the third cell sets index 2 and sends the request, and
        // this callback then opens the analysis at index 2.
        getAnswerAnalysisCallBack = new H.CallBack() {

            @Override
            public void onResult(boolean success, int respCode,
                                 String result, String... strings) {
                if (success) {
                    AnswerAnalysisMapper mMapper;
                    try {
                        mMapper = JacksonObjectMapper.OBJECT_MAPPER
                                .readValue(result,
                                        AnswerAnalysisMapper.class);
                        if (mMapper != null && mMapper.getSuccess()
                                && mMapper.getData() != null
                                && mMapper.getData().getQuestionList() != null) {
                            mAnswerAnalysisData = mMapper.getData();
                            postAnswerAnalysisData();
                        } else if (mMapper != null) {
                            T.showShort(
                                    TestReportActivity.this,
                                    mMapper.getErrMsg()
                                            + mMapper.getErrorCode());
                        }
                    } catch (JsonParseException e) {
                        // JsonParseException and JsonMappingException are IOException subtypes, so
                        // they must be caught before the general IOException clause, which only
                        // prints the stack trace.
                        T.showShort(TestReportActivity.this, R.string.get_data_failed);
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        T.showShort(TestReportActivity.this,
                                "JsonMappingException");
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A failed request shows the generic get-data-failed message.
                    T.showShort(TestReportActivity.this,
                            R.string.get_data_failed);
                }
            }

        };

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A transparent selector keeps a tapped cell from drawing a highlight over its own round
        // background.
        list_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Relies on mData from initVariables; each answer result becomes one grid cell laid out
        // with item_test_after_gv.
        list_gv.setAdapter(new CommonAdapter<TestReportEntity>(TestReportActivity.this,
                mData.getAnswerResultList(), R.layout.item_test_after_gv) {

            @Override
            public void convert(ViewHolder holder, TestReportEntity entity) {
                // The cell label is the 1-based position of the entity in the list, found by
                // scanning for a matching questionId. For example, the entry at index 2 is
                // labelled "3". If several entries shared an id, the number from the last match
                // would remain.
                for (int i = 0; i < mData.getAnswerResultList().size(); i++) {
                    if (mData.getAnswerResultList().get(i).getQuestionId()
                            .equals(entity.getQuestionId())) {
                        holder.setText(R.id.item_test_after_gv_tv, i + 1 + "");
                    }
                }
                holder.setTextColorRes(R.id.item_test_after_gv_tv, R.color.white);
                // Correct answers get the tv_circular_bg_s background and wrong ones
                // tv_circular_bg_w, with white text in both cases.
                if (entity.getIsCorrect()) {
                    holder.setBackgroundResource(R.id.item_test_after_gv_tv,
                            R.drawable.tv_circular_bg_s);
                } else {
                    holder.setBackgroundResource(R.id.item_test_after_gv_tv,
                            R.drawable.tv_circular_bg_w);
                }
            }
        });
        list_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The grid position equals the list index, so it is also the zero-based index
                // passed on to the analysis screen.
                index = position;
                postAnswerAnalysisData();
            }
        });
        // Each instance creates and registers its own share API.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
        // When the activity is recreated, the starting intent is handed to the Weibo handler again
        // so that a pending share result still reaches onResponse.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    protected void loadData() {
        // Copies the five report texts from mData into their views.
        point_tv.setText(mData.getUserScore());
        time_tv.setText(mData.getUserTime());
        averagePoint_tv.setText(mData.getAverageScore());
        percent_tv.setText(mData.getScoreBeatRate());
        advice_tv.setText(mData.getSuggest());
    }

    @OnClick({R.id.test_report_continue_tv, R.id.test_report_check_tv,
            R.id.tv_close})
    public void onClick(View v) {
        // Each branch logs the pre-report event for testType 0 or the after-report event for 1.
        // Any other value logs nothing, but the action still runs.
        switch (v.getId()) {
            case R.id.test_report_continue_tv:
                if (testType == 0) {
                    MotionEventRecorder.prereport_clicklearn(this);
                } else if (testType == 1) {
                    MotionEventRecorder.afterreport_clicklearn(this);
                }
                // Continue simply closes the report.
                finish();
                break;
            case R.id.test_report_check_tv:
                if (testType == 0) {
                    MotionEventRecorder.prereport_clickanswer(this);
                } else if (testType == 1) {
                    MotionEventRecorder.afterreport_clickanswer(this);
                }
                // The check button always starts the analysis at the first question.
                index = 0;
                postAnswerAnalysisData();
                break;
            case R.id.tv_close:
                if (testType == 0) {
                    MotionEventRecorder.prereport_clickshare(this);
                } else if (testType == 1) {
                    MotionEventRecorder.afterreport_clickshare(this);
                }
                showShareDialog();
                break;
            default:
                break;
        }

    }

    private void initHead() {
        setTitle("答题报告");
        setBackVisiable(false);
        setCloseVisible(false);
        // After this, the view in the close slot acts as the share button handled in onClick.
        share_tv.setText(R.string.str_share);
    }

    private void postAnswerAnalysisData() {
        // Without cached analysis, a request is sent for the current test type, with the batch id
        // in both cases. testType 0 sends the course id and testType 1 sends the lesson id; other
        // values send nothing. The callback re-enters this method once the data is cached.
        if (mAnswerAnalysisData == null) {
            if (testType == 0) {
                AccountHttp.getTestBeforeResult(
                        AccountManager.getUserId(TestReportActivity.this),
                        mData.getCourseId(), mData.getBatchId(), 0,
                        getAnswerAnalysisCallBack);
            } else if (testType == 1) {
                AccountHttp.getTestAfterResult(
                        AccountManager.getUserId(TestReportActivity.this),
                        mData.getLessonId(), mData.getBatchId(), 0,
                        getAnswerAnalysisCallBack);
            }
        } else {
            // With cached analysis, the whole data set and the chosen index are passed as extras
            // to AnswerAnalysisActivity.
            Intent i = new Intent();
            i.putExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_DATA",
                    mAnswerAnalysisData);
            i.putExtra("TEST_REPORT_TO_ANSWER_ANALYSIS_INDEX", index);
            i.setClass(this, AnswerAnalysisActivity.class);
            startActivity(i);
        }
    }

    // ****************************************************************
    // **********************微博分享*************************
    private void sendMultiMessage() {
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // Web page object carrying a fresh GUID and the share URL taken from ShareMessage.
        weiboMessage.mediaObject = getWebpageObj();
        final TextObject mTextObject = new TextObject();
        // The text combines course title, score and beat rate with a link. testType 1 selects the
        // after-test wording, and any other value selects the pre-test wording.
        mTextObject.text = "我在#开课啦#，我做了#" + mData.getCourseTitle()
                + (testType == 1 ? "#课程的课后测试，得到" : "#课程的课前诊断，得到") + mData.getUserScore()
                + "分，击败了全国" + mData.getScoreBeatRate()
                + "的小伙伴。你们快来试试吧~http://m.share.example/";
        weiboMessage.textObject = mTextObject;

        // 2. 初始化从第三方到微博的消息请求
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // 用transaction唯一标识一个请求
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // 3. 发送请求消息到微博，唤起微博分享界面
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY",
                "http://www.sina.com",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // A stored access token is used if one exists; otherwise an empty token is passed.
        Oauth2AccessToken accessToken = AccessTokenKeeper.readAccessToken(this);
        String token = "";
        if (accessToken != null) {
            token = accessToken.getToken();
        }
        // The listener ignores errors and cancellation. Only onComplete acts: it parses the token
        // from the bundle and stores it so that later shares can read it through
        // AccessTokenKeeper.
        mWeiboShareAPI.sendRequest(TestReportActivity.this, request, authInfo, token,
                new WeiboAuthListener() {

                    @Override
                    public void onWeiboException(WeiboException arg0) {
                    }

                    @Override
                    public void onComplete(Bundle bundle) {
                        // 保存 Token
                        Oauth2AccessToken newToken = Oauth2AccessToken
                                .parseAccessToken(bundle);
                        AccessTokenKeeper.writeAccessToken(TestReportActivity.this,
                                newToken);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private WebpageObject getWebpageObj() {
        WebpageObject mediaObject = new WebpageObject();
        // identify gets a new GUID on every call, so each share builds a distinct object.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.actionUrl = ShareMessage.getShareMessage(this).url;
        return mediaObject;
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        // Results arrive through handleWeiboResponse, called from onNewIntent or initViews.
        // Success logs a type-specific event and shows a toast. Cancellation and failure only show
        // a toast, and the failure text has the SDK's error message appended. Other codes are
        // ignored.
        switch (baseResp.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                if (testType == 0) {
                    MotionEventRecorder.prereport_wbshare_OK(this);
                } else if (testType == 1) {
                    MotionEventRecorder.afterreport_wbshare_OK(this);
                }

                Toast.makeText(this, R.string.weibosdk_demo_toast_share_success,
                        Toast.LENGTH_LONG).show();
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled,
                        Toast.LENGTH_LONG).show();
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                Toast.makeText(this,
                        getString(R.string.weibosdk_demo_toast_share_failed)
                                + "Error Message: " + baseResp.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    private boolean isSinaClientInstalled() {
        // Looks for an activity that accepts plain-text ACTION_SEND and belongs to the
        // com.sina.weibo package; the loop stops at the first match.
        Intent weiboIntent = new Intent(Intent.ACTION_SEND);
        weiboIntent.setType("text/plain");
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(
                weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = "com.sina.weibo";
        boolean isClientInstalled = false;
        for (ResolveInfo each : matches) {
            String pkgName = each.activityInfo.applicationInfo.packageName;
            if (packageName.equals(pkgName)) {
                isClientInstalled = true;
                break;
            }
        }
        return isClientInstalled;
    }

    private void shareSinaClinet() {
        // Must run only after isSinaClientInstalled returned true, because the matching
        // ResolveInfo is dereferenced without a null check.
        Intent weiboIntent = new Intent(Intent.ACTION_SEND);
        weiboIntent.setType("text/plain");
        List<ResolveInfo> matches = getPackageManager().queryIntentActivities(
                weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
        String packageName = "com.sina.weibo";
        ResolveInfo info = null;

        for (ResolveInfo each : matches) {
            String pkgName = each.activityInfo.applicationInfo.packageName;
            if (packageName.equals(pkgName)) {
                info = each;
                break;
            }
        }
        // Setting the class name sends the intent straight to the Weibo activity instead of
        // showing a chooser.
        weiboIntent.setClassName(packageName, info.activityInfo.name);
        // Same text as sendMultiMessage builds, passed here as EXTRA_TEXT.
        String text = "我在#开课啦#，我做了#" + mData.getCourseTitle()
                + (testType == 1 ? "#课程的课后测试，得到" : "#课程的课前诊断，得到") + mData.getUserScore()
                + "分，击败了全国" + mData.getScoreBeatRate()
                + "的小伙伴。你们快来试试吧~http://m.share.example/";
        weiboIntent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(weiboIntent);
    }

    /**
     * 分享
     */
    public boolean showShareDialog() {
        // Later calls show the already built instance, whose listeners read mData and testType at
        // click time rather than at build time.
        if (dlg != null) {
            dlg.show();
        } else {
            dlg = new Dialog(this, R.style.DialogSlideAnim);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) layoutInflater.inflate(
                    R.layout.fragment_share_dialog, null);

            PullToRefreshHorizontalScrollView horizontalScrollView = (PullToRefreshHorizontalScrollView) layout
                    .findViewById(R.id.hscrollview);
            // Pulling is disabled, so the strip of share targets only scrolls.
            horizontalScrollView.setMode(PullToRefreshBase.Mode.DISABLED);
            TextView qqZone = (TextView) layout.findViewById(R.id.qq_zone_share);
            TextView qqFriend = (TextView) layout.findViewById(R.id.qq_share);
            TextView sina = (TextView) layout.findViewById(R.id.weibo_share);
            TextView wechat = (TextView) layout.findViewById(R.id.weixin_share);
            TextView friend = (TextView) layout
                    .findViewById(R.id.weixin_circle_share);
            TextView tvCancel = (TextView) layout
                    .findViewById(R.id.tv_cancel_share);

            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (dlg != null)
                        dlg.dismiss();
                }
            });
            qqZone.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Each share listener does nothing when mData is null. Otherwise it logs the
                    // click event for the current test type and then shares the score and beat
                    // rate.
                    if (mData != null) {
                        if (testType == 0) {
                            MotionEventRecorder.prereport_click_qzoneshare(TestReportActivity.this);
                        } else if (testType == 1) {
                            MotionEventRecorder.afterreport_click_qzoneshare(TestReportActivity.this);
                        }

                        QQMyShare.shareToQzone(
                                TestReportActivity.this,
                                ShareMessage.getShareTestMessage(
                                        TestReportActivity.this,
                                        mData.getUserScore(),
                                        mData.getScoreBeatRate()));
                    }
                }
            });
            qqFriend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mData != null) {
                        if (testType == 0) {
                            MotionEventRecorder.prereport_click_qqshare(TestReportActivity.this);
                        } else if (testType == 1) {
                            MotionEventRecorder.afterreport_click_qqshare(TestReportActivity.this);
                        }
                        // Only this share registers a completion listener, which logs a success
                        // event; errors and cancellation are ignored.
                        QQMyShare.shareToQQ(
                                TestReportActivity.this,
                                new IUiListener() {

                                    @Override
                                    public void onError(UiError arg0) {

                                    }

                                    @Override
                                    public void onComplete(Object arg0) {
                                        if (testType == 0) {
                                            MotionEventRecorder.prereport_qqshare_OK(TestReportActivity.this);
                                        } else if (testType == 1) {
                                            MotionEventRecorder.afterreport_qqshare_OK(TestReportActivity.this);
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                },
                                ShareMessage.getShareTestMessage(
                                        TestReportActivity.this,
                                        mData.getUserScore(),
                                        mData.getScoreBeatRate()));
                    }
                }
            });
            sina.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mData != null) {
                        if (testType == 0) {
                            MotionEventRecorder.prereport_click_wbshare(TestReportActivity.this);
                        } else if (testType == 1) {
                            MotionEventRecorder.afterreport_click_wbshare(TestReportActivity.this);
                        }
                        // Uses the installed Weibo app through a plain send intent when one is
                        // present, and otherwise the SDK message path in sendMultiMessage.
                        if (isSinaClientInstalled()) {
                            shareSinaClinet();
                        } else {
                            sendMultiMessage();
                        }

                    }
                }
            });
            wechat.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (mData != null) {
                        if (testType == 0) {
                            MotionEventRecorder.prereport_click_circleshare(TestReportActivity.this);
                        } else if (testType == 1) {
                            MotionEventRecorder.afterreport_click_circleshare(TestReportActivity.this);
                        }
                        // The wechat view passes false and the friend view passes true as the
                        // boolean argument of WXshare.shareTest.
                        WXshare.shareTest(TestReportActivity.this, false,
                                mData.getUserScore(), mData.getScoreBeatRate());
                    }
                }
            });
            friend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mData != null) {
                        if (testType == 0) {
                            MotionEventRecorder.prereport_click_wxshare(TestReportActivity.this);
                        } else if (testType == 1) {
                            MotionEventRecorder.afterreport_click_wxshare(TestReportActivity.this);
                        }
                        WXshare.shareTest(TestReportActivity.this, true,
                                mData.getUserScore(), mData.getScoreBeatRate());
                    }
                }
            });

            // Touching outside closes the dialog; the window is stretched to the display width and
            // pinned to the bottom.
            dlg.setCanceledOnTouchOutside(true);
            dlg.setContentView(layout);
            Window window = dlg.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            Display display = getWindowManager().getDefaultDisplay();
            wlp.width = display.getWidth(); // 设置宽度
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dlg.show();

        }

        // Returns true on both the build path and the reuse path.
        return true;
    }

}
