/*
 * Shows a user's personal-center screen: a profile summary with a completeness percentage and a
 * display name, a pending-payment order notice, a download-count badge, and a menu whose entries
 * open other screens. On each resume it fills the profile from the cached user in
 * Constant.MY_CURRENT_USER. When that cache is null, it fetches the user over HTTP, stores the
 * result in the cache and in AccountManager, and then redraws. refreshUi calls
 * getDetailInfoCompleteProgress before setUserName, because the former sets the four name flags
 * that the latter reads. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, and the download events it receives in between refresh the badge.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.download.MstDownloadManager;
import com.valvotro.opencourse.download.MstDownloadService;
import com.valvotro.opencourse.entity.KIconEntity;
import com.valvotro.opencourse.entity.KIconResponseJsonMapper;
import com.valvotro.opencourse.entity.OrderListEntity;
import com.valvotro.opencourse.entity.OrderResponseJsonMapper;
import com.valvotro.opencourse.entity.UserDetaiInfoEntity;
import com.valvotro.opencourse.entity.UserInfoResponseMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.personal.MyOrderFragment;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.MyFavoritesActivity;
import com.valvotro.opencourse.ui.activity.PlayRecordActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 个人中心
 *
 */
public class PersonalCenterFragment extends BaseFragment{

    //修改个人资料进度
    @ViewInject(R.id.tv_dataprogress)
    private TextView mTextProgress;

    // 修改个人资料
    @ViewInject(R.id.tv_modify)
    private TextView mTextModify;

    //所欲订单
    @ViewInject(R.id.txt_order)
    private TextView mTextOrder;

    //左上角头像
    @ViewInject(R.id.img_headpicture)
    private ImageView mImageHeadPicture;

    //昵称
    @ViewInject(R.id.txt_neckname)
    private TextView mTextName;

    //课程缓存数量
    @ViewInject(R.id.txt_coursecachenum)
    private TextView mTextCourseCacheNum;
    //不是卖萌，状态栏置空之用
    @ViewInject(R.id.title_null)
    private TextView mNullTextView;

    /**
     * Red dot on the invite-friends entry. It stays visible until the user taps that entry, which
     * is tracked by the preference key "IS_HAVA_CLICK_INVITE" plus the user id, so each account
     * keeps its own state.
     */
    @ViewInject(R.id.im_finish_point)
    private ImageView mImageViewPoint;

    /**是否有真实姓名*/
    private boolean mBooleanHaveRealName=false;
    /**是否有昵称*/
    private boolean mBooleanHaveNickname=false;
    /**是否有登录的用户名*/
    private boolean mBooleanHaveLoginName=false;
    /**是否有手机号码*/
    private boolean mBooleanMobileNo=false;

