/*
 * Binds hot-topic items into item_hot_topic_fragment rows through BaseQuickAdapter, filling a
 * picture, title, nickname, view count and reply count. Each field is written on every bind, and
 * empty values clear the view.
 */
package com.valvotro.opencourse.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.HotTopicEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

public class HotTopicFragmentAdapter extends BaseQuickAdapter<HotTopicEntity.TopicListBean, BaseViewHolder> {
    public HotTopicFragmentAdapter(List<HotTopicEntity.TopicListBean> data) {
        super(R.layout.item_hot_topic_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotTopicEntity.TopicListBean item) {
        if (!TextUtils.isEmpty(item.getImagePath())) {
            // The image URL is the relative image path appended to ApiRequester.imageHost; with no
            // path, the drawable is cleared so a reused row shows no picture.
            ImageFacade.display((ImageView) helper.getView(R.id.item_iv_hot_fragment), ApiRequester.imageHost.concat(item.getImagePath()), ImageOptions.gridIconOptions);
        } else {
            ((ImageView) helper.getView(R.id.item_iv_hot_fragment)).setImageDrawable(null);
        }
        // Empty title or nickname clears the view's earlier text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.item_tv_title, item.getTitle());
        } else {
            helper.setText(R.id.item_tv_title, "");
        }
        if (!TextUtils.isEmpty(item.getNickName())) {
            helper.setText(R.id.item_tv_name, item.getNickName());
        } else {
            helper.setText(R.id.item_tv_name, "");
        }
        // Counts of 10000 or more go through Utils.getOneDecimal, while smaller ones print as
        // plain integers, so 9999 shows as 9999.
        if (item.getClickCount() >= 10000) {
            helper.setText(R.id.item_tv_look_num, Utils.getOneDecimal(item.getClickCount()));
        } else {
            helper.setText(R.id.item_tv_look_num, item.getClickCount() + "");
        }
        // Reply counts use the same 10000 threshold but a different helper, Utils.getNewAmount.
        if (item.getReplyCount() >= 10000) {
            helper.setText(R.id.item_tv_talk_num, Utils.getNewAmount(item.getReplyCount()));
        } else {
            helper.setText(R.id.item_tv_talk_num, item.getReplyCount() + "");
        }
    }
}
