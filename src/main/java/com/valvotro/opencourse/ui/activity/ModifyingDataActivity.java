/*
 * Lets the signed-in user change their school, either picked from a server list or typed by hand.
 * A region panel walks province, city and zone: each tap in the shared address list fetches the
 * next level through getSchoolList with levels "1" to "3", and picking a zone fetches its schools
 * (level "4") and enables the submit button. The school dropdown, opened and closed by the select
 * row with a rotating arrow, records the chosen id and position. The finish action runs saveData,
 * which sends the choice and, on success, updates UserState and AccountManager, posts a
 * PERSONAL_INFO_CHANGE event and closes the activity.
 */
package com.valvotro.opencourse.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.text.TextValidator;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AllSchoolResponseJsonMapper;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.ClearEditText;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

@Route(path = "/main/modifyingData")
public class ModifyingDataActivity extends NoCrashActivity {

    /**
     * 学校列表所属区县的ID
     */
    private String schoolListId;
    /**
     * 判断是否自己编辑学校
     */
    private boolean mBooleanSelfEdit = false;
    /**
     * Caches for each level of the region picker, refilled from server replies; the address list
     * shows a copy of one of the first three at a time.
     */
    private ArrayList<SchoolInfoEntity> mListProvince = new ArrayList<SchoolInfoEntity>(); // 省
    private ArrayList<SchoolInfoEntity> mListCity = new ArrayList<SchoolInfoEntity>(); // 市
    private ArrayList<SchoolInfoEntity> mListZone = new ArrayList<SchoolInfoEntity>(); // 区
    private ArrayList<SchoolInfoEntity> mListSchool = new ArrayList<SchoolInfoEntity>(); // 学校
    /**
     * 0 while the school dropdown is closed; while it is open it holds the select row's view id,
     * which rotateImage needs to animate the arrow.
     */
    private int mSortViewId = 0;
    /**
     * Backing list of mAdapterAddress, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<SchoolInfoEntity> mListAddress = new ArrayList<SchoolInfoEntity>(); // 地址属性
    private CommonAdapter<SchoolInfoEntity> mAdapterAddress;
    /**
     * Id of the highlighted school; it starts as the user's current school id and is compared in
     * the school adapter to draw the check mark.
     */
    private String strSelectId = "";
    /**
     * Index of the tapped school in mListSchool, or -1 when none has been tapped since opening or
     * since the last region change; saveData refuses to send without a valid index.
     */
    private int mIntSelectSchoolPosition = -1;
    @ViewInject(R.id.school_lv)
    private ListView mListViewAddress;
    /**
     * Draws from mListSchool, so updateSchoolData must refill that same list object for the
     * dropdown to see new data.
     */
    private CommonAdapter<SchoolInfoEntity> mAdapter;
    @ViewInject(R.id.rl_select_school)
    private RelativeLayout mRelativeLayoutSelectSchool;
    @ViewInject(R.id.image_arrow)
    private ImageView mImageViewArrow;
    @ViewInject(R.id.tv_select_region)
    private TextView mTextViewSelectionRegion;
    @ViewInject(R.id.btnCancel)
    private Button mButtonCancel;
    @ViewInject(R.id.btnSubmit)
    private Button mButtonSure;
    @ViewInject(R.id.lv_school)
    private ListView mListViewSchool;
    @ViewInject(R.id.edit_school)
    private ClearEditText mClearEditTextSchool;
    @ViewInject(R.id.tv_school)
    private TextView mTextViewSchool;
    @ViewInject(R.id.ll_zone)
    private LinearLayout mLlZone;
    /**
     * Set by parseToAdapterString and read by the address click handler to decide which level to
     * fetch next.
     */
    private int mIntType = 1;//1:省 2:市 3:区
    /**
     * Names from the last province, city and zone taps; they persist until replaced and
     * updateTvSection joins them.
     */
    private String strProvince = "";
    private String strCity = "";
    private String strArea = "";


    @Override
    protected void setContextView() {
        setContentView(R.layout.modifying_data);
    }

