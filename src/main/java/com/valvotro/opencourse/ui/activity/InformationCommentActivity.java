package com.valvotro.opencourse.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.CommentFilter;
import com.valvotro.opencourse.entity.CourseIsDeletResponseJsonMapper;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.entity.InformationIsDeleteMapper;
import com.valvotro.opencourse.entity.InformationNumMapper;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.entity.TalkCommentResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.HttpCallbacks;
import com.valvotro.opencourse.http.NetWorkHttp;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.adapter.InformationAdapter;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Utils;
import com.valvotro.push.entity.PushContentEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class InformationCommentActivity extends NoCrashActivity implements View.OnClickListener, ExtraProvider, PageLifecycleListener {


    private SwipeRefreshLayout mSrl;
    private RecyclerView mRvComments;
    private TextView mTvBack;
    private View mNerError;//网络异常
    private View mLoading;//加载中
    private int mCurrentPage;
    private InformationCommentMapper mMapper;
    private ArrayList<InformationCommentMapper.ResultListBean> mList;
    private InformationAdapter mAdapter;
    private RelativeLayout mRlEmptr;
    private Button mBtReload;
    private List<CommentFilter> mTypeList = new ArrayList<>();
    private PopupWindow gradePop;
    private boolean isGradeShow;
    private CommonAdapter<CommentFilter> gradeAdapter;
    private CommentFilter mtopicFilter;
    private CommentFilter mCommentFilter;
    private CommentFilter mFmFilter;
    private CommentFilter mCourseFilter;
    private TextView mTvFilterName;
    private ImageView mIvFilter;
    private RelativeLayout mRlFilterName;
    private LinearLayout mLlFilterName;
    private EditText mEtComment;
    private TextView mTvComment;
    private RelativeLayout mRlReply;
    private InformationCommentMapper.ResultListBean mBean;
    private String typeId;
    private TextView mTvInforNum;
    private String currentTypeName = "主题贴";
    private String lastId = "";
    private boolean isGetNum;
    private boolean isShowEditText = false;
    private boolean isNotice;
    private boolean isAll;
    private int mTopicReplayNum = 0;
    private int mCommentTopicReplayNum = 0;
    private int mFmCommentNum = 0;
    private int mGrowCourseNum = 0;
    private int mTapedCourseNum = 0;
    private int mDirectCourseNum = 0;
    private int mTalkCommentNum = 0;
    private int mReplayTalkNum = 0;
    private long mLastTime;
    private int inforNumTotal;
    private boolean isLoadingMore;


    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_information_comment);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        initPushIntent(getIntent());
        initView();
        initializeView();
        initPopupWidow();
        initIntent();
        refreshData(false);
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");//判断进入的类型
            int index = 0;
            switch (type) {
                case "commentList.post"://主题贴
                    currentTypeName = "主题贴";
                    index = 0;
                    break;
                case "commentList.fm"://心理FM
                    currentTypeName = "心理FM";
                    index = 2;
                    break;
                case "commentList.course"://课程评论
                    currentTypeName = "课程评论";
                    index = 3;
                    break;
                default:
                    currentTypeName = "主题贴";
                    index = 0;
                    break;
            }
            for (int i = 0; i < mTypeList.size(); i++) {
                if (i == index) {
                    mTypeList.get(i).setCheck(true);
                } else {
                    mTypeList.get(i).setCheck(false);
                }
            }
            mTvFilterName.setText(currentTypeName);
        }
    }

    public static void startMe(Context context) {
        Intent intent = new Intent(context, InformationCommentActivity.class);
        context.startActivity(intent);
    }

    private void initPopupWidow() {
        //筛选
        View contentView = getLayoutInflater().inflate(R.layout.pop_information_filter_comment, null);
        gradePop = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        gradePop.setFocusable(true);
        gradePop.setClippingEnabled(false);
        gradePop.setOutsideTouchable(true);
        gradePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ListView mGradeLv = (ListView) contentView.findViewById(R.id.pop_course_order_lv);
        RelativeLayout mOtherRl = (RelativeLayout) contentView.findViewById(R.id.pop_course_order_bg);
        mGradeLv.setAdapter(gradeAdapter);
        gradePop.setAnimationStyle(R.style.PopupWindowAnimation);

        mOtherRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gradePop.dismiss();
            }
        });

        gradePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isGradeShow = false;
                rotateImage(isGradeShow);
                mTvFilterName.setTextColor(getResources().getColor(R.color.color_ffffffff));

            }
        });

    }

    private void rotateImage(boolean isShow) {
        RotateAnimation rotateAnimation;
        if (isShow) {//选择弹出弹窗的动画
            rotateAnimation = new RotateAnimation(0, 180, TranslateAnimation.RELATIVE_TO_SELF, 0.5F,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.5F);
        } else {
            rotateAnimation = new RotateAnimation(180, 0, TranslateAnimation.RELATIVE_TO_SELF, 0.5F,
                    TranslateAnimation.RELATIVE_TO_SELF, 0.5F);
        }
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillAfter(true);
        mIvFilter.startAnimation(rotateAnimation);
        if (isShow) {
            mIvFilter.setBackgroundResource(R.drawable.information_filter);
        } else {
            mIvFilter.setBackgroundResource(R.drawable.information_filter);
        }

    }

    private void initializeView() {
        initFilterList();
        mCurrentPage = 1;
        mList = new ArrayList<>();
        mAdapter = new InformationAdapter(mList, this);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mSrl.setRefreshing(false);
                mRlEmptr.setVisibility(View.INVISIBLE);
                mLoading.setVisibility(View.VISIBLE);
                mSrl.setVisibility(View.GONE);
                mRvComments.setVisibility(View.INVISIBLE);
                mCurrentPage = 1;
                isAll = false;
                isNotice = false;
                lastId = "";
                refreshData(false);
            }
        });
        mRvComments.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvComments.setLayoutManager(layoutManager);
        mRvComments.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (mList == null || mList.size() >= 10)) {
                    //获取最后一个可见view的位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    //判断是否滚动到底部
                    if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                        if (isAll) {
                            if (!isNotice) {
                                ToastUtil.showToast(mContext, "没有更多内容啦~");
                                isNotice = true;
                            }
                        } else if (!isLoadingMore) {
                            mCurrentPage++;
                            refreshData(true);
                        }
                    }
                }
            }
        });
        mAdapter.setOnRecyclerListener(new InformationAdapter.OnRecyclerListener() {
            @Override
            public void onItemClick(int position) {
                InformationCommentMapper.ResultListBean item = mList.get(position);
                if (!TextUtils.isEmpty(item.getType())) {
                    if (TextUtils.equals(item.getType(), "030201")) {//回复主题贴的评论
                        if ((System.currentTimeMillis() - mLastTime) >= 1000) {
                            mLastTime = System.currentTimeMillis();
                            if (!isIdEmpty(item)) {
                                getIsDelete(item.getParentId(), item.getSourceId(), 1);
                            }
                        }

                    } else if (TextUtils.equals(item.getType(), "030202")) {//评论主题贴
                        if ((System.currentTimeMillis() - mLastTime) >= 1000) {
                            mLastTime = System.currentTimeMillis();
                            if (!isIdEmpty(item)) {
                                getIsDelete(item.getParentId(), item.getSourceId(), 0);
                            }
                        }


                    } else if (TextUtils.equals(item.getType(), "030203")) {//评论FM
                        if (!isParentIdEmpty(item)) {
                            Intent intent1 = new Intent(mContext, FmCommentDetailActivity.class);
                            intent1.putExtra("commentId", item.getParentId());
                            intent1.putExtra("msg_type", item.getType());
                            startActivity(intent1);
                        }
                    } else if (TextUtils.equals(item.getType(), "030204")
                            || TextUtils.equals(item.getType(), "030205")) {//直播课和按学习进度回复
                        if ((System.currentTimeMillis() - mLastTime) >= 1000) {
                            mLastTime = System.currentTimeMillis();
                            if (!isParentIdEmpty(item)) {
                                getCourseIsDelete(item.getParentId(), item.getType());
                            }
                        }
                    } else if (TextUtils.equals(item.getType(), "030207") || TextUtils.equals(item.getType(), "030208")) {//说说的评论和回复
                        if (!isParentIdEmpty(item)) {
                            Intent intent1 = new Intent(mContext, CommentDetailActivity.class);
                            intent1.putExtra("talkId", item.getParentId());
                            intent1.putExtra("msg_type", item.getType());
                            startActivity(intent1);
                        }
                    }
                }
            }
        });

        mAdapter.setReplyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.tag_index);
                if (!isShowEditText) {
                    mRlReply.setVisibility(View.VISIBLE);
                    mBean = mList.get(position);
                    if (TextUtils.isEmpty(mBean.getSenderNickname())) {
                        mEtComment.setHint("回复 " + mBean.getSourceId());
                    } else {
                        mEtComment.setHint("回复 " + mBean.getSenderNickname());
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
        gradeAdapter = new CommonAdapter<CommentFilter>(mContext, mTypeList, R.layout.item_information_filter_comment) {
            @Override
            public void convert(final ViewHolder holder, final CommentFilter filter) {

                if (filter.isCheck) {

                    holder.setBackgroundResource(R.id.item_course_filter_order_rl, R.drawable.shape_infomation_system_gb);
                } else {
                    holder.setBackgroundResource(R.id.item_course_filter_order_rl, R.drawable.shape_infomation_system_gb_un);
                }

                setBadgeView(filter.getNum(), (TextView) holder.findView(R.id.txt_coursecachenum));
                holder.setText(R.id.item_course_filter_order_name_tv, filter.filterName);
                holder.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < mTypeList.size(); i++) {
                            mTypeList.get(i).setCheck(false);
                        }
                        filter.setCheck(true);
                        if (filter.getNum() != 0) {//证明有消息,点击将消息num置空
                            EventBus.getDefault().post(filter.getNum(), "INFORMATION_COMMENT");
                            EventBus.getDefault().post(filter.getNum(), "INFORMATION_CENTER_COMMENT");
                            if (inforNumTotal >= filter.getNum()) {
                                setInforNum(inforNumTotal - filter.getNum());
                            }
                        }
                        filter.setNum(0);
                        notifyDataSetChanged();
                        mTvFilterName.setText(filter.getFilterName());
                        currentTypeName = filter.getFilterName();
                        if (checkInternetState()) {
                            mCurrentPage = 1;
                            isAll = false;
                            isNotice = false;
                            lastId = "";
                            refreshData(false);
                        }

                        gradePop.dismiss();
                        isGradeShow = false;

                        String filterName = filter.getFilterName();
                        switch (filterName) {
                            case "主题贴":
                                AnalyticsEvents.trackMessageCenterCommentTopic(mContext);
                                break;
                            case "说说":
                                AnalyticsEvents.trackMessageCenterCommentTalk(mContext);
                                break;
                            case "心理FM":
                                AnalyticsEvents.trackMessageCenterCommentFM(mContext);
                                break;
                            case "课程评论":
                                AnalyticsEvents.trackMessageCenterCommentCourse(mContext);
                                break;
                        }
                    }
                });
            }
        };

        mEtComment.setFilters(new InputFilter[]{
                new InputFilter() {

                    Pattern emoji = Pattern.compile(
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
                }
        });


    }

    private boolean isParentIdEmpty(InformationCommentMapper.ResultListBean item) {
        if (TextUtils.isEmpty(item.getParentId())) {
            ToastUtil.showToast(mContext, "该评论飞到了火星，请稍候重试");
            return true;
        }
        return false;
    }

    private boolean isIdEmpty(InformationCommentMapper.ResultListBean item) {
        if (TextUtils.isEmpty(item.getParentId()) || (TextUtils.isEmpty(item.getSourceId()))) {
            ToastUtil.showToast(mContext, "该评论飞到了火星，请稍候重试");
            return true;
        }
        return false;
    }

    private void getIsDelete(final String parentId, final String sourceId, final int type) {
        NetWorkHttp.getIsDelete("community.NewCircleTopicServiceFacade.isExistTopicOrReply", parentId, sourceId, new
                HttpCallbacks.CallBack() {

                    @Override
                    public void onResult(boolean success, String statusCode, final String data) {
                        InformationIsDeleteMapper informationIsDeleteMapper = ResultVerify.jsonVerifyNetWork(mContext, success, statusCode,
                                data, InformationIsDeleteMapper.class, R.string.get_information_delete_error);
                        if (informationIsDeleteMapper != null) {
                            if (!informationIsDeleteMapper.getData().isResultObject()) {
                                ToastUtil.showToast(mContext, "该消息已被删除，看看其他内容吧");
                            } else {
                                if (type == 0) {//评论主题贴
                                    Intent intent1 = new Intent(mContext, AnswerFloorActivity.class);
                                    intent1.putExtra("mTopicId", parentId);
                                    intent1.putExtra("topicReplyId", sourceId);
                                    intent1.putExtra("floor", "");
                                    intent1.putExtra("msg_type", type);
                                    startActivity(intent1);
                                } else if (type == 1) {//回复主题贴的评论
                                    Intent intent1 = new Intent(mContext, PostDetailActivity.class);
                                    intent1.putExtra("topicId", parentId);
                                    intent1.putExtra("msg_type", type);
                                    mContext.startActivity(intent1);
                                } else if (type == 2) {//评论主题贴回复
                                    if (Tools.isTourMode(mContext)) {
                                        Tools.showTourModeDialog(mContext);
                                        return;
                                    }
                                    if (mEtComment.getText().toString().length() < 5) {
                                        ToastUtil.showToast(mContext, "你输入的内容有点少哦");
                                        return;
                                    }
                                    if (mEtComment.getText().toString().length() > 150) {
                                        ToastUtil.showToast(mContext, "你输入的内容有点多哦");
                                        return;
                                    }

                                    if (TextUtils.isEmpty(mBean.getParentId())) {
                                        ToastUtil.showToast(mContext, "回复参数为空");
                                        return;
                                    }
                                    if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
                                        ToastUtil.showToast(mContext, "网络异常或中断，内容暂时无法发表");
                                        return;
                                    }
                                    setCommentSub();
                                }


                            }

                        }
                    }
                });
    }

    private void close() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                0, getWindowManager().getDefaultDisplay().getWidth(), 0, 0);
        mHiddenAction.setDuration(500);
        mHiddenAction.setFillEnabled(true);
        mHiddenAction.setFillAfter(true);
        mRlReply.setAnimation(mHiddenAction);
    }

    private void open() {

        TranslateAnimation mHiddenAction = new TranslateAnimation(
                -getWindowManager().getDefaultDisplay().getWidth(), 0, 0, 0);
        mHiddenAction.setDuration(500);
        mHiddenAction.setFillEnabled(true);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setInterpolator(new BounceInterpolator());
        mRlReply.setAnimation(mHiddenAction);
    }

    private void initFilterList() {
        mtopicFilter = new CommentFilter("主题贴", true, 0);
        mCommentFilter = new CommentFilter("说说", false, 0);
        mFmFilter = new CommentFilter("心理FM", false, 0);
        mCourseFilter = new CommentFilter("课程评论", false, 0);
        mTypeList.add(mtopicFilter);
        mTypeList.add(mCommentFilter);
        mTypeList.add(mFmFilter);
        mTypeList.add(mCourseFilter);
    }

    private boolean checkInternetState() {
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            if (mNerError != null) {
                mNerError.setVisibility(View.VISIBLE);
                mRlEmptr.setVisibility(View.INVISIBLE);
            }
            return false;
        } else {
            mNerError.setVisibility(View.GONE);
            mRlEmptr.setVisibility(View.INVISIBLE);
            return true;
        }
    }


    private void initView() {
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl_information_comment);
        mRvComments = (RecyclerView) findViewById(R.id.rv_information_comment);
        mTvBack = (TextView) findViewById(R.id.back);
        mTvBack.setOnClickListener(this);
        mNerError = findViewById(R.id.no_net_view);
        mLoading = findViewById(R.id.loading_view);
        mRlEmptr = (RelativeLayout) findViewById(R.id.rl_empty);
        mBtReload = (Button) findViewById(R.id.reload);
        mBtReload.setOnClickListener(this);
        mTvFilterName = (TextView) findViewById(R.id.tv_comment_filter);
        mIvFilter = (ImageView) findViewById(R.id.iv_comment_filter);
        mTvFilterName.setOnClickListener(this);
        mEtComment = (EditText) findViewById(R.id.et_comment_content);
        mTvComment = (TextView) findViewById(R.id.tv_comment_reply);
        mTvComment.setOnClickListener(this);

        mRlFilterName = (RelativeLayout) findViewById(R.id.rl_coment_name);
        mLlFilterName = (LinearLayout) findViewById(R.id.ll_filter_name);
        mLlFilterName.setOnClickListener(this);
        mRlReply = (RelativeLayout) findViewById(R.id.rl_information_reply);
        mTvInforNum = (TextView) findViewById(R.id.tv_infor_num);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_filter_name://筛选
            case R.id.tv_comment_filter:
            case R.id.iv_comment_filter:
                refreshPopWindow(v);
                break;
            case R.id.reload:
                refreshData(false);//重新加载
                break;
            case R.id.tv_comment_reply:
                if (TextUtils.equals(mBean.getType(), "030201") || TextUtils.equals(mBean.getType(), "030202")) {
                    if ((System.currentTimeMillis() - mLastTime) >= 1000) {
                        mLastTime = System.currentTimeMillis();
                        if (!isIdEmpty(mBean)) {
                            AnalyticsEvents.trackMessageCenterCommentTopicReply(mContext);
                            getIsDelete(mBean.getParentId(), mBean.getSourceId(), 2);
                        }
                    }
                } else {
                    if (Tools.isTourMode(mContext)) {
                        Tools.showTourModeDialog(mContext);
                        return;
                    }
                    if (mEtComment.getText().toString().length() < 5) {
                        ToastUtil.showToast(this, "你输入的内容有点少哦");
                        return;
                    }
                    if (mEtComment.getText().toString().length() > 150) {
                        ToastUtil.showToast(this, "你输入的内容有点多哦");
                        return;
                    }

                    if (TextUtils.isEmpty(mBean.getParentId())) {
                        ToastUtil.showToast(this, "回复参数为空");
                        return;
                    }
                    if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                        ToastUtil.showToast(this, "网络异常或中断，内容暂时无法发表");
                        return;
                    }
                    AnalyticsEvents.trackMessageCenterCommentTalkReply(mContext);
                    setCommentSub();
                }

                break;


        }
    }

    private void setCommentSub() {
        if (TextUtils.equals(mBean.getType(), "030207") || (TextUtils.equals(mBean.getType(), "030208"))) {
            setTalkComment();
        } else if (TextUtils.equals(mBean.getType(), "030201") || TextUtils.equals(mBean.getType(), "030202")) {
            sendComment(mBean.getParentId(), mBean.getSourceId(), mBean.getSenderId());
        }

    }

    private void sendComment(String topicId, String commentId, String beAnsweredUserId) {
        if (!TextUtils.isEmpty(topicId) && !TextUtils.isEmpty(commentId) && !TextUtils.isEmpty(beAnsweredUserId)) {
            AccountHttp.mstSendAnswer(AccountManager.getUserId(this),
                    topicId,
                    commentId,
                    beAnsweredUserId,
                    mEtComment.getText().toString(), 0, new HttpCallbacks.CallBack() {
                        @Override
                        public void onResult(boolean success, String statusCode, final String data) {
                            SimpleMapper mapper = ResultVerify.jsonVerifyNoData(mContext,
                                    success,
                                    statusCode,
                                    data,
                                    SimpleMapper.class,
                                    R.string.sta_talk_error);

                            if (mapper != null) {
                                ToastUtil.showToast(mContext, "评论成功");
                                SystemUtils.hideSoftInput(mEtComment);
                                mEtComment.setText("");
                                mRlReply.setVisibility(View.INVISIBLE);
                                isShowEditText = false;
                            }

                        }
                    });
        }

    }

    //评论说说
    private void setTalkComment() {
        AccountHttp.mstSetComment(AccountManager.getUserId(this),
                mBean.getParentId(),
                mBean.getSenderId(),
                mEtComment.getText().toString(),
                new HttpCallbacks.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode,
                                         final String data) {
                        if (!success) {
                            ToastUtil.showToast(mContext, "发表说说评论"
                                    + getString(R.string.net_error));
                        } else if (TextUtils.isEmpty(data)) {
                            ToastUtil.showToast(mContext, "发表说说评论"
                                    + getString(R.string.data_error));
                        } else {
                            TalkCommentResponseJsonMapper tagMapper = null;
                            try {
                                tagMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(data,
                                        TalkCommentResponseJsonMapper.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (tagMapper == null) {
                                ToastUtil.showToast(mContext, "发表说说评论"
                                        + getString(R.string.data_error));
                            } else if (!tagMapper.success) {
                                ToastUtil.showToast(mContext, tagMapper.errMsg);
                            } else {
                                ToastUtil.showToast(mContext, "评论成功");
                                SystemUtils.hideSoftInput(mEtComment);
                                mEtComment.setText("");
                                mRlReply.setVisibility(View.INVISIBLE);
                                isShowEditText = false;
                            }
                        }
                    }
                });
    }

    private void refreshPopWindow(View v) {
        if (isGradeShow) {
            gradePop.dismiss();
            mTvFilterName.setTextColor(getResources().getColor(R.color.white));
            isGradeShow = false;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                gradePop.showAsDropDown(mRlFilterName);
            } else {
                //获取控件在屏幕的位置
                int[] location = new int[2];
                mRlFilterName.getLocationOnScreen(location);
                gradePop.showAtLocation(mRlFilterName, Gravity.NO_GRAVITY, 0, location[1] +
                        mRlFilterName.getHeight());
            }
            isGradeShow = true;
            rotateImage(isGradeShow);
            mTvFilterName.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void refreshData(boolean isMore) {
        if (Utils.getNetworkState(mContext).equals(Utils.NETWORK_STATE.OFFLINE)) {
            mNerError.setVisibility(View.VISIBLE);

        } else {
            mNerError.setVisibility(View.GONE);
            if (!isMore) {//如果不是加载更多的情况下，显示加载中框,否则不加载
                mLoading.setVisibility(View.VISIBLE);

            } else {
                isLoadingMore = true;
            }
            initData();
            if (!isGetNum) {//是否获取消息数量
                getInforNums();
            }

        }
    }

    private void initData() {
        if (!TextUtils.isEmpty(currentTypeName) && !TextUtils.equals(currentTypeName, "主题贴")) {
            if (TextUtils.equals(currentTypeName, "说说")) {
                typeId = "030207,030208";

            } else if (TextUtils.equals(currentTypeName, "心理FM")) {
                typeId = "030203";
            } else if (TextUtils.equals(currentTypeName, "课程评论")) {
                typeId = "030204,030205,030206";

            }
        } else {
            typeId = "030201,030202";
        }
        NetWorkHttp.getinformationList("message.MessageServiceFacade.queryMessageByType",
                typeId, mCurrentPage + "", "10", AccountManager.getUserId(mContext), lastId, new HttpCallbacks.CallBack() {

                    @Override
                    public void onResult(boolean success, String statusCode, String data) {
                        isLoadingMore = false;
                        mLoading.setVisibility(View.GONE);
                        mMapper = ResultVerify.jsonVerifyNetWork(mContext, success, statusCode,
                                data, InformationCommentMapper.class, R.string.get_information_list_error);
                        if (mMapper == null) {
                            mNerError.setVisibility(View.VISIBLE);
                            hideEditText();
                        } else if (mMapper.data.getResultList() == null) {
                            mNerError.setVisibility(View.VISIBLE);
                            hideEditText();
                        } else {
                            mNerError.setVisibility(View.GONE);
                            if (mCurrentPage == 1) {//如果是第一页的话，全部数据替换
                                mList.clear();
                                mSrl.setVisibility(View.VISIBLE);
                                mRvComments.setVisibility(View.VISIBLE);
                            } else {
                                //根据这次获取的和之前加载过的item数量来判断是否加载完
                                if (mMapper.data.getTotalItems() == (mList.size() - 1 +
                                        mMapper.data.getResultList().size()) || mMapper.data.getResultList().size() == 0) {
                                    isAll = true;
                                }

                                mList.remove(mList.size() - 1);//如果是加载更多，则去掉加载中的item

                            }
                            mList.addAll(mMapper.data.getResultList());//往后依次添加数据

                            if (mList.size() == 0) {//数据为空时的显示
                                mRlEmptr.setVisibility(View.VISIBLE);
                                mRvComments.setVisibility(View.INVISIBLE);
                                mNerError.setVisibility(View.INVISIBLE);
                                mSrl.setVisibility(View.INVISIBLE);
                                hideEditText();
                            } else {
                                mSrl.setVisibility(View.VISIBLE);
                                mRlEmptr.setVisibility(View.INVISIBLE);
                                mRvComments.setVisibility(View.VISIBLE);
                                lastId = mList.get(mList.size() - 1).getUuid();
                                if (!isAll && mList.size() >= 10) {//加一个itemViewType为3的item，提示用户加载中

                                    InformationCommentMapper.ResultListBean loadItem = new InformationCommentMapper.ResultListBean();
                                    loadItem.itemType = 3;
                                    mList.add(loadItem);
                                }
                                mAdapter.notifyDataSetChanged();

                            }

                        }
                    }
                });
    }

    private void hideEditText() {
        if (isShowEditText) {
            close();
            mRlReply.setVisibility(View.GONE);
            SystemUtils.hideSoftInput(mEtComment);
            isShowEditText = false;
        }

    }


    public void getInforNums() {
        NetWorkHttp.getinformationNums("message.MessageServiceFacade.queryNotReadMessageCount",
                "030201", "030202", "030203", "030204", "030205", "030206", "030207", "030208",
                AccountManager.getUserId(mContext),
                new HttpCallbacks.CallBack() {

                    @Override
                    public void onResult(boolean success, String statusCode, String data) {
                        InformationNumMapper informationNumMapper = ResultVerify.jsonVerifyNetWork(mContext, success, statusCode,
                                data, InformationNumMapper.class, 0);
                        if (informationNumMapper != null) {
                            if (informationNumMapper.getData().getResultObject() != null) {
                                for (int i = 0; i < informationNumMapper.getData().getResultObject().size(); i++) {
                                    InformationNumMapper.DataBean.ResultObjectBean resultObjectBean = informationNumMapper.getData().getResultObject().get(i);
                                    if (!TextUtils.isEmpty(resultObjectBean.getKey())) {
                                        if (TextUtils.equals(resultObjectBean.getKey(), "030201")) {
                                            mTopicReplayNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030202")) {
                                            mCommentTopicReplayNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030203")) {
                                            mFmCommentNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030204")) {
                                            mGrowCourseNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030205")) {
                                            mTapedCourseNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030206")) {
                                            mDirectCourseNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030207")) {
                                            mTalkCommentNum = resultObjectBean.getValue();
                                        } else if (TextUtils.equals(resultObjectBean.getKey(), "030208")) {
                                            mReplayTalkNum = resultObjectBean.getValue();
                                        }

                                    }
                                }
                                mtopicFilter.setNum(mTopicReplayNum + mCommentTopicReplayNum);
                                mCommentFilter.setNum(mTalkCommentNum + mReplayTalkNum);
                                mFmFilter.setNum(mFmCommentNum);
                                mCourseFilter.setNum(mGrowCourseNum + mTapedCourseNum + mDirectCourseNum);
                                setInforNum(mTopicReplayNum + mCommentTopicReplayNum + mTalkCommentNum + mReplayTalkNum + mFmCommentNum +
                                        mGrowCourseNum + mTapedCourseNum + mDirectCourseNum);

                                gradeAdapter.notifyDataSetChanged();
                                isGetNum = true;
                            }

                        }

                    }
                });
    }

    private void setInforNum(int num) {
        inforNumTotal = num;
        if (num > 0) {
            mTvInforNum.setVisibility(View.VISIBLE);
        } else {
            mTvInforNum.setVisibility(View.INVISIBLE);
        }

    }

    private void setBadgeView(int num, TextView mTvNum) {
        if (num > 0 && num < 100) {
            mTvNum.setVisibility(View.VISIBLE);
            mTvNum.setText(num + "");
        } else if (num > 0 && num >= 100) {
            mTvNum.setVisibility(View.VISIBLE);
            mTvNum.setText("99+");
        } else {
            mTvNum.setVisibility(View.INVISIBLE);
        }
    }

    //请求课程评论是否已删除
    public void getCourseIsDelete(final String courseCommentId, final String msgType) {
        AccountHttp.courseIsDeleted(courseCommentId, new HttpCallbacks.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String data) {
                CourseIsDeletResponseJsonMapper tagMapper = ResultVerify.jsonVerify(mContext, success, statusCode, data,
                        CourseIsDeletResponseJsonMapper.class, R.string.get_information_delete_error);
                if (tagMapper != null) {
                    if (tagMapper.getData().deleted == 0) {
                        ToastUtil.showToast(mContext, "该消息已被删除，看看其他内容吧");
                    } else {
                        Intent intent = new Intent(mContext, CourseCommentDetailActivity.class);
                        intent.putExtra("courseCommentId", courseCommentId);
                        intent.putExtra("msg_type", msgType);
                        startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mtopicFilter.getNum() != 0) {
            EventBus.getDefault().post(mtopicFilter.getNum(), "INFORMATION_COMMENT");
            EventBus.getDefault().post(mtopicFilter.getNum(), "INFORMATION_CENTER_COMMENT");
        }
    }

    private String msgId = null;
    private String msgType = null;

    private void initPushIntent(Intent intent) {
        if (intent != null && intent.hasExtra("push")) {
            PushContentEntity.PushSchemeEntity entity = intent.getParcelableExtra("push");
            msgId = entity.msgId;
            msgType = entity.msgType;
        }
    }

    @Override
    public HashMap<String, Object> extra() {
        HashMap<String, Object> map = new HashMap<>();
        if (this.msgId != null) {
            map.put("message_id", msgId);
        }

        if (this.msgType != null) {
            map.put("msg_type", msgType);
        }
        return map;
    }

    @Override
    public void onMosesPageStart() {

    }

    @Override
    public void onMosesPageEnd() {

        if (this.msgId != null) {
            msgId = null;
        }

        if (this.msgType != null) {
            msgType = null;
        }
    }
}
