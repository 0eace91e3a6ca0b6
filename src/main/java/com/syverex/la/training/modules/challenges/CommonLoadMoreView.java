/*
 * Describes the list footer shown while more pages load. It returns a layout id plus the ids of
 * the loading, load-failed and no-more views inside that layout, which any layout passed in is
 * expected to contain.
 */
package com.syverex.la.training.modules.challenges;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.valvotro.opencourse.R;

public class CommonLoadMoreView extends LoadMoreView {

    private int layoutResId;

    private CommonLoadMoreView(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * ofLayout takes another layout, which then has to contain the same three view ids; create
     * uses view_load_more_common.
     */
    public static CommonLoadMoreView ofLayout(int layoutResId) {
        return new CommonLoadMoreView(layoutResId);
    }

    public static CommonLoadMoreView create() {
        return new CommonLoadMoreView(R.layout.view_load_more_common);
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_no_load;
    }
}
