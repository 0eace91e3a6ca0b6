/*
 * Shows one group's filter conditions as a grid of tappable labels inside FiltrateViewGroup.
 * refreshData replaces the whole list and redraws. Each bound label is coloured by its selected
 * flag and forwards taps to the single registered listener. The adapter never changes selection
 * itself; the listener updates the flags and reloads the data.
 */
package com.valvotro.opencourse.schoolwork;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.ArrayList;
import java.util.List;

public class FiltrateConditionAdapter extends RecyclerView.Adapter<FiltrateConditionAdapter.ViewHolder> {

    /**
     * Holds the adapter's own list, so clearing it never empties the caller's list, although the
     * condition objects themselves are shared.
     */
    private List<SchoolWorkFiltrate.FiltrateCondition>  mEntityList = new ArrayList<>();

    private OnRecycleViewItemClickListener mClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each item with no parent, so the item root takes its size from the layout
        // manager's default params instead of from the parent.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_filtrate_condition,
                        null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mEntityList.get(position));
    }

    @Override
    public int getItemCount() {
        return mEntityList.size();
    }

    public void setOnClickListener(OnRecycleViewItemClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_condition_tv_content);
        }

        /**
         * The same view can be rebound to another condition, so the text, the colours and the
         * click listener are all set again on every bind.
         */
        public void bind(final SchoolWorkFiltrate.FiltrateCondition entity) {
            textView.setText(entity.typeName);

            // Only a selected value that Boolean.parseBoolean reads as true, such as "true" or
            // "TRUE", gets the green style; null or any other text gets the grey one.
            if (Boolean.parseBoolean(entity.selected)) {
                textView.setBackgroundResource(R.drawable.bg_shape_corner_common_6eb92b);
                textView.setTextColor(ContextCompat.getColor(MstApplication.getInstance(), R.color.color_6eb92b));
            } else {
                textView.setBackgroundResource(R.drawable.bg_shape_corner_common_cccccc);
                textView.setTextColor(ContextCompat.getColor(MstApplication.getInstance(), R.color.color_333333));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the view is bound, so
                    // the listener gets the item now shown at that slot, even after items have
                    // moved.
                    final int position = getLayoutPosition();
                    mClickListener.onClick(mEntityList.get(position));
                }
            });
        }
    }

    interface OnRecycleViewItemClickListener {
        void onClick(SchoolWorkFiltrate.FiltrateCondition entity);
    }

    /**
     * A null or empty list leaves the adapter empty, and notifyDataSetChanged then redraws every
     * item.
     */
    public void refreshData(List<SchoolWorkFiltrate.FiltrateCondition> entityList) {
        mEntityList.clear();
        if (null != entityList && !entityList.isEmpty()) {
            mEntityList.addAll(entityList);
        }
        notifyDataSetChanged();
    }
}
