/*
 * Screen for writing a star-rated comment on the item named by the fm_id intent extra, then
 * sending it through AccountHttp.mstSetFmComment. Typed text first passes an input filter that
 * rejects any insertion matching the pattern. It then passes a text watcher that caps the length,
 * as counted by StringUtils.getEmotionTextLenForComment, at 600, rewrites the text through
 * getFmEmotionContent and updates the counter. A paged grid of emotion keys, built in kklCreate,
 * inserts keys at the cursor or sends a delete key, and this panel takes turns with the soft
 * keyboard. Sending checks length and network, disables the send button until the callback, and
 * finishes with RESULT_OK on success.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionFmGvAdapter;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * fm评论页面(star)
 *
 */

public class SendFmCommentActivity extends NoCrashActivity {
    /**
     * Upper bound on comment length as counted by StringUtils.getEmotionTextLenForComment, not by
     * String.length; it is checked while typing and again on send.
     */
    private static final int MAX_COMMENT_CONTENT_LENGTH = 600;
    private static final String EXTRA_FM_ID = "fm_id";

    @ViewInject(R.id.tv_fm_comment)
    private TextView mTvFmComment;
    @ViewInject(R.id.vp_emoj)
    private LinearLayout mLinearLayoutEmoji;
    @ViewInject(R.id.viewpaper_emotion_dashboard)
    private ViewPager mViewPaperEmoji;
    @ViewInject(R.id.im_emoj)
    ImageView mImageViewEmoji;
    @ViewInject(R.id.ll_input)
    private LinearLayout mLinearLayoutInput;
    @ViewInject(R.id.comment_tv_num_reminds)
    private TextView mCommentNumReminds;
    @ViewInject(R.id.et_comment)
    private EditText mEtComment;
    @ViewInject(R.id.rating_bar)
    private RatingBar mRatingBar;
    @ViewInject(R.id.tv_send_comment)
    private TextView mTvSendComment;

