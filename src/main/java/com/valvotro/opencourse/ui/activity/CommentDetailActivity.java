/*
 * Shows one talk post with its comment thread and lets the user reply, praise the post, open its
 * picture and type emotions into the input. bindView builds the header view, the list adapter,
 * every listener and the emotion pager, then reads talkId from the intent and calls
 * getCommentDetail. Each successful fetch stores mTalkItemEntity and calls updateUi, which fills
 * the header and refills commentList. targetMemberId is the shared reply target: clicks on names,
 * rows and the comment button set it, each fetch resets it to the post author, and setTalkComment
 * sends it.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.Editable;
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
import android.view.WindowManager;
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
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.device.DisplayUtil;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CommentDetailResponseJsonMapper;
import com.valvotro.opencourse.entity.CommentItemEntity;
import com.valvotro.opencourse.entity.TalkCommentResponseJsonMapper;
import com.valvotro.opencourse.entity.TalkItemEntity;
import com.valvotro.opencourse.entity.TalkPraiseResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.CollapsibleTextView;
import com.valvotro.opencourse.mostcampus.EmotionGvAdapter;
import com.valvotro.opencourse.mostcampus.EmotionPagerAdapter;
import com.valvotro.opencourse.mostcampus.EmotionUtils;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.mostcampus.TextViewFixTouchConsume;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;

import org.simple.eventbus.Subscriber;

/**
 * Screen for one talk post; extra() reports the topic id and, when present, the message type.
 */
public class CommentDetailActivity extends MstNewBaseViewActivity implements ExtraProvider {
    private LayoutInflater mInflater = null;
    @BindView(R.id.listview_comment_refreview)
    IRefreshView mPullRefreshListViewComment;
    @BindView(R.id.listview_comment)
    ListView listView;
    private CommonAdapter<CommentItemEntity> mAdapterComment;

    private ImageView mImageViewHead;
    private TextView mTextViewName;
    private TextView mTextViewTime;
    private TextView mTextViewAddress;
    private CollapsibleTextView mTextViewContent;
    private TextView mTextViewPraise;
    private ImageView mIvPraise;
    private RelativeLayout mRelativeLayoutPraise;
    private TextView mTextViewComment;
    private ImageView mImageViewPic;
    private View mHeadView;
    /**
     * Backing list handed to the adapter once; updateUi clears and refills this same object so the
     * adapter sees the new rows.
     */
    private ArrayList<CommentItemEntity> commentList = new ArrayList();
    /**
     * From the "talkId" extra and used for the detail fetch, the comment post and the praise call.
     */
    private String talkId = "";
    /**
     * Post author's member id, set in updateUi; convert compares each comment's targetId with it
     * to choose the plain or the reply format.
     */
    private String talkMemberId = "";
    /**
     * Member the next sent comment replies to; the post author after each fetch, or whoever the
     * user last tapped.
     */
    private String targetMemberId = "";
    private TalkItemEntity mTalkItemEntity;

    /**
     * Set just before the TextWatcher calls setText itself, so the next afterTextChanged knows it
     * is that echo, clears the flag and returns instead of looping.
     */
    private boolean isFirst = false;
    /**
     * Compared with StringUtils.getEmotionTextLen, not with the raw character count of the input.
     */
    private static final int MAX_INPUT_TEXT_LEN = 40;

    @BindView(R.id.et_text)
    EditText mEditText;
    @BindView(R.id.tv_send)
    TextView mTextViewSend;
    @BindView(R.id.im_emoj)
    ImageView mImageViewEmoji;
    @BindView(R.id.vp_emoj)
    LinearLayout mLinearLayoutEmoji;
    @BindView(R.id.viewpaper_emotion_dashboard)
    ViewPager mViewPaperEmoji;
    private EmotionPagerAdapter emotionPagerGvAdapter;

