/*
 * Lets a card holder choose which subject packages to study, then submits the choice. Creation
 * reads the launching page code and pulls grade, province, card type and the remaining quota from
 * AccountManager. It then wires a grid of quota-limited subjects and a list of free subjects, and
 * requests the subject catalogue, whose response fills both lists. Grid taps keep mSelectPkgIDList
 * and each item's isSelected flag in step, and the confirm button checks that list against the
 * quota before post_selection sends it together with the ticked free subjects. mFromPage decides
 * how back and a successful submit end: for 1 a warning dialog on back and first-term setup after
 * submit, for 2 a plain finish on back and a success dialog after submit.
 */
package com.valvotro.opencourse.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.text.GradeText;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CardCoursePkg;
import com.valvotro.opencourse.entity.SelectSubjectMapper;
import com.valvotro.opencourse.entity.SubjectSelectData;
import com.valvotro.opencourse.entity.SubjectSelectResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能：科目选择
 */
public class SelectSubjectActivity extends NoCrashActivity {

    @ViewInject(R.id.title)
    private TextView mTvTitle;

    @ViewInject(R.id.select_tip_1)
    private TextView mSelectTip;

    @ViewInject(R.id.select_tip_2)
    private TextView mSelectStatus;

    @ViewInject(R.id.subject_grid_view)
    private GridView mSubjectGridView;
    /**
     * Adapter for the quota-limited subjects; it paints each cell from its SubjectItem.isSelected
     * flag, so a flag change shows only after notifyDataSetChanged.
     */
    private CommonAdapter<SubjectItem> mSubjectAdapter;
    private List<SubjectItem> mSubjectDataList = new ArrayList<SubjectItem>();
    /**
     * Ids of the chosen grid subjects, stored as strings; preselection and onItemClick keep it in
     * step with the items' flags, and its size is what every quota check counts. Free subjects are
     * never stored here.
     */
    private List<String> mSelectPkgIDList = new ArrayList<String>();

    @ViewInject(R.id.ll_free_subject)
    private LinearLayout mLlFreeSubject;

    @ViewInject(R.id.lv_subject)
    private ListView mLvSubject;
    @ViewInject(R.id.layout_no_course)
    private RelativeLayout mRLNoCourse;

    private CommonAdapter<SubjectItem> mFreeSubjectAdapter;
    /**
     * Extra subjects outside the quota; all start ticked, and getMySelectCourseList reads their
     * flags directly at submit time.
     */
    private List<SubjectItem> mFreeSubjectDataList = new ArrayList<SubjectItem>();

    @ViewInject(R.id.subject_seclect_ok)
    private Button mOkButton;

    @ViewInject(R.id.tv_grade)
    private TextView mTextGrade;

    /**
     * Subjects still allowed on this card: the total minus those already chosen, set once in
     * getCanSelectCount. Example: 5 total with 2 used leaves 3.
     */
    private int mCanSelectCount;
    /**
     * Only the values 1 and 2 have behaviour in the back handlers and after a successful submit.
     */
    private int mFromPage; //启动select_subject的页面

    private String strGradeId = "";
    private String strGrade = "";
    //自由选择科目是否为必选
    private boolean mBooleanIsFreeMustSelect = true;
    private String strCardProvinceId = "";
    /**
     * Numeric card type from Utils.getCardTypeNo, sent as a string in the catalogue request.
     */
    private int strCardType = 0;
    /**
     * Both dialogs are created on first use and then reused; each show method dismisses the other
     * first so only one is up at a time.
     */
    private PromptDialog mBackDialog;
    private PromptDialog mSelectSuccessDialog;

