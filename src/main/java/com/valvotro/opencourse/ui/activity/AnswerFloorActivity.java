/*
 * Shows one answer floor of a topic (its author, content, praise and reply counts, and the nested
 * replies below it) and lets the user praise it or post a reply, with an emoji panel for input.
 * bindView builds the header and list, wires every listener, reads the topic and reply ids from
 * the intent and calls refreshData. Each successful detail response is stored in mPostAnswerEntity
 * and drawn by upDataUi, which also refills commentList for the list adapter. Taps on the header
 * or on a reply set mTargetMemberId, which sendComment sends as the reply target; a successful
 * send or praise leads to another refresh. Whether the user has praised this answer is kept only
 * in preferences, under a key built from the user, topic and reply ids.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.PostAnswerDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.PostAnswerEntity;
import com.valvotro.opencourse.entity.PostFloorCommentEntity;
import com.valvotro.opencourse.entity.PostPraiseResponseJsonMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.EmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.mostcampus.TextViewFixTouchConsume;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.RefreshListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 类描述:回答楼层详情
 */
public class AnswerFloorActivity extends MstNewBaseViewActivity implements ExtraProvider {

    /**
     * Upper bound checked in afterTextChanged against StringUtils.getEmotionTextLen, not against
     * the raw character count of the field.
     */
    private static final int MAX_INPUT_ANSWER_LEN = 150;

    private LayoutInflater mInflater = null;

    /**
     * Header row holding the answer itself; it is inflated in bindView and added above the reply
     * rows with addHeaderView.
     */
    private View mHeadView;
    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView mTextViewTitle;

    private ImageView mImageViewHead;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private WebView mWebViewContent;
    private TextView mTextViewContent;
    private TextView mTextViewPraise;
    private ImageView mIvPraise;
    private View mViewLine;
    private TextView mTextViewComment;
    private RelativeLayout mRelativeLayoutPraise;
    /**
     * 评论列表
     */
    @BindView(R.id.listview_comment)
    ListView listView;
    /**
     * Renders commentList; the list's contents change only in upDataUi, which calls
     * notifyDataSetChanged after replacing them.
     */
    private CommonAdapter<PostFloorCommentEntity> mAdapterComment;
    private ArrayList<PostFloorCommentEntity> commentList = new ArrayList<>();


    /**
     * 刷新列表
     */
    @BindView(R.id.listview_comment_refreshview)
    IRefreshView mPullRefreshListViewComment;

    /**
     * Member the next reply is addressed to; upDataUi, the header reply button and taps on reply
     * rows or names set it, and sendComment refuses to send while it is empty.
     */
    private String mTargetMemberId;
    /**
     * Author of the answer, set from topicMemId in upDataUi; each reply row compares its
     * replied-to member with it to pick between the two text formats.
     */
    private String mPostMemberId;

    /**
     * 输入框
     */
    @BindView(R.id.et_text)
    EditText mEditText;
    @BindView(R.id.tv_send)
    TextView mTextViewSend; //发送按钮
    private boolean isFirst = false; //用来记录我们选择的表情，如果不做处理，在TextWatcher监听中会出现死循环
    private String mType = null; //消息类型

    /**
     * Shows the login prompt whenever a guest tries to reply, praise or send.
     */
    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();

    /**
     * Latest answer detail from the server; it stays null until the first successful refreshData,
     * and every UI update that reads it checks for null first.
     */
    private PostAnswerEntity mPostAnswerEntity;
    private String mTopicId;
    private String mTopicReplyId;
    private String mFloor;

    /**
     * 表情符布局
     */
    @BindView(R.id.vp_emoj)
    LinearLayout mLinearLayoutEmoji;
    @BindView(R.id.viewpaper_emotion_dashboard)
    ViewPager mViewPaperEmoji;
    @BindView(R.id.im_emoj)
    ImageView mImageViewEmoji;
    private EmotionPagerAdapter emotionPagerGvAdapter;

