/*
 * Shows RelationshipCircleEntity items as cells with an image and a name, inflated from
 * item_most_campus_shcoolthing. The adapter is the one click listener for every row.
 * onBindViewHolder puts the row position in the item view's tag. onClick reads that tag back and
 * passes the view and position to the OnRecyclerViewItemClickListener, if one is set.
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
import com.valvotro.opencourse.entity.RelationshipCircleEntity;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.ArrayList;

public class SchoolThingsAdapter extends RecyclerView.Adapter<SchoolThingsAdapter.ViewHolder> implements View.OnClickListener {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Held by reference and read directly by getItemCount, so the list must not be null.
     */
    private ArrayList<RelationshipCircleEntity> mDataList;

    public SchoolThingsAdapter(Context context, ArrayList<RelationshipCircleEntity> dataList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the Integer stored in onBindViewHolder, so the view must have been
            // bound before it is clicked.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_most_campus_shcoolthing, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The view lookups run once per created holder, and bind only fills the views.
        holder.mImageView = (ImageView) view.findViewById(R.id.im_circle_pic);
        holder.mTvName = (TextView) view.findViewById(R.id.tv_circle_name);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // With an empty image path the image view is not touched, and the name is still set.
        if (!TextUtils.isEmpty(mDataList.get(position).getImgUrl())) {
            ImageFacade.display(holder.mImageView, ApiRequester.IMAGE_BASE_URL.concat(mDataList.get(position).getImgUrl()), ImageOptions.GRID_ICON_OPTIONS);
        }

        holder.mTvName.setText(mDataList.get(position).getName());
        // Rewritten on every bind so a recycled row reports its current position to onClick.
        holder.itemView.setTag(position);

    }

    /**
     * Null until setOnItemClickListener is called, and onClick skips the callback while it is
     * null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
