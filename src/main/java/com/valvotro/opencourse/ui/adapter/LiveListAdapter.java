/*
 * Fills one live-course list row per LiveListEntity through BaseQuickAdapter, which inflates
 * item_live_list_new and calls convert for each bound item. convert loads the teacher photo,
 * toggles the recommended badge, and shows either a free label or a price along with a buyer
 * count. It then styles the status label and divider by live status and colors the date text.
 * LiveListViewHolder looks up the row's views once, so convert only sets values on them.
 */
package com.valvotro.opencourse.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.LiveListEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

/**
 * The second type parameter makes LiveListViewHolder the holder type passed to convert.
 */
public class LiveListAdapter extends BaseQuickAdapter<LiveListEntity, LiveListAdapter.LiveListViewHolder> {

	public LiveListAdapter(@Nullable List<LiveListEntity> data) {
		super(R.layout.item_live_list_new, data);
	}

	@Override
	protected void convert(LiveListViewHolder listViewHolder, LiveListEntity entity) {

		// The teacher photo path is relative and is appended to ApiRequester.imageBaseUrl.
		ImageFacade.display(listViewHolder.imgIv, ApiRequester.imageBaseUrl.concat(entity.getTeacherHeadPhoto()), ImageOptions.gridIconOptions);

		// The badge is shown or hidden on every bind, because reused rows would otherwise keep the
		// previous item's state.
		if (entity.isRecommended()) {
			listViewHolder.recommendIconIv.setVisibility(View.VISIBLE);
		} else {
			listViewHolder.recommendIconIv.setVisibility(View.GONE);
		}

		listViewHolder.titleTv.setText(entity.getName());
		listViewHolder.teacherTv.setText(entity.getTeacherName());
		// The price is compared as a string, so only exactly "0" counts as free; "0.00" takes the
		// priced branch.
		if (entity.getSuggestedPrice().equals("0")) {
			listViewHolder.priceTv.setText(R.string.kk_free);
			// Free courses show the count with a sign-up suffix; priced ones show a price with a
			// currency suffix and a purchase suffix on the count.
			listViewHolder.buyAmountTv.setText(Utils.getNewAmount(entity.getNumOfBuy()).concat("人报名"));
		} else {
			listViewHolder.priceTv.setText(entity.getSuggestedPrice().concat(mContext.getString(R.string.kk_kb)));
			listViewHolder.buyAmountTv.setText(Utils.getNewAmount(entity.getNumOfBuy()).concat("人购买"));
		}

		// Statuses 1 to 3 use 13sp text and a colored divider line; status 4 and any unknown value
		// use 12sp grey text and hide the line.
		switch (entity.getLiveStatus()) {
			case 1://未开始
				listViewHolder.statusTv.setText(R.string.live_statue_wait);
				listViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_6eb92b));
				listViewHolder.statusTv.setTextSize(13);
				listViewHolder.lineTv.setBackgroundResource(R.color.color_6eb92b);
				listViewHolder.lineTv.setVisibility(View.VISIBLE);
				break;
			case 2://直播准备中
				listViewHolder.statusTv.setText(R.string.live_statue_prepare);
				listViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ffff9600));
				listViewHolder.statusTv.setTextSize(13);
				listViewHolder.lineTv.setBackgroundResource(R.color.color_ffff9600);
				listViewHolder.lineTv.setVisibility(View.VISIBLE);
				break;
			case 3://直播进行中
				listViewHolder.statusTv.setText(R.string.live_statue_ing);
				listViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_ffff9600));
				listViewHolder.statusTv.setTextSize(13);
				listViewHolder.lineTv.setBackgroundResource(R.color.color_ffff9600);
				listViewHolder.lineTv.setVisibility(View.VISIBLE);
				break;
			case 4://已结束
				listViewHolder.statusTv.setText(R.string.live_statue_end);
				listViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
				listViewHolder.statusTv.setTextSize(12);
				listViewHolder.lineTv.setVisibility(View.GONE);
				break;
			default:
				listViewHolder.statusTv.setText(R.string.live_statue_end);
				listViewHolder.statusTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
				listViewHolder.statusTv.setTextSize(12);
				listViewHolder.lineTv.setVisibility(View.GONE);
				break;
		}
		listViewHolder.dateTv.setText(entity.getStartDate() + " " + entity.getStartTime());
		// A start date shorter than four characters is drawn in color_666666 and a longer one in
		// color_999999, so a three-character value looks darker than a ten-character date.
		if (entity.getStartDate().length() < 4) {
			listViewHolder.dateTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
		} else {
			listViewHolder.dateTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
		}
	}

	/**
	 * Caches the row's views at creation so convert does no lookups.
	 */
	class LiveListViewHolder extends BaseViewHolder {

		private ImageView imgIv;
		private ImageView recommendIconIv;
		private TextView titleTv;
		private TextView teacherTv;
		private TextView priceTv;
		private TextView buyAmountTv;
		private TextView dateTv;
		private TextView statusTv;
		private TextView lineTv;

		public LiveListViewHolder(View view) {
			super(view);
			imgIv = (ImageView) view.findViewById(R.id.item_live_list_head_iv);
			recommendIconIv = (ImageView) view.findViewById(R.id.item_live_list_recommend_iv);
			titleTv = (TextView) view.findViewById(R.id.item_live_list_title_tv);
			teacherTv = (TextView) view.findViewById(R.id.item_live_list_teacher_tv);
			priceTv = (TextView) view.findViewById(R.id.item_live_sale_price_tv);
			buyAmountTv = (TextView) view.findViewById(R.id.item_live_sale_amount_tv);
			dateTv = (TextView) view.findViewById(R.id.item_live_list_date_tv);
			statusTv = (TextView) view.findViewById(R.id.item_live_list_statue_tv);
			lineTv = (TextView) view.findViewById(R.id.item_live_list_line_tv);
		}
	}

}
