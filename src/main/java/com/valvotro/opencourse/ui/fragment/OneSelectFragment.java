/*
 * A confirmation dialog that shows a message, an optional title, and either one select button or a
 * left/right button pair. Each factory method packs the texts and a single-button flag into the
 * arguments bundle and stores the click listener in a field. onViewCreated reads that bundle to
 * fill the views and choose which buttons are visible. The injected click handler forwards the
 * click to the listener and then dismisses the dialog.
 */
package com.valvotro.opencourse.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.valvotro.opencourse.R;

public class OneSelectFragment extends DialogFragment {
    /**
     * Argument keys shared by the factory methods and onViewCreated; DIALOG_BTN_SINGLE chooses
     * between the single select button and the two-button row.
     */
    public static final String DIALOG_MSG = "DIALOG_MSG";
    public static final String DIALOG_TITLE = "DIALOG_TITLE";
    public static final String DIALOG_SELECT = "DIALOG_SELECT";
    public static final String DIALOG_BTN_SINGLE = "DIALOG_BTN_SINGLE";
    @ViewInject(R.id.dialog_msg)
    TextView mMsgText;
    @ViewInject(R.id.dialog_left_btn)
    TextView mLeftText;
    @ViewInject(R.id.dialog_title)
    TextView mTvTitle;
    @ViewInject(R.id.dialog_right_btn)
    TextView mRightText;
    @ViewInject(R.id.dialog_rechoose)
    TextView mChooseTextView;

    private View.OnClickListener mClickListener;

    /**
     * Two-button variant without a title: the flag is false, so the left and right buttons are
     * shown and the select text goes on the left button.
     */
    public static Fragment open(Context c, String msg, String leftText, View.OnClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_MSG, msg);
        bundle.putString(DIALOG_SELECT, leftText);
        bundle.putBoolean(DIALOG_BTN_SINGLE, false);
        OneSelectFragment fragment = (OneSelectFragment) Fragment.instantiate(c, OneSelectFragment.class.getName(), bundle);
        fragment.addClickListener(listener);
        return fragment;
    }

    /**
     * Single-button variant with a title: the flag is true, so only the select button is shown,
     * with leftText as its label.
     */
    public static Fragment open(Context c, String msg, String title, String leftText, View.OnClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_MSG, msg);
        bundle.putString(DIALOG_SELECT, leftText);
        bundle.putString(DIALOG_TITLE, title);
        bundle.putBoolean(DIALOG_BTN_SINGLE, true);
        OneSelectFragment fragment = (OneSelectFragment) Fragment.instantiate(c, OneSelectFragment.class.getName(), bundle);
        fragment.addClickListener(listener);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        // The style must be set before super.onCreate so it applies when the dialog is built;
        // STYLE_NO_TITLE drops the window title because the layout has its own title view.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        // Injection has to run after inflation so the @ViewInject fields and the @OnClick handler
        // bind to this view.
        ViewUtils.inject(this, view);
        // A transparent window background lets the layout's own shape show. Touches outside do not
        // close the dialog, so only the bound buttons dismiss it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A null or empty string leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(bundle.getString(DIALOG_MSG))) {
                mMsgText.setText(bundle.getString(DIALOG_MSG));
            }
            if (!TextUtils.isEmpty(bundle.getString(DIALOG_TITLE))) {
                mTvTitle.setText(bundle.getString(DIALOG_TITLE));
            }
            // Both views get the same label because only one of them is visible, depending on the
            // flag below.
            if (!TextUtils.isEmpty(bundle.getString(DIALOG_SELECT))) {
                mChooseTextView.setText(bundle.getString(DIALOG_SELECT));
                mLeftText.setText(bundle.getString(DIALOG_SELECT));
            }
            // A missing flag reads as false and gives the two-button layout.
            if (bundle.getBoolean(DIALOG_BTN_SINGLE, false)) {
                mChooseTextView.setVisibility(View.VISIBLE);
                mLeftText.setVisibility(View.GONE);
                mRightText.setVisibility(View.GONE);
            } else {
                mChooseTextView.setVisibility(View.GONE);
                mLeftText.setVisibility(View.VISIBLE);
                mRightText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The left button and the select button are bound here. The listener runs first, then the dialog closes.
     * Allowing state loss lets the close happen even after the host has saved its state.
     */
    @OnClick({R.id.dialog_left_btn, R.id.dialog_rechoose})
    public void onClick(View v) {
        // A null listener is allowed; the dialog still closes.
        if (mClickListener != null)
            mClickListener.onClick(v);
        this.dismissAllowingStateLoss();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addClickListener(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
    }
}
