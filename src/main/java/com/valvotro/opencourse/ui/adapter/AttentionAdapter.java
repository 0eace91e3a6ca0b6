/*
 * Binds each interest-circle entry to the item_most_campus_attention row inside BaseQuickAdapter's
 * convert callback, filling in its tag, picture and name. Each of the three fields has both an
 * empty and a non-empty branch, so a reused row does not keep another entry's tag, image or name.
 */
package com.valvotro.opencourse.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CircleData;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<CircleData.InterestCircleListBean, BaseViewHolder> {
    public AttentionAdapter(List<CircleData.InterestCircleListBean> listBeanList) {
        super(R.layout.item_most_campus_attention, listBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData.InterestCircleListBean item) {
        // setGone(id, true) shows the tag view and setGone(id, false) hides it, so an empty or
        // null tag removes the label instead of showing a blank one.
        if (!TextUtils.isEmpty(item.getTag())) {
            helper.setGone(R.id.tv_circle_tag, true);
            helper.setText(R.id.tv_circle_tag, item.getTag());

        } else {
            helper.setGone(R.id.tv_circle_tag, false);

        }
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            // The item's path is appended to ApiRequester.imageBaseUrl before loading. An empty
            // path clears the drawable instead.
            ImageFacade.display((ImageView)helper.getView(R.id.im_circle_pic),ApiRequester.imageBaseUrl.concat(item.getImageUrl()),ImageOptions.gridIconOptions);
        } else {
            ((ImageView) helper.getView(R.id.im_circle_pic)).setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_circle_name, item.getName());

        } else {
            helper.setText(R.id.tv_circle_name, "");
        }
    }

}
