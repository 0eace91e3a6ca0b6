/*
 * Maps each position of the given history list to one of three row kinds: position 0 is the
 * header, the last position is the clear row, and the rest are keyword rows. getItemViewType picks
 * the kind, onCreateViewHolder inflates the matching layout and wires its clicks, and
 * onBindViewHolder fills only keyword rows. Clicks reach the listener set through
 * setOnSearchHistoryListener, which is read when a click happens, so it may be set after the rows
 * exist.
 */
package com.valvotro.opencourse.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.framework.model.entity.SearchHistoryInfo;
import com.valvotro.opencourse.R;

import java.util.List;

/**
 * Binds the search history list. The presenter's list starts and ends with a blank entry: the first
 * row is the "history" title, the last row clears all history, and the rows between are keywords
 * with a delete button. Positions reported to the listener index that same list.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_CLEAR = 2;

    /**
     * The caller's list itself is held, so changes the caller makes show after the adapter is
     * notified.
     */
    private List<SearchHistoryInfo> mHistoryList;
    private OnSearchHistoryListener onSearchHistoryListener;

    public SearchHistoryAdapter(List<SearchHistoryInfo> historyList) {
        this.mHistoryList = historyList;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        // With a list of 4, position 0 is the head, 3 is the clear row, and 1 and 2 are keywords;
        // a list of 1 has only the head, since position 0 is checked first.
        return position == getItemCount() - 1 ? TYPE_CLEAR : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(inflater.inflate(R.layout.item_search_history_head, parent, false));
        } else if (viewType == TYPE_CLEAR) {
            return new ClearViewHolder(inflater.inflate(R.layout.item_search_history_clear, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Head and clear rows have fixed content, so only keyword rows bind text, read from the
        // same position in the list.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).contentTv.setText(mHistoryList.get(position).getContent());
        }
    }

    @Override
    public int getItemCount() {
        return mHistoryList == null ? 0 : mHistoryList.size();
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener onSearchHistoryListener) {
        this.onSearchHistoryListener = onSearchHistoryListener;
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ClearViewHolder extends RecyclerView.ViewHolder {
        ClearViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the tap do nothing.
                    if (onSearchHistoryListener != null) {
                        onSearchHistoryListener.onClearAll();
                    }
                }
            });
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView contentTv;

        ItemViewHolder(View itemView) {
            super(itemView);
            contentTv = (TextView) itemView.findViewById(R.id.search_history_content_tv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it stays right after rows above were
                    // removed; NO_POSITION, which means the row is leaving the list or not laid
                    // out yet, is skipped.
                    if (onSearchHistoryListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onSearchHistoryListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            itemView.findViewById(R.id.search_history_delete_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSearchHistoryListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onSearchHistoryListener.onDelete(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnSearchHistoryListener {
        void onDelete(int pos);

        void onItemClick(int pos);

        void onClearAll();
    }
}
