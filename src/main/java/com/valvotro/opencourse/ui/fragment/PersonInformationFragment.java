/*
 * Shows the signed-in user's profile and sends taps on each row to the screen that edits that
 * value. Every onResume calls refreshData. It requests the user detail from the server, stores the
 * returned entity in UserState.currentUser, copies the grade, school and area values into
 * AccountManager, and passes the entity to refreshUi to fill the rows. Missing values show a
 * placeholder string in orange, and present values show in dark gray. The class and grade rows
 * read UserState.currentUser, so they ignore taps until a request has succeeded. The layout_person
 * row asks for storage permission first, and if it has to ask, onActivityResult continues once
 * permission is granted.
 */
package com.valvotro.opencourse.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseFragment;
import com.syverex.la.framework.ui.AnalyticsHelper;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.model.entity.UserDetailInfoEntity;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.framework.view.PermissionActivity;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.permission.PermissionAction;
import com.syverex.la.kernal.permission.PermissionCallback;
import com.syverex.la.kernal.permission.PermissionNavigator;
import com.syverex.la.main.modules.login.BindPhoneNumberActivity;
import com.syverex.la.router.core.RouteRequest;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.UserInfoResponseMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.activity.MultiImageSelectorActivity;
import com.valvotro.opencourse.userinfo.view.EditClassActivity;

@SuppressLint("ResourceAsColor")
public class PersonInformationFragment extends MstNewBaseFragment {

    @BindView(R.id.txt_phonenum)
    TextView mTextPhoneNumber;
    @BindView(R.id.txt_schoolname)
    TextView mTextSchoolName;
    @BindView(R.id.txt_gradename)
    TextView mTextGradeName;
    @BindView(R.id.txt_classname)
    TextView mTextClassName;
    //头像
    @BindView(R.id.imgv_headpicture)
    ImageView mImageHeadPicture;
    //昵称
    @BindView(R.id.txt_nickname)
    TextView mTextNickName;
    //性别
    @BindView(R.id.txt_sex)
    TextView mTextSex;
    //姓名
    @BindView(R.id.txt_realname)
    TextView mTextRealName;
    @BindView(R.id.img_phonenumpicture)
    ImageView mImageViewPhoneNumArrow;
    @BindView(R.id.layout_phonenum)
    RelativeLayout mLayoutPhoneNum;
    /**
     * Its getCurrentUser().account fills the account-number row; refreshUi reads it each time data
     * arrives, rather than taking the account from the response.
     */
    UserManager mUserManager = new UserManager();
    @BindView(R.id.tv_account_number)
    TextView tv_account_number;
    /**
     * Stays true until the first response that carries non-null data, and is passed to showLoading
     * and dismissLoading on every refresh.
     */
    private boolean empty = true;
    /**
     * Request code given to PermissionActivity.launch and matched in onActivityResult to resume
     * image selection.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_personinformation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means edits made in the screens opened from onClick show up
        // when the user returns here.
        refreshData();
    }


    /**
     * Fills every row from data. It does nothing when the fragment has no activity, since the
     * callback can arrive after detaching, or when data is null, so the rows keep what they showed
     * before.
     */
    private void refreshUi(UserDetailInfoEntity data) {
        if (getActivity() == null) {
            return;
        }

        if (data != null) {
            if (!TextUtils.isEmpty(data.avatarUrl)) {

                //加载网络图片
                ImageFacade.display(mImageHeadPicture, ApiRequester.imageBaseUrl.concat(data.avatarUrl));
            }
            tv_account_number.setText(mUserManager.getCurrentUser().account);
            if (data.nickName == null || "".equals(data.nickName)) {
                setInfoAbsent(mTextNickName);
            } else {
                setInfo(mTextNickName, data.nickName);
            }
            if (data.firstName == null || "".equals(data.firstName)) {
                setInfoAbsent(mTextRealName);
            } else {
                setInfo(mTextRealName, data.firstName);
            }
            if (data.sex == null || "".equals(data.sex)) {
                setInfoAbsent(mTextSex);
            } else {
                // Only the exact value "M" maps to the boy label; any other non-empty value, for
                // example "F" or "m", shows the girl label.
                int sex = R.string.sex_boy;
                if (data.sex.equals("M")) {
                    sex = R.string.sex_boy;
                } else {
                    sex = R.string.sex_girl;
                }
                setInfo(mTextSex, sex);
            }
            // The literal text "null" also counts as absent. With no number, the arrow shows and
            // the row is clickable so onClick can open phone binding; once a number is present,
            // the arrow hides and the row stops taking clicks.
            if (data.mobileNo == null
                    || "".equals(data.mobileNo)
                    || "null".equals(data.mobileNo)) {

                setInfoAbsent(mTextPhoneNumber);
                mImageViewPhoneNumArrow.setVisibility(View.VISIBLE);
                mLayoutPhoneNum.setClickable(true);
            } else {
                setInfo(mTextPhoneNumber, data.mobileNo);
                mImageViewPhoneNumArrow.setVisibility(View.INVISIBLE);
                mLayoutPhoneNum.setClickable(false);
            }
            if (data.schoolName == null
                    || "".equals(data.schoolName)
                    || "null".equals(data.schoolName)) {
                setInfoAbsent(mTextSchoolName);
            } else {
                setInfo(mTextSchoolName, data.schoolName);
            }
            // A grade of "0" counts as unset; any other non-empty value is turned into a display
            // name by GradeText.getGradeName.
            if (data.grade == null || "".equals(data.grade) || "0".equals(data.grade)) {
                setInfoAbsent(mTextGradeName);
            } else {
                setInfo(mTextGradeName, GradeText.getGradeName(data.grade));
            }
            if (data.memClass == null || "".equals(data.memClass)) {
                setInfoAbsent(mTextClassName);
            } else {
                setInfo(mTextClassName, data.memClass);
            }
        }

    }

