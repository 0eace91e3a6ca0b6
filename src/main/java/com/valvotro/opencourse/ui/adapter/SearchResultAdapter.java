/*
 * Binds SearchCourseEntity results into item_search_result_data rows showing an image, title,
 * speaker and learner count. A price or purchased marker is added only after setCourseList(true).
 * isCourseList is read at bind time, so a change affects only rows bound after it. Each
 * ItemViewHolder keeps the position of its last bind. A row click passes that position to the
 * OnSearchResultListener set through setOnSearchResultListener.
 */
package com.valvotro.opencourse.ui.adapter;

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
import com.valvotro.opencourse.entity.SearchCourseEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter {

    private List<SearchCourseEntity> mSearchResultList;
    private OnSearchResultListener onSearchResultListener;
    /**
     * Defaults to false, so the price/purchased marker stays hidden until setCourseList(true) is
     * called.
     */
    private boolean isCourseList;

    public SearchResultAdapter(List<SearchCourseEntity> mSearchResultList) {
        this.mSearchResultList = mSearchResultList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result_data, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        SearchCourseEntity entity = mSearchResultList.get(position);

        // The outer class writes the holder's private field directly, which Java allows for a
        // nested class.
        viewHolder.position = position;

        // The relative path is appended to IMAGE_BASE_URL; an empty path clears the drawable so
        // recycled rows do not keep an old image.
        if (!TextUtils.isEmpty(entity.getAppImgUrl())) {
            ImageFacade.display(viewHolder.courseIv, ApiRequester.IMAGE_BASE_URL.concat(entity.getAppImgUrl()), ImageOptions.GRID_ICON_FOUR_OPTIONS);
        } else {
            viewHolder.courseIv.setImageDrawable(null);
        }
        viewHolder.courseTv.setText(entity.getTitle());
        // Fixed prefixes are added: "主讲人：" (speaker) before the name and "学习人数：" (number of
        // learners) before the count formatted by Utils.getNewAmount.
        viewHolder.teacherTv.setText("主讲人：".concat(entity.getTeacherName()));
        viewHolder.numTv.setText("学习人数：".concat(Utils.getNewAmount(entity.getNumOfLearn())));
        if (isCourseList) {
            // A buy status of 3 shows the purchased icon with "已购" in color_999999. Any other
            // value shows the price icon with the suggested price as text in color_6eb92b. Colors
            // come from MstApplication.getFMApplication() because the adapter keeps no Context.
            if (entity.getBuyStatus() == 3) {//已购买
                viewHolder.iconIv.setImageResource(R.drawable.home_purchase_icon);
                viewHolder.iconTv.setText("已购");
                viewHolder.iconTv.setTextColor(MstApplication.getFMApplication().getResources().getColor(R.color.color_999999));
            } else {
                viewHolder.iconIv.setImageResource(R.drawable.home_price_icon);
                viewHolder.iconTv.setText(String.valueOf(entity.getSuggestedPrice()));
                viewHolder.iconTv.setTextColor(MstApplication.getFMApplication().getResources().getColor(R.color.color_6eb92b));
            }
            // Both views are shown explicitly in course mode because a holder may have been hidden
            // on an earlier bind.
            viewHolder.iconIv.setVisibility(View.VISIBLE);
            viewHolder.iconTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconIv.setVisibility(View.GONE);
            viewHolder.iconTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSearchResultList.size();
    }

    public void setOnSearchResultListener(OnSearchResultListener onSearchResultListener) {
        this.onSearchResultListener = onSearchResultListener;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView courseIv;
        private TextView courseTv;
        private TextView teacherTv;
        private TextView numTv;
        private ImageView iconIv;
        private TextView iconTv;

        private int position;

        public ItemViewHolder(View itemView) {
            super(itemView);

            courseIv = ((ImageView) itemView.findViewById(R.id.search_result_course_iv));
            courseTv = ((TextView) itemView.findViewById(R.id.search_result_course_tv));
            teacherTv = ((TextView) itemView.findViewById(R.id.search_result_teacher_tv));
            numTv = ((TextView) itemView.findViewById(R.id.search_result_num_tv));
            iconIv = ((ImageView) itemView.findViewById(R.id.search_result_icon_iv));
            iconTv = ((TextView) itemView.findViewById(R.id.search_result_icon_tv));

            // One listener is made per holder, and it reads the position field at click time. The
            // search listener must be set before any row is clicked, since it is called without a
            // null check.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onSearchResultListener.onItemClick(position);
                }
            });

        }

    }

    /**
     * Takes effect on the next bind of each row, so callers wanting existing rows updated must
     * notify the adapter.
     */
    public void setCourseList(boolean isCourseList) {
        this.isCourseList = isCourseList;
    }

    public interface OnSearchResultListener {
        void onItemClick(int position);
    }
}
