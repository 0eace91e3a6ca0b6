/*
 * Bottom-anchored dialog that lets the user pick grade 7, 8 or 9, with an optional grade
 * preselected through the string given to create. The grade travels as an int fragment argument,
 * is read in onCreate and is applied to the radio group once onCreateDialog inflates the layout.
 * On confirm the checked button is mapped back to a number, validated, and passed to the host
 * activity through OnGradeSelectListener before dismissing. mGradeGroup is only usable between
 * onCreateDialog and onDestroyView.
 */
package com.valvotro.opencourse.userinfo.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.widget.GravityDialog;

public class SelectGradeDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String ARG_GRADE = "grade";

    /**
     * Preselected grade; stays 0 when no argument was stored, which leaves every button unchecked.
     */
    private int mArgGrade;

    private RadioGroup mGradeGroup;

    public static SelectGradeDialogFragment create(String grade) {
        SelectGradeDialogFragment fragment = new SelectGradeDialogFragment();
        // A string that Integer.parseInt rejects, such as "abc" or null, is swallowed here, so no
        // arguments are set and the dialog opens with nothing checked.
        try {
            Bundle args = new Bundle();
            args.putInt(ARG_GRADE, Integer.parseInt(grade));
            fragment.setArguments(args);
        } catch (Exception ignore) {
        }

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt yields 0 when the key is absent.
            mArgGrade = bundle.getInt(ARG_GRADE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.dialog_select_grade, null);

        mGradeGroup = (RadioGroup) rootView.findViewById(R.id.grade_group);

        // Only 7, 8 and 9 map to buttons; a parsed value such as 10 leaves the group unchecked.
        if (mArgGrade > 0) {
            switch (mArgGrade) {
                case 7:
                    mGradeGroup.check(R.id.grade_7);
                    break;
                case 8:
                    mGradeGroup.check(R.id.grade_8);
                    break;
                case 9:
                    mGradeGroup.check(R.id.grade_9);
                    break;
            }
        }

        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        return new GravityDialog(context, rootView, Gravity.BOTTOM,
                R.style.BottomPopupDialogAnimation, 0.6f, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Back or outside taps then close the dialog without any grade being reported.
        setCancelable(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the reference to the destroyed view hierarchy; onClick must not run after this
        // point.
        mGradeGroup = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // 0 marks "nothing checked": getCheckedRadioButtonId returns -1 then, which
                // matches no case and keeps grade at 0.
                int grade = 0;

                switch (mGradeGroup.getCheckedRadioButtonId()) {
                    case R.id.grade_7:
                        grade = 7;
                        break;
                    case R.id.grade_8:
                        grade = 8;
                        break;
                    case R.id.grade_9:
                        grade = 9;
                        break;
                }

                // The dialog stays open with a toast, so the user must pick a grade or cancel.
                if (grade == 0) {
                    Toast.makeText(getContext(), R.string.toast_grade_required, Toast.LENGTH_SHORT).show();
                    return;
                }

                FragmentActivity activity = getActivity();
                // Delivered only to the host activity; if it does not implement the listener, the
                // dialog still closes and the choice is dropped.
                if (activity != null && activity instanceof OnGradeSelectListener) {
                    ((OnGradeSelectListener) activity).onGradeSelected(grade);
                }

                dismiss();
                break;
        }
    }

    /**
     * Implemented by the host activity to receive the confirmed grade, always 7, 8 or 9.
     */
    public interface OnGradeSelectListener {

        void onGradeSelected(int grade);

    }

}
