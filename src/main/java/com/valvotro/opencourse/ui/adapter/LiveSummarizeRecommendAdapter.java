/*
 * Lists recommended courses, each with a type label, title, date or study count, and buy and
 * add-to-list buttons whose text and enabled state come from the entity. An entity with an empty
 * title shows a placeholder view instead of the content. onBindViewHolder stores the bound
 * position in the holder, and the holder's click handler forwards add and buy taps with that
 * position to one OnclickListener. getItem gives bounds-checked access to the same list.
 */
package com.valvotro.opencourse.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LiveRecommendEntity;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.List;

public class LiveSummarizeRecommendAdapter extends RecyclerView.Adapter {

	private List<LiveRecommendEntity> mRecommendList;
	/**
	 * Must be set before any button can be tapped, because onClick calls it without a null check.
	 */
	private OnclickListener mOnclickListener;



	public LiveSummarizeRecommendAdapter(List<LiveRecommendEntity> recommendList) {
		mRecommendList = recommendList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new SummarizeRecommendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_summarize_recommend, null));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SummarizeRecommendViewHolder recommendViewHolder = (SummarizeRecommendViewHolder) holder;
		// The holder reports this position on click, so it holds the bind-time position until the
		// row is bound again.
		recommendViewHolder.setPosition(position);
		LiveRecommendEntity entity = mRecommendList.get(position);

		// TextUtils.isEmpty treats null like an empty title, so either one shows the placeholder.
		if (TextUtils.isEmpty(entity.getTitle())){
			recommendViewHolder.nullView.setVisibility(View.VISIBLE);
			recommendViewHolder.contentView.setVisibility(View.GONE);
		}else {
			// Type 1 is a video and shows a study count; type 2 is a live course; every other type
			// is a live video. Types other than 1 show the start date.
			if (entity.getCourseStatusType() == 1){
				recommendViewHolder.typeTv.setText(R.string.str_item_learn_list_video);
				recommendViewHolder.dateTv.setText(entity.getStudyTimes() + MstApplication.getInstance().getString(R.string.str_already_study));
			}else if (entity.getCourseStatusType() == 2){
				recommendViewHolder.typeTv.setText(R.string.str_item_learn_list_live);
				recommendViewHolder.dateTv.setText(entity.getStartDate());
			}else {
				recommendViewHolder.typeTv.setText(R.string.str_item_learn_list_live_video);
				recommendViewHolder.dateTv.setText(entity.getStartDate());
			}
			recommendViewHolder.titleTv.setText(entity.getTitle());
			// Bought status 0 offers buying and 1 offers continued buying, both enabled; any other
			// value shows the charged label and disables the button.
			if (entity.getBoughtStatus() == 0){
				recommendViewHolder.buyBt.setText(R.string.immediately_buy);
				recommendViewHolder.buyBt.setBackgroundResource(R.drawable.selector_btn_ff9600_e58b00);
				recommendViewHolder.buyBt.setEnabled(true);
			}else if (entity.getBoughtStatus() == 1){
				recommendViewHolder.buyBt.setText(R.string.str_live_continue_buy);
				recommendViewHolder.buyBt.setBackgroundResource(R.drawable.selector_btn_ff3c4b_e53543);
				recommendViewHolder.buyBt.setEnabled(true);
			}else {
				recommendViewHolder.buyBt.setText(R.string.kk_charged);
				// The saved default background replaces any colored selector left on a reused
				// holder.
				recommendViewHolder.buyBt.setBackgroundDrawable(recommendViewHolder.buyBtDefaultBg);
				recommendViewHolder.buyBt.setEnabled(false);
			}
			// Only 0 means not yet in the study list; any other value disables the add button.
			if (entity.getIsInList() == 0){
				recommendViewHolder.addBt.setText(R.string.str_live_add_to_study_list);
				recommendViewHolder.addBt.setEnabled(true);
			}else {
				recommendViewHolder.addBt.setText(R.string.str_live_already_add);
				recommendViewHolder.addBt.setEnabled(false);
			}
			recommendViewHolder.nullView.setVisibility(View.GONE);
			recommendViewHolder.contentView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return (mRecommendList == null) ? 0 : mRecommendList.size();
	}

	@Nullable
	public LiveRecommendEntity getItem(int position){
		// Out-of-range positions, for example -1 or the list size, return null instead of
		// throwing.
		if (position >= 0 && position < mRecommendList.size()){
			return mRecommendList.get(position);
		}
		return null;
	}

	class SummarizeRecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private View nullView;
		private View contentView;
		private TextView typeTv;
		private TextView titleTv;
		private TextView dateTv;
		private Button buyBt;
		private Drawable buyBtDefaultBg;
		private Button addBt;
		/**
		 * Set on every bind by setPosition and read by onClick.
		 */
		private int position;
		public SummarizeRecommendViewHolder(View itemView) {
			super(itemView);
			nullView = itemView.findViewById(R.id.item_live_summarize_recommend_null_rl);
			contentView = itemView.findViewById(R.id.item_live_summarize_recommend_content_rl);
			typeTv = (TextView)itemView.findViewById(R.id.item_live_summarize_recommend_type_tv);
			titleTv = (TextView)itemView.findViewById(R.id.item_live_summarize_recommend_title_tv);
			dateTv = (TextView)itemView.findViewById(R.id.item_live_summarize_recommend_date_tv);
			buyBt = (Button) itemView.findViewById(R.id.item_live_summarize_recommend_buy_bt);
			// Captured before any bind changes the background, so it still holds the layout's
			// original drawable.
			buyBtDefaultBg = buyBt.getBackground();
			addBt = (Button) itemView.findViewById(R.id.item_live_summarize_recommend_add_bt);
			addBt.setOnClickListener(this);
			buyBt.setOnClickListener(this);
		}

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// One handler serves both buttons and routes by view id.
			switch (v.getId()){
				case R.id.item_live_summarize_recommend_add_bt:
					mOnclickListener.onAddClick(position);
					break;
				case R.id.item_live_summarize_recommend_buy_bt:
					mOnclickListener.onBuyClick(position);
					break;
			}
		}
	}

	public void setOnclickListener(OnclickListener onclickListener) {
		this.mOnclickListener = onclickListener;
	}

	public interface OnclickListener{
		void onAddClick(int position);
		void onBuyClick(int position);
	}
}
