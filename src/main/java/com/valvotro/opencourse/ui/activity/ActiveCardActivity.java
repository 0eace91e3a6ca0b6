/*
 * Lets the user enter a card number, displayed in groups of four, and activates it through
 * AccountHttp. kklCreate reads which page opened the screen, attaches the spacing watcher and sets
 * the title bar. That origin then decides what back, skip and a successful activation do. The
 * ensure button checks the input and network, disables itself and calls activeCard. The activeCard
 * callback re-enables the button, stores the returned card, school and area data in
 * AccountManager, and moves on. EventBus subscribers close the screen when a login or course
 * update is posted.
 */
package com.valvotro.opencourse.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.ActivateResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.ui.widget.PromptYellowSingleDialog;
import com.valvotro.opencourse.userinfo.view.CompleteUserInfoActivity;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Des:绑定点卡页
 */
public class ActiveCardActivity extends NoCrashActivity {

    /**
     * Origin codes come from the key_from_page_to_active_card extra, which falls back to
     * FROM_OTHER_TO_THIS when absent. Any other value leaves the title bar untouched and makes the
     * back view, skip and the back key do nothing.
     */
    public static final int FROM_REGISTER_TO_THIS = 1;
    public static final int FROM_OTHER_TO_THIS = 2;

    @ViewInject(R.id.edit_card)
    private EditText mEditText;
    @ViewInject(R.id.btn_ensure)
    private Button mButton;
    @ViewInject(R.id.back)
    private TextView mTvBack;
    @ViewInject(R.id.title)
    private TextView mTvTitle;
    @ViewInject(R.id.tv_skip)
    private TextView mTvSkip;