    /**
     * The "msg_type" extra; extra() adds it only when it is not null.
     */
    private String mType = null;

    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the attach flag has no effect and the inflated header itself is
        // returned, later added to the list as a header.
        mHeadView = mInflater.inflate(R.layout.comment_detail_head, null, true);
        mImageViewHead = (ImageView) mHeadView.findViewById(R.id.imageview_head);
        mTextViewName = (TextView) mHeadView.findViewById(R.id.tv_talk_name);
        mTextViewTime = (TextView) mHeadView.findViewById(R.id.tv_talk_time);
        mTextViewAddress = (TextView) mHeadView.findViewById(R.id.tv_adress);
        mTextViewContent = (CollapsibleTextView) mHeadView.findViewById(R.id.tv_content);
        mTextViewPraise = (TextView) mHeadView.findViewById(R.id.tv_praise);
        mIvPraise = (ImageView) mHeadView.findViewById(R.id.iv_praise);
        mRelativeLayoutPraise = (RelativeLayout) mHeadView.findViewById(R.id.rl_praise);
        mTextViewComment = (TextView) mHeadView.findViewById(R.id.tv_discuss);
        mImageViewPic = (ImageView) mHeadView.findViewById(R.id.iv_talk_content_pic);
        // Builds the emotion pages before any text is typed, so the panel can be shown at once.
        initEmotion();
        mAdapterComment = new CommonAdapter<CommentItemEntity>(this, commentList, R.layout.item_most_campus_comment) {
            @Override
            public void convert(ViewHolder companyHolder, final CommentItemEntity item) {
                if (item == null) {
                    return;
                }
                // Names fall back to ids: an empty nickname shows commentMemId, an empty
                // targetName shows targetId.
                String commentMemId = item.commentMemId;
                String targetId = item.targetId;
                if (!TextUtils.isEmpty(item.commentNickName)) {
                    commentMemId = item.commentNickName;
                }
                if (!TextUtils.isEmpty(item.targetName)) {
                    targetId = item.targetName;
                }
                final int firstOffset;
                String txt = "";
                boolean isReply = false;
                // The commenter's shown name always starts the text, so characters 0 to
                // firstOffset are the first clickable span.
                firstOffset = commentMemId.length();
                // A comment aimed at the post author reads "name: content"; any other reads
                // "name回复target: content" and gets a second span. Example: names "Ann" and "Bob"
                // give "Ann回复Bob: hi", first span 0 to 3 and second span 5 to 8.
                if (talkMemberId.equals(item.targetId)) {
                    txt = commentMemId + ": " + item.commentContent;
                } else {
                    txt = commentMemId + "回复" + targetId + ": " + item.commentContent;
                    isReply = true;
                }

                // Converts emotion codes in the text into a SpannableString for this row's
                // TextView, then the name spans are laid on top.
                SpannableString spannableString = StringUtils.getEmotionContent(CommentDetailActivity.this, (TextView) companyHolder.findView(R.id.tv_comment), txt);
                // First span colours the commenter's name without underline; tapping it makes that
                // commenter the reply target and shows the name in the hint.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getResources().getColor(R.color.color_8ac81b));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        targetMemberId = item.commentMemId;
                        mEditText.setHint("回复 " + item.commentNickName);
                    }
                }, 0, firstOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (isReply) {
                    ClickableSpan secondClick = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.color_8ac81b));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            targetMemberId = item.targetId;
                            if (TextUtils.isEmpty(item.targetName)) {
                                mEditText.setHint("回复 " + item.targetId);
                            } else {
                                mEditText.setHint("回复 " + item.targetName);
                            }
                        }
                    };

                    // Skips the two characters of "回复" after the first name, so the span covers
                    // exactly the target's shown name.
                    int temp = firstOffset + "回复".length();
                    spannableString.setSpan(secondClick, temp, temp + targetId.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                companyHolder.setText(R.id.tv_comment, spannableString);
                // The row's view must be a TextViewFixTouchConsume; its link movement method makes
                // the spans respond to taps, and the transparent highlight hides the pressed
                // background.
                TextViewFixTouchConsume textView = (TextViewFixTouchConsume) companyHolder.findView(R.id.tv_comment);
                textView.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
                textView.setHighlightColor(Color.TRANSPARENT);

                // Tapping anywhere on the row also targets the commenter, but guests get the login
                // prompt instead.
                companyHolder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TourLoginPromptImpl.isGuest()) {
                            mLoginBizHelper.showTourLoginPrompt(CommentDetailActivity.this);
                            return;
                        }
                        targetMemberId = item.commentMemId;
                        if (TextUtils.isEmpty(item.commentNickName)) {
                            mEditText.setHint("回复 " + item.commentMemId);
                        } else {
                            mEditText.setHint("回复 " + item.commentNickName);
                        }
                    }
                });
            }
        };
        listView.setAdapter(mAdapterComment);
        // The header takes list position 0, so list positions are one ahead of indexes in
        // commentList.
        listView.addHeaderView(mHeadView);
        // Pull to refresh reloads the detail and ends the spinner at once, without waiting for the
        // response; load more does nothing.
        mPullRefreshListViewComment.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onLoadMore(IRefreshView view) {
            }

            @Override
            public void onPullrefresh(IRefreshView view) {
                getCommentDetail();
                mPullRefreshListViewComment.finishRefresh(true);
            }
        });
        // On finger up the emotion panel closes and the keyboard opens; returning false lets the
        // EditText still place the cursor.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideEmotionView(true);
                }
                return false;
            }
        });
        // The comment count button sets the reply target back to the post author, showing the id
        // when no nickname is set.
        mTextViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(CommentDetailActivity.this);
                    return;
                }
                if (mTalkItemEntity == null) {
                    return;
                }
                targetMemberId = mTalkItemEntity.memberId;
                if (TextUtils.isEmpty(mTalkItemEntity.nickName)) {
                    mEditText.setHint("回复 " + mTalkItemEntity.memberId);
                } else {
                    mEditText.setHint("回复 " + mTalkItemEntity.nickName);
                }

            }
        });

        // Praise is sent only for logged-in users; the result redraws the header through updateUi.
        mRelativeLayoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(CommentDetailActivity.this);
                    return;
                }
                setTalkPraise();
            }
        });

        mImageViewPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until the detail has loaded and has a picture.
                if (mTalkItemEntity == null || TextUtils.isEmpty(mTalkItemEntity.images)) {
                    return;
                }
                // The pager gets a single full URL, built from the image base plus the stored
                // path, opened at index 0.
                ArrayList imageUrlList = new ArrayList();
                imageUrlList.clear();
                imageUrlList.add(ApiRequester.IMAGE_BASE_URL + mTalkItemEntity.images);
                Intent intent = new Intent(CommentDetailActivity.this, ImagePagerActivity.class);
                intent.putExtra("image_urls", imageUrlList);
                intent.putExtra("image_index", 0);
                startActivity(intent);
            }
        });
        // Re-renders typed text with emotion spans and caps its length, using isFirst to skip the
        // change caused by its own setText.
        mEditText.addTextChangedListener(new TextWatcher() {
            private boolean isTrue = false;
            private int nextPosition;
            private String charSequence;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Keeps the text as it was before the edit so an over-long change can be rolled
                // back to it.
                charSequence = s.toString();
                if (!isFirst) {
                    // Caret position just after the inserted text. Example: "ab" with the caret at
                    // 2, typing "c" gives start 2, after 1, so nextPosition 3.
                    nextPosition = start + after;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This change came from this watcher's own setText; consume the flag and stop.
                if (isFirst) {
                    isFirst = false;
                    return;
                }
                // Over the limit the previous text is restored and a toast shown; if the text
                // already equals it there is nothing to undo, which also stops a loop.
                if (StringUtils.getEmotionTextLen(mEditText) > MAX_INPUT_TEXT_LEN) {
                    if (mEditText.getText().toString().equals(charSequence)) {
                        return;
                    }
                    isFirst = true;
                    mEditText.setText(StringUtils.getEmotionContent(CommentDetailActivity.this, mEditText, charSequence));
                    ToastUtil.show(CommentDetailActivity.this, "你输入的字数已经超过了限制！");
                } else {
                    // Within the limit, any real change is set again with emotion spans and the
                    // caret is put back at nextPosition.
                    isTrue = s.toString().equals(charSequence);
                    if (!isTrue) {
                        isFirst = true;
                        mEditText.setText(StringUtils.getEmotionContent(CommentDetailActivity.this, mEditText, s.toString()));
                        mEditText.setSelection(nextPosition);
                    }
                }
            }
        });
        // Reads the extras, sets the inherited bigDataValue and key pair to the talk id under
        // "topic_id", then starts the first fetch.
        if (getIntent() != null) {
            talkId = getIntent().getStringExtra("talkId");
            mType = getIntent().getStringExtra("msg_type");
            bigDataValue = talkId;
            key = "topic_id";
            getCommentDetail();
        }
    }

    /**
     * Reads the talk id from the intent again rather than from the field; msg_type is added only
     * when it was given.
     */
    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> hmap = new HashMap<>();
        hmap.put("topic_id", getIntent().getStringExtra("talkId"));
        if (mType != null) {
            hmap.put("msg_type", mType);
        }
        return hmap;
    }

    @OnClick({R.id.go_back, R.id.im_emoj, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                // Hides the keyboard before finishing so it does not stay up over the next screen.
                SystemUtils.hideSoftInput(mEditText);
                finish();
                break;
            case R.id.im_emoj:
                // The emoji button toggles: a visible panel closes and brings back the keyboard;
                // otherwise the panel opens.
                if (mLinearLayoutEmoji.isShown()) {
                    hideEmotionView(true);
                } else {
                    showEmotionView(SystemUtils.isKeyBoardShow(this));
                }
                break;
            case R.id.tv_send:
                // Sending needs a logged-in user; guests get the login prompt and nothing is
                // posted.
                if (TourLoginPromptImpl.isGuest()) {
                    mLoginBizHelper.showTourLoginPrompt(CommentDetailActivity.this);
                    return;
                }
                setTalkComment();
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the post with its comments; a null result from ResultVerify.jsonVerify means failure
     * and leaves the screen unchanged.
     */
    private void getCommentDetail() {
        AccountHttp.mstGetCommentDetail(talkId, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String data) {
                DialogUtil.dismissLoading();
                CommentDetailResponseJsonMapper result = ResultVerify.jsonVerify(mContext, isSuccess, statusCode, data, CommentDetailResponseJsonMapper.class, R.string.get_talk_comment_detail);
                if (result == null) {
                    return;
                }
                mTalkItemEntity = result.getData();
                // Each successful load makes the post author the reply target again, dropping any
                // target the user had picked.
                targetMemberId = mTalkItemEntity.memberId;
                if (TextUtils.isEmpty(mTalkItemEntity.nickName)) {
                    mEditText.setHint("回复 " + mTalkItemEntity.memberId);
                } else {
                    mEditText.setHint("回复 " + mTalkItemEntity.nickName);
                }
                updateUi();
            }
        });
    }

    /**
     * Posts the raw input text as a reply to targetMemberId on this talk.
     */
    private void setTalkComment() {
        AccountHttp.mstSetComment(AccountManager.getUserId(this), talkId, targetMemberId, mEditText.getText().toString(), new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String data) {
                // Checks in order: network failure, empty body, unparsable body (the IOException
                // is logged and result stays null), server-side failure with its errMsg, then
                // success.
                if (!isSuccess) {
                    ToastUtil.show(mContext, "发表说说评论" + getString(R.string.net_error));
                } else {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtil.show(mContext, "发表说说评论" + getString(R.string.data_error));
                        return;
                    }
                    TalkCommentResponseJsonMapper result = null;
                    try {
                        result = JacksonObjectMapper.OBJECT_MAPPER.readValue(data, TalkCommentResponseJsonMapper.class);
                    } catch (IOException e) {
                        Log2.logThrowable(e);
                    }
                    if (result == null) {
                        ToastUtil.show(mContext, "发表说说评论" + getString(R.string.data_error));
                        return;
                    }
                    if (!result.success) {
                        ToastUtil.show(mContext, result.errMsg);
                        AnalyticsEvents.trackMostCampusCommentFailed(CommentDetailActivity.this);
                        return;
                    }
                    AnalyticsEvents.trackMostCampusCommentSuccess(CommentDetailActivity.this);
                    ToastUtil.show(CommentDetailActivity.this, "评论成功");
                    // After a good post the panel closes without opening the keyboard, the
                    // keyboard is hidden, the input cleared, and the thread reloaded to show the
                    // new comment.
                    hideEmotionView(false);
                    SystemUtils.hideSoftInput(mEditText);
                    // Clearing goes through the TextWatcher: "" differs from the old text, so it
                    // is set again with the caret at 0.
                    mEditText.setText("");
                    getCommentDetail();
                }
            }
        });
    }

    /**
     * Sends a praise for this talk for the current user and updates the header from the server's
     * reply.
     */
    private void setTalkPraise() {
        AccountHttp.mstMostCampusPraise(AccountManager.getUserId(this), talkId, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String data) {
                if (!isSuccess) {
                    ToastUtil.show(mContext, "说说点赞" + getString(R.string.net_error));
                } else {
                    if (TextUtils.isEmpty(data)) {
                        ToastUtil.show(mContext, "说说点赞" + getString(R.string.data_error));
                        return;
                    }
                    TalkPraiseResponseJsonMapper result = null;
                    try {
                        result = JacksonObjectMapper.OBJECT_MAPPER.readValue(data, TalkPraiseResponseJsonMapper.class);
                    } catch (IOException e) {
                        Log2.logThrowable(e);
                    }
                    if (result == null) {
                        ToastUtil.show(mContext, "说说点赞" + getString(R.string.data_error));
                        return;
                    }
                    if (!result.success) {
                        ToastUtil.show(mContext, result.errMsg);
                        AnalyticsEvents.trackMostCampusCommentFailed(CommentDetailActivity.this);
                        return;
                    }
                    // A successful reply still needs its data block, since the new praise count
                    // comes from it.
                    if (result.data == null) {
                        ToastUtil.show(mContext, "说说点赞" + getString(R.string.data_lost));
                        return;
                    }
                    AnalyticsEvents.trackMostCampusPraiseSuccess(CommentDetailActivity.this);
                    // Marks the post as praised and takes the server's count instead of adding one
                    // locally, then redraws the header.
                    if (mTalkItemEntity != null) {
                        mTalkItemEntity.isPraise = true;
                        mTalkItemEntity.praiseCount = result.data.praiseCount;
                        updateUi();
                    }
                }
            }
        });
    }

    /**
     * Fills the header from mTalkItemEntity and replaces the comment rows; does nothing before the
     * first load.
     */
    private void updateUi() {
        if (mTalkItemEntity == null) {
            return;
        }
        // Set before the adapter redraws so convert compares comment targets with the current
        // author.
        talkMemberId = mTalkItemEntity.memberId;
        if (!TextUtils.isEmpty(mTalkItemEntity.avatarUrl)) {
            ImageFacade.display(mImageViewHead, ApiRequester.IMAGE_BASE_URL.concat(mTalkItemEntity.avatarUrl), ImageOptions.gridIconOptions);
        }
        mTextViewName.setText(mTalkItemEntity.nickName);
        // sendDate is in milliseconds and is turned into whole seconds for an int. Example:
        // 1500000000000 becomes 1500000000.
        mTextViewTime.setText(Utils.getConversationDisplayTime(this, (int) (mTalkItemEntity.sendDate / 1000L)));
        mTextViewContent.setDesc(StringUtils.getEmotionContent(this, null, mTalkItemEntity.content));

        if (TextUtils.isEmpty(mTalkItemEntity.publishAddr)) {
            mTextViewAddress.setVisibility(View.GONE);
        } else {
            mTextViewAddress.setVisibility(View.VISIBLE);
            mTextViewAddress.setText(mTalkItemEntity.publishAddr);
        }

        // Filled or empty praise icon, chosen from the stored flag.
        if (mTalkItemEntity.isPraise) {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_h));
        } else {
            mIvPraise.setBackgroundDrawable(getResources().getDrawable(R.drawable.course_detail_course_comments_praise_n));
        }
        mTextViewPraise.setText(mTalkItemEntity.praiseCount + "");
        mTextViewComment.setText(mTalkItemEntity.replyCount + "");
        // The picture view is shown only when the post has an image path and is hidden otherwise.
        if (!TextUtils.isEmpty(mTalkItemEntity.images)) {
            mImageViewPic.setVisibility(View.VISIBLE);
            ImageFacade.display(mImageViewPic, ApiRequester.IMAGE_BASE_URL
                    .concat(mTalkItemEntity.images));
        } else {
            mImageViewPic.setVisibility(View.GONE);
        }
        // A null comment list leaves the old rows in place and skips finishRefresh here.
        if (mTalkItemEntity.commentList != null) {
            commentList.clear();
            commentList.addAll(mTalkItemEntity.commentList);
            mAdapterComment.notifyDataSetChanged();
            mPullRefreshListViewComment.finishRefresh(true);
        }
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_comment_detail;
    }

    /**
     * When the event bus posts the "LOGIN_OK" tag this screen closes; the payload is not used.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String data) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard tied to the input as the screen goes away.
        SystemUtils.hideSoftInput(mEditText);
    }

    private void initEmotion() {
        // Sizes seven square cells per row and three rows per page. Example: 1080 px wide with 24
        // px padding gives (1080 - 192) / 7 = 126 px cells and a height of 3 × 126 + 4 × 24 = 474
        // px.
        int rootViewWidth = DisplayUtils.getScreenWidth((Context) this);
        int gridPadding = DisplayUtil.dpToPx(this, 8f);
        // pager padding on both sides plus six gaps between seven columns
        int emotionSize = (rootViewWidth - gridPadding * 8) / 7;
        // Three rows need padding at top and bottom plus two gaps between rows, hence four
        // paddings.
        int gridViewHeight = 3 * emotionSize + 4 * gridPadding;

        List<GridView> gridViews = new ArrayList<>();
        List<String> emojiList = new ArrayList<>();
        // Splits the emotion keys into pages of 20 in the map's key order, leaving room in the 7
        // by 3 grid for one more cell.
        for (String key : EmotionUtils.emojiMap.keySet()) {
            emojiList.add(key);
            if (emojiList.size() == 20) {
                GridView gv = createEmotionGridView(emojiList, rootViewWidth, gridPadding, emotionSize, gridViewHeight);
                gridViews.add(gv);
                emojiList = new ArrayList<>();
            }
        }

        // Adds the last, partly filled page. Example: 45 keys give pages of 20, 20 and 5; 40 keys
        // need no extra page.
        if (emojiList.size() > 0) {
            GridView gv = createEmotionGridView(emojiList, rootViewWidth, gridPadding, emotionSize, gridViewHeight);
            gridViews.add(gv);
        }
        emotionPagerGvAdapter = new EmotionPagerAdapter(gridViews);
        mViewPaperEmoji.setAdapter(emotionPagerGvAdapter);

        // The pager is set to the screen width and the height of one grid page.
        ViewGroup.LayoutParams vpLayoutParams = new LinearLayout.LayoutParams(rootViewWidth, gridViewHeight);
        mViewPaperEmoji.setLayoutParams(vpLayoutParams);
    }

    /**
     * Builds one emotion page: a seven-column grid with equal padding and gaps, backed by an
     * EmotionGvAdapter for the given keys.
     */
    private GridView createEmotionGridView(List<String> emojiStrList,
                                           int rootViewWidth, int padding, int emojiSize, int gridViewHeight) {
        GridView gv = new GridView(this);
        gv.setBackgroundColor(Color.rgb(233, 233, 233));
        gv.setSelector(android.R.color.transparent);
        gv.setNumColumns(7);
        gv.setPadding(padding, padding, padding, padding);
        gv.setHorizontalSpacing(padding);
        gv.setVerticalSpacing(padding);
        gv.setLayoutParams(new ViewGroup.LayoutParams(rootViewWidth, gridViewHeight));
        EmotionGvAdapter adapter = new EmotionGvAdapter(this, emojiStrList, emojiSize);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGvAdapter) {
                    EmotionGvAdapter gridAdapter = (EmotionGvAdapter) adapter;
                    // The adapter's last position acts as delete: a DEL key-down is sent to the
                    // input, deleting as a key press would.
                    if (position == gridAdapter.getCount() - 1) {
                        //最后一个
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        // Any other cell inserts its emotion string at the cursor; the TextWatcher
                        // then turns it into an emotion span and moves the caret past it.
                        String emotionStr = gridAdapter.getItem(position);
                        int index = mEditText.getSelectionStart();
                        Editable editable = mEditText.getEditableText();
                        editable.insert(index, emotionStr);
                    }
                }
            }
        });
        return gv;
    }

    /**
     * Acts only while the panel is visible; both cases hide it and go back to resizing the window
     * for the keyboard, and only showSoftInput reopens the keyboard.
     */
    private void hideEmotionView(boolean showSoftInput) {
        if (mLinearLayoutEmoji.isShown()) {
            if (showSoftInput) {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                SystemUtils.showKeyBoard(mEditText);
            } else {
                mLinearLayoutEmoji.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * Hides the keyboard first, then pans the window instead of resizing it and keeps the keyboard
     * hidden while the panel is shown.
     */
    private void showEmotionView(boolean showAnimation) {
        SystemUtils.hideSoftInput(mEditText);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mLinearLayoutEmoji.setVisibility(View.VISIBLE);
    }

}
