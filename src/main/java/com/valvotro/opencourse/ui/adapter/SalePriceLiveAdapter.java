/*
 * Binds a list of MainLiveEntity records into RecyclerView rows inflated from item_live_sale. Each
 * row shows the start time, a cover image, a recommend badge, a status strip, the speaker, the
 * price and a buyer count. The list is kept by reference, so the caller's changes appear once the
 * adapter is notified. Each holder remembers the position of its last bind. A row click passes
 * that position to onSalePriceClick on the listener set through setOnRecyclerViewClick, and a
 * click before any listener is set does nothing.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
import com.valvotro.opencourse.entity.MainLiveEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class SalePriceLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<MainLiveEntity> mSaleLiveList;
    /**
     * Stays null until setOnRecyclerViewClick is called, which is why onClick checks it before
     * use.
     */
    private LiveAdapter.OnRecyclerViewListener mOnRecyclerViewClick;

    /**
     * Stores the caller's list itself, not a copy; a null list is allowed and counts as zero rows
     * in getItemCount.
     */
    public SalePriceLiveAdapter(Context context, ArrayList<MainLiveEntity> liveEntityList) {
        mContext = context;
        mSaleLiveList = liveEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to RecyclerView.
        return new LiveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_sale, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        MainLiveEntity entity = mSaleLiveList.get(position);
        // The position is written on every bind, so a recycled holder reports the row it currently
        // shows when clicked.
        viewHolder.setPosition(position);
        // Date and time are joined directly, with no separator between them.
        viewHolder.timeTv.setText(entity.getStartDate() + entity.getStartTime());
        // The image path is relative and is appended to IMAGE_BASE_URL; an empty path clears the
        // drawable so a recycled row does not keep the previous row's picture.
        if (!TextUtils.isEmpty(entity.getImageUrl())) {
            ImageFacade.display(viewHolder.imgIv, ApiRequester.IMAGE_BASE_URL.concat(entity.getImageUrl()), ImageOptions.DEFAULT_IMAGE_OPTIONS);
        } else {
            viewHolder.imgIv.setImageDrawable(null);
        }
        // Both branches set the visibility so a recycled holder never keeps the badge state of an
        // earlier row.
        if (entity.isRecommended()) {
            viewHolder.recommendIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.recommendIv.setVisibility(View.GONE);
        }
        // Codes 2, 3 and 4 show the strip with their own text, and only 3 also shows the animated
        // icon; 2 and 3 use color_ffff9600 and 4 uses white. Codes 5, 6 and any other value hide
        // the whole strip.
        switch (entity.getLiveStatus()) {
            case 2:
                viewHolder.statusTv.setText(R.string.live_statue_prepare);
                viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ffff9600));
                viewHolder.statusIv.setVisibility(View.GONE);
                viewHolder.statusLl.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.statusTv.setText(R.string.live_statue_ing);
                viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ffff9600));
                viewHolder.statusIv.setVisibility(View.VISIBLE);
                // A drawable is fetched on every bind for this status and set as the icon's
                // background; setOneShot(false) makes it loop and start() begins the animation.
                AnimationDrawable ad = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.live_loading_anim);
                viewHolder.statusIv.setBackgroundDrawable(ad);
                ad.setOneShot(false);
                ad.start();
                viewHolder.statusLl.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.statusTv.setText(R.string.live_statue_end);
                viewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.statusIv.setVisibility(View.GONE);
                viewHolder.statusLl.setVisibility(View.VISIBLE);
                break;
            case 5:
            case 6:
                viewHolder.statusLl.setVisibility(View.GONE);
                break;
            default:
                viewHolder.statusLl.setVisibility(View.GONE);
                break;
        }
        // The str_speaker resource is used as a format string with the teacher name as its
        // argument.
        viewHolder.teacherTv.setText(String.format(mContext.getString(R.string.str_speaker), entity.getTeacherName()));
        // String equality means only the exact text "0" counts as free, so "0.00" would take the
        // paid branch.
        if (entity.getSuggestedPrice().equals("0")) {
            viewHolder.priceTv.setText(R.string.kk_free);
            // Free rows end the count with "人报名" (signed up), while paid rows use "人购买" (bought);
            // both take the count as formatted by Utils.getNewAmount.
            viewHolder.buyAmountTv.setText(Utils.getNewAmount(entity.getNumOfBuy()).concat("人报名"));
        } else {
            // Paid rows show the price string followed by the kk_kb resource text.
            viewHolder.priceTv.setText(entity.getSuggestedPrice().concat(mContext.getString(R.string.kk_kb)));
            viewHolder.buyAmountTv.setText(Utils.getNewAmount(entity.getNumOfBuy()).concat("人购买"));
        }

    }

    @Override
    public int getItemCount() {
        return mSaleLiveList == null ? 0 : mSaleLiveList.size();
    }

    public void setOnRecyclerViewClick(LiveAdapter.OnRecyclerViewListener onRecyclerViewClick) {
        this.mOnRecyclerViewClick = onRecyclerViewClick;
    }

    /**
     * An inner class and not a static one, so onClick can read the adapter's mOnRecyclerViewClick
     * field.
     */
    private class LiveViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView timeTv;
        public ImageView imgIv;
        public ImageView recommendIv;
        public LinearLayout statusLl;
        public ImageView statusIv;
        public TextView statusTv;
        public TextView teacherTv;
        public TextView priceTv;
        public TextView buyAmountTv;
        private int position;
        public LiveViewHolder(View itemView) {
            super(itemView);
            timeTv = ((TextView) itemView.findViewById(R.id.item_live_sale_time_tv));
            imgIv = ((ImageView) itemView.findViewById(R.id.item_live_sale_image_iv));
            recommendIv = ((ImageView) itemView.findViewById(R.id.item_live_sale_recommend_iv));
            statusLl = ((LinearLayout) itemView.findViewById(R.id.item_live_sale_statue_ll));
            statusTv = ((TextView) itemView.findViewById(R.id.item_live_sale_statue_tv));
            statusIv = ((ImageView) itemView.findViewById(R.id.item_live_sale_ing_iv));
            teacherTv = ((TextView) itemView.findViewById(R.id.item_live_sale_teacher_tv));
            priceTv = ((TextView) itemView.findViewById(R.id.item_live_sale_price_tv));
            buyAmountTv = ((TextView) itemView.findViewById(R.id.item_live_sale_amount_tv));
            // The holder listens to clicks on the whole row and reads its stored position when one
            // happens.
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnRecyclerViewClick != null) {
                mOnRecyclerViewClick.onSalePriceClick(position);
            }
        }
    }
}
