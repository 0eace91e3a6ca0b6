/*
 * Runs the audio detail screen: it shows one program's details and comment list, drives playback
 * through a PlayerService shared via MstApplication, and handles downloads, likes and comments.
 * kklCreate calls initData, which resolves the program id, binds or reuses the service and builds
 * the comment adapter; then initViews wires the list, header and input; then loadData starts the
 * network requests. The service, the download manager and other screens report back through
 * EventBus tags handled by the @Subscriber methods. A downloaded file is decrypted into a cache
 * temp file on a background thread and comes back through the FM_SETPATH event before it is
 * played.
 */
package com.player.fm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.util.file.FileHelper;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.framework.util.track.ActivityClickTracker;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.crypto.file.FileDecryptor;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.download.entity.MstDownLoadInfo;
import com.valvotro.opencourse.download.manager.MstDownloadManager;
import com.valvotro.opencourse.download.manager.MstDownloadService;
import com.valvotro.opencourse.entity.FmCommentMainEntity;
import com.valvotro.opencourse.entity.FmCommentPraiseResponseJsonMapper;
import com.valvotro.opencourse.entity.FmCommentResponseJsonMapper;
import com.valvotro.opencourse.entity.FmDetailEntity;
import com.valvotro.opencourse.entity.FmDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.ui.activity.FmCommentDetailActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.NoCrashActivity;
import com.valvotro.opencourse.ui.activity.SendFmCommentActivity;
import com.valvotro.opencourse.ui.widget.LoadMoreListView;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * (FM)播放详情页面
 */
public class FMPlayerActivity extends NoCrashActivity {

    @ViewInject(R.id.play_detail_play_im)
    private ImageView playButton;
    @ViewInject(R.id.play_detail_seekbar_sb)
    private SeekBar seekBar;
    @ViewInject(R.id.play_detail_time_tv)
    private TextView timeText;
    @ViewInject(R.id.play_detail_alltime_tv)
    private TextView totalTimeText;
    @ViewInject(R.id.button)
    private ImageView downloadButton;
    @ViewInject(R.id.play_detail_photo_im)
    private ImageView photoImage;

    @ViewInject(R.id.play_detail_lv)
    private ListView commentList;

    //头部
    private TextView anchorText;
    /**
     * These header text views belong to headView, which initViews inflates, so they stay null
     * until initViews has run; bindDetailView and praiseFm write into them from request callbacks.
     */
    private TextView listenNumText;
    private TextView praiseNumText;
    private TextView descriptionText;
    private TextView commentNumText;

    @ViewInject(R.id.play_detail_second_name_tv)
    private TextView secondNameText;
    @ViewInject(R.id.play_detail_reply_rl)
    private RelativeLayout replyLayout;
    @ViewInject(R.id.play_detail_reply_et)
    private EditText replyInput;
    @ViewInject(R.id.play_detail_send_tv)
    private TextView sendText;
    @ViewInject(R.id.play_detail_good_iv)
    private ImageView goodImage;

    @ViewInject(R.id.tv_fm_detail_click)
    private TextView detailClickText;
    @ViewInject(R.id.fm_list_refresh_layout)
    private SwipeRefreshLayout refreshLayout;

    /**
     * Taken from MstApplication's shared service field in initPlayerService, or set once binding
     * completes; onClick ignores every click, back included, while it is null.
     */
    private PlayerService playerService;

    private ServiceConnection serviceConnection;
    private CommonAdapter<FmCommentMainEntity> commentAdapter;

    /**
     * playingFmId is fixed in initData and used for the comment list, the listen count and
     * comparisons with the service's current item; fmId starts equal, but bindDetailView may
     * replace it with the id from the detail response, and downloads, likes and comment posting
     * use fmId.
     */
    private String playingFmId;
    private String fmId;
    /**
     * Streaming address read from preference key_mp3_url in initData and handed to the service as
     * its media URL.
     */
    private String mp3Url;
    private String fmTitle;
    private String fmAnchor;
    private View headView;
    private View footView;
    private MstDownloadManager downloadManager;
    private PromptDialog downloadDialog;
    private PromptDialog playPromptDialog;
    private PromptDialog fileErrorDialog;

