/*
 * Gives each condition cell in the filter grid a fixed top and left gap, converting dp to pixels
 * for every item.
 */
package com.valvotro.opencourse.schoolwork;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvotro.opencourse.utils.Utils;
import com.valvotro.opencourse.ui.MstApplication;

public class FiltrateConditionItemDecoration extends RecyclerView.ItemDecoration {

    private int vSpace;
    private int hSpace;

    public FiltrateConditionItemDecoration(int vSpace, int hSpace) {
        this.vSpace = vSpace;
        this.hSpace = hSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The spacing is added only above and to the left of each cell. FiltrateViewGroup adds
        // right padding on the RecyclerView to match the left gap. For example, it builds this
        // decoration with 10 dp and 15 dp and pads 15 dp on the right.
        outRect.top = Utils.dip2px(MstApplication.getInstance(), vSpace);
        outRect.left = Utils.dip2px(MstApplication.getInstance(), hSpace);

        outRect.right = 0;
        outRect.bottom = 0;
    }
}
