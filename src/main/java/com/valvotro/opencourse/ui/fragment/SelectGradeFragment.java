/*
 * Lets the user pick a grade from a single-choice list and saves it to the account. The starting
 * selection comes from the "grade" argument, which parseGradeToString turns into a string resource
 * id. Rows are such ids: the adapter marks the row equal to mSelectIndex, and touching a row
 * replaces mSelectIndex and redraws. Confirming sends parseIntToGrade(mSelectIndex) through
 * AccountHttp.setUserClassInfo. A verified reply updates UserState.currentUser, stores the grade
 * id, posts PERSONAL_INFO_CHANGE and closes the activity, while a tip line gets a span that opens
 * CallSupportDialogFragment.
 */
package com.valvotro.opencourse.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.constants.UserState;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.userinfo.view.CallSupportDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 年级内容
 */

@Route(path = "/main/setGrade")
public class SelectGradeFragment extends NoCrashFragment {


    @ViewInject(R.id.lv_grade_list)
    private ListView mListViewGrade;

    private CommonAdapter<Integer> mAdapter;

    private List<Integer> mGradeList;

    /**
     * Holds the string resource id of the chosen grade, not a list position; 0 matches no row, so
     * nothing is marked.
     */
    private int mSelectIndex = 0;

    @ViewInject(R.id.header_confirm)
    private View mHeaderConfirm;

