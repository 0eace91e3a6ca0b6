/*
 * Lets the user give a course a star rating and a written comment, then posts it to the server.
 * kklCreate installs an input filter that drops any typed or pasted text containing emoji, and
 * reads the course name and ids from the intent extras. The send button runs its checks, disables
 * itself and calls publishCourseComment. That callback re-enables the button, and on success it
 * broadcasts the new reply count and returns it to the caller as the activity result before
 * finishing.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CoursePublishCommentResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class SendCourseCommentActivity extends NoCrashActivity {
    /**
     * Upper bound on comment length in UTF-16 chars, checked only when sending.
     */
    private static final int MAX_COMMENT_CONTENT_LENGTH = 200;
    /**
     * Intent extra keys: the caller supplies the course name, goods id and course id, and reads
     * the comment count back from the result.
     */
    public static final String EXTRA_COURSE_NAME = "course_name";
    public static final String EXTRA_GOODS_ID = "goods_id";
    public static final String EXTRA_COURSE_ID = "course_id";
    public static final String EXTRA_COMMENT_NUM = "comment_number";

    private String mStrCourseName;
    private String mStrGoodsId;
    private String mStrCourseID;

    @ViewInject(R.id.rating_bar)
    private RatingBar mRatingBar;
    @ViewInject(R.id.et_comment)
    private EditText mEtComment;
    @ViewInject(R.id.tv_course_name)
    private TextView mTvCourseName;
    @ViewInject(R.id.tv_send_comment)
    private TextView mTvSendComment;


    /**
     * Default rating of 5, replaced by the rating bar's value when sending.
     */
    private int mCommentStars = 5;

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // 限制该 editText 键盘不能输入 emoji 符号。
        mEtComment.setFilters(new InputFilter[]{
                new InputFilter() {
                    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        // If the inserted text contains any match, returning an empty string drops
                        // the whole insertion, not just the emoji; returning null keeps the input
                        // as typed. Example: pasting ok followed by an emoji inserts nothing.
                        Matcher emojiMatcher = emoji.matcher(source);
                        if (emojiMatcher.find()) {
                            return "";
                        }
                        return null;
                    }
                }
        });
        Intent intent = getIntent();
        if (intent != null) {
            mStrCourseName = intent.getStringExtra(EXTRA_COURSE_NAME);
            mStrGoodsId = intent.getStringExtra(EXTRA_GOODS_ID);
            mStrCourseID = intent.getStringExtra(EXTRA_COURSE_ID);
        }

        // The label is set only when a course name was passed.
        if (!TextUtils.isEmpty(mStrCourseName)) {
            mTvCourseName.setText(getString(R.string.str_current_course) + mStrCourseName);
        }
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_course_star_comment);
    }

    @OnClick({R.id.tv_back, R.id.tv_send_comment})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_back) {
            SystemUtils.hideSoftInput(mEtComment);
            finish();
        } else if (i == R.id.tv_send_comment) {

            // Text shorter than 5 as measured by Utils.getStringLength is rejected before any
            // other check.
            if (Utils.getStringLength(mEtComment.getText().toString()) < 5) {
                ToastUtil.show(SendCourseCommentActivity.this, R.string.str_comment_content_empty);
                return;
            }

            // This check counts UTF-16 chars, so at most 200 can be sent.
            if (mEtComment.getText().length() > MAX_COMMENT_CONTENT_LENGTH) {
                ToastUtil.show(SendCourseCommentActivity.this, R.string.str_comment_content_length_err);
                return;
            }

            // Both ids go into the request, so if either is absent the send stops here.
            if (TextUtils.isEmpty(mStrGoodsId) || TextUtils.isEmpty(mStrCourseID)) {
                ToastUtil.show(SendCourseCommentActivity.this, R.string.str_cant_comment);
                return;
            }

            if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                ToastUtil.show(this, R.string.str_tip_no_net);
                return;
            }

            // Disabled so a second tap cannot send a duplicate while the request is pending; the
            // callback enables it again.
            mTvSendComment.setEnabled(false);
            // The float rating is truncated: 3.5 stars is sent as 3.
            mCommentStars = (int) mRatingBar.getRating();
            if (mCommentStars != 5) {
                //非默认评分埋点(即评论分数小于5)有意义的评论
                AnalyticsEvents.trackCourseCommentsSendOK(this);
            }
            publishCourseComment();
        }
    }

    /**
     * 发布课程评论
     */
    private void publishCourseComment() {
        // Sends the user id, goods id, course id, the fixed value "1", the comment text and the
        // star count as a string.
        AccountHttp.publishCourseComment(AccountManager.getUserId(this), mStrGoodsId, mStrCourseID, "1", mEtComment.getText().toString(), "" + mCommentStars, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String jsonString) {
                //发布操作完以后 归还可点击状态
                mTvSendComment.setEnabled(true);
                // The button is re-enabled before parsing, so a failed or rejected response also
                // restores it; a null result returns early and leaves the screen open with the
                // text kept.
                CoursePublishCommentResponseJsonMapper data = ResultVerify.jsonVerify(mContext,
                        success, statusCode, jsonString, CoursePublishCommentResponseJsonMapper.class, R.string.set_course_comment);
                if (data == null) {
                    return;
                }

                AnalyticsEvents.trackCourseCommentsSendOK(SendCourseCommentActivity.this);
                ToastUtil.show(SendCourseCommentActivity.this, R.string.comment_succeed);
                mEtComment.setText("");
                SystemUtils.hideSoftInput(mEtComment);

                // The reply count goes out both on this event bus tag and as the activity result,
                // so subscribers and the launching screen both receive it.
                EventBus.getDefault().post(data.data.replyNumber, "COURSE_MAIN_COMMENT_SUCCESS");

                //返回评论数目
                Intent intent = new Intent();
                intent.putExtra(EXTRA_COMMENT_NUM, data.data.replyNumber);
                SendCourseCommentActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
