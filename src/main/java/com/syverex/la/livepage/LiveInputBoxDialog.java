/*
 * A dialog pinned to the bottom of the screen for typing a chat line or a question in the live
 * room. newInstance stores the ban start time, the ban length in seconds and the remaining
 * question chances as arguments, and onCreate reads them back. Each resume and each flip of the
 * question switch calls refreshInputMode, which shows either the input box with a fitting hint or
 * the banned panel with a reason. Sending trims the text, checks it, clears the box and hands the
 * text and the switch state to the SendListener. Cancel and dismiss are forwarded to the listeners
 * the owner set.
 */
package com.syverex.la.livepage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syverex.la.framework.base.BaseFragmentDialog;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.mostcampus.SystemUtils;

public class LiveInputBoxDialog extends BaseFragmentDialog {
    @BindView(R.id.toggle_question)
    SwitchCompat mQuestionModeView;
    @BindView(R.id.banned_mode)
    View mBannedModeView;
    @BindView(R.id.silent_hint)
    TextView mBannedReasonView;
    @BindView(R.id.input_box)
    EditText mInputBoxView;

    @BindString(R.string.str_live_question_num)
    String mAskHint;
    @BindString(R.string.str_live_reply_hint)
    String mNormalHint;
    private SendListener mSendListener;

    /**
     * All three stay -1 when no arguments exist. A duration of -1 counts as not banned, and -1
     * chances blocks question mode.
     */
    private long mBannedStartTime = -1;
    private long mBannedDuration = -1;
    private long mRemainAskChances = -1;
    private DialogInterface.OnDismissListener mDismissListener;
    private DialogInterface.OnCancelListener mCancelListener;

    /**
     * The duration and chance count are passed as ints and read back into longs in onCreate.
     */
    public static LiveInputBoxDialog newInstance(long bannedStartTime, int bannedDuration, int remainAskChances) {
        LiveInputBoxDialog dialog = new LiveInputBoxDialog();
        Bundle args = new Bundle();
        args.putLong("banned_start_time", bannedStartTime);
        args.putInt("banned_duration", bannedDuration);
        args.putInt("remain_ask_chances", remainAskChances);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setCancelable(true);

        Bundle args = getArguments();
        if (args != null) {
            mBannedStartTime = args.getLong("banned_start_time", -1);
            mBannedDuration = args.getInt("banned_duration", -1);
            mRemainAskChances = args.getInt("remain_ask_chances", -1);
            Log.d("KklLivePlay", "live input box init param " + mRemainAskChances + ", " + mBannedDuration + ", " + mBannedStartTime);
        }
    }

    void setSendListener(SendListener sendListener) {
        this.mSendListener = sendListener;
    }

