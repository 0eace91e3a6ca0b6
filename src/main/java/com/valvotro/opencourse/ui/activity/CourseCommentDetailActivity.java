/*
 * Shows one course comment with its replies. kklCreate inflates a header holding the main comment,
 * adds it above a ListView of replies, wires the like, reply and load-more handlers, then reads
 * the comment id from the Intent and starts the first fetch. Each fetch, and each reply or like
 * that succeeds, goes through getCourseCommentDetail, which stores the returned main entity and
 * reply total and calls updateUi to fill the header and the list. The fields mPageIndex,
 * mIntTotalNum and commentList are shared by the paging logic. Page 1 replaces the list and later
 * pages append to it.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CourseCommentDetailJsonMapper;
import com.valvotro.opencourse.entity.CourseCommentMainEntity;
import com.valvotro.opencourse.entity.CourseCommentPraiseResponseJsonMapper;
import com.valvotro.opencourse.entity.CourseCommentSubEntity;
import com.valvotro.opencourse.entity.CoursePublishCommentResponseJsonMapper;
import com.valvotro.opencourse.entity.PraiseEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.EventBus;

/**
 * 课程评论详情.
 */
public class CourseCommentDetailActivity extends NoCrashActivity implements ExtraProvider {
    /**
     * Pull-to-refresh wrapper around listView; only load-more is enabled on it, and it is told
     * when a page has finished loading.
     */
    @ViewInject(R.id.listview_comment_refresh)//评论列表
    private IRefreshView mPullRefreshListViewComment;
    @ViewInject(R.id.listview_comment)
    private ListView listView;

    private View mHeadView;
    private ImageView mImageViewHead;//头像
    private TextView mTextViewName;//昵称
    private TextView mTextViewTime;//评论的时间
    private TextView mTextViewContent;//说说内容
    private TextView mTextViewPraise;//赞的个数
    private ImageView mIvPraise;//赞
    private View mViewLine;//分割线
    private RelativeLayout mRelativeLayoutPraise;//赞的布局
    private TextView mTextViewComment;//评论个数
    @ViewInject(R.id.et_text)
    private EditText mEditText;//输入框
    @ViewInject(R.id.tv_send)
    private TextView mTextViewSend;//发送
    private RatingBar mRatingStar;

    private LayoutInflater mInflater = null;
    /**
     * Binds each reply row as "name: text", with the name part coloured.
     */
    private CommonAdapter<CourseCommentSubEntity> mAdapterComment;//二级评论列表
    /**
     * Backing list for mAdapterComment; it is cleared and refilled in updateUi, so the adapter
     * must be notified after each change.
     */
    private ArrayList<CourseCommentSubEntity> commentList = new ArrayList<>();

