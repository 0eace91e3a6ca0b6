/*
 * Binds each RecentlyLearnInfo row of a BaseQuickAdapter list to the item_recently_learn layout.
 * Each row shows the subject name on a subject-specific background, the section title and the
 * last-learn time. convert only delegates to the protected bindItem, so a subclass can change the
 * binding on its own.
 */
package com.syverex.la.study.modules.growmap;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.study.modules.growmap.other.SubjectBackgroundMapper;
import com.valvotro.opencourse.R;

import java.util.List;

public class RecentlyLearnAdapter extends BaseQuickAdapter<RecentlyLearnInfo, BaseViewHolder> {

  /**
   * 同BaseQuickAdapter(@LayoutRes int layoutId, @Nullable List<T> data)
   */
  public RecentlyLearnAdapter(List<RecentlyLearnInfo> data) {
    super(R.layout.item_recently_learn, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, RecentlyLearnInfo item) {
    bindItem(helper, item);
  }

  /**
   * 绑定数据
   */
  protected void bindItem(BaseViewHolder helper, RecentlyLearnInfo item) {
    // Each view is set when its text is non-empty. Empty or null values clear that view.
    if (!TextUtils.isEmpty(item.getSubjectName())) {
      helper.setText(R.id.tv_item_learn_type, item.getSubjectName());
      // The background resource comes from SubjectBackgroundMapper, keyed by the subject name.
      helper.setBackgroundRes(
          R.id.tv_item_learn_type,
          SubjectBackgroundMapper.getSubjectBackground(item.getSubjectName()));
    } else {
      helper.setText(R.id.tv_item_learn_type, "");
      // Resource 0 removes any background left over from a row the RecyclerView reuses.
      helper.setBackgroundRes(R.id.tv_item_learn_type, 0);
    }
    if (!TextUtils.isEmpty(item.getSectionTitle())) {
      helper.setText(R.id.item_rencently_name, item.getSectionTitle());
    } else {
      helper.setText(R.id.item_rencently_name, "");
    }
    if (!TextUtils.isEmpty(item.getRecentlyLearnTime())) {
      helper.setText(R.id.item_rencently_time, item.getRecentlyLearnTime());
    } else {
      helper.setText(R.id.item_rencently_time, "");
    }
  }
}
