package com.syverex.la.fm.modules.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gap in pixels after every item of a horizontal list except the last.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  private final int space;

  public SpaceItemDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
    outRect.set(0, 0, position != count - 1 ? space : 0, 0);
  }
}
