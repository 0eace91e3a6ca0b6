/*
 * Lets the user pick a school by walking a four-level list (province, city, zone, school), then
 * saves the pick to the server and the account store. Each level comes from
 * AccountHttp.getSchoolList, keyed by the level code and the id of the row chosen one level up.
 * Results go into a per-level list and are copied into mAreaList, which backs the single reusable
 * bottom dialog. Tapping a row advances currentAreaType, stores its id in currentId and requests
 * the next level. The OK button submits currentId once both an area and a school are chosen, and
 * closeAndJump then moves on to term selection if no term is stored yet.
 */
package com.valvotro.opencourse.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.ui.DialogUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AllSchoolResponseJsonMapper;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;

import java.util.ArrayList;

public class ChooseSchoolActivity extends MstNewBaseViewActivity {
    /**
     * Level codes are sent to the server as text (CITY goes as "2"), and netError steps back a
     * level by decrementing, so the four values must stay consecutive in this order.
     */
    private static final int PROVINCE = 1;
    private static final int CITY = 2;
    private static final int ZONE = 3;
    private static final int SCHOOL = 4;

    private ArrayList<SchoolInfoEntity> mProvinceList;//省
    private ArrayList<SchoolInfoEntity> mCityList;//市
    private ArrayList<SchoolInfoEntity> mZoneList;//区
    private ArrayList<SchoolInfoEntity> mSchoolList;//学校
    /**
     * Rows currently shown in the dialog; the adapter is built over this list, and rows change by
     * refilling it and calling notifyDataSetChanged.
     */
    private ArrayList<SchoolInfoEntity> mAreaList;//显示的

    /**
     * Built up as province, city and zone names joined with no separator; it becomes areaStr once
     * a zone is picked.
     */
    private StringBuffer areaStrBuffer;
    /**
     * Length of the province part of areaStrBuffer, so picking a different city can cut the buffer
     * back to the province name alone.
     */
    private int provinceNameLength;
    private Dialog selectDialog;
    private CommonAdapter areaAdapter;
    /**
     * Level the next request and the next dialog tap refer to; it starts at PROVINCE.
     */
    private int currentAreaType;
    /**
     * Id of the last tapped row: the parent id sent with the next getSchoolList request, and after
     * a school tap the school id that OK submits.
     */
    private String currentId;
    /**
     * Null or empty means no area or school is chosen yet; onClick checks both before submitting.
     */
    private String areaStr;
    private String schoolStr;
    @BindView(R.id.choose_school_city_tv)
    TextView chooseCityTv;
    @BindView(R.id.choose_school_school_tv)
    TextView chooseSchoolTv;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    public void bindView(View rootView) {
        super.bindView(rootView);
        initVariables();
        initViews();
        loadData();
    }

    private void initVariables() {
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mZoneList = new ArrayList<>();
        mSchoolList = new ArrayList<>();
        mAreaList = new ArrayList<>();
        areaStrBuffer = new StringBuffer();
        currentId = "";
        currentAreaType = PROVINCE;
    }

    private void initViews() {
        setTitle(R.string.str_select_school);
        findViewById(R.id.back).setVisibility(View.GONE);
    }


