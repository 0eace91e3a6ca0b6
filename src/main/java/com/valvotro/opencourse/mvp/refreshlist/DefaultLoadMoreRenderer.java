/*
 * Default load-more footer that inflates item_default_load_more and maps each state to progress
 * visibility, a tip string and clickability. Only the error and no-network states leave the footer
 * clickable, so a tap there calls notifyLoadMore to retry. Tapping during loading or after the
 * last page does nothing.
 */
package com.valvotro.opencourse.mvp.refreshlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotro.opencourse.R;

/**
 * 默认的加载更多的View的ViewHolder
 */
public class DefaultLoadMoreRenderer extends LoadMoreRenderer {

    private View mProgress;

    private TextView mTip;

    public DefaultLoadMoreRenderer(ViewGroup parent) {
        // Inflating against the parent with attachToRoot false gives the view proper layout params
        // while leaving attachment to the RecyclerView.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default_load_more, parent, false));
        mProgress = findViewById(R.id.progress);
        mTip = (TextView) findViewById(R.id.tip);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyLoadMore();
            }
        });
    }

    @Override
    protected void renderNoMore() {
        mProgress.setVisibility(View.GONE);
        mTip.setText(R.string.refresh_list_no_more);
        itemView.setClickable(false);
    }

    @Override
    protected void renderLoading() {
        mProgress.setVisibility(View.VISIBLE);
        mTip.setText(R.string.refresh_list_loading);
        itemView.setClickable(false);
    }

    @Override
    protected void renderLoadError() {
        mProgress.setVisibility(View.GONE);
        mTip.setText(R.string.refresh_list_error);
        itemView.setClickable(true);
    }

    @Override
    protected void renderNoNetwork() {
        mProgress.setVisibility(View.GONE);
        mTip.setText(R.string.refresh_list_no_network);
        itemView.setClickable(true);
    }

}
