/*
 * A five-row list used as a picker. The adapter serves the labels either repeated a thousand times
 * for cyclic scrolling, or padded with two blank rows at each end, so every label can reach the
 * middle row. setSelection maps a label index to the first visible row. When scrolling stops,
 * settle snaps to a whole row, reads the label in the middle row and reports any change.
 * refreshColors marks the middle row black on every scroll. selection is the label index shared by
 * these paths, and the adapter's row count depends on cycleEnable.
 */
package com.valvotro.opencourse.ui.widget.cycleWheelView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker over a list of text labels. The label in the middle row is the selection; with
 * cycling on, the labels repeat endlessly in both directions.
 */
public class CycleWheelView extends ListView {

    /** Text gravity values for {@link #setTextGravity(int)}. */
    public static final int GRAVITY_CENTER = 0;
    public static final int GRAVITY_LEFT = 1;
    public static final int GRAVITY_RIGHT = 2;

    /** Rows shown at once; the middle one is the selection. */
    private static final int WHEEL_SIZE = 5;

    /** Label rounds the cyclic list holds; scrolling starts in the middle round. */
    private static final int CYCLE_ROUNDS = 1000;

    private static final int SELECTED_COLOR = Color.BLACK;

    private static final int NORMAL_COLOR = Color.GRAY;

    public interface WheelItemSelectedListener {
        void onItemSelected(int item, String label);
    }

    /**
     * This view's own copy of the labels; setLabels replaces its contents.
     */
    private final List<String> labels = new ArrayList<String>();

    private boolean cycleEnable;

    private int textGravity = GRAVITY_CENTER;

    /**
     * Row height in pixels; the view is exactly five rows tall.
     */
    private int itemHeight;

    /**
     * A label index, not a list row; while labels exist it stays within 0..size-1.
     */
    private int selection;

    private WheelItemSelectedListener listener;

    private final WheelAdapter adapter = new WheelAdapter();

    public CycleWheelView(Context context) {
        this(context, null);
    }

    public CycleWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 40 dp, e.g. 120 px at density 3.0.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(android.R.color.transparent);
        setAdapter(adapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Snapping waits until the list stops moving, which includes the end of a fling.
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Recolours on every scroll step so the highlight follows whichever row is nearest
                // the middle.
                refreshColors();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly five rows whatever the parent asks for, so the label on
        // screen at the middle is always two rows below the first visible row.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * WHEEL_SIZE, MeasureSpec.EXACTLY));
    }

    public void setLabels(List<String> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        adapter.notifyDataSetChanged();
        // New labels always start at index 0.
        setSelection(0);
    }

    public void setCycleEnable(boolean cycleEnable) {
        this.cycleEnable = cycleEnable;
        adapter.notifyDataSetChanged();
        // Re-applies the current selection, because the row numbering differs between the cyclic
        // and padded layouts.
        setSelection(selection);
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
        adapter.notifyDataSetChanged();
    }