    /**
     * Builds the whole screen once: header views, emoji pager, list adapter, input filter and
     * watcher, click handlers, then the first data load. The load has to come last, because its
     * callback uses the adapter and the views set up above.
     */
    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);

        mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        mHeadView = mInflater.inflate(R.layout.answer_floor_head, null, true);
        mImageViewHead = (ImageView) mHeadView.findViewById(R.id.iv_head);
        mTextViewName = (TextView) mHeadView.findViewById(R.id.tv_talk_name);
        mTextViewTime = (TextView) mHeadView.findViewById(R.id.tv_talk_time);
        mWebViewContent = (WebView) mHeadView.findViewById(R.id.wv_content);
        mTextViewContent = (TextView) mHeadView.findViewById(R.id.tv_content);
        mTextViewPraise = (TextView) mHeadView.findViewById(R.id.tv_praise);
        mIvPraise = (ImageView) mHeadView.findViewById(R.id.iv_praise);
        mViewLine = mHeadView.findViewById(R.id.view_line);
        mRelativeLayoutPraise = (RelativeLayout) mHeadView.findViewById(R.id.rl_praise);
        mTextViewComment = (TextView) mHeadView.findViewById(R.id.tv_discuss);

        initEmotion();//初始化表情GridView

        // Each reply row reads "speaker : content" when the reply is addressed to the answer
        // author, and "speaker 回复 target : content" otherwise. The speaker name and, in the second
        // form, the target name become tappable spans that choose whom the next reply goes to.
        mAdapterComment = new CommonAdapter<PostFloorCommentEntity>(this, commentList, R.layout.item_post_comment_sub) {
            @Override
            public void convert(ViewHolder holder, final PostFloorCommentEntity item) {

                if (item == null) {
                    return;
                }
                // Length of the speaker name at the start of strObj. It follows the same
                // anonymous, nickname, member-id order used to build that name below, so the span
                // covers exactly the name; "匿名" is 2 characters.
                int lenght;
                if (item.isAnonymous) {
                    lenght = 2;
                } else if (TextUtils.isEmpty(item.floorMemNickname)) {
                    lenght = item.floorMemId.length();
                } else {
                    lenght = item.floorMemNickname.length();
                }
                String strObj;
                int type = 0;
                // Reply rows are only drawn after upDataUi has filled commentList, and upDataUi
                // assigns mPostMemberId first, so this comparison runs after that assignment.
                if (mPostMemberId.equals(item.floorMemIdEd)) {
                    if (item.isAnonymous) {
                        strObj = "匿名" + " : " + item.floorReplyContent;
                    } else if (TextUtils.isEmpty(item.floorMemNickname)) {
                        strObj = item.floorMemId + " : " + item.floorReplyContent;
                    } else {
                        strObj = item.floorMemNickname + " : " + item.floorReplyContent;
                    }
                } else {
                    String s1;
                    String s2;
                    if (item.isAnonymous) {
                        s1 = "匿名";
                    } else if (!TextUtils.isEmpty(item.floorMemNickname)) {
                        s1 = item.floorMemNickname;
                    } else {
                        s1 = item.floorMemId;
                    }

                    if (item.isAnonymousEd) {
                        s2 = "匿名";
                    } else if (!TextUtils.isEmpty(item.floorMemEdNickname)) {
                        s2 = item.floorMemEdNickname;
                    } else {
                        s2 = item.floorMemIdEd;
                    }

                    strObj = s1 + " 回复 " + s2 + " : " + item.floorReplyContent;
                    type = 1;
                }
                SpannableString spanString = StringUtils.getEmotionContent(AnswerFloorActivity.this, (TextView) holder.findView(R.id.tv_comment), strObj);
                ClickableSpan span = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_21b9e8));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        mTargetMemberId = item.floorMemId;
                        if (item.isAnonymous) {
                            mEditText.setHint("回复 匿名");
                        } else if (TextUtils.isEmpty(item.floorMemNickname)) {
                            mEditText.setHint("回复 " + item.floorMemId);
                        } else {
                            mEditText.setHint("回复 " + item.floorMemNickname);
                        }
                    }
                };
                // The first span runs from 0 to the speaker name length, for example 0 to 3 for
                // the nickname "Tom".
                spanString.setSpan(span, 0, lenght, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (type != 0) {
                    String reply;
                    if (item.isAnonymousEd) {
                        reply = "匿名";
                    } else if (TextUtils.isEmpty(item.floorMemEdNickname)) {
                        reply = item.floorMemIdEd;
                    } else {
                        reply = item.floorMemEdNickname;
                    }
                    ClickableSpan span1 = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.color_21b9e8));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            mTargetMemberId = item.floorMemIdEd;
                            if (item.isAnonymousEd) {
                                mEditText.setHint("回复 匿名");
                            } else if (TextUtils.isEmpty(item.floorMemEdNickname)) {
                                mEditText.setHint("回复 " + item.floorMemIdEd);
                            } else {
                                mEditText.setHint("回复 " + item.floorMemEdNickname);
                            }
                        }
                    };

                    // " 回复 " is four characters (space, two characters, space), so the target name
                    // starts 4 past the speaker name; for "Tom" it spans 7 to 7 plus the target
                    // name length.
                    int start = lenght + 4;
                    spanString.setSpan(span1, start, start + reply.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The cast below needs the tv_comment view in item_post_comment_sub to be a
                // TextViewFixTouchConsume; its LocalLinkMovementMethod is what lets the
                // ClickableSpans react to taps, and a highlight color of 0 removes the tap
                // highlight.
                holder.setText(R.id.tv_comment, spanString);
                ((TextViewFixTouchConsume) holder.findView(R.id.tv_comment)).setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                ((TextViewFixTouchConsume) holder.findView(R.id.tv_comment)).setHighlightColor(0);
                // Tapping anywhere on the row replies to that row's speaker, but guests get the
                // login prompt and the target is not changed.
                holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TourLoginPromptImpl.isGuest()) {
                            mLoginBizHelper.showTourLoginPrompt(AnswerFloorActivity.this);
                            return;
                        }
                        mTargetMemberId = item.floorMemId;
                        if (item.isAnonymous) {
                            mEditText.setHint("回复 匿名");
                        } else if (TextUtils.isEmpty(item.floorMemNickname)) {
                            mEditText.setHint("回复 " + item.floorMemId);
                        } else {
                            mEditText.setHint("回复 " + item.floorMemNickname);
                        }
                    }
                });
            }
        };
        listView.setAdapter(mAdapterComment);
        listView.addHeaderView(mHeadView);
        // The refresh indicator is ended right after refreshData starts its request, not when the
        // response comes back. Load-more does nothing, so replies are only ever loaded by
        // refreshData.
        mPullRefreshListViewComment.setRefreshListener(new RefreshListener() {
            @Override
            public void onPullrefresh(IRefreshView pullToRefreshBase) {
                //刷新完成
                refreshData();
                mPullRefreshListViewComment.onRefreshComplete(true);
            }

            @Override
            public void onLoadMore(IRefreshView pullToRefreshBase) {

            }
        });
        //限制输入表情
        mEditText.setFilters(new InputFilter[]{
                new InputFilter() {
                    // Any typed or pasted chunk that contains a character in these ranges is
                    // dropped as a whole. Returning an empty string from filter replaces the
                    // inserted text with nothing, and returning null accepts it unchanged.
                    Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Matcher emojiMatcher = emoji.matcher(source);
                        if (emojiMatcher.find()) {
                            return "";
                        }
                        return null;
                    }
                }
        });

        // When a finger lifts on the input, the emoji panel is swapped for the keyboard; returning
        // false leaves the touch to the EditText, so focus and cursor placement still work.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AnalyticsEvents.trackAnswerFloorEditClick(AnswerFloorActivity.this);

                    hideEmotionView(true);
                }
                return false;
            }
        });
        // Tapping the reply count in the header readdresses the next reply to the answer author.
        mTextViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(AnswerFloorActivity.this);
                    return;
                }
                if (mPostAnswerEntity != null) {
                    mTargetMemberId = mPostAnswerEntity.topicMemId;
                    if (mPostAnswerEntity.floorhostisAnonymous) {
                        mEditText.setHint("回复 匿名");
                    } else if (TextUtils.isEmpty(mPostAnswerEntity.topicMemNickname)) {
                        mEditText.setHint("回复 " + mPostAnswerEntity.topicMemId);
                    } else {
                        mEditText.setHint("回复 " + mPostAnswerEntity.topicMemNickname);
                    }
                }
            }
        });
        // Praise is sent only for a signed-in user with both ids present who has no stored praise
        // flag for this answer. Otherwise the user is told they already praised it, and nothing is
        // sent.
        mRelativeLayoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(AnswerFloorActivity.this);
                    return;
                }
                if (mTopicId == null || mTopicReplyId == null) {
                    return;
                }
                if ((Boolean) PreferenceUtils.get(AnswerFloorActivity.this, "IS_POST_ANSWER_PRAISED" + AccountManager.getUserId(AnswerFloorActivity.this) + mTopicId + mTopicReplyId, false)) {
                    ToastUtil.show(AnswerFloorActivity.this, "您已经点过赞了");
                } else {
                    setPostAnswerPraise();
                }
            }
        });

        // Reformats the input with emotion spans after every edit and enforces
        // MAX_INPUT_ANSWER_LEN. Each setText here first sets isFirst, so the change that setText
        // itself causes is skipped once instead of recursing.
        mEditText.addTextChangedListener(new TextWatcher() {
            int nextPosition; //下一次光标的位置
            boolean isTrue = false; // 判断表情是否删除了
            String charSequence; // 在文本框内容改变前,记录改变前的content内容

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before the change, used both to roll back an over-long edit
                // and to tell whether the text really changed.
                charSequence = s.toString();
                if (!isFirst) { // 只有当不是因为选择表情而改变文本时,记录光标的位置
                    // The cursor should end up after the inserted text: typing 3 characters at
                    // position 5 gives 8.
                    nextPosition = start + after;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFirst) { // 当是因为选择表情更改的文本内容,会触发该方法,所以直接return
                    isFirst = false;
                    return;
                }

                int num = StringUtils.getEmotionTextLen(mEditText);
                if (num > MAX_INPUT_ANSWER_LEN) {
                    // If the text already equals the snapshot there is nothing to roll back, and
                    // returning avoids another setText.
                    if (mEditText.getText().toString().equals(charSequence)) {
                        return;
                    }
                    isFirst = true;
                    // Rolls back to the text before this edit and warns the user, so the input
                    // never stays above the limit.
                    mEditText.setText(StringUtils.getEmotionContent(AnswerFloorActivity.this,
                            mEditText, charSequence));
                    ToastUtil.show(AnswerFloorActivity.this, "你输入的字数已经超过了限制！");
                } else {
                    // If the text equals the snapshot, nothing is rebuilt.
                    isTrue = s.toString().equals(charSequence) ? true : false; //这个是删除表情
                    if (!isTrue) {
                        isFirst = true;
                        // Rebuilding the content replaces the Editable, so the cursor is put back
                        // at the position saved in beforeTextChanged.
                        mEditText.setText(StringUtils.getEmotionContent(AnswerFloorActivity.this,
                                mEditText, s.toString()));
                        mEditText.setSelection(nextPosition);
                    }
                }
            }
        });

        // Loads only when both ids arrived with the intent; "floor" only changes the title, and
        // "msg_type" is only reported through extra().
        if (getIntent() != null) {
            mTopicId = getIntent().getStringExtra("mTopicId");
            mTopicReplyId = getIntent().getStringExtra("topicReplyId");
            mFloor = getIntent().getStringExtra("floor");
            mType = getIntent().getStringExtra("msg_type");
            if (mTopicId != null && mTopicReplyId != null) {
                refreshData();
            }
        }
    }

    /**
     * Clicks on the back button, the emoji toggle and the send button, all bound by ButterKnife.
     */
    @OnClick({R.id.get_back, R.id.im_emoj, R.id.tv_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_back:
                SystemUtils.hideSoftInput(mEditText);
                finish();
                break;
            case R.id.im_emoj:
                if (mLinearLayoutEmoji.isShown()) {
                    hideEmotionView(true);
                } else {                //显示输入表情
                    // Opens the panel when it is hidden, and closes it when it is shown.
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
            case R.id.tv_send:
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(AnswerFloorActivity.this);
                    return;
                }
                AnalyticsEvents.trackAnswerFloorSendComment(AnswerFloorActivity.this);

                // Replies shorter than 5 units, as counted by getEmotionTextLen, are refused
                // before any request is made.
                if (StringUtils.getEmotionTextLen(mEditText) < 5) {
                    ToastUtil.show(this, "回复内容太短了哦");
                    return;
                }

                //发送回复按钮
                mTextViewSend.setEnabled(false);
                // The send button is disabled first to block double sends. sendComment enables it
                // again on an early return or when the response arrives, whether it succeeded or
                // failed.
                sendComment();

                break;
            default:
                break;
        }
    }

    /**
     * Loads the answer detail for the current topic and reply ids. A null mapper from ResultVerify
     * is treated as failure and leaves the screen unchanged; otherwise the result replaces
     * mPostAnswerEntity and is drawn.
     */
    private void refreshData() {
        if (TextUtils.isEmpty(mTopicId) || TextUtils.isEmpty(mTopicReplyId)) {
            return;
        }
        AccountHttp.mstGetPostAnswerDetail(AccountManager.getUserId(this), mTopicId, mTopicReplyId, new ApiRequester.CallBack() {

            @Override
            public void onResult(boolean rel, String statusCode, String resp) {
                PostAnswerDetailResponseJsonMapper mapper = ResultVerify.jsonVerify(AnswerFloorActivity.this, rel, statusCode, resp, PostAnswerDetailResponseJsonMapper.class, R.string.afa_get_detail_error);
                if (mapper == null) {
                    return;
                }
                mPostAnswerEntity = mapper.data;
                upDataUi();
            }
        });
    }

    /**
     * Sends a praise for this reply. On success it stores the preference flag that blocks a second
     * praise, copies the new loveNum from the response and redraws, which also switches the praise
     * icon to its pressed image.
     */
    private void setPostAnswerPraise() {
        if (TextUtils.isEmpty(mTopicReplyId)) {
            return;
        }
        AccountHttp.mstPostAnswerPraise(AccountManager.getUserId(this), mTopicReplyId, "2", new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean rel, String statusCode, String resp) {
                PostPraiseResponseJsonMapper mapper = ResultVerify.jsonVerify(AnswerFloorActivity.this, rel, statusCode, resp, PostPraiseResponseJsonMapper.class, R.string.praise_error_201);
                if (mapper == null) {
                    return;
                }
                AnalyticsEvents.trackAnswerFloorPraiseSuccess(AnswerFloorActivity.this);

                // Example key for user 42, topic 7 and reply 9: "IS_POST_ANSWER_PRAISED4279". The
                // click handler and upDataUi must build exactly this string to read the flag back.
                PreferenceUtils.put(AnswerFloorActivity.this, "IS_POST_ANSWER_PRAISED" + AccountManager.getUserId(AnswerFloorActivity.this) + mTopicId + mTopicReplyId, true);
                if (mPostAnswerEntity != null) {
                    mPostAnswerEntity.topicLoveNum = mapper.getData().loveNum;
                }
                upDataUi();
            }
        });
    }

    /**
     * Posts the text in the input as a reply to mTargetMemberId inside this floor. On success it
     * broadcasts "ANSWER_POST_SUCCESS" on the EventBus, closes the emoji panel and keyboard,
     * clears the input and reloads the detail so the new reply appears.
     */
    private void sendComment() {
        if (TextUtils.isEmpty(mTopicId) || TextUtils.isEmpty(mTopicReplyId) || TextUtils.isEmpty(mTargetMemberId)) {
            mTextViewSend.setEnabled(true);
            return;
        }
        AccountHttp.mstSendAnswer(AccountManager.getUserId(this), mTopicId, mTopicReplyId, mTargetMemberId, mEditText.getText().toString(), 0, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean rel, String statusCode, String resp) {
                // Enabled before the result is checked, so the button comes back even if the
                // request fails.
                mTextViewSend.setEnabled(true);
                SimpleMapper mapper = ResultVerify.jsonVerifyNoData(AnswerFloorActivity.this, rel, statusCode, resp, SimpleMapper.class, R.string.sta_talk_error);
                if (mapper == null) {
                    return;
                }
                AnalyticsEvents.trackAnswerFloorSendCommentSuccess(AnswerFloorActivity.this);

                EventBus.getDefault().post(0, "ANSWER_POST_SUCCESS");
                ToastUtil.show(AnswerFloorActivity.this, "评论成功");
                hideEmotionView(false);
                SystemUtils.hideSoftInput(mEditText);
                // Clearing the input goes through the TextWatcher like any other edit.
                mEditText.setText("");
                refreshData();
            }
        });
    }

    /**
     * Draws the header from mPostAnswerEntity and replaces the reply list. The reply target goes
     * back to the answer author on every call, including the refresh after a successful send.
     */
    private void upDataUi() {
        if (mPostAnswerEntity == null) {
            return;
        }

        mTargetMemberId = mPostAnswerEntity.topicMemId;
        mPostMemberId = mPostAnswerEntity.topicMemId;

        if (!TextUtils.isEmpty(mFloor)) {
            // A floor number of "3" gives the title "3楼"; with no floor extra, a generic title is
            // shown.
            mTextViewTitle.setText(mFloor + "楼");
        } else {
            mTextViewTitle.setText("评论详情");
        }

        if (mPostAnswerEntity.floorhostisAnonymous) {
            mEditText.setHint("回复 匿名");
            mTextViewName.setText("匿名");
            mImageViewHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang));
        } else {
            if (TextUtils.isEmpty(mPostAnswerEntity.topicMemNickname)) {
                mEditText.setHint("回复 " + mPostAnswerEntity.topicMemId);
                mTextViewName.setText(mPostAnswerEntity.topicMemId);
            } else {
                mTextViewName.setText(mPostAnswerEntity.topicMemNickname);
                mEditText.setHint("回复 " + mPostAnswerEntity.topicMemNickname);
            }
            if (!TextUtils.isEmpty(mPostAnswerEntity.topicMemAvatar)) {
                ImageFacade.display(mImageViewHead, ApiRequester.IMAGE_BASE_URL.concat(mPostAnswerEntity.topicMemAvatar), ImageOptions.gridIconOptions);
            } else {
                mImageViewHead.setBackgroundDrawable(getResources().getDrawable(R.drawable.touxiang));
            }
        }
        // The reply time is divided by 1000 before the int cast, so a value of 5,000,000 becomes
        // 5,000. Utils.getConversationDisplayTime receives whole seconds.
        mTextViewTime.setText(Utils.getConversationDisplayTime(this, (int) (mPostAnswerEntity.topicReplyTime / 1000)));
        if (!TextUtils.isEmpty(mPostAnswerEntity.topicReplyContent)) {
            // Content wrapped in "<html><body>…</body></html>" is shown in the WebView with
            // JavaScript off. Any other content is plain text with emotion spans in the TextView,
            // and only one of the two views is visible.
            if (mPostAnswerEntity.topicReplyContent.startsWith("<html><body>") &&
                    mPostAnswerEntity.topicReplyContent.endsWith("</body></html>")) {
                mTextViewContent.setVisibility(View.GONE);
                mWebViewContent.setVisibility(View.VISIBLE);
                WebSettings webSettings = mWebViewContent.getSettings();
                webSettings.setJavaScriptEnabled(false);
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                webSettings.setBuiltInZoomControls(false);
                webSettings.setLoadsImagesAutomatically(true);
                //设置自适应屏幕，两者合用
                webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
                webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

                //隐藏WebView的垂直滚动条
                mWebViewContent.setVerticalScrollBarEnabled(false);
                mWebViewContent.setVerticalScrollbarOverlay(false);

                //隐藏WebView的水平滚动条
                mWebViewContent.setHorizontalScrollBarEnabled(false);
                mWebViewContent.setHorizontalScrollbarOverlay(false);

                // A style head is placed before the content to set font sizes and line height and
                // to limit image width to 320px. A null base URL is passed, so relative links are
                // resolved against none.
                mWebViewContent.loadDataWithBaseURL(null,
                        "<head><style>*{font-size:12px important;line-height:20px;}p{font-size:12px;}a{font-size:12px;} img{max-width:320px !important;}</style></head>" +  mPostAnswerEntity.topicReplyContent, "text/html", "utf-8", null);
            } else {
                mWebViewContent.setVisibility(View.GONE);
                mTextViewContent.setVisibility(View.VISIBLE);
                mTextViewContent.setText(StringUtils.getEmotionContent(
                        this, null, mPostAnswerEntity.topicReplyContent));
            }
        }
        // A missing or empty count is shown as "0".
        if (TextUtils.isEmpty(mPostAnswerEntity.topicLoveNum)) {
            mTextViewPraise.setText("0");
        } else {
            mTextViewPraise.setText(mPostAnswerEntity.topicLoveNum);
        }
        if (TextUtils.isEmpty(mPostAnswerEntity.topicReplyNum)) {
            mTextViewComment.setText("0");
        } else {
            mTextViewComment.setText(mPostAnswerEntity.topicReplyNum);
        }
        // The icon reflects only the locally stored praise flag for this user, topic and reply.
        if ((Boolean) PreferenceUtils.get(this, "IS_POST_ANSWER_PRAISED" + AccountManager.getUserId(this) + mTopicId + mTopicReplyId, false)) {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
        } else {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
        }

        // A null floorReplyList leaves the current rows in place, while an empty list clears them
        // and hides the separator line.
        if (mPostAnswerEntity.floorReplyList != null) {
            commentList.clear();
            commentList.addAll(mPostAnswerEntity.floorReplyList);
            if (commentList.size() == 0) {
                mViewLine.setVisibility(View.GONE);
            } else {
                mViewLine.setVisibility(View.VISIBLE);
            }
            mAdapterComment.notifyDataSetChanged();
        }

    }

    /**
     * Closes this screen when an event tagged "LOGIN_OK" arrives.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String message) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView's cache and history are cleared when the screen is destroyed.
        if (mWebViewContent != null) {
            mWebViewContent.clearCache(true);
            mWebViewContent.clearHistory();
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_answer_floor;
    }

    /**
     * Splits the emoji keys into pages of at most 20 and sizes each page as a 7-column, 3-row
     * grid. With 8 gaps across, cell width is (sw - 8*space)/7; for sw=1080 and space=24 that is
     * 888/7 = 126 by integer division. The height is 3 rows plus 4 gaps: 126*3 + 24*4 = 474.
     */
    private void initEmotion() {
        int sw = DisplayUtils.getScreenWidth((Context) this);
        int space = DisplayUtil.dpToPx(this, 8.0F);

        int pw = (sw - space * 8) / 7;
        int ph = pw * 3 + space * 4;
        List<GridView> pagers = new ArrayList<>();

        List<String> list = new ArrayList<>();
        Set<String> sets = EmotionUtils.emojiMap.keySet();
        Iterator<String> ite = sets.iterator();
        while (ite.hasNext()) {
            String actStr = ite.next();
            list.add(actStr);

            if (list.size() == 20) {
                GridView gv = createEmotionGridView(list, sw, space, pw, ph);
                pagers.add(gv);
                list = new ArrayList<>();
            }
        }
        // The last, partly filled page still becomes its own grid.
        if (list.size() > 0) {
            GridView gv = createEmotionGridView(list, sw, space, pw, ph);
            pagers.add(gv);
        }

        emotionPagerGvAdapter = new EmotionPagerAdapter(pagers);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);
        // The pager takes the same height as one page grid.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sw, ph);
        mViewPaperEmoji.setLayoutParams(params);

    }

    /**
     * Builds one emoji page. The adapter's final position acts as a backspace key; any other
     * position inserts that emoji's key text at the cursor.
     */
    private GridView createEmotionGridView(List<String> itemList, int width, int padding, int itemWidth, int itemHeight) {

        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233, 233, 233));
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(padding);
        gv.setLayoutParams(new ViewGroup.LayoutParams(width, itemHeight));

        EmotionGvAdapter gvAdapter = new EmotionGvAdapter(this, itemList, itemWidth);
        gv.setAdapter(gvAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGvAdapter) {
                    EmotionGvAdapter gvAdapter = (EmotionGvAdapter) adapter;
                    // Only an ACTION_DOWN delete event is sent, which is enough for the EditText
                    // to remove the character before the cursor.
                    if (position == gvAdapter.getCount() - 1) {
                        //如果点击了最后一个回退按钮,则调用删除键事件
                        mEditText.dispatchKeyEvent(new KeyEvent(
                                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {

                        AnalyticsEvents.trackAnswerFloorAddEmojiSuccess(AnswerFloorActivity.this);
                        //如果点击了表情,则添加到输入框中
                        String emotionStr = gvAdapter.getItem(position);
                        int index = mEditText.getSelectionStart();// 获取光标所在位置
                        Editable edit = mEditText.getEditableText();// 获取EditText的文字
                        // Inserting into the Editable fires the TextWatcher, which turns the key
                        // text into an emotion span and applies the length limit.
                        edit.insert(index, emotionStr);// 光标所在位置插入文字
                    }
                }
            }
        });
        return gv;

    }

    /**
     * Does nothing unless the panel is showing. The window is set back to resize mode in both
     * branches, and the keyboard is opened only when asked to.
     */
    private void hideEmotionView(boolean showKeyBorad) {
        if (mLinearLayoutEmoji.isShown()) {
            if (showKeyBorad) {                 //隐藏输入表情，显示输入法
                mLinearLayoutEmoji.setVisibility(View.GONE);
                final Window window = getWindow();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(mEditText);
            } else {                            //隐藏输入表情，不做其它操作
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * 显示输入表情,隐藏输入法
     */
    private void showEmotionView(boolean hideSoftInput) {
        // Hides the keyboard, switches the window to pan mode with the keyboard kept hidden, then
        // shows the panel.
        SystemUtils.hideSoftInput(mEditText);
        final Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); //SOFT_INPUT_STATE_ALWAYS_HIDDEN 隐藏软键盘
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

    /**
     * Returns extra data of this page, holding the message type if one was passed in.
     */
    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> details = new HashMap<String, Object>();
        if (mType != null) {
            // Uses the same key as the intent extra it was read from in bindView.
            details.put("msg_type", mType);
        }
        return details;
    }
}