    /**
     * Overload for a string resource id, used by the sex row; sets opaque dark gray (ARGB
     * 0xff333333) before the text.
     */
    private void setInfo(TextView textview, int content) {
        textview.setTextColor(0xff333333);
        textview.setText(content);
    }

    private void setInfo(TextView textview, String content) {
        textview.setTextColor(0xff333333);
        textview.setText(content);

    }

    /**
     * Marks an empty field with the no_content string in opaque orange (ARGB 0xffff9600), so it
     * stands out from filled rows.
     */
    private void setInfoAbsent(TextView textview) {
        textview.setTextColor(0xffff9600);
        textview.setText(R.string.no_content);
    }


    /**
     * Requests the detail for the stored user id. The callback returns early when
     * ResultVerify.jsonVerify yields null, which leaves the rows unchanged and the saved account
     * values untouched.
     */
    private void refreshData() {
        showLoading("", empty);
        AccountHttp.getUserDetailInfo(AccountManager.getUserId(getActivity()), new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String rawData) {
                dismissLoading(empty);
                final UserInfoResponseMapper resultMapper = ResultVerify.jsonVerify(getActivity(), success, statusCode, rawData, UserInfoResponseMapper.class, R.string.str_set_profileinfo_failure);
                if (resultMapper == null) {
                    return;
                }

                final UserDetailInfoEntity data = resultMapper.getData();
                if (data != null) {
                    empty = false;
                    // Shared state that the class and grade branches of onClick read later.
                    UserState.currentUser = data;

                    // Each value is saved only when non-empty, so this code never writes a blank
                    // grade, school id or school name over a stored one.
                    if (!TextUtils.isEmpty(data.grade)) {
                        AccountManager.setGradeId(getActivity(), data.grade);
                    }

                    if (!TextUtils.isEmpty(data.schoolId)) {
                        AccountManager.setSchoolId(getActivity(), data.schoolId);
                    }
                    if (!TextUtils.isEmpty(data.schoolName)) {
                        AccountManager.setSchoolName(getActivity(), data.schoolName);
                    }


                    // Joins province, city and county with no separator and skips a null city or
                    // county; for example province "A", city null, county "C" gives "AC". Nothing
                    // is saved unless the province is present.
                    if(!TextUtils.isEmpty(data.provinceName)) {
                        AccountManager.setAreaName(getActivity(), data.provinceName
                                + (data.cityName == null ? "" : data.cityName)
                                + (data.countyName == null ? "" : data.countyName));
                    }
                    if (!TextUtils.isEmpty(data.countrIdEd)) {
                        AccountManager.setAreaId(getActivity(), data.countrIdEd);
                    }
                }

                // Runs even when data is null; refreshUi then leaves the rows as they were.
                refreshUi(data);
            }
        });
    }

    /**
     * All eight rows share this handler. Each tap builds a fresh Bundle holding the current value,
     * so the opened editor can start from it.
     */
    @OnClick({R.id.layout_sex, R.id.layout_nickname, R.id.layout_realname, R.id.layout_schoolname, R.id.layout_class, R.id.layout_grade, R.id.layout_phonenum, R.id.layout_person})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.layout_sex: {
                //点击个人信息里面性别条目
                AnalyticsHelper.AnalyticsEvents.trackPersonalInformationSex(getActivity());
                // Passes the label as displayed, which is the no_content placeholder text when sex
                // is unset.
                bundle.putString("sex", mTextSex.getText().toString());
                CustomTitleActivity.open(getActivity(), "", SelectSexFragment.class.getName(), bundle);
                break;
            }
            case R.id.layout_nickname: {
                //点击完善个人信息昵称条目
                AnalyticsHelper.AnalyticsEvents.trackPersonalInformationNickName(getActivity());
                bundle.putString("EDITNAME", mTextNickName.getText()
                        .toString());
                bundle.putString("InputType", "NickName");
                CustomTitleActivity.open(getActivity(), "", InputDataFragment.class.getName(), bundle);
                break;
            }

            case R.id.layout_class: {
                // Before the first successful refresh there is no current user, so the tap is
                // ignored.
                if (null == UserState.currentUser) {
                    return;
                }
                AnalyticsHelper.AnalyticsEvents.trackPersonalClickEditclass(getActivity());
                startActivity(EditClassActivity.createIntent(getActivity(), UserState.currentUser.memClass));
                break;
            }
            case R.id.layout_grade: {
                if (null == UserState.currentUser) {
                    return;
                }
                //点击年级选择图标
                AnalyticsHelper.AnalyticsEvents.trackDataSetGrade(getActivity());
                bundle.putString("grade", UserState.currentUser.grade);
                CustomTitleActivity.open(getActivity(), "", SelectGradeFragment.class.getName(), bundle);
                break;
            }
            // This row takes clicks only while no phone number is shown, because refreshUi turns
            // clickability off once a number is present.
            case R.id.layout_phonenum: {
                AnalyticsHelper.AnalyticsEvents.trackPersonalInformationBindPhone(getActivity());
                Intent intent = new Intent(getActivity(), BindPhoneNumberActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.layout_person: {
                if(null == getActivity()){
                    return;
                }
                // If either storage permission is denied, PermissionActivity asks for both and the
                // picker opens later from onActivityResult; otherwise the picker opens at once.
                if (PermissionNavigator.hasDeniedPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionActivity.launch(this, new PermissionAction(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}).setPermissionDescribeMsg("开课啦需要打开存储权限查看相册图片")
                                    .setGoSettingDescribeMsg("开课啦需要打开存储权限查看相册图片，请在设置—应用/程序管理中找到开课啦打开权限")
                            , REQUEST_PERMISSION_CODE);
                    return;
                }

                openSelectPic();
                break;
            }
            case R.id.layout_schoolname: {
                AnalyticsHelper.AnalyticsEvents.trackPersonalInformationSchool(getActivity());
                RouteRequest.of("/user/setSchool").build().navigate();
                break;
            }
            case R.id.layout_realname: {
                //点击完善个人信息姓名条目
                AnalyticsHelper.AnalyticsEvents.trackPersonalInformationRealName(getActivity());
                bundle.putString("EDITNAME", mTextRealName.getText().toString());
                bundle.putString("InputType", "RealName");
                CustomTitleActivity.open(getActivity(), "", InputDataFragment.class.getName(), bundle);
                break;
            }

        }
    }

    /**
     * Only results for REQUEST_PERMISSION_CODE are handled. The callback overrides only granted,
     * which opens the picker; every other outcome keeps the empty default behaviour.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            PermissionNavigator.dispatchResult(requestCode, resultCode, data, new PermissionCallback.EmptyPermissionCallback() {
                @Override
                public void granted() {
                    openSelectPic();
                }
            });
        }
    }

    /**
     * Opens the image picker for a single photo, with the camera option and cropping turned on. It
     * is started without asking for a result, so no image comes back to this fragment.
     */
    private void openSelectPic(){
        Intent intent = new Intent(getActivity(), MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true); // 是否显示调用相机拍照
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 1);
        intent.putExtra("EXTRA_IS_CROP_PHOTO", true);
        startActivity(intent);
    }
}
