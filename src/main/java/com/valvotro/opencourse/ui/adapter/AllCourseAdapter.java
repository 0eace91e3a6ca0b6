/*
 * Binds a list of CommodityInfo entries to RecyclerView items showing cover image, course name,
 * teacher and either a purchased mark or a whole-number price. Margins depend on whether the
 * position is even or odd and on the screen width read from Constant at construction. Each holder
 * forwards clicks on its root view to the registered OnRecyclerViewListener with the position it
 * was last bound to.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CommodityInfo;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.ui.widget.imageloder.ImageLoaderConfig;
import com.valvotro.opencourse.utils.Constant;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AllCourseAdapter extends RecyclerView.Adapter {
    private OnRecyclerViewListener onRecyclerViewListener;
    private ArrayList<CommodityInfo> mList;
    /**
     * Copied once in the constructor, so later changes to Constant.width do not affect this
     * adapter.
     */
    private int width;
    private int height;

    public AllCourseAdapter(ArrayList<CommodityInfo> list, Context context) {
        mList = list;
        width = Constant.width;
        height = Constant.height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not applied;
        // onBindViewHolder sets params on the inner root view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_favorites, null);
        return new AllCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AllCourseViewHolder mViewHolder = (AllCourseViewHolder) holder;

        // Fresh params are built on every bind, replacing any earlier ones; the margins are raw
        // pixel values, not dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Even and odd positions get mirrored margins, for example width 1080 gives 24 left and 12
        // right for even positions, 12 left and 24 right for odd ones.
        if (position % 2 == 0) {
            if (width < 720) {
                layoutParams.setMargins(12, 0, 6, 0);
            } else if (width >= 720 && width < 1080) {
                layoutParams.setMargins(16, 0, 8, 0);
            } else if (width >= 1080) {
                layoutParams.setMargins(24, 0, 12, 0);
            }
        } else {
            if (width < 720) {
                layoutParams.setMargins(6, 0, 12, 0);
            } else if (width >= 720 && width < 1080) {
                layoutParams.setMargins(8, 0, 16, 0);
            } else if (width >= 1080) {
                layoutParams.setMargins(12, 0, 24, 0);
            }
        }
        mViewHolder.rootView.setLayoutParams(layoutParams);

        // Must be refreshed on every bind because holders are reused, and onClick reports whatever
        // position was stored here last.
        mViewHolder.position = position;
        CommodityInfo entity = mList.get(position);

        mViewHolder.courseName_tv.setText(entity.getName());
        mViewHolder.teacherName_tv.setText(mList.get(position).getTeacherName());
        // Status 3 shows the purchase icon and the buy string; any other status shows the price
        // icon and price.
        if (entity.getCourseBuyStatus() == 3) {
            mViewHolder.icon.setBackgroundResource(R.drawable.home_purchase_icon);
            mViewHolder.amount_tv.setText(R.string.str_buy);
        } else {
            mViewHolder.icon.setBackgroundResource(R.drawable.home_price_icon);
            if (!TextUtils.isEmpty(entity.getSuggestedPrice())) {
                String price = entity.getSuggestedPrice();
                // The price is cut at the first dot, not rounded: "199.00" shows "199" and "9.99"
                // shows "9". A price with no dot shows unchanged, and an empty or null price shows
                // "0".
                int dot = price.indexOf(".");
                mViewHolder.amount_tv.setText(dot >= 0 ? price.substring(0, dot) : price);
            } else {
                mViewHolder.amount_tv.setText("0");
            }
        }

        // String.concat throws NullPointerException for a null argument, so every entity needs a
        // non-null small-image path.
        ImageLoader.getInstance().displayImage(H.PIC_URL.concat(entity.getSmlImg1Url()), mViewHolder.m_iv, ImageLoaderConfig.initRoundOptions());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A non-static inner class, so onClick reads the adapter's current listener at click time.
     */
    private class AllCourseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View rootView;
        private int position;
        private ImageView m_iv;
        private TextView courseName_tv;
        private TextView teacherName_tv;
        private ImageView icon;
        private TextView amount_tv;

        public AllCourseViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_my_favorites_rl);
            m_iv = (ImageView) rootView.findViewById(R.id.item_my_favorites_iv);
            courseName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_course_name_tv);
            teacherName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_teacher_name_tv);
            icon = (ImageView) rootView.findViewById(R.id.item_my_favorites_icon_im);
            amount_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_amount_tv);
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks before a listener is set are ignored; the listener may be set or replaced at
            // any time.
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
}
