/*
 * Shows a borderless dialog with no title that reports a stone amount read from the "key_stones"
 * argument. Views are bound in onCreateView and unbound in onDestroyView, and show() adds the
 * fragment with a commit that tolerates state loss.
 */
package com.syverex.la.center.modules.task;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valvotro.opencourse.R;

public class ReceiveSuccessDialog extends DialogFragment {

    Unbinder unbinder;

    @BindView(R.id.task_stones_tv)
    TextView mTaskStonesTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_receive_success, container);
        unbinder = ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set before the dialog is shown; a missing key gives 0.
        int stones = getArguments().getInt("key_stones");
        mTaskStonesTv.setText(getActivity().getString(R.string.task_remain_stones, stones));
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved;
        // any exception is discarded, so a failure just means no dialog.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView binds anew, so this pairs one unbind with each bind.
        unbinder.unbind();
    }
}
