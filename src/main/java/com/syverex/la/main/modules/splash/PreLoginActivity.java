/*
 * Shows the pre-login screen with register, login and tourist-mode entries, and serves as the view
 * side of a presenter contract. Register and login clicks open their activities directly. A
 * tourist-mode click goes to the injected presenter, which answers through goToMainPage or
 * goToFirstChooseTerm. Both of those callbacks finish this screen before starting the next one.
 */
package com.syverex.la.main.modules.splash;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.syverex.la.MstNewBaseActivity;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.FirstChooseTermActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.RegisterActivity;

import javax.inject.Inject;

public class PreLoginActivity extends MstNewBaseActivity implements PreLoginContract.PreLoginView {
    /**
     * Set by injection, which must happen before a tourist-mode click, or that branch throws a
     * NullPointerException.
     */
    @Inject
    PreLoginContract.PreLoginPresenter presenter;

    @BindView(R.id.splash_register_bt)
    Button mButtonRegister;

    @BindView(R.id.splash_login_bt)
    Button mButtonLogin;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_prelogin;
    }

    @Override
    protected boolean needTint() {
        return false;
    }


    /**
     * A single handler serves all three ids; the tourist-mode view has no field and is reached
     * only through this binding.
     */
    @OnClick({R.id.splash_register_bt, R.id.splash_login_bt, R.id.splash_tourist_mode_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.splash_register_bt:
                startActivity(new Intent(this, RegisterActivity.class));
                // The recorder call comes after startActivity, so it runs even though the new
                // activity is already launching.
                MotionEventRecorder.registerEntrance(this);
                break;
            case R.id.splash_login_bt:
                startActivity(new Intent(this, LoginActivity.class));
                MotionEventRecorder.loginEntrance(this);
                break;
            case R.id.splash_tourist_mode_tv:
                presenter.enterTouristMode();
                MotionEventRecorder.start_guest_Click(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void goToMainPage() {
        // Finishing first takes this screen off the back stack, so pressing back from the main
        // page does not return here.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void goToFirstChooseTerm() {
        finish();
        // The true flag is passed unchanged to startMe; FirstChooseTermActivity decides what it
        // means.
        FirstChooseTermActivity.startMe(this, true);
    }
}