    private void loadData() {
        // The request carries the level as a string and the parent id; the first call sends
        // PROVINCE with an empty id.
        AccountHttp.getSchoolList(String.valueOf(currentAreaType), currentId, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String errorCode, String json) {
                // The loading dialog is dismissed before checking the result, so it closes on
                // failure as well as success.
                closeDialog();
                AllSchoolResponseJsonMapper allSchoolResponse = ResultVerify.jsonVerify(mContext, isSuccess, errorCode, json, AllSchoolResponseJsonMapper.class, R.string.get_area_error);
                if (allSchoolResponse == null) {
                    netError();
                    return;
                }
                // A response without areaSchool counts as a failure, just like a failed verify.
                if (allSchoolResponse.getData().areaSchool == null) {
                    netError();
                    return;
                }
                // mAreaList is cleared only after both checks pass, so a failed request leaves the
                // previous level's rows on screen for a retry.
                mAreaList.clear();
                switch (currentAreaType) {
                    case PROVINCE:
                        // No notifyDataSetChanged here: areaAdapter stays null until
                        // showSelectDialog first runs, and that method refreshes the adapter
                        // itself before showing.
                        mProvinceList.clear();
                        mProvinceList.addAll(allSchoolResponse.getData().areaSchool);
                        mAreaList.addAll(mProvinceList);
                        break;
                    case CITY:
                        mCityList.clear();
                        mCityList.addAll(allSchoolResponse.getData().areaSchool);
                        mAreaList.addAll(mCityList);
                        areaAdapter.notifyDataSetChanged();
                        break;
                    case ZONE:
                        mZoneList.clear();
                        mZoneList.addAll(allSchoolResponse.getData().areaSchool);
                        mAreaList.addAll(mZoneList);
                        areaAdapter.notifyDataSetChanged();
                        break;
                    case SCHOOL:
                        mSchoolList.clear();
                        mSchoolList.addAll(allSchoolResponse.getData().areaSchool);
                        mAreaList.addAll(mSchoolList);
                        // An empty school list still replaces the old one; the toast tells the
                        // user this zone has no schools.
                        if (mAreaList.size() == 0) {
                            ToastUtil.show(mContext, "该地区暂无可选学校");
                        }
                        areaAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.choose_school_city_tv, R.id.choose_school_ok_bt, R.id.choose_school_school_tv, R.id.choose_school_skip_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_school_city_tv://城市
                // Provinces load at start. Until they arrive, a tap shows the loading dialog and
                // requests them again.
                if (mProvinceList.size() != 0) {
                    showAreaDialog();
                } else {
                    showLoadingDialog();
                    loadData();
                }
                break;
            // Submission needs an area first, then a school; each missing step shows a hint and
            // reopens the matching dialog where data is cached.
            case R.id.choose_school_ok_bt: //确定并认证按钮
                AnalyticsEvents.trackMyClassFirstSetSchool(mContext);
                if (TextUtils.isEmpty(areaStr)) { //没选地址
                    ToastUtil.show(mContext, getString(R.string.str_choose_school_hint));
                    if (mProvinceList.size() != 0) {
                        showAreaDialog();
                    } else {
                        showLoadingDialog();
                        loadData();
                    }
                    return;
                }
                if (TextUtils.isEmpty(schoolStr)) { //没选学校
                    ToastUtil.show(mContext, getString(R.string.str_choose_school_hint));
                    // If no schools are cached for the chosen zone, only the hint is shown.
                    if (mSchoolList.size() != 0) {
                        showSchoolDialog();
                    }
                    return;
                }
                //设置学校
                AccountHttp.setUserClassInfo(AccountManager.getUserId(ChooseSchoolActivity.this), "", "", "", currentId, "", "", "", "", "", "", new ApiRequester.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String errorCode, String json) {
                        // ResultVerify returns null on failure; then the user stays on this page
                        // and can retry.
                        closeDialog();
                        SimpleMapper responseJsonMapper = ResultVerify.jsonVerifyNoData(mContext, isSuccess, errorCode, json, SimpleMapper.class, R.string.set_school_error);
                        if (responseJsonMapper == null) {
                            return;
                        }
                        ToastUtil.show(mContext, getString(R.string.str_set_school_succeed));
                        // At this point currentId holds the school id, set by the SCHOOL branch of
                        // the dialog listener.
                        AccountManager.setSchoolId(mContext, currentId);
                        AccountManager.setSchoolName(mContext, schoolStr);
                        //关闭当前的页面
                        closeAndJump();
                    }
                });
                break;
            case R.id.choose_school_school_tv://学校
                if (TextUtils.isEmpty(areaStr)) {
                    ToastUtil.show(mContext, getString(R.string.str_choose_school_hint));
                    if (mProvinceList.size() != 0) {
                        showAreaDialog();
                    } else {
                        showLoadingDialog();
                        loadData();
                    }
                    return;
                }
                // Schools load as soon as a zone is picked, so an empty list here means that zone
                // returned none or its request failed.
                if (mSchoolList.size() != 0) {
                    showSchoolDialog();
                } else {
                    ToastUtil.show(mContext, getString(R.string.str_choose_school_no_data));
                }
                break;

            case R.id.choose_school_skip_tv://跳过
                AnalyticsEvents.trackMyClassFirstSetSchoolSkip(mContext);
                closeAndJump();
                break;
        }
    }

    //展示地区选择弹窗
    private void showAreaDialog() {
        //选择地区初始化
        mAreaList.clear();
        // Restarts the walk from the cached province list without a new request; any earlier area
        // and school choice is dropped.
        mAreaList.addAll(mProvinceList);
        // Clearing schools makes the school button show the no-data hint until a new zone is
        // picked.
        mSchoolList.clear();
        currentAreaType = PROVINCE;
        schoolStr = "";
        areaStr = "";
        //选择学校置空
        chooseSchoolTv.setText(getString(R.string.str_choose_school));
        //赋值
        chooseCityTv.setText(getString(R.string.str_choose_school_area));
        showSelectDialog();
    }

    //展示学校选择弹窗
    private void showSchoolDialog() {
        // Reuses the one dialog, now listing schools; currentAreaType is already SCHOOL after a
        // zone pick, so a tap is handled as a school choice.
        mAreaList.clear();
        mAreaList.addAll(mSchoolList);
        schoolStr = "";
        //选择学校置空
        chooseSchoolTv.setText(getString(R.string.str_choose_school));
        showSelectDialog();
    }

    //关闭并跳转到下一个页面
    private void closeAndJump() {
        // A stored term id of 0 sends the user to the term chooser before this page closes;
        // otherwise the page simply finishes.
        if (AccountManager.getTermIdNo(mContext) == 0) {
            FirstChooseTermActivity.startMe(mContext, false);
        }
        finish();
    }

    //显示模态对话框
    private void showSelectDialog() {

        // The dialog, its list and the adapter are built once and reused for every level; later
        // calls only refresh and show.
        if (null == selectDialog) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
            // With no inflater the dialog is not built and nothing is shown.
            if (inflater == null) {
                return;
            }
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.dialog_choose_school_city_list, null);
            // An oversized minimum width makes the content stretch across the dialog's width.
            view.setMinimumWidth(10000);
            ListView listView = (ListView) view.findViewById(R.id.school_lv);
            areaAdapter = new CommonAdapter<SchoolInfoEntity>(mContext, mAreaList, R.layout.item_address) {
                @Override
                public void convert(ViewHolder viewHolder, SchoolInfoEntity rowsBean) {
                    viewHolder.setText(R.id.tv_sex, rowsBean.getName());
                }
            };
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // One listener serves all four levels and branches on currentAreaType at tap
                    // time.
                    switch (currentAreaType) {
                        case PROVINCE:
                            showLoadingDialog();
                            // The tapped row's id is read before loadData, whose callback later
                            // replaces mAreaList's contents.
                            currentId = mAreaList.get(position).getId();
                            currentAreaType = CITY;
                            loadData();
                            // A new buffer per province tap drops any names left from an earlier
                            // walk.
                            areaStrBuffer = new StringBuffer();
                            areaStrBuffer.append(mAreaList.get(position).getName());
                            provinceNameLength = areaStrBuffer.length();
                            break;
                        case CITY:
                            showLoadingDialog();
                            currentAreaType = ZONE;
                            currentId = mAreaList.get(position).getId();
                            loadData();
                            // Example: province "Hebei" sets provinceNameLength to 5, so tapping a
                            // city cuts the buffer back to "Hebei" before appending the city name,
                            // even when a city was picked before.
                            areaStrBuffer.setLength(provinceNameLength);
                            areaStrBuffer.append(mAreaList.get(position).getName());
                            break;
                        case ZONE:
                            showLoadingDialog();
                            currentAreaType = SCHOOL;
                            currentId = mAreaList.get(position).getId();
                            loadData();
                            // The zone name is appended with no truncation, so the area text reads
                            // province, city, zone run together.
                            areaStrBuffer.append(mAreaList.get(position).getName());
                            areaStr = areaStrBuffer.toString();
                            chooseCityTv.setText(areaStr);
                            // The dialog closes after a zone; schools load in the background and
                            // are opened from the school button.
                            selectDialog.dismiss();
                            break;
                        case SCHOOL:
                            // The school id overwrites the zone id in currentId, and that is the
                            // value the OK button submits.
                            currentId = mAreaList.get(position).getId();
                            schoolStr = mAreaList.get(position).getName();
                            chooseSchoolTv.setText(schoolStr);
                            selectDialog.dismiss();
                            break;
                    }
                }
            });
            listView.setAdapter(areaAdapter);
            // The dialog uses DialogUtil's LoadingDialog class, given the layout with the list as
            // its content.
            selectDialog = new DialogUtil.LoadingDialog(mContext, R.style.NewPostDialog);
            selectDialog.setContentView(view);
            Window dialogWindow = selectDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
            // Touching outside dismisses the dialog and leaves the current level and partial area
            // text unchanged.
            selectDialog.setCanceledOnTouchOutside(true);
        }
        // Refresh on every show, since mAreaList may have been refilled while the dialog was
        // hidden.
        areaAdapter.notifyDataSetChanged();
        selectDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like closeAndJump when no term is stored: it opens the term chooser,
        // finishes, and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && AccountManager.getTermIdNo(mContext) == 0) {
            FirstChooseTermActivity.startMe(mContext, false);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLoadingDialog() {
        DialogUtil.showLoading(this);
    }

    /**
     * Undoes the level advance made before the failed request. Example: a failed CITY request
     * returns to PROVINCE, and since mAreaList still holds provinces, tapping one retries.
     */
    private void netError() {
        currentId = "";
        if (currentAreaType != PROVINCE) {
            currentAreaType--;
        }
    }

    private void closeDialog() {
        DialogUtil.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
