/*
 * Detail screen for one comment, showing the comment as a list header with its replies below.
 * Replies load ten per page. kklCreate wires the header, adapter, load-more listener, input filter
 * and click handlers, then reads commentId and msg_type from the intent and fetches page one.
 * Every fetch goes through getFmCommentDetail, which stores the comment entity and the total reply
 * count before calling upDataUi to redraw the header and merge the replies. A successful reply or
 * like resets mPageIndex to 1 and refetches, so the list is rebuilt from the first page.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.ui.AnalyticsHelper;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.FmCommentDetailJsonMapper;
import com.valvotro.opencourse.entity.FmCommentMainEntity;
import com.valvotro.opencourse.entity.FmCommentPraiseResponseJsonMapper;
import com.valvotro.opencourse.entity.FmCommentSubEntity;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

public class FmCommentDetailActivity extends NoCrashActivity implements ExtraProvider {
    private LayoutInflater mInflater = null;
    private CommonAdapter<FmCommentSubEntity> mAdapterComment;
    private FmCommentDetailJsonMapper fmCommentDetailJsonMapper;
    /**
     * Backing list shared with mAdapterComment. upDataUi clears it when a page-1 result arrives
     * and appends every other page.
     */
    private ArrayList<FmCommentSubEntity> commentList = new ArrayList<FmCommentSubEntity>();
    private FmCommentMainEntity mFmCommentMainEntity;
    private String commentId = "";
    /**
     * One-based page number sent with each detail request, and always paired with a page size of
     * 10.
     */
    private int mPageIndex = 1;
    /**
     * Taken from the entity's reply count, and compared with commentList.size() to decide whether
     * more pages exist.
     */
    private int mIntTotalNum;//总数
    @ViewInject(R.id.listview_comment)
    private ListView listView;
    @ViewInject(R.id.listview_comment_refresh)
    private IRefreshView mPullRefreshListViewComment;
    @ViewInject(R.id.et_text)
    private EditText mEditText;
    @ViewInject(R.id.tv_send)
    private TextView mTextViewSend;
    private View mHeadView;
    private ImageView mImageViewHead;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private TextView mTextViewContent;
    private TextView mTextViewPraise;
    private TextView mTextViewComment;
    private ImageView mIvPraise;
    private RelativeLayout mRelativeLayoutPraise;
    /**
     * Read from the msg_type intent extra and reported only through extra().
     */
    private String mType = null;//推送类型
    /**
     * Shown instead of an action whenever TourLoginPromptImpl reports tourist mode.
     */
    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();



    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_fm_comment_detail);
    }

    @Override
    protected void kklCreate(Bundle arg0) {
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the attach flag has no effect, so the header stays standalone until
        // addHeaderView adds it.
        mHeadView = mInflater.inflate(R.layout.fm_comment_detail_head, null, true);
        mImageViewHead = (ImageView) mHeadView.findViewById(R.id.imageview_head);
        mTextViewName = (TextView) mHeadView.findViewById(R.id.tv_talk_name);
        mTextViewTime = (TextView) mHeadView.findViewById(R.id.tv_talk_time);
        mTextViewContent = (TextView) mHeadView.findViewById(R.id.tv_content);
        mTextViewPraise = (TextView) mHeadView.findViewById(R.id.tv_praise);
        mIvPraise = (ImageView) mHeadView.findViewById(R.id.iv_praise);
        mRelativeLayoutPraise = (RelativeLayout) mHeadView.findViewById(R.id.rl_praise);
        mTextViewComment = (TextView) mHeadView.findViewById(R.id.tv_discuss);
        mAdapterComment = new CommonAdapter<FmCommentSubEntity>(FmCommentDetailActivity.this, commentList, R.layout.item_fm_comment_sub) {
            @Override
            public void convert(ViewHolder holder, FmCommentSubEntity item) {
                if (item == null) {
                    return;
                }
                // The reply is shown under its member id unless a non-empty nickname exists.
                String nameReply = item.replyMemId;
                if (!TextUtils.isEmpty(item.replyMemNikeName)) {
                    nameReply = item.replyMemNikeName;
                }
                String commentText = nameReply + ":" + item.replyContent;
                SpannableString spannableString = StringUtils.getFmEmotionContent(FmCommentDetailActivity.this, null, commentText);
                ForegroundColorSpan span = new ForegroundColorSpan(FmCommentDetailActivity.this.getResources().getColor(R.color.color_8ac81b));
                // Only the name prefix is colored. For the name "Amy" and the text "Amy:hi",
                // characters 0 to 2 get the color and ":hi" keeps the default.
                spannableString.setSpan(span, 0, nameReply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_comment, spannableString);
            }
        };
        listView.setAdapter(mAdapterComment);
        listView.addHeaderView(mHeadView);
        // Pull-to-refresh is off and only load-more at the bottom is enabled, so the listener's
        // refresh callback stays empty.
        mPullRefreshListViewComment.setPullRefreshEnabled(false);
        mPullRefreshListViewComment.setPullLoadEnabled(true);
        mPullRefreshListViewComment.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView refreshView) {
            }

            @Override
            public void onLoadMore(IRefreshView refreshView) {
                if (commentList == null) {
                    mPullRefreshListViewComment.stopLoadMore(true);
                    mPullRefreshListViewComment.setHasMoreData(false, true);//加载更多控制
                }
                if (commentList != null) {
                    // Example: with 20 replies loaded and a total of 20, paging stops and a toast
                    // says there is no more data.
                    if (commentList.size() >= mIntTotalNum) {
                        mPullRefreshListViewComment.stopLoadMore(true);
                        mPullRefreshListViewComment.setHasMoreData(false, true);//加载更多控制
                        ToastUtil.showToast(FmCommentDetailActivity.this, "没有更多数据了");
                    } else {
                        // The next page is derived from the rows already loaded. With 20 replies,
                        // 20 / 10 + 1 gives page 3. With 25 replies, integer division also gives
                        // page 3.
                        mPageIndex = commentList.size() / 10 + 1;
                        getFmCommentDetail();
                    }
                }
            }
        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The window is set to resize for the keyboard only when the touch ends.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    SystemUtils.showKeyBoard(mEditText);
                }
                // Returning false lets the EditText handle the touch as usual, including focus and
                // cursor placement.
                return false;
            }
        });
        mEditText.setFilters(new InputFilter[]{new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning an empty string drops the whole inserted chunk when any part of it
                // matches the pattern. Returning null keeps the input unchanged.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});
        // Tapping the reply count only updates the input hint to name the comment's author. The
        // request itself is sent by tv_send.
        mTextViewComment.setOnClickListener(new View.OnClickListener() {//评论
            @Override
            public void onClick(View v) {
                if (TourLoginPromptImpl.isTouristMode()) {
                    mLoginBizHelper.showTourLoginPrompt(FmCommentDetailActivity.this);
                    return;
                }
                if (mFmCommentMainEntity == null) {
                    return;
                }
                if (TextUtils.isEmpty(mFmCommentMainEntity.nikeName)) {
                    mEditText.setHint("回复 " + mFmCommentMainEntity.memberId);
                } else {
                    mEditText.setHint("回复 " + mFmCommentMainEntity.nikeName);
                }
            }
        });
        mRelativeLayoutPraise.setOnClickListener(new View.OnClickListener() {//点赞
            @Override
            public void onClick(View v) {

                if (TourLoginPromptImpl.isTouristMode()) {
                    mLoginBizHelper.showTourLoginPrompt(FmCommentDetailActivity.this);
                    return;
                }
                if (mFmCommentMainEntity == null) {
                    return;
                }
                // The local isAgree flag blocks a second like before any request is made.
                if (mFmCommentMainEntity.isAgree) {
                    ToastUtil.showToast(FmCommentDetailActivity.this, "你已经点过赞啦");
                    return;
                }
                AnalyticsHelper.trackFmCommentDetailPraise(FmCommentDetailActivity.this);
                setFmCommentPraise();
            }
        });
        // The first fetch runs only when an intent is present. A null commentId extra is passed
        // through as is.
        if (getIntent() != null) {
            commentId = getIntent().getStringExtra("commentId");
            mType = getIntent().getStringExtra("msg_type");
            getFmCommentDetail();
        }
    }

    @OnClick({R.id.go_back, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                SystemUtils.hideSoftInput(mEditText);
                finish();
                break;
            case R.id.tv_send://评论
                // Sending a reply requires a logged-in user, a loaded comment entity and at least
                // two characters. The text is not trimmed, so two spaces pass.
                if (TourLoginPromptImpl.isTouristMode()) {
                    mLoginBizHelper.showTourLoginPrompt(this);
                    return;
                }
                if (mFmCommentMainEntity == null) {
                    ToastUtil.showToast(FmCommentDetailActivity.this, "评论信息有误");
                    return;
                }
                if (mEditText.getText().toString().length() < 2) {
                    ToastUtil.showToast(FmCommentDetailActivity.this, "你输入的内容有点少哦");
                    return;
                }
                AnalyticsHelper.trackFmCommentDetailAnswer(this);
                // Disabled until the send callback re-enables it, which blocks duplicate
                // submissions while a request is pending.
                mTextViewSend.setEnabled(false);
                setFmCommentSub();
                break;
        }
    }

    /**
     * 获取评论的详情
     */
    private void getFmCommentDetail() {
        AccountHttp.mstGetFmCommentDetail(commentId, AccountManager.getUserId(FmCommentDetailActivity.this), mPageIndex, 10,
                new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        // The mapper stays null when the response does not verify. The only effect
                        // then is ending the load-more spinner, and the rows already shown stay in
                        // place.
                        fmCommentDetailJsonMapper = ResultVerify.jsonVerify(FmCommentDetailActivity.this, success, statusCode, result,
                                FmCommentDetailJsonMapper.class, R.string.fcda_detail_error);
                        if (fmCommentDetailJsonMapper == null) {
                            mPullRefreshListViewComment.stopLoadMore(true);
                            return;
                        }
                        // The main comment is replaced on every fetch, so its like and reply
                        // counts stay current after each reload.
                        mFmCommentMainEntity = fmCommentDetailJsonMapper.data;
                        mIntTotalNum = fmCommentDetailJsonMapper.data.reply;
                        if (TextUtils.isEmpty(mFmCommentMainEntity.nikeName)) {
                            mEditText.setHint("回复 " + mFmCommentMainEntity.memberId);
                        } else {
                            mEditText.setHint("回复 " + mFmCommentMainEntity.nikeName);
                        }
                        upDataUi();
                    }
                });
    }

    /**
     * 提交评论
     */
    private void setFmCommentSub() {
        // The reply is attached to the comment's fmId and id, which is why the send path requires
        // mFmCommentMainEntity to be non-null first.
        AccountHttp.mstSetFmComment(AccountManager.getUserId(FmCommentDetailActivity.this), mFmCommentMainEntity.fmId, mFmCommentMainEntity.id,
                mEditText.getText().toString(), new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        // Re-enabled before verification so the button comes back on failure as
                        // well.
                        mTextViewSend.setEnabled(true);
                        SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(FmCommentDetailActivity.this, success, statusCode, result, SimpleMapper.class, R.string.fcda_comment_error);
                        if (simpleMapper == null) {
                            return;
                        } else {
                            ToastUtil.showToast(FmCommentDetailActivity.this, "评论成功");
                            SystemUtils.hideSoftInput(mEditText);
                            mEditText.setText("");
                            // Page 1 makes upDataUi clear the list, so the refetch replaces the
                            // replies instead of appending duplicates.
                            mPageIndex = 1;
                            getFmCommentDetail();
                        }
                    }
                });
    }

    //点赞
    private void setFmCommentPraise() {
        // Sends the user id, the comment id and a fixed "0" argument. On success it refetches page
        // 1 so the icon and the like count are redrawn from server data.
        AccountHttp.mstSetFmCommentPraise(AccountManager.getUserId(FmCommentDetailActivity.this), mFmCommentMainEntity.id, "0", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                FmCommentPraiseResponseJsonMapper fmCommentPraiseResponseJsonMapper = ResultVerify.jsonVerify(FmCommentDetailActivity.this, success, statusCode, result,
                        FmCommentPraiseResponseJsonMapper.class, R.string.prl_fm_praise_error);
                if (fmCommentPraiseResponseJsonMapper == null) {
                    return;
                } else {
                    AnalyticsHelper.trackFmSubCommentPraiseSuccess(FmCommentDetailActivity.this);

                    mPageIndex = 1;
                    getFmCommentDetail();
                }
            }
        });
    }

    /**
     * Redraws the header from mFmCommentMainEntity, then merges the current page of replies into
     * commentList.
     */
    private void upDataUi() {
        if (mFmCommentMainEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(mFmCommentMainEntity.avatarUrl)) {
            ImageFacade.display(mImageViewHead, H.IMAGE_BASE_URL.concat(mFmCommentMainEntity.avatarUrl), ImageOptions.defaultImageOptions); // 用户头像
        }
        if (TextUtils.isEmpty(mFmCommentMainEntity.nikeName)) {
            mTextViewName.setText(mFmCommentMainEntity.memberId);
        } else {
            mTextViewName.setText(mFmCommentMainEntity.nikeName); // 用户昵称
        }
        // createDate is divided by 1000 and narrowed to int before being formatted for display.
        mTextViewTime.setText(Utils.getConversationDisplayTime(this, (int) (mFmCommentMainEntity.createDate / 1000)));
        if (!TextUtils.isEmpty(mFmCommentMainEntity.contents)) {
            String content = StringUtils.formatTextForBr(mFmCommentMainEntity.contents);
            mTextViewContent.setText(StringUtils.getFmEmotionContent(FmCommentDetailActivity.this, null, content)); // 评论内容
        }
        if (mFmCommentMainEntity.isAgree) {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
        } else {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
        }
        mTextViewPraise.setText("" + mFmCommentMainEntity.up); //点赞数
        mTextViewComment.setText("" + mFmCommentMainEntity.reply); //回复数

        if (mFmCommentMainEntity.commentList != null) {
            // Only a page-1 result clears the list. Later pages are appended after the rows
            // already loaded.
            if (mPageIndex == 1) {
                commentList.clear();
            }
            commentList.addAll(mFmCommentMainEntity.commentList);
            mAdapterComment.notifyDataSetChanged();
            mPullRefreshListViewComment.stopLoadMore(true);
            // Re-enables load-more after each page that has data. The total-count check in
            // onLoadMore is what finally turns it off.
            mPullRefreshListViewComment.setHasMoreData(true, false);//加载更多控制
        } else {
            mPullRefreshListViewComment.stopLoadMore(true);
        }
    }

    /**
     * Called by the event bus for the LOGIN_OK tag. It closes this screen rather than refreshing
     * it.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String msg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden after super.onDestroy so it does not stay open once the screen is
        // gone.
        SystemUtils.hideSoftInput(mEditText);
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> mStaticsMap = new HashMap<>();
        if (mType != null) {
            mStaticsMap.put("msg_type", mType);
        }
        return mStaticsMap;
    }
}
