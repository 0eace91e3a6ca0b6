/*
 * Shows a common dialog with an optional title, a body of text or a custom layout, and one to
 * three buttons, all driven by a serializable Builder. Builder.build() validates the button
 * settings and stores the builder in the fragment's arguments under "bid". onCreateDialog reads it
 * back, inflates and fills the shared layout, and passes that view to the builder before asking it
 * for the GravityDialog. Each button keeps its text resource id as a tag, and a click reports that
 * id to the parent fragment, else the activity, else fallbackListener, whichever first implements
 * ButtonClickListener.
 */
package la.syverex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.Serializable;

import la.syverex.ui.R;

public class KKLDialogFragment extends DialogFragment {
    public interface ButtonClickListener {
        void onButtonClick(DialogFragment dialog, int textRes);
    }

    private TextView titleView;
    private ViewGroup bodyView;
    private View rootView;
    private TextView contentView;
    private ViewGroup buttonContainer;
    private TextView leftButton;
    private TextView middleButton;
    private TextView rightButton;
    private TextView singleButton;
    private boolean buttonsAdded;

    private Builder builder;
    private ButtonClickListener fallbackListener;

    /**
     * Reuses any existing arguments bundle so other arguments survive, and keeps the builder under
     * "bid". Fragment arguments are kept across recreation, so onCreateDialog can read the builder
     * again after a restore.
     */
    private void setBuilderArgument(Builder builder) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable("bid", builder);
        setArguments(args);
    }

    /**
     * Returns null when no arguments were set; fragments made through Builder.build() always have
     * them.
     */
    private Builder getBuilder() {
        Bundle extra = getArguments();
        Builder builder = null;
        if (extra != null) {
            builder = (Builder) extra.getSerializable("bid");
        }
        return builder;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field must be set before createContentView, which reads the builder's settings
        // directly.
        builder = getBuilder();
        View view = createContentView(savedInstanceState);
        // The content view is handed to the builder before buildDialog, so the dialog is made with
        // the filled layout.
        builder.dialogView(view);
        GravityDialog dialog = builder.buildDialog(getActivity());
        setCancelable(builder.cancelable);
        return dialog;
    }

    private View createContentView(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        rootView = inflater.inflate(R.layout.dialog_common, null, false);
        titleView = rootView.findViewById(R.id.dialog_common_title);
        bodyView = rootView.findViewById(R.id.dialog_common_body);
        contentView = rootView.findViewById(R.id.dialog_common_content);
        buttonContainer = rootView.findViewById(R.id.dialog_common_btn_group);
        leftButton = rootView.findViewById(R.id.dialog_common_btn_left);
        middleButton = rootView.findViewById(R.id.dialog_common_btn_middle);
        rightButton = rootView.findViewById(R.id.dialog_common_btn_right);
        singleButton = rootView.findViewById(R.id.dialog_common_btn_single);

        // A CharSequence title wins over a resource id, and an id of 0 or less counts as unset,
        // which hides the title view.
        if (builder.title != null) {
            titleView.setText(builder.title);
        } else if (builder.titleResource > 0) {
            titleView.setText(builder.titleResource);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // A custom layout is inflated into and attached to bodyView, and any content text settings
        // are then ignored.
        if (builder.customContentResource > 0) {
            LayoutInflater.from(getContext()).inflate(builder.customContentResource, bodyView);
        } else {
            boolean hasText = true;
            if (builder.contentText != null) {
                contentView.setText(builder.contentText);
            } else if (builder.contentTextResource > 0) {
                contentView.setText(builder.contentTextResource);
            } else {
                hasText = false;
            }

            if (hasText) {
                contentView.setGravity(builder.contentTextGravity);
                // setTextAlignment needs API 17, and JELLY_BEAN is 16, so this runs only on 17 and
                // above; older versions rely on gravity alone.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    contentView.setTextAlignment(builder.contentTextAlignment);
                }
            } else {
                // With neither custom layout nor text, the whole body area is removed from the
                // layout.
                bodyView.setVisibility(View.GONE);
            }
        }

        addButtons(inflater, buttonContainer, builder.buttonTitles, builder.buttonStyles);

        return rootView;
    }


    /**
     * Maps each style to a layout resource by slot: style 1 picks the plain layout and any other
     * value the strong one. For example, styles {2, 1} give strong left and plain right, while {1,
     * 2, 1} give plain left, strong middle and plain right.
     */
    private int[] resolveButtonLayouts(int[] buttonStyles) {
        int buttonCount = buttonStyles.length;
        int[] layouts = new int[buttonStyles.length];
        if (buttonCount == 1) {
            layouts[0] = buttonStyles[0] == 1 ?
                    R.layout.dialog_button_single
                    :
                    R.layout.dialog_button_single_strong;
        }
        if (buttonCount > 1) {
            layouts[0] = buttonStyles[0] == 1 ?
                    R.layout.dialog_button_left : R.layout.dialog_button_left_strong;
            layouts[1] = buttonStyles[1] == 1 ?
                    R.layout.dialog_button_right : R.layout.dialog_button_right_strong;
        }
        if (buttonCount > 2) {
            // With three buttons the right layout goes to the last slot, styled by the third
            // entry, and slot 1 becomes the middle one.
            layouts[2] = buttonStyles[2] == 1 ?
                    R.layout.dialog_button_right : R.layout.dialog_button_right_strong;
            layouts[1] = buttonStyles[1] == 1 ?
                    R.layout.dialog_button_middle : R.layout.dialog_button_middle_strong;
        }
        return layouts;
    }

    private void addButtons(LayoutInflater inflater, ViewGroup parent, int[] buttonTitles,
                            int[] buttonStyles) {
        // Buttons go into the container once per instance; a second call on the same fragment
        // throws instead of adding duplicates.
        if (buttonsAdded) {
            throw new IllegalStateException("Buttons is already added");
        }
        if (buttonContainer == null) {
            throw new IllegalStateException("Dialog view hasn't been initialized yet");
        }
        // The loop indexes buttonTitles by the same position as the layouts, which relies on
        // validate() having checked that both arrays have the same length.
        int[] buttonLayouts = resolveButtonLayouts(buttonStyles);
        for (int i = 0; i < buttonLayouts.length; i++) {
            TextView textView = (TextView) inflater.inflate(buttonLayouts[i], parent, false);
            textView.setText(buttonTitles[i]);
            // The title resource id is kept as a tag so the click handler can report which button
            // was pressed without holding per-button state.
            textView.setTag(R.id.tag_button_text_res, buttonTitles[i]);
            textView.setOnClickListener(clickListener);
            parent.addView(textView);
        }
        buttonsAdded = true;
    }

    /**
     * Looks up the listener on every click, so it reaches whatever parent fragment or activity is
     * attached at that moment. A view with no tag is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer textRes = (Integer) v.getTag(R.id.tag_button_text_res);
            ButtonClickListener listener = findClickListener();
            if (textRes != null) {
                if (listener != null) {
                    listener.onButtonClick(KKLDialogFragment.this, textRes);
                } else if (fallbackListener != null) {
                    fallbackListener.onButtonClick(KKLDialogFragment.this, textRes);
                }
            }
        }
    };

    /**
     * A parent fragment that implements the interface takes precedence, and the activity is
     * checked only when there is no such parent. The instanceof checks are false on null, so a
     * detached fragment yields null.
     */
    private ButtonClickListener findClickListener() {
        ButtonClickListener listener = null;
        Fragment parent = getParentFragment();

        if (parent != null && parent instanceof ButtonClickListener) {
            listener = (ButtonClickListener) parent;
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof ButtonClickListener) {
                listener = (ButtonClickListener) activity;
            }
        }
        return listener;
    }

    /**
     * Its fields are package-private so the fragment reads them directly, and being Serializable
     * lets the builder itself travel in the arguments bundle.
     */
    public static class Builder extends GravityDialog.Builder implements Serializable {
        int[] buttonTitles;
        int[] buttonStyles;

        int titleResource;
        CharSequence title;
        int contentTextResource;
        CharSequence contentText;
        int customContentResource;
        /**
         * Defaults apply when the caller sets nothing: left gravity, with alignment following that
         * gravity.
         */
        int contentTextGravity = Gravity.LEFT;
        int contentTextAlignment = View.TEXT_ALIGNMENT_GRAVITY;
        boolean cancelable;

        public Builder title(int titleResource) {
            this.titleResource = titleResource;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder contentText(int contentTextResource) {
            this.contentTextResource = contentTextResource;
            return this;
        }

        public Builder contentText(CharSequence contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder contentTextGravity(int gravity) {
            this.contentTextGravity = gravity;
            return this;
        }

        public Builder contentTextAlignment(int textAlignment) {
            this.contentTextAlignment = textAlignment;
            return this;
        }

        public Builder customContent(int layoutRes) {
            this.customContentResource = layoutRes;
            return this;
        }

        /**
         * The ids passed here are both the button labels and the values given back to
         * ButtonClickListener, so listeners tell buttons apart by text resource.
         */
        public Builder buttons(int... buttonTextRes) {
            this.buttonTitles = buttonTextRes;
            return this;
        }

        /**
         * Needs one style per title, in the same order; for example buttons(a, b) needs
         * buttonStyles(s1, s2).
         */
        public Builder buttonStyles(@ButtonStyle int... buttonStyles) {
            this.buttonStyles = buttonStyles;
            return this;
        }

        @Override
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }


        /**
         * Accepts only 1 to 3 titles with a non-null styles array of equal length. For example,
         * titles {a, b} with styles {1} fail here.
         */
        private void validate() {
            if (buttonTitles == null ||
                    buttonTitles.length <= 0 ||
                    buttonTitles.length > 3 ||
                    buttonStyles == null ||
                    (buttonTitles.length != buttonStyles.length)) {
                throw new IllegalArgumentException(
                        "Invalid button settings: " +
                                "titles -> "
                                + buttonTitles
                                + ", styles -> "
                                + buttonStyles
                );
            }
        }

        public KKLDialogFragment build() {
            // Validating here makes bad button settings fail at build time, not later when the
            // dialog is shown.
            validate();
            KKLDialogFragment dialog = new KKLDialogFragment();
            dialog.setBuilderArgument(this);
            return dialog;
        }

        /*package*/ GravityDialog buildDialog(Context context) {
            // The no-argument build() above returns the fragment, so this separate method reaches
            // the superclass's build(Context) to make the actual dialog; onCreateDialog calls it
            // after setting the dialog view.
            return super.build(context);
        }
    }
}
