/*
 * Builds the confirmation dialog for calling support. onCreateDialog returns a PromptDialog filled
 * from string resources, so the DialogFragment owns showing and recreating it. Confirming dials
 * the number in the kkl_support_phone resource and then dismisses; cancelling only dismisses.
 */
package com.valvotro.opencourse.userinfo.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.syverex.la.framework.util.system.CallHelper;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.PromptDialog;

public class CallSupportDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PromptDialog promptDialog = new PromptDialog(
                getContext(),
                getString(R.string.dialog_call_support_title),
                getString(R.string.dialog_call_support_content),
                getString(R.string.dialog_call_support_confirm),
                getString(R.string.dialog_call_support_cancel), new PromptDialog.ClickCallBack() {
            @Override
            public void success() {
                // 成功
                CallHelper.dial(getContext(), getString(R.string.kkl_support_phone));
                // dismiss() closes the DialogFragment itself, not just the PromptDialog, so the
                // fragment is removed along with its dialog.
                dismiss();
            }

            @Override
            public void cancel() {
                dismiss();
            }
        }
        );

        return promptDialog;
    }
}
