/*
 * Binds topic posts into rows that show the author's avatar and nickname, title, content, click,
 * love and reply counts, a display time, up to two label tags and up to three images. Both the
 * label area and the image area choose which views to show from a count of available items. Every
 * branch sets visibility explicitly, so recycled holders do not keep the previous post's layout.
 * The context captured in onCreateViewHolder is passed to the time formatter, so binding relies on
 * creation having run first. Taps on the root layout report the bound position to the optional
 * listener.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 心灵岛
 */
public class PsyRelayIslandAdapter extends RecyclerView.Adapter<PsyRelayIslandAdapter.IslandViewHolder> {
    private final List<PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean> fmList;
    /**
     * Set in onCreateViewHolder and handed to Utils.getConversationDisplayTime during binding.
     */
    private Context mContext;
    private OnRecyclerViewListener onRecyclerViewListener;

    public PsyRelayIslandAdapter(List<PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean> fmList) {
        this.fmList = fmList;
    }

    @Override
    public IslandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflated with no parent, like the other list adapters here.
        View view = View.inflate(parent.getContext(), R.layout.item_psy_circle_list, null);
        return new IslandViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IslandViewHolder holder, final int position) {
        holder.itemTvTitle.setText(fmList.get(position).getTitle());
        holder.itemTvContent.setText(fmList.get(position).getTopicContent());
        // A non-empty avatar path is joined onto IMAGE_BASE_URL; otherwise the touxiang drawable
        // is shown so no earlier avatar remains.
        if (!TextUtils.isEmpty(fmList.get(position).getMemAvatar())) {
            ImageFacade.display(holder.itemIvPic, ApiRequester.IMAGE_BASE_URL.concat(fmList.get(position).getMemAvatar()), ImageOptions.defaultImageOptions);
        } else {
            holder.itemIvPic.setImageResource(R.drawable.touxiang);
        }

        holder.itemTvName.setText(fmList.get(position).getMemNickname());
        holder.itemTvLookNum.setText(fmList.get(position).getClickNum() + "");
        holder.itemTvPraiseNum.setText(fmList.get(position).getLoveNum() + "");
        holder.itemTvReplyNum.setText(fmList.get(position).getReplyNum() + "");
        // The publish time is divided by 1000 and narrowed to int before it goes to the formatter.
        holder.itemTvTime.setText(Utils.getConversationDisplayTime(mContext, (int) (fmList.get(position).getPublishTime() / 1000)));
        // 标签
        List<String> titleNum = new ArrayList<>();
        // Labels are collected in a fixed order: 置顶, 精, 热门, 最新. Only the first two collected are
        // ever shown.
        if (fmList.get(position).isIsTop()) {
            // 置顶
            titleNum.add("置顶");
        }
        if (fmList.get(position).isIsStickyize()) {
            // 精
            titleNum.add("精");
        }
        if (fmList.get(position).isIsHot()) {
            // 热门
            titleNum.add("热门");
        }
        if (fmList.get(position).isIsNew()) {
            // 最新
            titleNum.add("最新");
        }
        // With no labels both tag views are hidden, with one label only itemTvIsPraise shows, and
        // with two or more the first goes to itemTvIsPraise and the second to itemTvIsGood. For
        // example, a post that is hot and new but not top or sticky shows 热门 then 最新.
        if (titleNum.size() == 0) {
            // 隐藏
            holder.itemTvIsPraise.setVisibility(View.GONE);
            holder.itemTvIsGood.setVisibility(View.GONE);
        } else if (titleNum.size() == 1) {
            // 展示一个
            holder.itemTvIsPraise.setText(titleNum.get(0) + "");
            holder.itemTvIsPraise.setVisibility(View.VISIBLE);
            holder.itemTvIsGood.setVisibility(View.GONE);
        } else {
            // 两个全展示
            holder.itemTvIsPraise.setText(titleNum.get(0) + "");
            holder.itemTvIsGood.setText(titleNum.get(1) + "");
            holder.itemTvIsPraise.setVisibility(View.VISIBLE);
            holder.itemTvIsGood.setVisibility(View.VISIBLE);
        }

        // 展示图片
        if (fmList.get(position).getAppImgs() != null) {
            if (fmList.get(position).getAppImgs().size() == 0) {
                holder.itemLl.setVisibility(View.GONE);
            } else {
                holder.itemLl.setVisibility(View.VISIBLE);
                if (fmList.get(position).getAppImgs().size() == 1) {
                    // 只展示一个
                    holder.itemIv1.setImageResource(R.drawable.my_course_default_icon);
                    holder.itemIv1.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the unused slots' space, so a single image
                    // keeps the same width and position as in a row of three.
                    holder.itemIv2.setVisibility(View.INVISIBLE);
                    holder.itemIv3.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(fmList.get(position).getAppImgs().get(0).getImgUrl())) {
                        // Image URLs are passed as given, without the IMAGE_BASE_URL prefix used
                        // for the avatar.
                        ImageFacade.display(holder.itemIv1, fmList.get(position).getAppImgs().get(0).getImgUrl(), ImageOptions.defaultImageOptions);
                    }
                } else if (fmList.get(position).getAppImgs().size() == 2) {
                    // 展示两个图片
                    holder.itemIv1.setImageResource(R.drawable.my_course_default_icon);
                    holder.itemIv2.setImageResource(R.drawable.my_course_default_icon);
                    holder.itemIv1.setVisibility(View.VISIBLE);
                    holder.itemIv2.setVisibility(View.VISIBLE);
                    holder.itemIv3.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(fmList.get(position).getAppImgs().get(0).getImgUrl())) {
                        ImageFacade.display(holder.itemIv1, fmList.get(position).getAppImgs().get(0).getImgUrl(), ImageOptions.defaultImageOptions);
                    }
                    if (!TextUtils.isEmpty(fmList.get(position).getAppImgs().get(1).getImgUrl())) {
                        ImageFacade.display(holder.itemIv2, fmList.get(position).getAppImgs().get(1).getImgUrl(), ImageOptions.defaultImageOptions);
                    }
                } else {
                    // 展示3个图片
                    holder.itemIv1.setImageResource(R.drawable.my_course_default_icon);
                    holder.itemIv2.setImageResource(R.drawable.my_course_default_icon);
                    holder.itemIv3.setImageResource(R.drawable.my_course_default_icon);
                    holder.itemIv1.setVisibility(View.VISIBLE);
                    holder.itemIv2.setVisibility(View.VISIBLE);
                    holder.itemIv3.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(fmList.get(position).getAppImgs().get(0).getImgUrl())) {
                        ImageFacade.display(holder.itemIv1, fmList.get(position).getAppImgs().get(0).getImgUrl(), ImageOptions.defaultImageOptions);
                    }
                    if (!TextUtils.isEmpty(fmList.get(position).getAppImgs().get(1).getImgUrl())) {
                        ImageFacade.display(holder.itemIv2, fmList.get(position).getAppImgs().get(1).getImgUrl(), ImageOptions.defaultImageOptions);
                    }
                    if (!TextUtils.isEmpty(fmList.get(position).getAppImgs().get(2).getImgUrl())) {
                        ImageFacade.display(holder.itemIv3, fmList.get(position).getAppImgs().get(2).getImgUrl(), ImageOptions.defaultImageOptions);
                    }
                }
            }
        } else {
            holder.itemLl.setVisibility(View.GONE);
        }
        // The position is captured at bind time, and the listener is read when the tap happens.
        holder.itemRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return fmList.size();
    }


    /**
     * Receives the adapter position of the tapped post.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    /**
     * Tag views: itemTvIsPraise shows the first collected label and itemTvIsGood the second.
     */
    class IslandViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemTvIsPraise;
        private final ImageView itemIvPic;
        private final TextView itemTvIsGood;
        private final TextView itemTvTitle;
        private final TextView itemTvContent;
        private final TextView itemTvName;
        private final TextView itemTvLookNum;
        private final TextView itemTvReplyNum;
        private final TextView itemTvPraiseNum;
        private final TextView itemTvTime;
        private final RelativeLayout itemRl;
        private final LinearLayout itemLl;
        private final ImageView itemIv1;
        private final ImageView itemIv2;
        private final ImageView itemIv3;

        public IslandViewHolder(View view) {
            super(view);
            itemTvIsPraise = (TextView) view.findViewById(R.id.item_circle_list_two_word_tv);
            itemIvPic = (ImageView) view.findViewById(R.id.item_circle_list_psy_cim);
            itemTvIsGood = (TextView) view.findViewById(R.id.item_circle_list_one_word_tv);
            itemTvTitle = (TextView) view.findViewById(R.id.item_circle_list_title_tv);
            itemTvContent = (TextView) view.findViewById(R.id.item_circle_list_content_tv);
            itemTvName = (TextView) view.findViewById(R.id.item_tv_psy_island_name);
            itemTvLookNum = (TextView) view.findViewById(R.id.item_circle_list_click_tv);
            itemTvReplyNum = (TextView) view.findViewById(R.id.item_circle_list_reply_tv);
            itemTvPraiseNum = (TextView) view.findViewById(R.id.item_circle_list_love_tv);
            itemTvTime = (TextView) view.findViewById(R.id.item_tv_psy_island_time);
            itemRl = (RelativeLayout) view.findViewById(R.id.item_circle_list_root_rl);
            itemLl = (LinearLayout) view.findViewById(R.id.item_circle_list_image_ll);
            itemIv1 = (ImageView) view.findViewById(R.id.item_circle_list_image_one_im);
            itemIv2 = (ImageView) view.findViewById(R.id.item_circle_list_image_two_im);
            itemIv3 = (ImageView) view.findViewById(R.id.item_circle_list_image_three_im);
        }
    }
}
