/*
 * Collects a user's area, school, grade and class on one form and sends them to the server. The
 * area is chosen in a three-level drill-down (province, city, zone) that reuses one ListView whose
 * backing list is swapped after each fetch, with mIntType tracking the level on screen. Submitting
 * a new zone reloads the school list for it, while grade and class rows are built locally. Next
 * step sends the choices and, on success, mirrors them into AccountManager and
 * Constant.MY_CURRENT_USER. It then opens subject selection or posts a "REGISTER" event.
 */
package com.valvotro.opencourse.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.AllShoolResponseJsonMapper;
import com.valvotro.opencourse.entity.RegisterVerifyCodeResponseJsonMapper;
import com.valvotro.opencourse.entity.SchoolInfoEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.activity.BaseActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.utils.Tools;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RegisterPerfectFragment extends BaseFragment{
    @ViewInject(R.id.ll_zone) LinearLayout mLLArea;
    @ViewInject(R.id.btnCancel) Button mBtnCancel;
    @ViewInject(R.id.btnSubmit) Button mBtnSubmmit;
    @ViewInject(R.id.lv_address) ListView mLvArea;
    @ViewInject(R.id.lv_school) ListView mLvSchool;
    @ViewInject(R.id.lv_grade) ListView mLvGrade;
    @ViewInject(R.id.lv_class) ListView mLvClass;
    @ViewInject(R.id.tv_area) TextView mTextArea;
    @ViewInject(R.id.tv_school) TextView mTextSchool;
    @ViewInject(R.id.tv_grade) TextView mTextGrade;
    @ViewInject(R.id.tv_my_class) TextView mTextClass;
    @ViewInject(R.id.next_step) Button mNextBtn;

    /**
     * Adapter for the school list; its rows highlight the entry whose id equals strSelectId.
     */
    private CommonAdapter<SchoolInfoEntity> mAdapter;
    /**
     * Adapter for the area drill-down; it always renders mListAdress, whatever level is current.
     */
    private CommonAdapter<SchoolInfoEntity> mAdapterAdress;
    private CommonAdapter<SchoolInfoEntity> mGradeAdapter;
    private CommonAdapter<SchoolInfoEntity> mClassAdapter;

    /**
     * Last fetched rows for each area level; parseToAdapterString copies one of them into
     * mListAdress. addAll copies references, so selection flags set on rows in mListAdress are
     * also seen through these lists.
     */
    private ArrayList<SchoolInfoEntity> mListProvince = new ArrayList<>();
    private ArrayList<SchoolInfoEntity> mListCity = new ArrayList<>();
    private ArrayList<SchoolInfoEntity> mListZone = new ArrayList<>();
    /**
     * Backing list of mAdapter, filled by updateSchoolData; clearing and refilling it in place
     * keeps the adapter pointed at the same list object.
     */
    private ArrayList<SchoolInfoEntity> mListSchool = new ArrayList<>();
    private ArrayList<SchoolInfoEntity> mListGrade = new ArrayList<>();
    private ArrayList<SchoolInfoEntity> mListClass = new ArrayList<>();

    /**
     * Rows shown in mLvArea; replaced wholesale each time an area level finishes loading.
     */
    private ArrayList<SchoolInfoEntity> mListAdress = new ArrayList<>();
    /**
     * Id of the school row last tapped, read from the row's tag; it only drives highlighting,
     * while strSchoolId is the value that gets sent and saved.
     */
    private String strSelectId = "";
    /**
     * Level currently shown in the area list: 1 province, 2 city, 3 zone. It is set only once that
     * level's data has arrived, so a tap made before a fetch returns still acts on the old level.
     */
    private int mIntType = 1;
    /**
     * Names picked at each area level; Submit joins them without separators into the area label.
     */
    private String strProvince = "", strCity = "", strArea = "";
    /**
     * Ids whose rows are highlighted in the grade and class lists; both start empty, so no row is
     * marked until the user taps one, even when saved values exist.
     */
    private String strSelectGradeId = "", strSelectClassId = "";
    /**
     * Values sent or saved on a successful submit; onViewCreated preloads them from
     * AccountManager. strCoutryId is the area id the school list was loaded for.
     */
    private String strGradeId = "", strSchoolId = "", strSchoolName = "",strAreaName = "",strCoutryId = "";
    private String strMemClass = "";
    /**
     * Zone id tapped at level 3; it becomes the area id only when Submit is pressed.
     */
    private String strPendingCoutryId = "";

    /**
     * Grade names and ids are paired by index, so both arrays must keep the same length and order;
     * initGradeData turns each pair into one row, e.g. index 0 gives id "7".
     */
    private static final String[] strGrade = new String[]{ "七年级", "八年级", "九年级", "高一", "高二", "高三"};
    private static final String[] strGradeNum = new String[]{ "7", "8", "9", "10", "11", "12"};

    /**
     * Created lazily on the first custom-class pick and reused after that; every picker toggle in
     * onClick dismisses it.
     */
    private Dialog mEditCalssDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy so the subscriber method stops
        // receiving events once the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_perfect_info, container,false);
        // xUtils fills the @ViewInject fields from this view and binds the @OnClick handler; every
        // view field is null until this runs.
        ViewUtils.inject(this, view);
        // Hides the host's back and cancel controls; a host that is not a BaseActivity makes this
        // cast throw ClassCastException.
        BaseActivity mBaseActivity = (BaseActivity) getActivity();
        if(mBaseActivity != null){
            mBaseActivity.setBackVisiable(false);
            mBaseActivity.setCancelVisible(false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved account values prefill both the fields and the labels, so a returning user sees
        // their current choices.
        strAreaName = AccountManager.getAreaName(getActivity());
        strSchoolId = AccountManager.getSchoolId(getActivity());
        strSchoolName = AccountManager.getSchoolName(getActivity());
        strCoutryId = AccountManager.getAreaId(getActivity());
        strGradeId = AccountManager.getGradeId(getActivity());
        strMemClass = AccountManager.getMemClass(getActivity());

        if(!TextUtils.isEmpty(strAreaName)){
            mTextArea.setText(strAreaName);
        }
        if(!TextUtils.isEmpty(strSchoolName)){
            mTextSchool.setText(strSchoolName);
        }
        // The saved grade name only fills the label; the id that is sent lives in strGradeId.
        if(!TextUtils.isEmpty(AccountManager.getGradeName(getActivity()))){
            mTextGrade.setText(AccountManager.getGradeName(getActivity()));
        }
        if(strMemClass != null){
            mTextClass.setText(strMemClass);
        }

        mLvArea.setDividerHeight(0);
        mLvArea.setDivider(null);
        mLvArea.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Area rows mark selection through each entity's own flag rather than the ListView's
        // choice state, painting the selected row grey and the rest white.
        mAdapterAdress = new CommonAdapter<SchoolInfoEntity>(getActivity() ,mListAdress, R.layout.item_address) {
            @Override
            public void convert(ViewHolder holder, SchoolInfoEntity item) {
                if(item != null){
                    holder.setText(R.id.tv_sex, item.getName());
                    if(item.isSelceted()){
                        holder.getConvertView().setBackgroundColor(0xffdddddd);
                    }else{
                        holder.getConvertView().setBackgroundColor(0xffffffff);
                    }
                }
            }
        };
        mLvArea.setAdapter(mAdapterAdress);
        mLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used directly as an index into mListAdress, so it is
                // bounds-checked first; an empty list or a null row ends the tap.
                if(mListAdress == null || mListAdress.size() == 0){
                    return;
                }
                if((int) id < 0 || (int) id >= mListAdress.size()){
                    return;
                }
                if(mListAdress.get((int)id) == null){
                    return;
                }
                // Exactly one row keeps its selected flag; every other row is cleared before
                // repainting.
                for(int i = 0;i<mListAdress.size();i++){
                    if(i == (int)id){
                        mListAdress.get(i).setSelceted(true);
                    }else{
                        mListAdress.get(i).setSelceted(false);
                    }
                }
                mAdapterAdress.notifyDataSetChanged();
                // Each level's tap loads the next level with the tapped id. Example: tapping
                // province "A" at level 1 stores "A" and fetches its cities; when they arrive
                // mIntType becomes 2 and the next tap fetches zones.
                if(mIntType == 1){
                    updateCityData(mListAdress.get((int)id).getId());
                    strProvince = mListAdress.get((int)id).getName();
                }else if(mIntType == 2){
                    updateZoneData(mListAdress.get((int)id).getId());
                    strCity = mListAdress.get((int)id).getName();
                }else if(mIntType == 3){
                    strPendingCoutryId = mListAdress.get((int)id).getId();
                    strArea = mListAdress.get((int)id).getName();
                    // This is the only place Submit is enabled; pressing Cancel after it leaves
                    // strCoutryId and the school list unchanged.
                    mBtnSubmmit.setEnabled(true);
                }

            }
        });
        // Starts the drill-down at provinces; the result arrives asynchronously and then sets
        // mIntType to 1.
        initProviceData();

        mLvSchool.setDividerHeight(0);
        mLvSchool.setDivider(null);
        mLvSchool.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Submit stays disabled until a zone is tapped at level 3.
        mBtnSubmmit.setEnabled(false);
        mAdapter = new CommonAdapter<SchoolInfoEntity>(getActivity() ,mListSchool, R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder holder, SchoolInfoEntity item) {
                if(item != null){
                    holder.setText(R.id.tv_sex, item.getName());
                    // The id string "null" belongs to the custom-class row built in initClassData;
                    // such rows never show the check mark or the highlight.
                    if(item.getId().equals("null")){
                        holder.setTextColor(R.id.tv_sex, 0xff666666);
                        holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        holder.getConvertView().setBackgroundColor(0xffffffff);
                    }else{
                        holder.setTextColor(R.id.tv_sex, 0xff666666);
                        if(strSelectId.equals(item.getId())){
                            holder.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                            holder.getConvertView().setBackgroundColor(0xffdddddd);
                        }else{
                            holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                            holder.getConvertView().setBackgroundColor(0xffffffff);
                        }
                    }
                    // The row's id is stored as the check view's tag so the click listener can
                    // read it back from the tapped view.
                    holder.findView(R.id.iv_sex_select).setTag(item.getId());
                }
            }
        };
        mLvSchool.setAdapter(mAdapter);
        // With a saved area id the schools load at once, so the school picker works without
        // choosing the area again.
        if(!TextUtils.isEmpty(strCoutryId)){
            updateSchoolData(strCoutryId);
        }

        mLvSchool.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // strSelectId comes from the tapped view's tag and drives the highlight;
                // strSchoolId and the label come from the list entry at the same position.
                mIntSelectSchoolPosition = position;
                strSelectId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                // notifyDataSetInvalidated makes every visible row rebind, so the old highlight is
                // cleared.
                mAdapter.notifyDataSetInvalidated();
                if(mIntSelectSchoolPosition >= 0 && mIntSelectSchoolPosition < mListSchool.size()){
                    if(mListSchool.get(mIntSelectSchoolPosition) != null){
                        strSchoolId = mListSchool.get(mIntSelectSchoolPosition).getId();
                        mTextSchool.setText(mListSchool.get(mIntSelectSchoolPosition).getName());
                    }
                    // The list hides after 300 ms, leaving the new highlight on screen briefly; a
                    // tap at an out-of-range position leaves it open.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLvSchool.setVisibility(View.GONE);
                        }
                    },300);
                }
            }
        });


        mLvGrade.setDividerHeight(0);
        mLvGrade.setDivider(null);
        mLvGrade.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mGradeAdapter = new CommonAdapter<SchoolInfoEntity>(getActivity() ,mListGrade, R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder holder, SchoolInfoEntity item) {
                if(item != null){
                    holder.setText(R.id.tv_sex, item.getName());
                    if(item.getId().equals("null")){
                        holder.setTextColor(R.id.tv_sex, 0xff666666);
                        holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        holder.getConvertView().setBackgroundColor(0xffffffff);
                    }else{
                        holder.setTextColor(R.id.tv_sex, 0xff666666);
                        if(strSelectGradeId.equals(item.getId())){
                            holder.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                            holder.getConvertView().setBackgroundColor(0xffdddddd);
                        }else{
                            holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                            holder.getConvertView().setBackgroundColor(0xffffffff);
                        }
                    }
                    holder.findView(R.id.iv_sex_select).setTag(item.getId());
                }
            }
        };
        mLvGrade.setAdapter(mGradeAdapter);
        // Grade rows are built locally, so the list can be shown without any fetch.
        initGradeData();
        mLvGrade.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same pattern as the school list: the tag drives the highlight, and the entry at
                // the tapped position supplies the saved id and the label.
                strSelectGradeId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                mGradeAdapter.notifyDataSetInvalidated();
                if(position >= 0 && position < mListGrade.size()){
                    if(mListGrade.get(position) != null){
                        // strGradeId receives the numeric id from strGradeNum, such as "10", while
                        // the label gets the name at the same index.
                        strGradeId = mListGrade.get(position).getId();
                        mTextGrade.setText(mListGrade.get(position).getName());
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mLvGrade.setVisibility(View.GONE);
                        }
                    },300);
                }
            }
        });

        mLvClass.setDividerHeight(0);
        mLvClass.setDivider(null);
        mLvClass.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Mirrors the grade adapter but highlights by strSelectClassId.
        mClassAdapter = new CommonAdapter<SchoolInfoEntity>(getActivity() ,mListClass, R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder holder, SchoolInfoEntity item) {
                if(item != null){
                    holder.setText(R.id.tv_sex, item.getName());
                    if(item.getId().equals("null")){
                        holder.setTextColor(R.id.tv_sex, 0xff666666);
                        holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                        holder.getConvertView().setBackgroundColor(0xffffffff);
                    }else{
                        holder.setTextColor(R.id.tv_sex, 0xff666666);
                        if(strSelectClassId.equals(item.getId())){
                            holder.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                            holder.getConvertView().setBackgroundColor(0xffdddddd);
                        }else{
                            holder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                            holder.getConvertView().setBackgroundColor(0xffffffff);
                        }
                    }
                    holder.findView(R.id.iv_sex_select).setTag(item.getId());
                }
            }
        };
        mLvClass.setAdapter(mClassAdapter);
        initClassData();
        mLvClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                strSelectClassId = (String) view.findViewById(R.id.iv_sex_select).getTag();
                mClassAdapter.notifyDataSetInvalidated();
                if(position >= 0 && position < mListClass.size()){
                    if(mListClass.get(position) != null){
                        // the last entry lets the user type a custom class name
                        if(position == mListClass.size() - 1) {
                            // The custom row hides the list at once, without the 300 ms delay, and
                            // its label is filled by the dialog instead of by the row.
                            mLvClass.setVisibility(View.GONE);
                            showEditInputDiolag();
                        }else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mLvClass.setVisibility(View.GONE);
                                }
                            }, 300);
                            // Numbered rows put their name, e.g. "5", straight into the class
                            // label, and that label text is what setUserCalssInfo sends as the
                            // class.
                            mTextClass.setText(mListClass.get(position).getName());
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking runs from here until onPause, both keyed by the same simple class name.
        Utils.analyPageResume(RegisterPerfectFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(RegisterPerfectFragment.class.getSimpleName());
    }

    /**
     * Position of the last tapped school row; -1 until the first tap.
     */
    private int mIntSelectSchoolPosition = -1;
    @OnClick({R.id.next_step,R.id.tv_area,R.id.btnCancel,R.id.btnSubmit, R.id.tv_school, R.id.tv_grade, R.id.tv_my_class})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.next_step:
                // Validation only checks that the four labels are non-empty; a label prefilled
                // from a saved value counts as filled.
                if(TextUtils.isEmpty(mTextArea.getText()) || TextUtils.isEmpty(mTextSchool.getText()) || TextUtils.isEmpty(mTextGrade.getText()) || TextUtils.isEmpty(mTextClass.getText())){
                    T.showShort(getActivity(), "请完善学校信息");
                }else {
                    MotionEventRecorder.RegisterPefectInfoSure(getActivity());
                    setUserCalssInfo();
                }
                break;
            case R.id.tv_grade:
                // Each picker toggle first closes the custom-class dialog and hides the other
                // pickers, so at most one picker is open at a time.
                if(mEditCalssDialog != null){
                    mEditCalssDialog.dismiss();
                }
                mLLArea.setVisibility(View.GONE);
                if(mLvSchool.getVisibility() == View.VISIBLE){
                    mLvSchool.setVisibility(View.GONE);
                }
                if(mLvClass.getVisibility() == View.VISIBLE){
                    mLvClass.setVisibility(View.GONE);
                }
                // Tapping the grade label while its list is open closes it again.
                if(mLvGrade.getVisibility() == View.VISIBLE){
                    mLvGrade.setVisibility(View.GONE);
                }else {
                    mLvGrade.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_area:
                if(mEditCalssDialog != null){
                    mEditCalssDialog.dismiss();
                }
                if(mLvSchool.getVisibility() == View.VISIBLE){
                    mLvSchool.setVisibility(View.GONE);
                }
                if(mLvGrade.getVisibility() == View.VISIBLE){
                    mLvGrade.setVisibility(View.GONE);
                }
                if(mLvClass.getVisibility() == View.VISIBLE){
                    mLvClass.setVisibility(View.GONE);
                }
                // Unlike the other labels, the area label only opens its panel and never toggles
                // it closed.
                mLLArea.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_school:
                if(mEditCalssDialog != null){
                    mEditCalssDialog.dismiss();
                }
                mLLArea.setVisibility(View.GONE);
                if(mLvGrade.getVisibility() == View.VISIBLE){
                    mLvGrade.setVisibility(View.GONE);
                }
                if(mLvClass.getVisibility() == View.VISIBLE){
                    mLvClass.setVisibility(View.GONE);
                }
                if(mLvSchool.getVisibility() == View.VISIBLE){
                    mLvSchool.setVisibility(View.GONE);
                }else {
                    mLvSchool.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_my_class:
                if(mEditCalssDialog != null){
                    mEditCalssDialog.dismiss();
                }
                mLLArea.setVisibility(View.GONE);
                if(mLvSchool.getVisibility() == View.VISIBLE){
                    mLvSchool.setVisibility(View.GONE);
                }
                if(mLvGrade.getVisibility() == View.VISIBLE){
                    mLvGrade.setVisibility(View.GONE);
                }
                if(mLvClass.getVisibility() == View.VISIBLE){
                    mLvClass.setVisibility(View.GONE);
                }else {
                    mLvClass.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btnCancel:
                // Cancel reloads provinces so the next opening restarts at level 1; strProvince,
                // strCity and strArea keep their values until later taps replace them.
                initProviceData();
                mLLArea.setVisibility(View.GONE);
                break;
            case R.id.btnSubmit:
                mLLArea.setVisibility(View.GONE);
                // Example: province "A", city "B" and zone "C" give the label "ABC".
                mTextArea.setText(strProvince + strCity + strArea);
                // Only a changed zone clears the chosen school and reloads the schools; submitting
                // the same zone again keeps the current school.
                if(!TextUtils.equals(strPendingCoutryId, strCoutryId)){
                    strCoutryId = strPendingCoutryId;
                    strSchoolId = "";
                    strSelectId = "";
                    mTextSchool.setText("");
                    updateSchoolData(strCoutryId);
                }
                // The picker is reset to provinces after every submit, ready for the next change.
                initProviceData();
                break;
        }
    }

    /**
     * Sends the form and, only when the reply parses and reports success, copies the values into
     * local storage and the shared current user.
     */
    void setUserCalssInfo(){
        // Besides the user id, only school id, school name, grade id and class label are filled;
        // the other arguments are empty strings. School name and class come from the labels, so a
        // custom class is sent exactly as typed.
        AccountHttp.setUserClassInfo(AccountManager.getUserId(getActivity()), "", "", "", strSchoolId, "", mTextSchool.getText().toString(), "", strGradeId, mTextClass.getText().toString(), "", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if(success){
                    try {
                        // The reply is mapped with the shared Jackson mapper; a parse failure is
                        // only printed, leaving the form as it is with no message.
                        RegisterVerifyCodeResponseJsonMapper setNickNameResponseMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, RegisterVerifyCodeResponseJsonMapper.class);
                        if(setNickNameResponseMapper != null){
                            if(setNickNameResponseMapper.success){
                                // The callback can run after the fragment has detached, when
                                // getActivity returns null, so nothing is saved in that case.
                                if(getActivity() == null){
                                    return;
                                }
                                // Area name and id are saved with the rest even though they are
                                // not part of the request.
                                AccountManager.setGradeId(getActivity(), strGradeId);
                                AccountManager.setGradeName(getActivity(), mTextGrade.getText().toString());
                                AccountManager.setMemClass(getActivity(), mTextClass.getText().toString());
                                AccountManager.setSchoolId(getActivity(), strSchoolId);
                                AccountManager.setSchoolName(getActivity(), mTextSchool.getText().toString());
                                AccountManager.setAreaName(getActivity(), mTextArea.getText().toString());
                                AccountManager.setAreaId(getActivity(), strCoutryId);
                                // The in-memory current user is updated too when one exists, so
                                // code reading it sees the new school, grade and class.
                                if(Constant.MY_CURRENT_USER != null){
                                    Constant.MY_CURRENT_USER.grade = strGradeId;
                                    Constant.MY_CURRENT_USER.schoolId = strSchoolId;
                                    Constant.MY_CURRENT_USER.schoolName = mTextSchool.getText().toString();
                                    Constant.MY_CURRENT_USER.memClass = mTextClass.getText().toString();
                                }
                                // The learn-card flow continues to subject selection and sets
                                // FROM_LEARN_CARD_TO_SUBJECT for it; otherwise an event tagged
                                // "REGISTER" carrying this class's simple name is posted.
                                if(Constant.FROM_LEARN_CARD_TO_PERFECT){
                                    Constant.FROM_LEARN_CARD_TO_SUBJECT = true;
                                    UniversalActivity.open(getActivity(), getString(R.string.select_subject), SubjectSelectFragment.class.getName());
                                }else {
                                    EventBus.getDefault().post(RegisterPerfectFragment.class.getSimpleName(), "REGISTER");
                                }
                            }else {
                                if(getActivity() != null){
                                    // The server's message and error code are joined directly into
                                    // the toast text.
                                    T.showShort(getActivity(), setNickNameResponseMapper.errMsg + setNickNameResponseMapper.errorCode);
                                }
                            }
                        }else {
                            if(getActivity() != null){
                                T.showShort(getActivity(), "设置信息失败");
                            }
                        }
                    } catch (JsonParseException e) {
                        // Jackson's JsonParseException and JsonMappingException are subclasses of
                        // IOException, so they must be caught before it; all three are only
                        // printed.
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    if(getActivity() != null){
                        T.showShort(getActivity(), "设置信息失败");
                    }
                }
            }
        });
    }

    /**
     * Fetches level 1 with an empty parent id; "" + 1 yields the string "1" that the call takes.
     */
    void initProviceData(){
        AccountHttp.getSchoolList("" + 1, "", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                if(success){
                    try {
                        AllShoolResponseJsonMapper allShoolResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, AllShoolResponseJsonMapper.class);
                        // Only a successful reply with a non-null areaSchool list replaces the
                        // provinces; any other reply leaves the picker as it was.
                        if(allShoolResponseJsonMapper != null && allShoolResponseJsonMapper.success && allShoolResponseJsonMapper.data != null && allShoolResponseJsonMapper.data.areaSchool != null){
                            if(mListProvince == null){
                                mListProvince = new ArrayList<>();
                            }else {
                                mListProvince.clear();
                            }
                            mListProvince.addAll(allShoolResponseJsonMapper.data.areaSchool);
                            // Copying into mListAdress and setting mIntType happen together in
                            // parseToAdapterString.
                            parseToAdapterString(1);
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Loads level 2 for the given province id; an empty id makes no request at all.
     */
    void updateCityData(String provinceId){
        if(!TextUtils.isEmpty(provinceId)){
            AccountHttp.getSchoolList("" + 2, provinceId, new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String result) {
                    if(success){
                        try {
                            AllShoolResponseJsonMapper allShoolResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, AllShoolResponseJsonMapper.class);
                            if(allShoolResponseJsonMapper != null && allShoolResponseJsonMapper.success && allShoolResponseJsonMapper.data != null && allShoolResponseJsonMapper.data.areaSchool != null){
                                if(mListCity == null){
                                    mListCity = new ArrayList<>();
                                }else {
                                    mListCity.clear();
                                }
                                mListCity.addAll(allShoolResponseJsonMapper.data.areaSchool);
                                parseToAdapterString(2);
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads level 3 for the given city id; once it arrives the area list shows zones and taps
     * record a pending zone.
     */
    void updateZoneData(String cityId){
        if(!TextUtils.isEmpty(cityId)){
            AccountHttp.getSchoolList("" + 3, cityId, new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String result) {
                    if(success){
                        try {
                            AllShoolResponseJsonMapper allShoolResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, AllShoolResponseJsonMapper.class);
                            if(allShoolResponseJsonMapper != null && allShoolResponseJsonMapper.success && allShoolResponseJsonMapper.data != null && allShoolResponseJsonMapper.data.areaSchool != null){
                                if(mListZone == null){
                                    mListZone = new ArrayList<>();
                                }else {
                                    mListZone.clear();
                                }
                                mListZone.addAll(allShoolResponseJsonMapper.data.areaSchool);
                                parseToAdapterString(3);
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads schools for a zone id with level "4". Unlike the area levels it fills mListSchool
     * directly and leaves mIntType alone; a failed or unsuccessful reply keeps the old schools
     * even though Submit has already cleared the chosen one.
     */
    void updateSchoolData(String zoneId){
        if(!TextUtils.isEmpty(zoneId)){
            AccountHttp.getSchoolList("" + 4, zoneId, new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String result) {
                    if(success){
                        try {
                            AllShoolResponseJsonMapper allShoolResponseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, AllShoolResponseJsonMapper.class);
                            if(allShoolResponseJsonMapper != null && allShoolResponseJsonMapper.success && allShoolResponseJsonMapper.data != null && allShoolResponseJsonMapper.data.areaSchool != null){
                                if(mListSchool == null){
                                    mListSchool = new ArrayList<>();
                                }else {
                                    mListSchool.clear();
                                }
                                mListSchool.addAll(allShoolResponseJsonMapper.data.areaSchool);
                                if(mAdapter != null){
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        } catch (JsonMappingException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows one area level in the shared list. Values outside 1 to 4 are ignored, and 4 passes the
     * check but matches no case, so nothing happens for it.
     */
    void parseToAdapterString(int type){
        if(type > 4 || type < 1){
            return;
        }
        switch (type){
            case 1:
                if(mListProvince != null){
                    // mListAdress is cleared and refilled rather than reassigned because the
                    // adapter holds this same list object.
                    mListAdress.clear();
                    mListAdress.addAll(mListProvince);
                    mAdapterAdress.notifyDataSetChanged();
                    // mIntType moves only after the rows are in place, so the click handler reads
                    // a tap against the level on screen.
                    mIntType = 1;
                }
                break;
            case 2:
                if(mListCity != null){
                    mListAdress.clear();
                    mListAdress.addAll(mListCity);
                    mAdapterAdress.notifyDataSetChanged();
                    mIntType = 2;
                }
                break;
            case 3:
                if(mListZone != null){
                    mListAdress.clear();
                    mListAdress.addAll(mListZone);
                    mAdapterAdress.notifyDataSetChanged();
                    mIntType = 3;
                }
                break;
        }
    }

    /**
     * Rebuilds the six grade rows from the paired arrays; the list is cleared first, so repeated
     * calls give the same rows, not duplicates.
     */
    public void initGradeData(){
        if(mListGrade == null){
            mListGrade = new ArrayList<>();
        }else {
            mListGrade.clear();
        }
        for(int i = 0;i<strGrade.length;i++){
            SchoolInfoEntity gradeItem = new SchoolInfoEntity();
            gradeItem.setId(strGradeNum[i]);
            gradeItem.setName(strGrade[i]);
            mListGrade.add(gradeItem);
        }

        if(mGradeAdapter != null){
            mGradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds class rows "1" to "20" with ids equal to names and appends the custom row last; the
     * click listener relies on that last position to open the dialog, so new rows must go before
     * it.
     */
    public void initClassData(){
        if(mListClass == null){
            mListClass = new ArrayList<>();
        }else {
            mListClass.clear();
        }
        for(int i = 1;i<21;i++){
            SchoolInfoEntity classItem = new SchoolInfoEntity();
            classItem.setId(i + "");
            classItem.setName(i + "");
            mListClass.add(classItem);
        }
        SchoolInfoEntity customClassItem = new SchoolInfoEntity();
        // Id "null" is the string the adapters check to suppress the check mark on this row.
        customClassItem.setId("null");
        customClassItem.setName("自定义班级");
        mListClass.add(customClassItem);
        if(mClassAdapter != null){
            mClassAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog is built on first use with the host's window manager and reused afterwards;
     * getActivity must be non-null when this runs.
     */
    public void showEditInputDiolag(){
        if(mEditCalssDialog == null) {
            mEditCalssDialog = Tools.initEditDialog(getActivity().getWindowManager(),  getActivity(), new Tools.OnEditString() {
                @Override
                public void onclick(String etString) {
                    // Whatever is typed, including an empty string, becomes the label; an empty
                    // label then fails the next-step check in onClick.
                    mTextClass.setText(etString);
                    mEditCalssDialog.dismiss();
                }
            });
        }
        mEditCalssDialog.show();
    }

    /**
     * Runs when an event tagged "SELECT_COURSE_SUCCESS" is posted; only in the learn-card flow
     * does it close the host activity.
     */
    @Subscriber(tag="SELECT_COURSE_SUCCESS")
    public void onLoginSuccess(String msg){
        if(getActivity() != null && Constant.FROM_LEARN_CARD_TO_PERFECT){
            getActivity().finish();
        }
    }
}
