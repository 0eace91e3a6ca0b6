package com.valvotro.opencourse.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.syverex.la.lib.a.stateview.DefaultStateConfig;
import com.syverex.la.lib.push_analyze.entity.PushAnalyzeEntity;
import com.valvotro.moses.ExtraProvider;
import com.valvotro.moses.PageLifecycleListener;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CommentFilter;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.ui.activity.AnswerFloorActivity;
import com.valvotro.opencourse.ui.activity.CommentDetailActivity;
import com.valvotro.opencourse.ui.activity.CourseCommentDetailActivity;
import com.valvotro.opencourse.ui.activity.FmCommentDetailActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import la.syverex.ui.pullrefresh.IRefreshView;
import la.syverex.ui.pullrefresh.PullRefreshListener2;
import la.syverex.ui.widget.CustomPopupWindow;

import org.jetbrains.annotations.NotNull;

public class InformationPraiseActivity extends MstNewBaseViewActivity
    implements PageLifecycleListener, ExtraProvider, InformationPraiseContract.IView {

  public static void startMe(Context context) {
    Intent starter = new Intent(context, InformationPraiseActivity.class);
    context.startActivity(starter);
  }

  @BindView(R.id.srl_information_comment)
  IRefreshView mSrl;
  @BindView(R.id.rv_information_comment)
  RecyclerView mRvComments;

  @BindView(R.id.rl_coment_name)
  RelativeLayout mRlFilterName;
  @BindView(R.id.tv_infor_num)
  TextView mTvInforNum;
  @BindView(R.id.tv_comment_filter)
  TextView mTvFilterName;
  @BindView(R.id.iv_comment_filter)
  ImageView mIvFilter;
  private boolean isGradeShow;

  private int inforNumTotal;
  @Inject
  InformationPraiseContract.IPresenter mPresenter;

  private InformationPraiseAdapter mAdapter;
  private PopupWindow gradePop;
  private CommonAdapter<CommentFilter> gradeAdapter;
  private String currentTypeName;

  private boolean isGotoDetail;
  private long mLastTime;

  private String mMsgId = null;
  private String mMsgType = null;

  @Override
  public void afterViewBind(View rootView, Bundle savedInstanceState) {
    super.afterViewBind(rootView, savedInstanceState);
    initIntent();
    initAboveView();
    initPushIntent(getIntent());
    initializeView();
    initPopupWidow();
    this.refreshData();
  }


  private void initAboveView() {
    DefaultStateConfig config = new DefaultStateConfig(getString(R.string.str_no_praise))
        .withCode(R.drawable.icon_error_data_empty);
    getAboveControl().registerConfig("no_data", config);
  }

  /*初始化跳转*/
  private void initIntent() {
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra("type")) {
      String type = intent.getStringExtra("type");
      int pos = 0;
      switch (type) {
        //主题贴
        case "likeList.post":
          pos = 0;
          currentTypeName = "主题贴";
          break;
        //课程评论
        case "likeList.course":
          pos = 3;
          currentTypeName = "课程评论";
          break;
        //FM
        case "likeList.fm":
          pos = 2;
          currentTypeName = "心理FM";
          break;
        default:
          pos = 0;
          currentTypeName = "主题贴";
          break;
      }
      for (int i = 0; i < mPresenter.getTypeList().size(); i++) {
        if (i == pos) {
          mPresenter.getTypeList().get(i).setCheck(true);
        } else {
          mPresenter.getTypeList().get(i).setCheck(false);
        }
      }
      mTvFilterName.setText(currentTypeName);
    }
  }

  private void initPopupWidow() {
    View view = getLayoutInflater().inflate(R.layout.pop_information_filter_comment, null);
    gradePop = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    gradePop.setFocusable(true);
    gradePop.setClippingEnabled(false);
    gradePop.setOutsideTouchable(true);
    gradePop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ListView listView = view.findViewById(R.id.pop_course_order_lv);
    RelativeLayout popRl = view.findViewById(R.id.pop_course_order_bg);
    listView.setAdapter(gradeAdapter);
    gradePop.setAnimationStyle(R.style.PopupWindowAnimation);
    popRl.setOnClickListener(new View.OnClickListener() {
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

  private void rotateImage(boolean isGradeShow) {
    // 创建旋转动画，中心点为图片的中心位置
    RotateAnimation animation = null;
    if (isGradeShow) {
      animation = new RotateAnimation(0f, 180f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    } else {
      animation = new RotateAnimation(180f, 0f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f,
          RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    }
    // 利用setDuration()方法设置动画时长
    animation.setDuration(200);
    // 启用填充设置
    animation.setFillEnabled(true);
    // 若为true，则当动画播放以后停留在最后一帧，若为false，
    // 则当动画播放以后会恢复为动画播放前
    animation.setFillAfter(true);
    // 使mIvFilter执行动画
    mIvFilter.startAnimation(animation);
    if (isGradeShow) {
      mIvFilter.setBackgroundResource(R.drawable.information_filter);
    } else {
      mIvFilter.setBackgroundResource(R.drawable.information_filter);
    }
  }

  private void initializeView() {
    mAdapter = new InformationPraiseAdapter(new ArrayList<InformationCommentMapper.ResultListBean>());
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        getData(false);
      }
    }, mRvComments);
    mSrl.setRefreshListener(new PullRefreshListener2() {
      @Override
      public void onPullrefresh(IRefreshView iPullRefreshView) {
        refreshData();
      }

      @Override
      public void onLoadMore(IRefreshView iPullRefreshView) {

      }
    });
    mRvComments.setHasFixedSize(true);
    LinearLayoutManager manager = new LinearLayoutManager(mContext);
    mRvComments.setLayoutManager(manager);
    mRvComments.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转
        InformationCommentMapper.ResultListBean resultListBean = mPresenter.getResultListBean(position);
        if (resultListBean != null && !TextUtils.isEmpty(resultListBean.getType())) {
          if (TextUtils.equals(resultListBean.getType(), "030301")) {
            if (System.currentTimeMillis() - mLastTime < 1000) {
              return;
            }
            mLastTime = System.currentTimeMillis();
            if (isParentIdEmpty(resultListBean)) {
              return;
            }
            mPresenter.getIsDelete(resultListBean.getParentId(), resultListBean.getSourceId(), false, resultListBean.getType());
          } else if (TextUtils.equals(resultListBean.getType(), "030302")) {
            if (System.currentTimeMillis() - mLastTime < 1000) {
              return;
            }
            mLastTime = System.currentTimeMillis();
            if (isIdEmpty(resultListBean)) {
              return;
            }
            mPresenter.getIsDelete(resultListBean.getParentId(), resultListBean.getSourceId(), true, resultListBean.getType());
          } else if (TextUtils.equals(resultListBean.getType(), "030303")) {
            if (isParentIdEmpty(resultListBean)) {
              return;
            }
            Intent intent = new Intent(mContext, FmCommentDetailActivity.class);
            intent.putExtra("commentId", resultListBean.getParentId());
            intent.putExtra("msg_type", resultListBean.getType());
            startActivity(intent);
          } else if (TextUtils.equals(resultListBean.getType(), "030304")
              || TextUtils.equals(resultListBean.getType(), "030305")) {
            if (System.currentTimeMillis() - mLastTime < 1000) {
              return;
            }
            mLastTime = System.currentTimeMillis();
            if (isParentIdEmpty(resultListBean)) {
              return;
            }
            mPresenter.getCourseIsDelete(resultListBean.getParentId(), resultListBean.getType());
          } else if (TextUtils.equals(resultListBean.getType(), "030307")
              || TextUtils.equals(resultListBean.getType(), "030308")) {
            if (isParentIdEmpty(resultListBean)) {
              return;
            }
            Intent intent = new Intent(mContext, CommentDetailActivity.class);
            intent.putExtra("talkId", resultListBean.getParentId());
            intent.putExtra("msg_type", resultListBean.getType());
            startActivity(intent);
          } else if (TextUtils.equals(resultListBean.getType(), "030309")) {
          }
        }
      }
    });
    mRvComments.setAdapter(mAdapter);
    gradeAdapter = new CommonAdapter<CommentFilter>(mContext, mPresenter.getTypeList(),
        R.layout.item_information_filter_comment) {
      @Override
      public void convert(ViewHolder helper, final CommentFilter filter) {
        if (filter.isCheck) {
          helper.setBackgroundResource(R.id.item_course_filter_order_rl, R.drawable.shape_infomation_system_gb);
        } else {
          helper.setBackgroundResource(R.id.item_course_filter_order_rl, R.drawable.shape_infomation_system_gb_un);
        }
        setBadgeView(filter.getNum(), (TextView) helper.findView(R.id.txt_coursecachenum));
        helper.setText(R.id.item_course_filter_order_name_tv, filter.filterName);
        helper.setOnClickListener(R.id.item_course_filter_order_rl, new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            //清除
            for (int i = 0; i < mPresenter.getTypeList().size(); i++) {
              mPresenter.getTypeList().get(i).setCheck(false);
            }
            //选中
            filter.setCheck(true);
            if (filter.getNum() != 0 && inforNumTotal >= filter.getNum()) {
              setInforNum(inforNumTotal - filter.getNum());
            }
            filter.setNum(0);
            notifyDataSetChanged();
            mTvFilterName.setText(filter.getFilterName());
            currentTypeName = filter.getFilterName();
            if (checkInternetState()) {
              refreshData();
            }
            gradePop.dismiss();
            isGradeShow = false;
            int flag = -1;
            switch (filter.getFilterName()) {
              case "主题贴":
                flag = 0;
                break;
              case "说说":
                flag = 1;
                break;
              case "课程评论":
                flag = 2;
                break;
              case "心理FM":
                flag = 3;
                break;
              case "心理课堂":
                flag = 4;
                break;
            }
            switch (flag) {
              case 0:
                AnalyticsEvents.trackMessageCenterLikeTopic(mContext);
                break;
              case 1:
                AnalyticsEvents.trackMessageCenterLikeTalk(mContext);
                break;
              case 2:
                AnalyticsEvents.trackMessageCenterLikeCourse(mContext);
                break;
              case 3:
                AnalyticsEvents.trackMessageCenterLikeFM(mContext);
                break;
              case 4:
                break;
            }
          }
        });
      }
    };

  }

  private boolean isParentIdEmpty(InformationCommentMapper.ResultListBean resultListBean) {
    if (TextUtils.isEmpty(resultListBean.getParentId())) {
      ToastUtil.showToast(mContext, "该评论飞到了火星，请稍候重试");
      return true;
    }
    return false;
  }


  private boolean isIdEmpty(InformationCommentMapper.ResultListBean resultListBean) {
    if (TextUtils.isEmpty(resultListBean.getParentId()) || TextUtils.isEmpty(resultListBean.getSourceId())) {
      ToastUtil.showToast(mContext, "该评论飞到了火星，请稍候重试");
      return true;
    }
    return false;
  }


  private boolean checkInternetState() {
    return NetworkUtil.isNetworkAvailable(this);
  }


  @OnClick({R.id.back, R.id.tv_comment_filter, R.id.iv_comment_filter, R.id.ll_filter_name})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.ll_filter_name:
      case R.id.iv_comment_filter:
      case R.id.tv_comment_filter:
        refreshPopWindow(v);
        break;
    }
  }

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

  //加载数据
  private void refreshData() {
    getData(true);
    mPresenter.getInforNums();
  }

  private void getData(boolean isRefresh) {
    mPresenter.getData(isRefresh, currentTypeName);
  }

  //消息中心条目改变
  private void setInforNum(int num) {
    this.inforNumTotal = num;
    if (inforNumTotal > 0) {
      mTvInforNum.setVisibility(View.VISIBLE);
    } else {
      mTvInforNum.setVisibility(View.INVISIBLE);
    }
  }

  private void setBadgeView(int num, TextView txt_coursecachenum) {
    if (num > 0 && num < 100) {
      txt_coursecachenum.setVisibility(View.VISIBLE);
      txt_coursecachenum.setText(num + "");
    } else if (num > 0 && num >= 100) {
      txt_coursecachenum.setVisibility(View.VISIBLE);
      txt_coursecachenum.setText("99+");
    } else {
      txt_coursecachenum.setVisibility(View.INVISIBLE);

    }
  }

  private void initPushIntent(Intent intent) {
    if (intent != null && intent.hasExtra("push_analyze_entity")) {
      PushAnalyzeEntity entity = intent.getParcelableExtra("push_analyze_entity");
      if (entity != null) {
        mMsgId = entity.getPushId();
        mMsgType = entity.getPushData();
      }
    }
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.activity_information_praise;
  }

  @Override
  public HashMap<String, Object> extra() {
    HashMap<String, Object> params = new HashMap<>();
    if (mMsgId != null)
      params.put("message_id", mMsgId);
    if (mMsgType != null)
      params.put("msg_type", mMsgType);
    return params;
  }

  @Override
  public void onMosesPageStart() {

  }

  @Override
  public void onMosesPageEnd() {
    if (mMsgId != null)
      mMsgId = null;
    if (mMsgType != null)
      mMsgType = null;
  }

  @Override
  public void getInforNumsSuccess(int n) {
    setInforNum(n);
    gradeAdapter.notifyDataSetChanged();
  }

  @Override
  public void onPullDownRefreshComplete(boolean hasMore) {
    mSrl.refreshComplete(hasMore);
  }

  @Override
  public void showList(@NotNull List<InformationCommentMapper.ResultListBean> list) {
    if (mAdapter != null) {
      mAdapter.setNewData(list);
    }
  }

  @Override
  public void setEnableLoadMore(boolean enable) {
    if (mAdapter != null) {
      mAdapter.setEnableLoadMore(enable);
    }
  }

  @Override
  public void getCourseIsDeleteSuccess(@NotNull String courseCommentId, @NotNull String msgType) {
    Intent intent = new Intent(mContext, CourseCommentDetailActivity.class);
    intent.putExtra("courseCommentId", courseCommentId);
    intent.putExtra("msg_type", msgType);
    startActivity(intent);
  }

  @Override
  public void getIsDeleteSuccess(@NotNull String parentId, @NotNull String sourceId, boolean isAnswer, @NotNull String msgType) {
    if (isAnswer) {
      Intent intent = new Intent(mContext, AnswerFloorActivity.class);
      intent.putExtra("mTopicId", parentId);
      intent.putExtra("topicReplyId", sourceId);
      intent.putExtra("msg_type", msgType);
      startActivity(intent);
    } else {
      Intent intent = new Intent(mContext, PostDetailActivity.class);
      intent.putExtra("topicId", parentId);
      intent.putExtra("msg_type", msgType);
      mContext.startActivity(intent);
    }
  }

}
