/*
 * A frame layout that implements Controllable by forwarding each task lifecycle call, and the
 * loading-message, empty-view and reset setters, to one AboveControl. The control is created in
 * the init override, not in a constructor. Every forwarding method therefore depends on init
 * having run before it; until then aboveControl is null.
 */
package com.syverex.la.framework.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.syverex.la.framework.R;
import com.syverex.la.framework.view.control.AboveControl;
import com.syverex.la.framework.view.control.Controllable;
import com.syverex.la.kernal.lf.task.TaskAction;
import com.syverex.la.kernal.lf.view.base.LfFrameLayout;

public class KklAboveView extends LfFrameLayout implements Controllable {
    private AboveControl aboveControl;

    public KklAboveView(Context context) {
        // Calls the base constructor directly instead of this(...), so readAttributes does not run
        // for views created with only a Context.
        super(context, null, 0);
    }

    public KklAboveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KklAboveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Obtains the KklAboveView styleable and recycles it without reading any value from it.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.KklAboveView);
        typedArray.recycle();
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        aboveControl = new AboveControl(this, false);
    }

    public AboveControl getAboveControl() {
        return aboveControl;
    }

    @Override
    public void onTaskStart() {
        aboveControl.onTaskStart();
    }

    @Override
    public void onTaskFinish() {
        aboveControl.onTaskFinish();
    }

    @Override
    public void setTaskAction(TaskAction taskAction) {
        aboveControl.setTaskAction(taskAction);
    }

    @Override
    public boolean onTaskError(String reason, Object errorMsg) {
        return aboveControl.onTaskError(reason, errorMsg);
    }

    public void setLoadingMsg(String msg) {
        aboveControl.setLoadingMsg(msg);
    }

    public void setEmptyView(View emptyView) {
        aboveControl.setEmptyView(emptyView);
    }

    public void setToDefault() {
        aboveControl.setToDefault();
    }
}