    /**
     * Null until the first detail response arrives; click handlers return early while it is null.
     */
    private CourseCommentMainEntity mCourseCommentMainEntity;
    private String commentId = "";
    /**
     * Page requested by the next getCourseCommentDetail call. Load-more sets it, and a reply or
     * like resets it to 1 so the list is rebuilt.
     */
    private int mPageIndex = 1;//页码
    /**
     * Server's reply total (replyNumber). Load-more compares the loaded count against it to decide
     * whether another page exists.
     */
    private int mIntTotalNum = 0;
    private String mType = null;


    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_fm_comment_detail);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        //初始化Views
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header must exist before the lookups below, which all search within it rather than
        // the activity layout.
        mHeadView = mInflater.inflate(R.layout.course_comment_detail_head, null, true);
        mImageViewHead = (ImageView) mHeadView.findViewById(R.id.iv_head);
        mTextViewName = (TextView) mHeadView.findViewById(R.id.tv_talk_name);
        mTextViewTime = (TextView) mHeadView.findViewById(R.id.tv_talk_time);
        mTextViewContent = (TextView) mHeadView.findViewById(R.id.tv_content);
        mTextViewPraise = (TextView) mHeadView.findViewById(R.id.tv_praise);
        mIvPraise = (ImageView) mHeadView.findViewById(R.id.iv_praise);
        mViewLine = mHeadView.findViewById(R.id.view_line);
        mRelativeLayoutPraise = (RelativeLayout) mHeadView.findViewById(R.id.rl_praise);
        mTextViewComment = (TextView) mHeadView.findViewById(R.id.tv_discuss);
        mRatingStar = (RatingBar) mHeadView.findViewById(R.id.rating_comment_star);
        mAdapterComment = new CommonAdapter<CourseCommentSubEntity>(this, commentList, R.layout.item_course_comment_sub) {
            @Override
            public void convert(ViewHolder helper, CourseCommentSubEntity item) {
                // Falls back to replyMemId when there is no nickname. The span covers the name
                // plus the colon: for "Ann: hi" it colours chars 0 to 4, "Ann:".
                if (item==null)return;
                String dianzhuName = item.replyMemId;
                if(!TextUtils.isEmpty(item.replyMemNickName)){
                    dianzhuName = item.replyMemNickName;
                }
                String dianzhuStr = dianzhuName+ ": "+item.replyContent;
                SpannableString spanStr = new SpannableString(dianzhuStr);
                spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_21b9e8)), 0, dianzhuName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_comment, spanStr);
            }
        };
        listView.setAdapter(mAdapterComment);
        listView.addHeaderView(mHeadView);

        // Pull-down refresh is disabled here, so onPullrefresh is left empty and only onLoadMore
        // does work.
        mPullRefreshListViewComment.setPullRefreshEnabled(false);
        mPullRefreshListViewComment.setPullLoadEnabled(true);
        mPullRefreshListViewComment.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView pullRefresh) {

            }

            @Override
            public void onLoadMore(IRefreshView pullRefresh) {
                if (commentList == null) {
                    mPullRefreshListViewComment.finishLoadMore(true);
                    mPullRefreshListViewComment.setHasMoreData(false, true);
                }
                if (commentList != null) {
                    if (commentList.size() >= mIntTotalNum) {
                        mPullRefreshListViewComment.finishLoadMore(true);
                        mPullRefreshListViewComment.setHasMoreData(false, true);
                        ToastUtil.show(CourseCommentDetailActivity.this, "没有更多数据了");
                    } else {
                        // Pages are 10 replies long, matching the size passed in
                        // getCourseCommentDetail. With 20 replies loaded this requests page 3.
                        mPageIndex = commentList.size() / 10 + 1;//分页查询获取评论
                        getCourseCommentDetail();
                    }
                }
            }
        });
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On finger lift it switches the window to resize mode and opens the keyboard.
                // Returning false lets the EditText still handle the touch itself, including focus
                // and cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    SystemUtils.showKeyBoard(mEditText);
                }
                return false;
            }
        });

        // Tapping the reply count only sets the input hint to the main comment's author, by
        // nickname or else member id; the reply itself is sent by tv_send.
        mTextViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCourseCommentMainEntity == null) {
                    return;
                }
                if (TextUtils.isEmpty(mCourseCommentMainEntity.memNickName)) {
                    mEditText.setHint("回复 " + mCourseCommentMainEntity.memberId);
                } else {
                    mEditText.setHint("回复 " + mCourseCommentMainEntity.memNickName);
                }

            }
        });

        // The analytics event fires before the null check, so it is recorded even when no comment
        // has loaded. Liking is refused locally when isPraise is already true.
        mRelativeLayoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsEvents.trackCourseReviewDetailLike(CourseCommentDetailActivity.this);
                if (mCourseCommentMainEntity == null) {
                    return;
                }
                if (mCourseCommentMainEntity.isPraise) {
                    ToastUtil.show(CourseCommentDetailActivity.this, "你已经点过赞啦");
                } else {
                    courseCommentPraise();
                }
            }
        });
        // The comment id from the Intent drives every request on this screen. The first page loads
        // with mPageIndex still 1.
        if (getIntent() != null) {
            commentId = getIntent().getStringExtra("courseCommentId");
            mType = getIntent().getStringExtra("msg_type");
            // 大数据上报
            bigDataValue = commentId;
            key = "course_id";
            getCourseCommentDetail();
        }
    }

    /**
     * Extra data for ExtraProvider. It rereads the id from the Intent and adds msg_type only when
     * one was supplied.
     */
    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_id", getIntent().getStringExtra("courseCommentId"));
        if (mType != null) {
            map.put("msg_type", mType);
        }
        return map;
    }

    @OnClick({R.id.go_back, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                SystemUtils.hideSoftInput(mEditText);
                finish();
                break;
            // The send button stays disabled until the reply callback re-enables it, which blocks
            // repeat submissions while a request is pending. Text must be at least 2 characters:
            // "a" is rejected and "ab" is sent.
            case R.id.tv_send:
                AnalyticsEvents.trackCourseReviewDetailReply(CourseCommentDetailActivity.this);
                if (mCourseCommentMainEntity == null) {
                    ToastUtil.show(CourseCommentDetailActivity.this, "评论信息有误");
                    return;
                }
                if (mEditText.getText().toString().length() < 2) {
                    ToastUtil.show(CourseCommentDetailActivity.this, "你输入的内容有点少哦");
                    return;
                }
                mTextViewSend.setEnabled(false);
                setCourseCommentAnswer();
                break;
        }

    }

    /**
     * 评论详情接口.
     */
    private void getCourseCommentDetail() {
        // Asks for page mPageIndex with 10 replies per page. The response overwrites
        // mCourseCommentMainEntity and the reply total each time, so the header always shows the
        // latest counts.
        AccountHttp.getCourseCommentDetail(commentId, AccountManager.getUserId(this), mPageIndex, 10, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                CourseCommentDetailJsonMapper jsonMapper = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, result,
                        CourseCommentDetailJsonMapper.class, R.string.get_course_comment_detail);
                // On a failed or unparsed response it only ends the load-more spinner and leaves
                // the current data on screen.
                if (jsonMapper == null) {
                    mPullRefreshListViewComment.finishLoadMore(true);
                    return;
                }
                mCourseCommentMainEntity = jsonMapper.data;
                mIntTotalNum = (int) jsonMapper.data.replyNumber;
                if (TextUtils.isEmpty(mCourseCommentMainEntity.memNickName)) {
                    mEditText.setHint("回复 " + mCourseCommentMainEntity.memberId);
                } else {
                    mEditText.setHint("回复 " + mCourseCommentMainEntity.memNickName);
                }
                updateUi();
            }
        });
    }

    /**
     * 回复课程评论.
     */
    private void setCourseCommentAnswer() {
        // Replies to the main comment's server id with the current input text.
        AccountHttp.courseCommentAnswer(AccountManager.getUserId(this), mCourseCommentMainEntity.id,
                mEditText.getText().toString(), new ApiRequester.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String statusCode, String result) {
                        // Re-enabled before the result is checked, so the button comes back after
                        // a failure as well as after success.
                        mTextViewSend.setEnabled(true);
                        CoursePublishCommentResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, result,
                                CoursePublishCommentResponseJsonMapper.class, R.string.set_course_comment_answer);
                        if (jsonMapper == null) {
                            return;
                        }
                        AnalyticsEvents.trackCourseReviewDetailReplyOK(CourseCommentDetailActivity.this);
                        // Posts the new reply count under the tag COURSE_COMMENT_ANSWER_SUCCESS.
                        // Resetting to page 1 before refetching makes updateUi clear and rebuild
                        // the list with the new reply.
                        EventBus.getDefault().post(jsonMapper.data.replyNumber, "COURSE_COMMENT_ANSWER_SUCCESS");
                        ToastUtil.show(CourseCommentDetailActivity.this, "评论成功");
                        SystemUtils.hideSoftInput(mEditText);
                        mEditText.setText("");
                        mPageIndex = 1;
                        getCourseCommentDetail();
                    }
                });
    }

    /**
     * 课程评论点赞.
     */
    private void courseCommentPraise() {
        AccountHttp.courseCommentPraise(mCourseCommentMainEntity.id, AccountManager.getUserId(this), 1, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                CourseCommentPraiseResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, result,
                        CourseCommentPraiseResponseJsonMapper.class, R.string.set_course_comment_praise);
                if (jsonMapper == null) {
                    return;
                }
                AnalyticsEvents.trackCourseReviewDetailLikeOK(CourseCommentDetailActivity.this);
                // Builds the event from commentId (the Intent id) and the returned loveNumber,
                // then reloads page 1 so the header picks up the liked icon and count.
                PraiseEntity mPraiseEntity = new PraiseEntity();
                mPraiseEntity.id = commentId;
                mPraiseEntity.praiseNum = jsonMapper.data.loveNumber;
                EventBus.getDefault().post(mPraiseEntity, "COURSE_COMMENT_PRAISE_SUCCESS");
                mPageIndex = 1;
                getCourseCommentDetail();
            }
        });
    }

    /**
     * ui更新
     */
    private void updateUi() {
        if (mCourseCommentMainEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(mCourseCommentMainEntity.memAvatar)) {
            ImageFacade.display(mImageViewHead, ApiRequester.IMAGE_URL_PREFIX.concat(mCourseCommentMainEntity.memAvatar), ImageOptions.defaultImageOptions);
        }
        if (TextUtils.isEmpty(mCourseCommentMainEntity.memNickName)) {
            mTextViewName.setText(mCourseCommentMainEntity.memberId);
        } else {
            mTextViewName.setText(mCourseCommentMainEntity.memNickName);
        }
        // Only ratings strictly between 0 and 5 are used as given; any other value shows 5 stars.
        // For example 3 shows 3, while 0 or 5 shows 5.
        if (mCourseCommentMainEntity.praiseRate > 0 && mCourseCommentMainEntity.praiseRate < 5) {
            mRatingStar.setRating(mCourseCommentMainEntity.praiseRate);
        } else {
            mRatingStar.setRating(5);
        }

        // createTime is divided by 1000 and narrowed to int before it is formatted for display.
        mTextViewTime.setText(Utils.getConversationDisplayTime(this, (int) (mCourseCommentMainEntity.createTime / 1000)));
        if (!TextUtils.isEmpty(mCourseCommentMainEntity.content)) {
            mTextViewContent.setText(mCourseCommentMainEntity.content);
        }
        if (mCourseCommentMainEntity.isPraise) {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
        } else {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
        }
        mTextViewPraise.setText(mCourseCommentMainEntity.loveNumber + "");
        mTextViewComment.setText(mCourseCommentMainEntity.replyNumber + "");
        // Page 1 replaces the list and later pages append to it. The divider line shows only when
        // at least one reply is present.
        if (mCourseCommentMainEntity.replyList != null) {
            if (mPageIndex == 1) {
                commentList.clear();
            }
            commentList.addAll(mCourseCommentMainEntity.replyList);
            if (commentList.size()==0){
                mViewLine.setVisibility(View.GONE);
            }else{
                mViewLine.setVisibility(View.VISIBLE);
            }
            mAdapterComment.notifyDataSetChanged();
            mPullRefreshListViewComment.finishLoadMore(true);
            // After each page with a reply list, load-more is ended and marked as able to
            // continue. onLoadMore's count check against mIntTotalNum is what finally stops it.
            mPullRefreshListViewComment.setHasMoreData(true, false);
        } else {
            mPullRefreshListViewComment.finishLoadMore(true);
        }


    }

    /**
     * Closes the keyboard whenever the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SystemUtils.hideSoftInput(mEditText);
    }

}
