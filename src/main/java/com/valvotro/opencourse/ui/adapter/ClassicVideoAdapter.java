/*
 * Lists classic live courses in a RecyclerView using one row layout, binding each MainLiveEntity's
 * cover, teacher line, price and buy or sign-up count. A tap on a row reports the position bound
 * to it through onClassicVideoClick of LiveAdapter's listener type. The list is held by reference
 * and read by position.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.MainLiveEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class ClassicVideoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Read by index in onBindViewHolder. A null list yields zero rows.
     */
    private ArrayList<MainLiveEntity> mClassicLiveList;


    public ClassicVideoAdapter(Context context, ArrayList<MainLiveEntity> mClassicLiveList) {
        mContext = context;
        this.mClassicLiveList = mClassicLiveList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassicVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_classic, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassicVideoViewHolder classicVideoViewHolder = (ClassicVideoViewHolder) holder;
        MainLiveEntity mainLiveEntity = mClassicLiveList.get(position);
        classicVideoViewHolder.setPosition(position);
        // The cover path is appended to ApiRequester.imageBaseUrl. When the path is empty, the
        // image view is left untouched.
        if (!TextUtils.isEmpty(mainLiveEntity.getImageUrl())) {
            ImageFacade.display(classicVideoViewHolder.imgIv, ApiRequester.imageBaseUrl.concat(mainLiveEntity.getImageUrl()), ImageOptions.defaultImageOptions);
        }
        // str_speaker is a format string that receives the teacher name as its argument.
        classicVideoViewHolder.teacherTv.setText(String.format(mContext.getString(R.string.str_speaker), mainLiveEntity.getTeacherName()));
        // Only the exact string "0" counts as free: the price then reads kk_free and the count
        // gets the str_live_classic_sign suffix. Any other price, such as "30", becomes "30"
        // followed by kk_kb, and the count uses the str_live_classic_buy suffix. Both counts are
        // first formatted by Utils.getNewAmount.
        if (mainLiveEntity.getSuggestedPrice().equals("0")) {
            classicVideoViewHolder.priceTv.setText(R.string.kk_free);
            classicVideoViewHolder.buyAmountTv.setText(Utils.getNewAmount(mainLiveEntity.getNumOfBuy()).concat(mContext.getString(R.string.str_live_classic_sign)));
        } else {
            classicVideoViewHolder.priceTv.setText(mainLiveEntity.getSuggestedPrice().concat(mContext.getString(R.string.kk_kb)));
            classicVideoViewHolder.buyAmountTv.setText(Utils.getNewAmount(mainLiveEntity.getNumOfBuy()).concat(mContext.getString(R.string.str_live_classic_buy)));
        }
    }

    @Override
    public int getItemCount() {
        return mClassicLiveList == null ? 0 : mClassicLiveList.size();
    }


    private class ClassicVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set on each bind and sent to the listener on tap, so it indexes mClassicLiveList.
         */
        private int position;
        public ImageView imgIv;
        public TextView teacherTv;
        public TextView priceTv;
        public TextView buyAmountTv;

        public void setPosition(int position) {
            this.position = position;
        }

        ClassicVideoViewHolder(View itemView) {
            super(itemView);
            imgIv = (ImageView) itemView.findViewById(R.id.item_live_classic_image_iv);
            teacherTv = (TextView) itemView.findViewById(R.id.item_live_classic_teacher_tv);
            priceTv = (TextView) itemView.findViewById(R.id.item_live_classic_price_tv);
            buyAmountTv = (TextView) itemView.findViewById(R.id.item_live_classic_amount_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the tap is ignored.
            if (mOnRecyclerViewClick != null) {
                mOnRecyclerViewClick.onClassicVideoClick(position);
            }
        }
    }

    /**
     * Takes LiveAdapter's listener interface. This adapter calls only its onClassicVideoClick
     * method.
     */
    public void setOnRecyclerViewClick(LiveAdapter.OnRecyclerViewListener onRecyclerViewClick) {
        mOnRecyclerViewClick = onRecyclerViewClick;
    }

    private LiveAdapter.OnRecyclerViewListener mOnRecyclerViewClick;

}
