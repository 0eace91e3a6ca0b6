/*
 * Edits either the signed-in user's nickname or real name, chosen by the InputType argument
 * ("NickName" or "RealName"). kklViewCreate prefills the current value and sets the title, hint,
 * notice and length limit for that type. When finish is tapped, the text is validated locally and
 * sent through AccountHttp.setUserClassInfo. On a verified reply, the in-memory user in UserState
 * is updated, a PERSONAL_INFO_CHANGE event is posted on EventBus and the host activity is
 * finished. Back finishes the activity without saving.
 */
package com.valvotro.opencourse.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syverex.la.framework.constants.UserState;
import com.syverex.la.framework.text.TextValidator;
import com.syverex.la.framework.toast.ToastUtil;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.SimpleMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.userinfo.UserInfoValidator;

import org.simple.eventbus.EventBus;

public class InputDataFragment extends NoCrashFragment {

    @ViewInject(R.id.editdata)
    private EditText mTextEdit;        //输入组件
    @ViewInject(R.id.title)
    private TextView mTextTitle;       //顶部标题
    @ViewInject(R.id.tv_notic)
    private TextView mTextNotice;      //填写真实姓名时的提示
    /**
     * Set from the arguments in kklViewCreate. onClick calls equalsIgnoreCase on it directly, so
     * it must be non-null by the time finish is tapped.
     */
    private String InputType;          //输入类型：昵称或真实姓名

    @Override
    public View kklCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personinfo_edit, container, false);

        return view;
    }

    @Override
    public void kklViewCreate(View view, @Nullable Bundle savedInstanceState) {


        // Expects the arguments Bundle to be present, with EDITNAME and InputType keys.
        String _EditName = getArguments().getString("EDITNAME");
        InputType = getArguments().getString("InputType");
        // The no_content placeholder, compared ignoring case, counts as empty, so the field stays
        // blank and shows its hint.
        if (_EditName != null && !_EditName.equalsIgnoreCase(getString(R.string.no_content)))
            mTextEdit.setText(_EditName);

        if (InputType != null && InputType.equalsIgnoreCase("NickName")) {
            mTextNotice.setVisibility(View.GONE);
            mTextTitle.setText(R.string.personcenter_nickname);
            mTextTitle.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            mTextEdit.setHint(R.string.hint_pls_input_nick_name);   /// 设置昵称录入时的提示信息。
            // Nicknames are cut off at 16 characters while typing; real names are cut off at 15.
            mTextEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        }
        if (InputType != null && InputType.equalsIgnoreCase("RealName")) {
            mTextNotice.setVisibility(View.VISIBLE);
            mTextTitle.setText(R.string.personcenter_realname);
            mTextTitle.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
            mTextEdit.setHint(R.string.hint_pls_input_real_name);
            mTextEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }

        // The length is read after setText, so the cursor lands at the end of the prefilled text.
        int length = mTextEdit.getText().length();
        mTextEdit.setSelection(length);  // 光标定位，注意顺序

    }

    /**
     * 监听控件的操作
     * @param v
     */
    @OnClick({R.id.back, R.id.tv_finish})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_finish:
                // 点击的是完成按钮
                if (UserState.currentUser == null)
                    return;

                // Any type other than NickName or RealName makes this button do nothing.
                if (InputType.equalsIgnoreCase("NickName")) { //对昵称的验证
                    final String _NickName = mTextEdit.getText().toString();   //获取昵称
                    if (TextValidator.isValidUsername(_NickName)) {

                        // The nickname goes in the third argument and every other profile field is
                        // sent empty; the real-name call below fills the fourth argument instead.
                        AccountHttp.setUserClassInfo(
                                AccountManager.getUserId(getActivity()), "",
                                _NickName, "", "", "", "", "", "", "", "", new H.CallBack() {
                                    @Override
                                    public void onResult(boolean success, String result, String url) {
                                        FragmentActivity activity = getActivity();
                                        // The reply can arrive after the fragment is detached; the
                                        // result is then dropped and the user is not updated.
                                        if (activity == null) {
                                            return;
                                        }

                                        SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(activity, success, result, url, SimpleMapper.class, R.string.str_set_nickname_failure);
                                        // A null mapper means the reply failed verification; the
                                        // local user stays unchanged and the screen stays open.
                                        if (simpleMapper == null) {
                                            return;
                                        }

                                        // The local user takes the nickname that was submitted.
                                        // Listeners are notified before the screen
                                        // closes.
                                        UserState.currentUser.nickName = _NickName;

                                        // 发送设置昵称成功通知
                                        EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");

                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                });
                    } else {
                        if (getActivity() != null) {
                            // An invalid nickname shows a toast and sends no request.
                            ToastUtil.showToast(getActivity(), R.string.nick_name_valid);
                        }
                    }
                } else if (InputType.equalsIgnoreCase("RealName")) { //对真实名字的校验
                    final String _RealName = mTextEdit.getText().toString(); //获取真实名称
                    // An invalid real name takes the else branch below: a toast and no request.
                    if (UserInfoValidator.validateRealName(_RealName)) {

                        AccountHttp.setUserClassInfo(
                                AccountManager.getUserId(getActivity()), "",
                                "", _RealName, "", "", "", "", "", "", "", new H.CallBack() {
                                    @Override
                                    public void onResult(boolean success, String result, String url) {
                                        FragmentActivity activity = getActivity();
                                        if (activity == null) {
                                            return;
                                        }

                                        SimpleMapper simpleMapper = ResultVerify.jsonVerifyNoData(activity, success, result, url, SimpleMapper.class, R.string.str_set_name_failure);
                                        if (simpleMapper == null) {
                                            return;
                                        }

                                        // firstName receives the whole real name as entered.
                                        UserState.currentUser.firstName = _RealName;

                                        // 发送设置姓名成功通知
                                        EventBus.getDefault().post(0, "PERSONAL_INFO_CHANGE");
                                        if (getActivity() != null) {
                                            getActivity().finish();
                                        }
                                    }
                                });

                    } else {
                        if (getActivity() != null) {
                            ToastUtil.showToast(getActivity(), R.string.toast_name_invalid);
                        }
                    }
                }
                break;
            case R.id.back:
                // 点击的是返回
                if (getActivity() != null) {
                    // Leaves without saving, discarding any typed text.
                    getActivity().finish();
                }
                break;
            default:
                break;
        }

    }
}
