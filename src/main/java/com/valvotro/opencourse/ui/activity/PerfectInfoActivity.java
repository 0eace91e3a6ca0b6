/*
 * Drives a school-information form in which the user picks an area, a school, a grade and a class,
 * then saves them to the server. The form first shows values saved in AccountManager. The area
 * picker uses one list for three levels: a province tap requests its cities, a city tap requests
 * its districts, and a district tap requests that district's schools and enables the confirm
 * button. The picked district becomes the committed strCountryId only on confirm. Grades and
 * classes are built locally, and a last "custom" class row opens a text-input dialog. "Next" sends
 * the school, grade and class, then on success stores them locally and opens
 * SelectSubjectActivity.
 */
package com.valvotro.opencourse.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AllSchoolResponseJsonMapper;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Tools;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 完善信息-> 学校信息页面
 */
public class PerfectInfoActivity extends NoCrashActivity {
    /**
     * Confirm button of the area picker. It is disabled in initView, enabled only by a district
     * tap, and disabled again by both confirm and cancel.
     */
    @ViewInject(R.id.btnSubmit)
    private Button mBtnSubmit;// 选择按钮
    /**
     * Panel that holds the area list and its confirm and cancel buttons. Tapping the area text
     * shows it; opening another field, confirming or cancelling hides it.
     */
    @ViewInject(R.id.ll_zone)
    private LinearLayout mLLArea;// 区域控件
    @ViewInject(R.id.tv_area)
    private TextView mTextArea;
    @ViewInject(R.id.tv_grade)
    private TextView mTextGrade;
    @ViewInject(R.id.tv_my_class)
    private TextView mTextClass;
    @ViewInject(R.id.tv_school)
    private TextView mTextSchool;
    @ViewInject(R.id.go_school_back)
    private TextView mTvBack;
    @ViewInject(R.id.title)
    private TextView mTvTitle;
    /**
     * A single list reused for provinces, cities and districts. What it shows depends on
     * mListAddress and mIntType, which parseToAdapterString keeps in step.
     */
    @ViewInject(R.id.school_lv)
    private ListView mLvArea;
    @ViewInject(R.id.lv_school)
    private ListView mLvSchool;
    @ViewInject(R.id.lv_grade)
    private ListView mLvGrade;
    @ViewInject(R.id.lv_class)
    private ListView mLvClass;
    /**
     * Adapters over the lists below. Those lists are cleared and refilled in place, never
     * reassigned after setup, and notifyDataSetChanged is called after each refill.
     */
    private CommonAdapter<SchoolInfoEntity> mAdapterAddress;
    private CommonAdapter<SchoolInfoEntity> mAdapter;
    private CommonAdapter<SchoolInfoEntity> mGradeAdapter;
    private CommonAdapter<SchoolInfoEntity> mClassAdapter;
    /**
     * Raw results for each area level. parseToAdapterString copies one of them into mListAddress.
     * ArrayList.addAll copies references, so a selection flag set on a row is set on the same
     * object in the level list.
     */
    private ArrayList<SchoolInfoEntity> mListProvince = new ArrayList<SchoolInfoEntity>();
    private ArrayList<SchoolInfoEntity> mListCity = new ArrayList<SchoolInfoEntity>();
    private ArrayList<SchoolInfoEntity> mListZone = new ArrayList<SchoolInfoEntity>();
    /**
     * Filled directly by updateSchoolData; it does not pass through mListAddress.
     */
    private ArrayList<SchoolInfoEntity> mListSchool = new ArrayList<SchoolInfoEntity>();
    private ArrayList<SchoolInfoEntity> mListGrade = new ArrayList<SchoolInfoEntity>();
    /**
     * Holds 20 numbered classes followed by one custom-class row; the click listener depends on
     * that order.
     */
    private ArrayList<SchoolInfoEntity> mListClass = new ArrayList<SchoolInfoEntity>();
    private ArrayList<SchoolInfoEntity> mListAddress = new ArrayList<SchoolInfoEntity>();
    /**
     * Parallel to strGradeNum: index i pairs a grade name with its id. initGradeData walks
     * strGrade's length and indexes strGradeNum with it, so both arrays must have the same length.
     */
    private static final String strGrade[] = { "七年级", "八年级", "九年级" };// 年级集合
    private static final String strGradeNum[] = { "7", "8", "9" };// 年级ID
    /**
     * strSelectId is the id of the school row shown as marked. The three names are joined into the
     * area text when the area is confirmed.
     */
    private String strSelectId = "", strProvince = "", strCity = "", strArea = "";
    /**
     * mIntType is the level shown in the area list: 1 province, 2 city, 3 district. It changes
     * only when a response is displayed, so a tap made before the next level arrives is still
     * handled at the old level. mIntSelectSchoolPosition is -1 until a school row is tapped.
     */
    private int mIntType = 1, mIntSelectSchoolPosition = -1;
    /**
     * Ids of the grade and class rows shown as marked. They start empty, so a grade restored from
     * the account appears as text but no row is marked.
     */
    private String strSelectGradeId = "", strSelectClassId = "";
    /**
     * The committed values. They are loaded from AccountManager in initView, are what
     * setUserClassInfo sends and saves, and are replaced by picks.
     */
    private String strGradeId = "", strSchoolId = "", strCountryId = "";
    /**
     * District id from the latest district tap. btnSubmit copies it into strCountryId; cancel
     * leaves strCountryId unchanged.
     */
    private String strPickCountryId = "";
    /**
     * Built on first use by showEditInputDialog and then reused; every field tap dismisses it.
     */
    private Dialog mEditClassDialog = null;
    /**
     * 来源页面标识（1 或 2）
     */
    private int mFromPage;

