/*
 * Binds each comment notification to one list row. The row shows the sender's avatar, nickname,
 * formatted time and emoticon-rendered text, and then a label and a quoted-content line chosen by
 * the item's type code. DataViewHolder finds its views once and keeps a data index that convert
 * refreshes on every bind. One reply handler set through setReplyListener is shared by every row,
 * and it tells rows apart by the index tag on the reply view. The row-click callback must be set
 * through setOnRecyclerListener before any row is clicked.
 */
package com.valvotro.opencourse.messagecenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.psychologicalanalyze.modules.CountFormatUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCommentMapper;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.mostcampus.CollapsibleTextView;
import com.valvotro.opencourse.mostcampus.StringUtils;

import java.util.ArrayList;

public class InformationCommentAdapter extends BaseQuickAdapter<InformationCommentMapper.ResultListBean, InformationCommentAdapter.DataViewHolder> {

    /**
     * 点击回复事件
     */
    private View.OnClickListener mReplyListener;

    /**
     * 行点击监听
     */
    private OnRecyclerListener mOnRecyclerListener;

    public InformationCommentAdapter(ArrayList<InformationCommentMapper.ResultListBean> data) {
        super(R.layout.item_activity_information_comment, data);
    }

    /**
     * 设置点击回复
     *
     * @param listener
     */
    public void setReplyListener(View.OnClickListener listener) {
        this.mReplyListener = listener;
    }

