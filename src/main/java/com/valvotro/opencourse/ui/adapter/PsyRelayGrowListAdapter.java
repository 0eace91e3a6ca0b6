/*
 * Binds growth-course entries into cards that show a cover image, title, teacher name and learned
 * count, and reports taps by position. On each bind the card's horizontal margins are computed
 * from the position's parity and the screen width, then set on the card layout. The title, teacher
 * and image fields are reset when a value is empty, so a recycled holder does not keep the
 * previous entry's content. The click listener is looked up when the tap happens, so a listener
 * set after binding still receives taps.
 */
package com.valvotro.opencourse.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.List;

/**
 * 成长课程
 */
public class PsyRelayGrowListAdapter extends RecyclerView.Adapter<PsyRelayGrowListAdapter.GrowViewHolder> {
    /**
     * Held by reference as passed to the constructor; indexed by adapter position.
     */
    private final List<PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean> fmList;
    private OnRecyclerViewListener onRecyclerViewListener;

    public PsyRelayGrowListAdapter(List<PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean> fmList) {
        this.fmList = fmList;
    }

    @Override
    public GrowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root view gets no layout params from a parent.
        View view = View.inflate(parent.getContext(), R.layout.item_my_favorites, null);
        return new GrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GrowViewHolder holder, final int position) {
        // Fresh params on every bind, so margins from a previous position never carry over to a
        // recycled holder.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int screenWidth = DisplayUtils.getScreenWidth(AppContext.getContext());
        // Even positions get the larger left margin and odd positions the larger right margin. The
        // size grows with screen width: at a width of 1080 or more, even is (24, 0, 12, 0) and odd
        // is (12, 0, 24, 0); from 720 to 1079 the values are 16 and 8; below 720 they are 12 and
        // 6.
        if (position % 2 == 0) {
            // 偶数位置
            if (screenWidth < 720) {
                lParams.setMargins(12, 0, 6, 0);
            } else if (screenWidth >= 720 && screenWidth < 1080) {
                lParams.setMargins(16, 0, 8, 0);
            } else if (screenWidth >= 1080) {
                lParams.setMargins(24, 0, 12, 0);
            }

        } else {
            // 奇数位置
            if (screenWidth < 720) {
                lParams.setMargins(6, 0, 12, 0);
            } else if (screenWidth >= 720 && screenWidth < 1080) {
                lParams.setMargins(8, 0, 16, 0);
            } else if (screenWidth >= 1080) {
                lParams.setMargins(12, 0, 24, 0);
            }
        }
        // Replaces itemRl's own layout params with the computed margins.
        holder.itemRl.setLayoutParams(lParams);
        // The else branches clear the text so an empty value does not leave stale text in a reused
        // holder.
        if (!TextUtils.isEmpty(fmList.get(position).getTeacherName())) {
            holder.itemTvGrowTeacher.setText(fmList.get(position).getTeacherName() + "");
        } else {
            holder.itemTvGrowTeacher.setText("");
        }
        if (!TextUtils.isEmpty(fmList.get(position).getTitle())) {
            holder.itemTvGrowName.setText(fmList.get(position).getTitle() + "");
        } else {
            holder.itemTvGrowName.setText("");
        }
        if (!TextUtils.isEmpty(fmList.get(position).getAppImg())) {
            // getAppImg is joined onto ApiRequester.IMAGE_BASE_URL to build the full address; with
            // no image, the drawable is cleared instead.
            ImageFacade.display(holder.itemIvGrowPic, ApiRequester.IMAGE_BASE_URL.concat(fmList.get(position).getAppImg()), ImageOptions.gridIconFourOptions);
        } else {
            holder.itemIvGrowPic.setImageDrawable(null);
        }

        // Appending "" turns the count into text before it is set.
        holder.itemTvGrowLookNum.setText(fmList.get(position).getNumOfLearned() + "");
        // The position is captured at bind time; a null listener at tap time makes the tap a
        // no-op.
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
     * Receives only the adapter position of the tapped card.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    class GrowViewHolder extends RecyclerView.ViewHolder {
        private final TextView itemTvGrowName;
        private final ImageView itemIvGrowPic;
        private final TextView itemTvGrowTeacher;
        private final TextView itemTvGrowLookNum;
        private final RelativeLayout itemRl;

        public GrowViewHolder(View view) {
            super(view);
            itemTvGrowName = (TextView) view.findViewById(R.id.item_my_favorites_course_name_tv);
            itemIvGrowPic = (ImageView) view.findViewById(R.id.item_my_favorites_iv);
            itemTvGrowTeacher = (TextView) view.findViewById(R.id.item_my_favorites_teacher_name_tv);
            itemTvGrowLookNum = (TextView) view.findViewById(R.id.item_my_favorites_amount_tv);
            itemRl = (RelativeLayout) view.findViewById(R.id.item_my_favorites_rl);
        }
    }
}
