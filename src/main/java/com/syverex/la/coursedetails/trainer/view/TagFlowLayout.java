/*
 * Lays tag views out through FlowLayout and rebuilds every child from the adapter when the adapter
 * is set or reports a change. Both paths clear the selection first, so after a rebuild only the
 * adapter's shouldSelect decides what starts selected. Each tag's click calls toggle. toggle flips
 * the position in selectedPositions, sets the view's selected state and calls the adapter's select
 * or unselect hook, then hands the listener a copy of the set. Selections made during a rebuild
 * are not reported to the select listener.
 */
package com.syverex.la.coursedetails.trainer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Flow of tag views from a TagAdapter; a tap toggles a tag's selection, which is reported to the
 * select listener as the set of selected positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.DataChangedListener {

    public interface OnSelectListener {
        void onTagSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    /**
     * LinkedHashSet keeps tap order and drops duplicates: tapping position 2 and then 0 gives [2,
     * 0].
     */
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();
    private boolean selectEnable = true;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            // Registered so a change in the adapter's data reaches onDataChanged and rebuilds the
            // tags.
            adapter.setOnDataChangedListener(this);
        }
        selectedPositions.clear();
        rebuildTags();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    /** Positions of the selected tags, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        // A new set, so changes made by callers or the listener leave the selection untouched.
        return new LinkedHashSet<>(selectedPositions);
    }

    /** While false, taps change no selection. */
    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    @Override
    public void onDataChanged() {
        selectedPositions.clear();
        rebuildTags();
    }

    @SuppressWarnings("unchecked")
    private void rebuildTags() {
        // Old views go first so a rebuild never stacks tags twice; with a null adapter the layout
        // stays empty.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied per iteration so each tag's click listener toggles its own index.
            final int position = i;
            Object item = adapter.getItem(i);
            final View tagView = adapter.getView(this, i, item);
            if (adapter.shouldSelect(i, item)) {
                selectedPositions.add(i);
                tagView.setSelected(true);
                adapter.onItemSelected(i, tagView);
            }
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position, tagView);
                }
            });
            addView(tagView);
        }
    }

    private void toggle(int position, View tagView) {
        if (!selectEnable) {
            return;
        }
        // remove returns true only when the position was selected, so one call both tests and
        // unselects.
        if (selectedPositions.remove(position)) {
            tagView.setSelected(false);
            adapter.onItemUnselected(position, tagView);
        } else {
            selectedPositions.add(position);
            tagView.setSelected(true);
            adapter.onItemSelected(position, tagView);
        }
        if (onSelectListener != null) {
            onSelectListener.onTagSelected(getSelectedList());
        }
    }
}
