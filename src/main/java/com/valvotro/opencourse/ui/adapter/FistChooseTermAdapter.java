/*
 * Binds each TermEntity into a BaseQuickAdapter row built from first_choose_term_item, writing its
 * term name into the row's text view.
 */
package com.valvotro.opencourse.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TermEntity;

import java.util.List;

public class FistChooseTermAdapter extends BaseQuickAdapter<TermEntity,BaseViewHolder> {
    public FistChooseTermAdapter( List<TermEntity> data) {
        super(R.layout.first_choose_term_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TermEntity item) {
        // The text is written only when the name is non-empty.
        if (!TextUtils.isEmpty(item.getTermName())){
            helper.setText(R.id.tv_choose_term_item,item.getTermName());
        }
    }
}
