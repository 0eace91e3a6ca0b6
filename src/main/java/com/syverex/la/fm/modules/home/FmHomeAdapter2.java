/*
 * Binds a list of FmListBean items to item_psy_fm rows. Each holder keeps the bean it last bound,
 * so its click handler reports the item now on screen, not the one it was created for. The list is
 * stored as passed, and a null list gives zero items.
 */
package com.syverex.la.fm.modules.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;

import java.util.List;

/**
 * Horizontal FM strip inside the FM home list. A tap on an FM is handed to the item click listener.
 */
public class FmHomeAdapter2 extends RecyclerView.Adapter<FmHomeAdapter2.FmViewHolder> {

  /**
   * Held by reference; changes the owner makes show only after the adapter is notified.
   */
  private final List<PsyRelayResponseJsonMapper.DataBean.FmListBean> fms;
  private OnItemClickListener2 itemClickListener;

  public FmHomeAdapter2(List<PsyRelayResponseJsonMapper.DataBean.FmListBean> fms) {
    this.fms = fms;
  }

  /**
   * Read at click time, so setting it later also applies to rows already bound.
   */
  public void setItemClickListener(OnItemClickListener2 itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  @Override
  public FmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FmViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_psy_fm, parent, false));
  }

  @Override
  public void onBindViewHolder(FmViewHolder holder, int position) {
    holder.bind(fms.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so onBindViewHolder is never reached with one.
    return fms == null ? 0 : fms.size();
  }

  public interface OnItemClickListener2 {
    void onItemClick(PsyRelayResponseJsonMapper.DataBean.FmListBean fm);
  }

  class FmViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final TextView title;
    private final TextView anchor;
    private final TextView time;
    /**
     * Replaced on each bind, so a recycled holder reports its current bean.
     */
    private PsyRelayResponseJsonMapper.DataBean.FmListBean fm;

    FmViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.item_tv_psy_title);
      anchor = itemView.findViewById(R.id.item_tv_psy_name);
      time = itemView.findViewById(R.id.item_tv_psy_time);
      // Set once per holder at creation instead of on every bind.
      itemView.setOnClickListener(this);
    }

    void bind(PsyRelayResponseJsonMapper.DataBean.FmListBean fm) {
      this.fm = fm;
      // A missing value becomes "", so a recycled row clears the previous item's text.
      title.setText(fm.getTitle() != null ? fm.getTitle() : "");
      anchor.setText(fm.getAnchor() != null ? fm.getAnchor() : "");
      time.setText(fm.getPublishTime() != null ? fm.getPublishTime() : "");
    }

    @Override
    public void onClick(View v) {
      // fm is null before the first bind and the listener may be unset; either way the tap is
      // ignored.
      if (fm != null && itemClickListener != null) {
        itemClickListener.onItemClick(fm);
      }
    }
  }
}
