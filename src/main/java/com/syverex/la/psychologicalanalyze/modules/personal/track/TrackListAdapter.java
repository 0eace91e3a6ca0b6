/*
 * Binds each test-history row of the track list. convert delegates to bindItem, which sizes the
 * row, hides the top connector line on the first row, shows a type icon and wider title padding
 * for items with biz source 1, and fills date, time, title and picture from the item and its
 * nested test record. appendItems adds a page to the backing list and redraws all rows.
 */
package com.syverex.la.psychologicalanalyze.modules.personal.track;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.mostcampus.SystemUtils;

import java.util.List;

public class TrackListAdapter extends BaseQuickAdapter<PsychologicalAnalyzeTrackEntity, BaseViewHolder> {

    public TrackListAdapter(List<PsychologicalAnalyzeTrackEntity> data) {
        super(R.layout.item_psychological_analyze_track, data);
    }

    protected void bindItem(BaseViewHolder helper, PsychologicalAnalyzeTrackEntity item) {
        // The adapter position sets the height. In a 5-row list, position 4 is the last row and
        // gets 137dp, while positions 0 to 3 get 121dp.
        int position = helper.getAdapterPosition();
        ViewGroup.LayoutParams params = helper.getView(R.id.rl_item).getLayoutParams();
        params.height = SystemUtils.dip2px(position==mData.size()-1?137:121);
        helper.getView(R.id.rl_item).setLayoutParams(params);

        View trackLineTop = helper.getView(R.id.view_track_line_top);
        // INVISIBLE hides the line on the first row but keeps its space, so the row layout does
        // not shift.
        trackLineTop.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        TextView title = (TextView) helper.getView(R.id.tv_title);
        ImageView iv_type = (ImageView) helper.getView(R.id.iv_type);
        if (item.getBizSource() == 1) {
            iv_type.setVisibility(View.VISIBLE);
            // The 31dp right padding keeps the title clear of the type icon. Other sources use 0.
            title.setPadding(SystemUtils.dip2px(10), 0, SystemUtils.dip2px(31), 0);
        }else {
            iv_type.setVisibility(View.GONE);
            title.setPadding(SystemUtils.dip2px(10), 0, 0, 0);
        }

        PsychologicalAnalyzeTrackEntity.PsyTestDTO testEntity = item.getPsyTestDTO();

        helper.setText(R.id.tv_date, item.getCompleteDate());
        helper.setText(R.id.tv_time, item.getCompleteTime());

        if(testEntity!=null){
            helper.setText(R.id.tv_title, testEntity.getTitle());
            // The image path is appended to the image host. An empty path clears the picture so a
            // recycled row does not keep the previous item's image.
            if (!TextUtils.isEmpty(testEntity.getImgUrl())) {
                ImageFacade.display((ImageView) helper.getView(R.id.iv_pic), ApiRequester.IMAGE_HOST.concat(testEntity.getImgUrl()), ImageOptions.GRID_ICON_OPTIONS);
            } else {
                ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
            }
        }else {
            // A missing test record also empties the title and picture, for the same recycling
            // reason.
            helper.setText(R.id.tv_title, "");
            ((ImageView) helper.getView(R.id.iv_pic)).setImageDrawable(null);
        }

        // Both child ids are registered so the fragment's child-click listener receives them. It
        // opens the result link for tv_look_up_result and the test link for rl_content.
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.tv_look_up_result);

    }

    @Override
    protected void convert(BaseViewHolder helper, PsychologicalAnalyzeTrackEntity item) {
        bindItem(helper, item);
    }

    public void appendItems(List<PsychologicalAnalyzeTrackEntity> data) {
        mData.addAll(data);
        // A full refresh rebinds every row. The row that used to be last drops from 137dp to
        // 121dp, and only the new last row gets the taller height.
        notifyDataSetChanged();
    }

}
