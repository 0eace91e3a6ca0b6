/*
 * Binds psychological test entries to item_psychological_analyze rows. Each row shows the title,
 * the short description and a cover image, plus a tag and a tested count only when those are
 * present. setItems replaces the list on a refresh and appendItems extends it for later pages, and
 * both redraw the whole list.
 */
package com.syverex.la.psychologicalanalyze.modules.common.list;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;

import java.util.List;

public class PsychologicalAnalyzeListAdapter extends BaseQuickAdapter {

    public PsychologicalAnalyzeListAdapter() {
        // Null data gives the base adapter an empty list, which setItems and appendItems then
        // fill.
        super(R.layout.item_psychological_analyze, null);
    }

    protected void bindItem(final BaseViewHolder helper, final PsychologicalAnalyzeListEntity.PsychologicalAnalyze data) {
        if (data == null) {
            return;
        }
        helper.setText(R.id.item_psychological_tv_title, TextUtils.isEmpty(data.title) ? "" : data.title);
        helper.setText(R.id.item_psychological_tv_desc, TextUtils.isEmpty(data.shortDesc) ? "" : data.shortDesc);
        // setGone with false hides the view, so an entry without a tag shows no tag view. Passing
        // true shows it again, which matters because rows are reused.
        if (TextUtils.isEmpty(data.showTag)) {
            helper.setGone(R.id.item_psychological_tv_tag, false);
        } else {
            helper.setGone(R.id.item_psychological_tv_tag, true);
            helper.setText(R.id.item_psychological_tv_tag, data.showTag);
        }
        if (TextUtils.isEmpty(data.testNum)) {
            helper.setGone(R.id.item_psychological_tv_test_num, false);
        } else {
            helper.setGone(R.id.item_psychological_tv_test_num, true);
            // The count gets a fixed suffix, so "120" displays as "120人已测过".
            helper.setText(R.id.item_psychological_tv_test_num, data.testNum.concat("人已测过"));
        }
        // An empty URL is passed as "", together with the gridview_default_icon resource.
        ImageFacade.display((ImageView)helper.getView(R.id.item_psychological_iv), TextUtils.isEmpty(data.imgUrl) ? "" : data.imgUrl, R.drawable.gridview_default_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (PsychologicalAnalyzeListEntity.PsychologicalAnalyze) item);
    }

    public void setItems(List<PsychologicalAnalyzeListEntity.PsychologicalAnalyze> items) {
        mData.clear();
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<PsychologicalAnalyzeListEntity.PsychologicalAnalyze> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }

    public PsychologicalAnalyzeListEntity.PsychologicalAnalyze getItemAt(int pos) {
        // Returns null for any position at or past the end, and the click handler checks for that
        // before opening a test.
        return pos < mData.size() ? (PsychologicalAnalyzeListEntity.PsychologicalAnalyze)mData.get(pos) : null;
    }

}
