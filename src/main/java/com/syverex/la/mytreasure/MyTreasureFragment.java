/*
 * Screen that shows two balances. The first is an amount fetched through AccountHttp into
 * mTextTreasure. The second is a gem balance that the injected presenter loads and returns through
 * showGems. afterViewBind wires the picture's click to the sign-in screen, starts both loads, and
 * at once shows an empty MyGems. That empty value shows 0 until the presenter's result replaces
 * it. The four buttons reach onClick through the view-binding class.
 */
package com.syverex.la.mytreasure;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.KIconEntity;
import com.valvotro.opencourse.entity.KIconResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.SignInFragment;

import javax.inject.Inject;

public class MyTreasureFragment extends MstNewBaseFragment implements MyTreasureContract.View2 {

  /**
   * MyTreasureFragment_MembersInjector sets this field, and it must be set before afterViewBind
   * runs, because that method calls loadGems.
   */
  @Inject
  MyTreasureContract.Presenter mPresenter;

  // 宝石数量
  @BindView(R.id.tv_account_left_treasure_num)
  TextView mTextTreasure;

  @BindView(R.id.pic)
  ImageView mPic;
  @BindView(R.id.gems_balance)
  TextView mGemsBalanceView;

  @Override
  public void afterViewBind(View root, Bundle savedInstanceState) {
    super.afterViewBind(root, savedInstanceState);

    // The click first sends the analytics event and then opens the sign-in screen.
    mPic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        //【1】发送统计
        AnalyticsEvents.trackMostCampusTreausreSign(getActivity());

        //【2】跳转到签到界面
        UniversalActivity.open(getActivity(), getString(R.string.sign_in), SignInFragment.class.getName());
      }
    });

    loadBalance();
    mPresenter.loadGems(UserSession.getInstance().getUserId());
    // A new MyGems has balance 0 from the int default, so 0 shows until the presenter calls
    // showGems again.
    showGems(new MyGems());
  }

  @Override
  public int getRootLayoutId() {
    return R.layout.fragment_my_treasure;
  }

  @Override
  protected boolean needMoses() {
    return true;
  }

  @OnClick({R.id.tv_right, R.id.back, R.id.bt_recharge, R.id.tv_common_question})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_right:// 账户明细
        //【1】发送统计
        AnalyticsEvents.trackMytresureBalance(getActivity());
        //【2】跳转到宝石明细
        UniversalActivity.open(getActivity(), getString(R.string.left_treasure_detail), LeftTreasureListFragment.class.getName());
        return;
      case R.id.back:// 返回
        // getActivity() is null once the fragment is detached, so finish runs only while it is
        // attached.
        if (null != getActivity()) {
          getActivity().finish();
        }
        return;
      case R.id.bt_recharge:// 充值
        //【1】发送统计
        AnalyticsEvents.trackMytresureRecharge(getActivity());

        //【2】Note. 暂未开发
        ToastUtil.show(getActivity(), "暂未开发敬请期待");
        return;
      case R.id.tv_common_question://常见问题
        // Opens a page bundled in the app's assets in the web view, with its own title.
        WebviewActivity.builderForUrlWithTitle("file:///android_asset/kaikelaPayQuestion.html", "支付常见问题").start(getActivity());
        return;
    }

  }


  private void loadBalance() {
    // The user id here comes from AccountManager, whereas loadGems takes its id from UserSession.
    AccountHttp.mstGetKIcon(AccountManager.getUserId(getActivity()), new H.CallBack() {
      @Override
      public void onResult(boolean isSuc, String msg, String result) {
        FragmentActivity activity = getActivity();
        // The callback can arrive after the fragment has left its activity; in that case nothing
        // is updated.
        if (activity == null) {
          return;
        }

        // A null mapper means jsonVerify did not accept the result, so the label keeps its text.
        KIconResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(activity, isSuc, msg, result, KIconResponseJsonMapper.class, R.string.str_get_balance_failure);
        if (jsonMapper == null) {
          return;
        }

        KIconEntity data = jsonMapper.getData();
        if (data != null) {
          // The amount is shown after a "¥" sign, so an amount of 12 becomes "¥12".
          mTextTreasure.setText("¥" + data.amount);
        }

      }
    });


  }

  @Override
  public void showGems(MyGems gems) {
    // The int balance fills the string resource's format; a balance of 30 is passed as 30.
    mGemsBalanceView.setText(String.format(mContext.getString(R.string.mytreasure_formatter_gems_count), gems.balance));
  }
}
