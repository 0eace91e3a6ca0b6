/*
 * Binds live-class entities into a single-layout RecyclerView list and reports taps through an
 * OnLiveClickListener. bindLiveItem fills a LiveViewHolder stored as a keyed tag on the row view.
 * It sets the cover, name, teacher and start time, and maps the live status code to an icon, a
 * status text and an action button state. The holder records the row's adapter position on every
 * bind. Its two click handlers read that position and the adapter's listener field at click time,
 * so a listener set after binding still receives clicks.
 */
package com.syverex.la.lesson.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.framework.constants.UrlConstants;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.time.DateUtils;
import com.syverex.la.lesson.entity.MyLiveEntity;
import com.valvotro.opencourse.R;

import java.util.List;

public class MyLiveAdapter extends BaseMultiItemQuickAdapter {

	/**
	 * This stays null until setListener is called, and clicks that arrive while it is null are
	 * ignored.
	 */
	private OnLiveClickListener listener;

	public MyLiveAdapter(List data) {
		super(data);
		addItemType(0, R.layout.item_my_live_list);
	}

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindLiveItem(helper, (MyLiveEntity) item);
	}

	protected void bindLiveItem(BaseViewHolder helper, MyLiveEntity entity) {
		View convertView = helper.getConvertView();
		if (convertView.getTag() == null) {
			convertView.setTag(R.id.viewhold, new LiveViewHolder(helper.getConvertView()));
		}
		LiveViewHolder holder = (LiveViewHolder) convertView.getTag(R.id.viewhold);
		// The position is refreshed on every bind because recycled rows are reused for other
		// positions, and the click handlers report whatever value was stored last.
		holder.setPosition(helper.getAdapterPosition());

		if (!TextUtils.isEmpty(entity.getSmlImg1Url())) {
			ImageFacade.display(holder.coverImage, UrlConstants.authHost.concat(entity.getSmlImg1Url()), ImageOptions.gridIconOptions);
		} else {
			// Both branches use gridIconOptions. An empty picture path loads UrlConstants.authHost
			// with nothing appended.
			ImageFacade.display(holder.coverImage, UrlConstants.authHost, ImageOptions.gridIconOptions);
		}

		holder.nameText.setText(entity.getLiveName());

		holder.teacherText.setText(entity.getTeacherName());

		// Status 1 disables the action button and puts the waiting text on both the label and the
		// button. Statuses 2 and 3 enable the button with the enter-classroom text and differ only
		// in the status label.
		if (entity.getLiveStatus() == 1) {// 等待
			holder.statusIcon.setImageResource(R.drawable.mycourse_start_icon);
			holder.statusText.setText(mContext.getString(R.string.live_statue_wait));
			holder.actionButton.setEnabled(false);
			holder.actionButton.setText(mContext.getString(R.string.live_statue_wait));
		} else if (entity.getLiveStatus() == 2) { // 准备上课
			holder.statusIcon.setImageResource(R.drawable.mycourse_learning_icon);
			holder.statusText.setText(mContext.getString(R.string.live_statue_prepare));
			holder.actionButton.setText(mContext.getString(R.string.str_in_live_classroom));
			holder.actionButton.setEnabled(true);
		} else if (entity.getLiveStatus() == 3) { // 进行中
			holder.statusIcon.setImageResource(R.drawable.mycourse_learning_icon);
			holder.statusText.setText(mContext.getString(R.string.live_statue_ing));
			holder.actionButton.setText(mContext.getString(R.string.str_in_live_classroom));
			holder.actionButton.setEnabled(true);
		} else if (entity.getLiveStatus() == 4) { // 已结束
			holder.statusIcon.setImageResource(R.drawable.mycourse_finish_icon);

			// For a finished live, the button is enabled with str_live_look only when the entity
			// has a non-empty access token. Without a token it is disabled with str_live_over, and
			// the status label is the same in both cases.
			if (TextUtils.isEmpty(entity.getAccessToken())) {
				holder.actionButton.setEnabled(false);
				holder.actionButton.setText(mContext.getString(R.string.str_live_over));
				holder.statusText.setText(mContext.getString(R.string.live_statue_over));
			} else {
				holder.actionButton.setEnabled(true);
				holder.actionButton.setText(mContext.getString(R.string.str_live_look));
				holder.statusText.setText(mContext.getString(R.string.live_statue_over));
			}

		}

		// The start date is shown as year-month-day, then a slash, then hours and minutes on a
		// 24-hour clock.
		holder.startTimeText.setText(DateUtils.formatDate(entity.getStartDate(), "yyyy-MM-dd/HH:mm"));

	}

	/**
	 * This is a non-static inner class so that its click handlers can read the adapter's current
	 * listener field.
	 */
	private class LiveViewHolder extends RecyclerView.ViewHolder {

		private TextView nameText;
		private TextView teacherText;
		private TextView statusText;
		private TextView startTimeText;

		private ImageView coverImage;
		private ImageView statusIcon;
		private View containerView;
		private Button actionButton;

		private int position;

		public LiveViewHolder(View itemView) {
			super(itemView);
			this.coverImage = (ImageView) itemView.findViewById(R.id.my_live_list_iv);
			this.nameText = (TextView) itemView.findViewById(R.id.my_live_list_name_tv);
			this.teacherText = (TextView) itemView.findViewById(R.id.my_live_list_teacher_tv);
			this.statusIcon = (ImageView) itemView.findViewById(R.id.my_live_list_statue_iv);
			this.statusText = (TextView) itemView.findViewById(R.id.my_live_list_statue_tv);
			this.startTimeText = (TextView) itemView.findViewById(R.id.my_live_list_start_time_tv);

			this.actionButton = (Button) itemView.findViewById(R.id.my_live_list_bt);
			this.actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position sent is the value from the most recent setPosition call.
					if (listener != null) listener.onActionClick(position);
				}
			});
			// Taps on the conatiner view go to onContainerClick, separate from the action button's
			// onActionClick.
			this.containerView = itemView.findViewById(R.id.conatiner);
			this.containerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) listener.onContainerClick(position);
				}
			});
		}

		public void setPosition(int position) {
			this.position = position;
		}
	}

	public void setListener(OnLiveClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Both callbacks receive the adapter position recorded when the row was last bound.
	 */
	public interface OnLiveClickListener {

		void onActionClick(int position);

		void onContainerClick(int position);
	}
}
