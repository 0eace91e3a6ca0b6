/*
 * Shows the comments the user has received in the message centre, narrowed to one category chosen
 * from a drop-down popup, and lets the user open the commented item or reply to a comment inline.
 * The activity only draws views and forwards requests: loads, existence checks and sends go to the
 * injected presenter, which owns the filter list and the loaded records and answers through the
 * IView callbacks further down. Every load sends the filter name held in currentTypeName. Between
 * opening the reply bar and pressing send, mBean holds the record being replied to. Setup in
 * afterViewBind runs in a fixed order because later steps read objects that earlier steps create.
 */
package com.valvotro.opencourse.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.JsonFacade;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.syverex.la.main.modules.login.TourLoginPrompt;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.psychologicalanalyze.modules.course.lessondetail.PsychoLessonDetailActivity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CommentFilter;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.activity.AnswerFloorActivity;
import com.valvotro.opencourse.ui.activity.CommentDetailActivity;
import com.valvotro.opencourse.ui.activity.CourseCommentDetailActivity;
import com.valvotro.opencourse.ui.activity.FmCommentDetailActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;
import la.syverex.ui.widget.CustomPopupWindow;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 消息评论类
 */
public class InformationCommentActivity extends MstNewBaseViewActivity implements ExtraProvider, PageLifecycleListener, InformationCommentContract.IView {
    @BindView(R.id.rv_information_comment)
    RecyclerView mRvComments;
    @BindView(R.id.iv_comment_filter)
    ImageView mIvFilter;
    @BindView(R.id.tv_comment_filter)
    TextView mTvFilterName;
    @BindView(R.id.rl_coment_name)
    RelativeLayout mRlFilterName;
    @BindView(R.id.tv_infor_num)
    TextView mTvInforNum;
    /**
     * Pulling down on this container calls refreshData. Paging comes from the adapter's load-more
     * listener, not from this view.
     */
    @BindView(R.id.srl_information_comment)
    IRefreshView mSrl;
    @BindView(R.id.rl_information_reply)
    RelativeLayout mRlReply;
    @BindView(R.id.et_comment_content)
    EditText mEtComment;
    @BindView(R.id.tv_comment_reply)
    TextView mTvComment;

    /**
     * The presenter owns the filter list returned by getTypeList, which gradeAdapter displays
     * directly. It also resolves a row position to its record.
     */
    @Inject
    InformationCommentContract.IPresenter mPresenter;

    private InformationCommentAdapter mAdapter;

    /**
     * Backed directly by the presenter's type list, so check flags and badge counts changed on
     * that list appear after notifyDataSetChanged.
     */
    private CommonAdapter<CommentFilter> gradeAdapter;

    private PopupWindow gradePop;

    /**
     * Tracks whether the filter popup is open. The popup's dismiss listener resets it to false.
     */
    private boolean isGradeShow;

    /**
     * The filter name passed to every getData call. The default matches the fallback case in
     * initIntent.
     */
    private String currentTypeName = "主题贴";

    /**
     * The unread total behind the header badge. It is lowered when the user opens a filter that
     * carries its own count.
     */
    private int inforNumTotal;

    /**
     * Taken from a push launch intent and reported through extra() until onMosesPageEnd clears it.
     */
    private String mMsgId = null;

    private String mMsgType = null;

    /**
     * True while the reply bar is open. The reply buttons toggle it, and hideEditText and
     * sendCommentSuccess reset it.
     */
    private boolean isShowEditText = false;

    /**
     * The record being replied to. It is set when the reply bar opens and stays null until the
     * first reply tap, yet the send path reads it.
     */
    private InformationCommentMapper.ResultListBean mBean;

    private TourLoginPrompt mLoginBizHelper = new TourLoginPromptImpl();

    private boolean isGotoDetail;

