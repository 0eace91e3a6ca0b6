/*
 * A deprecated message dialog that is set up through its Builder. build() copies the cancelable
 * flag, attaches the builder and shows the dialog. afterViewBind then fills the title, message and
 * buttons from the builder. Button clicks and cancels are routed to the builder's
 * ButtonClickListener, which decides whether a click closes the dialog.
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

import com.syverex.la.framework.base.BaseDialog;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.module.base.ModuleResources;

/**
 * 公共的提示对话框
 *
 */
@Deprecated
public class MessageDialog extends BaseDialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    TextView title;
    TextView message;
    ViewStub singleButtonStub;
    ViewStub twoButtonStub;
    View buttonArea;

    TextView rightButton;
    TextView leftButton;

    /**
     * Set only by Builder.build(). While it is null, view setup, clicks and cancels all do
     * nothing.
     */
    private Builder builder;


    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }


    @Override
    public int getRootLayoutId() {
        return ModuleResources.layout.common_fragment_dialog;
    }

    @Override
    public void bindView(View root) {
        title = (TextView) root.findViewById(ModuleResources.id.dialog_title);
        message = (TextView) root.findViewById(ModuleResources.id.dialog_msg);
        buttonArea =  root.findViewById(ModuleResources.id.btn_area);
        singleButtonStub = (ViewStub) root.findViewById(ModuleResources.id.single_btn_view_stub);
        twoButtonStub = (ViewStub) root.findViewById(ModuleResources.id.two_btn_view_stub);
    }

    @Override
    public void afterViewBind(View rootView, Bundle savedInstanceState) {
        // Returns early if the dialog was built without a Builder, leaving the layout's default
        // views untouched.
        if (builder == null)
            return;

        if (builder.title != null){
            title.setText(builder.title);
        }
        if (builder.message != null){
            message.setText(builder.message);
        }

        // Example: buttons("OK") gives one button from the single stub, and buttons("No","Yes")
        // uses the two-button stub. Any entries after the second are ignored, and no buttons hides
        // the button area.
        int buttonCount = (builder.buttons != null ? builder.buttons.length : 0);

        switch (buttonCount) {
            case 0:
                buttonArea.setVisibility(View.GONE);
                break;

            case 1:
                // Only the stub that is needed gets inflated, so the unused layout is never built.
                View view = singleButtonStub.inflate();
                leftButton = (TextView) view.findViewById(ModuleResources.id.dialog_left_btn);
                leftButton.setText(builder.buttons[0]);
                leftButton.setOnClickListener(this);
                break;

            default:
                view = twoButtonStub.inflate();
                leftButton = (TextView) view.findViewById(ModuleResources.id.dialog_left_btn);
                rightButton = (TextView) view.findViewById(ModuleResources.id.dialog_right_btn);
                leftButton.setText(builder.buttons[0]);
                rightButton.setText(builder.buttons[1]);
                leftButton.setOnClickListener(this);
                rightButton.setOnClickListener(this);
                break;
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This is reached only when build() registered the listener, which happens only when
        // cancelable is true.
        if (builder == null)
            return;


        if (builder.listener == null)
            return;

        // A back press or outside touch is reported as a non-left click, the same as the right
        // button, and the return value is ignored.
        builder.listener.onButtonClicked(this, false);
    }


    @Override
    public void onClick(View v) {
        if (builder == null)
            return;

        // With no listener set, any button just closes the dialog.
        if (builder.listener == null) {
            dismiss();
            return;
        }

        // isLeft is true only for the left button's id. The dialog stays open when the listener
        // returns false.
        if (builder.listener.onButtonClicked(this, v.getId() == ModuleResources.id.dialog_left_btn)) {
            dismiss();
        }


    }


    public static class Builder {
        private Activity activity;
        /**
         * Defaults to an empty string, so the message text is replaced unless message(null) is
         * passed. title defaults to null and then keeps the layout's text.
         */
        private CharSequence message = "";
        private String title;
        private String[] buttons;
        private ButtonClickListener listener;
        boolean cancelable = false;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder title(int titleResId) {
            // Resolves the text right away through AppContext, not when the dialog is shown.
            this.title = AppContext.getString(titleResId);
            return this;
        }

        public Builder listener(ButtonClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder buttons(String... texts) {
            this.buttons = texts;
            return this;
        }

        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog(activity);
            // Without this, cancel events never reach the listener, even when the dialog is made
            // cancelable later.
            if (cancelable)
                dialog.setOnCancelListener(dialog);
            dialog.setCancelable(cancelable);
            // The builder is attached before show() so afterViewBind can read it. build() both
            // creates and shows the dialog.
            dialog.builder = this;
            dialog.show();
            return dialog;
        }

    }

}
