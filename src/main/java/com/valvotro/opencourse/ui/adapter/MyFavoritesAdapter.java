/*
 * Shows a list of RecommendCourse entries in a RecyclerView and gives each item view side margins
 * that depend on its column. The constructor keeps the caller's list object and reads the screen
 * width once. onBindViewHolder uses that width and the position's parity to choose margins, fills
 * in the name, teacher, learner amount and thumbnail, and records the position on the holder. A
 * click on a row's inner root view sends that recorded position to the listener set through
 * setOnRecyclerViewListener, if one is set.
 */
package com.valvotro.opencourse.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.RecommendCourse;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class MyFavoritesAdapter extends RecyclerView.Adapter {
    private ArrayList<RecommendCourse> mList;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Screen width, read once in the constructor. Every bind uses this stored value to pick a
     * margin bucket: below 720, 720 up to 1080, or 1080 and above.
     */
    private int width;

    public MyFavoritesAdapter(ArrayList<RecommendCourse> list){
        mList = list;
        width = DisplayUtils.getScreenWidth(AppContext.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout params declared on the XML root, so the next
        // statement sets match-parent width and wrap-content height by hand.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_favorites,null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new MyFavoritesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyFavoritesViewHolder viewHolder = (MyFavoritesViewHolder)holder;
        // New params are created on every bind, so a recycled holder never keeps the margins of
        // the column it was last in. setMargins takes left, top, right, bottom. At width 1080, an
        // even item gets 24 left and 12 right, and an odd item gets 12 left and 24 right. The 12
        // plus 12 gap between columns then matches the 24 outer edge.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Even positions sit in the left column, odd ones in the right column
        if (position % 2 == 0){
            if (width < 720){
                lp.setMargins(12, 0, 6, 0);
            } else if (width >= 720 && width < 1080){
                lp.setMargins(16, 0, 8, 0);
            } else if (width >= 1080){
                lp.setMargins(24, 0, 12, 0);
            }
        } else {
            if (width < 720){
                lp.setMargins(6, 0, 12, 0);
            } else if (width >= 720 && width < 1080){
                lp.setMargins(8, 0, 16, 0);
            } else if (width >= 1080){
                lp.setMargins(12, 0, 24, 0);
            }
        }
        // The params are applied to the inner root view found by id, not to itemView.
        viewHolder.rootView.setLayoutParams(lp);

        // The holder is reused, so the position must be rewritten on every bind for the click
        // handler to report the right item.
        viewHolder.setPosition(position);
        RecommendCourse courseItemEntity = mList.get(position);
        viewHolder.courseName_tv.setText(courseItemEntity.getName());
        viewHolder.teacherName_tv.setText(mList.get(position).getTeacherName());
        viewHolder.amount_tv.setText(Utils.getNewAmount(courseItemEntity.getNumOfLearned()));
        // When there is no image path the drawable is cleared; otherwise a recycled holder would
        // still show the previous course's thumbnail.
        if (!TextUtils.isEmpty(courseItemEntity.getSmlImg1Url())) {
            ImageFacade.display(viewHolder.m_iv, H.IMAGE_URL_PREFIX.concat(courseItemEntity.getSmlImg1Url()), ImageOptions.defaultImageOptions);
        } else {
            viewHolder.m_iv.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener){
        onRecyclerViewListener = listener;
    }

    private class MyFavoritesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private View rootView;
        private ImageView m_iv;
        private TextView courseName_tv;
        private TextView teacherName_tv;
        private TextView amount_tv;

        private int position;
        public MyFavoritesViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_my_favorites_rl);
            m_iv = (ImageView) rootView.findViewById(R.id.item_my_favorites_iv);
            courseName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_course_name_tv);
            teacherName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_teacher_name_tv);
            amount_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_amount_tv);

            // Only the inner root view listens for clicks, and the holder itself is the listener.
            rootView.setOnClickListener(this);
        }

        public void setPosition(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Clicks that happen before a listener is registered are ignored.
            if (onRecyclerViewListener != null){
                onRecyclerViewListener.onItemClick(position);
            }
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }
}
