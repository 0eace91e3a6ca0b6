/*
 * Lets the user post a short mood: pick one of five faces in a grid, optionally type up to 30
 * characters, and send both to the server. The three static arrays are parallel, and position
 * indexes all of them: the drawable for the grid, the label used as hint and fallback text, and
 * the image path that is sent. A send tap shows a status overlay. It spins while sending, shows
 * the failure for one second on error, and on success posts an EventBus event and closes the
 * activity after one second. An input filter drops emoji, and a TextWatcher rolls back edits past
 * 30 characters, using isFirst to skip the callback its own setText triggers.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.mostcampus.SystemUtils;
import com.valvotro.opencourse.ui.widget.InterceptRelativeLayout;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

public class MoodFragment extends NoCrashFragment {

    /**
     * The three arrays must keep the same length and order; onItemClick resets adapter items up to
     * EMOJI_SIMPLE_DESC.length, so that array must not outgrow the list built from this one.
     */
    private static final int[] EMOJI_DRAWABLE_DESC = {
            R.drawable.zuixiaoyuan_xinqing_mood_happy,
            R.drawable.zuixiaoyuan_xinqing_mood_smile,
            R.drawable.zuixiaoyuan_xinqing_mood_dull,
            R.drawable.zuixiaoyuan_xinqing_mood_cry,
            R.drawable.zuixiaoyuan_xinqing_mood_anger};

    private static final int[] EMOJI_CHINESE_DESC = {
            R.string.feeling_happy,
            R.string.feeling_smile,
            R.string.feeling_dull,
            R.string.feeling_cry,
            R.string.feeling_angry};

    /**
     * Index position of this array is sent to the server as the mood's image path.
     */
    private static final String[] EMOJI_SIMPLE_DESC = {
            "images/community/kx.png",
            "images/community/wx.png",
            "images/community/fd.png",
            "images/community/kq.png",
            "images/community/sq.png"};

    @ViewInject(R.id.mood_text)
    private EditText mMoodTextEditText;
    @ViewInject(R.id.iv_send_status)
    private ImageView mImageViewSendStatus;
    @ViewInject(R.id.rl_send_status)
    private RelativeLayout mRelativeLayoutStatus;
    @ViewInject(R.id.rl_all)
    private com.valvotro.opencourse.ui.widget.InterceptRelativeLayout mRelativeLayoutAll;
    @ViewInject(R.id.tv_send_status)
    private TextView mTextViewSendStatus;
    @ViewInject(R.id.gridview1)
    private GridView mMoodGridView;

    @ViewInject(R.id.tv_cancel)
    TextView mCancelTextView;

    /**
     * Filled once by init and shared with mAdapter, which reads the isSelected flags when it
     * draws.
     */
    private List<SubjectItem> mSubjectDataList = new ArrayList<>();
    private CommonAdapter<SubjectItem> mAdapter;
    /**
     * Index of the chosen mood into all three arrays; it starts at 0, matching the item init
     * preselects.
     */
    private int position = 0;
    /**
     * Set just before a programmatic setText so that the callbacks it triggers skip updating the
     * cursor index and return early once.
     */
    private boolean isFirst=false;

    /**
     * id holds a drawable resource id; isSelected shows or hides the check mark in the grid.
     */
    class SubjectItem {
        int id;
        Boolean isSelected = false;

        public SubjectItem() {
        }
    }

    @Override
    protected View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mood_fragment, container, false);
    }

    @Override
    protected void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

        // init must fill the list before the adapter is built from it.
        init();
        mMoodTextEditText.setHint(getResources().getString(EMOJI_CHINESE_DESC[position]));
        init_subject_grid_view();

        mMoodTextEditText.setFilters(new InputFilter[]{new InputFilter() {
            // If the inserted text contains any character in U+1F000–U+1F7FF (written as surrogate
            // pairs) or U+2600–U+27FF, returning "" drops the whole insertion, so a paste with one
            // emoji inserts nothing; null keeps the input as typed.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        }});

        // mstr holds the text before each change, and i is where the cursor lands after it (start
        // + after); typing one character at offset 3 gives i = 4.
        mMoodTextEditText.addTextChangedListener(new TextWatcher() {
            String mstr;
            boolean istrue=false;
            int i;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mstr = s.toString();
                if(!isFirst)
                i=start+after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isFirst){
                    isFirst=false;
                    return;
                }
                // Over 30 characters, the previous text is restored with isFirst set so the nested
                // callback returns, and a toast is shown; if the text already equals mstr, nothing
                // is done.
                if (mMoodTextEditText.getText().toString().length()>30){
                    if (mMoodTextEditText.getText().toString().equals(mstr)){
                        return;
                    }
                    isFirst=true;
                    mMoodTextEditText.setText(mstr);
                    ToastUtil.showToast(getActivity(), "你输入的字数已经超过了限制！");
                }else{

                    // Within the limit, a changed text is set again as a plain string and the
                    // cursor is moved to i, again guarded by isFirst.
                    istrue= s.toString().equals(mstr);
                    if (!istrue){
                        isFirst=true;
                        mMoodTextEditText.setText(s.toString());
                        mMoodTextEditText.setSelection(i);
                    }
                }

            }
        });

    }

    /**
     * Cancel logs analytics and finishes the host; send refuses when offline, otherwise shows the
     * sending overlay before the request starts.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_right})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_cancel:
                AnalyticsEvents.trackMostCampusSendMoodCancel(getActivity());
                if (getActivity() != null)
                    getActivity().finish();
                break;
            case R.id.tv_right:
                if (Utils.getNetworkState(getActivity()).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.showToast(getActivity(), "请检查网络设置");
                    return;
                }
                showSendStatus(1, null);
                moodment();
                break;
        }
    }

    /**
     * Creates one item per drawable and preselects the first; the list is never cleared, so a
     * second call would double the grid.
     */
    private void init() {

        for (int ii = 0; ii < EMOJI_DRAWABLE_DESC.length; ii++) {
            SubjectItem subject = new SubjectItem();
            subject.id = EMOJI_DRAWABLE_DESC[ii];
            if (ii == 0) {
                subject.isSelected = true;
            }
            mSubjectDataList.add(subject);
        }

    }

    private void init_subject_grid_view() {

        // For each item, binds its drawable and shows the check mark only when it is selected.
        mAdapter = new CommonAdapter<SubjectItem>(getActivity(), mSubjectDataList, R.layout.mood_emotion_fragment) {
            @Override
            public void convert(ViewHolder helper, SubjectItem item) {

                helper.setImageResource(R.id.pic, item.id);
                if (item.isSelected) {
                    helper.setVisible(R.id.select, true);

                } else {
                    helper.setVisible(R.id.select, false);
                }
            }
        };

        mMoodGridView.setAdapter(mAdapter);

    }

    /**
     * Every flag is cleared first, so the check below always finds the tapped item unselected and
     * selects it; the hint uses the position argument while the stored index comes from the row
     * id.
     */
    @OnItemClick(R.id.gridview1)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        SubjectItem item = mAdapter.getItem(position);
        for (int ii = 0; ii < EMOJI_SIMPLE_DESC.length; ii++) {
            mAdapter.getItem(ii).isSelected = false;
        }
        mMoodTextEditText.setHint(getResources().getString(EMOJI_CHINESE_DESC[position]));
        this.position = (int) id;
        if (!item.isSelected) {
            item.isSelected = true;
        } else {
            item.isSelected = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 网络请求
     */
    private void moodment() {

        // Empty input falls back to the hint, which is the chosen mood's label, so a post always
        // has text.
        String content = mMoodTextEditText.getText().toString();
        String content1;
        if (TextUtils.isEmpty(content))
            content1 = mMoodTextEditText.getHint().toString();
        else
            content1 = content;
        AccountHttp.mstSendTalk(AccountManager.getUserId(getActivity()), EMOJI_SIMPLE_DESC[position], "1", content1,
                new H.CallBack() {
                    @Override
                    public void onResult(boolean isSuccess, String statusCode, String json) {

                        // A null result ends the callback here with no further status change.
                        ResultVerify.ResultBean result = ResultVerify.jsonVerifyNoToast(getContext(), isSuccess, statusCode, json,
                                SimpleMapper.class, R.string.mf_error);
                        if (result == null)
                            return;
                        if (!result.isSuccess) {
                            showSendStatus(2, result.result);
                        } else {
                            // Posts 0 under the "SEND_TALK_SUCCESS" tag so subscribers to that tag
                            // hear of the new post before the screen closes.
                            EventBus.getDefault().post(0, "SEND_TALK_SUCCESS");
                            showSendStatus(3, null);
                        }
                    }
                });
    }

    /**
     * 设置显示
     *
     * @param status 1---发送中 2---发送失败    3---发送成功
     */
    private void showSendStatus(int status, String errorRet) {
        // Status 0 hides the overlay and clears the clickable flag; 1, 2 and 3 show it with the
        // matching icon and text; the keyboard is hidden in every case.
        SystemUtils.hideSoftInput(mMoodTextEditText);
        if (0 == status) {
            mRelativeLayoutStatus.setVisibility(View.GONE);
            mRelativeLayoutAll.setButtonClickable(false);
        } else {
            mRelativeLayoutAll.setButtonClickable(true);
            mRelativeLayoutStatus.setVisibility(View.VISIBLE);
            if (status == 1) { // 增加发送中动画,取消和发送按钮需要禁止
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_waiting));
                Animation animation = AnimationUtils.loadAnimation(getActivity(),
                        R.anim.talk_send_center);
                // A linear interpolator keeps the waiting icon turning at a steady speed.
                LinearInterpolator lir = new LinearInterpolator();
                animation.setInterpolator(lir);
                mImageViewSendStatus.startAnimation(animation);
                mTextViewSendStatus.setText(getString(R.string.mood_campus_sending));
            } else if (status == 2) {
                mImageViewSendStatus.clearAnimation();
                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_fail));
                // Falls back to the generic failure text when the server message is null or empty.
                if (errorRet == null || errorRet.equals("")) {
                    mTextViewSendStatus.setText(getString(R.string.mood_campus_failed));
                } else {
                    mTextViewSendStatus.setText(errorRet);
                }
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the main thread; after 1000 ms the overlay hides and the
                // controls are enabled again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRelativeLayoutStatus.setVisibility(View.GONE);
                        mRelativeLayoutAll.setButtonClickable(false);
                    }
                }, 1000);

            } else if (status == 3) {
                mImageViewSendStatus.clearAnimation();

                mImageViewSendStatus.setBackgroundDrawable(getResources().getDrawable(R.drawable.zuixiaoyuan_shuoshuo_success));
                mTextViewSendStatus.setText(getString(R.string.mood_campus_success));

                AnalyticsEvents.trackMostCampusSendMoodSuccess(getActivity());
                // After 1000 ms the host activity is finished, unless the fragment is no longer
                // attached by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }, 1000);
            }
        }
    }

}
