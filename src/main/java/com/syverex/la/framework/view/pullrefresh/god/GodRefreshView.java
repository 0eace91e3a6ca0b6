/*
 * Adapts the GodSeflRefreshView pull-to-refresh widget to the PullRefreshView interface. Turning
 * pull refresh or pull load on installs a new HeaderManager or FooterManager built from this
 * view's context, and turning it off passes null to the base class. setRefreshListener bridges the
 * base header and footer callbacks to one RefreshListener. setHasMoreData asks the base view to
 * show its no-more-data state.
 */
package com.syverex.la.framework.view.pullrefresh.god;

import android.content.Context;
import android.util.AttributeSet;

import com.example.godseflrefresh.GodSeflRefreshView;
import com.example.godseflrefresh.listener.OnFooterRefreshListener;
import com.example.godseflrefresh.listener.OnHeaderRefreshListener;
import com.syverex.la.framework.view.pullrefresh.PullRefreshView;
import com.syverex.la.framework.view.pullrefresh.RefreshListener;

public class GodRefreshView extends GodSeflRefreshView implements PullRefreshView {
    private boolean pullRefreshEnabled = false;
    private boolean pullLoadEnabled = false;
    public GodRefreshView(Context context) {
        super(context);
    }

    public GodRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GodRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call with true builds a new HeaderManager, even if one is already installed.
     */
    @Override
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        if(pullRefreshEnabled){
            setBaseHeaderManager(new HeaderManager(getContext()));
        }else{
            setBaseHeaderManager(null);
        }
    }

    @Override
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
        if(pullLoadEnabled){
            setBaseFooterManager(new FooterManager(getContext()));
        }else{
            setBaseFooterManager(null);
        }
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {

    }

    /**
     * Returns the fixed value 800, whatever the view's state.
     */
    @Override
    public long getSmoothScrollDuration() {
        return 800;
    }

    @Override
    public void setHasMoreData(boolean hasMoreData,boolean isOffLine) {
        // Only false acts. True leaves any no-more-data state as it is, and isOffLine is not
        // consulted.
        if(!hasMoreData){
            showNoMoreData();
        }
    }

    @Override
    public void setRefreshListener(final RefreshListener refreshListener) {
        // The wrappers pass GodRefreshView.this instead of the base view argument, so the listener
        // receives this PullRefreshView rather than the base type.
        setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(GodSeflRefreshView view) {
                refreshListener.onHeaderRefresh(GodRefreshView.this);
            }
        });

        setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh(GodSeflRefreshView view) {
                refreshListener.onFooterRefresh(GodRefreshView.this);
            }
        });
    }
}
