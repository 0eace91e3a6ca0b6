/*
 * Drives a RecyclerView of one circle's topics, in which every row, including a header and a
 * load-more footer, is an entry of the same list. Each entry's getItemType value picks the layout:
 * 0 for the header, 2 for a topic, anything else for the footer. onBindViewHolder fetches the
 * entry first and then fills whichever holder was created for it, so the header is drawn from the
 * same TopicListBean fields that topics use. Clicks leave through one OnRecyclerViewListener:
 * topic rows report their list position, and the header's two buttons report follow and flower
 * actions.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CircleListData;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.ui.widget.CircleImageView;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class CircleListAdapter extends RecyclerView.Adapter{
    /**
     * Used for colour resources and the time formatter. Inflation uses the parent's context
     * instead.
     */
    private Context mContext;
    /**
     * Held by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private ArrayList<CircleListData.TopicListBean> mList;

    /**
     * Set this before the header's buttons can be tapped, since HeadDataViewHolder calls the
     * listener directly. Topic rows skip the call while it is null.
     */
    public void setOnRecycleViewListener(OnRecyclerViewListener onRecycleViewListener) {
        mOnRecyclerViewListener = onRecycleViewListener;
    }

    private OnRecyclerViewListener mOnRecyclerViewListener;


    public CircleListAdapter(Context context, ArrayList<CircleListData.TopicListBean> list){
        mContext = context;
        mList = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载数据布局
        if (viewType == 0){
            // Type 0 inflates the header and type 2 a topic row. Every other type, including 1,
            // becomes the footer below.
            return new HeadDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.head_circle_list,null));
        }else if(viewType == 2){
            return new ItemDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_list,null));
        }else{
            View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more,null);
            loadMoreView.setBackgroundResource(R.color.white);
            // The footer spans the full width and wraps its height, params the null-parent
            // inflate does not supply.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            loadMoreView.setLayoutParams(layoutParams);
            return new FootDataViewHolder(loadMoreView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the holder type is checked, so header and footer positions must
        // also hold a TopicListBean in mList.
        CircleListData.TopicListBean topicListBean = mList.get(position);
        //加载数据
        if (holder instanceof ItemDataViewHolder){
            ItemDataViewHolder itemDataViewHolder = (ItemDataViewHolder) holder;
            // The stored position is later reported on tap as an index into mList, where header
            // and footer entries also take up positions.
            itemDataViewHolder.setPosition(position);
            if (!TextUtils.isEmpty(topicListBean.getMemAvatar())){
                ImageFacade.display(itemDataViewHolder.head_civ,ApiRequester.imageBaseUrl.concat(topicListBean.getMemAvatar()),ImageOptions.defaultImageOptions);
            }else{
                // Topic avatars get the image base URL prefix. An empty one shows the touxiang
                // drawable, so a reused row drops the previous avatar.
                itemDataViewHolder.head_civ.setImageResource(R.drawable.touxiang);
            }
            if (TextUtils.isEmpty(topicListBean.getMemNickname())){
                // An empty nickname clears the text instead of leaving the previous row's name.
                itemDataViewHolder.userName_tv.setText("");
            }else{
                itemDataViewHolder.userName_tv.setText(topicListBean.getMemNickname());
            }
            // The publish value is divided by 1000 and narrowed to int before formatting; for
            // example, 90500 becomes 90.
            itemDataViewHolder.time_tv.setText(Utils.getConversationDisplayTime(mContext, (int) (topicListBean.getPublishTime() / 1000)));
            // Flags are collected in a fixed order (top, stickyize, hot, new) and only the first
            // two are shown: the first in twoIcon_tv, the second in oneIcon_tv. With hot and new
            // set, twoIcon_tv shows the hot label and oneIcon_tv the new one. If top is also set,
            // new is dropped.
            ArrayList<String> iconData = new ArrayList<>();
            if (topicListBean.getTop()){
                iconData.add("置顶");
            }
            if (topicListBean.getStickyize()){
                iconData.add("精");
            }
            if (topicListBean.getHot()){
                iconData.add("热门");
            }
            if (topicListBean.getNew()){
                iconData.add("最新");
            }
            // With no flags both label views are hidden, and with one flag only twoIcon_tv is
            // shown.
            if (iconData.size() == 0){
                itemDataViewHolder.twoIcon_tv.setVisibility(View.GONE);
                itemDataViewHolder.oneIcon_tv.setVisibility(View.GONE);
            }else if(iconData.size() == 1){
                itemDataViewHolder.twoIcon_tv.setText(iconData.get(0));
                itemDataViewHolder.twoIcon_tv.setVisibility(View.VISIBLE);
                itemDataViewHolder.oneIcon_tv.setVisibility(View.GONE);
            }else{
                itemDataViewHolder.twoIcon_tv.setText(iconData.get(0));
                itemDataViewHolder.oneIcon_tv.setText(iconData.get(1));
                itemDataViewHolder.twoIcon_tv.setVisibility(View.VISIBLE);
                itemDataViewHolder.oneIcon_tv.setVisibility(View.VISIBLE);
            }
            itemDataViewHolder.title_tv.setText(topicListBean.getTopicTitle());

            // Content is hidden when empty and made visible again when present, because holders
            // are reused across topics.
            if (TextUtils.isEmpty(topicListBean.getTopicContent())){
                itemDataViewHolder.content_tv.setVisibility(View.GONE);
            }else{
                itemDataViewHolder.content_tv.setText(topicListBean.getTopicContent());
                itemDataViewHolder.content_tv.setVisibility(View.VISIBLE);
            }
            // Read topics use color_999999 and unread ones color_333333, on both title and
            // content. Both branches set the colour because holders are reused.
            if (topicListBean.isHaveread()){
                itemDataViewHolder.title_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                itemDataViewHolder.content_tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }else{
                itemDataViewHolder.title_tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                itemDataViewHolder.content_tv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            }

            // Up to three image slots are filled. One image shows image_a only, two show image_a
            // and image_b, and three or more show all three slots and ignore the rest. Unused
            // slots are INVISIBLE rather than GONE, so they still take layout space and the filled
            // slots keep their places in the three-slot row.
            if (topicListBean.getTopicImgs().size() > 0){
                if (topicListBean.getTopicImgs().size() == 0){
                    itemDataViewHolder.image_ll.setVisibility(View.GONE);
                }else{
                    itemDataViewHolder.image_ll.setVisibility(View.VISIBLE);
                    if (topicListBean.getTopicImgs().size() == 1){
                        // Each shown slot is reset to the default drawable first, so an empty URL
                        // leaves the placeholder rather than a picture from a reused holder. Topic
                        // image URLs are passed as they are, without the imageBaseUrl prefix used
                        // for avatars.
                        itemDataViewHolder.image_a.setImageResource(R.drawable.my_course_default_icon);
                        itemDataViewHolder.image_a.setVisibility(View.VISIBLE);
                        itemDataViewHolder.image_b.setVisibility(View.INVISIBLE);
                        itemDataViewHolder.image_c.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(topicListBean.getTopicImgs().get(0).getImgUrl())) {
                            ImageFacade.display(itemDataViewHolder.image_a, topicListBean.getTopicImgs().get(0).getImgUrl(), ImageOptions.defaultImageOptions);
                        }
                    }else if(topicListBean.getTopicImgs().size() == 2){
                        itemDataViewHolder.image_a.setImageResource(R.drawable.my_course_default_icon);
                        itemDataViewHolder.image_b.setImageResource(R.drawable.my_course_default_icon);
                        itemDataViewHolder.image_a.setVisibility(View.VISIBLE);
                        itemDataViewHolder.image_b.setVisibility(View.VISIBLE);
                        itemDataViewHolder.image_c.setVisibility(View.INVISIBLE);
                        if (!TextUtils.isEmpty(topicListBean.getTopicImgs().get(0).getImgUrl())) {
                            ImageFacade.display(itemDataViewHolder.image_a, topicListBean.getTopicImgs().get(0).getImgUrl(), ImageOptions.defaultImageOptions);
                        }
                        if (!TextUtils.isEmpty(topicListBean.getTopicImgs().get(1).getImgUrl())) {
                            ImageFacade.display(itemDataViewHolder.image_b, topicListBean.getTopicImgs().get(1).getImgUrl(), ImageOptions.defaultImageOptions);
                        }
                    }else{
                        itemDataViewHolder.image_a.setImageResource(R.drawable.my_course_default_icon);
                        itemDataViewHolder.image_b.setImageResource(R.drawable.my_course_default_icon);
                        itemDataViewHolder.image_c.setImageResource(R.drawable.my_course_default_icon);
                        itemDataViewHolder.image_a.setVisibility(View.VISIBLE);
                        itemDataViewHolder.image_b.setVisibility(View.VISIBLE);
                        itemDataViewHolder.image_c.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(topicListBean.getTopicImgs().get(0).getImgUrl())) {
                            ImageFacade.display(itemDataViewHolder.image_a, topicListBean.getTopicImgs().get(0).getImgUrl(), ImageOptions.defaultImageOptions);
                        }
                        if (!TextUtils.isEmpty(topicListBean.getTopicImgs().get(1).getImgUrl())) {
                            ImageFacade.display(itemDataViewHolder.image_b, topicListBean.getTopicImgs().get(1).getImgUrl(), ImageOptions.defaultImageOptions);
                        }
                        if (!TextUtils.isEmpty(topicListBean.getTopicImgs().get(2).getImgUrl())) {
                            ImageFacade.display(itemDataViewHolder.image_c, topicListBean.getTopicImgs().get(2).getImgUrl(), ImageOptions.defaultImageOptions);
                        }
                    }
                }
            }else{
                itemDataViewHolder.image_ll.setVisibility(View.GONE);
            }
            // Click, reply and love counts are shown as plain decimal numbers.
            itemDataViewHolder.click_tv.setText(String.valueOf(topicListBean.getTopicClickNum()));
            itemDataViewHolder.reply_tv.setText(String.valueOf(topicListBean.getTopicReplyNum()));
            itemDataViewHolder.love_tv.setText(String.valueOf(topicListBean.getTopicLoveNum()));
        }else if(holder instanceof HeadDataViewHolder){
            HeadDataViewHolder headDataViewHolder = (HeadDataViewHolder) holder;
            if (!TextUtils.isEmpty(topicListBean.getMemAvatar())){
                ImageFacade.display(headDataViewHolder.head_civ,ApiRequester.imageBaseUrl.concat(topicListBean.getMemAvatar()),ImageOptions.defaultImageOptions);
            }
            // The header reuses topic fields: the title serves as the circle name, the content as
            // the description, the love count goes beside the follow label and the reply count
            // beside the flower label. The avatar is loaded only when a path is present.
            headDataViewHolder.name_tv.setText(topicListBean.getTopicTitle());
            headDataViewHolder.desc_tv.setText(topicListBean.getTopicContent());
            headDataViewHolder.look_tv.setText("关注" + String.valueOf(topicListBean.getTopicLoveNum()));
            headDataViewHolder.good_tv.setText("献花" + String.valueOf(topicListBean.getTopicReplyNum()));

            // The top flag chooses between the topic_list_focus _h and _s drawables, and the
            // stickyize flag between the topic_list_flower pair.
            if (topicListBean.getTop()){
                //置顶
                headDataViewHolder.look_iv.setImageResource(R.drawable.topic_list_focus_h);
            }else{
                headDataViewHolder.look_iv.setImageResource(R.drawable.topic_list_focus_s);
            }
            if (topicListBean.getStickyize()){
                //精品
                headDataViewHolder.good_iv.setImageResource(R.drawable.topic_list_flower_h);
            }else{
                headDataViewHolder.good_iv.setImageResource(R.drawable.topic_list_flower_s);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // No position is fixed for the header or footer. Wherever an entry reports 0, or a value
        // other than 2, a header or footer appears at that spot.
        return mList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView requests no view types or bindings and
        // the other mList reads are not reached.
        return mList == null ? 0 : mList.size();
    }

    //headView
    private class HeadDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private View headView;
        private CircleImageView head_civ;
        private TextView name_tv;
        private TextView desc_tv;
        private RelativeLayout look_ll;
        private ImageView look_iv;
        private TextView look_tv;
        private RelativeLayout good_ll;
        private ImageView good_iv;
        private TextView good_tv;

        /**
         * Every view is looked up under head_circle_list_rl. Only the two RelativeLayout buttons,
         * follow and flower, get this holder as their click listener.
         */
        public HeadDataViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head_circle_list_rl);
            head_civ = (CircleImageView) headView.findViewById(R.id.head_circle_list_haed_civ);
            name_tv = (TextView) headView.findViewById(R.id.head_circle_list_name_tv);
            desc_tv = (TextView) headView.findViewById(R.id.head_circle_list_desc_tv);
            look_ll = (RelativeLayout) headView.findViewById(R.id.head_circle_list_look_ll);
            look_iv = (ImageView) headView.findViewById(R.id.head_circle_list_look_iv);
            look_tv = (TextView) headView.findViewById(R.id.head_circle_list_look_tv);
            good_ll = (RelativeLayout) headView.findViewById(R.id.head_circle_list_good_ll);
            good_iv = (ImageView) headView.findViewById(R.id.head_circle_list_good_iv);
            good_tv = (TextView) headView.findViewById(R.id.head_circle_list_good_tv);
            look_ll.setOnClickListener(this);
            good_ll.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Dispatches on the clicked view's id: the flower container calls onLove and the
            // follow container calls onLook.
            switch (view.getId()){
                case R.id.head_circle_list_good_ll:
                    //献花
                    mOnRecyclerViewListener.onLove();
                    break;
                case R.id.head_circle_list_look_ll:
                    //关注
                    mOnRecyclerViewListener.onLook();
                    break;
            }
        }
    }

    /**
     * Holds no view references, and onBindViewHolder leaves the footer as inflated.
     */
    private class FootDataViewHolder extends RecyclerView.ViewHolder{
        public FootDataViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ItemDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Captured in onBindViewHolder through setPosition and reported by onClick.
         */
        private int position;
        private View rootView;
        private CircleImageView head_civ;
        private TextView userName_tv;
        private TextView time_tv;
        private TextView twoIcon_tv;
        private TextView oneIcon_tv;
        private TextView title_tv;
        private TextView content_tv;
        private LinearLayout image_ll;
        private ImageView image_a;
        private ImageView image_b;
        private ImageView image_c;
        private TextView click_tv;
        private TextView reply_tv;
        private TextView love_tv;

        public void setPosition(int position) {
            this.position = position;
        }

        public ItemDataViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_circle_list_root_rl);
            head_civ = (CircleImageView) rootView.findViewById(R.id.item_circle_list_head_cim);
            userName_tv = (TextView) rootView.findViewById(R.id.item_circle_list_name_tv);
            time_tv = (TextView) rootView.findViewById(R.id.item_circle_list_data_tv);
            twoIcon_tv = (TextView) rootView.findViewById(R.id.item_circle_list_two_word_tv);
            oneIcon_tv = (TextView) rootView.findViewById(R.id.item_circle_list_one_word_tv);
            title_tv = (TextView) rootView.findViewById(R.id.item_circle_list_title_tv);
            content_tv = (TextView) rootView.findViewById(R.id.item_circle_list_content_tv);
            image_ll = (LinearLayout) rootView.findViewById(R.id.item_circle_list_image_ll);
            click_tv = (TextView)rootView.findViewById(R.id.item_circle_list_click_tv);
            reply_tv = (TextView)rootView.findViewById(R.id.item_circle_list_reply_tv);
            love_tv = (TextView)rootView.findViewById(R.id.item_circle_list_love_tv);
            image_a = (ImageView) rootView.findViewById(R.id.item_circle_list_image_one_im);
            image_b = (ImageView) rootView.findViewById(R.id.item_circle_list_image_two_im);
            image_c = (ImageView) rootView.findViewById(R.id.item_circle_list_image_three_im);
            // The whole row under item_circle_list_root_rl is the click target.
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnRecyclerViewListener != null){
                mOnRecyclerViewListener.onItemClick(position);
            }
        }
    }




    /**
     * Callbacks to the hosting screen. onItemClick receives the tapped topic's index in the list;
     * onLook and onLove come from the header's follow and flower buttons.
     */
    public interface OnRecyclerViewListener{
        void onItemClick(int position);
        void onLook();
        void onLove();
    }
}