    /**
     * Built on the first showBackDialog call and reused afterwards.
     */
    private PromptDialog mBackDialog;

    @Override
    public void kklCreate(Bundle savedInstanceState) {
        // Defaults to 2 when the extra is missing. The value decides where back navigation goes
        // and is passed on to SelectSubjectActivity.
        mFromPage = getIntent().getIntExtra("key_from_page_to_active_card", 2);
        initView();
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.fragment_register_perfect_info);
    }

    /*
     * @初始化
     */
    private void initView() {
        // Both branches set the same title and show the back text. Any other value leaves the
        // layout's defaults.
        if (mFromPage == 1) {
            mTvTitle.setText(R.string.str_perfect_info);
            mTvBack.setVisibility(View.VISIBLE);

        }
        else if (mFromPage == 2) {
            mTvBack.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.str_perfect_info);
        }

        // Restores the saved selection so the form opens filled in. If the user changes nothing,
        // the restored school, district and grade ids are the ones sent.
        String strRegion = AccountManager.getAreaName(PerfectInfoActivity.this);
        strSchoolId = AccountManager.getSchoolId(PerfectInfoActivity.this);
        String strSchool = AccountManager.getSchoolName(PerfectInfoActivity.this);
        strCountryId = AccountManager.getAreaId(PerfectInfoActivity.this);
        strGradeId = AccountManager.getGradeId(PerfectInfoActivity.this);
        String strMyClass = AccountManager.getMemClass(PerfectInfoActivity.this);
        if (!TextUtils.isEmpty(strRegion)) {
            mTextArea.setText(strRegion);
        }
        if (!TextUtils.isEmpty(strSchool)) {
            mTextSchool.setText(strSchool);
        }
        if (!TextUtils.isEmpty(AccountManager.getGradeName(PerfectInfoActivity.this))) {
            mTextGrade.setText(AccountManager.getGradeName(PerfectInfoActivity.this));
        }
        if (strMyClass != null) {
            mTextClass.setText(strMyClass);
        }
        mLvArea.setDividerHeight(0);
        mLvArea.setDivider(null);
        mLvArea.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Area rows show selection through the entity's selected flag: light gray when selected,
        // white otherwise.
        mAdapterAddress = new CommonAdapter<SchoolInfoEntity>(this, mListAddress,
                R.layout.item_address) {
            @Override
            public void convert(ViewHolder helper, SchoolInfoEntity item) {
                if (item == null) {
                    return;
                }
                helper.setText(R.id.tv_sex, item.getName());
                if (item.isSelceted()) {
                    helper.getConvertView().setBackgroundColor(0xFFDDDDDD);
                }
                else {
                    helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                }
            }
        };
        mLvArea.setAdapter(mAdapterAddress);

        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListAddress == null || mListAddress.size() == 0) {
                    return;
                }
                // Uses the row id rather than position, then checks it against mListAddress so an
                // out-of-range id is ignored.
                int intPosition = (int) id;
                if (intPosition < 0 || intPosition >= mListAddress.size()) {
                    return;
                }
                if (mListAddress.get(intPosition) == null) {
                    return;
                }
                // 设置选择
                for (int i = 0; i < mListAddress.size(); i++) {
                    if (i == intPosition) {
                        mListAddress.get(i).setSelceted(true);
                    }
                    else {
                        mListAddress.get(i).setSelceted(false);
                    }
                }
                // 刷新Adapter
                mAdapterAddress.notifyDataSetChanged();

                // 根据不同类型更新
                if (mIntType == 1) {
                    // The province name is recorded right away, but the list switches to cities
                    // only when the city response arrives.
                    updateCityData(mListAddress.get(intPosition).getId());// 更新城市列表
                    strProvince = mListAddress.get(intPosition).getName();
                }
                else if (mIntType == 2) {
                    updateZoneData(mListAddress.get(intPosition).getId());// 更新区县列表
                    strCity = mListAddress.get(intPosition).getName();
                }
                else if (mIntType == 3) {
                    // The tapped district id is held until the area is confirmed, and only then
                    // copied into strCountryId.
                    strPickCountryId = mListAddress.get(intPosition).getId();// 地区id值
                    // The school list is reloaded for the tapped district before confirm, so the
                    // schools on offer follow the district being picked.
                    updateSchoolData(mListAddress.get(intPosition).getId());// 更新学校列表
                    strArea = mListAddress.get(intPosition).getName();

                    // Confirm stays disabled until a district is tapped, so the joined area text
                    // always has a district part. Confirm and cancel disable it again when the
                    // picker is reset to provinces.
                    mBtnSubmit.setEnabled(true);
                }

            }
        });

        // Starts the province request; the area list stays empty until the response arrives.
        initProvinceData();

        mLvSchool.setDividerHeight(0);
        mLvSchool.setDivider(null);
        mLvSchool.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Keeps confirm off until a district is tapped, so the joined area text always contains a
        // district.
        mBtnSubmit.setEnabled(false);

        // School rows are marked by comparing their id with strSelectId. Rows whose id is the
        // string "null" are never marked. Each row's indicator view is tagged with the row id so
        // the click listener can read it back.
        mAdapter = new CommonAdapter<SchoolInfoEntity>(this, mListSchool, R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder helper, SchoolInfoEntity item) {
                if (item == null) {
                    return;
                }

                helper.setText(R.id.tv_sex, item.getName());
                if (item.getId().equals("null")) {
                    helper.setTextColor(R.id.tv_sex, 0xFF666666);
                    helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                }
                else {
                    helper.setTextColor(R.id.tv_sex, 0xFF666666);
                    if (strSelectId.equals(item.getId())) {
                        helper.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                        helper.getConvertView().setBackgroundColor(0xFFDDDDDD);
                    }
                    else {
                        helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                    }
                }
                helper.findView(R.id.iv_sex_select).setTag(item.getId());
            }
        };
        mLvSchool.setAdapter(mAdapter);

        // Preloads schools for the saved district. With no saved district, the list stays empty
        // until a district is tapped.
        if (!TextUtils.isEmpty(strCountryId)) {
            updateSchoolData(strCountryId);
        }

        mLvSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntSelectSchoolPosition = position;
                // Reads the id from the tag that convert set on this row's view, so it matches the
                // row that was drawn.
                strSelectId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                // Redraws before the bounds check, so the mark moves even if the lookup below
                // returns early.
                mAdapter.notifyDataSetInvalidated();

                if (mIntSelectSchoolPosition < 0 || mIntSelectSchoolPosition >= mListSchool.size()) {
                    return;
                }

                if (mListSchool.get(mIntSelectSchoolPosition) != null) {
                    strSchoolId = mListSchool.get(mIntSelectSchoolPosition).getId();
                    mTextSchool.setText(mListSchool.get(mIntSelectSchoolPosition).getName());
                }

                // Hides the list after 300 ms so the newly marked row stays visible for a moment.
                // The Handler is created in a UI-thread callback, so it posts to the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLvSchool.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });

        mLvGrade.setDividerHeight(0);
        mLvGrade.setDivider(null);
        mLvGrade.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Uses the same marking scheme as the school list, keyed on strSelectGradeId.
        mGradeAdapter = new CommonAdapter<SchoolInfoEntity>(this, mListGrade,
                R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder helper, SchoolInfoEntity item) {
                if (item == null) {
                    return;
                }

                helper.setText(R.id.tv_sex, item.getName());
                if (item.getId().equals("null")) {
                    helper.setTextColor(R.id.tv_sex, 0xFF666666);
                    helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                }
                else {
                    helper.setTextColor(R.id.tv_sex, 0xFF666666);
                    if (strSelectGradeId.equals(item.getId())) {
                        helper.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                        helper.getConvertView().setBackgroundColor(0xFFDDDDDD);
                    }
                    else {
                        helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                    }
                }
                helper.findView(R.id.iv_sex_select).setTag(item.getId());
            }
        };
        mLvGrade.setAdapter(mGradeAdapter);
        // Filled locally from the static arrays; no request is made.
        initGradeData();

        mLvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strSelectGradeId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                mGradeAdapter.notifyDataSetInvalidated();

                if (position < 0 || position >= mListGrade.size()) {
                    return;
                }

                if (mListGrade.get(position) != null) {
                    // strGradeId takes the value from strGradeNum, for example "8" for the second
                    // row.
                    strGradeId = mListGrade.get(position).getId();
                    mTextGrade.setText(mListGrade.get(position).getName());
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLvGrade.setVisibility(View.GONE);
                    }
                }, 300);

            }
        });

        mLvClass.setDividerHeight(0);
        mLvClass.setDivider(null);
        mLvClass.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Uses the same marking scheme again, keyed on strSelectClassId.
        mClassAdapter = new CommonAdapter<SchoolInfoEntity>(this, mListClass,
                R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder helper, SchoolInfoEntity item) {
                if (item == null) {
                    return;
                }

                helper.setText(R.id.tv_sex, item.getName());
                if (item.getId().equals("null")) {
                    helper.setTextColor(R.id.tv_sex, 0xFF666666);
                    helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                }
                else {
                    helper.setTextColor(R.id.tv_sex, 0xFF666666);
                    if (strSelectClassId.equals(item.getId())) {
                        helper.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                        helper.getConvertView().setBackgroundColor(0xFFDDDDDD);
                    }
                    else {
                        helper.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        helper.getConvertView().setBackgroundColor(0xFFFFFFFF);
                    }
                }
                helper.findView(R.id.iv_sex_select).setTag(item.getId());
            }
        };
        mLvClass.setAdapter(mClassAdapter);
        // Builds 20 numbered rows plus the custom row; no request is made.
        initClassData();

        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For the custom row the tag is "null"; convert never marks a row with that id.
                strSelectClassId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                mClassAdapter.notifyDataSetInvalidated();

                if (position < 0 || position >= mListClass.size()) {
                    return;
                }

                if (mListClass.get(position) == null) {
                    return;
                }

                // 最后一项为自定义班级，弹出输入框
                if (position == mListClass.size() - 1) {
                    mLvClass.setVisibility(View.GONE);
                    showEditInputDialog();
                }
                else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLvClass.setVisibility(View.GONE);
                        }
                    }, 300);

                    // A numbered pick writes its name, for example "5". No class id is kept: the
                    // class text itself is what setUserClassInfo sends and stores.
                    mTextClass.setText(mListClass.get(position).getName());
                }
            }
        });
    }

    /*
     * @单击事件
     */
    @OnClick({ R.id.go_school_back, R.id.next_step,
                            R.id.btnCancel,
                            R.id.btnSubmit,
                            R.id.tv_area,
                            R.id.tv_school,
                            R.id.tv_grade,
                            R.id.tv_my_class })
    public void onClick(View view) {
        // With mFromPage 2 this page just closes. Any other value opens ChooseSchoolActivity
        // first.
        switch (view.getId()) {
            case R.id.go_school_back:
                if (mFromPage == 2) {
                    Log.d("tag---info", "other");
                    finish();
                }
                else {
                    startActivity(new Intent(mContext, ChooseSchoolActivity.class));
                    Log.d("tag---info", "ChooseSchoolActivity");
                    finish();
                }
                break;
            case R.id.next_step:// 下一步
                // All four texts must be non-empty. They can come from saved account values, so a
                // fully restored form passes without any pick.
                if (!TextUtils.isEmpty(mTextArea.getText()) && !TextUtils.isEmpty(mTextSchool
                                .getText())
                                && !TextUtils.isEmpty(mTextGrade.getText()) && !TextUtils
                                                .isEmpty(mTextClass.getText())) {
                    AnalyticsEvents.trackRegisterPefectInfoSure(this);
                    setUserClassInfo();
                }
                else {
                    ToastUtil.show(this, "请完善学校信息");
                }
                break;
            case R.id.btnCancel:// 取消选择
                // Resets the list to provinces and reloads schools for the committed district,
                // replacing the preview loaded by a district tap. strCountryId is left unchanged.
                initProvinceData();
                updateSchoolData(strCountryId);
                mBtnSubmit.setEnabled(false);
                mLLArea.setVisibility(View.GONE);
                break;
            case R.id.btnSubmit:// 选择区域
                mLLArea.setVisibility(View.GONE);
                // The school belongs to the old district, so changing the district clears the
                // school id, its mark and its text. Confirming the same district keeps them.
                if (!strPickCountryId.equals(strCountryId)) {
                    strSchoolId = "";
                    strSelectId = "";
                    mTextSchool.setText("");
                }
                strCountryId = strPickCountryId;
                // Joins the names with no separator. Levels the user did not reach this time keep
                // their names from earlier picks.
                mTextArea.setText(strProvince + strCity + strArea);
                // Resets the list to provinces for the next time the picker opens, which also sets
                // mIntType back to 1 when the response arrives.
                initProvinceData();
                mBtnSubmit.setEnabled(false);
                break;
            case R.id.tv_area:
                // Each field tap dismisses the class dialog and hides the other pickers so only
                // one is visible. The area panel always opens; the other lists toggle.
                if (mEditClassDialog != null) {
                    mEditClassDialog.dismiss();
                }
                if (mLvSchool.getVisibility() == View.VISIBLE) {
                    mLvSchool.setVisibility(View.GONE);
                }
                if (mLvGrade.getVisibility() == View.VISIBLE) {
                    mLvGrade.setVisibility(View.GONE);
                }
                if (mLvClass.getVisibility() == View.VISIBLE) {
                    mLvClass.setVisibility(View.GONE);
                }
                mLLArea.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_school:
                if (mEditClassDialog != null) {
                    mEditClassDialog.dismiss();
                }
                mLLArea.setVisibility(View.GONE);
                if (mLvGrade.getVisibility() == View.VISIBLE) {
                    mLvGrade.setVisibility(View.GONE);
                }
                if (mLvClass.getVisibility() == View.VISIBLE) {
                    mLvClass.setVisibility(View.GONE);
                }
                // A second tap on the same field closes its list.
                if (mLvSchool.getVisibility() == View.VISIBLE) {
                    mLvSchool.setVisibility(View.GONE);
                }
                else {
                    mLvSchool.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_grade:
                if (mEditClassDialog != null) {
                    mEditClassDialog.dismiss();
                }
                mLLArea.setVisibility(View.GONE);
                if (mLvSchool.getVisibility() == View.VISIBLE) {
                    mLvSchool.setVisibility(View.GONE);
                }
                if (mLvClass.getVisibility() == View.VISIBLE) {
                    mLvClass.setVisibility(View.GONE);
                }
                if (mLvGrade.getVisibility() == View.VISIBLE) {
                    mLvGrade.setVisibility(View.GONE);
                }
                else {
                    mLvGrade.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_my_class:
                if (mEditClassDialog != null) {
                    mEditClassDialog.dismiss();
                }
                mLLArea.setVisibility(View.GONE);
                if (mLvSchool.getVisibility() == View.VISIBLE) {
                    mLvSchool.setVisibility(View.GONE);
                }
                if (mLvGrade.getVisibility() == View.VISIBLE) {
                    mLvGrade.setVisibility(View.GONE);
                }
                if (mLvClass.getVisibility() == View.VISIBLE) {
                    mLvClass.setVisibility(View.GONE);
                }
                else {
                    mLvClass.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super is skipped. Value 1 reopens ChooseSchoolActivity, value 2 only
        // closes, and any other value does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFromPage == 1) {
                startActivity(new Intent(mContext, ChooseSchoolActivity.class));
                finish();
            }
            else if (mFromPage == 2) {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * @请求保存学校，班级等信息
     */
    private void setUserClassInfo() {
        // Sends user id, school id, school name, grade id and class text; the remaining positions
        // are empty strings. Area name and id are not part of the request and are only stored
        // locally after success.
        AccountHttp.setUserClassInfo(AccountManager.getUserId(this), "", "", "", strSchoolId, "",
                        mTextSchool.getText().toString(), "", strGradeId, mTextClass.getText()
                                        .toString(), "", new H.CallBack() {
                            @Override
                            public void onResult(boolean ok, String state, String result) {
                                SimpleMapper mapper = ResultVerify.jsonVerifyNoData(
                                                PerfectInfoActivity.this, ok, state, result,
                                                SimpleMapper.class,
                                                R.string.str_set_school_failure);

                                // A null mapper means the response check failed. Nothing is saved
                                // and the page stays open.
                                if (mapper == null) {
                                    return; // 出错
                                }
                                // Saves locally the same values that were sent, plus the area name
                                // and committed district id, so the next visit opens filled in.
                                AccountManager.setGradeId(PerfectInfoActivity.this, strGradeId);
                                AccountManager.setGradeName(PerfectInfoActivity.this, mTextGrade
                                                .getText().toString());
                                AccountManager.setMemClass(PerfectInfoActivity.this, mTextClass
                                                .getText().toString());
                                AccountManager.setSchoolId(PerfectInfoActivity.this, strSchoolId);
                                AccountManager.setSchoolName(PerfectInfoActivity.this, mTextSchool
                                                .getText().toString());
                                AccountManager.setAreaName(PerfectInfoActivity.this, mTextArea
                                                .getText().toString());
                                AccountManager.setAreaId(PerfectInfoActivity.this, strCountryId);

                                // Updates the in-memory user only when one exists.
                                if (UserState.currentUser != null) {
                                    UserState.currentUser.grade = strGradeId;
                                    UserState.currentUser.schoolId = strSchoolId;
                                    UserState.currentUser.schoolName = mTextSchool.getText()
                                                    .toString();
                                    UserState.currentUser.memClass = mTextClass.getText()
                                                    .toString();
                                }
                                // Passes the same from-page value forward. This page is not
                                // finished here; it closes when one of the tagged events below is
                                // delivered.
                                Intent intent = new Intent(PerfectInfoActivity.this,
                                                SelectSubjectActivity.class);
                                intent.putExtra("key_from_page_to_active_card", mFromPage);
                                startActivity(intent);
                            }
                        });
    }

    /*
     * @初始化省份和直辖市
     */
    private void initProvinceData() {

        // Level "1" with an empty parent asks for provinces. Each later level passes the tapped
        // parent id. Levels 1–3 match the types used by parseToAdapterString and mIntType.
        AccountHttp.getSchoolList("1", "", new H.CallBack() {
            @Override
            public void onResult(boolean ok, String state, String json) {
                AllSchoolResponseJsonMapper mapper = ResultVerify.jsonVerify(
                                PerfectInfoActivity.this, ok, state, json,
                                AllSchoolResponseJsonMapper.class,
                                R.string.str_get_province_failure);

                if (mapper == null)// 说明失败请查看失败的提示
                    return;
                // A null list in the response leaves the list already on screen unchanged.
                if (mapper.getData().areaSchool != null) {
                    if (mListProvince == null) {
                        mListProvince = new ArrayList<SchoolInfoEntity>();
                    }
                    else {
                        mListProvince.clear();
                    }
                    mListProvince.addAll(mapper.getData().areaSchool);

                    parseToAdapterString(1);
                }
            }
        });
    }

    /*
     * @更新城市显示状态
     */
    private void updateCityData(String strId) {
        // An empty parent id sends no request.
        if (TextUtils.isEmpty(strId)) {
            return;
        }

        AccountHttp.getSchoolList("2", strId, new H.CallBack() {
            @Override
            public void onResult(boolean ok, String state, String json) {
                AllSchoolResponseJsonMapper mapper = ResultVerify.jsonVerify(
                                PerfectInfoActivity.this, ok, state, json,
                                AllSchoolResponseJsonMapper.class, R.string.str_get_city_failure);
                if (mapper == null)// 说明失败请查看失败的提示
                    return;
                if (mapper.getData().areaSchool != null) {
                    if (mListCity == null) {
                        mListCity = new ArrayList<SchoolInfoEntity>();
                    }
                    else {
                        mListCity.clear();
                    }
                    mListCity.addAll(mapper.getData().areaSchool);
                    parseToAdapterString(2);
                }
            }
        });
    }

    /*
     * @更新地区区县
     */
    private void updateZoneData(String strId) {
        if (TextUtils.isEmpty(strId)) {
            return;
        }

        AccountHttp.getSchoolList("3", strId, new H.CallBack() {
            @Override
            public void onResult(boolean ok, String state, String json) {
                AllSchoolResponseJsonMapper mapper = ResultVerify.jsonVerify(
                                PerfectInfoActivity.this, ok, state, json,
                                AllSchoolResponseJsonMapper.class,
                                R.string.str_get_district_failure);
                if (mapper == null)// 说明失败请查看失败的提示
                    return;
                if (mapper.getData().areaSchool != null) {
                    if (mListZone == null) {
                        mListZone = new ArrayList<SchoolInfoEntity>();
                    }
                    else {
                        mListZone.clear();
                    }
                    mListZone.addAll(mapper.getData().areaSchool);
                    parseToAdapterString(3);
                }
            }
        });
    }

    /*
     * @更新学校列表
     */
    private void updateSchoolData(String strId) {
        // School results go straight into mListSchool. mAdapter is null-checked before it is
        // refreshed.
        if (TextUtils.isEmpty(strId)) {
            return;
        }

        AccountHttp.getSchoolList("4", strId, new H.CallBack() {
            @Override
            public void onResult(boolean ok, String state, String json) {
                AllSchoolResponseJsonMapper mapper = ResultVerify.jsonVerify(
                                PerfectInfoActivity.this, ok, state, json,
                                AllSchoolResponseJsonMapper.class, R.string.str_get_school_failure);
                if (mapper == null)// 说明失败请查看失败的提示
                    return;
                if (mapper.getData().areaSchool != null) {
                    if (mListSchool == null) {
                        mListSchool = new ArrayList<SchoolInfoEntity>();
                    }
                    else {
                        mListSchool.clear();
                    }
                    mListSchool.addAll(mapper.getData().areaSchool);
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /*
     * @data转换显示
     */
    private void parseToAdapterString(int intType) {
        // Only types 1–4 are accepted. Type 4 does nothing because schools never go through
        // mListAddress.
        if (intType < 1 || intType > 4) {
            return;
        }

        switch (intType) {
            case 1:// 省份
                if (mListProvince == null) {
                    return;
                }
                mListAddress.clear();
                mListAddress.addAll(mListProvince);
                mAdapterAddress.notifyDataSetChanged();
                // mIntType is set together with the list swap, so taps map to the level now shown.
                mIntType = 1;
                break;
            case 2:// 城市
                if (mListCity == null) {
                    return;
                }
                mListAddress.clear();
                mListAddress.addAll(mListCity);
                mAdapterAddress.notifyDataSetChanged();
                mIntType = 2;
                break;
            case 3:// 区县
                if (mListZone == null) {
                    return;
                }
                mListAddress.clear();
                mListAddress.addAll(mListZone);
                mAdapterAddress.notifyDataSetChanged();
                mIntType = 3;
                break;
            case 4:// 学校
                break;
        }
    }

    /*
     * 年级信息
     */
    private void initGradeData() {
        if (mListGrade == null) {
            mListGrade = new ArrayList<SchoolInfoEntity>();
        }
        else {
            mListGrade.clear();
        }
        // Builds one entity per grade, for example i = 1 gives id "8" with name "八年级".
        for (int i = 0; i < strGrade.length; i++) {
            SchoolInfoEntity selectSexEntity = new SchoolInfoEntity();
            selectSexEntity.setId(strGradeNum[i]);
            selectSexEntity.setName(strGrade[i]);
            mListGrade.add(selectSexEntity);
        }
        if (mGradeAdapter != null) {
            mGradeAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 班级信息
     */
    private void initClassData() {
        if (mListClass == null) {
            mListClass = new ArrayList<SchoolInfoEntity>();
        }
        else {
            mListClass.clear();
        }
        // Builds rows for i from 1 to 20, each using the number as both id and name.
        for (int i = 1; i < 21; i++) {
            SchoolInfoEntity selectSexEntity = new SchoolInfoEntity();
            selectSexEntity.setId(i + "");
            selectSexEntity.setName(i + "");
            mListClass.add(selectSexEntity);
        }
        SchoolInfoEntity selectSexEntity = new SchoolInfoEntity();
        // The id is the literal string "null", which the class adapter leaves unmarked. The row
        // must stay last, because the click listener treats the last position as the custom row.
        selectSexEntity.setId("null");
        selectSexEntity.setName("自定义班级");
        mListClass.add(selectSexEntity);
        if (mClassAdapter != null) {
            mClassAdapter.notifyDataSetChanged();
        }
    }

    private void showEditInputDialog() {
        // Created once and reused. Its callback writes the typed text as the class and dismisses
        // the dialog; strSelectClassId stays "null".
        if (mEditClassDialog == null) {
            mEditClassDialog = Tools.initEditDialog(getWindowManager(), PerfectInfoActivity.this,
                            new Tools.OnEditString() {
                                @Override
                                public void onclick(String strInput) {
                                    mTextClass.setText(strInput);
                                    mEditClassDialog.dismiss();
                                }
                            });
        }
        if (mEditClassDialog != null) {
            mEditClassDialog.show();
        }

    }

    /**
     * Two overloads told apart by parameter type; each closes this page when an event with its tag
     * is delivered.
     */
    @Subscriber(tag = "UPDATE_MYCOURSE")
    public void onLoginSuccess(Integer a) {
        finish();
    }

    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String a) {
        finish();
    }

    /**
     * The dialog's cancel action opens MainActivity and posts an empty String tagged LOGIN_OK. The
     * onLoginSuccess(String) handler above finishes this page on that tag. Its success action only
     * dismisses the dialog.
     */
    private void showBackDialog() {
        if (mBackDialog == null) {
            mBackDialog = new PromptDialog(this, "温馨提示",
                            getString(R.string.quit_msg), getString(R.string.come_on),
                            getString(R.string.cancel), new PromptDialog.ClickCallBack() {
                                @Override
                                public void cancel() {
                                    mBackDialog.dismiss();
                                    MainActivity.open(PerfectInfoActivity.this);
                                    // 当前页面关闭，其他也都关闭了
                                    EventBus.getDefault().post("", "LOGIN_OK");
                                }

                                @Override
                                public void success() {
                                    mBackDialog.dismiss();
                                }
                            });
        }

        // Touching outside the dialog does not close it; only its two buttons do.
        mBackDialog.setCanceledOnTouchOutside(false);
        mBackDialog.show();
    }
}
