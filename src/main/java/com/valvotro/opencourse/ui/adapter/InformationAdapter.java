/*
 * Binds comment notifications to a RecyclerView. Entries whose itemType is 3 become a load-more
 * footer, and every other entry becomes a row with the sender's avatar, name, time and content,
 * plus a line describing what was commented on. The entry's type code picks that description, the
 * prefix shown before the quoted target, and whether the reply button is visible. Row taps go to
 * the listener from setOnRecyclerListener with the bound position. Reply-button taps all go to one
 * shared listener from setReplyListener, which finds the row through the R.id.tag_index tag.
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
import com.valvotro.opencourse.mostcampus.CollapsibleTextView;
import com.valvotro.opencourse.mostcampus.StringUtils;

import java.util.ArrayList;

/**
 * 消息列表界面的适配器
 */

public class InformationAdapter extends RecyclerView.Adapter {
    /**
     * Passed to getEmotionContent when the comment text is rendered.
     */
    private final Activity mContext;

    private ArrayList<InformationCommentMapper.ResultListBean> mList;

    private OnRecyclerListener mOnRecyclerListener;

    /**
     * One listener shared by every row's reply button; it should be set before binding, since each
     * bind assigns its current value to the button.
     */
    private View.OnClickListener mReplyListener;

    public void setReplyListener(View.OnClickListener mReplyListener) {
        this.mReplyListener = mReplyListener;
    }

    public InformationAdapter(ArrayList<InformationCommentMapper.ResultListBean> mList, Activity mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // 3 is the load-more footer item type
        if (viewType == 3) {
            // Inflated against the parent without attaching to it; RecyclerView attaches the view
            // itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            view.setBackgroundResource(R.color.white);

            viewHolder = new FootDataViewHolder(view);

            // Replaces the params taken from the XML so the footer spans the full width and wraps
            // its height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);

        } else {
            viewHolder = new DataViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_activity_information_comment, parent, false));
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fetched for every view type, so the footer's position must have an entry in mList too.
        InformationCommentMapper.ResultListBean entity = mList.get(position);
        if (holder instanceof DataViewHolder) {
            DataViewHolder dataHolder = (DataViewHolder) holder;
            dataHolder.position = position;
            // An empty avatar, name, time or content clears that view.
            if (!TextUtils.isEmpty(entity.getSenderAvatar())) {
                ImageFacade.display(dataHolder.picIv, HttpCallbacks.IMAGE_HOST.concat(entity.getSenderAvatar()), ImageOptions.avatarImageOptions);
            } else {
                dataHolder.picIv.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(entity.getSenderNickname())) {
                dataHolder.tvName.setText(entity.getSenderNickname());
            } else {
                dataHolder.tvName.setText("");
            }

            if (!TextUtils.isEmpty(entity.getMessageSendTime())) {
                dataHolder.tvTime.setText(entity.getMessageSendTime());
            } else {
                dataHolder.tvTime.setText("");
            }

            // Both branches go through getEmotionContent, so an empty comment still replaces the
            // collapsible view's text with the result built for "".
            if (!TextUtils.isEmpty(entity.getContent())) {
                dataHolder.tvContent.setDesc(StringUtils.getEmotionContent(mContext, null, entity.getContent()));
            } else {
                dataHolder.tvContent.setDesc(StringUtils.getEmotionContent(mContext, null, ""));
            }
            if (!TextUtils.isEmpty(entity.getType())) {
                // Codes 030201, 030202, 030207 and 030208 quote the user's own item and show the
                // reply button.
                if (TextUtils.equals(entity.getType(), "030201")
                        || TextUtils.equals(entity.getType(), "030202")
                        || TextUtils.equals(entity.getType(), "030207")
                        || TextUtils.equals(entity.getType(), "030208")) {
                    dataHolder.tvReply.setVisibility(View.VISIBLE);
                    // With an image link the quote starts with [图片]: a title of "Hi" gives
                    // "[图片]Hi", and no title gives just "[图片]". With neither an image link nor a
                    // title, tvReplyContent keeps its previous text.
                    if (!TextUtils.isEmpty(entity.getAppImageLink())) {
                        if (TextUtils.isEmpty(entity.getTitle())) {
                            dataHolder.tvReplyContent.setText("[图片]");
                        } else {
                            dataHolder.tvReplyContent.setText("[图片]" + entity.getTitle());
                        }
                    } else if (!TextUtils.isEmpty(entity.getTitle())) {
                        dataHolder.tvReplyContent.setText(entity.getTitle());
                    }
                } else if (TextUtils.equals(entity.getType(), "030203")
                        || TextUtils.equals(entity.getType(), "030204")
                        || TextUtils.equals(entity.getType(), "030205")
                        || TextUtils.equals(entity.getType(), "030206")) {
                    // Codes 030203 to 030206 hide the reply button with INVISIBLE, which keeps its
                    // space in the layout, and quote only the title, leaving the old quote when
                    // the title is empty.
                    dataHolder.tvReply.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        dataHolder.tvReplyContent.setText(entity.getTitle());
                    }
                }


                // A second pass over the same codes sets the description and the quote prefix: 我：
                // for the user's own posts, FM标题： for 030203 and 课程标题： for 030204 to 030206. A
                // code outside both groups leaves the button, quote, description and prefix
                // unchanged.
                if (TextUtils.equals(entity.getType(), "030201")) {
                    dataHolder.tvType.setText("评论了你的主题帖");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030202")) {
                    dataHolder.tvType.setText("评论了你的回复帖");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030207")) {
                    dataHolder.tvType.setText("评论了你的说说");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030208")) {
                    dataHolder.tvType.setText("评论了你的说说评论");
                    dataHolder.tvReplyName.setText("我：");
                } else if (TextUtils.equals(entity.getType(), "030203")) {
                    dataHolder.tvType.setText("评论了你的心理FM评论");
                    dataHolder.tvReplyName.setText("FM标题：");
                } else if (TextUtils.equals(entity.getType(), "030204")
                        || TextUtils.equals(entity.getType(), "030205")
                        || TextUtils.equals(entity.getType(), "030206")) {
                    dataHolder.tvType.setText("评论了你的课程评论");
                    dataHolder.tvReplyName.setText("课程标题：");
                }
            }