    /**
     * Any exception thrown here is caught by the base class and shown as a toast, so a failure
     * part way leaves the screen partly set up.
     */
    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        if (UserState.currentUser != null) {
            if (UserState.currentUser.schoolName != null && !TextUtils.isEmpty(UserState.currentUser.schoolName)) {
                mTextViewSchool.setText(UserState.currentUser.schoolName);
            }
            if (UserState.currentUser.schoolId != null
                    && !UserState.currentUser.schoolId.equals("")) {
                strSelectId = UserState.currentUser.schoolId;
            }
            // Example: provinceName "P", cityName null, countyName "Z" gives "PZ"; if all three
            // are null the text is empty and the stored area name is shown instead.
            String str = "";
            if (UserState.currentUser.provinceName != null) {
                str = UserState.currentUser.provinceName;
            }
            if (UserState.currentUser.cityName != null) {
                str += UserState.currentUser.cityName;
            }
            if (UserState.currentUser.countyName != null) {
                str += UserState.currentUser.countyName;
            }
            if (str != null && !str.equals("")) {
                mTextViewSelectionRegion.setText(str);
            } else {
                if (!TextUtils.isEmpty(AccountManager.getAreaName(mContext))) {
                    mTextViewSelectionRegion.setText(AccountManager.getAreaName(mContext));
                }
            }
        }

