/*
 * Binds like notifications to a RecyclerView in the same shape as the comment list. Entries with
 * itemType 3 become a load-more footer, and the rest become rows showing the sender, the time, a
 * description chosen by the 0303xx type code and a quote of the liked item. Rows have no reply
 * button and no content text. Row taps go to the listener from setOnRecyclerListener with the
 * position saved at bind time.
 */
package com.valvotro.opencourse.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.http.HttpCallbacks;

import java.util.ArrayList;

/**
 * 点赞提醒界面的适配器
 */

public class InformationPraiseAdapter extends RecyclerView.Adapter {
    private final Activity mContext;

    /**
     * The caller's list, held by reference; each entry's itemType chooses footer or row.
     */
    private ArrayList<InformationCommentMapper.ResultListBean> mList;

    private OnRecyclerListener mOnRecyclerListener;

    public InformationPraiseAdapter(ArrayList<InformationCommentMapper.ResultListBean> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // 3 is the load-more footer item type
        if (viewType == 3) {
            // Inflated against the parent without attaching to it; the params set below then
            // replace the XML ones so the footer spans the full width.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            view.setBackgroundResource(R.color.white);

            viewHolder = new FootDataViewHolder(view);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);

        } else {
            viewHolder = new DataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_information_praise, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looked up before the holder check, so the footer position also needs an entry in mList.
        InformationCommentMapper.ResultListBean entity = mList.get(position);
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            // Saved for the click handler, since a recycled holder shows a different position on
            // each bind.
            dataHolder.position = position;
            // Unlike the comment list, an empty avatar, name or time is not cleared here, so the
            // view keeps whatever it showed when it was last bound.
            if (!TextUtils.isEmpty(entity.getSenderAvatar())) {
                ImageFacade.display(dataHolder.picIv, HttpCallbacks.IMAGE_HOST.concat(entity.getSenderAvatar()), ImageOptions.avatarImageOptions);
            }

            if (!TextUtils.isEmpty(entity.getSenderNickname())) {
                dataHolder.tvName.setText(entity.getSenderNickname());
            }

            if (!TextUtils.isEmpty(entity.getMessageSendTime())) {
                dataHolder.tvTime.setText(entity.getMessageSendTime());
            }

            if (!TextUtils.isEmpty(entity.getType())) {

                // Maps each code to a description and a quote prefix: 030301, 030302, 030307 and
                // 030308 use 我：, 030303 uses FM标题：, and 030304 to 030306 use 课程标题：. Any other code
                // leaves both texts as they were.
                if (TextUtils.equals(entity.getType(), "030301")) {
                    dataHolder.tvType.setText("赞了你的主题帖");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030302")) {
                    dataHolder.tvType.setText("赞了你的回复帖");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030307")) {
                    dataHolder.tvType.setText("赞了你的说说");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030308")) {
                    dataHolder.tvType.setText("赞了你的说说评论");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030303")) {
                    dataHolder.tvType.setText("赞了你的心理FM评论");
                    dataHolder.tvReplyName.setText("FM标题：");
                } else if (TextUtils.equals(entity.getType(), "030304")
                        || TextUtils.equals(entity.getType(), "030305")
                        || TextUtils.equals(entity.getType(), "030306")) {
                    dataHolder.tvType.setText("赞了你的课程评论");
                    dataHolder.tvReplyName.setText("课程标题：");
                }

                // For the user's own items the quote gains a [图片] prefix when an image link is
                // present: title "Hi" gives "[图片]Hi", and no title gives "[图片]". With neither an
                // image link nor a title, the quote is left unchanged.
                if (TextUtils.equals(entity.getType(), "030301")
                        || TextUtils.equals(entity.getType(), "030302")
                        || TextUtils.equals(entity.getType(), "030307")
                        || TextUtils.equals(entity.getType(), "030308")) {
                    if (!TextUtils.isEmpty(entity.getAppImageLink())) {
                        if (TextUtils.isEmpty(entity.getTitle())) {
                            dataHolder.tvReplyContent.setText("[图片]");
                        } else {
                            dataHolder.tvReplyContent.setText("[图片]" + entity.getTitle());
                        }
                    } else if (!TextUtils.isEmpty(entity.getTitle())) {
                        dataHolder.tvReplyContent.setText(entity.getTitle());
                    }
                } else if (TextUtils.equals(entity.getType(), "030303")
                        || TextUtils.equals(entity.getType(), "030304")
                        || TextUtils.equals(entity.getType(), "030305")
                        || TextUtils.equals(entity.getType(), "030306")) {
                    // FM and course likes quote only the title; an empty title leaves the previous
                    // quote in place.
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        dataHolder.tvReplyContent.setText(entity.getTitle());
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's itemType is returned as is, and 3 is the footer type.
        return mList.get(position).itemType;
    }

    /**
     * Finds the row's views once; the click handler reads position at tap time, not at creation.
     */
    private class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvType;
        private TextView tvTime;
        private TextView tvReplyName;
        private TextView tvReplyContent;
        private ImageView picIv;
        private int position;

        public DataViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.civ_item_photo);
            tvName = ((TextView) itemView.findViewById(R.id.tv_comment_name));
            tvType = ((TextView) itemView.findViewById(R.id.tv_item_type));
            tvTime = ((TextView) itemView.findViewById(R.id.tv_item_time));
            tvReplyName = (TextView) itemView.findViewById(R.id.tv_comment_reply_name);
            tvReplyContent = (TextView) itemView.findViewById(R.id.tv_comment_reply_cotent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a check, so the listener must be set before rows can be
                    // tapped.
                    mOnRecyclerListener.onItemClick(position);
                }
            });
        }
    }

    private class FootDataViewHolder extends RecyclerView.ViewHolder {

        public FootDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen to react to a tapped row's adapter position.
     */
    public interface OnRecyclerListener {
        void onItemClick(int position);
    }

    public void setOnRecyclerListener(OnRecyclerListener onRecyclerListener) {
        this.mOnRecyclerListener = onRecyclerListener;
    }
}
