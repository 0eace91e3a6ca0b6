/*
 * A reply-composing screen for a topic. kklCreate reads the topic id, member id and post type from
 * the intent, builds the paged emotion grid and installs an input filter and a text watcher that
 * share the isFirst flag. onClick handles cancel, send, toggling the emotion panel and toggling
 * the anonymous flag. sendComment shows the sending overlay and posts the text with mIsSecretInfo;
 * its callback passes the reply through jsonVerifyNoData into a ResultBean, which drives
 * showSendStatus to the failure state or to the success state, which posts an EventBus event and
 * finishes after one second.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.mostcampus.EmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class AnswerPostActivity extends NoCrashActivity implements ExtraProvider {

    @ViewInject(R.id.et_text)
    private EditText mEditText;
    @ViewInject(R.id.viewpaper_emotion_dashboard)
    private ViewPager mViewPaperEmoji;
    @ViewInject(R.id.vp_emoj)
    private LinearLayout mLinearLayoutEmoji;
    @ViewInject(R.id.rl_all)
    private InterceptRelativeLayout mRelativeLayoutAll;
    @ViewInject(R.id.rl_send_status)
    private RelativeLayout mRelativeLayoutStatus;
    @ViewInject(R.id.ll_input)
    private LinearLayout mLinearLayoutInput;
    @ViewInject(R.id.iv_send_status)
    private ImageView mImageViewSendStatus;
    @ViewInject(R.id.tv_send_status)
    private TextView mTextViewSendStatus;
    @ViewInject(R.id.img_hide_name)
    private ImageView mImageViewHideName;
    @ViewInject(R.id.layout_hide_name)
    private RelativeLayout mRelativeHide;

    private EmotionPagerAdapter emotionPagerGvAdapter;
    /**
     * The limit is measured with StringUtils.getEmotionTextLen on the whole field, not with the
     * raw character count.
     */
    private final int MAX_INPUT_POST_ANSWER_LEN = 300;
    private String mTopicId;
    private String mMemberIdEd;
    /**
     * Set to true just before the watcher calls setText itself, so the afterTextChanged pass
     * caused by that setText returns at once instead of looping; while it is true,
     * beforeTextChanged also leaves nextPosition alone.
     */
    private boolean isFirst = false;
    /**
     * Either 0 or 1; it starts at 0 for every post type, is flipped by img_hide_name and is sent
     * unchanged to mstSendAnswer.
     */
    private int mIsSecretInfo = 0;
    /**
     * Read from the "postType" extra; only the value 5 makes the anonymous row visible.
     */
    private int mTopicType = 0;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_anwer_post);
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("topic_id", getIntent().getStringExtra("topicId"));
        return map;
    }

    @Override
    protected void kklCreate(Bundle bundle) {
        initEmotion();

        // On finger lift, the input row is shown and an open emotion panel is swapped for the
        // keyboard; returning false lets the EditText still handle the touch for focus and cursor
        // placement.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mLinearLayoutInput.setVisibility(View.VISIBLE);
                    hideEmotionView(true);
                }
                return false;
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            mTopicId = intent.getStringExtra("topicId");
            mMemberIdEd = intent.getStringExtra("memberIdEd");
            mTopicType = intent.getIntExtra("postType", 0);
            // bigDataValue and key are inherited fields; they get the same topic_id pair that
            // extra() reports.
            bigDataValue = mTopicId;
            key = "topic_id";
        }

        // Both branches reset anonymity to off; the post type only decides whether the toggle is
        // visible.
        if (mTopicType == 5) {
            mRelativeHide.setVisibility(View.VISIBLE);
            mIsSecretInfo = 0;
        } else {
            mRelativeHide.setVisibility(View.GONE);
            mIsSecretInfo = 0;
        }

        // If any character of the inserted source matches, the whole insertion is dropped by
        // returning ""; returning null keeps the source unchanged. The first two classes match
        // surrogate pairs in the supplementary planes, and the third covers U+2600 to U+27FF, so
        // pasting "hi" followed by a symbol from that range inserts nothing.
        InputFilter emojiFilter = new InputFilter() {
            private Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces the field's whole filter array, so this emoji filter is the only one
        // in effect.
        mEditText.setFilters(new InputFilter[]{emojiFilter});
        mEditText.addTextChangedListener(new TextWatcher() {
            int nextPosition;
            String charSequence;
            boolean isTrue = false;

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the pre-edit text as the snapshot for afterTextChanged and computes where the
            // cursor should land; typing three characters at offset 5 gives nextPosition 8.
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                charSequence = s.toString();
                if (!isFirst) {
                    nextPosition = start + after;
                }
            }

            // After each user edit, the text is rebuilt through getEmotionContent and written back
            // with setText, and isFirst is raised so the nested callback is skipped.
            public void afterTextChanged(Editable editable) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                //防止在字数超过限制，退格
                if (StringUtils.getEmotionTextLen(mEditText) > MAX_INPUT_POST_ANSWER_LEN) {
                    // A callback that leaves the text equal to the snapshot is ignored here;
                    // otherwise the pre-edit snapshot is restored, which undoes the edit that
                    // crossed the limit.
                    if (mEditText.getText().toString().equals(charSequence)) {
                        return;
                    }
                    isFirst = true;
                    mEditText.setText(StringUtils.getEmotionContent(AnswerPostActivity.this, mEditText, charSequence));
                    ToastUtil.show(AnswerPostActivity.this, "你输入的字数已经超过了限制！");
                } else {
                    // The field is only rebuilt when the edit really changed the text, which
                    // avoids a setText and cursor reset when nothing differs.
                    isTrue = editable.toString().equals(charSequence);
                    if (!isTrue) {
                        isFirst = true;
                        mEditText.setText(
                                StringUtils.getEmotionContent(AnswerPostActivity.this, mEditText, editable.toString()));
                        // The rebuilt text must be at least nextPosition characters long, since
                        // setSelection throws for a position past the end.
                        mEditText.setSelection(nextPosition);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_send, R.id.im_emoj, R.id.img_hide_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                AnalyticsEvents.trackAnswerPostCancel(this);
                finish();
                break;
            case R.id.tv_send:
                AnalyticsEvents.trackAnswerPostSend(this);
                // The send button checks in order: empty text with a toast, then offline state
                // with a toast, and only then sendComment.
                if (Utils.getStringLength(mEditText.getText().toString()) < 1) {
                    ToastUtil.show(AnswerPostActivity.this, "回复内容不能为空");
                } else if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(this, "请检查网络设置");
                } else {
                    sendComment();
                }
                break;
            case R.id.im_emoj:
                mLinearLayoutInput.setVisibility(View.VISIBLE);
                // Works as a toggle: an open panel gives way to the keyboard, and a closed one is
                // opened with the keyboard hidden.
                if (mLinearLayoutEmoji.isShown()) {
                    hideEmotionView(true);
                } else {
                    showEmotionView(SystemUtils.isKeyBoardShow(AnswerPostActivity.this));
                }
                break;

            case R.id.img_hide_name:
                // Flips between 0 and 1 and swaps the icon so the select4 drawable marks anonymity
                // on and select5 marks it off.
                if (mIsSecretInfo == 1) {
                    mIsSecretInfo = 0;
                    mImageViewHideName.setImageResource(R.drawable.personal_center_setting_icon_select5);
                } else {
                    mIsSecretInfo = 1;
                    mImageViewHideName.setImageResource(R.drawable.personal_center_setting_icon_select4);
                }
                break;
        }
    }

    private void initEmotion() {
        // The grid has seven columns with eight spacings (padding on both sides plus six gaps) and
        // three rows with four spacings. With a 1080 px screen and 24 px spacing, itemWidth =
        // (1080 - 192) / 7 = 126 and gvHeight = 378 + 96 = 474.
        int screenWidth = DisplayUtils.getScreenWidth((Context) this);
        int spacing = DisplayUtil.dpToPx(this, 8.0F);
        int itemWidth = (screenWidth - spacing * 8) / 7;
        int gvHeight = itemWidth * 3 + spacing * 4;

        List<GridView> views = new ArrayList<GridView>();
        List<String> emotionNames = new ArrayList<String>();
        // Emotion names are cut into pages of 20 in the key order of emojiMap, which leaves one of
        // the 21 cells of the 7x3 grid; the item click handler treats the adapter's last position
        // as delete.
        for (String emotionName : EmotionUtils.emojiMap.keySet()) {
            emotionNames.add(emotionName);
            if (emotionNames.size() == 20) {
                GridView gv = createEmotionGridView(emotionNames, screenWidth, spacing, itemWidth, gvHeight);
                views.add(gv);
                emotionNames = new ArrayList<String>();
            }
        }

        // A partial last page is added only when names are left over; 45 names give pages of 20,
        // 20 and 5, and exactly 40 give two pages with no empty third one.
        if (emotionNames.size() > 0) {
            GridView gv = createEmotionGridView(emotionNames, screenWidth, spacing, itemWidth, gvHeight);
            views.add(gv);
        }

        emotionPagerGvAdapter = new EmotionPagerAdapter(views);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);
        // The pager is given the same width and height as each page, so one grid fills it exactly.
        LinearLayout.LayoutParams pagerLp = new LinearLayout.LayoutParams(
                screenWidth, gvHeight);
        mViewPaperEmoji.setLayoutParams(pagerLp);
    }

    private GridView createEmotionGridView(List<String> emotionNames, int gvWidth, int padding, int itemWidth,
                                           int gvHeight) {
        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233, 233, 233));
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(padding);
        gv.setLayoutParams(new ViewGroup.LayoutParams(gvWidth, gvHeight));
        gv.setAdapter(new EmotionGvAdapter(this, emotionNames, itemWidth));
        gv.setOnItemClickListener
                (new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Adapter adapter = parent.getAdapter();
                        if (adapter instanceof EmotionGvAdapter) {
                            EmotionGvAdapter gvAdapter = (EmotionGvAdapter) adapter;
                            // The last cell sends a DEL key down event, which deletes like
                            // backspace. Any other cell inserts the emotion name at the cursor,
                            // and the text watcher then rebuilds the text and applies the length
                            // limit.
                            if (position == gvAdapter.getCount() - 1) {
                                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                            } else {
                                AnalyticsEvents.trackAnswerPostAddEmoji(AnswerPostActivity.this);
                                String emotionName = gvAdapter.getItem(position);
                                int curPosition = mEditText.getSelectionStart();
                                mEditText.getEditableText().insert(curPosition, emotionName);
                            }

                        }
                    }
                });
        return gv;
    }

    /**
     * Does nothing when the panel is hidden. Both paths restore ADJUST_RESIZE, and only the true
     * path reopens the keyboard.
     */
    private void hideEmotionView(boolean showSoftInput) {
        if (mLinearLayoutEmoji.isShown()) {
            if (showSoftInput) {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(AnswerPostActivity.this.mEditText);
            } else {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    private void showEmotionView(boolean showSoftInput) {
        // The keyboard is hidden first, and the window switches to ADJUST_PAN with ALWAYS_HIDDEN
        // so the layout does not resize and the keyboard stays down while the panel is visible.
        SystemUtils.hideSoftInput(mEditText);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    //显示发送状态
    private void showSendStatus(int status, String string) {
        // Status codes: 0 hides the overlay, 1 shows the spinning waiting icon, 2 shows the
        // failure text for one second, and 3 shows success and then finishes. Each call first
        // hides the panel, the keyboard and the input row; setButtonClickable is true exactly
        // while the overlay is visible.
        hideEmotionView(false);
        SystemUtils.hideSoftInput(mEditText);
        mLinearLayoutEmoji.setVisibility(View.GONE);
        mLinearLayoutInput.setVisibility(View.GONE);

        if (status == 0) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (status == 1) {
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.zuixiaoyuan_shuoshuo_waiting
                ));
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.talk_send_center);
                animation.setInterpolator(new LinearInterpolator());
                mImageViewSendStatus.startAnimation(animation);
                mTextViewSendStatus.setText(getString(R.string.most_campus_post_sending));
            } else if (status == 2) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.zuixiaoyuan_shuoshuo_fail
                ));
                mTextViewSendStatus.setText(string);
                // After 1000 ms the overlay is hidden and clickability is reset; the input row
                // stays hidden until the field is touched again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);
                    }
                }, 1000);
            } else if (status == 3) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.zuixiaoyuan_shuoshuo_success
                ));
                mTextViewSendStatus.setText(getString(R.string.most_campus_reply_success));
                // Closes the screen one second after success so the success message is visible
                // first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    }

    private void sendComment() {
        // Returns with no message when either id extra is missing, so the overlay is never shown
        // in that case.
        if (TextUtils.isEmpty(mTopicId) || TextUtils.isEmpty(mMemberIdEd)) {
            return;
        }
        showSendStatus(1, null);
        // The text is read at send time, and "0" is passed as a fixed argument before the member
        // id.
        AccountHttp.mstSendAnswer(
                AccountManager.getUserId(this),
                mTopicId,
                "0",
                mMemberIdEd,
                mEditText.getText().toString(),
                mIsSecretInfo,
                new H.CallBack() {

                    public void onResult(boolean result, String error,
                                         String json) {
                        ResultBean r = jsonVerifyNoData(
                                AnswerPostActivity.this, result, error, json,
                                SimpleMapper.class,
                                R.string.sta_talk_error
                        );
                        // A null result is the relogin case, where jsonVerifyNoData has already
                        // posted RELOGIN, so nothing more is done here.
                        if (r == null) {
                            return;
                        }
                        if (!r.isSuccess) {
                            showSendStatus(2, r.result);
                        } else {
                            AnalyticsEvents.trackAnswerPostSuccess(AnswerPostActivity.this);
                            // The event is posted with the tag "ANSWER_POST_SUCCESS" and payload 0
                            // for subscribers registered under that tag.
                            EventBus.getDefault().post(0, "ANSWER_POST_SUCCESS");
                            showSendStatus(3, null);
                        }
                    }
                });
    }


    /**
     * A carrier for the outcome of jsonVerifyNoData; result holds the message shown on failure and
     * is "" on success.
     */
    static class ResultBean {

        boolean isSuccess;
        String result;

        public ResultBean(boolean isSuccess, String result) {
            this.isSuccess = isSuccess;
            this.result = result;
        }
    }

    //解析json的公用函数
    public static ResultBean jsonVerifyNoData(Context context, boolean result,
                                              String error, String json, Class clazz, int exceptionHintId) {
        // The checks run in order: null context, transport failure, empty body, unparsable body,
        // then server-side failure. Each returns false with a message of the hint string plus a
        // suffix when exceptionHintId is nonzero, or "" when it is zero.
        if (context == null) {
            return new ResultBean(false, "");
        }

        // A transport failure is also reported through Utils.networkErrorTingyun with the hint,
        // the error and the raw json, and the hint is joined with the net_error string.
        if (!result) {
            if (exceptionHintId != 0) {
                Utils.networkErrorTingyun(context.getApplicationContext().getString(
                                exceptionHintId),
                        error, json);
                return new ResultBean(false, context.getApplicationContext().getString(
                        exceptionHintId).concat(context.getApplicationContext().getString(R.string.net_error)));
            } else {
                return new ResultBean(false, "");
            }
        }

        if (TextUtils.isEmpty(json)) {
            if (exceptionHintId != 0) {
                return new ResultBean(false, context.getApplicationContext().getString(
                        exceptionHintId).concat(
                        context.getApplicationContext().getString(R.string.data_error)));
            } else {
                return new ResultBean(false, "");
            }
        }

        BaseMapper data = null;

        // clazz must be a BaseMapper subtype, because the cast is not inside the IOException
        // catch. A parse IOException is logged and handled as a null result below.
        try {
            data = (BaseMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(json,
                    clazz);
        } catch (IOException e) {
            Log2.logThrowable(e);
        }

        if (data == null) {
            if (exceptionHintId != 0) {
                return new ResultBean(false, context.getApplicationContext().getString(
                        exceptionHintId).concat(
                        context.getApplicationContext().getString(R.string.data_error)));
            } else {
                return new ResultBean(false, "");
            }
        }

        if (!data.getSuccess()) {
            //244表示需要重新登录
            if ("244".equals(data.errorCode)) {
                EventBus.getDefault().post(0, "RELOGIN");
                return null;
            }
            // The server's own error message is passed on only when a hint id is given; otherwise
            // the failure carries "".
            if (exceptionHintId != 0) {
                return new ResultBean(false, data.getErrMsg());
            }
            return new ResultBean(false, "");
        }

        return new ResultBean(true, "");
    }
}