    private EmotionPagerAdapter emotionPagerGvAdapter;
    private String mFmId;
    /**
     * Star score sent with the comment; the default of 5 is replaced by the truncated rating bar
     * value just before each send.
     */
    private int mCommentStars = 5;
    /**
     * Re-entry guard shared with the text watcher. It is set just before the watcher calls setText
     * on the same field, so the change that call causes is skipped in beforeTextChanged and
     * afterTextChanged, which clears the guard again.
     */
    private boolean isFirst = false;

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_fm_star_comment);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        // Builds the emotion pages before any click listener can open the panel.
        initEmotion();
        //过滤emoji字符
        mEtComment.setFilters(new InputFilter[]{new InputFilter() {
            String regex = "(?:[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?)";
            Pattern emoji = Pattern.compile(regex, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                // Under the InputFilter contract, returning "" drops the whole inserted range and
                // null keeps it unchanged, so a single match anywhere in source blocks the entire
                // keystroke or paste, not just the matching characters.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});
        mEtComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mLinearLayoutInput.setVisibility(View.VISIBLE);
                        hideEmotionView(true);
                        break;
                }
                // Returning false leaves the touch to the EditText, so it still places the cursor
                // and raises the keyboard after the panel is hidden.
                return false;
            }
        });
        mEtComment.addTextChangedListener(new TextWatcher() {
            String beforeCharSequence;
            int currentPos;
            int nextPosition;
            boolean isTrue = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Takes a snapshot of the text and cursor before a user edit, but skips the
                // programmatic setText so the snapshot still holds the last user edit.
                // nextPosition is the cursor after the insert, e.g. typing 2 characters at index 4
                // gives 6.
                if (!isFirst) {
                    beforeCharSequence = s.toString();
                    nextPosition = start + after;
                    currentPos = start;
                }

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // Nothing to limit or redraw when the string equals the snapshot.
                if (s.toString().equals(beforeCharSequence)) {
                    return;
                }
                int befornum = StringUtils.getEmotionTextLenForComment(beforeCharSequence);
                int afternum = StringUtils.getEmotionTextLenForComment(s.toString());

                // Over the cap with room left before the edit, formatTextContentByLack keeps only
                // the missing amount (600 minus the old count) of the new input. If the old text
                // was already at the cap, the edit is reverted to the snapshot with a toast.
                if (afternum > MAX_COMMENT_CONTENT_LENGTH) {
                    isFirst = true;
                    if (befornum < MAX_COMMENT_CONTENT_LENGTH) {

                        String content = StringUtils.formatTextContentByLack(s.toString(), beforeCharSequence, currentPos, MAX_COMMENT_CONTENT_LENGTH - befornum);
                        mEtComment.setText(StringUtils.getFmEmotionContent(SendFmCommentActivity.this, mEtComment, content));
                        mCommentNumReminds.setText(getString(R.string.str_comment_num_reminds,
                                String.valueOf(StringUtils.getEmotionTextLenForComment(content)), String.valueOf(MAX_COMMENT_CONTENT_LENGTH)));
                        // Puts the cursor after the admitted characters: a 10-character snapshot,
                        // a 13-character result and an edit at index 4 give 3 + 4 = 7.
                        int setInex = (content.length() - beforeCharSequence.length()) + currentPos;
                        mEtComment.setSelection(setInex);
                    } else {
                        ToastUtil.show(SendFmCommentActivity.this, "你输入的字数已经超过了限制！");
                        mEtComment.setText(StringUtils.getFmEmotionContent(SendFmCommentActivity.this, mEtComment, beforeCharSequence));
                        mEtComment.setSelection(currentPos);
                    }
                } else {
                    // Within the cap, every edit rewrites the whole text through
                    // getFmEmotionContent and refreshes the counter; the guard is set first
                    // because setText re-enters this watcher.
                    isFirst = true;
                    mEtComment.setText(StringUtils.getFmEmotionContent(SendFmCommentActivity.this, mEtComment, s.toString()));
                    mCommentNumReminds.setText(getString(R.string.str_comment_num_reminds,
                            String.valueOf(StringUtils.getEmotionTextLenForComment(s.toString())), String.valueOf(MAX_COMMENT_CONTENT_LENGTH)));
                    mEtComment.setSelection(nextPosition);
                }
            }
        });
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 reads as 3. A zero rating is pushed back to 1,
                // keeping one star as the lowest score, and values outside 0 to 5 leave the label
                // unchanged.
                switch ((int) rating) {
                    case 0:
                        mRatingBar.setRating(1);
                        break;
                    case 1:
                        mTvFmComment.setText("较差");
                        break;
                    case 2:
                        mTvFmComment.setText("一般");
                        break;
                    case 3:
                        mTvFmComment.setText("还可以~");
                        break;
                    case 4:
                        mTvFmComment.setText("不错！");
                        break;
                    case 5:
                        mTvFmComment.setText("非常棒！");
                        break;
                }
            }
        });
        // mFmId stays null when the extra is absent; it is sent as-is with the comment and is also
        // stored in the inherited bigDataValue.
        Intent intent = getIntent();
        if (intent != null) {
            mFmId = intent.getStringExtra(EXTRA_FM_ID);
            bigDataValue = mFmId;
        }
    }


    @OnClick({R.id.tv_back, R.id.tv_send_comment, R.id.im_emoj})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Closes the keyboard together with the screen.
                SystemUtils.hideSoftInput(mEtComment);
                finish();
                break;
            case R.id.tv_send_comment:
                AnalyticsEvents.trackFMCommentCommentClick(this);
                int len = StringUtils.getEmotionTextLenForComment(mEtComment.getText().toString());
                // Uses the same count as the watcher. Fewer than 5 units, more than 600, or an
                // offline network each stop the send with a toast before the button is disabled.
                if (len < 5) {
                    ToastUtil.show(SendFmCommentActivity.this, "你的评论非常重要，请输入至少5个字");
                    return;
                }
                if (len > MAX_COMMENT_CONTENT_LENGTH) {
                    ToastUtil.show(SendFmCommentActivity.this, R.string.str_fm_comment_content_length_err);
                    return;
                }
                if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(SendFmCommentActivity.this, "你的网络似乎出了点小状况，请检查后再重发~");
                    return;
                }
                // Disabled to stop repeated sends while the request is pending; only the
                // callback's failure path enables it again, because the success path finishes the
                // activity.
                mTvSendComment.setEnabled(false);
                mCommentStars = (int) mRatingBar.getRating();
                setFmCommentSub();
                break;
            case R.id.im_emoj:
                AnalyticsEvents.trackFMCommentAddEmoji(this);
                mLinearLayoutInput.setVisibility(View.VISIBLE);
                // Toggles the panel: when it is showing, it is hidden and the keyboard comes back;
                // otherwise it opens, passing whether the keyboard is currently up.
                if (mLinearLayoutEmoji.isShown()) {
                    hideEmotionView(true);
                } else {
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
        }
    }

    /**
     * 用户点击表情图标，隐藏输入法，显示表情布局
     *
     */
    private void showEmotionView(boolean showAnima) {
        SystemUtils.hideSoftInput(mEtComment);
        // ALWAYS_HIDDEN keeps the keyboard from reappearing while the panel is open, and
        // ADJUST_PAN stops the window resizing; hideEmotionView restores ADJUST_RESIZE.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化表情列表
     */
    private void initEmotion() {
        // Seven columns need eight gaps of top pixels (two paddings plus six spacings) and three
        // rows need four. For example, width 1080 and top 54 give item_width (1080 − 432) / 7 = 92
        // and height 92 × 3 + 54 × 4 = 492.
        int width = DisplayUtils.getScreenWidth(this);// 获取屏幕宽度
        int top = DisplayUtil.dpToPx(this, 18);
        int item_width = (width - top * 8) / 7;
        int height = item_width * 3 + top * 4;

        List<GridView> gridViews = new ArrayList<GridView>();
        List<String> emojis = new ArrayList<String>();
        // Keys are cut into pages of 20 in the map's iteration order. A shorter final page is
        // added below, and an empty map yields no pages.
        for (String emoji : EmotionUtils.fmEmojiMap.keySet()) {
            emojis.add(emoji);
            if (emojis.size() == 20) {// 进行分割
                GridView gv = createEmotionGridView(emojis, width, top, item_width, height);
                gridViews.add(gv);
                emojis = new ArrayList<String>();
            }
        }

        if (emojis.size() > 0) {
            GridView gv = createEmotionGridView(emojis, width, top, item_width, height);
            gridViews.add(gv);
        }

        emotionPagerGvAdapter = new EmotionPagerAdapter(gridViews);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);

        // 设置ViewPager的宽高
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(width, height);
        // The pager gets the same fixed width and height as each grid page, so one page fills it.
        mViewPaperEmoji.setLayoutParams(rl);
    }


    /**
     * 隐藏表情布局，按需显示输入法
     *
     */
    private void hideEmotionView(boolean showSoftInput) {
        // isShown also needs every ancestor to be visible. When the panel is not on screen, this
        // method does nothing, even if showSoftInput is true.
        if (mLinearLayoutEmoji.isShown()) {
            if (showSoftInput) {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(mEtComment);
            } else {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

    }

    /**
     * GirdView 初始化
     *
     */
    private GridView createEmotionGridView(List<String> emojis, int width, int top, int item_width, int height) {
        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233, 233, 233));
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(top, top, top, top);
        gv.setHorizontalSpacing(top);
        gv.setVerticalSpacing(top);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        gv.setLayoutParams(params);
        // item_width is passed so each cell matches the column width computed in initEmotion.
        gv.setAdapter(new EmotionFmGvAdapter(this, emojis, item_width));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionFmGvAdapter) {
                    EmotionFmGvAdapter emotionGvAdapter = (EmotionFmGvAdapter) adapter;
                    if (position == emotionGvAdapter.getCount() - 1) {
                        // The last cell acts as backspace, so the text watcher sees a normal
                        // deletion.
                        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0,
                                0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                        mEtComment.dispatchKeyEvent(event);
                    } else {
                        AnalyticsEvents.trackAnswerPostAddEmoji(SendFmCommentActivity.this);

                        // The item is the raw key string from the map. Inserting it at the cursor
                        // fires the text watcher, which checks it against the cap and rewrites the
                        // text through getFmEmotionContent.
                        String mapKey = emotionGvAdapter.getItem(position);
                        int startIdx = mEtComment.getSelectionStart();
                        Editable editable = mEtComment.getEditableText();
                        editable.insert(startIdx, mapKey);
                    }
                }
            }
        });
        return gv;
    }

    private void setFmCommentSub() {
        // Sends the user id, the fm id, an empty string, the current text and the star count as a
        // string. The text is read again here, after onClick validated it.
        AccountHttp.mstSetFmComment(AccountManager.getUserId(SendFmCommentActivity.this), mFmId, "", mEtComment.getText().toString(),
                String.valueOf(mCommentStars), new H.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String statusCode, String result) {
                        SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(SendFmCommentActivity.this, isSuccess, statusCode, result, SimpleMapper.class, R.string.fcda_comment_error);
                        // A null result is the failure path of jsonVerifyNoData; the send button
                        // is enabled again so the user can retry.
                        if (simpleMapper == null) {
                            mTvSendComment.setEnabled(true);
                            return;
                        }
                        AnalyticsEvents.trackFMCommentCommentOK(SendFmCommentActivity.this);
                        ToastUtil.show(SendFmCommentActivity.this, "评论成功");
                        // Subscribers to the default bus get payload 0 under tag
                        // "fm_comment_success", and RESULT_OK tells a caller that started this
                        // screen for a result that the comment was posted.
                        EventBus.getDefault().post(0, "fm_comment_success");
                        SystemUtils.hideSoftInput(mEtComment);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
