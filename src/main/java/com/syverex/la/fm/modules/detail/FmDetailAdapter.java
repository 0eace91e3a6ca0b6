/*
 * Lays out an FM detail screen as one list: a header row for the FmDetailEntity, present only when
 * it is non-null, followed by one row per main comment in fmPostList. setData rebuilds the reused
 * items list and hands it to BaseQuickAdapter, whose MultiTypeDelegate maps each item's type to a
 * layout id. createDetailViewHolder then switches on that layout id to build the matching holder.
 * Comment rows save each expand or collapse in expandedStates by adapter position, so a recycled
 * CommentContainerView is restored on rebind. Clicks on praise, reply count and more-replies pass
 * the entity stored in the clicked view's tag to FmDetailActionListener.
 */
package com.syverex.la.fm.modules.detail;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.kernal.util.time.DateUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.FmCommentData;
import com.valvotro.opencourse.entity.FmCommentMainEntity;
import com.valvotro.opencourse.entity.FmCommentSubEntity;
import com.valvotro.opencourse.entity.FmDetailEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.mostcampus.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FmDetailAdapter extends BaseQuickAdapter<FmDetailAdapter.MultiItem, FmDetailAdapter.DetailViewHolder> {
    private FmDetailEntity detail;
    private FmCommentData comments;

    /**
     * One list is reused across setData calls: buildItems clears and refills it, and the same
     * instance is given to setNewData.
     */
    private ArrayList<MultiItem> items;

    private FmDetailActionListener actionListener;
    /**
     * Keyed by adapter position, not by comment. An absent key gives null, which makes
     * CommentContainerView measure and decide. setData clears it when the comments change.
     */
    private Map<Integer, Boolean> expandedStates = new HashMap<>();

    /**
     * Records each toggle under the position the view was bound with, which is the key bind reads
     * back.
     */
    private CommentContainerView.CommentShowFunListener funListener = new CommentContainerView.CommentShowFunListener() {
        @Override
        public void onShowFunChanged(int position, boolean expanded) {
            expandedStates.put(position, expanded);
        }
    };

    public FmDetailAdapter() {
        // The 0 layout is not inflated, because with a MultiTypeDelegate set the library looks up
        // the layout registered for each type and passes it to createBaseViewHolder.
        super(0);

        MultiTypeDelegate<MultiItem> multiTypeDelegate = new MultiTypeDelegate<MultiItem>() {
            @Override
            protected int getItemType(MultiItem item) {
                return item.getItemType();
            }
        };

        multiTypeDelegate.registerItemType(MultiItem.TYPE_HEADER, R.layout.item_fm_detail_header);
        multiTypeDelegate.registerItemType(MultiItem.TYPE_COMMENT, R.layout.item_fm_detail_comment);

        setMultiTypeDelegate(multiTypeDelegate);
    }

    public void setData(FmDetailEntity detail, FmCommentData comments){
        // Compared by reference. Passing the same FmCommentData object again keeps the saved
        // states, while any new object, including a reloaded copy of the same comments, clears
        // them.
        if (comments != this.comments) {
            expandedStates.clear();
        }
        this.detail = detail;
        this.comments = comments;

        buildItems(detail, comments);

        setNewData(items);
    }

    private void buildItems(FmDetailEntity detail, FmCommentData comments){
        if (items == null) {
            items = new ArrayList<>();
        }else {
            items.clear();
        }

        // Without a detail there is no header, so comment rows start at position 0 instead of 1,
        // which also shifts the positions used as expandedStates keys.
        if (detail != null) {
            HeaderItem headerItem = new HeaderItem();
            headerItem.detail = detail;

            items.add(headerItem);
        }

        if (comments != null && comments.fmPostList != null) {
            for (FmCommentMainEntity comment : comments.fmPostList){
                CommentItem item = new CommentItem();
                item.entity = comment;

                items.add(item);
            }
        }
    }

    @Override
    protected DetailViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent, viewType);
    }

    protected DetailViewHolder createDetailViewHolder(ViewGroup parent, int viewType){
        // viewType holds a layout id, not TYPE_HEADER or TYPE_COMMENT, because the delegate has
        // already mapped the type to its registered layout; any unregistered value returns null.
        switch (viewType) {
            case R.layout.item_fm_detail_header:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fm_detail_header, parent, false));
            case R.layout.item_fm_detail_comment:
                return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fm_detail_comment, parent, false));
            default:
                return null;
        }
    }

    @Override
    protected void convert(DetailViewHolder helper, MultiItem item) {
        bindViewHolder(helper, item);
    }

    protected void bindViewHolder(DetailViewHolder holder, MultiItem item){
        holder.bind(item);
    }

    /**
     * Counts only the built items, giving 0 before the first setData.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setActionListener(FmDetailActionListener l){
        this.actionListener = l;
    }

    /**
     * bind is typed by the item class, so each holder must only receive the item kind whose layout
     * created it; the type-to-layout mapping keeps the two paired.
     */
    public static abstract class DetailViewHolder<T extends MultiItem> extends BaseViewHolder {
        public DetailViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T item);
    }

    private class HeaderViewHolder extends DetailViewHolder<HeaderItem> implements View.OnClickListener {
        private TextView hostView;
        private TextView listenView;
        private TextView praiseView;
        private TextView contentView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            hostView = (TextView)itemView.findViewById(R.id.host);
            listenView = (TextView)itemView.findViewById(R.id.num_listen);
            praiseView = (TextView)itemView.findViewById(R.id.num_praise);
            contentView = (TextView)itemView.findViewById(R.id.fm_content);

            praiseView.setOnClickListener(this);
        }

        @Override
        public void bind(HeaderItem item) {
            hostView.setText(StringUtils2.nullToEmpty(item.detail.anchor));
            // Counts above 9999 are shown in units of ten thousand with two decimals, so 12345
            // becomes "1.23万" while 9999 stays "9999".
            listenView.setText(item.detail.hit > 9999 ? String.format("%.2f万", (float)item.detail.hit / 10000f) : Integer.toString(item.detail.hit));
            // Praise counts are capped for display: 1000 or more shows "999+".
            praiseView.setText(item.detail.up > 999 ? "999+" : Integer.toString(item.detail.up));
            praiseView.setSelected(item.detail.isClickLike);
            // The tag carries the entity that onClick passes to the listener, and it is replaced
            // on every bind.
            praiseView.setTag(item.detail);

            contentView.setText(StringUtils2.nullToEmpty(item.detail.descript));
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.num_praise
                    && v.getTag() != null
                    && actionListener != null) {
                actionListener.onPraiseDetail((FmDetailEntity)v.getTag());
            }
        }
    }

    private class CommentViewHolder extends DetailViewHolder<CommentItem> implements View.OnClickListener {
        private ImageView portraitView;
        private TextView nameView;
        private RatingBar ratingBar;
        private CommentContainerView contentView;
        private TextView commentTimeView;
        private TextView replyCountView;
        private TextView praiseView;
        private TextView replyView1;
        private TextView replyView2;
        private TextView moreView;
        private ImageView stickView;

        public CommentViewHolder(View itemView) {
            super(itemView);

            portraitView = (ImageView)itemView.findViewById(R.id.portrait);
            nameView = (TextView)itemView.findViewById(R.id.name);
            ratingBar = (RatingBar)itemView.findViewById(R.id.rating);
            contentView = (CommentContainerView)itemView.findViewById(R.id.content);
            commentTimeView = (TextView)itemView.findViewById(R.id.comment_time);
            replyCountView = (TextView)itemView.findViewById(R.id.num_reply);
            praiseView = (TextView)itemView.findViewById(R.id.num_praise);
            replyView1 = (TextView)itemView.findViewById(R.id.reply_1);
            replyView2 = (TextView)itemView.findViewById(R.id.reply_2);
            moreView = (TextView)itemView.findViewById(R.id.reply_more);
            stickView = (ImageView)itemView.findViewById(R.id.comment_iv_stick);

            replyCountView.setOnClickListener(this);
            praiseView.setOnClickListener(this);
            moreView.setOnClickListener(this);
        }

        @Override
        public void bind(CommentItem item) {
            ImageFacade.display(portraitView, ApiRequester.imageBaseUrl + item.entity.avatarUrl);
            nameView.setText(StringUtils2.nullToEmpty(item.entity.nikeName));

            ratingBar.setRating(item.entity.starLevel);

            // Reset first because recycled holders keep the visibility from the previous comment;
            // only setTop equal to "1" shows the pin.
            stickView.setVisibility(View.INVISIBLE);
            if (item != null && item.entity != null) {
                stickView.setVisibility("1".equals(item.entity.setTop) ? View.VISIBLE : View.INVISIBLE);
            }

            // The listener and the limit of 7 lines are set before setCommentInfo, since that call
            // reads linesLimit when it applies a saved collapsed state.
            contentView.setCommentShowFunListener(funListener);
            contentView.setLinesLimit(7);
            // This position is both the map key read here and the value the view reports back on
            // toggle, so both sides use the same key.
            int position = getAdapterPosition();

            String contentstr = StringUtils.formatTextForBr(StringUtils2.nullToEmpty(item.entity.contents));
            CharSequence content = StringUtils.getFmEmotionContent(mContext,null,contentstr);

            // A position with no saved state gives null, which tells the view to measure and
            // decide on its own.
            contentView.setCommentInfo(content, expandedStates.get(position), position);
            commentTimeView.setText(DateUtils.formatRelativeDateTime(item.entity.createDate));
            replyCountView.setText(Integer.toString(item.entity.reply));
            praiseView.setText(Integer.toString(item.entity.up));
            praiseView.setSelected(item.entity.isAgree);

            ArrayList<FmCommentSubEntity> commentList = item.entity.commentList;

            // Up to two reply previews are shown, taken from commentList, but the more link
            // depends on the total reply count, not on the list size. For reply 5 with two listed
            // replies, both previews show and the link reads "查看全部5条评论 >".
            if (commentList == null || commentList.size() == 0) {
                replyView1.setVisibility(View.GONE);
                replyView2.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
            }else if (commentList.size() == 1) {
                replyView1.setVisibility(View.VISIBLE);
                replyView1.setText(formatReply(commentList.get(0)));

                replyView2.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
            }else if (commentList.size() >= 2) {
                replyView1.setVisibility(View.VISIBLE);
                replyView1.setText(formatReply(commentList.get(0)));
                replyView2.setVisibility(View.VISIBLE);
                replyView2.setText(formatReply(commentList.get(1)));

                if (item.entity.reply > 2){
                    moreView.setVisibility(View.VISIBLE);
                    moreView.setText(formatReplyCount(item.entity.reply));
                }else {
                    moreView.setVisibility(View.GONE);
                }
            }

            // Tags are set on every bind so that clicks on a recycled row act on the comment
            // currently shown.
            replyCountView.setTag(item.entity);
            praiseView.setTag(item.entity);
            moreView.setTag(item.entity);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.num_reply:
                    if (v.getTag() != null && actionListener != null) {
                        actionListener.onReplyComment((FmCommentMainEntity)v.getTag());
                    }
                    break;
                case R.id.num_praise:
                    if (v.getTag() != null && actionListener != null) {
                        actionListener.onPraiseComment((FmCommentMainEntity)v.getTag());
                    }
                    break;
                case R.id.reply_more:
                    if (v.getTag() != null && actionListener != null) {
                        actionListener.onMoreReplies((FmCommentMainEntity)v.getTag());
                    }
                    break;
            }
        }

        /**
         * Builds "name: content" through the emotion formatter and colors just the name; for
         * replyer "abc" the span covers 0 to 3. The cast requires getFmEmotionContent to return a
         * SpannableString. A null reply yields an empty string.
         */
        private CharSequence formatReply(FmCommentSubEntity comment){
            if (comment != null) {
                String replyer = StringUtils2.nullToEmpty(comment.replyMemNikeName);
                String content = StringUtils2.nullToEmpty(comment.replyContent);
                String text = replyer + ": " + content;

                CharSequence replyerContent = StringUtils.getFmEmotionContent(mContext,null,text);
                ((SpannableString)replyerContent).setSpan(new ForegroundColorSpan(0xff8ac81b), 0, replyer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                return replyerContent;

            }

            return "";
        }

        /**
         * The span starts at 4, the length of the prefix, and ends at the current length, so only
         * the count digits are colored; for 12 that is 4 to 6. The suffix is appended after
         * setSpan and, with SPAN_EXCLUSIVE_EXCLUSIVE, stays uncolored.
         */
        private CharSequence formatReplyCount(int count){
            SpannableStringBuilder countBuilder = new SpannableStringBuilder();
            countBuilder.append("查看全部").append(Integer.toString(count));
            countBuilder.setSpan(new ForegroundColorSpan(0xff8ac81b), 4, countBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countBuilder.append("条评论 >");

            return countBuilder;
        }
    }

    private class HeaderItem implements MultiItem {
        public FmDetailEntity detail;

        @Override
        public int getItemType() {
            return MultiItem.TYPE_HEADER;
        }
    }

    private class CommentItem implements MultiItem {
        public FmCommentMainEntity entity;

        @Override
        public int getItemType() {
            return MultiItem.TYPE_COMMENT;
        }
    }

    /**
     * Item kinds for the delegate; each constant is registered with its own layout in the
     * constructor.
     */
    public interface MultiItem {
        int TYPE_HEADER = 1;
        int TYPE_COMMENT = 2;

        int getItemType();
    }

    /**
     * Callbacks for row actions; each receives the entity taken from the clicked view's tag.
     */
    public interface FmDetailActionListener {
        void onReplyComment(FmCommentMainEntity entity);

        void onMoreReplies(FmCommentMainEntity entity);

        void onPraiseComment(FmCommentMainEntity entity);

        void onPraiseDetail(FmDetailEntity entity);
    }
}
