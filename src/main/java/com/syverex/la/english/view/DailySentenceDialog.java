/*
 * Shows a dialog with the day count read from its arguments, picks one of two background image
 * pairs by that count, and closes when its container is tapped. ButterKnife binds the views in
 * onCreateView, and the binding is released in onDestroyView.
 */
package com.syverex.la.english.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvotro.opencourse.R;

public class DailySentenceDialog extends DialogFragment {
    @BindView(R.id.dialog_days_in_row)
    TextView mDaysTv;
    @BindView(R.id.dialog_background_up)
    ImageView mBgUpImg;
    @BindView(R.id.dialog_background_down)
    ImageView mBgDownImg;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_daily_sentence, container);
        unbinder = ButterKnife.bind(this, view);
        Window window = getDialog().getWindow();
        if (null != window) {
            // Makes the dialog window's own background transparent, so only the inflated layout is
            // drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing "key-days" argument reads as 0, which counts as a multiple of 10.
        int days = getArguments().getInt("key-days");
        mDaysTv.setText(Html.fromHtml(getString(R.string.daily_sentence_days, days)));
        // Every tenth day uses the _2 image pair. For example, 20 gets it and 23 gets the normal
        // pair.
        if (days%10==0){
            mBgUpImg.setImageResource(R.drawable.bg_daily_sentence_dialog_up_2);
            mBgDownImg.setImageResource(R.drawable.bg_daily_sentence_dialog_down_2);
        }else{
            mBgUpImg.setImageResource(R.drawable.bg_daily_sentence_dialog_up);
            mBgDownImg.setImageResource(R.drawable.bg_daily_sentence_dialog_down);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The binding throws if it is released a second time.
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_container_layout})
    public void onViewClicked() {
        dismiss();
    }
}