    void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.mDismissListener = listener;
    }

    void setCancelListener(DialogInterface.OnCancelListener listener) {
        this.mCancelListener = listener;
    }

    interface SendListener {
        void onSend(String content, boolean isQuestion);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(context, R.style.Dialog_App_FillWidth);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_live_input_box, null);
        // Binding to the inflated root connects the fields and the send click handler before the
        // listeners below are set; getRootLayoutId returns 0 because the view is built here.
        ButterKnife.bind(this, root);
        dialog.setContentView(root);

        mQuestionModeView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                ((SwitchCompat) compoundButton).setTrackResource(isChecked ? R.drawable.shape_rounrect_orange_20dp : R.drawable.shape_rounrect_white_20dp);
                // Rechecks what may be sent, since question mode also depends on the remaining
                // chances.
                refreshInputMode();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Padding is rebuilt from the left padding on each insets pass, so repeated passes set
            // the same values instead of adding the insets again.
            root.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    int statusHeight = insets.getSystemWindowInsetTop();
                    int l = v.getPaddingLeft();
                    ViewCompat.setPaddingRelative(v, l, l, l + insets.getSystemWindowInsetRight(), l + statusHeight);
                    return insets;
                }
            });
        }
        applyWindowStyle(dialog);
        return dialog;
    }

    /**
     * Makes the window full width, as tall as its content, pinned to the bottom and with no
     * dimming behind it. Does nothing if the dialog has no window.
     */
    private void applyWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0;
        window.setAttributes(attributes);
        dialog.setCancelable(true);
    }

    @OnClick(R.id.bt_send)
    public void onSendClicked(View v) {
        // Ignored while the banned panel is showing.
        if (mBannedModeView.getVisibility() == View.VISIBLE) {
            return;
        }
        EditText view = mInputBoxView;
        String s = view.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show(context, getString(R.string.str_live_msg_null));
            return;
        }
        // The limit applies after trimming, so 30 visible characters with surrounding spaces still
        // pass.
        if (s.length() > 30) {
            ToastUtil.show(context, getString(R.string.str_live_send_hint));
            return;
        }

        // The box is cleared before the listener runs, even when no listener is set.
        view.setText("");
        if (mSendListener != null) {
            mSendListener.onSend(s, mQuestionModeView.isChecked());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rechecked on each resume because the ban check uses the current clock, so a ban may have
        // run out while the dialog was hidden.
        refreshInputMode();
    }

    public void refreshInputMode() {
        if (canSendMessage()) {
            Log.d("KklLivePlay", "mRemainAskChances " + mRemainAskChances);
            showInputBox();
        } else {
            showBannedReason();
        }
    }

    /**
     * Sending is allowed when there is no ban or the ban has expired, and, in question mode, only
     * while at least one question chance remains.
     */
    private boolean canSendMessage() {
        boolean canSend = isNotBanned() || isBanExpired();
        if (canSend) {
            canSend = true;
            if (mQuestionModeView.isChecked()) {
                if (mRemainAskChances <= 0) {
                    canSend = false;
                }
            } else {
                canSend = true;
            }
        }

        return canSend;
    }

    private boolean isBanExpired() {
        // Compares the seconds elapsed since the ban started with the ban length in seconds. A
        // 300-second ban started 60 seconds ago gives 60, which is less than 300, so the ban is
        // still running.
        return (System.currentTimeMillis() - mBannedStartTime) / 1000 >= mBannedDuration;
    }

    private boolean isNotBanned() {
        return mBannedDuration <= 0;
    }

    /**
     * 禁言区
     */
    private void showBannedReason() {
        // Runs only when sending is blocked: either the ban is over but the question chances are
        // used up, or the ban is still running and the remaining minutes are shown.
        mBannedModeView.setVisibility(View.VISIBLE);
        String reason = "";
        if (isNotBanned() || isBanExpired()) {
            if (mRemainAskChances <= 0) {
                reason = context.getString(R.string.str_live_can_not_question);
            }
        } else {
            long bannedPass = (System.currentTimeMillis() - mBannedStartTime) / 1000;
            bannedPass = mBannedDuration - bannedPass;
            // Whole minutes left, shown plus one so that a partial minute counts: 240 seconds left
            // gives 4, shown as 5, and 30 seconds left shows 1.
            long bannedMinutes = bannedPass / 60;
            Log.d("KklLivePlay", "remain banned time: " + bannedPass + ", " + bannedMinutes);
            reason = String.format(getString(R.string.str_live_no_speak_num), String.valueOf(bannedMinutes + 1));
        }

        mBannedReasonView.setText(reason);
    }

    private void showInputBox() {
        // Guards against calls made before the views are bound.
        if (mInputBoxView == null) {
            return;
        }
        mBannedModeView.setVisibility(View.INVISIBLE);
        EditText edit = mInputBoxView;
        edit.requestFocus();
        // In question mode the hint shows the remaining chance count with part of the hint
        // coloured; otherwise the plain reply hint is used.
        if (mQuestionModeView.isChecked()) {
            String hint = String.format(mAskHint, String.valueOf(mRemainAskChances));
            CharSequence format = StringUtils2.colorRange(hint, context.getResources().getColor(R.color.color_ffff9600), 3, hint.indexOf(""));
            edit.setHint(format);
        } else {
            edit.setHint(mNormalHint);
        }
        SystemUtils.showKeyBoard(edit);
    }

    public void showDialog(FragmentManager manager) {
        // Uses commitAllowingStateLoss so the dialog can be added even after the activity state
        // has been saved, at the cost of the dialog not being restored with that state.
        manager.beginTransaction().add(this, "KklLivePlay").commitAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // The base handling runs first, then the owner's listener, if one is set.
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mDismissListener != null) {
            mDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }

    @Override
    protected boolean supportEventBus() {
        return false;
    }
}
