/*
 * Shows a community post, with its body loaded into a web view that sits as the list header and
 * its paged replies filling the list below through a CommonAdapter backed by mArrayListPostAnswer.
 * bindView reads the intent extras, builds the views and requests page 1. refreshData fetches a
 * page, and updateUI merges that page into the shared reply list and refreshes the adapter.
 * Pull-to-refresh, load-more and the answer-posted event all set mPageIndex first and then go back
 * through refreshData. Praise state for the post and for each reply is kept in preferences keyed
 * by user and ids, and tracking receives the topic id, push ids and each URL the header web view
 * visits.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.router.annotation.OutRoute;
import com.syverex.la.router.annotation.ParamName;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.MosesTracker;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.PostAnswerEntity;
import com.valvotro.opencourse.entity.PostDetailData;
import com.valvotro.opencourse.entity.PostDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.PostPraiseResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

/**
 * @desc 帖子详情页面
 */
@Route(path = "/post/postDetail")
@OutRoute("post/postDetail")
public class PostDetailActivity extends MstNewBaseViewActivity implements ExtraProvider, PageLifecycleListener {


    @BindView(R.id.listview_comment)
    ListView mListView;
    /**
     * Key of the post being shown; initVariables sets it from the "topicId" extra, and refreshData
     * does nothing while it is empty.
     */
    @ParamName(name = "topicId", outAlias = "topicId")
    public String topicId;
    @BindView(R.id.iv_praise)
    ImageView mImageViewPraise;
    @BindView(R.id.tv_praise_num)
    TextView mTextViewPraiseNum;
    @BindView(R.id.listview_comment_freshview)
    IRefreshView mRefreshView;

    /**
     * Latest page response, replaced on every successful fetch, so its topicReplyList holds only
     * the last page while mArrayListPostAnswer accumulates all loaded pages.
     */
    private PostDetailData mPostDetailData;
    private CommonAdapter<PostAnswerEntity> mAdapter;
    /**
     * The same list object is handed to mAdapter, so it is changed in place and each change must
     * be followed by notifyDataSetChanged.
     */
    private ArrayList<PostAnswerEntity> mArrayListPostAnswer;
    /**
     * 1-based page to request; it is set before each refreshData call, and the callback and
     * updateUI read it to choose between replacing rows (1) and appending them (above 1).
     */
    private int mPageIndex = 1;
    /**
     * Reply total reported by the server; onLoadMore stops requesting once the list holds this
     * many rows.
     */
    private int mIntTotal = 0;
    private int mPageSize = 20;
    @BindView(R.id.post_detail_pb)
    ProgressBar mProgressBar;
    private View mHeadView;
    private WebView mWebViewContent;
    private int postType;
    /**
     * Stays true only until the first page start in the header web view, which passes it to
     * showLoading.
     */
    private boolean isFistVisible = true;
    /**
     * Set when the page was opened from a push; both back paths then also start MainActivity.
     */
    private boolean isBroadCast = false;
    private int BroadCastLoginMode = 3;
    /**
     * Push message id and type, reported through extra() while set and cleared when the tracked
     * page ends.
     */
    private String mMsgId = null;
    private String mMsgType = null;//推送消息的id消息的类型
    /**
     * Login prompt shown to guests before any action that needs an account.
     */
    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();

    @Override
    public HashMap<String, Object> extra() {
        // Built fresh on each call; topic_id comes from the intent extra rather than the topicId
        // field, and the push keys are added only while set, so they drop out after
        // onMosesPageEnd.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("topic_id", getIntent().getStringExtra("topicId"));
        if (mMsgId != null) {
            map.put("message_id", mMsgId);
        }
        if (null != mMsgType) {
            map.put("msg_type", mMsgType);
        }
        return map;
    }

