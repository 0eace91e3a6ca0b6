package com.valvotro.opencourse.mostcampus;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text that shows at most {@link #COLLAPSED_LINES} lines, with a "全文" toggle under it when the
 * text is longer; the toggle opens the whole text and, as "收起", folds it again.
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 6;

    private static final String EXPAND = "全文";

    private static final String COLLAPSE = "收起";

    private final TextView descView;

    private final TextView toggleView;

    private boolean expanded;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        descView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.rgb(0x4a, 0x90, 0xe2));
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the text folded; the toggle appears once the text is laid out and proves longer. */
    public void setDesc(CharSequence desc) {
        expanded = false;
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setText(desc);
        toggleView.setVisibility(GONE);
        descView.post(new Runnable() {
            @Override
            public void run() {
                if (descView.getLineCount() > COLLAPSED_LINES) {
                    descView.setMaxLines(COLLAPSED_LINES);
                    toggleView.setText(EXPAND);
                    toggleView.setVisibility(VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        descView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expanded ? COLLAPSE : EXPAND);
    }
}