    @Override
    public void kklCreate(Bundle savedInstanceState) {

        // Defaults to 2 when the launcher passes no extra, which gives the plain finish-on-back
        // behaviour.
        mFromPage = getIntent().getIntExtra("key_from_page_to_active_card", 2);
        //先设置view数据
        initView();
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.fragment_select_subject);
    }

    private void init_subject_grid_view() {

        mSubjectAdapter = new CommonAdapter<SubjectItem>(this,mSubjectDataList , R.layout.item_select_subject) {
            @Override
            public void convert(ViewHolder holder, SubjectItem subjectItem) {
                holder.setText(R.id.item_name, subjectItem.name);
                // Selected and unselected cells differ only in text colour and background
                // drawable.
                if (subjectItem.isSelected){
                    holder.setTextColor(R.id.item_name,getResources().getColor(R.color.color_40661c));
                    holder.setBackgroundResource(R.id.item_name,R.drawable.subject_selected_bg);
                }else{
                    holder.setTextColor(R.id.item_name,getResources().getColor(R.color.color_6eb92b));
                    holder.setBackgroundResource(R.id.item_name,R.drawable.subject_unselect_bg);
                }
            }
        };
        mSubjectGridView.setAdapter(mSubjectAdapter);

    }

    private void init_subject_list_view() {
        mFreeSubjectAdapter = new CommonAdapter<SubjectItem>(this,mFreeSubjectDataList,R.layout.item_free_subject){

            @Override
            public void convert(ViewHolder holder, SubjectItem subjectItem) {
                holder.setText(R.id.tv_subject_name,subjectItem.name);
                if(subjectItem.isSelected){
                    holder.setBackgroundDrawable(R.id.iv_select_icon,getResources().getDrawable(R.drawable.subject_selected_icon));
                }else{
                    holder.setBackgroundDrawable(R.id.iv_select_icon, getResources().getDrawable(R.drawable.subject_unselected_icon));
                }
            }
        };
        mLvSubject.setAdapter(mFreeSubjectAdapter);
        // The list gets its own listener because the @OnItemClick annotation further down is bound
        // only to the grid.
        mLvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mBooleanIsFreeMustSelect){
                    //如果自由选择科目为必选
                    return;
                }

                SubjectItem item = mFreeSubjectAdapter.getItem(position);
                // Free subjects flip without any quota check, since they are outside
                // mCanSelectCount.
                item.isSelected = !item.isSelected;
                mFreeSubjectAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.subject_seclect_ok, R.id.back})
    public void onClick(View v) {
        int ii = v.getId();
        // The on-screen back button and the hardware back key in onKeyDown take the same branches.
        if(ii == R.id.back){
            if (mFromPage == 1) {
                showBackDialog();
            } else if (mFromPage == 2) {
                finish();
            }
        } else if(ii == R.id.subject_seclect_ok){
            // Only grid choices are counted here; ticked free subjects do not affect this check.
            int iii = mSelectPkgIDList.size();
            if(iii == 0){
                ToastUtil.show(this,R.string.no_course_selected);
            } else if(iii < mSubjectDataList.size() && iii < mCanSelectCount){
                String strToastText = "你的学习卡一共可选择" + mCanSelectCount + "门科目，当前尚可选择" + (mCanSelectCount - mSelectPkgIDList.size()) + "门科目，请继续选择";
                ToastUtil.show(this,strToastText);
            }else{
                AnalyticsEvents.trackAddcardSureChoosesubjects(this);
                // This event fires before the request, so it counts attempts; success is tracked
                // separately in the post_selection callback.
                post_selection();
            }
        }
    }

    private void update_data(){
        // Asks the server for the subjects matching the stored grade, card type and province; the
        // adapters must already exist because this callback notifies them.
        AccountHttp.getSubjectByGrade(strGradeId + "", strCardType + "", strCardProvinceId, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String jsonString) {
                SubjectSelectResponseJsonMapper mapper = ResultVerify.jsonVerify(SelectSubjectActivity.this,
                        success, statusCode, jsonString, SubjectSelectResponseJsonMapper.class, R.string.str_get_subject_failure);
                // A null mapper means ResultVerify rejected the response, and both lists then stay
                // as they were.
                if(mapper == null){
                    return;
                }

                // When isOptional is false, taps on the free list are ignored, so every free
                // subject stays selected as set in init_free_subject_list.
                mBooleanIsFreeMustSelect = !mapper.getData().isOptional;
                // The quota-limited list is built before the free list, and each one handles its
                // own empty case.
                init_subject_list(mapper.getData());
                init_free_subject_list(mapper.getData());
            }
        });
    }

    private void init_subject_list(SubjectSelectData aData) {
        //这里添加必选课程科目
        if (aData == null || aData.cardCoursePkg == null || aData.cardCoursePkg.size() == 0) {
            // With no packages in the response the earlier list is kept, and the no-course panel
            // shows only if that list is empty too.
            if (mSubjectDataList == null || mSubjectDataList.size() == 0) {
                mRLNoCourse.setVisibility(View.VISIBLE);
            } else {
                mRLNoCourse.setVisibility(View.GONE);
            }
            return;
        }

        if (mSubjectDataList == null) {
            mSubjectDataList = new ArrayList<SubjectItem>();
        } else {
            mSubjectDataList.clear();
        }

        // Everything is preselected only when all packages fit in the quota. Example: 3 packages
        // with quota 4 are all ticked and their ids added to mSelectPkgIDList; 5 packages with
        // quota 3 all start unticked.
        boolean isSelected = aData.cardCoursePkg.size() <= mCanSelectCount ? true : false;
        for (CardCoursePkg courseInfo : aData.cardCoursePkg) {
            SubjectItem item = new SubjectItem();
            item.name = courseInfo.pkgName;
            item.id = courseInfo.id;
            item.isSelected = isSelected;
            if (item.isSelected) {
                // Preselected ids go into mSelectPkgIDList so the quota checks and the submit
                // treat them as chosen.
                mSelectPkgIDList.add("" + item.id);
            }
            mSubjectDataList.add(item);
        }
        mSubjectAdapter.notifyDataSetChanged();

        // The status text is redrawn because preselection may have changed the chosen count.
        refresh_selected_status();

        //判断是否有课程
        if (mSubjectDataList == null || mSubjectDataList.size() == 0) {
            mRLNoCourse.setVisibility(View.VISIBLE);
        } else {
            mRLNoCourse.setVisibility(View.GONE);
        }
    }

    private void init_free_subject_list(SubjectSelectData aData) {
        // An empty or missing free package list returns early, leaving the free section's
        // visibility as the layout set it.
        if (aData == null || aData.appendcardCoursePkg == null || aData.appendcardCoursePkg.size() == 0) {
            return;
        }

        if (mFreeSubjectDataList == null) {
            mFreeSubjectDataList = new ArrayList<SubjectItem>();
        } else {
            mFreeSubjectDataList.clear();
        }

        for (CardCoursePkg courseInfo : aData.appendcardCoursePkg) {
            SubjectItem item = new SubjectItem();
            item.name = courseInfo.pkgName;
            item.id = courseInfo.id;
            //自由选择科目全部默认选中
            item.isSelected = true;
            mFreeSubjectDataList.add(item);
        }
        mFreeSubjectAdapter.notifyDataSetChanged();

        if(mFreeSubjectDataList.size() == 0){
            mLlFreeSubject.setVisibility(View.GONE);
        }else{
            mLlFreeSubject.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One row in either list: the display name, the package id sent on submit, and the tick flag
     * the adapters paint from. isSelected is a boxed Boolean that starts false.
     */
    class SubjectItem {
        public String name;
        Boolean isSelected = false;
        int id;

        public SubjectItem() {}
    }

    /**
     * Builds the submit payload: the chosen grid ids, then the ids of the ticked free subjects,
     * all as strings. Example: grid ids 12 and 15 chosen, free subject 30 ticked and 31 not, gives
     * "12", "15", "30".
     */
    private List<String> getMySelectCourseList(){
        List<String> list = new ArrayList<String>();
        if(mSelectPkgIDList != null && mSelectPkgIDList.size() > 0){
            list.addAll(mSelectPkgIDList);
        }

        if(mFreeSubjectDataList != null && mFreeSubjectDataList.size() != 0){
            for(int i = 0;i<mFreeSubjectDataList.size();i++){
                if(mFreeSubjectDataList.get(i) != null && mFreeSubjectDataList.get(i).isSelected == true){
                    list.add(""+mFreeSubjectDataList.get(i).id);
                }
            }
        }

        return list;
    }

    @OnItemClick(R.id.subject_grid_view)
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        SubjectItem item = mSubjectAdapter.getItem(position);
        if (!item.isSelected) {
            // Adding one more must not exceed the quota. Example: quota 2 with 2 already chosen
            // gives 3 > 2, so the tap is refused with a toast and nothing changes.
            if (mSelectPkgIDList.size() + 1 > mCanSelectCount) {
                ToastUtil.show(this, R.string.kk_subject_select_full);
                return;
            }
            mSelectPkgIDList.add("" + item.id);
        } else {
            // The argument is a String, so List.remove(Object) runs and drops the first entry
            // equal to this id.
            mSelectPkgIDList.remove("" + item.id);
        }

        // The flag flips only after the id list is updated, keeping the two in step; the status
        // text and the grid then redraw.
        item.isSelected = !item.isSelected;
        refresh_selected_status();
        mSubjectAdapter.notifyDataSetChanged();
    }

    private void post_selection() {
        // Sends the card number with the combined id list; what happens after success depends on
        // mFromPage.
        AccountHttp.postSubjectSelection(AccountManager.getCardNo(SelectSubjectActivity.this),
                getMySelectCourseList(), new
                        H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String jsonString) {
                        SelectSubjectMapper data = ResultVerify.jsonVerify(SelectSubjectActivity.this,
                                success, statusCode, jsonString, SelectSubjectMapper.class, R.string.str_get_subject_failure);
                        if (data == null) {
                            return;
                        }
                        AnalyticsEvents.trackAddcardChoosesubjectsOK(SelectSubjectActivity.this);
                        ToastUtil.show(SelectSubjectActivity.this, R.string.course_select_successful);
                        // This is posted for both launch pages, before the branch on mFromPage.
                        EventBus.getDefault().post(0, "UPDATE_MYCOURSE");
                        if (mFromPage == 2) {
                            showSuccessDialog(data);
                        } else if (mFromPage == 1) {
                            // Posts the LOGIN_OK tag that onLoginSuccess listens on; this path
                            // also calls finish itself.
                            EventBus.getDefault().post("1", "LOGIN_OK");
                            // The congratulation toast needs both a nickname and a telephone;
                            // without them only the earlier success toast appears.
                            if (!TextUtils.isEmpty(data.getData().nikeName) && !TextUtils.isEmpty(data.getData().telephone)) {
                                ToastUtil.show(mContext, getString(R.string.str_congratulations_active_success) + data.getData().nikeName + getString(R.string.str_congratulations_active_success_tel) + data.getData().telephone);
                            }
                            FirstChooseTermActivity.startMe(mContext, false);
                            finish();
                        }
                    }
                });
    }

    /**
     * Quota is the card's total subjects minus those already chosen, with no clamping, so a result
     * of zero or less makes every unselected grid tap hit the full-quota toast.
     */
    private void getCanSelectCount() {
        int count = AccountManager.getSubjectNum(this);
        int selectedCount = AccountManager.getSubjectSelectedNum(this);
        mCanSelectCount = count - selectedCount;
    }

    private void refreshTvGrade() {
        if (!TextUtils.isEmpty(strGrade)) {
            mTextGrade.setText(strGrade);
        }
    }

    /**
     * Fills the status template with the quota and the chosen count, then colours both numbers.
     * The quota is found at its first occurrence and the chosen count at its last, so equal values
     * such as 2 and 2 still get separate spans when the text holds both; if either number is
     * missing the old text is kept.
     */
    private void refresh_selected_status(){
        String maxCount = mCanSelectCount+"";
        String selectedCount = mSelectPkgIDList.size()+"";
        String statusText = getString(R.string.kk_subject_select_status,maxCount,selectedCount);
        int maxCountIndex = statusText.indexOf(maxCount);
        int selectCountIndex = statusText.lastIndexOf(selectedCount);
        if (maxCountIndex < 0 || (maxCountIndex + maxCount.length() > statusText.length())) {
            return;
        }
        if (selectCountIndex < 0 || (selectCountIndex + selectedCount.length() > statusText.length())) {
            return;
        }
        SpannableString msp = new SpannableString(statusText);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6100)), maxCountIndex, maxCountIndex + maxCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6100)), selectCountIndex, selectCountIndex + selectedCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSelectStatus.setText(msp);
    }

    private void refresh_selected_tips() {
        AccountManager.getCardNameStringID(AccountManager.getCardType(this));
        String maxCount = mCanSelectCount+"";
        // The literal text has no ASCII digits, so indexOf lands on the inserted quota.
        String statusText = "请根据你的实际需要从以下列表选择" + maxCount + "门要学习的科目。确认选择后不可更改。";
        int maxCountIndex = statusText.indexOf(maxCount);

        if (maxCountIndex < 0 || (maxCountIndex + maxCount.length() > statusText.length())) {
            return;
        }

        SpannableString msp = new SpannableString(statusText);
        msp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6eb92b)), maxCountIndex, maxCountIndex + maxCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSelectTip.setText(msp);
    }

    private void initView() {
        if (mFromPage == 1) {
            mTvTitle.setText(R.string.select_subject);
        } else {
            mTvTitle.setText(R.string.select_subject);
        }

        // Account values are read first because the quota, the grade label and the catalogue
        // request all depend on them.
        strGradeId = AccountManager.getGradeId(this);
        strCardProvinceId = AccountManager.getCardProvince(this);
        strCardType = Utils.getCardTypeNo(AccountManager.getCardType(this));
        if (GradeText.hasGradeName(strGradeId)) {
            strGrade = GradeText.getGradeName(strGradeId);
        }

        // Order matters: the quota must exist before the tip and status texts, and the adapters
        // must exist before update_data, whose callback notifies them.
        getCanSelectCount();
        init_subject_grid_view();
        init_subject_list_view();

        mOkButton.setEnabled(true);
        refreshTvGrade();
        refresh_selected_tips();
        refresh_selected_status();

        update_data();
    }

    /**
     * Closes the screen on any LOGIN_OK event delivered to it; this class posts that tag from the
     * back dialog, the success dialog and the page-1 submit path.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String aParam) {
        finish();
    }

    private void showBackDialog() {
        // The success dialog is dismissed first so the two dialogs never overlap.
        if (mSelectSuccessDialog != null) {
            mSelectSuccessDialog.dismiss();
        }

        if (mBackDialog == null) {
            mBackDialog = new PromptDialog(SelectSubjectActivity.this, "温馨提示", getString(R.string.warn_select), getString(R.string.kk_ok), getString(R.string.cancel)
                    , new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    // Confirm only closes the dialog and keeps the user on this screen to continue
                    // choosing.
                    mBackDialog.dismiss();
                }

                @Override
                public void cancel() {
                    // Cancel leaves without choosing: it opens the main screen and posts LOGIN_OK
                    // so that onLoginSuccess can close this one.
                    mBackDialog.dismiss();
                    MainActivity.open(SelectSubjectActivity.this);
                    EventBus.getDefault().post("", "LOGIN_OK");
                }
            });
        }
        mBackDialog.setCanceledOnTouchOutside(false);
        mBackDialog.show();
    }

    private void showSuccessDialog(SelectSubjectMapper aResponseData){
        if (mBackDialog != null) {
            mBackDialog.dismiss();
        }

        if (mSelectSuccessDialog == null) {
            // The message comes from the response that first creates the dialog; later calls reuse
            // the dialog with that same message.
            mSelectSuccessDialog = new PromptDialog(SelectSubjectActivity.this, "温馨提示", getSelectSubjectSuccessStr(aResponseData), getString(R.string.goto_learn), getString(R.string.select_subject_ok)
                    , new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    // Only page 2 leaves from here: it posts LOGIN_OK, opens the main screen at
                    // index 0 and finishes.
                    mSelectSuccessDialog.dismiss();
                    //埋点
                    AnalyticsEvents.trackCardActivationLearn(SelectSubjectActivity.this);
                    if (mFromPage == 2) {
                        EventBus.getDefault().post("", "LOGIN_OK");
                        MainActivity.open(SelectSubjectActivity.this, 0);
                        finish();
                    }
                }

                @Override
                public void cancel() {
                    mSelectSuccessDialog.dismiss();
                    if (mFromPage == 2) {
                        //埋点
                        AnalyticsEvents.trackCardActivationBack(SelectSubjectActivity.this);
                        finish();
                    }
                }
            });
        }
        mSelectSuccessDialog.setCanceledOnTouchOutside(false);
        mSelectSuccessDialog.show();
    }

    /**
     * The personalised message is used only when both nickname and telephone are present;
     * otherwise the generic success string is returned.
     */
    private String getSelectSubjectSuccessStr(SelectSubjectMapper aResponseData) {
        if (!TextUtils.isEmpty(aResponseData.getData().nikeName) && !TextUtils.isEmpty(aResponseData.getData().telephone)) {
            return getString(R.string.str_congratulations_active_success) + aResponseData.getData().nikeName + getString(R.string.str_congratulations_active_success_tel) + aResponseData.getData().telephone;
        } else {
            return getString(R.string.str_select_subject_success);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled like the on-screen back button and super.onKeyDown is skipped for it;
        // any mFromPage other than 1 or 2 makes the key do nothing here.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            if (mFromPage == 1) {
                showBackDialog();
            } else if (mFromPage == 2) {
                finish();
            }
            //拦截返回事件，手动处理
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