            // Set on every bind because holders are recycled; the tag carries the adapter position
            // so the shared listener can look up the entry.
            dataHolder.tvReply.setOnClickListener(mReplyListener);
            dataHolder.tvReply.setTag(R.id.tag_index,position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entry's own itemType, and 3 selects the footer in onCreateViewHolder.
        return mList.get(position).itemType;
    }

    /**
     * Holds views looked up once at creation; position is rewritten on each bind and read by the
     * row click handler at tap time.
     */
    private class DataViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvType;
        private TextView tvReply;
        private TextView tvTime;
        private CollapsibleTextView tvContent;
        private TextView tvReplyName;
        private TextView tvReplyContent;
        private ImageView picIv;
        private int position;

        public DataViewHolder(View itemView) {
            super(itemView);
            picIv = (ImageView) itemView.findViewById(R.id.civ_item_photo);
            tvName = ((TextView) itemView.findViewById(R.id.tv_comment_name));
            tvType = ((TextView) itemView.findViewById(R.id.tv_item_type));
            tvReply = ((TextView) itemView.findViewById(R.id.tv_item_reply));
            tvTime = ((TextView) itemView.findViewById(R.id.tv_item_time));
            tvContent = (CollapsibleTextView) itemView.findViewById(R.id.tv_item_content);
            tvReplyName = (TextView) itemView.findViewById(R.id.tv_comment_reply_name);
            tvReplyContent = (TextView) itemView.findViewById(R.id.tv_comment_reply_cotent);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setOnRecyclerListener has to run before rows
                    // are tapped.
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

    public interface OnRecyclerListener {
        void onItemClick(int position);
    }

    public void setOnRecyclerListener(OnRecyclerListener onRecyclerListener) {
        this.mOnRecyclerListener = onRecyclerListener;
    }
}