    @Override
    protected void convert(final DataViewHolder holder, final InformationCommentMapper.ResultListBean item) {
        // Views are reused across rows, so the spacer is set both ways on every bind; only the row
        // at adapter position 0 shows the gap.
        if (holder.getAdapterPosition() == 0) {
            holder.space.setVisibility(View.VISIBLE);
        } else {
            holder.space.setVisibility(View.GONE);
        }
        // 头像
        if (!TextUtils.isEmpty(item.getSenderAvatar())) {
            // The stored avatar is a path appended to the image base URL; with no path the image
            // is cleared, so a reused row does not keep an earlier sender's picture.
            ImageFacade.display(holder.picIv, ApiRequester.IMAGE_BASE_URL.concat(item.getSenderAvatar()), ImageOptions.defaultImageOptions);
        } else {
            holder.picIv.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getSenderNickname())) {
            holder.tvName.setText(item.getSenderNickname());
        } else {
            holder.tvName.setText("");
        }
        // 设置时间
        if (!TextUtils.isEmpty(item.createTime)) {
            // createTime holds a number as text; text that does not parse as a long leaves the
            // time blank instead of throwing.
            try {
                holder.tvTime.setText(CountFormatUtils.formatTime(Long.parseLong(item.createTime)));
            } catch (NumberFormatException e) {
                holder.tvTime.setText("");
            }
        } else {
            holder.tvTime.setText("");
        }
        // 评论
        if (!TextUtils.isEmpty(item.getContent())) {
            holder.tvContent.setDesc((StringUtils.getEmotionContent(mContext, null, item.getContent())));
        } else {
            // Empty content still goes through the emoticon conversion, so the content view always
            // gets a value rather than keeping the previous row's text.
            holder.tvContent.setDesc((StringUtils.getEmotionContent(mContext, null, "")));
        }
        // 我的头贴，回复信息
        if (!TextUtils.isEmpty(item.getType())) {
            // Each matched type code sets both the label and the prefix that opens the quoted
            // line; a code matching no branch changes neither the label nor the quoted line.
            String mycontent = "";
            if (TextUtils.equals(item.getType(), "030201")) {
                holder.tvType.setText("评论了你的主题帖");
                mycontent = "我：";
            } else if (TextUtils.equals(item.getType(), "030202")) {
                holder.tvType.setText("评论了你的回复帖");
                mycontent = "我：";
            } else if (TextUtils.equals(item.getType(), "030207")) {
                holder.tvType.setText("评论了你的说说");
                mycontent = "我：";
            } else if (TextUtils.equals(item.getType(), "030208")) {
                holder.tvType.setText("评论了你的说说评论");
                mycontent = "我：";
            } else if (TextUtils.equals(item.getType(), "030203")) {
                holder.tvType.setText("评论了你的心理FM评论");
                mycontent = "FM标题：";
            } else if (TextUtils.equals(item.getType(), "030204") || TextUtils.equals(item.getType(), "030205") || TextUtils.equals(item.getType(), "030206")) {
                holder.tvType.setText("评论了你的课程评论");
                mycontent = "课程标题：";
            } else if (TextUtils.equals(item.getType(), "030209")) {
                holder.tvType.setText("回复了你的心得分享");
                mycontent = "课节标题：";
            }

            if (TextUtils.equals(item.getType(), "030201") || TextUtils.equals(item.getType(), "030202")
                    || TextUtils.equals(item.getType(), "030207") || TextUtils.equals(item.getType(), "030208")) {
                // In this four-code group the reply view is shown and the user's own post is
                // quoted; an app image link adds an image marker, so type 030201 with a link and
                // title "Hi" gives "我：[图片]Hi".
                holder.tvReply.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getAppImageLink())) {
                    if (TextUtils.isEmpty(item.getTitle())) {
                        holder.tvReplyContent.setText(mycontent + "[图片]");
                    } else {
                        holder.tvReplyContent.setText(mycontent + "[图片]" + item.getTitle());
                    }

                } else if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.tvReplyContent.setText(mycontent + item.getTitle());
                } else {
                    holder.tvReplyContent.setText("");
                }
            } else if (TextUtils.equals(item.getType(), "030203") || TextUtils.equals(item.getType(), "030204") || TextUtils.equals(item.getType(), "030205") || TextUtils.equals(item.getType(), "030206") || TextUtils.equals(item.getType(), "030209")) {
                // These five codes offer no reply, and the quoted line is the prefix plus the
                // title, so type 030203 with title "X" shows "FM标题：X"; with no title it is blank.
                holder.tvReply.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.tvReplyContent.setText(mycontent + item.getTitle());
                } else {
                    holder.tvReplyContent.setText("");
                }
            }
        }
        // One listener instance is put on every row's reply view, so the index stored under
        // tag_index is how it tells which item was tapped.
        holder.tvReply.setOnClickListener(mReplyListener);
        // indexOf matches by equals and returns the first match, or -1 if the item is not in the
        // list; the row click uses this value too.
        holder.position = getData().indexOf(item);
        holder.tvReply.setTag(R.id.tag_index, holder.position);
    }

    public class DataViewHolder extends BaseViewHolder {
        private ImageView picIv;
        private TextView tvName, tvTime, tvReply, tvType;
        private CollapsibleTextView tvContent;
        private TextView tvReplyContent;
        private Space space;
        //数据位置
        private int position;

        public DataViewHolder(View view) {
            super(view);
            picIv = (ImageView) view.findViewById(R.id.civ_item_photo);
            tvName = (TextView) view.findViewById(R.id.tv_comment_name);
            tvType = (TextView) view.findViewById(R.id.tv_item_type);
            tvReply = (TextView) view.findViewById(R.id.tv_item_reply);
            tvTime = (TextView) view.findViewById(R.id.tv_item_time);
            tvContent = (CollapsibleTextView) view.findViewById(R.id.tv_item_content);
            tvReplyContent = (TextView) view.findViewById(R.id.tv_comment_reply_cotent);
            space = (Space) view.findViewById(R.id.civ_item_space);
            // The handler reads the holder's position field at click time, so it follows whatever
            // index the latest convert stored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnRecyclerListener.onItemClick(position);
                }
            });
        }
    }


    public void setOnRecyclerListener(OnRecyclerListener onRecyclerListener) {
        this.mOnRecyclerListener = onRecyclerListener;
    }

    /**
     * Receives the data-list index that convert found with indexOf.
     */
    public interface OnRecyclerListener {
        public void onItemClick(int position);
    }

}
