/*
 * Connects five compound buttons in the fragment's view to the fragment's onOptionChecked: each
 * button gets its own listener that passes the button and its new checked state to that one
 * handler, so the fragment tells options apart by the button it receives. The constructor runs on
 * the UI thread with the inflated view; unbind() later detaches every listener and drops all
 * references, and may run only once because target doubles as the bound flag.
 */
package com.syverex.la.allaboutplay.trainer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class QuizViewFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound; set to null last in unbind().
     */
    private QuizViewFragment target;
    /**
     * Kept only so unbind() can remove the listener; each of the five fields holds the button
     * found for one id.
     */
    private View option1;
    private View option2;
    private View option3;
    private View option4;
    private View option5;
    
    @UiThread
    public QuizViewFragment_ViewBinding(final QuizViewFragment target2, final View view) {
        this.target = target2;
        // findRequiredView fails with an error naming the quoted method when the id is absent from
        // the view, and the cast below needs the found view to be a CompoundButton.
        final View view1 = Utils.findRequiredView(view, 2131361866, "method 'onOptionChecked'");
        ((CompoundButton)(this.option1 = view1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                target2.onOptionChecked(compoundButton, b);
            }
        });
        final View view2 = Utils.findRequiredView(view, 2131361867, "method 'onOptionChecked'");
        ((CompoundButton)(this.option2 = view2)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                target2.onOptionChecked(compoundButton, b);
            }
        });
        final View view3 = Utils.findRequiredView(view, 2131361868, "method 'onOptionChecked'");
        ((CompoundButton)(this.option3 = view3)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                target2.onOptionChecked(compoundButton, b);
            }
        });
        final View view4 = Utils.findRequiredView(view, 2131361869, "method 'onOptionChecked'");
        ((CompoundButton)(this.option4 = view4)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                target2.onOptionChecked(compoundButton, b);
            }
        });
        final View view5 = Utils.findRequiredView(view, 2131364713, "method 'onOptionChecked'");
        ((CompoundButton)(this.option5 = view5)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
                target2.onOptionChecked(compoundButton, b);
            }
        });
    }
    
    @Override
    public void unbind() {
        // A second call throws because target is cleared only at the very end; after the check,
        // each listener is removed, releasing the anonymous listener that holds the fragment, and
        // each button reference is dropped.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        ((CompoundButton)this.option1).setOnCheckedChangeListener(null);
        this.option1 = null;
        ((CompoundButton)this.option2).setOnCheckedChangeListener(null);
        this.option2 = null;
        ((CompoundButton)this.option3).setOnCheckedChangeListener(null);
        this.option3 = null;
        ((CompoundButton)this.option4).setOnCheckedChangeListener(null);
        this.option4 = null;
        ((CompoundButton)this.option5).setOnCheckedChangeListener(null);
        this.option5 = null;
        this.target = null;
    }
}