    @Override
    public void onResume() {
        super.onResume();
        // The page name given here must match the one passed to analyPagePause in onPause, since
        // both use the class's simple name as the key.
        Utils.analyPageResume(PersonalCenterFragment.class.getSimpleName());
        // Both refreshes run on every resume, so the profile block and the order notice are
        // rebuilt each time the fragment comes back to the foreground.
        refreshData();
        getUnPayOrderNum();
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(PersonalCenterFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_personalcenter_new, container, false);
        // Injection must happen before any @ViewInject field is touched. updateDownLoadNum and the
        // status-bar branch below both use injected views, which would still be null if they ran
        // earlier.
        ViewUtils.inject(this,v);

        updateDownLoadNum();

        // The spacer gets the height of the activity_horizontal_margin dimension on API 19 and
        // above, except when the manufacturer string equals one exact value. The comparison is
        // case-sensitive, so any other spelling takes the visible branch.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equals("OPPO")){
            mNullTextView.setVisibility(View.VISIBLE);
            mNullTextView.setHeight(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        }else{
            mNullTextView.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * 更新下载数量
     */
    private  void updateDownLoadNum(){
        MstDownloadManager mstDownloadManager=MstDownloadService.getDownloadManager(getActivity());
        // Whether the badge shows depends on getDownRealLoadingCount, while the number shown comes
        // from getDownloadingCount.
        if(mstDownloadManager.getDownRealLoadingCount()==0){
            mTextCourseCacheNum.setVisibility(View.GONE);
        }else{
            mTextCourseCacheNum.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into a String. Passing a bare int to setText
            // would make Android treat it as a string resource id.
            mTextCourseCacheNum.setText(""+mstDownloadManager.getDownloadingCount());
        }
    }

    /**
     * xUtils binds every id listed here to this method during the inject call in onCreateView. An
     * id added here without a matching case falls to default and does nothing.
     */
    @OnClick({R.id.rl_data_set,R.id.tv_my_wealth,R.id.layout_invite_friend,
            R.id.tv_my_collect,R.id.tv_my_playrecord,R.id.layout_order,R.id.layout_cardmanage,R.id.layout_setting,
            R.id.layout_about,R.id.layout_coursecache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_data_set://修改个人资料
                MotionEventRecorder.personalCenterHead(getActivity());
                UniversalActivity.open(getActivity(),getString(R.string.personcenter_datachange), PersonInformationFragment.class.getName());
                break;
            case R.id.tv_my_wealth://我的财富
                MotionEventRecorder.CenterMyTreasure(getActivity());
                CustomTitleActivity.open(getActivity(), "",MyTreasureFragment.class.getName());
                break;

            case R.id.tv_my_collect://我的收藏
                MotionEventRecorder.Personal_Center_Favorites(getActivity());
                Intent intentoMyCollect = new Intent(getActivity(), MyFavoritesActivity.class);
                startActivity(intentoMyCollect);
                break;

            case R.id.tv_my_playrecord://播放记录
                MotionEventRecorder.Personal_Center_history(getActivity());
                Intent intentoMyPlayRrcord = new Intent(getActivity(), PlayRecordActivity.class);
                startActivity(intentoMyPlayRrcord);
                break;

            case R.id.layout_invite_friend://邀请好友
                MotionEventRecorder.CenterInviteFrineds(getActivity());
                // The per-user flag written here is read back in onViewCreated, so the dot stays
                // hidden after the view is recreated. The dot is also hidden directly because
                // onViewCreated does not run again while this view exists. The event posted with
                // tag CLICK_INVITE_FRIEND lets other subscribers react to the same tap.
                PreferenceUtils.put(getActivity(),"IS_HAVA_CLICK_INVITE"+AccountManager.getUserId(getActivity()),true);
                EventBus.getDefault().post(0,"CLICK_INVITE_FRIEND");
                mImageViewPoint.setVisibility(View.GONE);
                UniversalActivity.open(getActivity(), getString(R.string.personcenter_invite_friends_for_K_bit),InvitedFriendsFragment.class.getName());
                break;
            case R.id.layout_order://我的订单

                MotionEventRecorder.CenterMyOrder(getActivity());

                UniversalActivity.open(getActivity(), getString(R.string.personcenter_my_order),
                        MyOrderFragment.class.getName());
                break;
            case R.id.layout_coursecache://课程缓存
                // Unlike the other entries, this one records no motion event.
                CacheManagerActivity.start(getActivity());
                break;
            case R.id.layout_cardmanage://学习卡管理
                MotionEventRecorder.personalCenterCardManage(getActivity());
                UniversalActivity.open(getActivity(), getString(R.string.my_learn_card),MyLearnCardFragment.class.getName(),false);

                break;
            case R.id.layout_setting://设置
                MotionEventRecorder.personalCenterSetting(getActivity());
                UniversalActivity.open(getActivity(), getString(R.string.my_set),
                        PersonalSetting.class.getName());
                break;
            case R.id.layout_about://关于快看猫
                MotionEventRecorder.personalCenterAbout(getActivity());
                Intent intent = new Intent(getActivity(),AboutKKLActivity.class);
                startActivity(intent);;
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The default of false means a user who has never tapped the invite entry sees the dot.
        // Appending the user id to the key keeps one account's tap from hiding the dot for
        // another.
        boolean hasClickedInvite = (boolean) PreferenceUtils.get(getActivity(),"IS_HAVA_CLICK_INVITE"+ AccountManager.getUserId(getActivity()),false);
        if(hasClickedInvite){
            mImageViewPoint.setVisibility(View.GONE);
        }else{
            mImageViewPoint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取未支付订单的个数
     */
    private void getUnPayOrderNum(){
        String uid = AccountManager.getUserId(getActivity());
        // Only the total field of the response is used, not the listed orders. The number shown is
        // therefore whatever total the server reports.
        AccountHttp.mstGetOrderList(uid, "2", 1, 10, new H.CallBack() {
            @Override
            public void onResult(boolean success, int respCode, String result, String... errMsg) {
                if (success) {
                    OrderResponseJsonMapper orderResponseJsonMapper = null;
                    try {
                        orderResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, OrderResponseJsonMapper.class);
                        if (orderResponseJsonMapper != null) {
                            if(orderResponseJsonMapper.success) {
                                if (orderResponseJsonMapper.getData() != null) {
                                    OrderListEntity orderListEntity = orderResponseJsonMapper.getData();
                                    if (orderListEntity != null ) {
                                        // A total of zero or less hides the notice. It is not
                                        // hidden on parse errors, server errors or transport
                                        // failures, so it keeps whatever state it had before.
                                        if (orderListEntity.total>0) {
                                            mTextOrder.setVisibility(View.VISIBLE);
                                            String msg = orderListEntity.total + "";
                                            String str = "有" + msg + "笔待支付订单";
                                            // The highlighted range starts at 1 because "有" is one
                                            // character, and its length equals the digits of the
                                            // total. For example, a total of 12 gives "有12笔待支付订单"
                                            // with the range 1 to 3, covering exactly "12".
                                            mTextOrder.setText(Utils.highLightSubStr(str,-41154,1, 1 + msg.length()));
                                        }else{
                                            mTextOrder.setVisibility(View.GONE);
                                        }

                                    }
                                }
                            }else{
                                // The callback can arrive after the fragment has detached, so the
                                // toast is shown only while an activity is still attached.
                                if(getActivity()!=null) {
                                    T.showShort(getActivity(), orderResponseJsonMapper.errMsg);
                                }
                            }
                        }

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    if(getActivity()!=null){
                        T.showShort(getActivity(), R.string.get_data_failed);
                    }
                }
            }
        });
    }
    /**
     * 左侧图标
     */
    private void getLeftIcon() {
        String uid = AccountManager.getUserId(getActivity());
        AccountHttp.mstGetKIcon(uid, new H.CallBack() {
            @Override
            public void onResult(boolean success, int respCode, String result, String... errMsg) {
                if (success) {
                    KIconResponseJsonMapper kIconResponseJsonMapper = null;
                    try {
                        kIconResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, KIconResponseJsonMapper.class);
                        if (kIconResponseJsonMapper != null) {
                            // On a server-reported failure, the response's errMsg is toasted. A
                            // failed request shows the generic get_data_failed message instead.
                            if(kIconResponseJsonMapper.success) {
                                if (kIconResponseJsonMapper.getData() != null) {
                                    KIconEntity kIconEntity = kIconResponseJsonMapper.getData();
                                }
                            }else{
                                if(getActivity()!=null){
                                    T.showShort(getActivity(), kIconResponseJsonMapper.errMsg);
                                }
                            }
                        }

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    if(getActivity()!=null){
                        T.showShort(getActivity(), R.string.get_data_failed);
                    }
                }
            }
        });
    }

    /**
     * 从网络数据获取用户的详细信息
     */
    private void refreshData() {
        // While a user is cached, no request is made here. The profile is fetched from the network
        // again only after Constant.MY_CURRENT_USER is set back to null.
        if (Constant.MY_CURRENT_USER != null) {
            refreshUi(Constant.MY_CURRENT_USER);
        }else{
            String uid = AccountManager.getUserId(getActivity());
            AccountHttp.getUserDetailInfo(uid, new H.CallBack() {
                @Override
                public void onResult(boolean success, int respCode, String result, String... errMsg) {
                    if (success) {
                        UserInfoResponseMapper userInfoResponseMapper = null;
                        try {
                            userInfoResponseMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, UserInfoResponseMapper.class);
                            if (userInfoResponseMapper != null) {
                                if(userInfoResponseMapper.success) {
                                    if (userInfoResponseMapper.getData() != null) {
                                        // The response is read twice. The wrapper is parsed to
                                        // check success and data presence, then the raw JSON is
                                        // parsed again as a tree and its "data" node is converted,
                                        // so the entity comes from the JSON rather than from
                                        // getData().
                                        UserDetaiInfoEntity mUserDetaiInfoEntity = JacksonObjectMapper.OBJECT_MAPPER.treeToValue(JacksonObjectMapper.OBJECT_MAPPER.readTree(result).get("data"), UserDetaiInfoEntity.class);
                                        if (mUserDetaiInfoEntity != null ) {
                                            // Caching the entity sends later resumes through the
                                            // cached branch above, skipping the request.
                                            Constant.MY_CURRENT_USER = mUserDetaiInfoEntity;
                                            if(!TextUtils.isEmpty(mUserDetaiInfoEntity.grade)) {
                                                AccountManager.setGradeId(getActivity(),mUserDetaiInfoEntity.grade);
                                            }
                                            if(!TextUtils.isEmpty(mUserDetaiInfoEntity.schoolId)) {
                                                AccountManager.setSchoolId(getActivity(),mUserDetaiInfoEntity.schoolId);
                                            }
                                            if(!TextUtils.isEmpty(mUserDetaiInfoEntity.schoolName)) {
                                                AccountManager.setSchoolName(getActivity(),mUserDetaiInfoEntity.schoolName);
                                            }
                                            if(!TextUtils.isEmpty(mUserDetaiInfoEntity.provinceName)) {
                                                // The area name joins province, city and county with
                                                // no separator, and a null city or county becomes
                                                // "". For example, province "A", city null and
                                                // county "C" give "AC". Nothing is stored unless the
                                                // province is non-empty.
                                                AccountManager.setAreaName(getActivity(),mUserDetaiInfoEntity.provinceName+(mUserDetaiInfoEntity.cityName==null?"":mUserDetaiInfoEntity.cityName)+(mUserDetaiInfoEntity.countyName==null?"":mUserDetaiInfoEntity.countyName));
                                            }
                                            if(!TextUtils.isEmpty(mUserDetaiInfoEntity.countrIdEd)) {
                                                AccountManager.setAreaId(getActivity(),mUserDetaiInfoEntity.countrIdEd);
                                            }
                                        }
                                        // This call also runs when the conversion yields null;
                                        // refreshUi ignores a null entity, so the screen is left
                                        // unchanged in that case.
                                        refreshUi(mUserDetaiInfoEntity);
                                    }
                                }else{
                                    if(getActivity()!=null) {
                                        T.showShort(getActivity(), userInfoResponseMapper.errMsg);
                                    }
                                }
                            }else{
                                // A response that parses to null is reported with the same generic
                                // message as a failed request.
                                if(getActivity()!=null) {
                                    T.showShort(getActivity(), R.string.get_data_failed);
                                }
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }else{
                        if(getActivity()!=null) {
                            T.showShort(getActivity(), R.string.get_data_failed);
                        }
                    }
                }
            });
        }
    }

    /**
     * 更新界面
     *
     * @param mUserDetaiInfoEntity
     */
    void refreshUi(UserDetaiInfoEntity mUserDetaiInfoEntity) {
        if (mUserDetaiInfoEntity != null) {
            int progress = getDetailInfoCompleteProgress(mUserDetaiInfoEntity);
            // The weights in getDetailInfoCompleteProgress add up to exactly 100, so this else
            // branch is reached only when every weighted field is filled. For example, avatar,
            // real name and mobile alone give 15+20+20 = 55, shown as "资料完成度：55%" with the modify
            // link visible.
            if (progress < 100) {
                mTextProgress.setVisibility(View.VISIBLE);
                mTextProgress.setText("资料完成度：" + progress +"%");
                mTextModify.setVisibility(View.VISIBLE);
            } else {
                mTextProgress.setVisibility(View.VISIBLE);
                mTextProgress.setText("太棒了！资料填写完毕");
                mTextModify.setVisibility(View.GONE);
            }
            // This must come after the progress call above, because that call resets and sets the
            // flags that choose which name is shown.
            setUserName(mUserDetaiInfoEntity);
        }
    }

    /**
     * 用户名
     */
    void setUserName(UserDetaiInfoEntity mUserDetaiInfoEntity){
        if(mUserDetaiInfoEntity!=null){
            // The name is chosen in a fixed order: real name, then nickname, then login name, then
            // mobile number. If none of them is present, the name view keeps its previous text.
            if (mBooleanHaveRealName) {
                mTextName.setText(mUserDetaiInfoEntity.firstName);
            }else if(mBooleanHaveNickname){
                mTextName.setText(mUserDetaiInfoEntity.nickName);
            }else if(mBooleanHaveLoginName){
                mTextName.setText(mUserDetaiInfoEntity.loginName);
            }else if(mBooleanMobileNo){
                mTextName.setText(mUserDetaiInfoEntity.mobileNo);
            }
        }
    }

    /**
     * 获取个人资料的完成度
     */
    int getDetailInfoCompleteProgress(UserDetaiInfoEntity mUserDetaiInfoEntity) {
        // Weights: avatar 15, nickname 5, real name 20, sex 10, mobile 20, school 15, grade 10,
        // class 5. Login name sets a flag but adds nothing to the total.
        int prograss = 0;
        if (mUserDetaiInfoEntity != null) {
            mBooleanHaveNickname = false;
            mBooleanHaveRealName = false;
            mBooleanMobileNo = false;
            mBooleanHaveLoginName = false;
            // 设置头像
            if(!TextUtils.isEmpty(mUserDetaiInfoEntity.avatarUrl)) {
                // Displaying the avatar is a side effect of computing the progress. The stored
                // avatarUrl is appended to H.PIC_URL before being handed to ImageLoader.
                ImageLoader.getInstance().displayImage(H.PIC_URL + mUserDetaiInfoEntity.avatarUrl, mImageHeadPicture);
                prograss+=15;
            }
            // 昵称
            if (mUserDetaiInfoEntity.nickName != null && !"".equals(mUserDetaiInfoEntity.nickName)) {
                prograss+=5;
                // The name flags are cleared at the start of each call and set to true here, so
                // they reflect only the entity passed to this call.
                mBooleanHaveNickname = true;
            }
            // 姓名
            if (mUserDetaiInfoEntity.firstName != null && !"".equals(mUserDetaiInfoEntity.firstName)) {
                prograss+=20;
                mBooleanHaveRealName = true;
            }
            // 性别
            if (mUserDetaiInfoEntity.sex != null && !"".equals(mUserDetaiInfoEntity.sex)) {
                prograss+=10;
            }
            // 手机号
            if (mUserDetaiInfoEntity.mobileNo != null && !"".equals(mUserDetaiInfoEntity.mobileNo) && !"null".equals(mUserDetaiInfoEntity.mobileNo)) {
                prograss+=20;
                mBooleanMobileNo = true;
            }

            // 学校
            if (mUserDetaiInfoEntity.schoolName != null && !"".equals(mUserDetaiInfoEntity.schoolName) && !"null".equals(mUserDetaiInfoEntity.schoolName)) {
                prograss+=15;
            }
            // 年级
            if (mUserDetaiInfoEntity.grade != null && !"".equals(mUserDetaiInfoEntity.grade) && !"0".equals(mUserDetaiInfoEntity.grade)) {
                prograss+=10;
            }

            // 班级
            if (!TextUtils.isEmpty(mUserDetaiInfoEntity.memClass)) {
                prograss+=5;
            }

            // 用户名
            if (mUserDetaiInfoEntity.loginName != null && !"".equals(mUserDetaiInfoEntity.loginName)) {
                // This flag only matters for display: setUserName falls back to the login name
                // when there is no real name or nickname.
                mBooleanHaveLoginName = true;
            }

        }
        return prograss;
    }

    /**
     * Looks up the name in Utils.AVTA_PICTURE and returns the id it maps to. A null or empty name,
     * or one with no entry in the map, returns 0.
     */
    public int parseImageNameToImageId(String imagename){
        int id = 0;
        if (imagename != null && !imagename.equals("")) {
            if (Utils.AVTA_PICTURE.get(imagename) != null){
                id = Utils.AVTA_PICTURE.get(imagename);
            }
        }
        return id;
    }

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment lifetime rather than the view's, pairing with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All four subscribers ignore their payload and recompute the badge from the download manager.
     * simple eventbus routes each event by its tag together with the parameter type.
     */
    @Subscriber(tag = "DOWNLOAD_FINISH")
    public void downloadFinished(MstDownLoadInfo s){
        updateDownLoadNum();
    }

    @Subscriber(tag = "DOWNLOAD_START")
    public void downloadStart(MstDownLoadInfo s){
        updateDownLoadNum();
    }

    @Subscriber(tag = "DOWNLOAD_LOADING")
    public void downloadLoading(MstDownLoadInfo s){
        updateDownLoadNum();
    }

    /**
     * This overload shares its method name with the DOWNLOAD_START handler but takes an int. Its
     * distinct tag and parameter type keep the two subscriptions separate.
     */
    @Subscriber(tag = "COURSE_DEL_SUCCESS")
    public void downloadStart(int id ){
        updateDownLoadNum();
    }
}