    private boolean mEditable;

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_grade, container, false);
        addClickable((TextView)view.findViewById(R.id.tip));
        return view;
    }

    /**
     * Makes the first occurrence of R.string.kkl_support in the tip text clickable; if the text
     * doesn't contain it, the view is left untouched.
     */
    private void addClickable(TextView view) {
        String support = getString(R.string.kkl_support);

        String text = view.getText().toString();

        int index = text.indexOf(support);

        if (index >= 0) {
            SpannableStringBuilder buffer = new SpannableStringBuilder(text);

            // The span covers the two characters starting at the match; a tap on them shows
            // CallSupportDialogFragment through the child fragment manager under the tag
            // "call_support".
            buffer.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    new CallSupportDialogFragment().show(getChildFragmentManager(), "call_support");
                }
            }, index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            view.setText(buffer);

            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

        // Requires an arguments bundle; a "grade" of "8" becomes R.string.grade_init_two, while
        // null, empty or any value outside "7" to "12" leaves 0.
        mSelectIndex=parseGradeToString(getArguments().getString("grade"));
        mEditable=true;

        if (mEditable) {
            mHeaderConfirm.setVisibility(View.VISIBLE);
        }
        mListViewGrade.setDividerHeight(0);
        mListViewGrade.setDivider(null);
        mListViewGrade.setBackgroundResource(R.color.transparent);
        mListViewGrade.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // The list must be filled before the adapter is built, since the adapter is constructed
        // with mGradeList.
        initDataList();

        mAdapter = new CommonAdapter<Integer>(getActivity(), mGradeList, R.layout.item_select_sex) {
            @Override
            public void convert(ViewHolder viewHolder, Integer item) {
                viewHolder.setText(R.id.tv_sex, getString(item));

                // Both sides are string resource ids, so the row whose text id equals mSelectIndex
                // shows the check icon.
                if (mSelectIndex == item) {
                    viewHolder.findView(R.id.iv_sex_select).setVisibility(View.VISIBLE);
                } else {
                    viewHolder.findView(R.id.iv_sex_select).setVisibility(View.GONE);
                    viewHolder.getConvertView().setBackgroundColor(Color.WHITE);
                }
                // The row's grade id is stored on the icon so the touch handler can read which
                // grade was hit without going through the adapter.
                viewHolder.findView(R.id.iv_sex_select).setTag(item);
            }
        };
        mListViewGrade.setAdapter(mAdapter);

        if (mEditable) {
            // Selection happens on ACTION_DOWN: the touched row's icon tag becomes mSelectIndex
            // and the adapter redraws every row.
            mListViewGrade.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            int x = (int) motionEvent.getX();
                            int y = (int) motionEvent.getY();
                            int pos = mListViewGrade.pointToPosition(x, y);

                            int firstVisiblePosition = mListViewGrade.getFirstVisiblePosition();
                            // pointToPosition gives -1 off any row and getChildAt returns null for
                            // an index outside the visible children, so a touch on empty space
                            // changes nothing.
                            View v = mListViewGrade.getChildAt(pos - firstVisiblePosition);

                            if (null != v) {
                                mSelectIndex = (Integer) v.findViewById(R.id.iv_sex_select).getTag();
                                mAdapter.notifyDataSetInvalidated();
                            }
                            break;
                    }
                    // Returning false leaves the event to the ListView, so scrolling and its own
                    // handling still work.
                    return false;
                }
            });
        }
    }

    //存放的是String的资源id


    private String parseIntToGrade(int sex) {
        // Maps a grade string resource id back to the grade number sent to the server, e.g.
        // R.string.grade_hign_one gives "10"; 0 or an id outside the six grades gives an empty
        // string.
        String ret = "";
        if (sex > 0) {
            if (sex == R.string.grade_init_one) {
                ret = "7";
            }
            if (sex == R.string.grade_init_two) {
                ret = "8";
            }
            if (sex == R.string.grade_init_three) {
                ret = "9";
            }
            if (sex == R.string.grade_hign_one) {
                ret = "10";

            }
            if (sex == R.string.grade_hign_two) {
                ret = "11";

            }
            if (sex == R.string.grade_hign_three) {
                ret = "12";
            }


        }
        return ret;
    }

    //存放String的资源id
    private int parseGradeToString(String sex) {
        // Inverse of parseIntToGrade: "7" to "12" map to the six grade string ids, anything else
        // to 0.
        int ret = 0;
        if (sex == null || sex.equals("")) {
        } else {
            if (sex.equals("7")) {
                ret = R.string.grade_init_one;
            }
            if (sex.equals("8")) {
                ret = R.string.grade_init_two;
            }
            if (sex.equals("9")) {
                ret = R.string.grade_init_three;
            }
            if (sex.equals("10")) {
                ret = R.string.grade_hign_one;
            }
            if (sex.equals("11")) {
                ret = R.string.grade_hign_two;
            }
            if (sex.equals("12")) {
                ret = R.string.grade_hign_three;
            }

        }
        return ret;
    }

    @OnClick({R.id.header_back, R.id.header_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            //后退
            case R.id.header_back:
                getActivity().finish();
                break;
            //确定
            case R.id.header_confirm:
                if (mEditable) {
                    confirm();
                }
                break;
        }
    }

    private void confirm() {
        // Only the grade argument is filled; the other fields are passed as empty strings.
        AccountHttp.setUserClassInfo(AccountManager.getUserId(getActivity()), "", "", "", "", "", "", "", parseIntToGrade(mSelectIndex), "", "", new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {

                SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(getActivity(), success, statusCode, result, SimpleMapper.class, R.string.str_set_grade_failure);

                // Local state changes only when jsonVerifyNoData yields a mapper;
                // R.string.str_set_grade_failure is the message handed to it for failures.
                if (null != simpleMapper) {
                    UserState.currentUser.grade = parseIntToGrade(mSelectIndex);
                    if (!TextUtils.isEmpty(UserState.currentUser.grade)) {
                        AccountManager.setGradeId(getActivity(), UserState.currentUser.grade);
                    }
                    // Posts 0 under the tag PERSONAL_INFO_CHANGE so subscribers to that tag learn
                    // the profile changed.
                    EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    private void initDataList() {
        if (mGradeList == null) {
            mGradeList = new ArrayList<>();
        } else {
            mGradeList.clear();
        }
        // Rows appear in this order: grade_init_three, grade_init_two, grade_init_one.
        mGradeList.add(R.string.grade_init_three);
        mGradeList.add(R.string.grade_init_two);
        mGradeList.add(R.string.grade_init_one);


    }
}
