/*
 * Lets the user edit their class name. The current value arrives as an intent extra and prefills
 * the field, and the header confirm sends the text to EditClassPresenter. The presenter answers
 * through exit or through the toast-showing error callbacks, while header back simply finishes
 * without saving.
 */
package com.valvotro.opencourse.userinfo.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mvp.NoCrashMvpActivity;
import com.valvotro.opencourse.userinfo.presenter.EditClassPresenter;
import com.valvotro.opencourse.userinfo.presenter.IEditClassView;

public class EditClassActivity extends NoCrashMvpActivity<IEditClassView, EditClassPresenter>
        implements View.OnClickListener, IEditClassView {
    private static final String EXTRA_CUR_CLASS = "curClass";
    /**
     * The given string is stored under EXTRA_CUR_CLASS and prefills the class field.
     */
    public static Intent createIntent(Context context, String grade) {
        Intent intent = new Intent(context, EditClassActivity.class);
        intent.putExtra(EXTRA_CUR_CLASS, grade);
        return intent;
    }

    @ViewInject(R.id.ipt_class) public EditText mIptClass;

    @ViewInject(R.id.header_back) public View mHeaderBack;

    @ViewInject(R.id.header_confirm) public View mHeaderConfirm;

    /**
     * Set to true in kklCreate, it both enables the field and gates the confirm click.
     */
    private boolean mEditable;

    @Override
    protected EditClassPresenter createPresenter() {
        return new EditClassPresenter(this);
    }

    @Override
    protected void setContextView() {
        setContentView(R.layout.activity_edit_class);
    }

    @Override
    protected void kklCreate(Bundle savedInstanceState) {
        String curClass = getIntent().getStringExtra(EXTRA_CUR_CLASS);
        mEditable = true;
        // A null or empty class leaves the field blank.
        if (!TextUtils.isEmpty(curClass)) {
            mIptClass.setText(curClass);
        }
        mHeaderConfirm.setVisibility(View.VISIBLE);
        mIptClass.setEnabled(mEditable);
        mHeaderBack.setOnClickListener(this);
        mHeaderConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_confirm:
                if (mEditable) {
                    // The text is sent exactly as typed, and the presenter's answer comes back
                    // through exit, showClassRequired, showClassInvalid or showConfirmFailed.
                    mPresenter.onConfirmClass(mIptClass.getText().toString());
                }
                break;
        }
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void showClassInvalid() {
        Toast.makeText(this, R.string.toast_class_invalid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showClassRequired() {
        Toast.makeText(this, R.string.toast_class_required, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConfirmFailed() {
        Toast.makeText(this, R.string.toast_class_edit_error, Toast.LENGTH_SHORT).show();
    }
}
