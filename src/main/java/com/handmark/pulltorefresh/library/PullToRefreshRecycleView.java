/*
 * Adapts a pull-to-refresh container to hold a RecyclerView and to serve the PullRefreshView
 * interface. createRefreshableView builds the RecyclerView and stores it in a field that both
 * readiness checks read to decide whether a pull may begin at the top or the bottom. The enable
 * setters only widen the pull mode, and a RefreshListener is bridged so pulling down calls
 * onRefresh and pulling up calls onLoadMore.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import com.syverex.la.framework.view.pullrefresh.PullRefreshView;
import com.syverex.la.framework.view.pullrefresh.RefreshListener;

public class PullToRefreshRecycleView extends PullToRefreshBase
    implements PullRefreshView
{

  private RecyclerView recyclerView;

  @Override
  protected View createRefreshableView(Context context, AttributeSet attrs) {
    return createRecyclerView(context, attrs);
  }

  public PullToRefreshRecycleView(Context context) {
    super(context);
  }

  public PullToRefreshRecycleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public long getSmoothScrollDuration() {
    return 800L;
  }

  /**
   * Passing false changes nothing. PULL_FROM_END becomes BOTH, and any mode other than
   * PULL_FROM_END or BOTH becomes PULL_FROM_START.
   */
  public void setPullRefreshEnabled(boolean enabled) {
    if (enabled) {
      Mode mode = getMode();
      setMode(mode == Mode.PULL_FROM_END || mode == Mode.BOTH ? Mode.BOTH : Mode.PULL_FROM_START);
    }
  }

  /**
   * Mirror of setPullRefreshEnabled: PULL_FROM_START widens to BOTH.
   */
  public void setPullLoadEnabled(boolean enabled) {
    if (enabled) {
      Mode mode = getMode();
      setMode(mode == Mode.PULL_FROM_START || mode == Mode.BOTH ? Mode.BOTH : Mode.PULL_FROM_END);
    }
  }

  public void setRefreshListener(final RefreshListener listener) {
    // A null listener leaves any earlier listener in place.
    if (listener != null) {
      super.setOnRefreshListener(new OnRefreshListener2<RecyclerView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
          listener.onRefresh(PullToRefreshRecycleView.this);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
          listener.onLoadMore(PullToRefreshRecycleView.this);
        }
      });
    }
  }

  public void setHasMoreData(boolean hasMoreData, boolean success) {

  }

  @Override
  public Orientation getPullToRefreshScrollDirection() {
    return Orientation.VERTICAL;
  }

  /**
   * An override must still assign the field, because both readiness checks read it rather than the
   * returned view.
   */
  protected RecyclerView createRecyclerView(Context context, AttributeSet attrs) {
    recyclerView = new RecyclerView(context);
    return recyclerView;
  }

  // Ready once one of the last three items is laid out and its bottom fits inside the view.
  @Override
  protected boolean isReadyForPullEnd() {
    boolean isReady = false;
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount()-1);
    if(lastChild != null){
      int lastAdapterPosition = recyclerView.getChildAdapterPosition(lastChild);
      // With 10 items the range is 7, so a last visible child at adapter position 7, 8 or 9
      // qualifies.
      int isReadyRange = adapter.getItemCount() - 3;
      if(getRefreshableView() != null){
        if(lastAdapterPosition >= isReadyRange) {
          isReady = ((RecyclerView)getRefreshableView()).getBottom() >= lastChild.getBottom();
        }
      }
    }
    return isReady;
  }

  @Override
  protected boolean isReadyForPullStart() {
    View firstChild = recyclerView.getChildAt(0);
    // With no children laid out, such as an empty adapter, a pull from the start is allowed.
    if (firstChild == null) {
      return true;
    }
    int firstAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
    return firstAdapterPosition == 0 && firstChild.getTop() >= recyclerView.getTop();
  }
}
