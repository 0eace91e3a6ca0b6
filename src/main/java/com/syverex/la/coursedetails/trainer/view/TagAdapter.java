/*
 * Supplies a FlowLayout with an item count, items and views from a list that it holds by
 * reference. When notifyDataChanged is called, it relays the change to the one package-level
 * listener. Subclasses must build each view. By default no position is preselected, and the
 * selection hooks only log.
 */
package com.syverex.la.coursedetails.trainer.view;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;

/**
 * 内容适配器
 */
public abstract class TagAdapter<T> {
    /**
     * 数据变化监听器
     */
    interface DataChangedListener{
        void onDataChanged();
    }
    private List<T> data;
    private DataChangedListener listener;
    @Deprecated
    private HashSet<Integer> selectedPositions = new HashSet<>();

    public TagAdapter(List<T> data){
        this.data = data;
    }

    void setOnDataChangedListener(DataChangedListener listener){
        // Only one listener is kept; a later call replaces the earlier one.
        this.listener = listener;
    }

    @Deprecated
    HashSet<Integer> getSelectedPositions(){
        return selectedPositions;
    }

    public boolean shouldSelect(int position, T unit){
        return false;
    }

    public int getCount() {
        // A null list counts as empty, and getItem has no null check, so positions are valid only
        // below this count.
        return data == null ? 0 : data.size();
    }

    public void notifyDataChanged() {
        if(listener != null){
            listener.onDataChanged();
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T o);


    public void onItemSelected(int position, View view) {
        Log.d("TagAdapter", "onSelected " + position);
    }

    public void onItemUnselected(int position, View view){
        Log.d("TagAdapter", "unSelected " + position);
    }

}
