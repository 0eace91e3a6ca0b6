/*
 * Lays out commodity cards in two columns, binding each CommodityListBean to an item_my_favorites
 * row with a title, teacher, price or purchased badge, and cover image. Side margins depend on
 * whether the position is even or odd and on the screen width, which is read once in the
 * constructor. A click reports the position stored at bind time to the listener set through
 * setOnRecyclerViewListener.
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
import com.valvotro.opencourse.entity.GrowListResponseJsonMapper.DataBean.CommodityListBean;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.ArrayList;

public class PsyGrowListAdapter  extends RecyclerView.Adapter{

	private ArrayList<CommodityListBean> mList;
	private OnRecyclerViewListener onRecyclerViewListener;
	/**
	 * Screen width from DisplayUtils, captured once at construction; the margin buckets in
	 * onBindViewHolder compare it with 720 and 1080.
	 */
	private int width;


	public PsyGrowListAdapter(ArrayList<CommodityListBean> list) {
		super();
		mList = list;
		width = DisplayUtils.getScreenWidth(AppContext.getContext());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_favorites, null);
		// Because inflation used a null parent, the item view is given explicit params: full
		// width, and a height that fits its content.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(params);
		return new LiveListViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LiveListViewHolder liveListViewHolder = (LiveListViewHolder) holder;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Even positions get the wider margin on the left and odd positions on the right, so each
		// outer edge is twice the inner side. Example: width 1080 and position 4 give left 24,
		// right 12; position 5 gives left 12, right 24. setMargins takes pixel values.
		if (position % 2 == 0) {
			if (width < 720) {
				params.setMargins(12, 0, 6, 0);
			}else if (width >= 720 && width < 1080) {
				params.setMargins(16, 0, 8, 0);
			}else if (width >= 1080) {
				params.setMargins(24, 0, 12, 0);
			}
		}else {
			if (width < 720) {
				params.setMargins(6, 0, 12, 0);
			}else if (width >= 720 && width < 1080) {
				params.setMargins(8, 0, 16, 0);
			}else if (width >= 1080) {
				params.setMargins(12, 0, 24, 0);
			}
		}
		// New params replace the root view's params on every bind, so margins from a recycled row
		// do not carry over.
		liveListViewHolder.rootView.setLayoutParams(params);
		liveListViewHolder.setPosition(position);
		CommodityListBean bean = mList.get(position);
		liveListViewHolder.courseName_tv.setText(bean.getTitle());
		liveListViewHolder.teacherName_tv.setText(mList.get(position).getTeacherName());//老师名字
		liveListViewHolder.amount_icon_im.setBackgroundResource(R.drawable.home_bm_icon);

		// Purchased items show the purchase icon and a fixed string resource instead of a price;
		// all other items show the price icon and the price as text.
		if (mList.get(position).getBuyStatus() == 3) {//BuyStatus判断是否购买该课程 3为已购买
			liveListViewHolder.amount_icon_im.setBackgroundResource(R.drawable.home_purchase_icon);
			liveListViewHolder.amount_tv.setText(R.string.str_buy);
		}else {
			liveListViewHolder.amount_icon_im.setBackgroundResource(R.drawable.home_price_icon);
			if (!TextUtils.isEmpty(mList.get(position).getPrice()+"")) {
				liveListViewHolder.amount_tv.setText(mList.get(position).getPrice()+"");
			} else {
				liveListViewHolder.amount_tv.setText("0");
			}
		}

		if (!TextUtils.isEmpty(bean.getAppImg())) {
			ImageFacade.display(liveListViewHolder.m_iv, ApiRequester.BASE_IMAGE_URL.concat(bean.getAppImg()),
					ImageOptions.gridIconFourOptions);



		} else {
			// Clearing the image stops a recycled row from showing the previous item's cover.
			liveListViewHolder.m_iv.setImageDrawable(null);
		}
	}

	@Override
	public int getItemCount() {
		// The list passed to the constructor must be non-null here, since size() is called on it
		// directly.
		return mList.size();
	}

	private class LiveListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		private View rootView;
		private ImageView m_iv;
		private TextView courseName_tv,teacherName_tv,amount_tv;
		private ImageView amount_icon_im;
		/**
		 * The position from the last bind, reported when the row is clicked.
		 */
		private int position;

		public LiveListViewHolder(View itemView) {
			super(itemView);

			rootView = itemView.findViewById(R.id.item_my_favorites_rl);
			m_iv = (ImageView) rootView.findViewById(R.id.item_my_favorites_iv);
			courseName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_course_name_tv);
			teacherName_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_teacher_name_tv);
			amount_icon_im = (ImageView) rootView.findViewById(R.id.item_my_favorites_icon_im);
			amount_tv = (TextView) rootView.findViewById(R.id.item_my_favorites_amount_tv);

			rootView.setOnClickListener(this);
		}

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (onRecyclerViewListener != null) {
				onRecyclerViewListener.onItemClick(position);
			}
		}
	}

	public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
		this.onRecyclerViewListener = onRecyclerViewListener;

	}

	public interface OnRecyclerViewListener {

		void onItemClick(int position);

	}

}
