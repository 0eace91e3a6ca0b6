/*
 * Screen that displays a user's name, area and school for confirmation and turns clicks into
 * presenter calls. createIntent stores the three values as extras under short keys, and the
 * getters read them back for VerifyInfoModule's providers. The injected presenter then calls the
 * View2 methods here to fill text, toggle the card panel, show or dismiss the two tagged dialogs,
 * and open main, settings or login. Dialog button clicks come back through onButtonClick and go to
 * the presenter as well.
 */
package com.syverex.la.main.modules.verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syverex.la.MstNewBaseViewActivity;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;

import javax.inject.Inject;

import la.syverex.ui.dialog.MessageDialogFragment;

public class VerifyInfoActivity extends MstNewBaseViewActivity implements View.OnClickListener, VerifyInfoContract.View2, MessageDialogFragment.ButtonClickListener {
    /**
     * Tags used to find each MessageDialogFragment again when dismissing it, so show and dismiss
     * must use the same tag.
     */
    private static String MODIFY_DIALOG_TAG = "modifyDialog";
    private static String CONTACT_DIALOG_TAG = "contactDialog";

    /**
     * These keys must match the three getters below. The NonNull values matter because the
     * providers in VerifyInfoModule check their results for null, so a missing extra makes
     * injection throw.
     */
    public static Intent createIntent(Context context, @NonNull String name, @NonNull String area, @NonNull String school) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        intent.putExtra("na", name);
        intent.putExtra("ar", area);
        intent.putExtra("sc", school);
        return intent;
    }

    /**
     * Package-private so VerifyInfoModule.VerifyInfoProvidesModule can call it; it returns null if
     * the intent has no such extra.
     */
    String getNameExtra() {
        return getIntent().getStringExtra("na");
    }

    String getAreaExtra() {
        return getIntent().getStringExtra("ar");
    }

    String getSchoolExtra() {
        return getIntent().getStringExtra("sc");
    }

    @BindView(R.id.header_back)
    View headerBack;

    @BindView(R.id.name)
    TextView nameText;

    @BindView(R.id.area)
    TextView areaText;

    @BindView(R.id.school)
    TextView schoolText;

    @BindView(R.id.btn_confirm)
    View confirmButton;

    @BindView(R.id.btn_deny)
    View denyButton;

    @BindView(R.id.rl_card_verify_info)
    RelativeLayout rl_card_verify_info;

    @BindView(R.id.tv_card_experience_time)
    TextView tv_card_experience_time;

    @BindView(R.id.tv_card_experience_remind)
    TextView tv_card_experience_remind;

    /**
     * Supplied by VerifyInfoActivitySubcomponent through provideVerifyPresenter.
     */
    @Inject
    VerifyInfoContract.Presenter presenter;

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        super.afterViewBind(view, savedInstanceState);

        // All three views route to this activity's onClick; the bound fields they use are set by
        // VerifyInfoActivity_ViewBinding.
        headerBack.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        denyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back header is handled as a login request through the presenter.
            case R.id.header_back:
                presenter.onLoginClick();
                break;
            case R.id.btn_confirm:
                presenter.onModifyClick();
                break;
            case R.id.btn_deny:
                presenter.onContactClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void showInfo(String name, String area, String school) {
        this.nameText.setText(name);
        this.areaText.setText(area);
        this.schoolText.setText(school);
    }

    @Override
    public void showModifyDialog() {
        MessageDialogFragment.newBuilder()
                .contentText(R.string.dialog_content_modify_info)
                .buttons(R.string.dialog_btn_modify_later, R.string.dialog_btn_modify_now)
                .buttonStyles("default", "strong")
                .build()
                .show(getSupportFragmentManager(), MODIFY_DIALOG_TAG);
    }

    @Override
    public void dismissModifyDialog() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), MODIFY_DIALOG_TAG);
    }

    @Override
    public void showContactDialog() {
        MessageDialogFragment.newBuilder()
                .contentText(R.string.dialog_content_contact)
                .buttons(R.string.dialog_btn_confirm_contact)
                .buttonStyles("strong")
                .build()
                .show(getSupportFragmentManager(), CONTACT_DIALOG_TAG);
    }

    @Override
    public void dismissContactDialog() {
        MessageDialogFragment.dismissByTag(getSupportFragmentManager(), CONTACT_DIALOG_TAG);
    }

    @Override
    public void onButtonClick(MessageDialogFragment dialog, int buttonTextId, int buttonPosition) {
        // Dispatches on the button's text resource id, not its position, so each id names one
        // action across both dialogs. "Later" goes to main, "now" goes to settings, and the
        // contact dialog's single button confirms.
        switch (buttonTextId) {
            case R.string.dialog_btn_modify_later:
                presenter.onMainClick();
                break;
            case R.string.dialog_btn_modify_now:
                presenter.onSettingsClick();
                break;
            case R.string.dialog_btn_confirm_contact:
                presenter.onContactConfirmClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void goToMain() {
        MainActivity.open(this, 0);
    }

    @Override
    public void goToSettings() {
        // Builds a UniversalActivity intent that hosts PersonalSetting under the my_set title, and
        // starts the intent MainActivity.createForwardIntent builds around it.
        startActivity(MainActivity.createForwardIntent(this, UniversalActivity.createIntent(this, getString(R.string.my_set), PersonalSetting.class.getName())));
    }

    @Override
    public void goToLogin() {
        // The intent gets NEW_TASK, and finish() then removes this screen once login is started.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showExperience(CharSequence endDate, CharSequence days) {
        // Both values are set as given; formatting of the end date and day count is left to the
        // caller.
        tv_card_experience_time.setText(endDate);
        tv_card_experience_remind.setText(days);
    }

    @Override
    public void setCardVerifyVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden card panel takes no layout space.
        rl_card_verify_info.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getRootLayoutId() {
        // The layout must contain every id bound in VerifyInfoActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_verify_info;
    }
}
