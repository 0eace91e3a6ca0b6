/*
 * Binds each praise record to item_activity_information_praise: an avatar from the image host plus
 * the record's relative path, the sender's nickname, a formatted time, an action text and label
 * chosen by the record's type code, and the title of the praised content. Rows reuse one layout,
 * so each text view is set on every bind, empty strings included, to replace the previous row's
 * text.
 */
package com.valvotro.opencourse.messagecenter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.psychologicalanalyze.modules.CountFormatUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.ArrayList;

/**
 * Rows of the praise list: who praised which of my contents, and when.
 */
public class InformationPraiseAdapter extends BaseQuickAdapter<InformationCommentMapper.ResultListBean, BaseViewHolder> {

    public InformationPraiseAdapter(ArrayList<InformationCommentMapper.ResultListBean> data) {
        super(R.layout.item_activity_information_praise, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationCommentMapper.ResultListBean item) {
        // The avatar path is appended to ApiRequester.IMAGE_BASE_URL; an empty or null path skips
        // the load.
        if (!TextUtils.isEmpty(item.getSenderAvatar())) {
            ImageFacade.display((ImageView) holder.getView(R.id.civ_item_photo),
                    ApiRequester.IMAGE_BASE_URL.concat(item.getSenderAvatar()), ImageOptions.defaultImageOptions);
        }
        holder.setText(R.id.tv_comment_name, item.getSenderNickname());
        String time = "";
        // createTime is a string parsed as a long before formatting; an empty or non-numeric value
        // shows an empty time instead of throwing.
        if (!TextUtils.isEmpty(item.createTime)) {
            try {
                time = CountFormatUtils.formatTime(Long.parseLong(item.createTime));
            } catch (NumberFormatException e) {
                time = "";
            }
        }
        holder.setText(R.id.tv_item_time, time);

        // The type code picks the action text and the label of the quoted content.
        String type = item.getType();
        // Unknown or null types match no branch and leave both texts empty; codes 030304, 030305
        // and 030306 share one course text.
        String action = "";
        String label = "";
        if (TextUtils.equals(type, "030301")) {
            action = "赞了你的主题帖";
            label = "我：";
        } else if (TextUtils.equals(type, "030302")) {
            action = "赞了你的回复帖";
            label = "我：";
        } else if (TextUtils.equals(type, "030307")) {
            action = "赞了你的说说";
            label = "我：";
        } else if (TextUtils.equals(type, "030308")) {
            action = "赞了你的说说评论";
            label = "我：";
        } else if (TextUtils.equals(type, "030303")) {
            action = "赞了你的心理FM评论";
            label = "FM标题：";
        } else if (TextUtils.equals(type, "030304") || TextUtils.equals(type, "030305") || TextUtils.equals(type, "030306")) {
            action = "赞了你的课程评论";
            label = "课程标题：";
        } else if (TextUtils.equals(type, "030309")) {
            action = "赞了你的心得分享";
            label = "课节标题：";
        }
        holder.setText(R.id.tv_item_type, action);
        holder.setText(R.id.tv_comment_reply_name, label);

        // My own posts and talks show "[图片]" before the title when they carry a picture.
        String title = item.getTitle() == null ? "" : item.getTitle();
        // Only the four types labelled "我：" count as own content; type 030307 with an image link
        // and title "hi" shows "[图片]hi", while type 030303 with a link shows just its title.
        boolean ownContent = TextUtils.equals(type, "030301") || TextUtils.equals(type, "030302")
                || TextUtils.equals(type, "030307") || TextUtils.equals(type, "030308");
        if (ownContent && !TextUtils.isEmpty(item.getAppImageLink())) {
            title = "[图片]" + title;
        }
        holder.setText(R.id.tv_comment_reply_cotent, title);
    }
}