        mListViewSchool.setDividerHeight(0);
        mListViewSchool.setDivider(null);
        mListViewSchool.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Submit stays disabled until a zone is tapped in the region panel.
        mButtonSure.setEnabled(false);
        mAdapter = new CommonAdapter<SchoolInfoEntity>(this, mListSchool, R.layout.item_select_sex) {
            @Override
            public void convert(final ViewHolder holder, final SchoolInfoEntity data) {
                if (data == null) {
                    return;
                }
                holder.setText(R.id.tv_sex, data.getName());
                // Entries whose id is the literal string "null" never get the check mark or the
                // grey highlight.
                if (data.getId().equals("null")) {
                    holder.setTextColor(R.id.tv_sex, 0xff666666);
                    holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    holder.getConvertView().setBackgroundColor(Color.WHITE);
                } else {
                    holder.setTextColor(R.id.tv_sex, 0xff666666);
                    if (strSelectId.equals(data.getId())) {
                        holder.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                        holder.getConvertView().setBackgroundColor(0xffdddddd);
                    } else {
                        holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        holder.getConvertView().setBackgroundColor(Color.WHITE);
                    }
                }
                // The id is stored as the check mark's tag so the click listener can read it back
                // from the tapped row view.
                holder.findView(R.id.iv_sex_select).setTag(data.getId());
            }
        };
        mListViewSchool.setAdapter(mAdapter);
        mListViewSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntSelectSchoolPosition = position;
                strSelectId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                // Invalidating redraws every row, so only the row matching the new strSelectId
                // keeps the highlight.
                mAdapter.notifyDataSetInvalidated();
                if (mIntSelectSchoolPosition >= 0 && mIntSelectSchoolPosition < mListSchool.size()) {
                    if (mListSchool.get(mIntSelectSchoolPosition) != null) {
                        mTextViewSchool.setText(mListSchool.get(mIntSelectSchoolPosition).getName());
                        mClearEditTextSchool.setVisibility(View.INVISIBLE);
                        mBooleanSelfEdit = false;
                    }
                    // The list stays open for 300 ms showing the new highlight, then hides and the
                    // arrow turns back; resetting mSortViewId to 0 lets the next tap on the select
                    // row open it again.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mListViewSchool.setVisibility(View.GONE);
                            rotateImage(mSortViewId, false);
                            mSortViewId = 0;
                        }
                    }, 300);
                }
            }
        });

        mListViewAddress.setDividerHeight(0);
        mListViewAddress.setDivider(null);
        mListViewAddress.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapterAddress = new CommonAdapter<SchoolInfoEntity>(this, mListAddress, R.layout.item_address) {
            @Override
            public void convert(ViewHolder holder, SchoolInfoEntity data) {
                if (data == null) {
                    return;
                }
                holder.setText(R.id.tv_sex, data.getName());
                // The selected flag set by the click handler below is what drives the grey
                // highlight.
                if (data.isSelceted()) {
                    holder.getConvertView().setBackgroundColor(0xffdddddd);
                } else {
                    holder.getConvertView().setBackgroundColor(Color.WHITE);
                }
            }
        };
        mListViewAddress.setAdapter(mAdapterAddress);
        mListViewAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListAddress == null || mListAddress.size() == 0) {
                    return;
                }
                // The row id is used as the index into mListAddress; the bounds check skips any id
                // outside the list.
                int intSelectId = (int) id;
                if (intSelectId >= 0 && intSelectId < mListAddress.size()) {
                    if (mListAddress.get(intSelectId) != null) {
                        // Exactly one entry stays flagged, so only the tapped row is highlighted.
                        for (int i = 0; i < mListAddress.size(); i++) {
                            if (i == intSelectId) {
                                mListAddress.get(i).setSelceted(true);
                            } else {
                                mListAddress.get(i).setSelceted(false);
                            }
                        }
                        mAdapterAddress.notifyDataSetChanged();
                        // mIntType tells which level is on screen: a province tap loads its
                        // cities, a city tap its zones, a zone tap its schools. The fetches are
                        // asynchronous, so the list changes only when the reply arrives, while the
                        // name is recorded right away.
                        if (mIntType == 1) {
                            updateCityData(mListAddress.get(intSelectId).getId());
                            strProvince = mListAddress.get(intSelectId).getName();
                        } else if (mIntType == 2) {
                            updateZoneData(mListAddress.get(intSelectId).getId());
                            strCity = mListAddress.get(intSelectId).getName();
                        } else if (mIntType == 3) {
                            updateSchoolData(mListAddress.get(intSelectId).getId(), false);
                            // The zone id is kept so a successful save can store it as the school
                            // list id; submit becomes available only from this level.
                            schoolListId = mListAddress.get(intSelectId).getId();
                            strArea = mListAddress.get(intSelectId).getName();
                            mButtonSure.setEnabled(true);
                        }
                    }
                }
            }

        });

        // Provinces load on open; if the user has a stored zone id its schools are loaded too,
        // without opening the dropdown.
        initProvinceData();
        if (UserState.currentUser != null && !TextUtils.isEmpty(UserState.currentUser.countrIdEd)) {
            updateSchoolData(UserState.currentUser.countrIdEd, false);
        }
    }

    @OnClick({R.id.btnCancel, R.id.btnSubmit, R.id.rl_select_school, R.id.tv_finish, R.id.tv_select_region})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel: {
                // A zone already picked has loaded its schools, so the region text follows it.
                if (mButtonSure.isEnabled()) {
                    updateTvSection();
                }
                mLlZone.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_select_region: {
                // Opening the region panel drops the school pick, closes the dropdown and disables
                // submit until a new zone is tapped; cached provinces are reused, otherwise
                // fetched again.
                mIntSelectSchoolPosition = -1;
                rotateImage(mSortViewId, false);
                mSortViewId = 0;
                mListViewSchool.setVisibility(View.GONE);
                mLlZone.setVisibility(View.VISIBLE);
                mButtonSure.setEnabled(false);
                if (mListProvince != null && mListProvince.size() > 0) {
                    parseToAdapterString(1);
                } else {
                    initProvinceData();
                }
                break;
            }
            case R.id.btnSubmit: {
                // Copies the picked province, city and zone names into the region text before
                // closing the panel.
                updateTvSection();
                mLlZone.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_finish: {
                saveData();
                break;
            }
            case R.id.rl_select_school:
                // mSortViewId 0 means the dropdown is closed, so this tap opens it; any other
                // value means it is open and this tap closes it.
                if (mSortViewId == 0) {
                    mSortViewId = view.getId();
                    rotateImage(mSortViewId, true);
                    // Loaded schools are shown at once; with none loaded, they are fetched for the
                    // stored school list id and the list opens when the reply arrives.
                    if (mListSchool != null && mListSchool.size() > 0) {
                        mListViewSchool.setVisibility(View.VISIBLE);
                        mLlZone.setVisibility(View.GONE);
                    } else {
                        String strCityId = AccountManager.getSchoolListId(mContext);
                        if (!TextUtils.isEmpty(strCityId)) {
                            updateSchoolData(strCityId, true);
                        }
                    }
                } else {
                    rotateImage(mSortViewId, false);
                    mSortViewId = 0;
                    mListViewSchool.setVisibility(View.GONE);
                }
                break;
        }
    }


    /**
     * 保存数据
     */
    private void saveData() {
        // Without a current user there is nothing to compare with or update.
        if (UserState.currentUser == null) {
            return;
        }
        //判断，如果未做任何修改，点击完成，则弹出toast提示
        if (UserState.currentUser.schoolName != null) {
            // Only the displayed school name is compared, so a save with the same school name but
            // another region also stops here.
            if (mTextViewSchool.getText().toString().equals(UserState.currentUser.schoolName)) {
                ToastUtil.showText(ModifyingDataActivity.this, "您未做任何修改!");
                return;
            }
        }
        // A school row must have been tapped; otherwise the else branch shows the prompt to choose
        // or type a school.
        if (mIntSelectSchoolPosition >= 0 && mIntSelectSchoolPosition < mListSchool.size()) {
            if (mListSchool.get(mIntSelectSchoolPosition) != null) {
                // In self-edit mode the typed name is sent instead of an id; it must be non-blank
                // and pass TextValidator.isValidName.
                if (mBooleanSelfEdit) {
                    if (mClearEditTextSchool.getText().toString().trim().equals("")) {
                        ToastUtil.showText(ModifyingDataActivity.this, "您还未选择学校,请选择或自己填写学校");
                        return;
                    }

                    if (!TextValidator.isValidName(mClearEditTextSchool.getText().toString())) {
                        ToastUtil.showText(ModifyingDataActivity.this, "请输入正确学校名");
                        return;
                    }


                    // The typed name goes in a different argument slot from the school id used
                    // below; every other field is sent empty.
                    AccountHttp.setUserClassInfo(AccountManager.getUserId(this), "", "", "", "", "", mClearEditTextSchool.getText().toString(), "", "", "", "", new ApiRequester.CallBack() {

                        @Override
                        public void onResult(boolean success, String statusCode, String result) {

                            SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(ModifyingDataActivity.this, success, statusCode, result, SimpleMapper.class, R.string.str_set_school_failure);

                            // A null mapper means the reply failed verification; nothing is
                            // changed and the activity stays open.
                            if (simpleMapper == null) {
                                return;
                            }
                            UserState.currentUser.schoolId = "";//将字符串赋值给学校所对应的值
                            UserState.currentUser.schoolName = mClearEditTextSchool.getText().toString();
                            AccountManager.setAreaName(mContext, mTextViewSelectionRegion.getText().toString().trim());
                            EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");//发送广播
                            ModifyingDataActivity.this.finish();
                        }
                    });

                } else {

                    // Captured before the request so the callback uses the entity tapped now, even
                    // if updateSchoolData refills mListSchool before the reply arrives.
                    final SchoolInfoEntity selectedSchool = mListSchool.get(mIntSelectSchoolPosition);
                    AccountHttp.setUserClassInfo(AccountManager.getUserId(this), "", "", "", strSelectId, "", "", "", "", "", "", new ApiRequester.CallBack() {

                        @Override
                        public void onResult(boolean success, String statusCode, String result) {

                            SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(ModifyingDataActivity.this, success, statusCode, result, SimpleMapper.class, R.string.str_set_school_failure);

                            if (simpleMapper == null) {
                                return;
                            }
                            UserState.currentUser.schoolId = selectedSchool.getId();//将字符串赋值给学校所对应的值
                            UserState.currentUser.schoolName = selectedSchool.getName();
                            // Only non-empty values are persisted, so an empty id, name or zone id
                            // leaves the stored value as it was.
                            if (!TextUtils.isEmpty(strSelectId)) {
                                AccountManager.setSchoolId(ModifyingDataActivity.this, strSelectId);
                            }
                            if (!TextUtils.isEmpty(UserState.currentUser.schoolName)) {
                                AccountManager.setSchoolName(ModifyingDataActivity.this, UserState.currentUser.schoolName);
                            }
                            if (!TextUtils.isEmpty(schoolListId)) {
                                AccountManager.setSchoolListId(mContext, schoolListId);
                            }
                            // The region text is saved as shown, whether or not it was updated
                            // from the panel.
                            AccountManager.setAreaName(mContext, mTextViewSelectionRegion.getText().toString().trim());
                            EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");//发送广播
                            ModifyingDataActivity.this.finish();
                        }
                    });
                }
            }

        } else {
            ToastUtil.showText(ModifyingDataActivity.this, "您还未选择学校,请选择或自己填写学校");
        }
    }

    /**
     * Example: strProvince "A", strCity "B", strArea "C" gives "ABC"; a level not yet tapped adds
     * an empty string, and names from an earlier pick stay until replaced.
     */
    private void updateTvSection() {
        mTextViewSelectionRegion.setText(strProvince + strCity + strArea);
    }

    /**
     * Types 1 to 3 copy the cached province, city or zone list into mListAddress and record the
     * level in mIntType; type 4 only redraws the school list and leaves mIntType alone. Any other
     * value is ignored.
     */
    private void parseToAdapterString(int type) {
        if (type > 4 || type < 1) {
            return;
        }
        switch (type) {
            case 1: {
                if (mListProvince == null) {
                    return;
                }
                // Copy rather than swap the list, because mAdapterAddress holds this exact object.
                mListAddress.clear();
                mListAddress.addAll(mListProvince);
                mAdapterAddress.notifyDataSetChanged();
                mIntType = 1;
                break;
            }
            case 2: {
                if (mListCity == null) {
                    return;
                }
                mListAddress.clear();
                mListAddress.addAll(mListCity);
                mAdapterAddress.notifyDataSetChanged();
                mIntType = 2;
                break;
            }
            case 3: {
                if (mListZone == null) {
                    return;
                }
                mListAddress.clear();
                mListAddress.addAll(mListZone);
                mAdapterAddress.notifyDataSetChanged();
                mIntType = 3;
                break;
            }
            case 4: {
                if (mListSchool == null) {
                    return;
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Level "1" with an empty parent id asks for provinces; a verified reply with area data
     * replaces the cache and shows it at once.
     */
    private void initProvinceData() {
        AccountHttp.getSchoolList("1", "", new ApiRequester.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                AllSchoolResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(ModifyingDataActivity.this, success, statusCode, result, AllSchoolResponseJsonMapper.class, R.string.str_get_province_failure);
                if (jsonMapper == null) {
                    return;
                }
                if (jsonMapper.getData().areaSchool != null) {
                    // Refilled in place; a reply whose areaSchool is null leaves the previous list
                    // untouched.
                    if (mListProvince == null) {
                        mListProvince = new ArrayList<SchoolInfoEntity>();
                    } else {
                        mListProvince.clear();
                    }
                    mListProvince.addAll(jsonMapper.getData().areaSchool);
                    parseToAdapterString(1);
                }
            }
        });
    }

    /**
     * Empty ids are skipped; the reply replaces the city cache and shows it, which moves the
     * picker to level 2.
     */
    private void updateCityData(String provinceId) {
        if (TextUtils.isEmpty(provinceId)) {
            return;
        }
        AccountHttp.getSchoolList("2", provinceId, new ApiRequester.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                AllSchoolResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(ModifyingDataActivity.this, success, statusCode, result, AllSchoolResponseJsonMapper.class, R.string.str_get_city_failure);
                if (jsonMapper == null) {
                    return;
                }
                if (jsonMapper.getData().areaSchool != null) {
                    if (mListCity == null) {
                        mListCity = new ArrayList<SchoolInfoEntity>();
                    } else {
                        mListCity.clear();
                    }
                    mListCity.addAll(jsonMapper.getData().areaSchool);
                    parseToAdapterString(2);
                }
            }
        });
    }

    /**
     * Same pattern one level down: the reply replaces the zone cache and moves the picker to level
     * 3, where a tap loads schools.
     */
    private void updateZoneData(String cityId) {
        if (TextUtils.isEmpty(cityId)) {
            return;
        }
        AccountHttp.getSchoolList("3", cityId, new ApiRequester.CallBack() {

            @Override
            public void onResult(boolean success, String statusCode, String result) {
                AllSchoolResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(ModifyingDataActivity.this, success, statusCode, result, AllSchoolResponseJsonMapper.class, R.string.str_get_district_failure);
                if (jsonMapper == null) {
                    return;
                }
                if (jsonMapper.getData().areaSchool != null) {
                    if (mListZone == null) {
                        mListZone = new ArrayList<SchoolInfoEntity>();
                    } else {
                        mListZone.clear();
                    }
                    mListZone.addAll(jsonMapper.getData().areaSchool);
                    parseToAdapterString(3);
                }
            }
        });
    }

    /**
     * Level "4" lists the schools of a zone. isShowSchoolView opens the dropdown and hides the
     * region panel once the list is in; a false value only refreshes the data.
     */
    private void updateSchoolData(String areaId, final boolean isShowSchoolView) {
        if (TextUtils.isEmpty(areaId)) {
            return;
        }
        AccountHttp.getSchoolList("4", areaId, new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                AllSchoolResponseJsonMapper jsonMapper = ResultVerify.jsonVerify(ModifyingDataActivity.this, success, statusCode, result, AllSchoolResponseJsonMapper.class, R.string.str_get_school_failure);
                if (jsonMapper == null) {
                    return;
                }
                if (jsonMapper.getData().areaSchool != null) {
                    // Cleared and refilled in place because mAdapter draws from this object.
                    if (mListSchool == null) {
                        mListSchool = new ArrayList<SchoolInfoEntity>();
                    } else {
                        mListSchool.clear();
                    }
                    mListSchool.addAll(jsonMapper.getData().areaSchool);
                    parseToAdapterString(4);
                    if (isShowSchoolView) {
                        mListViewSchool.setVisibility(View.VISIBLE);
                        mLlZone.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Turns the arrow from 0 to 180 degrees to open and from 180 back to 0 to close, around its
     * centre in 200 ms; fillAfter keeps the final angle. Only the select row's id animates, so a
     * call with 0 does nothing.
     */
    private void rotateImage(int tagId, boolean isOpen) {
        RotateAnimation ra;
        if (isOpen) {
            ra = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            ra = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        ra.setDuration(200);
        ra.setFillEnabled(true);
        ra.setFillAfter(true);
        switch (tagId) {
            case R.id.rl_select_school: {
                mImageViewArrow.startAnimation(ra);
                break;
            }
        }
    }
}
