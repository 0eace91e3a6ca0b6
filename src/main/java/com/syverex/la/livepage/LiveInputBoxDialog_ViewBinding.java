/*
 * Connects a LiveInputBoxDialog to its inflated layout. The constructor looks up the input box,
 * the banned-mode views and the question switch, wires the send button to onSendClicked, and loads
 * two hint strings. unbind clears the view fields and the listener, and can succeed only once per
 * binding.
 */
package com.syverex.la.livepage;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

public class LiveInputBoxDialog_ViewBinding<T extends LiveInputBoxDialog> implements Unbinder {
    protected T target;

    private View sendView;

    @UiThread
    public LiveInputBoxDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an IllegalStateException naming the field if the id is
        // missing from the layout, so a layout change fails at bind time.
        target.mInputBoxView = Utils.findRequiredViewAsType(source, R.id.input_box, "field 'mInputBoxView'", EditText.class);
        target.mBannedModeView = Utils.findRequiredView(source, R.id.banned_mode, "field 'mBannedModeView'");
        target.mBannedReasonView = Utils.findRequiredViewAsType(source, R.id.silent_hint, "field 'mBannedReasonView'", TextView.class);
        target.mQuestionModeView = Utils.findRequiredViewAsType(source, R.id.toggle_question, "field 'mQuestionModeView'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.send, "method 'onSendClicked'");
        sendView = view;
        // The debouncing listener drops clicks that come before the main thread has run again
        // after an accepted click, so a fast double tap calls onSendClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendClicked(p0);
            }
        });

        Resources res = source.getResources();
        target.mNormalHint = res.getString(R.string.str_live_reply_hint);
        target.mAskHint = res.getString(R.string.str_live_question_num);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of clearing again, because target is set to null at the
        // end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mInputBoxView = null;
        target.mBannedModeView = null;
        target.mBannedReasonView = null;
        target.mQuestionModeView = null;

        sendView.setOnClickListener(null);
        sendView = null;

        this.target = null;
    }
}
