/*
 * Shows the user's consecutive sign-in streak and reward milestones, and lets them sign in once to
 * earn points. onViewCreated reads the entry source from the arguments, takes the stored streak
 * from the Constant statics or the GNET_SIGNNUMBER preference, and lays out a 30-day cycle of four
 * reward tiers plus a line giving the distance to the next tier. A click on the sign-in area sends
 * a random point value through AccountHttp.GradeSign. A successful reply then chains
 * AccountHttp.MyGrade, which refreshes the shared Constant statics and the saved preferences. When
 * the screen was opened from the main page, closing it or finishing a sign-in moves on to
 * MainActivity after a delay.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.GradeInfoEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.SplashActivity;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

/**
 * 积分界面
 */
public class PersonalGradeSignin extends BaseFragment {

    /**
     * Argument key read in onViewCreated. A value of "MAIN" in any letter case means the main-page
     * entry, and any other string counts as the settings entry. A missing value makes
     * equalsIgnoreCase throw.
     */
    public static final String PARAMNMAE = "FROMMAINORSET";
    /**
     * Decides whether a sign-in result or a close leads on to MainActivity (true) or only
     * refreshes the shown total (false).
     */
    private boolean mEnterFrom = false;// 判断从哪个界面进来，false = 从设置里面进来的，true = 从主页面进来的
    @ViewInject(R.id.back)
    TextView mTextViewback;
    @ViewInject(R.id.tv_close)
    TextView mTextViewClose;
    @ViewInject(R.id.tv_signnumber)
    TextView mTextViewSignNumber;
    /**
     * Looked up in onViewCreated rather than injected; the sign-in callbacks write the refreshed
     * total here.
     */
    TextView mTextViewTotalGrade;
    ImageView mImageViewRefresh;