    /**
     * 埋点Url
     */
    private String lastUrl = null;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_post_detail;
    }

    @Override
    public void onMosesPageStart() {
    }

    @Override
    public void onMosesPageEnd() {
        // Clearing both ends the push attribution, so later page sessions report only topic_id.
        if (mMsgId != null) {
            mMsgId = null;
        }
        if (null != mMsgType) {
            mMsgType = null;
        }
    }

    /**
     * Registered under the name "postDetail" in initWebView so the header page's JavaScript can
     * call it; each method shows a toast for an empty id or else opens the matching screen.
     */
    public class H5ToActivity {
        private Context mContext;

        public H5ToActivity(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void toPostDetail(String id) {
            if (TextUtils.isEmpty(id)) {
                ToastUtil.show(mContext, "帖子 id为空");
            } else {
                // Re-reads this page's postType; the new instance receives only topicId, so its
                // own postType starts at 0 until refreshData sets it from the response.
                postType = getIntent().getIntExtra("postType", 0);
                Intent intent = new Intent(mContext, PostDetailActivity.class);
                intent.putExtra("topicId", id);
                mContext.startActivity(intent);
            }
        }

        @JavascriptInterface
        public void toCourseDetail(String id) {
            if (TextUtils.isEmpty(id)) {
                ToastUtil.show(mContext, "课程 id为空");
            } else {
                PlayLauncher.launchCourseDetails(mContext, id, "0");
            }
        }

        @JavascriptInterface
        public void toFmDetail(String id) {
            if (TextUtils.isEmpty(id)) {
                ToastUtil.show(mContext, "心理FM id为空");
            } else {
                try {
                    // The id must parse as an int; a non-numeric id throws and lands in the catch,
                    // which shows an invalid-FM toast instead of failing.
                    startActivity(FmDetailActivity.Companion.createIntent(PostDetailActivity.this, Integer.parseInt(id), false, null));
                } catch (Exception e) {
                    ToastUtil.show(mContext, "无效的FM：" + id);
                }
            }
        }

        @JavascriptInterface
        public void toLiveDetail(String id) {
            // Tracked before the id check, so the event is recorded even when the id is empty.
            AnalyticsEvents.trackH5LiveJump(mContext);
            if (TextUtils.isEmpty(id)) {
                ToastUtil.show(mContext, "直播 id为空");
            } else {
                Intent intent = new Intent(mContext, LiveDetailActivity.class);
                intent.putExtra("courseId", String.valueOf(id));
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void toCircleList(String id) {
            AnalyticsEvents.trackH5CircleJump(mContext);
            if (TextUtils.isEmpty(id)) {
                ToastUtil.show(mContext, "圈子 id为空");
            } else {
                Intent intent = new Intent(mContext, CircleListActivity.class);
                intent.putExtra("circleId", id);
                startActivity(intent);
            }
        }

        @JavascriptInterface
        public void showTouristDialog() {
            mLoginBizHelper.showTourLoginPrompt(PostDetailActivity.this);
        }
    }

    @Override
    public void bindView(View v) {
        // Order matters: initVariables reads topicId and creates mAdapter before initViews
        // attaches the adapter and loadData fetches, and initPushIntent runs after initVariables
        // so push values replace the msg_type extra.
        super.bindView(v);
        initVariables();
        initPushIntent(getIntent());
        initViews();
        loadData();
    }

    private void initPushIntent(Intent intent) {
        // Only an intent carrying a push entity changes the ids; otherwise they keep what
        // initVariables set, the msg_type extra or null.
        if (null != intent && intent.hasExtra("push_analyze_entity")) {
            PushAnalyzeEntity pushEntity = intent.getParcelableExtra("push_analyze_entity");
            if (null != pushEntity) {
                mMsgId = pushEntity.getPushId();
                mMsgType = pushEntity.getPushData();
            }
        }

    }

    /**
     * Reads the intent extras into fields and builds the reply adapter; postType defaults to 0 and
     * BroadCastLoginMode to 3 when the extras are absent.
     */
    protected void initVariables() {
        if (getIntent() != null) {
            topicId = getIntent().getStringExtra("topicId");
            postType = getIntent().getIntExtra("postType", 0);
            mMsgType = getIntent().getStringExtra("msg_type");
            // bigDataValue and key are assigned but not declared in this class, so they come from
            // the base class; they receive the topic id under the topic_id key.
            bigDataValue = topicId;//大数据参数
            key = "topic_id";//大数据参数
        }
        if (getIntent() != null) {
            //推送消息过来的
            isBroadCast = getIntent().getBooleanExtra("isFromBroadCast", false);
            BroadCastLoginMode = getIntent().getIntExtra("BroadCastLoginMode", 3);
        }
        mArrayListPostAnswer = new ArrayList<>();
        mAdapter = new CommonAdapter<PostAnswerEntity>(this, mArrayListPostAnswer, R.layout.item_post_reply_layout) {
            @Override
            public void convert(ViewHolder holder, final PostAnswerEntity item) {
                if (item == null) {
                    return;
                }
                // A row without topicReplyId is the blank placeholder that updateUI adds for a
                // post with no replies; it shows only the empty view and skips all binding below.
                if (TextUtils.isEmpty(item.topicReplyId)) {
                    holder.setVisible(R.id.ll_answerpost, false);
                    holder.setVisible(R.id.view_empty, true);
                    return;
                } else {
                    holder.setVisible(R.id.view_empty, false);
                    holder.setVisible(R.id.ll_answerpost, true);
                }
                //加载用户图标
                if (!TextUtils.isEmpty(item.topicMemAvatar) && !item.isAnonymous) {
                    ImageFacade.display((ImageView) holder.findView(R.id.item_post_reply_head_civ), ApiRequester.IMAGE_BASE_URL + item.topicMemAvatar, ImageOptions.defaultImageOptions);
                } else {
                    holder.setImageResource(R.id.item_post_reply_head_civ, R.drawable.touxiang);
                }
                //显示名称
                if (item.isAnonymous) {
                    holder.setText(R.id.item_post_reply_name_tv, mContext.getString(R.string.str_no_name));
                } else {
                    holder.setText(R.id.item_post_reply_name_tv, item.topicMemNickname);
                }
                //楼层
                holder.setText(R.id.item_post_reply_lou_tv, item.floor + "楼");
                // Reply time arrives in milliseconds and is divided by 1000 into seconds for the
                // display helper, e.g. 1500000000000 becomes 1500000000.
                int time = (int) (item.topicReplyTime / 1000);
                holder.setText(R.id.item_post_reply_time_tv, Utils.getConversationDisplayTime(PostDetailActivity.this, time));
                //显示帖子评论内容，如果内容是h5 就用webview来显示 其他情况用 文本来显示
                if (item.topicReplyContent != null) {
                    // HTML is recognised only by the exact prefix "<html><body>" and suffix
                    // "</body></html>"; any other content, including HTML without that wrapper, is
                    // shown as text with emotion codes rendered.
                    if (item.topicReplyContent.startsWith("<html><body>") && item.topicReplyContent.endsWith("</body></html>")) {
                        holder.setVisible(R.id.item_post_reply_content_tv, false);
                        holder.setVisible(R.id.wv_content, true);
                        holder.setVisible(R.id.item_post_reply_content_wv, true);
                        WebView webView = (WebView) holder.findView(R.id.item_post_reply_content_wv);
                        if (webView != null) {
                            WebSettings webSettings = webView.getSettings();
                            webSettings.setJavaScriptEnabled(true);
                            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                            webSettings.setBuiltInZoomControls(false);
                            webSettings.setUseWideViewPort(true);
                            webSettings.setLoadsImagesAutomatically(true);
                            webSettings.setLoadWithOverviewMode(true);
                            webSettings.setDefaultFontSize((int) getResources().getDimension(R.dimen.default_wv_text_size));
                            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            webView.setVerticalScrollBarEnabled(false);
                            webView.setVerticalScrollbarOverlay(false);
                            webView.setHorizontalScrollBarEnabled(false);
                            webView.setHorizontalScrollbarOverlay(false);
                            // The prepended style caps image width at 320px so inline pictures fit
                            // the row; no base URL is given.
                            webView.loadDataWithBaseURL(null, "<head><style>img{max-width:320px !important;}</style></head>" + item.topicReplyContent, "text/html", "utf-8", null);
                        }
                    } else {
                        holder.setVisible(R.id.item_post_reply_content_wv, false);
                        holder.setVisible(R.id.item_post_reply_content_tv, true);
                        holder.setText(R.id.item_post_reply_content_tv, StringUtils.getEmotionContent(PostDetailActivity.this, null, item.topicReplyContent));
                    }
                }
                //赞按钮
                if (item.replyIsPraise) {
                    holder.setImageDrawable(R.id.item_post_reply_praise_iv, getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
                } else {
                    holder.setImageDrawable(R.id.item_post_reply_praise_iv, getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
                }
                //点赞数
                if (TextUtils.isEmpty(item.topicLoveNum)) {
                    holder.setText(R.id.item_post_reply_praise_tv, "0");
                } else {
                    holder.setText(R.id.item_post_reply_praise_tv, item.topicLoveNum + "");
                }
                //回复按钮
                if (TextUtils.isEmpty(item.topicReplyNum)) {
                    holder.setText(R.id.item_post_reply_discuss_tv, "0");
                } else {
                    holder.setText(R.id.item_post_reply_discuss_tv, item.topicReplyNum);
                }
                //回复列表
                if (item.floorReplyList == null || item.floorReplyList.size() == 0) {
                    holder.setVisible(R.id.tv_comment_one, false);
                    holder.setVisible(R.id.tv_comment_two, false);
                    holder.setVisible(R.id.iv_comment_divide, false);
                    holder.setVisible(R.id.tv_all_comment, false);
                } else {
                    if (item.floorReplyList.size() == 1) {
                        holder.setVisible(R.id.tv_comment_one, true);
                        holder.setVisible(R.id.tv_comment_two, false);
                        holder.setVisible(R.id.iv_comment_divide, false);
                        holder.setVisible(R.id.tv_all_comment, false);
                    } else if (item.floorReplyList.size() == 2) {
                        holder.setVisible(R.id.tv_comment_one, true);
                        holder.setVisible(R.id.tv_comment_two, true);
                        holder.setVisible(R.id.iv_comment_divide, false);
                        holder.setVisible(R.id.tv_all_comment, false);
                    } else {
                        holder.setVisible(R.id.tv_comment_one, true);
                        holder.setVisible(R.id.tv_comment_two, true);
                        holder.setVisible(R.id.iv_comment_divide, true);
                        holder.setVisible(R.id.tv_all_comment, true);
                    }
                    // Only the first two floor replies are rendered, one per text view; null
                    // entries leave their view with its previous text.
                    int size = item.floorReplyList.size() > 2 ? 2 : item.floorReplyList.size();
                    for (int i = 0; i < size; i++) {
                        if (item.floorReplyList.get(i) != null) {
                            // Names start as member ids and are swapped for the nickname when it
                            // is non-empty.
                            String floorMemId = item.floorReplyList.get(i).floorMemId;
                            String floorMemIdEd = item.floorReplyList.get(i).floorMemIdEd;

                            if (!TextUtils.isEmpty(item.floorReplyList.get(i).floorMemNickname)) {
                                floorMemId = item.floorReplyList.get(i).floorMemNickname;
                            }
                            if (!TextUtils.isEmpty(item.floorReplyList.get(i).floorMemNickname)) {
                                floorMemIdEd = item.floorReplyList.get(i).floorMemNickname;
                            }
                            // length is taken after the nickname swap, so the first colour span
                            // covers exactly the displayed replier name.
                            int length = floorMemId.length();
                            String content = "";
                            // When the replied-to member is the post's author the line reads
                            // "name: text"; otherwise it reads "name回复other: text" and both names
                            // are coloured.
                            if (item.topicMemId.equals(item.floorReplyList.get(i).floorMemIdEd)) {
                                content = floorMemId + ": " + item.floorReplyList.get(i).floorReplyContent;
                            } else {
                                content = floorMemId + "回复" + floorMemIdEd + ": " + item.floorReplyList.get(i).floorReplyContent;
                            }
                            SpannableString spannableString = StringUtils.getEmotionContent(PostDetailActivity.this, null, content);
                            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_21b9e8));
                            spannableString.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (item.topicMemId.equals(item.floorReplyList.get(i).floorMemIdEd)) {
                            } else {
                                ForegroundColorSpan spanEd = new ForegroundColorSpan(getResources().getColor(R.color.color_21b9e8));
                                // The second name starts after the two characters of "回复", so at
                                // length + 2; for "Ann回复Bob: hi" the first span is 0..3 and the
                                // second 5..8.
                                spannableString.setSpan(spanEd, length + 2, length + 2 + floorMemIdEd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (i == 0) {
                                holder.setText(R.id.tv_comment_one, spannableString);
                            } else if (i == 1) {
                                holder.setText(R.id.tv_comment_two, spannableString);
                            }
                        }
                    }
                    if (item.floorReplyList.size() > 2) {
                        String numStr = item.floorReplyList.size() + "";
                        // The count begins after the five characters "查看全部(", so start is 5; with
                        // 12 replies the green span covers indices 5..7, the text "12".
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("查看全部(" + numStr + "条)评论");
                        int start = 5;
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_8ac81b)), start, start + numStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        holder.setText(R.id.tv_all_comment, spannableStringBuilder);
                    }
                }
                //查看回复页面
                holder.setOnClickListener(R.id.imte_post_reply_list_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先进行判断是否登录
                        boolean isGuest = TourLoginPromptImpl.isGuest();
                        if (isGuest) {
                            mLoginBizHelper.showTourLoginPrompt(PostDetailActivity.this);
                            return;
                        }
                        Intent intent = new Intent(PostDetailActivity.this, AnswerFloorActivity.class);
                        intent.putExtra("mTopicId", topicId);
                        intent.putExtra("topicReplyId", item.topicReplyId);
                        intent.putExtra("floor", item.floor);
                        startActivity(intent);
                    }
                });
                //发起跟帖操作
                holder.setOnClickListener(R.id.item_post_reply_discuss_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先进行判断是否登录
                        boolean isGuest = TourLoginPromptImpl.isGuest();
                        if (isGuest) {
                            mLoginBizHelper.showTourLoginPrompt(PostDetailActivity.this);
                            return;
                        }
                        AnalyticsEvents.trackPostDetailAnswerPostComment(PostDetailActivity.this);
                        Intent intent = new Intent(PostDetailActivity.this, AnswerFloorActivity.class);
                        intent.putExtra("mTopicId", topicId);
                        intent.putExtra("topicReplyId", item.topicReplyId);
                        intent.putExtra("floor", item.floor);
                        startActivity(intent);
                    }
                });
                //点赞跟帖操作
                holder.setOnClickListener(R.id.item_post_reply_praise_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //先进行判断是否登录
                        boolean isGuest = TourLoginPromptImpl.isGuest();
                        if (isGuest) {
                            mLoginBizHelper.showTourLoginPrompt(PostDetailActivity.this);
                            return;
                        }
                        // The success event is sent before the duplicate check, so it is recorded
                        // on every non-guest tap.
                        AnalyticsEvents.trackPostDetailAnswerPostPraiseSuccess(PostDetailActivity.this);
                        // A second praise is blocked by the local replyIsPraise flag; otherwise
                        // the request runs, and updatePostAnswerLoveNum marks the row once it
                        // succeeds.
                        if (item.replyIsPraise) {
                            ToastUtil.show(PostDetailActivity.this, "您已经点过赞了");
                        } else {
                            setPostAnswerPraise(item.topicReplyId);
                        }
                    }
                });
            }
        };
    }

    /**
     * Inflates the post header, configures its web view, and adds the header to the list before
     * setAdapter attaches the reply adapter.
     */
    protected void initViews() {
        mHeadView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.post_detail_head, null, true);
        mWebViewContent = (WebView) mHeadView.findViewById(R.id.post_detail_h5_wv);
        initWebView();
        mListView.addHeaderView(mHeadView);
        mListView.setAdapter(mAdapter);
        //下拉刷新
        mRefreshView.setPullLoadEnabled(true);
        mRefreshView.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView) {
                // A pull always reloads page 1, which updateUI treats as a full replacement of the
                // rows.
                mPageIndex = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(IRefreshView refreshView) {
                if (mArrayListPostAnswer != null && mArrayListPostAnswer.size() < mIntTotal) {
                    // The next page is derived from the rows already held: 40 rows with page size
                    // 20 gives page 3, and 45 rows also gives 45/20+1 = 3.
                    mPageIndex = mArrayListPostAnswer.size() / mPageSize + 1;
                    refreshData();
                } else {
                    // With no more rows to fetch, load-more is closed and the footer switches to
                    // the no-more-data state.
                    mRefreshView.finishLoadMore(true);
                    mRefreshView.setHasMoreData(false, true);
                }
            }
        });
    }

    protected void loadData() {
        // Without a topic id nothing is fetched, but the visit record is still sent.
        if (topicId != null) {
            mPageIndex = 1;
            refreshData();
        }
        functionDataGather();
    }

    /**
     * Configures the header web view for the post's H5 page: links stay inside the view, each page
     * start drives the loading dialog and URL tracking, progress feeds mProgressBar, and the back
     * key walks the web history first.
     */
    private void initWebView() {
        WebSettings ws = mWebViewContent.getSettings();
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setDomStorageEnabled(true);
        ws.setBuiltInZoomControls(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebViewContent.setVerticalScrollBarEnabled(false);
        mWebViewContent.setVerticalScrollbarOverlay(false);
        mWebViewContent.setHorizontalScrollBarEnabled(false);
        mWebViewContent.setHorizontalScrollbarOverlay(false);
        mWebViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same view and returns true, so the navigation is not
                // handed to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // showLoading receives true only for the first page start; every later navigation
                // passes false.
                PostDetailActivity.this.showLoading("", isFistVisible);
                isFistVisible = false;
                onUrlChange(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                PostDetailActivity.this.dismissLoading(true);
            }
        });
        ws.setJavaScriptEnabled(true);
        // JavaScript is enabled so the page can call the H5ToActivity methods through the name
        // postDetail.
        mWebViewContent.addJavascriptInterface(new H5ToActivity(this), "postDetail");
        //开启更多H5功能相关
        mWebViewContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden when progress reaches 100 and is not made visible again in
                // this class, so later page loads do not show it.
                if (newProgress != 100) {
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //返回上一页
        mWebViewContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Inside the web view, back goes to the previous page while history exists;
                // otherwise false lets the key pass on.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebViewContent.canGoBack()) {
                    mWebViewContent.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Tracks one URL at a time: moving to a new URL sends the previous one before tracking the new
     * one, while reloading the same URL skips the send but calls trackUrl again.
     */
    public void onUrlChange(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (lastUrl != null && !TextUtils.equals(url, lastUrl)) {
            MosesTracker.sendUrl(lastUrl);
        }
        MosesTracker.trackUrl(url);
        lastUrl = url;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes tracking the last URL when the page becomes visible again; onStop sends it,
        // pairing with this call.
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
     * Fetches page mPageIndex of the post and its replies for the current user; the callback reads
     * mPageIndex when the response arrives to decide which refresh state to finish.
     */
    private void refreshData() {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        AccountHttp.mstGetPostDetail(AccountManager.getUserId(this), topicId, mPageIndex, mPageSize, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean success, String resultcode, String resultmessage) {
                PostDetailResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, resultcode, resultmessage, PostDetailResponseJsonMapper.class, R.string.get_post_detail_error);
                if (mapper == null) {
                    // A failed page 1 ends the pull refresh as failed; a failed later page ends
                    // load-more and keeps has-more true so the user can retry.
                    if (mPageIndex == 1) {
                        mRefreshView.finishRefresh(false);
                    } else {
                        mRefreshView.finishLoadMore(false);
                        mRefreshView.setHasMoreData(true, false);
                    }
                    return;
                } else {
                    mPostDetailData = mapper.getData();
                    // The total and postType are taken again from each response; the total bounds
                    // onLoadMore.
                    mIntTotal = mapper.getData().topicReplyTotal;
                    postType = mapper.getData().topicType;
                    // updateUI runs before the refresh view is finished, so the rows are already
                    // in place when the spinner stops.
                    updateUI();
                    if (mPageIndex == 1) {
                        mRefreshView.setHasMoreData(true, false);
                        mRefreshView.finishRefresh(true);
                    } else {
                        mRefreshView.finishLoadMore(true);
                        mRefreshView.setHasMoreData(true, false);
                    }
                }
            }
        });
    }

    /**
     * Applies mPostDetailData: it reloads the header page, sets the praise count and icon, marks
     * each reply's praise flag from preferences, then merges the page into mArrayListPostAnswer.
     */
    private void updateUI() {
        if (mPostDetailData == null) {
            return;
        }
        if (mWebViewContent != null) {
            // Runs on every successful fetch, including load-more, so the header page reloads each
            // time.
            mWebViewContent.loadUrl(mPostDetailData.topicDetailH5Url);
        }
        //顶数，
        if (TextUtils.isEmpty(mPostDetailData.loveNum)) {
            mTextViewPraiseNum.setText("0");
        } else {
            mTextViewPraiseNum.setText(mPostDetailData.loveNum);
        }

        //是否点过贊
        boolean praiseFlg = (boolean) PreferenceUtils.get(PostDetailActivity.this, "IS_POST_PRAISED" + AccountManager.getUserId(PostDetailActivity.this) + topicId, false);
        if (praiseFlg) {
            mImageViewPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
        } else {
            mImageViewPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
        }
        //帖子 回帖
        if (mPostDetailData.topicReplyList != null) {
            //获取是否赞过
            for (int i = 0; i < mPostDetailData.topicReplyList.size(); i++) {
                if (mPostDetailData.topicReplyList.get(i) != null) {
                    boolean praiseAnswerFlg = (boolean) PreferenceUtils.get(PostDetailActivity.this, "IS_POST_ANSWER_PRAISED" + AccountManager.getUserId(PostDetailActivity.this) + topicId + mPostDetailData.topicReplyList.get(i).topicReplyId, false);
                    if (praiseAnswerFlg) {
                        mPostDetailData.topicReplyList.get(i).replyIsPraise = true;
                    } else {
                        mPostDetailData.topicReplyList.get(i).replyIsPraise = false;
                    }
                }
            }
            if (mArrayListPostAnswer == null) {
                mArrayListPostAnswer = new ArrayList<PostAnswerEntity>();
            }
            // Later pages are appended, while page 1 clears the list first so a refresh replaces
            // every row.
            if (mPageIndex > 1) {
                mArrayListPostAnswer.addAll(mPostDetailData.topicReplyList);
            } else {
                mArrayListPostAnswer.clear();
                // An empty first page gets one blank entity, and its empty topicReplyId makes the
                // adapter show the empty view instead of a reply.
                if (mPostDetailData.topicReplyList == null || mPostDetailData.topicReplyList.size() == 0) {
                    PostAnswerEntity mPostAnswerEntity = new PostAnswerEntity();
                    mArrayListPostAnswer.add(mPostAnswerEntity);
                } else {
                    mArrayListPostAnswer.addAll(mPostDetailData.topicReplyList);
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                if (mPageIndex == 1) {
                    mRefreshView.setHasMoreData(true, false);
                    mRefreshView.finishRefresh(true);
                } else {
                    mRefreshView.finishRefresh(true);
                    mRefreshView.setHasMoreData(true, false);
                }

            }
        }
    }

    //贴子点赞
    private void setPostPraise() {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        AccountHttp.mstPostPraise(AccountManager.getUserId(this), topicId, "2", new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean success, String resultcode, String resultmessage) {
                PostPraiseResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, resultcode, resultmessage, PostPraiseResponseJsonMapper.class, R.string.like_error);
                if (mapper == null) {
                    return;
                }
                // The stored flag makes later taps show the already-praised toast and keeps the
                // icon highlighted in updateUI.
                PreferenceUtils.put(PostDetailActivity.this, "IS_POST_PRAISED" + AccountManager.getUserId(PostDetailActivity.this) + topicId, true);
                if (mPostDetailData != null) {
                    mPostDetailData.loveNum = mapper.getData().loveNum;
                }
                // The count comes from the response, with "0" shown for an empty value.
                mTextViewPraiseNum.setText(TextUtils.isEmpty(mapper.getData().loveNum) ? "0" : mapper.getData().loveNum);
                mImageViewPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
            }
        });
    }

    //回帖点赞
    private void setPostAnswerPraise(final String topicReplyId) {
        AccountHttp.mstPostAnswerPraise(AccountManager.getUserId(this), topicReplyId, "2", new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean success, String resultcode, String resultmessage) {
                PostPraiseResponseJsonMapper mapper = ResultVerify.jsonVerify(mContext, success, resultcode, resultmessage, PostPraiseResponseJsonMapper.class, R.string.like_error);
                if (mapper == null) {
                    return;
                }
                // The reply praise key also includes the reply id, so each reply is tracked
                // separately per user and post.
                PreferenceUtils.put(PostDetailActivity.this, "IS_POST_ANSWER_PRAISED" + AccountManager.getUserId(PostDetailActivity.this) + topicId + topicReplyId, true);
                updatePostAnswerLoveNum(topicReplyId, mapper.getData().loveNum);
            }
        });
    }

    /**
     * Marks the matching row as praised with the server's new count, then refreshes the list; it
     * does nothing for an empty id or count, or before any page has loaded.
     */
    private void updatePostAnswerLoveNum(String topicReplyId, String topicLoveNum) {
        if (TextUtils.isEmpty(topicReplyId) || TextUtils.isEmpty(topicLoveNum)) {
            return;
        }
        if (mPostDetailData == null || mPostDetailData.topicReplyList == null) {
            return;
        }
        for (int i = 0; i < mArrayListPostAnswer.size(); i++) {
            // Stops at the first row with that reply id.
            if (topicReplyId.equals(mArrayListPostAnswer.get(i).topicReplyId)) {
                mArrayListPostAnswer.get(i).topicLoveNum = topicLoveNum;
                mArrayListPostAnswer.get(i).replyIsPraise = true;
                break;
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.back_post, R.id.rl_praise, R.id.tv_answer_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_post:
                finish();
                // From a push, closing the page also opens MainActivity.
                if (isBroadCast) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.rl_praise:
                //先进行判断是否登录
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(PostDetailActivity.this);
                    return;
                }
                //点赞操作
                boolean praiseFlg = (boolean) PreferenceUtils.get(PostDetailActivity.this, "IS_POST_PRAISED" + AccountManager.getUserId(PostDetailActivity.this) + topicId, false);
                if (praiseFlg) {
                    ToastUtil.show(PostDetailActivity.this, "您已经点过赞啦");
                } else {
                    AnalyticsEvents.trackPostDetailMainPostPraiseSuccess(PostDetailActivity.this);
                    setPostPraise();
                }
                break;
            case R.id.tv_answer_post:
                //先进行判断是否登录
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(PostDetailActivity.this);
                    return;
                }
                AnalyticsEvents.trackPostDetailAnswerClick(this);
                //发起跟帖操作
                if (mPostDetailData == null) {
                    return;
                }
                Intent intent = new Intent(this, AnswerPostActivity.class);
                intent.putExtra("topicId", mPostDetailData.topicId);
                intent.putExtra("memberIdEd", mPostDetailData.memberId);
                // postType here is the value from the latest response once one has arrived,
                // otherwise the intent extra.
                intent.putExtra("postType", postType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Closes this page whenever a LOGIN_OK event is posted.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String message) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Destroys the header web view before super.onDestroy and ignores any error; nulling the
        // field makes updateUI skip loadUrl if a response arrives later.
        if (mWebViewContent != null) {
            try {
                mWebViewContent.getSettings().setSupportZoom(false);
                mWebViewContent.getSettings().setBuiltInZoomControls(false);
                mWebViewContent.removeAllViews();
                mWebViewContent.destroy();
                mWebViewContent = null;
            } catch (Throwable e) {
            }
        }
        super.onDestroy();
    }

    //物理返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page and opens MainActivity when it came from a push; false is
        // returned for every key, so none is marked as handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            if (isBroadCast) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        return false;
    }

    /**
     * After an answer is posted, reloads page 1 so the list is rebuilt with the new reply.
     */
    @Subscriber(tag = "ANSWER_POST_SUCCESS")
    public void sendSuccsessToRefresh(Integer integer) {
        mPageIndex = 1;
        refreshData();
    }

    /**
     * Sends a visit record each time the page loads its data, and ignores the response.
     */
    private void functionDataGather() {
        AccountHttp.functionDataGather("2", Tools.getOsVersion(), Tools.getAppVersion(PostDetailActivity.this), Tools.getDeviceType(), AccountManager.getUserId(PostDetailActivity.this), "0101", "visitCommunity", new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean success, String resultcode, String resultmessage) {
            }
        });
    }
}
