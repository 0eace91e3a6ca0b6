/*
 * Builds and shows a modal dialog with an optional title, a message and zero, one or two text
 * buttons. A Builder from createBuilder collects the settings, and create() gives the dialog that
 * builder and shows it at once. afterViewBind fills the bound views from those settings and
 * inflates the matching button stub. Button clicks, and cancels when cancelable, go to the
 * builder's CommonDialogListener, whose boolean return decides whether a click closes the dialog.
 */
package com.syverex.la.framework.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.syverex.la.framework.AppResources;
import com.syverex.la.framework.base.BaseDialog;
import com.valvotro.opencourse.R;

public class CommonDialog extends BaseDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    @BindView(R.color.color_ff4600)
    TextView dialogTitle;
    @BindView(R.color.color_ff5600)
    TextView dialogMsg;
    @BindView(R.color.color_ff6100)
    View btnArea;
    @BindView(R.color.color_ff6101)
    ViewStub singleBtnViewStub;
    @BindView(R.color.color_ffa000)
    ViewStub twoBtnViewStub;
    /**
     * Set only once a button stub is inflated; rightBtn stays null unless two or more button texts
     * were given.
     */
    TextView leftBtn;
    TextView rightBtn;
    /**
     * Holds every display setting and is assigned by Builder.create before show(); while it is
     * null the layout shows as is and clicks do nothing.
     */
    private Builder builder;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public static Builder createBuilder(Activity activity) {
        return new Builder(activity);
    }

    @Override
    public int getRootLayoutId() {
        return AppResources.Layout.common_fragment_dialog;
    }

    @Override
    public void afterViewBind(View view, Bundle savedInstanceState) {
        if (builder != null) {
            if (builder.title != null) {
                dialogTitle.setText(builder.title);
            }

            if (builder.message != null) {
                dialogMsg.setText(builder.message);
            }

            // The button count picks the layout: none hides the button area, one inflates the
            // single stub, and two or more inflate the two-button stub, so with three texts the
            // third is ignored. A ViewStub can be inflated only once, so this expects one call per
            // view.
            int btnCount = builder.buttonTexts != null ? builder.buttonTexts.length : 0;
            switch (btnCount) {
                case 0:
                    btnArea.setVisibility(View.GONE);
                    break;
                case 1:
                    View singleBtn = singleBtnViewStub.inflate();
                    leftBtn = (TextView) singleBtn.findViewById(AppResources.Id.dialog_left_btn);
                    leftBtn.setText(builder.buttonTexts[0]);
                    leftBtn.setOnClickListener(this);
                    break;
                default:
                    View twoBtn = twoBtnViewStub.inflate();
                    leftBtn = (TextView) twoBtn.findViewById(AppResources.Id.dialog_left_btn);
                    rightBtn = (TextView) twoBtn.findViewById(AppResources.Id.dialog_right_btn);

                    leftBtn.setText(builder.buttonTexts[0]);
                    rightBtn.setText(builder.buttonTexts[1]);

                    leftBtn.setOnClickListener(this);
                    rightBtn.setOnClickListener(this);
                    break;
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Registered only for a cancelable dialog; a cancel reports false, the same flag the right
        // button gives, and the listener's return value is not used.
        if (builder != null && builder.listener != null) {
            builder.listener.onButtonClick(this, false);
        }
    }

    @Override
    public void onClick(View view) {
        // With no listener any button dismisses; otherwise the flag is true only for the left
        // button, which is also the lone button in the single-button layout.
        if (builder != null) {
            if (builder.listener == null) {
                dismiss();
            } else {
                // the listener decides whether the dialog closes
                if (builder.listener.onButtonClick(this, view.getId() == AppResources.Id.dialog_left_btn)) {
                    dismiss();
                }
            }
        }
    }

    /**
     * Message starts as an empty string and cancelable as false, so by default the message view is
     * always set and the dialog cannot be cancelled by back or an outside touch.
     */
    public static class Builder {

        boolean cancelable = false;
        private Activity activity;
        private String title;
        private CharSequence message = "";
        private String buttonTexts[];
        private CommonDialogListener listener;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(CommonDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setButtonTexts(String... buttonTexts) {
            this.buttonTexts = buttonTexts;
            return this;
        }

        /**
         * The cancel listener is attached only when cancelable, so a non-cancelable dialog never
         * reports false from a cancel.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(activity);
            if (cancelable) {
                dialog.setOnCancelListener(dialog);
            }
            dialog.setCancelable(cancelable);
            dialog.builder = this;
            dialog.show();

            return dialog;
        }
    }
}
