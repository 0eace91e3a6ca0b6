/*
 * Screen where the user types a card number to activate it. The presenter checks the number and
 * drives navigation, calling back through the View2 methods to set the title, show errors, clear
 * input or open the next screen. A text watcher splits the typed characters into blocks of four
 * separated by spaces, rebuilding the text and the cursor after each change. The "LOGIN_OK" and
 * "UPDATE_MYCOURSE" events close the screen. The back text and the back key are handed to the
 * presenter instead of closing the screen.
 */
package com.syverex.la.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.FirstChooseTermActivity;
import com.valvotro.opencourse.userinfo.view.CompleteUserInfoActivity;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

/**
 * 卡片激活的页面
 */
public class ActiveCardActivity extends MstNewBaseViewActivity implements CardActivateContract.View2 {

    @BindView(R.id.edit_card)
    EditText mEditText;
    @BindView(R.id.btn_ensure)
    Button mButton;
    @BindView(R.id.back)
    TextView mTvBack;
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @Inject
    CardActivateContract.Presenter presenter;

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // The intent extras go to the presenter as they are, before the watcher is attached, so
        // title setup runs before any typing is handled.
        presenter.handleBundle(getIntent().getExtras());
        mEditText.addTextChangedListener(textWatcher);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyboardUtils.hideKeyboard(mEditText, this);
    }


    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String EMM) {
        finish();
    }

    /**
     * Overloads the handler above by parameter type. Each is registered under its own tag, and
     * both just finish the screen.
     */
    @Subscriber(tag = "UPDATE_MYCOURSE")
    public void onLoginSuccess(Integer position) {
        finish();
    }

    @Override
    public void setTitleMode(boolean shouldShowSkip) {
        mTvBack.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.str_card_active);
        if (shouldShowSkip) mTvSkip.setVisibility(View.VISIBLE);
        else mTvSkip.setVisibility(View.GONE);
    }

    @Override
    public void showActivationSuccess() {
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(ActiveCardActivity.this, msg);
    }

    @Override
    public void startActivity2(Bundle bundle, Class targetCls) {
        Intent intent = new Intent(this, targetCls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Clearing the input also records the verify-OK analytics event, so each clearInput call from
     * the presenter counts as a successful check.
     */
    @Override
    public void clearInput() {
        mEditText.setText("");
        AnalyticsEvents.trackAddcardVerifyOK(this);
    }

    @Override
    public void showSchoolSetting() {
        FirstChooseTermActivity.startMe(mContext, false);
    }

    @Override
    public void showSchoolSelection(int newBie, String userId, String nickname, String photo, String eMail, String isCollege, String
            uniCode, String uniName, String orderId) {
        startActivity(CompleteUserInfoActivity.createIntent(this,
                newBie, userId, nickname, photo, eMail, isCollege, uniCode, uniName, orderId));
    }

    @OnClick({R.id.back, R.id.btn_ensure, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                // The back text does not finish the screen itself; the presenter decides through
                // onNextClick.
                presenter.onNextClick();
                break;

            case R.id.btn_ensure://点击激活卡片

                // The text is sent exactly as shown, including the grouping spaces the watcher
                // inserts.
                this.presenter.submitCardNumber(mEditText.getText().toString());
                AnalyticsEvents.trackMyCardAddSure(this);
                KeyboardUtils.hideKeyboard(mEditText, this);
                break;

            case R.id.tv_skip:
                presenter.onChooseSchool();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns false without calling super, so the default close never runs and
        // the presenter decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onKeyDown(keyCode, event);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keeps the number in groups of four. beforeTextChanged records the old length, onTextChanged
     * stores the new text and sets formatPending, and afterTextChanged rebuilds the text only when
     * the flag is set.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        /**
         * 当前EditText总长度（输入后）
         */
        private int currentLength = 0;
        /**
         * 变化前EditText总长度
         */
        private int previousLength = 0;
        /**
         * 是否开始修改
         */
        private boolean formatPending = false;
        /**
         * 光标位置
         */
        private int cursorPosition = 0;

        // Holds the text after each edit. beforeTextChanged empties it, onTextChanged appends the
        // new text, and afterTextChanged reshapes it.
        private StringBuffer inputBuffer = new StringBuffer();

        private char[] cache;

        private int spaceCount = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //获取当前长度
            previousLength = s.length();
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(0, inputBuffer.length());
            }
            spaceCount = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    spaceCount++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //获取当前修改后的总长度
            currentLength = s.length();

            inputBuffer.append(s.toString());

            // Formatting is triggered only by edits that change the length and leave more than
            // three characters. Replacing one character with one other keeps the length and is
            // skipped. Deleting from "1234 5" to "1234 " is formatted and yields "1234".
            if (currentLength != previousLength && currentLength > 3) {
                // The flag toggles instead of simply turning on. setText in afterTextChanged fires
                // the watcher again while the flag is still true, so the nested onTextChanged
                // flips it to false, or the else branch clears it. The nested afterTextChanged
                // then skips reformatting, which stops endless recursion.
                if (!formatPending) {
                    formatPending = true;
                } else {
                    formatPending = false;
                }
            } else {
                formatPending = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (formatPending) {
                // The cursor is read before the rewrite. It is then placed after the same number of
                // digits, counting only the spaces before it. Typing "5" after "1234" gives cursor
                // 5 + 1 = 6 in "1234 5".
                cursorPosition = mEditText.getSelectionEnd();
                //变换前先删空格
                for (int i = 0; i < inputBuffer.length(); ) {
                    // i is not advanced after a deletion, so runs of adjacent spaces are all
                    // removed.
                    if (inputBuffer.charAt(i) == ' ') {
                        inputBuffer.deleteCharAt(i);
                    } else {
                        i++;
                    }
                }
                int spaceLength = 0;
                //变换后再重新添加空格
                for (int i = 0; i < inputBuffer.length(); i++) {

                    // The buffer grows as spaces go in, which is why the indexes are 4, 9 and 14.
                    // "1234567890123456" becomes "1234 5678 9012 3456". A fifth block is never
                    // split off, so 17 digits end in "34567". "1234" gets no trailing space
                    // because the loop stops before index 4.
                    if (i == 4 || i == 9 || i == 14) {
                        inputBuffer.insert(i, ' ');
                        spaceLength++;
                    }
                }
                // Cursor goes after the same digits, plus only the spaces between them, so a
                // deleted space is not put back in front of the cursor.
                int digitsBefore = cursorPosition;
                // s still holds the edited text before the rewrite, so the spaces counted are
                // those the user's cursor actually sat after.
                for (int i = 0; i < cursorPosition && i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        digitsBefore--;
                    }
                }
                // With 9 digits before the cursor, the cursor goes to 9 + 2 = 11 in "1234 5678 9",
                // right after the 9. With 0 digits, (0 - 1) / 4 is 0 because Java division
                // truncates toward zero, so the cursor stays at 0. The cap of 3 matches the most
                // spaces ever inserted.
                cursorPosition = digitsBefore + Math.min((digitsBefore - 1) / 4, 3);
                cache = new char[inputBuffer.length()];
                inputBuffer.getChars(0, inputBuffer.length(), cache, 0);
                String result = inputBuffer.toString();
                // The cursor is clamped to 0..length because Selection.setSelection throws for an
                // index outside the new text.
                if (cursorPosition > result.length()) {
                    cursorPosition = result.length();
                } else if (cursorPosition < 0) {
                    cursorPosition = 0;
                }
                //设置内容 设置光标
                mEditText.setText(result);
                Selection.setSelection(mEditText.getText(), cursorPosition);
                // Cleared again after the nested watcher round started by setText has finished.
                formatPending = false;
            }
        }
    };

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_card_active;
    }
}
