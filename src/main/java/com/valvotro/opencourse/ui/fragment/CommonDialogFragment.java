/*
 * Shows a dialog with a message and one or two buttons. open() packs the three texts into the
 * arguments, creates the fragment, and keeps the click listener on that instance. When the view is
 * created, the texts are read back: an empty message or left text keeps the layout's own text, and
 * an empty right text hides that button. Either button passes the click to the listener and then
 * dismisses the dialog.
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

public class CommonDialogFragment extends DialogFragment {


    private static final String DIALOG_MSG = "DIALOG_MSG";
    private static final String DIALOG_LEFT = "DIALOG_LEFT";
    private static final String DIALOG_RIGHT = "DIALOG_RIGHT";


    @ViewInject(R.id.dialog_msg)
    private TextView mMsgText;
    @ViewInject(R.id.dialog_left_btn)
    private TextView mLeftText;
    @ViewInject(R.id.dialog_right_btn)
    private TextView mRightText;

    /**
     * Not stored in the arguments, so it exists only on the instance built by open(); onClick
     * checks it for null.
     */
    private View.OnClickListener mClickListener;

    public static Fragment open(Context context, String msg, String leftText, String rightText,
                                View.OnClickListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_MSG, msg);
        bundle.putString(DIALOG_LEFT, leftText);
        bundle.putString(DIALOG_RIGHT, rightText);
        // Fragment.instantiate builds the fragment through its no-argument constructor and sets
        // the bundle as its arguments.
        CommonDialogFragment fragment = (CommonDialogFragment) Fragment.instantiate(context,
                CommonDialogFragment.class.getName(), bundle);
        fragment.addClickListener(listener);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        // Binds the @ViewInject fields and the @OnClick handler to this view; the fields stay null
        // until this runs.
        ViewUtils.inject(this, view);
        // The window background is made transparent so only the layout's own background is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString(DIALOG_MSG))) {
                mMsgText.setText(bundle.getString(DIALOG_MSG));
            }
            if (!TextUtils.isEmpty(bundle.getString(DIALOG_LEFT))) {
                mLeftText.setText(bundle.getString(DIALOG_LEFT));
            }
            if (!TextUtils.isEmpty(bundle.getString(DIALOG_RIGHT))) {
                mRightText.setText(bundle.getString(DIALOG_RIGHT));
            } else {
                // A missing or empty right text leaves a single-button dialog.
                mRightText.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.dialog_left_btn, R.id.dialog_right_btn})
    public void onClick(View v) {
        if (mClickListener != null) {
            mClickListener.onClick(v);
        }
        // Dismissal runs after the listener and is allowed to lose state, so it does not fail if
        // the host has already saved its state.
        dismissAllowingStateLoss();
    }

    private void addClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

}