    /**
     * Streak length that already counts today's sign-in when one is still allowed (stored count
     * plus addOneDay); it is shown on the button after a click.
     */
    private int mRealNumber;
    /**
     * Reused as scratch. It holds the streak plus addOneDay first, then that value mod 30 for the
     * tier layout, then the stored count mod 30 for the next-milestone text.
     */
    private int mCurrentNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_grade_signin, container, false);
        // Binds the @ViewInject fields and the @OnClick handler to this view; onViewCreated then
        // looks several of them up again by id.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports page visibility under the class's simple name, paired with analyPagePause in
        // onPause.
        Utils.analyPageResume(PersonalGradeSignin.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(PersonalGradeSignin.class.getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //得到进入的来源界面
        String sFromMainorSet = getArguments().getString(PARAMNMAE);

        //初始化view
        mTextViewback = (TextView) view.findViewById(R.id.back);
        mTextViewClose = (TextView) view.findViewById(R.id.tv_close);

        // From the main page only the close control is visible, and it leads on to MainActivity;
        // otherwise only the back control shows, and it finishes the activity.
        if( sFromMainorSet.equalsIgnoreCase("MAIN")){
            mEnterFrom = true;
            mTextViewback.setVisibility(View.INVISIBLE);
            mTextViewClose.setVisibility(View.VISIBLE);
        }else{
            mEnterFrom = false;
            mTextViewback.setVisibility(View.VISIBLE);
            mTextViewClose.setVisibility(View.INVISIBLE);
        }


        //判断是否是同一天
        int       addOneDay = 0;         //是否给当前签到天数加1天的标志
        // When Utils.DayThanOne returns false, the button is locked for this visit: the stored
        // streak is loaded into Constant.GRADE_CURRENT_SIGINMIN and shown as-is, and the click
        // area is disabled. When it returns true, addOneDay = 1, so the figures below already
        // count the sign-in the user can still make.
        if(! Utils.DayThanOne(getActivity() ) ){
            TextView tv_clickme_signin = (TextView) view.findViewById(R.id.tv_signnumber);
            Constant.GRADE_CURRENT_SIGINMIN =  (Integer)PreferenceUtils.get(getActivity(), "GNET_SIGNNUMBER", 0);
            String strDay = getString(R.string.continue_number);
            String strSign= getString(R.string.continue_signin);
            tv_clickme_signin.setText(" "+strSign+(Constant.GRADE_CURRENT_SIGINMIN)+strDay+" ");
            tv_clickme_signin.setClickable(false);
            LinearLayout ll_click =(LinearLayout)view.findViewById(R.id.ll_click);
            // Once ll_click is not clickable, taps on it no longer reach onClick, so no second
            // GradeSign request is sent.
            ll_click.setClickable(false);
            tv_clickme_signin.setBackgroundResource(R.drawable.common_bth_2_s);
        }else{
            addOneDay = 1;
        }

        //初始化标题和签到控件
        TextView mTextViewTitle;
        mTextViewTitle = (TextView) view.findViewById(R.id.title);
        mTextViewTitle.setText(R.string.personcenter_signin);
        mTextViewSignNumber =  (TextView) view.findViewById(R.id.tv_signnumber);
        mImageViewRefresh = (ImageView) view.findViewById(R.id.img_refresh);

        //根据是否可以签到设置刷新图标
        if( (Boolean)PreferenceUtils.get(getActivity(), "GNET_CAN_SIGNIN", true ) )
        {
            mImageViewRefresh.setImageResource(R.drawable.common_bth_2_s);
        }else{
            mImageViewRefresh.setImageResource(R.drawable.common_bth_2_s);
        }

        // 获取当前的签到数目
        if(Constant.GRADE_CURRENT_SIGINMIN==0) {
            // A non-zero static value, as written by the MyGrade callback, takes priority over the
            // saved preference; zero falls back to the preference. Example: stored streak 4 with
            // sign-in still open gives mCurrentNumber = 5.
            mCurrentNumber = (Integer) PreferenceUtils.get(getActivity(), "GNET_SIGNNUMBER", 0)+addOneDay;
        }else{
            mCurrentNumber = Constant.GRADE_CURRENT_SIGINMIN +addOneDay;
        }

        // totalNumber is the stored streak, without today's possible sign-in.
        int totalNumber = mCurrentNumber-addOneDay;
        // Milestone labels start from the 30-day cycle the streak is in. Example: mCurrentNumber
        // 34 gives base 30, so the labels read 31, 33, 37, 45 and 60 days.
        int mDispBaseNumber = (mCurrentNumber / 30) * 30;
        String strSign= getString(R.string.personcenter_signin);
        String strDay = getString(R.string.continue_number);
        TextView textPoint1 = (TextView) view.findViewById(R.id.txt_point1);
        textPoint1.setText(strSign + (mDispBaseNumber+1) + strDay);
        TextView textPoint2 = (TextView) view.findViewById(R.id.txt_point2);
        textPoint2.setText(strSign+(mDispBaseNumber+3)+ strDay);
        TextView textPoint3 = (TextView) view.findViewById(R.id.txt_point3);
        textPoint3.setText(strSign+(mDispBaseNumber+7)+ strDay);
        TextView textPoint4 = (TextView) view.findViewById(R.id.txt_point4);
        textPoint4.setText(strSign+(mDispBaseNumber+15)+strDay);
        TextView textPoint5 = (TextView) view.findViewById(R.id.txt_point5);
        textPoint5.setText(strSign+(mDispBaseNumber+30)+strDay);


        //初始化图片控件
        ImageView image_first = (ImageView) view.findViewById(R.id.image_first);
        ImageView image_second = (ImageView) view.findViewById(R.id.image_second);
        ImageView image_third = (ImageView) view.findViewById(R.id.image_third);
        ImageView image_fourth = (ImageView) view.findViewById(R.id.image_fourth);
        TextView textview_first = (TextView) view.findViewById(R.id.textview_first);
        TextView textview_second = (TextView) view.findViewById(R.id.textview_second);
        TextView textview_third = (TextView) view.findViewById(R.id.textview_third);
        TextView textview_fourth = (TextView) view.findViewById(R.id.textview_fourth);
        LinearLayout ll_layer1 = (LinearLayout) view.findViewById(R.id.ll_layer1);
        LinearLayout ll_layer2 = (LinearLayout) view.findViewById(R.id.ll_layer2);
        LinearLayout ll_layer3 = (LinearLayout) view.findViewById(R.id.ll_layer3);
        RelativeLayout ll_layer4 = (RelativeLayout) view.findViewById(R.id.ll_layer4);
        ImageView image_point1 = (ImageView) view.findViewById(R.id.img_point2);
        ImageView image_point2 = (ImageView) view.findViewById(R.id.img_point3);
        ImageView image_point3 = (ImageView) view.findViewById(R.id.img_point4);
        ImageView image_point4 = (ImageView) view.findViewById(R.id.img_point5);


        String strGradeDisp = getString(R.string.personcenter_toget_grade);
        // mRealNumber keeps the full count for onClick before mCurrentNumber is reduced to its
        // position in the 30-day cycle.
        mRealNumber = mCurrentNumber;
        mCurrentNumber = mCurrentNumber % 30;
        // 设置第一层数据
        if (mCurrentNumber > 3) {
            image_first.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_first.setText(R.string.personcenter_geted_grade);
            textview_first.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer1.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point1.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber == 3) {
            image_first.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_first.setText(R.string.personcenter_geting_grade);
            textview_first.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer1.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point1.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber < 3) {
            image_first.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_first.setText(20 + strGradeDisp);
            textview_first.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer1.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point1.setBackgroundResource(R.drawable.common_bth_2_s);
        }
        // 设置第二层数据
        if (mCurrentNumber > 7) {
            image_second.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_second.setText(R.string.personcenter_geted_grade);
            textview_second.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer2.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point2.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber == 7) {
            image_second.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_second.setText(R.string.personcenter_geting_grade);
            textview_second.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer2.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point2.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber < 7) {
            image_second.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_second.setText(40 + strGradeDisp);
            textview_second.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer2.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point2.setBackgroundResource(R.drawable.common_bth_2_s);

        }
        // 设置第三层数据
        if (mCurrentNumber > 15) {
            image_third.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_third.setText(R.string.personcenter_geted_grade);
            textview_third.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer3.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point3.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber == 15) {
            image_third.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_third.setText(R.string.personcenter_geting_grade);
            textview_third.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer3.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point3.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber < 15) {
            image_third.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_third.setText(80 + strGradeDisp);
            textview_third.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer3.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point3.setBackgroundResource(R.drawable.common_bth_2_s);
        }
        // 设置第四层数据
        if (mCurrentNumber > 30) {
            image_fourth.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_fourth.setText(R.string.personcenter_geted_grade);
            textview_fourth.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer4.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point4.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber == 30) {
            image_fourth.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_fourth.setText(R.string.personcenter_geting_grade);
            textview_fourth.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer4.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point4.setBackgroundResource(R.drawable.common_bth_2_s);
        } else if (mCurrentNumber < 30) {
            image_fourth.setBackgroundResource(R.drawable.common_bth_2_s);
            textview_fourth.setText(160 + strGradeDisp);
            textview_fourth.setBackgroundResource(R.drawable.common_bth_2_s);
            ll_layer4.setBackgroundResource(R.drawable.common_bth_2_s);
            image_point4.setBackgroundResource(R.drawable.common_bth_2_s);
        }

        // 设置签到的其它数据
        String sInfoFormat = getResources().getString(
                R.string.personcenter_signinpraisevalue);
        int toNext = 0;
        int toNumber = 0;
        // The next-milestone text uses the stored streak without today's sign-in. The checks run
        // from the largest threshold down, so the last match, which is the nearest threshold above
        // the position, sets toNext and toNumber. Example: a stored streak of 5 gives 25/160, then
        // 10/80, then 2/40, and 5 is not below 3, so the text reads 2 days to 40 points.
        mCurrentNumber = (mRealNumber - addOneDay) % 30;
        if (mCurrentNumber < 30) {
            toNext = 30 - mCurrentNumber;
            toNumber = 160;
        }

        if (mCurrentNumber < 15) {
            toNext = 15 - mCurrentNumber;
            toNumber = 80;
        }

        if (mCurrentNumber < 7) {
            toNext = 7 - mCurrentNumber;
            toNumber = 40;
        }

        if (mCurrentNumber < 3) {
            toNext = 3  - mCurrentNumber;
            toNumber = 20;
        }

        // The format string takes three string arguments in this order: the stored streak, the
        // days to the next tier, and that tier's points.
        String sFinalInfo = String.format(sInfoFormat,
                totalNumber + "", toNext + "", toNumber + "");
        TextView textviewSignin_id = (TextView) view
                .findViewById(R.id.signin_id);
        textviewSignin_id.setText(sFinalInfo);

        // 设置总积分
        mTextViewTotalGrade = (TextView) view
                .findViewById(R.id.tv_totalGradeValue);
        // Zero counts as not yet loaded, so the saved GNET_TOTALNUMBER preference fills the
        // static, with the current value 0 as the fallback.
        if(Constant.GRADE_CURRENT_TOTAL==0) {
            Constant.GRADE_CURRENT_TOTAL = (Integer) PreferenceUtils.get(getActivity(), "GNET_TOTALNUMBER", Constant.GRADE_CURRENT_TOTAL );
        }
        mTextViewTotalGrade.setText((Constant.GRADE_CURRENT_TOTAL)+"");
        mCurrentNumber = mCurrentNumber + addOneDay;
    }

    /**
     * Bound by xUtils for these four ids; the R.id.button case below shares the back path.
     */
    @OnClick({R.id.back, R.id.tv_close, R.id.img_refresh, R.id.ll_click})
    public void onClick(View v) {

        switch (v.getId() ) {
            case  R.id.back:
            case  R.id.button:
                  getActivity().finish();
                  break;
            case  R.id.ll_click:
                  //设置mTextViewSignNumber 里面的数字
                  String strConinue = getString(R.string.continue_signin) + mRealNumber + getString(R.string.continue_number);
                  mTextViewSignNumber.setText(strConinue);
                  mTextViewSignNumber.setBackgroundResource(R.drawable.common_bth_2_s);

                  // Math.random()*10 truncated gives 0 to 9. Constant.GRADE_SIGINMIN is added to
                  // it, or 6 when that value is 0, so with the default the request carries 6 to 15
                  // points.
                  int signin = (int) (Math.random() * 10);
                  if( ((int)Constant.GRADE_SIGINMIN) == 0)  signin +=  6;
                  else  signin +=  (int) Constant.GRADE_SIGINMIN;

                  //这里是测试代码的调试
                  Log.d("test", "math random = "+ signin);

                  // 发送一次签到得分的申请
                  AccountHttp.GradeSign(2, signin, "sign", new H.CallBack("data")
                  {
                      @Override
                      public void onResult(boolean success, int respCode, final String result, String... strings) {
                          // Success chains a MyGrade request that reloads all grade figures for
                          // the user's card type.
                          if( success ){
                              //获取到卡的类型
                              String cardtype =(AccountManager.getCardType(getActivity()))+"";

                              //请求用户的积分信息来更新
                              AccountHttp.MyGrade(cardtype, new H.CallBack()
                              {
                                  @Override
                                  public void onResult(boolean success, String statusCode, String result) {
                                      if (success) {
                                          Context mycontext = getActivity();
                                          // The reply may arrive after the fragment is detached;
                                          // getActivity() is null then and nothing is written.
                                          if( mycontext != null)
                                          {
                                              GradeInfoEntity myGradeInfoEntity = P.parseGradeInfo(result);

                                              // Copies the parsed figures into the shared Constant
                                              // statics, which onViewCreated reads first on the
                                              // next visit. The streak and the last sign time also
                                              // go into preferences, for when the statics are 0.
                                              Constant.GRADE_CURRENT_SIGINMIN = myGradeInfoEntity.ContinuousSign;
                                              Constant.GRADE_CURRENT_TOTAL    = myGradeInfoEntity.AccumulatedCredits;
                                              Constant.GRADE_CURRENT_WATCHCOURSE = myGradeInfoEntity.FromCourse;
                                              Constant.GRADE_CURRENT_COMMENT     = myGradeInfoEntity.FromComment;
                                              Constant.GRADE_CURRENT_COMMENTPRAISE = myGradeInfoEntity.FromPraise;
                                              Constant.GRADE_CURRENT_TOTAL_REFRESH = true;


                                              //保存签到数据
                                              PreferenceUtils.put(getActivity(),"GNET_SIGNNUMBER", myGradeInfoEntity.ContinuousSign);
                                              PreferenceUtils.put(getActivity(),"GNET_SIGNDATE",   myGradeInfoEntity.LastSignTime );
                                              mTextViewTotalGrade.setText((Constant.GRADE_CURRENT_TOTAL)+"");
                                          }
                                      } else {
                                          Context mycontext = getActivity();
                                          if( mycontext != null)
                                          {
                                              T.showShort(getActivity(), R.string.grade_get_fail);
                                          }
                                      }
                                  }
                              });

                              // This runs right after MyGrade is issued, not after its reply, so
                              // the total set here is whatever Constant.GRADE_CURRENT_TOTAL holds
                              // at that moment; the MyGrade callback sets it again once parsed.
                              // From the main page, the delayed move to MainActivity starts at
                              // once.
                              Log.d("test", "signresult = "+ result);
                              if( mEnterFrom ){
                                  enterApplication();
                              }  else  {
                                  mTextViewTotalGrade.setText((Constant.GRADE_CURRENT_TOTAL)+"");
                              }
                          }else{
                              // The toast needs an attached activity. The main-page entry still
                              // moves on to MainActivity after a failed sign-in.
                              if(getActivity() != null)
                              {
                                  T.showShort(getActivity(), R.string.grade_get_fail);
                                  if( mEnterFrom ) enterApplication();
                              }
                          }
                      }
                  });
                  break;
            case  R.id.img_refresh:
                  // Each tap flips the GNET_CAN_SIGNIN preference (default true) between true and
                  // false.
                  if( (Boolean) PreferenceUtils.get(getActivity(), "GNET_CAN_SIGNIN", true )  ) {
                      PreferenceUtils.put(getActivity(), "GNET_CAN_SIGNIN", false);
                      mImageViewRefresh.setImageResource(R.drawable.common_bth_2_s);
                  }else{
                      PreferenceUtils.put(getActivity(), "GNET_CAN_SIGNIN", true);
                      mImageViewRefresh.setImageResource(R.drawable.common_bth_2_s);
                  }
                  break;
            case  R.id.tv_close:
                  enterApplication();
                  break;
        }
    }

    /**
     * Waits SplashActivity.SPLASH_TIME through the sign-number view's post queue, then opens
     * MainActivity and finishes the host activity.
     */
    private void enterApplication() {
        mTextViewSignNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have lost its activity while the delay ran; in that case
                // nothing is opened or finished.
                if (getActivity() == null) return;
                MainActivity.open(getActivity());
                getActivity().finish();
            }
        }, SplashActivity.SPLASH_TIME);
    }
}
