/*
 * Activates a membership card by its number. One watcher regroups the typed digits into blocks of
 * four separated by spaces. A second watcher enables the next-step button once the text reaches 19
 * characters, which is 16 digits plus 3 spaces. A click sends the digits, with spaces removed,
 * through AccountHttp.memberActivation. A good reply stores card, subject, school and area details
 * through AccountManager and posts the class name under the "REGISTER" EventBus tag; otherwise an
 * error goes to T.showShort. The fragment finishes its activity on "LOGIN_OUT", registering in
 * onCreate and unregistering in onDestroy.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.ActivateResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.io.IOException;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 会员卡激活
 */
public class MemberActivationFragment extends BaseFragment {

    @ViewInject(R.id.next_step)
    Button mButton;
    @ViewInject(R.id.edit_card)
    EditText mEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_activation, container, false);
        ViewUtils.inject(this, view);
        // The formatting watcher is added here, before the input check added in onViewCreated, so
        // it runs first on each change.
        mEditText.addTextChangedListener(autoAddSpaceTextWatcher);
        mEditText.requestFocus();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-checks the button after every change, including the rewrite done by the formatting
        // watcher.
        mEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkInput();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(mEditText, getActivity());
        Utils.analyPagePause(MemberActivationFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(MemberActivationFragment.class.getSimpleName());
    }

    private void checkInput() {
        // 19 characters is 16 digits plus the 3 spaces the formatting watcher inserts. For
        // example, "1234 5678 9012 3456" enables the button, while "1234 5678 9012 345" (18
        // characters) disables it. Only a lower bound is checked.
        if (mEditText.getText().toString().length() >= 19) {
            mButton.setEnabled(true);
        } else {
            mButton.setEnabled(false);
        }
    }

    // 卡号每4位自动插入一个空格
    TextWatcher autoAddSpaceTextWatcher = new TextWatcher() {
        // These fields carry state across the three callbacks of one edit. beforeTextChanged
        // records the old length and space count, onTextChanged copies the new text into buffer
        // and decides whether to reformat, and afterTextChanged rewrites the text.
        private char[] tempChar;
        private int beforeTextLength = 0;
        private int onTextLength = 0;
        private boolean isChanged = false;
        private int location = 0;
        private StringBuffer buffer = new StringBuffer();
        private int konggeNumberB = 0;

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            onTextLength = s.length();
            buffer.append(s.toString());
            // Reformatting happens only when the length changed, the text is longer than 3
            // characters and no rewrite is already running. During this watcher's own setText,
            // isChanged is still true, so the nested call takes the else branch and clears it,
            // which stops the recursion.
            if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                isChanged = true;
            } else {
                isChanged = false;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // Clearing buffer ensures it holds only the text produced by this edit. The space
            // count taken before the edit is later compared with the new count to correct the
            // cursor.
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ')
                    konggeNumberB++;
            }
        }

        public void afterTextChanged(Editable s) {
            if (isChanged) {
                // Cursor position after the user's edit, before any reformatting.
                location = mEditText.getSelectionEnd();
                int index = 0;
                // index advances only when nothing was deleted, so adjacent spaces are all
                // removed.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                // Spaces go at 4, 9 and 14, positions that already count earlier inserted spaces,
                // giving blocks of four. For example, "123456789" becomes "1234 5678 9".
                // "12345678" becomes "1234 5678" with no trailing space, because after the first
                // insert the length is 9 and the loop stops before index 9.
                index = 0;
                int konggeNumberC = 0;
                while (index < buffer.length()) {
                    if (index == 4 || index == 9 || index == 14) {
                        buffer.insert(index, ' ');
                        konggeNumberC++;
                    }
                    index++;
                }

                // If the rewrite added spaces, the cursor moves right by the difference. For
                // example, typing a fifth digit after "1234" gives B=0 and C=1, so the cursor
                // moves from 5 to 6, after "1234 5". Fewer spaces never move the cursor left.
                if (konggeNumberC > konggeNumberB) {
                    location += (konggeNumberC - konggeNumberB);
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                // The cursor is clamped into 0 to the text length before Selection.setSelection.
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                // setText runs both watchers again. isChanged is reset only afterwards, once the
                // nested pass has finished.
                mEditText.setText(str);
                Editable etable = mEditText.getText();
                Selection.setSelection(etable, location);
                isChanged = false;
            }
        }
    };

    @OnClick({R.id.next_step})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.next_step:
                KeyboardUtils.hideKeyboard(mEditText, getActivity());
                v.setEnabled(false); // 点击后不可点击
                mButton.setText(R.string.loading);
                //执行激活
                AccountHttp.memberActivation(mEditText.getText().toString().replaceAll(" ", ""), new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        ActivateResponseJsonMapper activateRsp = null;

                        // The button is re-enabled and its label restored before the outcome is
                        // checked, whatever the result.
                        v.setEnabled(true);
                        mButton.setText(R.string.next_step);
                        Boolean isSucess = false;
                        // The body is parsed only when the request succeeded. A parse exception is
                        // printed and leaves isSucess false, and a null activateRsp then falls
                        // back to the card_activate_fail string.
                        if (success) {
                            try {
                                activateRsp = JacksonObjectMapper.OBJECT_MAPPER.readValue(result, ActivateResponseJsonMapper.class);
                                if (activateRsp.success == true) {
                                    isSucess = true;
                                }
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            } catch (JsonMappingException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (isSucess) {
                            mEditText.setText("");
                            AccountManager.setCardNo(getActivity(), activateRsp.getData().cardNo);
                            AccountManager.setCardType(getActivity(), activateRsp.getData().cardType);
                            AccountManager.setSubjectNum(getActivity(), activateRsp.getData().subjectCount);
                            AccountManager.setSubjectSelectedNum(getActivity(), activateRsp.getData().selectedCount);
                            // Optional fields are saved only when non-empty, so previously stored
                            // values are kept otherwise. The area name joins the province, city
                            // and county names and is saved only when provinceName is non-empty.
                            if (!TextUtils.isEmpty(activateRsp.getData().schoolId)) {
                                AccountManager.setSchoolId(getActivity(), activateRsp.getData().schoolId);
                            }
                            if (!TextUtils.isEmpty(activateRsp.getData().schoolName)) {
                                AccountManager.setSchoolName(getActivity(), activateRsp.getData().schoolName);
                            }
                            if (!TextUtils.isEmpty(activateRsp.getData().provinceName)) {
                                AccountManager.setAreaName(getActivity(), activateRsp.getData().provinceName + activateRsp.getData().cityName + activateRsp.getData().countyName);
                            }
                            if (!TextUtils.isEmpty(activateRsp.getData().countrId)) {
                                AccountManager.setAreaId(getActivity(), activateRsp.getData().countrId);
                            }
                            if (!TextUtils.isEmpty(activateRsp.getData().provinceId)) {
                                AccountManager.setCardProvince(getActivity(), activateRsp.getData().provinceId);
                            }
                            // Sets the global flag, then posts this class's simple name under
                            // "REGISTER". This fragment does not subscribe to that tag itself.
                            Constant.isGotoMainActivity = true;
                            EventBus.getDefault().post(MemberActivationFragment.class.getSimpleName(), "REGISTER");
                        } else {
                            if (activateRsp != null) {
                                T.showShort(getActivity(), activateRsp.errMsg);
                            } else {
                                T.showShort(getActivity(), R.string.card_activate_fail);
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * Finishes the host activity when "LOGIN_OUT" is posted, for example by LoginFragment after a
     * kick-out or after logging in with card type -1.
     */
    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer value) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
