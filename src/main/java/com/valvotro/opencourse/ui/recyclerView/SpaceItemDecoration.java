/*
 * Pads each RecyclerView item on its right by a fixed gap, except the last adapter item, so
 * neighbouring items are separated with no trailing space after the final one.
 */
package com.valvotro.opencourse.ui.recyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvotro.opencourse.utils.Utils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int mSpace;
    private final RecyclerView.Adapter mAdapter;

    public SpaceItemDecoration(int space, RecyclerView.Adapter adapter,Context context) {
        // The space argument goes through Utils.dip2px once here, and every layout pass reuses the
        // stored value.
        this.mSpace = Utils.dip2px(context, space);
        this.mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int size = mAdapter.getItemCount();
        int position = parent.getChildAdapterPosition(view);

        outRect.left = 0;
        outRect.top = 0;
        outRect.bottom = 0;
        // The last item is found from the adapter's count: with 5 items, positions 0 to 3 get the
        // gap on the right and position 4 gets none.
        if (position != size - 1) {
            outRect.right = mSpace;
        }else {
            outRect.right = 0;
        }
    }

}
