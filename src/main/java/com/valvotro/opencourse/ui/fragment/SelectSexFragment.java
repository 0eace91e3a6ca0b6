/*
 * Lets the user pick a sex from two options and saves the choice to the server. The current value
 * arrives as the "sex" argument and is mapped to a string resource id held in mSelectIndex. The
 * list's touch listener updates mSelectIndex from the tag on the touched row, and the confirm
 * button sends "M" or "F" through setUserClassInfo. Once the server accepts it, the cached
 * UserState.currentUser.sex is updated, a PERSONAL_INFO_CHANGE event is posted and the activity
 * closes.
 */
package com.valvotro.opencourse.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.constants.UserState;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.ResultVerify;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectSexFragment extends NoCrashFragment {

    @ViewInject(R.id.lv_sex_list)
    private ListView mListViewSex;

    private List<Integer> mSexList;
    private CommonAdapter<Integer> mAdapter;
    /**
     * Holds the string resource id of the chosen option, not a list position. A value of 0 means
     * nothing is selected, so no row is checked and confirm sends an empty sex.
     */
    private int mSelectIndex = 0;

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_sex, container, false);
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {
        // getArguments() must not be null here. Any sex value other than the two labels and the
        // unset forms leaves mSelectIndex at 0.
        String sex = getArguments().getString("sex");
        if(sex == null || sex.equals("") || sex.equals("未填写")){
            mSelectIndex = 0;
        }else{
            if(sex.equals("男")) mSelectIndex = R.string.sex_boy;
            else if(sex.equals("女")) mSelectIndex = R.string.sex_girl;
        }
        mListViewSex.setDividerHeight(0);
        mListViewSex.setDivider(null);
        mListViewSex.setBackgroundResource(R.color.transparent);
        mListViewSex.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        initDataList();
        // The adapter is bound to mSexList, which initDataList must fill first.
        mAdapter = new CommonAdapter<Integer>(getActivity(), mSexList, R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder baseViewHolder, Integer Item) {
                // Each item is itself a resource id, used both for the label and for comparison
                // with mSelectIndex.
                baseViewHolder.setText(R.id.tv_sex, getString(Item));
                if(mSelectIndex == Item)
                    baseViewHolder.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                else{
                    baseViewHolder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    baseViewHolder.getConvertView().setBackgroundColor(Color.WHITE);
                }
                // The tag stores the item's resource id on the check view so the touch listener
                // can recover the choice from the touched row.
                baseViewHolder.findView(R.id.iv_sex_select).setTag(Item);
            }
        };
        mListViewSex.setAdapter(mAdapter);
        mListViewSex.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // pointToPosition returns an adapter position, and subtracting the first
                    // visible position gives the child index; for example, position 1 with first 0
                    // is child 1. A touch off every row gives -1, which is out of range, so
                    // getChildAt returns null and nothing changes.
                    int position = mListViewSex.pointToPosition(x, y);
                    int first = mListViewSex.getFirstVisiblePosition();
                    //根据位置获取到对应的view
                    View view1 = mListViewSex.getChildAt(position - first);
                    if (view1 == null) {
                        return false;
                    }
                    mSelectIndex = (Integer) view1.findViewById(R.id.iv_sex_select).getTag();
                    // Rebinding every row moves the check mark. Returning false lets the ListView
                    // still handle the touch normally.
                    mAdapter.notifyDataSetInvalidated();
                }
                return false;
            }
        });
    }

    /**
     * Bound by xUtils to both header buttons; back closes the screen without saving.
     */
    @OnClick({R.id.header_back, R.id.header_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.header_back:
                if(getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.header_confirm:
                confirm();
                break;
        }
    }

    private void confirm(){
        if (UserState.currentUser == null) {
            return;
        }

        // dest stays "" when nothing is selected. It goes in the sixth argument, and the other
        // fields are passed as empty strings.
        String dest = "";
        if(mSelectIndex == R.string.sex_boy)
            dest = "M";
        else if(mSelectIndex == R.string.sex_girl)
            dest = "F";
        AccountHttp.setUserClassInfo(AccountManager.getUserId(getActivity()), "", "", "", "", dest, "", "", "", "", "", new ApiRequester.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String statusCode, String result) {
                // Returns null on a failed response, leaving the cached user and the screen
                // unchanged.
                SimpleMapper jsonMapper = ResultVerify.jsonVerifyNoData(getActivity(), isSuccess, statusCode, result, SimpleMapper.class, R.string.str_set_sex_failure);
                if (jsonMapper == null) {
                    return;
                }
                // The local copy is cached as "M" for sex_boy and "F" for sex_girl.
                if(mSelectIndex == R.string.sex_boy)
                    UserState.currentUser.sex = "M";
                else if(mSelectIndex == R.string.sex_girl) UserState.currentUser.sex = "F";
                // Posts event 0 under the tag "PERSONAL_INFO_CHANGE" so subscribers to that tag
                // can refresh before the activity closes.
                EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");
                if(getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * The add order fixes the list order, boy first and then girl; clearing first avoids
     * duplicates if this runs again.
     */
    private void initDataList(){
        if(mSexList == null)
            mSexList = new ArrayList<Integer>();
        else mSexList.clear();
        mSexList.add(R.string.sex_boy);
        mSexList.add(R.string.sex_girl);
    }
}
