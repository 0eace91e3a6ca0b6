/*
 * Shows the learning packages a card can unlock for the account's grade and lets the user pick
 * them, then posts the choice to the server. onCreate reads grade, province, card type and the
 * remaining allowance from AccountManager. onCreateView builds a grid of main packages and a list
 * of extra packages, and onViewCreated fetches both lists. Taps on the grid are checked against
 * the allowance and recorded as id strings. The OK button validates the count and posts those ids
 * together with the checked extra packages, then signals other screens over EventBus.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.CardCoursePkg;
import com.valvotro.opencourse.entity.SubjectSelectData;
import com.valvotro.opencourse.entity.SubjectSelectResponseJsonMapper;
import com.valvotro.opencourse.entity.SubjectSelectionPostResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.utils.Constant;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SubjectSelectFragment extends BaseFragment {

    @ViewInject(R.id.lv_subject)
    ListView mLvSubject;
    @ViewInject(R.id.subject_grid_view)
    GridView mSubjectGridView;
   @ViewInject(R.id.subject_seclect_ok)
   Button mOkButton;
    @ViewInject(R.id.select_tip_1)
    TextView mSelectTip;
    @ViewInject(R.id.select_tip_2)
    TextView mSelectStatus;
    @ViewInject(R.id.tv_grade)
    TextView mTextGrade;
    @ViewInject(R.id.layout_no_course)
    RelativeLayout mRlNocourse;
    @ViewInject(R.id.ll_free_subject)
    LinearLayout mLlFreeSubject;

    /**
     * Main packages shown in the grid; its items start unselected and are rebuilt from each
     * successful response.
     */
    private List<SubjectItem> mSubjectDataList =new ArrayList<>();
    /**
     * Holds ids written as "" + item.id, so remove with the same form matches by equals; its size
     * is the selected count shown in the status line.
     */
    private List<String> mSelectPkgIDList = new ArrayList<>();//选中的套餐id列表
    /**
     * Extra packages shown in the list; each one starts checked when loaded.
     */
    private List<SubjectItem> mFreeSubjectDataList=new ArrayList<>();
    private CommonAdapter<SubjectItem> mSubjectAdapter;
    private CommonAdapter<SubjectItem> mFreeSubjectAdapter;
    private String strGradeId = "";
    private String strGrade = "";
    /**
     * Starts true, so taps on the extra list do nothing until a response marks its data optional.
     */
    private boolean mBooleanIsFreeMustSelect=true;
    public static final String ACCOUNT_NAME = "ACCOUNT_NAME";
    private String strCardProvinceId = "";
    /**
     * Holds the numeric code from Utils.getCardTypeNo, not a string; it is sent as text in the
     * fetch request.
     */
    private int strCardType= 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        strGradeId = AccountManager.getGradeId(getActivity());
        strCardProvinceId = AccountManager.getCardProvince(getActivity());
        strCardType=Utils.getCardTypeNo(AccountManager.getCardType(getActivity()));
        // A result of 0 means the grade id is outside "7" to "12", and strGrade then stays empty.
        if(parseGradeToString(strGradeId) > 0) {
            strGrade = getString(parseGradeToString(strGradeId));
        }

        // Must run here, before onCreateView, because the tip and status texts built there read
        // mCanSelectCount.
        getCanSelectCout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(SubjectSelectFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(SubjectSelectFragment.class.getSimpleName());
    }

    private void init_subject_grid_view(){
         // Draws each cell with selected or unselected colors from the item's flag, so a flag
         // change shows only after notifyDataSetChanged.
         mSubjectAdapter = new CommonAdapter<SubjectItem>(getActivity(), mSubjectDataList, R.layout.item_select_subject) {
            @Override
            public void convert(ViewHolder holder, SubjectItem id) {
                holder.setText(R.id.item_name, id.name);
                if(id.isSelected){
                    holder.setTextColor(R.id.item_name, getResources().getColor(R.color.color_40661c));
                    holder.setBackgroundResource(R.id.item_name,R.drawable.subject_selected_bg);
                }
                else {
                    holder.setTextColor(R.id.item_name, getResources().getColor(R.color.color_6eb92b));
                    holder.setBackgroundResource(R.id.item_name,R.drawable.subject_unselect_bg);
                }
            }
        };
        mSubjectGridView.setAdapter(mSubjectAdapter);

    }

    private void init_subject_list_view()
    {
        mFreeSubjectAdapter=new CommonAdapter<SubjectItem>(getActivity(),mFreeSubjectDataList,R.layout.item_free_subject) {
            @Override
            public void convert(ViewHolder holder, SubjectItem id) {
                holder.setText(R.id.tv_subject_name,id.name);
                if(id.isSelected)
                    holder.setBackgroundDrawable(R.id.iv_select_icon,getResources().getDrawable(R.drawable.subject_selected_icon));
                else
                    holder.setBackgroundDrawable(R.id.iv_select_icon,getResources().getDrawable(R.drawable.subject_unselected_icon));
            }
        };
        mLvSubject.setAdapter(mFreeSubjectAdapter);
        mLvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                 // Extra packages can be unchecked only when the server says they are optional;
                 // otherwise every one stays checked and is always posted.
                 if(!mBooleanIsFreeMustSelect) {
                     SubjectItem item = mFreeSubjectAdapter.getItem(i);
                     item.isSelected = !item.isSelected;
                     mFreeSubjectAdapter.notifyDataSetChanged();
                 }
            }
        });

    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_subject, container,false);
        ViewUtils.inject(this, view);
        init_subject_grid_view();
        init_subject_list_view();
        mOkButton.setEnabled(true);
        refreshTvGrade();
        // Both texts embed mCanSelectCount; the status text is refreshed again on every grid tap.
        refrsh_selected_tips();
        refrsh_selected_status();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        update_data();
    }

    @OnClick(R.id.subject_seclect_ok)
    public void onClick(View view) {
        // The check passes once the user picks as many as allowed or every package on offer.
        // Example: allowance 3, five packages, one picked gives the message with 3 and 2; with
        // only two packages offered, two picks pass.
        int selectNum=mSelectPkgIDList.size();
       if(selectNum==0){
            T.showShort(getActivity(),R.string.no_course_selected);
       }else if(selectNum<mSubjectDataList.size() && selectNum<mCanSelectCount){
           T.showShort(getActivity(),getString(R.string.kk_subject_select_more,mCanSelectCount,mCanSelectCount-mSelectPkgIDList.size()));
       }else {
           MotionEventRecorder.addcard_sure_choosesubjects(getActivity());
           post_selection();
       }
    }



    void update_data(){

        // Grade id and card type are turned into strings by concatenation, so a null grade id
        // would be sent as "null".
        AccountHttp.getSubjectByGrade("" + strGradeId, "" + strCardType, strCardProvinceId, new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean isSucess= false;
                if(success) {
                    try {
                        SubjectSelectResponseJsonMapper subjectSelectResponse =
                                JacksonObjectMapper.OBJECT_MAPPER.readValue(result, SubjectSelectResponseJsonMapper.class);
                        if (subjectSelectResponse.success &&
                            subjectSelectResponse.getData() != null) {
                            isSucess=true;
                            // The response's isOptional flag is inverted here, so it controls
                            // whether extra packages can be unchecked.
                            mBooleanIsFreeMustSelect=!subjectSelectResponse.getData().isOptional;
                            init_subject_list(subjectSelectResponse.getData());
                            init_free_subject_list(subjectSelectResponse.getData());
                        }

                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached both on a failed request and on a parse exception, so either case shows
                // the toast and the empty-course layout.
                if(!isSucess){
                    T.showShort(getActivity(),"对不起，没有取到套餐数据");
                    mRlNocourse.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    private void init_subject_list( SubjectSelectData data){
        // An empty or missing package list keeps whatever the grid already held; only the
        // empty-course layout is updated.
        if(data!=null && data.cardCoursePkg!=null && data.cardCoursePkg.size()!=0) {
            if(mSubjectDataList==null)
                mSubjectDataList=new ArrayList<>();
            else
            mSubjectDataList.clear();
            for(CardCoursePkg subject:data.cardCoursePkg){
                SubjectItem item=new SubjectItem();
                item.name=subject.pkgName;
                item.id=subject.id;
                mSubjectDataList.add(item);
            }
            mSubjectAdapter.notifyDataSetChanged();
            if (mSubjectDataList == null || mSubjectDataList.size() == 0) {
                mRlNocourse.setVisibility(View.VISIBLE);
            } else {
                mRlNocourse.setVisibility(View.GONE);
            }
        }else{
            // With no new data, the layout hides only if earlier items are still present.
            if (mSubjectDataList == null || mSubjectDataList.size()==0) {
                mRlNocourse.setVisibility(View.VISIBLE);
            }else
                mRlNocourse.setVisibility(View.GONE);
        }
    }

    private void init_free_subject_list(SubjectSelectData data){
        // When there are no extra packages, the section's visibility is left as the layout defines
        // it.
        if(data!=null && data.appendcardCoursePkg!=null && data.appendcardCoursePkg.size()!=0) {
            if (mFreeSubjectDataList == null)
                mFreeSubjectDataList = new ArrayList<>();
            else
                mFreeSubjectDataList.clear();
            for (CardCoursePkg subject : data.appendcardCoursePkg) {
                SubjectItem item = new SubjectItem();
                item.name = subject.pkgName;
                item.id = subject.id;
                // Preselected so that a required extra list is included in the posted selection
                // without any tap.
                item.isSelected=true;
                mFreeSubjectDataList.add(item);
            }
            mFreeSubjectAdapter.notifyDataSetChanged();
            if(mFreeSubjectDataList==null ||mFreeSubjectDataList.size()==0)
                mLlFreeSubject.setVisibility(View.GONE);
            else
                mLlFreeSubject.setVisibility(View.VISIBLE);
        }
    }

    //选中的套餐及自由套餐中选中的列表
    private List<String> getMySelectCourseList()
    {
        // Grid picks come first, in tap order, then the checked extra ids. Example: grid ["3","5"]
        // and extras 9 (checked) and 11 (unchecked) give ["3","5","9"].
        List<String> mSelectList=new ArrayList<>();
        if(mSelectPkgIDList!=null && mSelectPkgIDList.size()>0)
        {
            mSelectList.addAll(mSelectPkgIDList);
        }
        if(mFreeSubjectDataList!=null && mFreeSubjectDataList.size()!=0)
        {
            for(int i=0;i<mFreeSubjectDataList.size();i++){
                if(mFreeSubjectDataList.get(i)!=null && mFreeSubjectDataList.get(i).isSelected) {
                    mSelectList.add("" + mFreeSubjectDataList.get(i).id);
                }
            }
        }
        return mSelectList;
    }


    @OnItemClick(R.id.subject_grid_view)
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        SubjectItem item = mSubjectAdapter.getItem(position);
        if (!item.isSelected) {
            // Blocks a new pick that would pass the allowance. Example: allowance 2 with two
            // picked makes 3 > 2, so the toast shows and nothing changes.
            if (mSelectPkgIDList.size() + 1 > mCanSelectCount) {
                T.showShort(getActivity(), R.string.kk_subject_select_full);
                return;
            }
            mSelectPkgIDList.add("" + item.id);
        } else {
            // Deselecting never hits the limit, so it always succeeds.
            mSelectPkgIDList.remove("" + item.id);
        }
        item.isSelected = !item.isSelected;
        refrsh_selected_status();
        mSubjectAdapter.notifyDataSetChanged();
    }

    void post_selection(){

        // The card number and combined id list are sent; the reply is parsed with the same Jackson
        // mapper as the fetch.
        AccountHttp.postSubjectSelection(AccountManager.getCardNo(getActivity()), getMySelectCourseList(), new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {
                Boolean isSuccess=false;
                SubjectSelectionPostResponseJsonMapper rsp=null;
                if(success){
                    try {
                        rsp=
                        JacksonObjectMapper.OBJECT_MAPPER.readValue(result, SubjectSelectionPostResponseJsonMapper.class);
                        if(rsp.success){
                            isSuccess=true;
                            MotionEventRecorder.addcard_choosesubjects_OK(getActivity());
                        }
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    } catch (JsonMappingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if(isSuccess){
                    T.showShort(getActivity(),R.string.course_select_successful);
                    //更新我的课程页面
                    EventBus.getDefault().post(0, "UPDATE_MYCOURSE");
                    // The flag is cleared before posting, so the LOGIN_OK path runs once;
                    // otherwise the home page is told to refresh and the host activity closes.
                    if(Constant.isGotoMainActivity) {
                        Constant.isGotoMainActivity = false;
                        EventBus.getDefault().post("1", "LOGIN_OK");
                    }
                    else{
                         //刷新首页数据
                        EventBus.getDefault().post("", "SELECT_COURSE_SUCCESS");
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                 }
                else{
                    // A parsed reply with success false shows the server's errMsg; a failed
                    // request or parse error leaves rsp null and shows the generic message.
                    if(rsp!=null)
                        T.showShort(getActivity(),rsp.errMsg);
                    else
                        T.showShort(getActivity(),R.string.get_data_failed);
                }
            }
        });

    }

    void getCanSelectCout(){
       int can_select= AccountManager.getSubjectNum(getActivity());
        int already_select=AccountManager.getSubjectSelectedNum(getActivity());
        // Remaining picks are the card's subject count minus those already chosen. Example: 4
        // allowed and 1 chosen leaves 3.
        mCanSelectCount=can_select-already_select;
    }

    void refreshTvGrade(){
        if(!TextUtils.isEmpty(strGrade)){
            mTextGrade.setText(strGrade);
        }
    }

    /**
     * Row model shared by both adapters; isSelected is a boxed Boolean that starts false.
     */
    class SubjectItem{
         public String name;
         Boolean isSelected=false;
        int id;
    }

      /**
       * Set once in onCreate and only read afterwards.
       */
      int mCanSelectCount;
    void refrsh_selected_status(){
        String can_select="" + mCanSelectCount;
        String selected="" + mSelectPkgIDList.size();
        String allString=getString(R.string.kk_subject_select_status, can_select, selected);
        // The last occurrence is used for the selected count so that, when both numbers are equal
        // (e.g. 2 and 2) and the selected count comes later in the text, the two spans do not land
        // on the same digits.
        int start1=allString.indexOf(can_select);
        int start2=allString.lastIndexOf(selected);
        // A found index always fits within the string, so in effect the text is replaced only when
        // both numbers occur; otherwise the previous text stays.
        if (start1 >= 0 && start1+can_select.length() <= allString.length() && start2 >= 0 && start2+selected.length() <= allString.length()) {
            SpannableString ss = new SpannableString(allString);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6100)), start1, start1 + can_select.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6100)), start2, start2 + selected.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSelectStatus.setText(ss);
        }
    }

    void refrsh_selected_tips(){
        int card_type=Utils.getCardTypeNo(AccountManager.getCardType(getActivity()));
        int card_name_res_id=AccountManager.getCardNameSringID(card_type);
        getString(card_name_res_id);
        String can_select="" + mCanSelectCount;
        // The allowance is embedded in a fixed sentence, and its first occurrence is colored
        // green.
        String allString="请根据你的实际需要从以下列表选择" +can_select + "门要学习的科目。确认选择后不可更改。";
        int start2=allString.indexOf(can_select);
        if (start2 >= 0 &&  start2+can_select.length() <= allString.length()) {
            SpannableString ss = new SpannableString(allString);
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_6eb92b)), start2, start2 + can_select.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSelectTip.setText(ss);
        }

    }
    /**
     * Returns a string resource id, or 0 for null, empty or unknown grades; only "7" to "12" map
     * to a grade label.
     */
    int parseGradeToString(String grade){
        int gradeId=0;
        if(grade!=null &&!grade.equals("")) {
            if (grade.equals("7"))
                gradeId = R.string.grade_init_one;
            if (grade.equals("8"))
                gradeId = R.string.grade_init_two;
            if (grade.equals("9"))
                gradeId = R.string.grade_init_three;
            if (grade.equals("10"))
                gradeId = R.string.grade_hign_one;
            if (grade.equals("11"))
                gradeId = R.string.grade_hign_two;
            if (grade.equals("12"))
                gradeId = R.string.grade_hign_three;
        }
       return gradeId;
    }
}
