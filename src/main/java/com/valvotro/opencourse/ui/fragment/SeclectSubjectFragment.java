/*
 * Runs a login screen: it inflates the login layout, injects its two text fields and login button,
 * prefills the account name, and enables the button only while the input passes a length check.
 * Tapping login disables the button and sends the credentials. The callback restores the button
 * and parses the reply. On success it stores the user id and account, opens the main screen, posts
 * a "LOGIN_OK" event and finishes the host activity; otherwise it shows an error toast. The
 * fragment is on the EventBus from onCreate to onDestroy, and during that time its subscribers
 * close the host on login or logout events.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.LogInResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.parser.P;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.RegisterActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.syverex.la.framework.ui.SimpleTextWatcher;
import com.valvotro.opencourse.utils.Constant;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.kernal.util.keyboard.KeyboardUtils;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SeclectSubjectFragment extends BaseFragment {

    /**
     * Argument key for the prefilled account name. Whenever an arguments bundle exists, its value
     * under this key is used instead of the stored account, even if that value is null.
     */
    public static final String ACCOUNT_NAME = "ACCOUNT_NAME";

    @ViewInject(R.id.edit_account_name)
    EditText mAccountEditText;

    @ViewInject(R.id.edit_password)
    EditText mPswEditText;

    @ViewInject(R.id.login)
    Button mButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so the two @Subscriber methods
        // get events only while the fragment exists and the bus stops referencing it afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.analyPageResume(SeclectSubjectFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(SeclectSubjectFragment.class.getSimpleName());
    }

    @Subscriber(tag = "LOGIN_OK")
    public void onLoginSuccess(String msg) {
        // The event can arrive after the fragment has left its activity.
        if (getActivity() == null) return;
        getActivity().finish();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Fills the @ViewInject fields and binds the @OnClick handler; onViewCreated relies on the
        // fields being set here.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both fields share one watcher, so an edit to either one rechecks the button state.
        mAccountEditText.addTextChangedListener(mWatcherImpl);
        mPswEditText.addTextChangedListener(mWatcherImpl);
        if (getArguments() != null) {
            mAccountEditText.setText(getArguments().getString(ACCOUNT_NAME));
        } else {
            mAccountEditText.setText(AccountManager.getAccount(getActivity()));
        }
        // Puts the cursor after the prefilled name; for "alice" the selection is set to index 5.
        CharSequence text = mAccountEditText.getText();
        if (text != null & text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @OnClick({R.id.login, R.id.new_user_register, R.id.forget_password})
    public void onClick(View v) {
        // Runs for all three buttons, before the branch.
        KeyboardUtils.hideKeyboard(mAccountEditText, getActivity());
        switch (v.getId()) {
            case R.id.login:
                mButton.setText(R.string.loading);
                // The button stays disabled until the callback re-enables it, which blocks a
                // second request while one is pending.
                v.setEnabled(false);
                AccountHttp.login(mAccountEditText.getText().toString(), mPswEditText.getText().toString(), new H.CallBack() {
                    @Override
                    public void onResult(boolean success, String statusCode, String result) {
                        Boolean login_sucess = false;
                        // If the fragment was detached before the reply arrived, the callback
                        // returns without touching any views or state.
                        if (getActivity() == null) return;
                        mButton.setText(R.string.login);
                        v.setEnabled(true);
                        // Login counts as successful only when the request succeeded, the reply
                        // parsed, its success flag is set and it carries data; any failed step
                        // leaves login_sucess false.
                        if (success) {
                            LogInResponseJsonMapper info = P.parseLogInfo(result);
                            if (info != null) {
                                if (info.success) {
                                    if (info.getData() != null) {
                                        // Concatenating with "" turns the member id into a string.
                                        AccountManager.setUserId(getActivity(),
                                                info.getData().memberId + "");
                                        login_sucess = true;
                                    }
                                }
                            }
                        }
                        if (!login_sucess) {
                            // The message is the one the reply gives for its code, with generic
                            // text when there is none.
                            LogInResponseJsonMapper reply = P.parseLogInfo(result);
                            String strErrorHint = reply != null ? reply.errMsg : null;
                            if (strErrorHint != null) {
                                T.showShort(getActivity(), strErrorHint);
                            } else {
                                T.showShort(getActivity(), R.string.login_fail);
                            }
                        } else {
                            // Saved so that the next opening without arguments prefills this name.
                            AccountManager.setAccount(getActivity(), mAccountEditText.getText().toString());
                            MainActivity.open(getActivity());
                            // This fragment's own onLoginSuccess also receives this event and
                            // finishes the activity; finish is still called directly on the next
                            // line.
                            EventBus.getDefault().post("", "LOGIN_OK");
                            getActivity().finish();
                        }
                    }
                });
                break;
            case R.id.new_user_register:
                // Starts registration with request code 0.
                RegisterActivity.open(getActivity(), 0);
                break;
            case R.id.forget_password:
                Bundle bundle = new Bundle();
                // The same URL is passed both to the builder and as the "URL" extra.
                bundle.putString("URL", Constant.FIND_PSW_URL);
                WebviewActivity.builderForUrlWithTitle(Constant.FIND_PSW_URL, getString(R.string.find_password)).withExtras(bundle).start(getActivity());
                break;
        }
    }


    private SimpleTextWatcher mWatcherImpl = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Enables the button only for a non-empty account and a password of at least six
            // characters; "a" with "12345" disables it, "a" with "123456" enables it.
            if (mAccountEditText.getText().toString().length() > 0 && mPswEditText.getText().toString().length() >= 6) {
                mButton.setEnabled(true);
            } else {
                mButton.setEnabled(false);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Subscriber(tag = "LOGIN_OUT")
    public void loingOut(Integer i) {
        // A "LOGIN_OUT" event closes the host activity while the fragment is attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