    private int mFromPage;
    private PromptYellowSingleDialog mCardNoticeDialog;
    /**
     * 自动添加空格
     */
    private TextWatcher autoAddSpaceTextWatcher = new TextWatcher() {

        // beforeTextChanged clears buffer, and onTextChanged then fills it with the full new text
        // for afterTextChanged to reformat.
        private int beforeTextLength = 0;
        private int onTextLength = 0;
        // Marks a change that afterTextChanged must reformat, and blocks re-entry. The setText
        // call there fires this watcher again while the flag is still true, so the nested
        // onTextChanged clears it and the nested afterTextChanged does nothing.
        private boolean isChanged = false;

        private int location = 0;// 记录光标的位置
        private char[] tempChar;
        private StringBuffer buffer = new StringBuffer();
        private int spaceNumberB = 0, spaceNumberA = 0;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextLength = s.length();
            buffer.append(s.toString());
            // Formatting is skipped when the length is unchanged, when the text is three
            // characters or fewer, or on the nested pass caused by setText.
            if (onTextLength == beforeTextLength || onTextLength <= 3 || isChanged) {
                isChanged = false;
                return;
            }
            isChanged = !isChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            spaceNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    spaceNumberB++;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                // The cursor is read before any rewrite. Spaces before it are counted in the
                // unformatted text, which gives how many real characters precede it.
                location = mEditText.getSelectionEnd();
                int spaceBeforeCursorB = 0;
                for (int i = 0; i < location && i < buffer.length(); i++) {
                    if (buffer.charAt(i) == ' ') {
                        spaceBeforeCursorB++;
                    }
                }
                int digitsBeforeCursor = location - spaceBeforeCursorB;
                int index = 0;
                // Strips every space, including spaces the user typed, so grouping always starts
                // from bare characters.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                index = 0;
                int spaceNumberA1 = 0;
                while (index < buffer.length()) {
                    // These checks run on the growing buffer. After a space goes in at 4, the next
                    // boundary falls at 9, then at 14, so sixteen digits become "1234 5678 9012
                    // 3456" (19 characters). A space goes in only before an existing character, so
                    // no trailing space is left. Characters beyond the sixteenth get no more
                    // spaces.
                    if (index == 4 || index == 9 || index == 14) {
                        buffer.insert(index, ' ');
                        spaceNumberA1++;
                    }
                    index++;

                }
                spaceNumberA = spaceNumberA1;
                int spaceBeforeCursorA = 0;
                // Walks the new text until it has passed as many non-space characters as preceded
                // the cursor, counting the spaces met on the way.
                for (int i = 0, d = 0; i < buffer.length() && d < digitsBeforeCursor; i++) {
                    if (buffer.charAt(i) == ' ') {
                        spaceBeforeCursorA++;
                    } else {
                        d++;
                    }
                }
                // The cursor moves right only by spaces gained before it. Typing a fifth digit into
                // "1234" gives B=0 and A=1, so the cursor goes from 5 to 6, after "1234 5". It is
                // never moved left.
                if (spaceBeforeCursorA > spaceBeforeCursorB) {
                    location += (spaceBeforeCursorA - spaceBeforeCursorB);
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // Keeps the cursor within the new text's bounds before it is applied.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                mEditText.setText(str);
                Editable etable = mEditText.getText();
                Selection.setSelection(etable, location);
                isChanged = false;
            }
        }
    };

    @Override
    protected void setContextView() {
        setContentView(R.layout.fragment_card_active);
    }

    @Override
    public void kklCreate(Bundle savedInstanceState) {
        mFromPage = getIntent().getIntExtra("key_from_page_to_active_card", FROM_OTHER_TO_THIS);
        mEditText.addTextChangedListener(autoAddSpaceTextWatcher);
        initTitleView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(mEditText, this);
    }

    /**
     * Both subscribers only close this screen, one on the LOGIN_OK tag and one on the
     * UPDATE_MYCOURSE tag.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String tag) {
        finish();
    }

    @Subscriber(tag = "UPDATE_MYCOURSE")
    public void onLoginSuccess(Integer ok) {
        finish();
    }

    /**
     * The two origins differ only in the skip link, which is shown for arrivals from registration.
     */
    private void initTitleView() {
        if (mFromPage == FROM_REGISTER_TO_THIS) {
            mTvBack.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.str_card_active);
            mTvSkip.setVisibility(View.VISIBLE);
        } else if (mFromPage == FROM_OTHER_TO_THIS) {
            mTvBack.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.str_card_active);
            mTvSkip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.btn_ensure, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // From registration, the on-screen back does nothing; the user leaves by skip, by
                // the back key or by activating.
                if (mFromPage == FROM_OTHER_TO_THIS) {
                    finish();
                }
                break;
            case R.id.tv_skip:
                if (mFromPage == FROM_REGISTER_TO_THIS) {
                    startActivity(new Intent(mContext, ChooseSchoolActivity.class));
                    finish();
                }
                break;
            case R.id.btn_ensure:
                if (TextUtils.isEmpty(mEditText.getText().toString())) {
                    ToastUtil.showToast(this, R.string.str_tip_card_number_empty);
                    return;
                }

                // Sixteen digits grouped by the watcher make 19 characters, so anything shorter is
                // rejected before any request is made.
                if (mEditText.getText().toString().length() < 19) {
                    ToastUtil.showToast(this, R.string.str_tip_card_number_err);
                    return;
                }

                // check network.
                if (Utils.getNetworkState(this).equals(Utils.NETWORK_STATE.OFFLINE)) {
                    ToastUtil.showToast(this, R.string.str_tip_no_net);
                    return;
                }

                AnalyticsEvents.trackMyCardAddSure(this);

                // do active card
                mButton.setEnabled(false);
                KeyboardUtils.hideKeyboard(mEditText, this);
                activeCard();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 监控/拦截/屏蔽返回键
            // From registration, the back key leads to school selection just like skip; from other
            // pages it closes the screen. The key is consumed here, and false is returned rather
            // than passing it on.
            if (mFromPage == FROM_REGISTER_TO_THIS) {
                startActivity(new Intent(mContext, ChooseSchoolActivity.class));
                finish();
            } else if (mFromPage == FROM_OTHER_TO_THIS) {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }

    private void activeCard() {
        DialogUtils.showLoadingDialog(ActiveCardActivity.this);
        // The server receives the number with all spaces removed.
        AccountHttp.memberActivation(mEditText.getText().toString().replaceAll(" ", ""), new H.CallBack() {
            @Override
            public void onResult(boolean success, String respCode, String result) {
                DialogUtils.closeLoadingDialog();
                mButton.setEnabled(true);
                // When jsonVerify returns null, nothing else happens in this callback.
                ActivateResponseJsonMapper responseJsonMapper = ResultVerify.jsonVerify(ActiveCardActivity.this, success,
                        respCode, result, ActivateResponseJsonMapper.class, R.string.card_activate_fail);
                if (responseJsonMapper != null) {
                    mEditText.setText("");
                    AnalyticsEvents.trackAddcardVerifyOK(ActiveCardActivity.this);
                    AccountManager.setCardNo(ActiveCardActivity.this, responseJsonMapper.getData().cardNo);
                    AccountManager.setCardType(ActiveCardActivity.this, responseJsonMapper.getData().cardType);
                    AccountManager.setSubjectNum(ActiveCardActivity.this, responseJsonMapper.getData().subjectCount);
                    AccountManager.setSubjectSelectedNum(ActiveCardActivity.this, responseJsonMapper.getData().selectedCount);
                    // Read before setSchoolId below can overwrite it, so the comparison uses the
                    // school stored before this activation.
                    String oldSchoolId = AccountManager.getSchoolId(ActiveCardActivity.this);
                    // School and area name are filled in only when the account has none yet. Area
                    // id and province are overwritten whenever the response carries them.
                    if (TextUtils.isEmpty(AccountManager.getSchoolId(ActiveCardActivity.this))) {
                        AccountManager.setSchoolId(ActiveCardActivity.this, responseJsonMapper.getData().schoolId);
                        AccountManager.setSchoolName(ActiveCardActivity.this, responseJsonMapper.getData().schoolName);
                    }
                    if (TextUtils.isEmpty(AccountManager.getAreaName(ActiveCardActivity.this)) &&
                            !TextUtils.isEmpty(responseJsonMapper.getData().provinceName)) {
                        // The area name is the province, city and county names joined with no
                        // separator.
                        String provinceName = responseJsonMapper.getData().provinceName;
                        provinceName += responseJsonMapper.getData().cityName;
                        provinceName += responseJsonMapper.getData().countyName;
                        AccountManager.setAreaName(ActiveCardActivity.this, provinceName);
                    }
                    if (!TextUtils.isEmpty(responseJsonMapper.getData().countrId)) {
                        AccountManager.setAreaId(ActiveCardActivity.this, responseJsonMapper.getData().countrId);
                    }
                    if (!TextUtils.isEmpty(responseJsonMapper.getData().provinceId)) {
                        AccountManager.setCardProvince(ActiveCardActivity.this, responseJsonMapper.getData().provinceId);
                    }
                    // False when no school was stored (null) or when the stored one differs from
                    // the returned schoolId.
                    boolean isSameSchool = !((oldSchoolId == null) || (!oldSchoolId.equals(responseJsonMapper.getData().schoolId)));
                    // On a change, the details page gets 3 from registration or 2 otherwise, along
                    // with the returned region and school ids and names, and this screen closes.
                    if (!isSameSchool) {
                        // 更换了学校后，补完整注册信息界面
                        startActivity(CompleteUserInfoActivity.createIntent(ActiveCardActivity.this,
                                mFromPage == FROM_REGISTER_TO_THIS ? 3 :
                                        2, responseJsonMapper.getData().provinceId,
                                responseJsonMapper.getData().provinceName, responseJsonMapper.getData().cityId,
                                responseJsonMapper.getData().cityName, responseJsonMapper.getData().countrId,
                                responseJsonMapper.getData().countyName, responseJsonMapper.getData().schoolId,
                                responseJsonMapper.getData().schoolName));
                        finish();
                    } else {
                        // With the same school, registration continues to term selection and
                        // closes this screen. Other origins open subject selection with the origin
                        // forwarded and leave this screen open beneath it.
                        if (mFromPage == FROM_REGISTER_TO_THIS) {
                            FirstChooseTermActivity.startMe(mContext, false);
                            finish();
                        } else {
                            Intent goSubject = new Intent(ActiveCardActivity.this, SelectSubjectActivity.class);
                            goSubject.putExtra("key_from_page_to_active_card", mFromPage);
                            startActivity(goSubject);
                        }
                    }
                }

            }
        });
    }

    /**
     * The dialog is built once and reused. Its button dismisses it, opens MainActivity and posts
     * an empty string on LOGIN_OK, the tag onLoginSuccess listens for.
     */
    private void showCardNoticeDialog() {
        if (mCardNoticeDialog == null) {
            mCardNoticeDialog = new PromptYellowSingleDialog(this, getString(R.string.quit_activate_card_msg), new
                    PromptYellowSingleDialog.ClickCallBack() {
                        @Override
                        public void operateClick() {
                            mCardNoticeDialog.dismiss();
                            MainActivity.open(ActiveCardActivity.this);
                            EventBus.getDefault().post("", "LOGIN_OK");
                        }
                    });
        }
        mCardNoticeDialog.setCanceledOnTouchOutside(false);
        mCardNoticeDialog.show();
    }

}