    /**
     * Time of the last accepted tap. Every debounced branch shares it, so a tap of one kind within
     * 1000 ms of another kind is also dropped.
     */
    private long mLastTime;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_information_comment;
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        super.afterViewBind(rootView, savedInstanceState);
        // initIntent must run before refreshData so the first load uses the filter from the
        // intent. initializeView creates gradeAdapter, which initPopupWidow then attaches to the
        // popup's list.
        initIntent();
        initAboveView();
        initPushIntent(getIntent());
        initializeView();
        initPopupWidow();
        refreshData();
    }

    private void initAboveView() {
        // Registers the empty-list state under the key "no_data", with the no-comment text and the
        // empty-data icon.
        getAboveControl().registerConfig("no_data", new DefaultStateConfig(getString(R.string.info_no_comment))
                .withCode(R.drawable.icon_error_data_empty));
    }


    private void initIntent() {
        Intent intent = getIntent();
        // Without a "type" extra, the default currentTypeName and whatever check flags the
        // presenter's list already holds are kept.
        if (intent != null && intent.hasExtra("type")) {
            int menuItem;
            String type = intent.getStringExtra("type");
            // menuItem is an index into the presenter's type list. For example, "commentList.fm"
            // checks index 2 and "commentList.course" checks index 3, so reordering that list
            // changes which entry is ticked while the label text stays the same.
            switch (type) {
                case "commentList.post":
                    menuItem = 0;
                    currentTypeName = "主题贴";
                    break;
                case "commentList.course":
                    menuItem = 3;
                    currentTypeName = "课程评论";
                    break;
                case "commentList.fm":
                    menuItem = 2;
                    currentTypeName = "心理FM";
                    break;
                default:
                    menuItem = 0;
                    currentTypeName = "主题贴";
                    break;
            }
            // Checks exactly the entry at menuItem and clears all others, provided menuItem is
            // within the list's size.
            for (int i = 0; i < mPresenter.getTypeList().size(); i++) {
                if (i == menuItem) {
                    mPresenter.getTypeList().get(i).setCheck(true);
                } else {
                    mPresenter.getTypeList().get(i).setCheck(false);
                }
            }
            mTvFilterName.setText(currentTypeName);
        }
    }

    private void initPopupWidow() {
        View popView = getLayoutInflater().inflate(R.layout.pop_information_filter_comment, null);
        // The popup spans the full width and wraps its content height. Together with
        // outside-touchable and a non-null background, this lets a tap outside the popup close it.
        gradePop = new CustomPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gradePop.setFocusable(true);
        gradePop.setClippingEnabled(false);
        gradePop.setOutsideTouchable(true);
        gradePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ListView relationshipLV = (ListView) popView.findViewById(R.id.pop_course_order_lv);
        RelativeLayout layRoot = (RelativeLayout) popView.findViewById(R.id.pop_course_order_bg);

        // gradeAdapter is already built at this point because initializeView runs first.
        relationshipLV.setAdapter(gradeAdapter);
        gradePop.setAnimationStyle(R.style.PopupWindowAnimation);
        // A tap on the popup's root area outside the list closes the popup.
        layRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gradePop.dismiss();
            }
        });
        // Every way of closing the popup ends here: tapping outside, tapping the root, picking a
        // filter, or toggling the header. Each one resets the flag, turns the arrow back and
        // restores the label colour.
        gradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isGradeShow = false;
                rotateImage(isGradeShow);
                mTvFilterName.setTextColor(getResources().getColor(R.color.color_ffffffff));
            }
        });
    }


    /**
     * @desc 旋转筛选箭头
     */
    private void rotateImage(boolean isGradeShow) {
        // The arrow turns 180° around its own centre over 200 ms, and fill-after keeps the end
        // angle. Opening turns 0→180 and closing turns 180→0, so calls must alternate with the
        // popup state or the arrow jumps.
        RotateAnimation rotate = null;
        if (isGradeShow) {
            rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotate = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        rotate.setDuration(200);
        rotate.setFillEnabled(true);
        rotate.setFillAfter(true);
        mIvFilter.startAnimation(rotate);
        if (isGradeShow) {
            mIvFilter.setBackgroundResource(R.drawable.information_filter);
        } else {
            mIvFilter.setBackgroundResource(R.drawable.information_filter);
        }
    }

    private void initializeView() {
        // The adapter starts empty, and showList later replaces its contents. Load-more asks for
        // the next page with getData(false).
        mAdapter = new InformationCommentAdapter(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRvComments);
        mSrl.setRefreshListener(new PullRefreshListener2() {
            @Override
            public void onPullrefresh(IRefreshView lvRefresh) {
                refreshData();
            }

            // Left empty because paging comes from the adapter's load-more listener.
            @Override
            public void onLoadMore(IRefreshView lvRefresh) {

            }
        });
        mRvComments.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvComments.setLayoutManager(layoutManager);
        mAdapter.setOnRecyclerListener(new InformationCommentAdapter.OnRecyclerListener() {
            @Override
            public void onItemClick(int position) {
                // This local variable shadows the field, so tapping a row never changes the reply
                // target. A null record means the position has no record, and the tap is ignored.
                InformationCommentMapper.ResultListBean mBean = mPresenter.getResultListBean(position);
                if (mBean != null) {
                    if (!TextUtils.isEmpty(mBean.getType())) {
                        // Branches dispatch on the record's type code. Some open a detail screen
                        // at once. Others first ask the presenter to check the target, then
                        // navigate in getIsDeleteSuccess or getCourseIsDeleteSuccess. The last
                        // argument to getIsDelete (1 here, 0 below, 2 for replies) comes back as
                        // the type that picks the destination.
                        if (TextUtils.equals(mBean.getType(), "030201")) {

                            // Debounce: a second tap within 1000 ms is dropped. For example, taps
                            // at t=0 and t=600 ms open once, while a tap at t=1200 ms is accepted
                            // again. Only the branches that call the presenter are debounced.
                            if (System.currentTimeMillis() - mLastTime < 1000) {
                                return;
                            } else {
                                mLastTime = System.currentTimeMillis();
                            }

                            // This path needs both the parent id and the source id. If either is
                            // empty, a toast is shown and nothing opens.
                            if (isIdEmpty(mBean)) {
                                return;
                            }

                            mPresenter.getIsDelete(mBean.getParentId(), mBean.getSourceId(), 1);
                        } else if (TextUtils.equals(mBean.getType(), "030202")) {

                            if (System.currentTimeMillis() - mLastTime < 1000) {
                                return;
                            } else {
                                mLastTime = System.currentTimeMillis();
                            }

                            if (isIdEmpty(mBean)) {
                                return;
                            }
                            mPresenter.getIsDelete(mBean.getParentId(), mBean.getSourceId(), 0);

                        } else if (TextUtils.equals(mBean.getType(), "030203")) {

                            // Only the parent id is needed here, and it is passed on as the FM
                            // comment id.
                            if (isParentIdEmpty(mBean)) {
                                return;
                            }
                            Intent intent = new Intent(mContext, FmCommentDetailActivity.class);
                            intent.putExtra("commentId", mBean.getParentId());
                            intent.putExtra("msg_type", mBean.getType());
                            startActivity(intent);
                        } else if (TextUtils.equals(mBean.getType(), "030204") || TextUtils.equals(mBean.getType(), "030205")) {

                            if (System.currentTimeMillis() - mLastTime < 1000) {
                                return;
                            } else {
                                mLastTime = System.currentTimeMillis();
                            }

                            if (isParentIdEmpty(mBean)) {
                                return;
                            }

                            // The type code is sent along so the success callback can forward it
                            // as msg_type.
                            mPresenter.getCourseIsDelete(mBean.getParentId(), mBean.getType());
                        } else if (TextUtils.equals(mBean.getType(), "030207") || TextUtils.equals(mBean.getType(), "030208")) {

                            if (isParentIdEmpty(mBean)) {
                                return;
                            }
                            Intent intent = new Intent(mContext, CommentDetailActivity.class);
                            intent.putExtra("talkId", mBean.getParentId());
                            intent.putExtra("msg_type", mBean.getType());
                            startActivity(intent);
                        } else if (TextUtils.equals(mBean.getType(), "030209")) {

                            // The lesson target is read from the record's extendContent JSON.
                            // Long.parseLong throws NumberFormatException on a null or non-numeric
                            // id, so any bad id cancels the launch without a message.
                            MsgCommentExtendContent content = JsonFacade.fromJson(mBean.extendContent, MsgCommentExtendContent.class);
                            if (content != null) {
                                try {
                                    PsychoLessonDetailActivity.Launcher.launch(InformationCommentActivity.this, Long.parseLong(content.getCommodityId()), Long.parseLong(content.getCourseId()),
                                            content.getCourseTitle(), Long.parseLong(content.getLessonId()), "3", 1);
                                } catch (NumberFormatException ignored) {

                                }
                            }
                        }
                    }
                }
            }
        });
        mAdapter.setReplyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter stores each row's position under tag_index. The first press of any
                // reply button opens the bar for that row. The next press of any reply button
                // closes it, whichever row it is on.
                int position = (int) view.getTag(R.id.tag_index);
                if (!isShowEditText) {
                    mRlReply.setVisibility(View.VISIBLE);
                    mBean = mPresenter.getResultListBean(position);
                    if (mBean != null) {
                        // Falls back to the source id when the sender has no nickname.
                        if (TextUtils.isEmpty(mBean.getSenderNickname())) {
                            mEtComment.setHint("回复 " + mBean.getSourceId());
                        } else {
                            mEtComment.setHint("回复 " + mBean.getSenderNickname());
                        }
                    }
                    isShowEditText = true;
                    open();
                } else {
                    close();
                    mRlReply.setVisibility(View.INVISIBLE);
                    isShowEditText = false;
                }
            }
        });
        mRvComments.setAdapter(mAdapter);

        // Each filter row's background reflects its check flag, and its badge shows its pending
        // count.
        gradeAdapter = new CommonAdapter<CommentFilter>(mContext, mPresenter.getTypeList(), R.layout.item_information_filter_comment) {
            @Override
            public void convert(ViewHolder holder, final CommentFilter filter) {
                if (filter.isCheck) {
                    holder.setBackgroundResource(R.id.item_course_filter_order_rl, R.drawable.shape_infomation_system_gb);
                } else {
                    holder.setBackgroundResource(R.id.item_course_filter_order_rl, R.drawable.shape_infomation_system_gb_un);
                }
                setBadgeView(filter.getNum(), (TextView) holder.findView(R.id.txt_coursecachenum));
                holder.setText(R.id.item_course_filter_order_name_tv, filter.filterName);
                holder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every flag before checking the tapped entry keeps exactly one
                        // filter selected.
                        for (int i = 0; i < mPresenter.getTypeList().size(); i++) {
                            mPresenter.getTypeList().get(i).setCheck(false);
                        }
                        filter.setCheck(true);
                        // Opening a filter removes its count from the header total. For example, a
                        // total of 12 with a filter count of 5 becomes 7. If the count exceeds the
                        // total, the total is left as is, so it never goes negative. The filter's
                        // own count is then zeroed, which hides its badge.
                        if (filter.getNum() != 0) {
                            if (inforNumTotal >= filter.getNum()) {
                                setInforNum(inforNumTotal - filter.getNum());
                            }
                        }
                        filter.setNum(0);
                        notifyDataSetChanged();
                        mTvFilterName.setText(filter.getFilterName());
                        currentTypeName = filter.getFilterName();
                        // Offline, the label changes but no reload is requested, so the list keeps
                        // the previous category's rows.
                        if (checkInternetState()) {
                            refreshData();
                        }
                        gradePop.dismiss();
                        isGradeShow = false;

                        // Analytics follow the filter name. "心理课堂" and any unlisted name record
                        // nothing.
                        switch (filter.getFilterName()) {
                            case "主题贴":
                                AnalyticsEvents.trackMessageCenterCommentTopic(mContext);
                                break;
                            case "说说":
                                AnalyticsEvents.trackMessageCenterCommentTalk(mContext);
                                break;
                            case "课程评论":
                                AnalyticsEvents.trackMessageCenterCommentCourse(mContext);
                                break;
                            case "心理FM":
                                AnalyticsEvents.trackMessageCenterCommentFM(mContext);
                                break;
                            case "心理课堂":
                                break;
                        }
                    }
                });
            }
        };

        //屏蔽emoji
        mEtComment.setFilters(new InputFilter[]{new InputFilter() {

            Pattern emoji = Pattern.compile(
                    "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The search runs over the whole inserted text, not just start..end. Any match
                // replaces the entire insertion with "", so a paste containing a single match
                // inserts nothing. Returning null keeps the input as typed.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});
    }

    private void close() {
        // Slides the reply bar from its place to the right by the full display width over 500 ms.
        Animation animation = new TranslateAnimation(0, getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
        animation.setDuration(500);
        animation.setFillEnabled(true);
        //该次动画播放完成后动画结束不会恢复到之前状态
        animation.setFillAfter(true);
        mRlReply.setAnimation(animation);
    }

    private void open() {
        // Starts one display width to the left and slides in to its place over 500 ms with a
        // bounce at the end.
        Animation animation = new TranslateAnimation(-getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
        animation.setDuration(500);
        animation.setFillEnabled(true);

        animation.setFillAfter(true);
        animation.setInterpolator(new BounceInterpolator());
        mRlReply.setAnimation(animation);
    }

    /**
     * Shows the toast itself, so callers only need to return when it reports true.
     */
    private boolean isParentIdEmpty(InformationCommentMapper.ResultListBean mBean) {
        if (TextUtils.isEmpty(mBean.getParentId())) {
            ToastUtil.show(mContext, "该评论飞到了火星，请稍候重试");
            return true;
        }
        return false;
    }

    /**
     * Reports true when either id is empty, because the topic paths need both.
     */
    private boolean isIdEmpty(InformationCommentMapper.ResultListBean mBean) {
        if (TextUtils.isEmpty(mBean.getParentId()) || TextUtils.isEmpty(mBean.getSourceId())) {
            ToastUtil.show(mContext, "该评论飞到了火星，请稍候重试");
            return true;
        }
        return false;
    }

    private boolean checkInternetState() {
        return NetworkUtil.isConnected(this);
    }

    /**
     * The back view closes the screen, the reply button sends, and all three filter header views
     * share the popup toggle.
     */
    @OnClick({R.id.back, R.id.tv_comment_reply, R.id.iv_comment_filter, R.id.ll_filter_name, R.id.tv_comment_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_comment_reply:
                // Topic replies first go through the presenter's existence check with type 2, and
                // the input is validated later in getIsDeleteSuccess. Other types are validated
                // right here. Both paths read mBean, which is set when the reply bar opens.
                if (TextUtils.equals(mBean.getType(), "030201") || TextUtils.equals(mBean.getType(), "030202")) {
                    if (System.currentTimeMillis() - mLastTime < 1000) {
                        return;
                    } else {
                        mLastTime = System.currentTimeMillis();
                    }
                    if (isIdEmpty(mBean)) {
                        return;
                    }
                    AnalyticsEvents.trackMessageCenterCommentTopicReply(mContext);
                    mPresenter.getIsDelete(mBean.getParentId(), mBean.getSourceId(), 2);
                } else {
                    if (TourLoginPromptImpl.isGuest()) {
                        mLoginBizHelper.showTourLoginPrompt(this);
                    } else {
                        // The allowed length is 5 to 150 characters inclusive. For example, 4 is
                        // rejected, 150 is accepted and 151 is rejected.
                        if (mEtComment.getText().toString().length() < 5) {
                            ToastUtil.show(this, "你输入的内容有点少哦");
                            return;
                        } else if (mEtComment.getText().toString().length() > 150) {
                            ToastUtil.show(this, "你输入的内容有点多哦");
                            return;
                        }
                        if (TextUtils.isEmpty(mBean.getParentId())) {
                            ToastUtil.show(this, "回复参数为空");
                            return;
                        }
                        if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                            ToastUtil.show(this, "网络异常或中断，内容暂时无法发表");
                        } else {
                            AnalyticsEvents.trackMessageCenterCommentTalkReply(mContext);
                            setCommentSub();
                        }
                    }
                }
                break;
            case R.id.ll_filter_name:
            case R.id.iv_comment_filter:
            case R.id.tv_comment_filter:
                refreshPopWindow(v);
                break;
        }
    }


    private void setCommentSub() {
        // Talk types send with the parent and sender ids. Topic types also pass the source id and
        // a trailing 0. Other type codes send nothing.
        if (TextUtils.equals(mBean.getType(), "030207") || TextUtils.equals(mBean.getType(), "030208")) {
            mPresenter.sendTalkComment(mBean.getParentId(), mBean.getSenderId(), mEtComment.getText().toString());
        } else if (TextUtils.equals(mBean.getType(), "030201") || TextUtils.equals(mBean.getType(), "030202")) {
            mPresenter.sendComment(mBean.getParentId(), mBean.getSourceId(), mBean.getSenderId(), mEtComment.getText().toString(), 0);
        }
    }

    /**
     * Toggles the popup. When it closes, the dismiss listener turns the arrow back, so only the
     * opening branch rotates it here.
     */
    private void refreshPopWindow(View v) {
        if (isGradeShow) {
            gradePop.dismiss();
            mTvFilterName.setTextColor(getResources().getColor(R.color.white));
            isGradeShow = false;
        } else {
            gradePop.showAsDropDown(mRlFilterName);
            isGradeShow = true;
            rotateImage(isGradeShow);
            mTvFilterName.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * @desc 刷新数据
     */
    private void refreshData() {
        // Reloads the first page of the current filter and asks the presenter for fresh unread
        // counts.
        getData(true);
        mPresenter.getInforNums();
    }

    /**
     * @param isRefresh 是否刷新
     * @desc getData
     */
    private void getData(boolean isRefresh) {
        mPresenter.getData(isRefresh, currentTypeName);
    }

    /**
     * @param inforNum 评论条数
     * @desc 设置评论条数
     */
    private void setInforNum(int inforNum) {
        // Only the badge's visibility depends on the total: 1 or more shows it and 0 hides it. Its
        // text is not set here.
        inforNumTotal = inforNum;
        if (inforNumTotal >= 1) {
            mTvInforNum.setVisibility(View.VISIBLE);
        } else {
            mTvInforNum.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Counts from 1 to 99 show as digits, counts of 100 or more show "99+", and 0 or a negative
     * count hides the badge. For example, 150 is shown as "99+".
     */
    private void setBadgeView(int num, TextView mView) {
        if (num > 0 && num < 100) {
            mView.setVisibility(View.VISIBLE);
            mView.setText(num + "");
        } else if (num > 0 && num >= 100) {
            mView.setVisibility(View.VISIBLE);
            mView.setText("99+");
        } else {
            mView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        // Only non-null values become entries, so a launch that did not come from a push reports
        // an empty map.
        HashMap<String, Object> data = new HashMap<>();
        if (mMsgId != null) {
            data.put("message_id", mMsgId);
        }

        if (mMsgType != null) {
            data.put("msg_type", mMsgType);
        }
        return data;
    }

    /**
     * 页面显示
     */
    @Override
    public void onMosesPageStart() {
    }

    @Override
    public void onMosesPageEnd() {
        // Clearing both values means the push ids are reported only until the first time the page
        // ends.
        if (mMsgId != null) {
            mMsgId = null;
        }

        if (mMsgType != null) {
            mMsgType = null;
        }
    }

    private void initPushIntent(Intent intent) {
        // Read once during setup. A launch without the "push_analyze_entity" extra leaves both ids
        // null.
        if (intent != null && intent.hasExtra("push_analyze_entity")) {
            PushAnalyzeEntity pushAnalyzeEntity = intent.getParcelableExtra("push_analyze_entity");
            if (pushAnalyzeEntity != null) {
                mMsgId = pushAnalyzeEntity.getPushId();
                mMsgType = pushAnalyzeEntity.getPushData();
            }
        }
    }

    @Override
    public void refreshViewForInfoNum(int infoNum) {
        // The presenter updates the per-filter counts on its own list, and this redraw makes the
        // popup badges show them.
        setInforNum(infoNum);
        gradeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPullDownRefreshComplete(boolean isLoadMore) {
        mSrl.finishRefresh(isLoadMore);
    }

    @Override
    public void showList(@NotNull List<InformationCommentMapper.ResultListBean> list) {
        if (mAdapter != null) {
            // setNewData replaces the adapter's whole list with the one given.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        if (mAdapter != null) {
            // Lets the presenter switch the adapter's load-more trigger on or off.
            mAdapter.setEnableLoadMore(isEnable);
        }
    }

    @Override
    public void getCourseIsDeleteSuccess(@NotNull String recordId, @NotNull String msgType) {
        // Reached after the presenter's course check succeeds. recordId becomes the course comment
        // id.
        Intent intent = new Intent(mContext, CourseCommentDetailActivity.class);
        intent.putExtra("courseCommentId", recordId);
        intent.putExtra("msg_type", msgType);
        startActivity(intent);
    }

    @Override
    public void getIsDeleteSuccess(@NotNull String recordId, @NotNull String rowGuid, int type) {
        // type echoes the last argument given to getIsDelete: 0 opens the answer floor with the
        // topic and reply ids, 1 opens the post, and 2 continues a topic reply send.
        if (type == 0) {
            Intent intent = new Intent(mContext, AnswerFloorActivity.class);
            intent.putExtra("mTopicId", recordId);
            intent.putExtra("topicReplyId", rowGuid);
            intent.putExtra("msg_type", type);
            startActivity(intent);
        } else if (type == 1) {
            Intent intent = new Intent(mContext, PostDetailActivity.class);
            intent.putExtra("topicId", recordId);
            intent.putExtra("msg_type", type);
            mContext.startActivity(intent);
        } else if (type == 2) {
            if (TourLoginPromptImpl.isGuest()) {
                mLoginBizHelper.showTourLoginPrompt(this);
            } else {
                // Applies the same 5–150 length limits as the direct reply path.
                if (mEtComment.getText().toString().length() < 5) {
                    ToastUtil.show(mContext, "你输入的内容有点少哦");
                    return;
                } else if (mEtComment.getText().toString().length() > 150) {
                    ToastUtil.show(mContext, "你输入的内容有点多哦");
                    return;
                }
                if (mBean != null) {
                    if (TextUtils.isEmpty(mBean.getParentId())) {
                        ToastUtil.show(mContext, "回复参数为空");
                        return;
                    }
                }

                if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.show(mContext, "网络异常或中断，内容暂时无法发表");
                } else {
                    setCommentSub();
                }
            }
        }
    }

    @Override
    public void hideEditText() {
        // Does nothing when the bar is already closed. Unlike the other closing paths, this one
        // hides the bar with GONE and also hides the keyboard.
        if (isShowEditText) {
            close();
            mRlReply.setVisibility(View.GONE);
            SystemUtils.hideSoftInput(mEtComment);
            isShowEditText = false;
        }
    }

    @Override
    public void sendCommentSuccess() {
        // After a successful send, the typed text is cleared and the bar is hidden without the
        // slide-out animation.
        ToastUtil.show("评论成功");
        SystemUtils.hideSoftInput(mEtComment);
        mEtComment.setText("");
        mRlReply.setVisibility(View.INVISIBLE);
        isShowEditText = false;
    }

    /**
     * Launches without a "type" extra, so the screen opens on the default filter.
     */
    public static void startMe(Context packageContext) {
        packageContext.startActivity(new Intent(packageContext, InformationCommentActivity.class));
    }
}