    public void setOnWheelItemSelectedListener(WheelItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows the label at index in the middle row and reports it to the listener. */
    @Override
    public void setSelection(int index) {
        if (labels.isEmpty()) {
            selection = 0;
            return;
        }
        // Out-of-range indexes are clamped, e.g. 9 with 5 labels selects 4.
        selection = Math.max(0, Math.min(index, labels.size() - 1));
        super.setSelection(firstRowFor(selection));
        // Colours and the listener are updated in a post, so they run after the list has laid out
        // the rows at the new position.
        post(new Runnable() {
            @Override
            public void run() {
                refreshColors();
                notifySelected();
            }
        });
    }

    /** Index of the selected label. */
    public int getSelection() {
        return selection;
    }

    public String getSelectLabel() {
        return labels.isEmpty() ? "" : labels.get(selection);
    }

    /** List row to show first so that the label at index sits in the middle row. */
    private int firstRowFor(int index) {
        if (cycleEnable) {
            // Starting in the middle round leaves room to scroll far either way: with 12 labels,
            // index 3 gives 12*500+3-2 = 6001, whose middle row 6003 holds label 3.
            return labels.size() * (CYCLE_ROUNDS / 2) + index - WHEEL_SIZE / 2;
        }
        // With two blank rows on top, first row index puts label index in the middle row, at row
        // index+2.
        return index;
    }

    /** Label index of a list row, or -1 for the blank rows around a non-cyclic list. */
    private int labelIndexOf(int row) {
        if (labels.isEmpty()) {
            return -1;
        }
        if (cycleEnable) {
            // The double modulo keeps the result non-negative even for a negative row, e.g. row -1
            // with 5 labels gives 4.
            return ((row % labels.size()) + labels.size()) % labels.size();
        }
        // Skips the two blank rows, e.g. row 2 is label 0 and rows 0 and 1 are blank.
        int index = row - WHEEL_SIZE / 2;
        return index >= 0 && index < labels.size() ? index : -1;
    }

    /** Snaps the nearest row into the middle once scrolling stops, and reports the new label. */
    private void settle() {
        View first = getChildAt(0);
        if (first == null || labels.isEmpty()) {
            return;
        }
        int row = getFirstVisiblePosition();
        // If more than half of the first row has scrolled off, the next row is closer to the top,
        // e.g. with 120 px rows a top of -70 snaps to the next row.
        if (-first.getTop() > itemHeight / 2) {
            row++;
        }
        if (!cycleEnable) {
            // In the padded layout, first rows 0..size-1 place labels 0..size-1 in the middle, so
            // the row is clamped to that range.
            row = Math.max(0, Math.min(row, labels.size() - 1));
        }
        // The list is repositioned only when it is not already aligned on that row.
        if (first.getTop() != 0 || row != getFirstVisiblePosition()) {
            super.setSelection(row);
        }
        // The middle row is two rows below the first visible one.
        int index = labelIndexOf(row + WHEEL_SIZE / 2);
        // Only a real change is reported, so settling on the same label stays silent.
        if (index >= 0 && index != selection) {
            selection = index;
            notifySelected();
        }
        refreshColors();
    }

    private void notifySelected() {
        if (listener != null && !labels.isEmpty()) {
            listener.onItemSelected(selection, labels.get(selection));
        }
    }

    private void refreshColors() {
        // Uses the same half-row rule as settle, so the highlighted row is the one settle will
        // snap to.
        int middle = getFirstVisiblePosition() + WHEEL_SIZE / 2;
        View first = getChildAt(0);
        if (first != null && -first.getTop() > itemHeight / 2) {
            middle++;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(getFirstVisiblePosition() + i == middle ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
    }

    private class WheelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (labels.isEmpty()) {
                return 0;
            }
            // Cyclic mode holds 1000 rounds of labels; otherwise it holds the labels plus two
            // blank rows at each end, e.g. 5 labels give 5000 rows or 9 rows.
            return cycleEnable ? labels.size() * CYCLE_ROUNDS : labels.size() + WHEEL_SIZE - 1;
        }

        @Override
        public Object getItem(int position) {
            int index = labelIndexOf(position);
            // Blank padding rows show an empty string.
            return index < 0 ? "" : labels.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is a TextView created below, so a recycled view can be cast.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                int padding = itemHeight / 4;
                view.setPadding(padding, 0, padding, 0);
            }
            // Gravity is applied on every bind, not only when the view is created, so
            // setTextGravity also reaches recycled rows.
            int horizontal = textGravity == GRAVITY_LEFT ? Gravity.LEFT
                    : textGravity == GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
            view.setGravity(horizontal | Gravity.CENTER_VERTICAL);
            view.setText((String) getItem(position));
            // Sets the starting colour by label index; in cyclic mode every copy of the selected
            // label starts black until refreshColors recolours the visible rows.
            view.setTextColor(labelIndexOf(position) == selection ? SELECTED_COLOR : NORMAL_COLOR);
            return view;
        }
    }
}
