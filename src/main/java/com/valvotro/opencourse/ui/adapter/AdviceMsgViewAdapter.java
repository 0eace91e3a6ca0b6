/*
 * Shows advice message entities as list rows of three layouts, chosen by each entity's message
 * type. Type 0 rows use the right-hand layout, the account's avatar and a send-time label. Type 1
 * rows use the left-hand layout, and type 2 rows use the waiting layout. Each row's views are
 * cached in a ViewHolder stored as the row's tag, so recycled rows skip the lookups.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.AdviceMsgEntity;
import com.valvotro.opencourse.ui.widget.CircleImageView;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

public class AdviceMsgViewAdapter extends BaseAdapter {
	private static final String TAG = AdviceMsgViewAdapter.class.getSimpleName();

	public interface IMsgViewType {
		int IMVT_COM_MSG = 0;
		int IMVT_TO_MSG = 1;
		int IMVT_WAITING = 2;// 待发消息
	}

	private Context ctx;
	/**
	 * Held by reference, so addItem changes the caller's list too. It does not notify the list
	 * view, so callers must call notifyDataSetChanged to show a new item.
	 */
	private List<AdviceMsgEntity> coll;// 消息对象数组
	private LayoutInflater mInflater;

	public AdviceMsgViewAdapter(Context context, List<AdviceMsgEntity> coll) {
		ctx = context;
		this.coll = coll;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return coll.size();
	}

	@Override
	public Object getItem(int position) {
		return coll.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItem(AdviceMsgEntity chatMsgEntity) {
		coll.add(chatMsgEntity);
	}

	@Override
	public int getItemViewType(int position) {
        AdviceMsgEntity entity = coll.get(position);
        int msgType = entity.getMsgType();
        // Types above 2 fall back to 0: msgType 5 returns 0, while msgType 2 stays 2.
        return msgType > 2 ? 0 : msgType;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns (0 to 2), because ListView keeps a
		// separate recycle pool for each type.
		return 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		AdviceMsgEntity entity = coll.get(position);
		int isComMsg = getItemViewType(position);

		if (convertView == null) {
			if (isComMsg == IMsgViewType.IMVT_TO_MSG) {
				convertView = mInflater.inflate(R.layout.item_advice_msg_text_left, null);
			} else if (isComMsg == IMsgViewType.IMVT_COM_MSG) {
				convertView = mInflater.inflate(R.layout.item_advice_msg_text_right, null);
				// The avatar is set only when a row is first inflated, so a recycled type 0 row
				// keeps the image it was given then.
				CircleImageView headImageView = (CircleImageView) convertView.findViewById(R.id.iv_userhead);
				String pictureId = AccountManager.getAvataId(ctx);
				// An id of one character or less, or one with no entry in Utils.AVTA_PICTURE,
				// leaves the layout's default image.
				if (pictureId.length() > 1) {
					Integer myResId = Utils.AVTA_PICTURE.get(pictureId);
					if (myResId != null) {
						headImageView.setImageResource(myResId);
					}
				}
			} else if (isComMsg == IMsgViewType.IMVT_WAITING) {
				convertView = mInflater.inflate(R.layout.item_advice_msg_text_wait, null);
			}
			holder = new ViewHolder();
			// Only the type 0 layout has its send-time view looked up, so other holders keep
			// tvSendTime null and the later guard must match this one.
			if (isComMsg == IMsgViewType.IMVT_COM_MSG) {
				holder.tvSendTime = (TextView) convertView.findViewById(R.id.tv_sendtime);
			}
			holder.tvContent = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.isComMsg = isComMsg;

			convertView.setTag(holder);
		} else {
			// The view type count keeps recycled rows to the same type, so the cached holder
			// fields fit this row's layout.
			holder = (ViewHolder) convertView.getTag();
		}

		if (isComMsg == IMsgViewType.IMVT_COM_MSG) {
			holder.tvSendTime.setText(entity.getDate());
		}
		holder.tvContent.setText(entity.getText());
		return convertView;
	}
	static class ViewHolder {
		public TextView tvContent;
		public TextView tvSendTime;
		public int isComMsg = IMsgViewType.IMVT_TO_MSG;
	}

}