    private FmDetailEntity fmDetail;
    /**
     * Total comment count from the latest list response; load-more compares the loaded size with
     * it.
     */
    private int commentTotal;
    private ArrayList<FmCommentMainEntity> comments = new ArrayList<>();
    /**
     * 1-based page requested by refreshCommentData at 10 items per page; page 1 replaces the list,
     * any higher page appends to it.
     */
    private int commentPage = 1;
    /**
     * Empty for a top-level comment; set to a comment's id by that row's discuss button and sent
     * as the reply target by submitComment.
     */
    private String replyToId = "";
    /**
     * Written by checkPlayNetwork, refreshPlayState and the mobile-data dialog, and passed to the
     * service's setAutoPlay.
     */
    private Boolean canPlay = false;
    private String cachedPath = null;
    /**
     * Recomputed by refreshPlayState from getDownloadedPath; true only when a finished download
     * with an available file exists.
     */
    private Boolean isDownloaded = false;
    /**
     * Left null until initPlayerService assigns it; true only when the service already holds this
     * item under a media URL other than the saved stream while a download exists, so onBeginPlayer
     * calls playMedia instead of prepareMedia.
     */
    private Boolean needsPrepare;
    /**
     * The play button, the mobile-data dialog and service connection post
     * PLAY_FM_ICON_NOTIFICATION only while this is true and then clear it.
     */
    private boolean notificationPending = true;
    /**
     * Set by the FM_IS_END event, and by initPlayerService when the service's matching item is not
     * playing; while true, loadFmDetail stores notification text without pushing an update.
     */
    private boolean isEnd = false;
    /**
     * Last page requested by load-more, so repeated scroll callbacks for the same page send only
     * one request.
     */
    private int loadedPage = 0;
    /**
     * Read from the isFromBroadCast extra; when true, leaving the screen by back also starts
     * MainActivity.
     */
    private boolean fromBroadcast = false;
    private int broadcastLoginMode = 3;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // 来自广播时打开主页面
            if (fromBroadcast) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        return false;
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.play_detail_fragment);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // initData must run first because it creates commentAdapter, which initViews attaches to
        // the list; loadData runs last because its callbacks write into header views that
        // initViews looks up.
        initData();
        initViews(savedInstanceState);
        loadData();
    }

    /**
     * Resolves which program to show, reads the launch extras, starts or reuses the player service
     * and builds the comment adapter.
     */
    private void initData() {
        String fmId = "";
        // Extra value 1 takes the id from the service's current list item; any other value, or no
        // extra, takes the saved key_fm_id preference.
        int intExtra = getIntent().getIntExtra("inFmDetailType", 0);
        if (intExtra == 1) {
            if (MstApplication.getFMApplication().service != null) {
                fmId = MstApplication.getFMApplication().service.getListItemId();
            }
        } else {
            fmId = (String) PreferenceUtils.get(this, "key_fm_id", "");
        }
        // Stores the resolved id in bigDataValue, inherited from NoCrashActivity.
        bigDataValue = fmId;

        if (getIntent() != null) {
            fromBroadcast = getIntent().getBooleanExtra("isFromBroadCast", false);
            broadcastLoginMode = getIntent().getIntExtra("BroadCastLoginMode", 3);
        }

        // If neither source produced an id, falls back to the service's click id; with no service,
        // fmId stays null.
        if (!TextUtils.isEmpty(fmId)) {
            this.fmId = fmId;
        } else {
            if (MstApplication.getFMApplication().service != null) {
                this.fmId = MstApplication.getFMApplication().service.getClickId();
                playingFmId = this.fmId;
            }
        }
        // Both ids start equal here; only fmId can later change in bindDetailView.
        playingFmId = this.fmId;// 播放的id

        mp3Url = (String) PreferenceUtils.get(this, "key_mp3_url", "");
        // Runs before initViews, and may already set the seek bar, play icon and total time on
        // injected views if the service exists.
        initPlayerService();//初始化播放服务
        // The adapter wraps the comments list itself, so any change to that list followed by
        // notifyDataSetChanged redraws the rows.
        commentAdapter = new CommonAdapter<FmCommentMainEntity>(this, comments, R.layout.item_fm_comment) {
            @Override
            public void convert(ViewHolder viewHolder, FmCommentMainEntity fmCommentMainEntity) {
                bindComment(viewHolder, fmCommentMainEntity);
            }

            // Rows are recycled, so every visibility and text is set on every branch; skipping one
            // would leave values from a previous comment in the row.
            public void bindComment(ViewHolder holder, final FmCommentMainEntity comment) {

                if (comment == null) {
                    return;
                }

                //评星
                ((RatingBar) holder.findView(R.id.rating_bar)).setRating(comment.starLevel);
                //头像
                if (!TextUtils.isEmpty(comment.avatarUrl)) {
                    // The avatar URL is the stored relative path appended to H.IMAGE_BASE_URL; an
                    // empty path shows the bundled default image.
                    ImageFacade.display((ImageView) holder.findView(R.id.imageview_head), H.IMAGE_BASE_URL.concat(comment.avatarUrl), ImageOptions.avatarImageOptions);
                } else {
                    holder.setImageResource(R.id.imageview_head, R.drawable.touxiang);
                }
                //昵称
                if (!TextUtils.isEmpty(comment.nikeName)) {
                    holder.setText(R.id.tv_talk_name, comment.nikeName);
                } else {
                    // Falls back to the member id when the nickname is empty.
                    holder.setText(R.id.tv_talk_name, comment.memberId);
                }
                //时间
                holder.setText(R.id.tv_talk_time, Utils.getConversationDisplayTime(FMPlayerActivity.this, (int) (comment.createDate / 1000)));
                //内容
                if (!TextUtils.isEmpty(comment.contents)) {
                    holder.setText(R.id.tv_content, StringUtils.getFmEmotionContent(FMPlayerActivity.this, null, comment.contents));
                } else {
                    holder.setText(R.id.tv_content, "");
                }
                //是否点过赞
                if (comment.isAgree) {
                    // Chooses the highlighted or normal praise icon from isAgree;
                    // updatePraiseCount sets isAgree after a successful like.
                    holder.setImageDrawable(R.id.iv_praise, getResources().getDrawable(
                            R.drawable.course_detail_course_comments_praise_h));
                } else {
                    holder.setImageDrawable(R.id.iv_praise, getResources().getDrawable(
                            R.drawable.course_detail_course_comments_praise_n));
                }
                holder.setText(R.id.tv_praise, comment.up + "");//赞
                holder.setText(R.id.tv_discuss, comment.reply + "");//评论
                //内部评论
                if (comment.commentList != null && comment.commentList.size() != 0) {
                    // At most two inline replies are shown: one reply shows one row, two show
                    // both, more than two show both plus the divider and view-all row, and size
                    // caps the loop. Example: 5 replies give size 2.
                    int size = 0;
                    if (comment.commentList.size() == 1) {
                        holder.setVisible(R.id.tv_comment_one, true);
                        holder.setVisible(R.id.tv_comment_two, false);
                        holder.setVisible(R.id.iv_comment_divide, false);
                        holder.setVisible(R.id.ll_all_comment, false);
                        size = 1;
                    } else if (comment.commentList.size() == 2) {
                        holder.setVisible(R.id.tv_comment_one, true);
                        holder.setVisible(R.id.tv_comment_two, true);
                        holder.setVisible(R.id.iv_comment_divide, false);
                        holder.setVisible(R.id.ll_all_comment, false);
                        size = 2;
                    } else if (comment.commentList.size() > 2) {
                        holder.setVisible(R.id.tv_comment_one, true);
                        holder.setVisible(R.id.tv_comment_two, true);
                        holder.setVisible(R.id.iv_comment_divide, true);
                        holder.setVisible(R.id.ll_all_comment, true);
                        size = 2;
                    }
                    for (int i = 0; i < size; i++) {
                        if (comment.commentList.get(i) == null) {
                            continue;
                        }
                        // Uses the reply nickname when present, else the reply member id.
                        String nikeName = comment.commentList.get(i).replyMemId;
                        if (!TextUtils.isEmpty(comment.commentList.get(i).replyMemNikeName)) {
                            nikeName = comment.commentList.get(i).replyMemNikeName;
                        }
                        SpannableString str1 = StringUtils.getFmEmotionContent(FMPlayerActivity.this, null, nikeName + ": " + comment.commentList.get(i).replyContent);
                        // The text starts with the name, so colouring 0 to nikeName.length()
                        // colours only the name; for "Ann: hi" that is characters 0 to 3.
                        str1.setSpan(new ForegroundColorSpan(FMPlayerActivity.this.getResources().getColor(R.color.color_8ac81b)), 0, nikeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (i == 0) {
                            holder.setText(R.id.tv_comment_one, str1);
                        } else if (i == 1) {
                            holder.setText(R.id.tv_comment_two, str1);
                        }
                    }
                    // The divider and view-all row follow the comment's reply count, not the
                    // inline list size, and override the visibility chosen above.
                    if (comment.reply > 2) {
                        holder.setVisible(R.id.iv_comment_divide, true);
                        holder.setVisible(R.id.ll_all_comment, true);
                        String str = comment.reply + "";
                        SpannableStringBuilder builder = new SpannableStringBuilder("查看全部" + str + "条评论>");
                        // "查看全部" is 4 characters, so the span starts at 4 and covers the count;
                        // for reply 15 the text is "查看全部15条评论>" and characters 4 to 6 are
                        // coloured.
                        builder.setSpan(new ForegroundColorSpan(FMPlayerActivity.this.getResources().getColor(R.color.color_8ac81b)),
                                4, str.length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        holder.setText(R.id.tv_all_comment, builder);
                    } else {
                        holder.setVisible(R.id.iv_comment_divide, false);
                        holder.setVisible(R.id.ll_all_comment, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_comment_one, false);
                    holder.setVisible(R.id.tv_comment_two, false);
                    holder.setVisible(R.id.iv_comment_divide, false);
                    holder.setVisible(R.id.ll_all_comment, false);
                }

                // Opens FmCommentDetailActivity with this comment's id to show all replies.
                holder.setOnClickListener(R.id.ll_all_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityClickTracker.trackViewAllComments(FMPlayerActivity.this);
                        Intent intent = new Intent(FMPlayerActivity.this, FmCommentDetailActivity.class);
                        intent.putExtra("commentId", comment.id);//进入FmCommentDetailActivity
                        startActivity(intent);
                    }
                });
                //点击Praise的时候
                holder.setOnClickListener(R.id.rl_praise, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guest (tour) mode shows a dialog instead of liking, as do the reply and
                        // comment actions below.
                        if (Tools.isTourMode(FMPlayerActivity.this)) {
                            Tools.showTourModeDialog(FMPlayerActivity.this);
                            return;
                        }
                        // A comment already liked only gets a toast; otherwise praiseComment sends
                        // the like and marks it liked when the server answers.
                        if (comment.isAgree) {
                            ToastHelper.show(FMPlayerActivity.this, "您已经点过赞!");
                        } else {
                            ActivityClickTracker.trackPraiseComment(FMPlayerActivity.this);
                            praiseComment(comment.id);//点赞
                        }
                    }
                });

                holder.setOnClickListener(R.id.tv_discuss, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Tools.isTourMode(FMPlayerActivity.this)) {
                            Tools.showTourModeDialog(FMPlayerActivity.this);
                            return;
                        }
                        ActivityClickTracker.trackReplyComment(FMPlayerActivity.this);
                        // Records the target comment so submitComment posts a reply, shows the
                        // reply bar in place of the comment entry, and sets a hint with the
                        // nickname or member id.
                        replyToId = comment.id;
                        replyLayout.setVisibility(View.VISIBLE);
                        detailClickText.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(comment.nikeName))
                            replyInput.setHint("回复 " + comment.nikeName);
                        else
                            replyInput.setHint("回复 " + comment.memberId);
                        // Resize mode shrinks the window for the keyboard so the reply bar stays
                        // visible above it.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        SystemUtils.showKeyBoard(replyInput);
                    }
                });
            }
        };
    }

    /**
     * Wires the list, its header and footer, the seek bar, the reply input filter, the like
     * control and pull-to-refresh.
     */
    private void initViews(Bundle savedInstanceState) {

        if (!TextUtils.isEmpty(fmId)) {
            // The download icon is only set up when an id is known, since the status lookup needs
            // it.
            updateDownloadIcon();
        }

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layouts' root layout parameters are not applied.
        headView = inflater.inflate(R.layout.fm_comment_head, null, true);
        footView = inflater.inflate(R.layout.fm_comment_foot_fragment, null, true);
        anchorText = (TextView) headView.findViewById(R.id.fm_anchor);
        listenNumText = (TextView) headView.findViewById(R.id.fm_listen_num);
        praiseNumText = (TextView) headView.findViewById(R.id.tv_praise_num);
        descriptionText = (TextView) headView.findViewById(R.id.tv_fm_des);
        commentNumText = (TextView) headView.findViewById(R.id.tv_detail_comment_num);
        seekBar.setOnSeekBarChangeListener(new SeekListener());
        // Load-more is only attached when the list is a LoadMoreListView.
        if (commentList instanceof LoadMoreListView) {
            // 监听回调
            ((LoadMoreListView) commentList).addOnLoadMoreListener(new Runnable() {
                @Override
                public void run() {
                    // Requires commentTotal above 0, so before the first list response (total 0)
                    // scrolling still requests more.
                    if (comments.size() >= commentTotal && commentTotal > 0) {
                        ToastHelper.show(FMPlayerActivity.this, "没有更多数据了");
                        if (commentAdapter != null) {
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Next page from the loaded count at 10 per page: 20 loaded comments give
                        // page 3, 25 give page 3 as well.
                        commentPage = comments.size() / 10 + 1;
                        // If that page was already requested, nothing is sent; loadedPage starts
                        // at 0 and the initial page 1 load does not set it.
                        if (commentPage != loadedPage) {
                            loadedPage = commentPage;
                            refreshCommentData(0);
                        }
                    }
                }
            });
        }
        commentList.setAdapter(commentAdapter);
        commentList.addHeaderView(headView);
        commentList.addFooterView(footView);
        commentList.setDividerHeight(0);
        // Rejects any insertion containing a character in the pattern's ranges.
        replyInput.setFilters(new InputFilter[]{new InputFilter() {
            Pattern pattern = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The whole source is tested; returning "" drops the entire insertion, while null
                // keeps it unchanged.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        }});
        // Likes the program itself; needs an id and a loaded detail, and shows a toast instead if
        // the program is already liked.
        praiseNumText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Tools.isTourMode(FMPlayerActivity.this)) {
                    Tools.showTourModeDialog(FMPlayerActivity.this);
                    return;
                }
                if (TextUtils.isEmpty(fmId)) {
                    return;
                }
                if (fmDetail == null) {
                    return;
                }
                if (fmDetail.isClickLike) {
                    ToastHelper.show(FMPlayerActivity.this, "`");
                    return;
                } else {
                    ActivityClickTracker.trackPraiseFm(FMPlayerActivity.this); // 点赞
                    // The like request runs asynchronously, and the enlarge animation plays at
                    // once whatever the result.
                    praiseFm();

                    Animation enlargeAnim = AnimationUtils.loadAnimation(FMPlayerActivity.this, R.anim.iv_enlarge);
                    goodImage.setVisibility(View.VISIBLE);
                    goodImage.startAnimation(enlargeAnim);
                    enlargeAnim.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            goodImage.clearAnimation();
                            goodImage.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The spinner is stopped at once; the reload requests run without it.
                refreshLayout.setRefreshing(false);
                loadData();
            }
        });
    }

    /**
     * 加载网络数据
     */
    private void loadData() {
        // Four independent requests; their callbacks can arrive in any order. The comment request
        // uses the current commentPage.
        loadFmDetail();
        refreshCommentData(0);
        reportVisit();//数据上报
        AccountHttp.mstSetFmListenNum(playingFmId, null);// 收听数上传
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.back_fm, R.id.play_detail_play_im, R.id.tv_fm_detail_click, R.id.play_detail_send_tv, R.id.button})
    public void onClick(View view) {

        // Nothing works before the service is available, back included.
        if (playerService == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_fm: // 返回上一页
                finish();
                // 来自广播时打开主页面
                if (fromBroadcast) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                break;
            case R.id.play_detail_play_im: // 播放/暂停按钮
                // Numeric form of fmId for the FM_PLAY_OUT_ID event; a non-numeric or empty id
                // posts 0.
                int num = 0;
                if (!TextUtils.isEmpty(fmId)) {
                    try {
                        num = Integer.valueOf(fmId);
                    } catch (NumberFormatException e) {
                        // 非数字id时按0处理
                    }
                }
                // Before toggling, pushes title and anchor for the notification, rebinds the seek
                // bar and recomputes isDownloaded.
                PlayerService.setNotificationInfo(fmTitle, fmAnchor);
                playerService.setProgressBar(seekBar);
                refreshPlayState();
                // Downloaded programs toggle with true and need no network check; this branch
                // posts fmId itself rather than num.
                if (isDownloaded) {
                    EventBus.getDefault().post(Integer.valueOf(fmId), "FM_PLAY_OUT_ID");
                    playerService.togglePlayPause(true);
                    updatePlayIcon(playButton, playerService.isPlaying());
                    Log.d("tag-path-play", playerService.getMediaUrl());
                } else {
                    // A streamed program that is playing is paused.
                    if (playerService.isPlaying()) {
                        EventBus.getDefault().post(Integer.valueOf(num), "FM_PLAY_OUT_ID");
                        playerService.togglePlayPause(false);
                        updatePlayIcon(playButton, playerService.isPlaying());
                    } else {
                        // A stopped stream starts only if checkPlayNetwork allows it; on mobile
                        // data without permission, the dialog takes over starting playback.
                        if (checkPlayNetwork()) {
                            canPlay = true;
                            playerService.setAutoPlay(canPlay);
                            if (notificationPending) {
                                EventBus.getDefault().post(new FmPlayInfo(fmTitle, fmAnchor), "PLAY_FM_ICON_NOTIFICATION");
                                notificationPending = false;
                            }
                            EventBus.getDefault().post(Integer.valueOf(num), "FM_PLAY_OUT_ID");
                            playerService.togglePlayPause(false);
                            updatePlayIcon(playButton, playerService.isPlaying());
                            // Forces the pause icon, replacing whatever updatePlayIcon chose from
                            // isPlaying.
                            playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
                        }
                    }

                }
                break;
            case R.id.button:// FM下载
                if (Tools.isTourMode(FMPlayerActivity.this)) {
                    Tools.showTourModeDialog(FMPlayerActivity.this);
                    return;
                }
                if (downloadManager == null)
                    downloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
                HttpHandler.State state = null;
                // Any existing download record, finished or not, gets the same toast; with no
                // record the download starts according to network type.
                state = downloadManager.getFmDownLoadStatus("fm1000", fmId);
                if (state != null) {
                    if (state == HttpHandler.State.SUCCESS) {
                        ToastHelper.show(this, getString(R.string.str_download_now));
                    } else {
                        ToastHelper.show(this, getString(R.string.str_download_now));
                    }
                } else {
                    if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
                        startDownload();
                    } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
                        // On mobile data, the saved GNET_CAN_DOWN preference allows the download
                        // directly; otherwise the confirmation dialog asks.
                        Boolean isCanDown = (Boolean) (PreferenceUtils.get(this, "GNET_CAN_DOWN", false));
                        if (isCanDown) {
                            startDownload();
                        } else {
                            showMobileDownloadDialog();
                        }
                    } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                        ToastHelper.show(this, getString(R.string.str_no_network));
                        return;
                    }
                }
                break;
            case R.id.tv_fm_detail_click: // 评论
                if (Tools.isTourMode(FMPlayerActivity.this)) {
                    Tools.showTourModeDialog(this);
                    return;
                }
                // Without loaded details a network toast is shown instead of the editor.
                if (fmDetail == null) {
                    ToastHelper.show(mContext, getString(R.string.str_tip_net_unconnected));
                    return;
                }
                // While haveComment is set, a toast is shown instead of the editor;
                // refreshCommentData sets it on every call once details exist.
                if (fmDetail.haveComment) {
                    ToastHelper.show(mContext, getString(R.string.str_discount_num));
                    return;
                }
                ActivityClickTracker.trackOpenCommentEditor(this); // 点击跳转到评论页面
                Intent intent = new Intent(FMPlayerActivity.this, SendFmCommentActivity.class);
                intent.putExtra("fm_id", fmId);
                startActivity(intent);
                break;
            case R.id.play_detail_send_tv: // 评论内容的提交
                if (Tools.isTourMode(FMPlayerActivity.this)) {
                    Tools.showTourModeDialog(this);
                    return;
                }
                // Replies shorter than 2 characters are refused.
                if (replyInput.getText().toString().length() < 2) {
                    ToastHelper.show(FMPlayerActivity.this, "你输入的内容有点少哦");
                    return;
                }
                if (TextUtils.isEmpty(fmId)) {
                    ToastHelper.show(FMPlayerActivity.this, "回复参数为空");
                    return;
                }
                if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastHelper.show(this, "网络异常或中断，内容暂时无法发表");
                    return;
                }
                if (TextUtils.isEmpty(replyToId)) {
                    ActivityClickTracker.trackSendComment(FMPlayerActivity.this);
                } else {
                    ActivityClickTracker.trackSendReply(FMPlayerActivity.this);
                }
                // Send stays disabled until submitComment's callback runs, so a second tap cannot
                // post twice.
                sendText.setEnabled(false);
                submitComment();
                break;
            default:
                break;
        }
    }

    /**
     * 判断播放是否网络正常
     */
    private boolean checkPlayNetwork() {
        if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.WIFI)) {
            canPlay = true;
        } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.MOBILE)) {
            Boolean isCanWatch = (Boolean) (PreferenceUtils.get(this, "GNET_CAN_WATCH", false));
            if (!isCanWatch) {
                showMobileWatchDialog();
                canPlay = false;
            } else {
                canPlay = true;
            }
        } else {
            ToastHelper.show(FMPlayerActivity.this, "请检查当前网络设置");
            canPlay = false;
        }
        return canPlay;
    }

    /**
     * 是否已经包含一个本地播放的路径
     */
    private void refreshPlayState() {
        String downloadedPath = getDownloadedPath("fm1000", fmId);
        if (!TextUtils.isEmpty(downloadedPath)) {
            isDownloaded = true;
        } else {
            isDownloaded = false;
        }
        canPlay = true;
        if (playerService != null) {
            playerService.setAutoPlay(canPlay);// 自动播放为true
        }
    }

    /**
     * 播放本地音频
     */
    private void playLocalFile() {
        final String downloadedPath = getDownloadedPath("fm1000", fmId);
        if (!TextUtils.isEmpty(downloadedPath)) {
            if (fileExists(downloadedPath)) {
                // One fixed temp file in the cache directory is reused, so it is deleted before
                // each preparation.
                final String tempFilePath = getCacheDir() + File.separator + "tempFile.f4v";
                FileHelper.deleteFileOrFolder(tempFilePath);
                // FileHelper.moveFile is given the download and the cache directory with the temp
                // name, then FileDecryptor decrypts that temp path; if either step throws, the
                // error is only printed and FM_SETPATH is not posted.
                new Thread() {
                    @Override
                    public void run() {
                        FileHelper.moveFile(new File(downloadedPath), new File(getCacheDir() + File.separator), "tempFile.f4v");
                        try {
                            FileDecryptor.decrypt(FMPlayerActivity.this, tempFilePath);
                            EventBus.getDefault().post(tempFilePath, "FM_SETPATH");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
                // Posted straight away on the calling thread, before the background work has
                // finished.
                EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
            } else {
                // A recorded path whose file is missing shows the error dialog; an empty path does
                // nothing.
                showFileErrorDialog();
            }
        }
    }

    /**
     * Returns the saved file path of a finished download, or "" when there is none. Always "" in
     * guest mode.
     */
    private String getDownloadedPath(String courseId, String classId) {
        String savePath = "";
        MstDownLoadInfo selectedItem = null;

        if (!Tools.isTourMode(MstApplication.getFMApplication())) {
            if (downloadManager == null)
                downloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
            selectedItem = downloadManager.getDownloadInfoByCourseLessonId("" + courseId, "" + classId);
            if (selectedItem != null) {
                if (selectedItem.getState() == HttpHandler.State.SUCCESS) {
                    savePath = selectedItem.getFileSavePath();
                    // A finished record whose file is not available is deleted and "" returned, so
                    // callers treat it as not downloaded.
                    if (!FileHelper.isFileAvailable(savePath)) {//文件损坏，不存在也算
                        try {
                            downloadManager.removeDownload(selectedItem);
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                        savePath = "";
                    }
                } else if (selectedItem.getState() == HttpHandler.State.FAILURE) {
                    try {
                        downloadManager.removeDownload(selectedItem);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return savePath;
    }

    /**
     * Built once and reused; the callbacks read the current fields when pressed.
     */
    private void showMobileWatchDialog() {
        if (playPromptDialog == null) {
            playPromptDialog = new PromptDialog(this, "温馨提示",
                    getString(R.string.makesure_fm_see), getString(R.string.make_fm_suresee),
                    getString(R.string.cancel_fm_see),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            // Confirming allows streaming: the first start posts the notification
                            // event and prepares the media, later ones toggle playback, and the
                            // icon is forced to pause.
                            playPromptDialog.dismiss();
                            canPlay = true;
                            if (playerService != null) {
                                playerService.setAutoPlay(canPlay);
                                if (notificationPending) {
                                    EventBus.getDefault().post(new FmPlayInfo(fmTitle, fmAnchor), "PLAY_FM_ICON_NOTIFICATION");
                                    playerService.prepareMedia();
                                    notificationPending = false;
                                } else {
                                    playerService.togglePlayPause(false);
                                }
                                updatePlayIcon(playButton, playerService.isPlaying());
                                playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
                            }
                        }

                        @Override
                        public void cancel() {
                            // Cancelling only records that playback is not allowed.
                            playPromptDialog.dismiss();
                            canPlay = false;
                        }
                    });
        }
        playPromptDialog.show();
    }

    /**
     * Built once and reused. Confirming checks the network again and, when streaming is allowed,
     * sets canPlay and posts SHOW_OR_HIDE_FM_ICON; it does not call the service itself.
     */
    private void showFileErrorDialog() {
        if (fileErrorDialog == null) {
            fileErrorDialog = new PromptDialog(this, "温馨提示",
                    getString(R.string.file_bad_or_not_exist), getString(R.string.makesuresee),
                    getString(R.string.cancelsee),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            fileErrorDialog.dismiss();
                            if (Utils.getNetworkState(FMPlayerActivity.this).equals(Utils.NETWORK_STATE.WIFI)) {
                                canPlay = true;
                                EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
                            } else if (Utils.getNetworkState(FMPlayerActivity.this).equals(Utils.NETWORK_STATE.MOBILE)) {
                                Boolean isCanWatch = (Boolean) (PreferenceUtils.get(FMPlayerActivity.this, "GNET_CAN_WATCH", false));
                                if (!isCanWatch) {
                                    showMobileWatchDialog();
                                } else {
                                    canPlay = true;
                                    EventBus.getDefault().post(1, "SHOW_OR_HIDE_FM_ICON");
                                }
                            } else {
                                ToastHelper.show(FMPlayerActivity.this, "请检查当前网络设置");
                            }
                        }

                        @Override
                        public void cancel() {
                            fileErrorDialog.dismiss();
                        }
                    });
        }
        fileErrorDialog.show();
    }

    /**
     * Any exception while checking counts as not existing.
     */
    private boolean fileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Mobile-data download confirmation; built once and reused, and confirming starts the
     * download.
     */
    private void showMobileDownloadDialog() {
        if (downloadDialog == null) {
            downloadDialog = new PromptDialog(this, "温馨提示",
                    getString(R.string.makesure_download),
                    getString(R.string.makesure),
                    getString(R.string.cancel),
                    new PromptDialog.ClickCallBack() {

                        @Override
                        public void success() {
                            downloadDialog.dismiss();
                            startDownload();
                        }

                        @Override
                        public void cancel() {
                            downloadDialog.dismiss();
                        }
                    });
        }
        downloadDialog.show();
    }

    /**
     * Shows the download button; outside guest mode, no record gives one icon, a finished record
     * the other, and any other state leaves the icon unchanged.
     */
    private void updateDownloadIcon() {
        downloadButton.setVisibility(View.VISIBLE);
        if (!Tools.isTourMode(MstApplication.getFMApplication())) {
            if (downloadManager == null)
                downloadManager = MstDownloadService.getDownloadManager(getApplicationContext());
            HttpHandler.State state = null;
            state = downloadManager.getFmDownLoadStatus("fm1000", fmId);
            if (state != null) {
                if (state == HttpHandler.State.SUCCESS) {
                    downloadButton.setImageResource(R.drawable.fm_activity_download_n);
                }
            } else {
                downloadButton.setImageResource(R.drawable.fm_activity_download_h);
            }
        }
    }

    /**
     * Each call also records a play or pause event, including calls that only sync the icon.
     */
    private void updatePlayIcon(ImageView playButton, boolean isPlaying) {
        if (isPlaying) {
            ActivityClickTracker.trackFmPlay(FMPlayerActivity.this);
            playButton.setImageResource(R.drawable.video_play_download_icon_pause);
        } else {
            ActivityClickTracker.trackFmPause(FMPlayerActivity.this);
            playButton.setImageResource(R.drawable.video_play_download_icon_play);
        }
    }

    /**
     * Queues the download from the loaded details; needs a detail with a non-empty mp3Url.
     */
    private void startDownload() {
        if (downloadManager == null)
            downloadManager = MstDownloadService.getDownloadManager(getApplicationContext());

        if (fmDetail == null) {
            ToastHelper.show(this, "FM信息获取失败!");
            return;
        }
        if (TextUtils.isEmpty(fmDetail.mp3Url)) {
            ToastHelper.show(this, "下载地址错误!");
            return;
        }
        // Duration defaults to 20 when playTime is null or empty; otherwise it must parse as a
        // long, for example "360" gives 360.
        long playTime = (fmDetail.playTime == null || fmDetail.playTime.equals("")) ? 20L : Long.parseLong(fmDetail.playTime);
        // The download uses the address built from the detail's path, not the streaming URL from
        // preferences.
        String downloadUrl = buildMp3Url(fmDetail.mp3Url);
        try {
            // The detail id fills both id arguments; the first two arguments are fixed, and the
            // first matches the key used for status lookups.
            downloadManager.addNewDownload("fm1000", "心理FM", fmDetail.id, fmDetail.title,
                    fmDetail.id, downloadUrl, playTime);
            ToastHelper.show(this, R.string.jiemu_add_download);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * 以下为EventBus触发的相关代码
     */
    @Override
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(MstDownLoadInfo downLoadInfo) {
        updateDownloadIcon();
    }

    @Subscriber(tag = "FM_IS_END")
    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    @Subscriber(tag = "DOWNLOAD_START")
    public void downloadStart(MstDownLoadInfo downLoadInfo) {
        updateDownloadIcon();
    }

    @Subscriber(tag = "DOWNLOAD_LOADING")
    public void downloadLoading(MstDownLoadInfo downLoadInfo) {
        updateDownloadIcon();
    }

    @Subscriber(tag = "COURSE_DEL_SUCCESS")
    public void downloadStart(int id) {
        updateDownloadIcon();
    }

    @Subscriber(tag = "PLAY_FM_ICON_UPDATE")
    public void play_fm_icon_update(int op) {
        if (op == 0) {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
        } else {
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_play));
        }
    }

    @Subscriber(tag = "FM_DETAIL_MOVE_TO_DOWM")
    public void onMoveToDown(String arg0) {
        secondNameText.setVisibility(View.GONE);
    }

    @Subscriber(tag = "FM_RFRESH_FALSE")
    public void onRfreshFalse(String arg0) {
        refreshLayout.setEnabled(false);
    }

    @Subscriber(tag = "FM_RFRESH_TRUE")
    public void onRfreshTrue(String arg0) {
        refreshLayout.setEnabled(true);
    }

    /**
     * 正在播放的FM与当前页面不同时，以播放中的FM重建页面
     */
    @Subscriber(tag = "FM_ACTIVITY_RECREATE")
    public void recreate(int arg0) {
        ActivityClickTracker.trackFmActivityRecreate(FMPlayerActivity.this);
        collapseStatusBar(FMPlayerActivity.this);
        // Nothing is rebuilt without a service or when it already plays this screen's item; the
        // status bar still collapses.
        if (playerService == null || playingFmId.equals(playerService.getListItemId())) {
            return;
        }
        PreferenceUtils.put(FMPlayerActivity.this, "key_fm_id", playerService.getListItemId());
        PreferenceUtils.put(FMPlayerActivity.this, "key_mp3_url", playerService.getMediaUrl());
        recreate();
    }

    @Subscriber(tag = "FM_DETAIL_MOVE_TO_UP")
    public void onMoveToUp(String arg0) {
        secondNameText.setVisibility(View.VISIBLE);
    }

    @Subscriber(tag = "FM_PLAY_TIME_UPDATE")
    public void play_time_update(int arg0) {
        timeText.setText(Utils.formatTime(arg0));
        Log.d("tag-time", Utils.formatTime(arg0));
    }

    @Subscriber(tag = "FM_TOTAL_TIME_UPDATE")
    public void total_time_update(int arg0) {
        totalTimeText.setText(Utils.formatTime(arg0));
    }

    @Subscriber(tag = "LOGIN_OK")
    public void logout(String arg0) {
        finish();
    }

    @Subscriber(tag = "FM_SETPATH")
    public void onBeginPlayer(String arg0) {
        EventBus.getDefault().post(new FmPlayInfo(fmTitle, fmAnchor), "PLAY_FM_ICON_NOTIFICATION");
        if (playerService != null) {
            playerService.setMediaUrl(arg0);
            if (needsPrepare) {
                playerService.playMedia();
            } else {
                playerService.prepareMedia();
            }
            updatePlayIcon(playButton, playerService.isPlaying());
            playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
            seekBar.setMax((int) playerService.getDuration());
            seekBar.setProgress(playerService.getPlaybackPosition());
        }
    }

    @Subscriber(tag = "FM_ISLOCAL")
    public void onIsLocal(String arg0) {
        playLocalFile();
    }

    /**
     * 绑定详情布局控件数据
     */
    private void bindDetailView() {
        if (fmDetail != null) {
            if (!TextUtils.isEmpty(fmDetail.appDetailImg)) {
                ImageFacade.display(photoImage, H.IMAGE_BASE_URL.concat(fmDetail.appDetailImg), ImageOptions.defaultImageOptions);
            }
            if (!TextUtils.isEmpty(fmDetail.title)) {
                setTitle(fmDetail.title);
                secondNameText.setText(fmDetail.title);
                fmTitle = fmDetail.title;
            }
            if (!TextUtils.isEmpty(fmDetail.anchor)) {
                anchorText.setText("主播：" + fmDetail.anchor);
                fmAnchor = fmDetail.anchor;
            }
            if (!TextUtils.isEmpty(fmDetail.descript)) {
                descriptionText.setText(fmDetail.descript);
            }
            // fmId follows the server's id from here on, while playingFmId keeps the launch id.
            if (!TextUtils.isEmpty(fmDetail.id)) {
                fmId = fmDetail.id;
            }
            // Counts above 999 show a cap: 1500 gives "999+", 999 gives "999".
            if (fmDetail.up > 999) {
                praiseNumText.setText("999+");
            } else {
                praiseNumText.setText(fmDetail.up + "");
            }

            // A liked program gets the highlighted icon and colour; the bounds are set because
            // setCompoundDrawables needs them.
            if (fmDetail.isClickLike) {// 点过赞
                Drawable drawableLeft;
                drawableLeft = getResources().getDrawable(R.drawable.praise_h);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(),
                        drawableLeft.getMinimumHeight());
                praiseNumText.setCompoundDrawables(drawableLeft, null, null, null);
                praiseNumText.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
            }
            // Same cap for the comment count, in brackets: 1200 gives "(999+)".
            if (fmDetail.reply > 999) {
                commentNumText.setText("(" + 999 + "+)");
            } else {
                commentNumText.setText("(" + fmDetail.reply + ")");
            }
            if (!TextUtils.isEmpty(fmDetail.hit + "")) {
                // Listen counts above 10000 are formatted by Utils.getNewAmount; others are shown
                // as the number.
                if (fmDetail.hit > 10000) {
                    listenNumText.setText(Utils.getNewAmount(fmDetail.hit));
                } else
                    listenNumText.setText(fmDetail.hit + "");
            }
        }
    }

    /**
     * 更新点赞数
     */
    private void updatePraiseCount(String commentId, int praiseCount) {
        if (TextUtils.isEmpty(commentId) || comments == null) {
            return;
        }
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i) == null) {
                continue;
            }
            if (commentId.equals(comments.get(i).id)) {
                comments.get(i).up = praiseCount;
                comments.get(i).isAgree = true;
                break;
            }
        }
        if (commentAdapter != null) {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 给列表中的评论点赞
     */
    private void praiseComment(final String commentId) {
        AccountHttp.mstSetFmCommentPraise(AccountManager.getUserId(this), commentId, "0", new H.CallBack() {
            @Override
            public void onResult(boolean isOk, String msg, String content) {
                FmCommentPraiseResponseJsonMapper mapper = ResultVerify.jsonVerify(FMPlayerActivity.this, isOk,
                        msg, content, FmCommentPraiseResponseJsonMapper.class, R.string.prl_fm_praise_error);
                if (mapper != null) {
                    updatePraiseCount(commentId, mapper.data.up);
                }
            }
        });
    }

    /**
     * 刷新评论数据
     */
    @Subscriber(tag = "fm_comment_success")
    private void refreshCommentData(int arg0) {
        if (fmDetail != null) {
            // Marks the program as commented, which blocks the comment entry in onClick.
            fmDetail.haveComment = true;
        }
        AccountHttp.mstGetFmCommentList(playingFmId, AccountManager.getUserId(this), commentPage, 10, new H.CallBack() {
            @Override
            public void onResult(boolean isOk, String msg, String content) {
                FmCommentResponseJsonMapper mapper = ResultVerify.jsonVerify(FMPlayerActivity.this, isOk,
                        msg, content, FmCommentResponseJsonMapper.class, R.string.msf_content_error);
                if (mapper != null) {
                    commentTotal = mapper.data.total;
                    // Page 1 replaces the list, so a full reload drops stale comments; other pages
                    // append.
                    if (commentPage == 1) {
                        comments.clear();
                        comments.addAll(mapper.data.fmPostList);
                    } else {
                        comments.addAll(mapper.data.fmPostList);
                    }
                    // The load-more footer stays visible while fewer comments are loaded than the
                    // total.
                    if (comments.size() < commentTotal) {
                        ((LoadMoreListView) commentList).showLoadMore(true);
                    } else {
                        ((LoadMoreListView) commentList).showLoadMore(false);
                    }
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        AccountHttp.mstSetFmComment(AccountManager.getUserId(this), fmId, replyToId, replyInput.getText().toString(), new H.CallBack() {
            @Override
            public void onResult(boolean isOk, String msg, String content) {
                // Send is re-enabled on every response, successful or not.
                sendText.setEnabled(true);
                SimpleMapper mapper = ResultVerify.jsonVerifyNoData(FMPlayerActivity.this, isOk, msg,
                        content, SimpleMapper.class, R.string.fcda_comment_error);
                if (mapper != null) {
                    if (TextUtils.isEmpty(replyToId)) {
                        ActivityClickTracker.trackSendCommentSuccess(FMPlayerActivity.this);
                    } else {
                        ActivityClickTracker.trackSendReplySuccess(FMPlayerActivity.this);
                    }
                    ToastHelper.show(FMPlayerActivity.this, "评论成功");
                    SystemUtils.hideSoftInput(replyInput);
                    replyInput.setText("");
                    replyLayout.setVisibility(View.GONE);
                    detailClickText.setVisibility(View.VISIBLE);
                    // After success the details and the first comment page are reloaded, so counts
                    // and the new comment appear.
                    loadFmDetail();
                    commentPage = 1;
                    refreshCommentData(0);
                }
            }
        });
    }

    /**
     * Seeks only when the user releases the thumb.
     */
    private class SeekListener implements SeekBar.OnSeekBarChangeListener {
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Records every change, whether from the user or from programmatic updates.
            progress = i;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (playerService != null) {
                playerService.setProgressBar(seekBar);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            ActivityClickTracker.trackSeek(FMPlayerActivity.this);
            if (playerService != null) {
                // Seeks to the last recorded progress; a touch that causes no change seeks to the
                // earlier value.
                playerService.seekTo(progress);
            }
        }
    }

    /**
     * 点击赞
     */
    private void praiseFm() {
        AccountHttp.mstSetFmPraise(fmId, AccountManager.getUserId(this), new H.CallBack() {
            @Override
            public void onResult(boolean isOk, String msg, String content) {
                FmCommentPraiseResponseJsonMapper mapper = ResultVerify.jsonVerify(FMPlayerActivity.this, isOk, msg, content,
                        FmCommentPraiseResponseJsonMapper.class, R.string.prl_fm_praise_error);
                if (mapper != null) {
                    ActivityClickTracker.trackPraiseFmSuccess(FMPlayerActivity.this);
                    if (fmDetail != null) {
                        fmDetail.up = mapper.data.up;
                        fmDetail.isClickLike = true; // 是否被点赞
                        if (fmDetail.up > 999) {
                            praiseNumText.setText("999+");
                        } else {
                            praiseNumText.setText(fmDetail.up + "");
                        }
                        praiseNumText.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
                        Drawable drawableLeft;
                        drawableLeft = getResources().getDrawable(R.drawable.praise_h);
                        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                        praiseNumText.setCompoundDrawables(drawableLeft, null, null, null);
                    }
                }
            }
        });
    }

    /**
     * 加载详细
     */
    private void loadFmDetail() {
        AccountHttp.mstGetFmDetail(fmId, AccountManager.getUserId(this), new H.CallBack() {
            @Override
            public void onResult(boolean isOk, String msg, String content) {
                FmDetailResponseJsonMapper mapper = ResultVerify.jsonVerify(FMPlayerActivity.this, isOk, msg, content,
                        FmDetailResponseJsonMapper.class, R.string.prf_fm_detail_error);
                // The last successful raw response is kept under "fm" plus the id; it is parsed,
                // and used only if its success flag is set.
                if (mapper == null) {
                    // 请求失败时使用缓存的详情
                    String cachedDetail = (String) PreferenceUtils.get(FMPlayerActivity.this, "fm" + fmId, "");
                    if (!TextUtils.isEmpty(cachedDetail)) {
                        try {
                            mapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(cachedDetail, FmDetailResponseJsonMapper.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (mapper != null && mapper.getSuccess()) {
                            fmDetail = mapper.getData();
                            bindDetailView();
                        }
                    }
                } else {
                    fmDetail = mapper.getData();
                    bindDetailView();
                    // Stores the raw JSON so a later failed request can fall back to it.
                    PreferenceUtils.put(FMPlayerActivity.this, "fm" + fmId, content);
                }
                // Notification text is always stored; it is pushed only when no service exists, or
                // when the service is on this item and playback has not ended.
                if (playerService != null) {
                    if (playingFmId.equals(playerService.getListItemId()) && !isEnd) {
                        PlayerService.setNotificationInfo(fmTitle, fmAnchor);
                        PlayerService.sendNotificationUpdate(getApplicationContext(), fmTitle, fmAnchor);
                    } else {
                        PlayerService.setNotificationInfo(fmTitle, fmAnchor);
                    }
                } else {
                    PlayerService.setNotificationInfo(fmTitle, fmAnchor);
                    PlayerService.sendNotificationUpdate(getApplicationContext(), fmTitle, fmAnchor);
                }
            }
        });
    }

    /**
     * 初始化播放服务
     */
    private void initPlayerService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clears the shared reference, then calls prepareMedia on the local one.
                MstApplication.getFMApplication().service = null;
                if (playerService != null) {
                    playerService.prepareMedia();
                }
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log.d("onServiceConnected", "connected");
                // Stores the bound service app-wide so later screens reuse it, then loads the play
                // list and points it at this item.
                PlayerService.PlayerBinder binder = (PlayerService.PlayerBinder) service;
                playerService = binder.getService();
                MstApplication.getFMApplication().service = playerService;
                if (playerService != null) {
                    // 播放数据的初始化
                    playerService.setPlayList(PlayListProvider.get(getApplicationContext()));
                    playerService.setProgressBar(seekBar);
                    playerService.setListItemId(playingFmId);
                    playerService.setClickId(playingFmId);
                    refreshPlayState();
                    // A finished download plays from the decrypted file; otherwise the stream URL
                    // is set and prepared only if the network allows.
                    if (isDownloaded) { // 已下载则播放本地文件
                        playLocalFile();
                    } else {
                        checkPlayNetwork();
                        PlayerService.setNotificationInfo(fmTitle, fmAnchor);
                        playerService.setMediaUrl(mp3Url);
                        if (canPlay) { // 可以播放
                            EventBus.getDefault().post(
                                    new FmPlayInfo(fmTitle, fmAnchor),
                                    "PLAY_FM_ICON_NOTIFICATION");
                            playerService.setAutoPlay(canPlay);
                            playerService.prepareMedia();
                            updatePlayIcon(playButton, playerService.isPlaying());
                            playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
                            // Signals other components that initial playback was set up here.
                            EventBus.getDefault().post(0, "FM_PLAY_OUT_INIT");
                            notificationPending = false;
                        }
                    }
                }
            }
        };
        // needsPrepare is reset on each call; only the keep-playing branch below sets it.
        playerService = MstApplication.getFMApplication().service;
        needsPrepare = false;

        if (playerService == null) { //service为空
            Intent intent = new Intent(getApplicationContext(), PlayerService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); // 服务的绑定
        } else {
            refreshPlayState();
            // Downloaded, with the service already on this item under a different URL than the
            // stream: playback is kept as is and the UI synced, and needsPrepare makes a later
            // FM_SETPATH call playMedia.
            if (isDownloaded && !playerService.getMediaUrl().equals(mp3Url) && playingFmId.equals(playerService.getListItemId())) {
                playerService.setAutoPlay(true);
                playerService.setClickId(playingFmId);
                needsPrepare = true;
                seekBar.setMax((int) playerService.getDuration()); // 播放最大时长
                seekBar.setProgress(playerService.getPlaybackPosition()); // 播放位置
                updatePlayIcon(playButton, playerService.isPlaying()); // 播放/停止图标状态
                totalTimeText.setText(Utils.formatTime(playerService.getDuration())); // 播放总时间
                Log.d("tag-path-init", playerService.getMediaUrl());
            } else {
                // Otherwise the service is pointed at the stream URL and the icon follows whether
                // its current item plays.
                playerService.setAutoPlay(canPlay); // 自动播放
                playerService.setClickId(playingFmId); // 点击的id
                playerService.setMediaUrl(mp3Url); // 播放网络地址
                if (playerService.isCurrentItemPlaying()) {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
                } else {
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_play));
                }
                // Same item: progress and duration are copied from the service, and a stopped
                // player marks playback as ended.
                if (playingFmId != null) {
                    if (playingFmId.equals(playerService.getListItemId())) {
                        seekBar.setMax((int) playerService.getDuration());
                        seekBar.setProgress(playerService.getPlaybackPosition());
                        totalTimeText.setText(Utils.formatTime(playerService.getDuration()));
                        if (!playerService.isPlaying()) {
                            isEnd = true;
                        }
                    }
                } else {
                    // No id: progress is reset and, when nothing plays, the local file or stream
                    // is started.
                    seekBar.setProgress(0);
                    if (!playerService.isPlaying()) {
                        playerService.setListItemId(playingFmId);
                        refreshPlayState();
                        if (isDownloaded) {
                            playLocalFile();
                        } else {
                            checkPlayNetwork();
                            playerService.prepareMedia();
                            playButton.setImageDrawable(getResources().getDrawable(R.drawable.video_play_download_icon_pause));
                        }
                    }
                }
            }
            // Both branches finish by rebinding the seek bar and calling initPlayer.
            playerService.setProgressBar(seekBar);
            playerService.initPlayer();
        }
    }

    /**
     * 构建Mp3下载链接地址
     */
    private String buildMp3Url(String mp3Url) {
        if (TextUtils.isEmpty(mp3Url))
            return null;

        if (mp3Url.startsWith("/") || mp3Url.startsWith("\\"))
            mp3Url = mp3Url.substring(1, mp3Url.length());
        String postFix = mp3Url.substring(11, mp3Url.length());
        postFix = postFix + ".mst";
        return "http://appdown.example/audio/" + postFix;
    }

    /**
     * Collapses the notification panel through the hidden status bar service by reflection; any
     * failure is only printed.
     */
    private static void collapseStatusBar(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            // Jelly Bean and older use collapse, newer versions collapsePanels.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 数据上报
     */
    private void reportVisit() {
        AccountHttp.functionDataGather("2", Tools.getOsVersion(), Tools.getAppVersion(this),
                Tools.getDeviceType(), AccountManager.getUserId(this), "0103", "visitFMDetail", null);
    }
}
