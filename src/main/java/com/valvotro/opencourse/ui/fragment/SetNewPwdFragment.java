/*
 * Changes the account password from an old and a new entry. The confirm button runs checks in
 * order: both fields are filled, both are at least six characters, and the new one is accepted by
 * Utils.isPwdValid. It stops at the first failure with a toast; only then does setNewPwd send both
 * passwords encrypted with PasswordEncryptor, plus Utils.checkPassWordState of the new one, behind
 * a loading dialog. A verified reply stores the encrypted new password through AccountManager and
 * closes the activity.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.widget.ClearEditText;
import com.valvotro.opencourse.ui.widget.DialogUtils;
import com.valvotro.opencourse.utils.Utils;

public class SetNewPwdFragment extends NoCrashFragment {


    @ViewInject(R.id.edit_old_password)
    private ClearEditText mTextEditOldPwd;

    @ViewInject(R.id.edit_new_password)
    private ClearEditText mTextEditNewPwd;


    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_new_pwd, container, false);
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.back, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.btn_sure:

                // Each failed check toasts and breaks out of the switch, so setNewPwd is not
                // reached; e.g. old "abc" with new "abcdef12" passes the first check and stops at
                // the length check.
                if (mTextEditOldPwd.getText().toString().length() == 0 ||
                        mTextEditNewPwd.getText().toString().length() == 0) {
                    ToastUtil.show(getActivity(), "");
                    break;
                }
                if (mTextEditOldPwd.getText().toString().length() < 6 ||
                        mTextEditNewPwd.getText().toString().length() < 6) {
                    ToastUtil.show(getActivity(), "");
                    break;
                }

                if (!Utils.isPwdValid(mTextEditNewPwd.getText().toString())) {
                    ToastUtil.show(getActivity(), R.string.str_pwd_inavilad);
                    break;
                }

                setNewPwd();
                break;

        }
    }

    private void setNewPwd() {
        // The loading dialog is closed as the first step of the callback, before the result is
        // checked, so it goes away on failure too.
        DialogUtils.showLoadingDialog(getActivity());
        AccountHttp.mstSetPwd(AccountManager.getUserId(getActivity()), PasswordEncryptor.encrypt(mTextEditNewPwd.getText().toString()), PasswordEncryptor.encrypt(mTextEditOldPwd.getText().toString()), Utils.checkPassWordState(mTextEditNewPwd.getText().toString()), new H.CallBack() {
            @Override
            public void onResult(boolean success, String statusCode, String result) {

                DialogUtils.closeLoadingDialog();
                SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(getActivity(), success, statusCode, result, SimpleMapper.class, R.string.str_set_password_failure);
                // A null mapper means the reply didn't verify; the screen then stays open for
                // another try.
                if (null == simpleMapper) {
                    return;
                }

                // Skipped if the fragment is no longer attached to an activity when the reply
                // arrives.
                if (getActivity() != null) {
                    AccountManager.setPassword(getActivity(), PasswordEncryptor.encrypt(mTextEditNewPwd.getText().toString()));
                    ToastUtil.show(getActivity(), "");
                    getActivity().finish();
                }
            }
        });
    }
}
