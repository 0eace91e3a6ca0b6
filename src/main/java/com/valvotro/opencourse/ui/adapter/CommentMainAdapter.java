/*
 * Adapter for the main comment list, where each CommentMainItemEntity is either a comment row
 * (type 0 or 1) or a section title. Comment rows show author, time, praise count, content and an
 * optional reply-count link. getItemViewType and isEnabled both split on type below 2. Tapping the
 * reply link or the write icon opens CommentDetailFragment through CustomTitleActivity, passing
 * the comment's fields in a Bundle that differs only in "inputhide". Tapping the praise count
 * sends a praise request and, on success, updates both the view and the entity.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CommentMainItemEntity;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.ui.activity.CustomTitleActivity;
import com.valvotro.opencourse.ui.fragment.CommentDetailFragment;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentMainAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Stored by reference; the praise listener writes back into these entities so a later redraw
	 * keeps the new count and flag.
	 */
	private ArrayList<CommentMainItemEntity> mItems;
	private BitmapUtils mBitmapUtils;

	public CommentMainAdapter(Context context,
			ArrayList<CommentMainItemEntity> items) {
		mContext = context;
		mItems = items;
		// One BitmapUtils is shared by every row for avatar loading.
		mBitmapUtils = new BitmapUtils(context);
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public CommentMainItemEntity getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps a server error code from a praise reply to a toast. The checks are independent and at
	 * most one can match. Codes not listed, including the 200 default callers use, show nothing.
	 */
	public static void displayPraiseError(Context ctx, int intResult) {
		if (intResult == 100) {
			T.showShort(ctx, R.string.praise_error_100);
		}

		if (intResult == 201) {
			T.showShort(ctx, R.string.praise_error_201);
		}

		if (intResult == 202) {
			T.showShort(ctx, R.string.praise_error_202);
		}

		if (intResult == 703) {
			T.showShort(ctx, R.string.praise_error_702);
		}

		if (intResult == 704) {
			T.showShort(ctx, R.string.praise_error_703);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentMainItemEntity item = getItem(position);

		// Types 0 and 1 draw a comment row; any other type draws a section title.
		if (item.type == 0 || item.type == 1) {
			// A fresh row is inflated on each call, so visibility changes such as hiding
			// tvReplyNumber never need undoing on reuse.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_commentmain, parent, false);

			Holder holder = new Holder(convertView);

			mBitmapUtils.display(holder.imgAvta, item.pictureUrl);
			holder.tvRealName.setText(item.realName);
			holder.tvTime.setText(item.timeComment);
			// The count is shown as plain digits so the praise listener can read it back with
			// Integer.valueOf.
			holder.tvPraiseNumber.setText("" + item.praiseNumber);

			// The listener keeps the position rather than the entity and looks the item up on
			// click.
			holder.tvPraiseNumber
					.setOnClickListener(new OnItemPraiseClickListener(position));

			if (item.meIsPraise == 1) {
				holder.tvPraiseNumber.setTextColor(-12544274);
				holder.tvPraiseNumber
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.common_bth_2_s, 0, 0, 0);

			} else {
				holder.tvPraiseNumber.setTextColor(-3947581);
				holder.tvPraiseNumber
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.common_bth_2_s, 0, 0, 0);

			}
			holder.tvContent.setText(item.strContent);

			// Builds the queryall text, then the count, then the replynumber text, and colours
			// only the count. With replyNumber 12 and a 4-char prefix, the span runs from 4 to 6.
			if (item.replyNumber > 0) {
				String strQuery = mContext
						.getString(R.string.cousedetail_comment_queryall);
				String strReply = mContext
						.getString(R.string.cousedetail_comment_replynumber);
				String strNumber = "" + item.replyNumber;

				SpannableStringBuilder style = new SpannableStringBuilder(
						strQuery + strNumber + strReply);
				int fstart = strQuery.length();
				int fend = fstart + strNumber.length();
				style.setSpan(
						new ForegroundColorSpan(-12544274), fstart, fend,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

				holder.tvReplyNumber.setText(style);
				holder.tvReplyNumber
						.setOnClickListener(new OnItemReplyClickListener(
								position));

			} else {
				// With no replies the link is hidden and gets no listener.
				holder.tvReplyNumber.setVisibility(View.GONE);
			}

			holder.imgWriteComment
					.setOnClickListener(new OnItemImgReplyClickListener(
							position));

		} else {

			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_comment_section, parent, false);

			new Holder(convertView);
			TextView textView = (TextView) convertView.findViewById(R.id.textView);
			// Type 8 shows the hot title; every other non-comment type shows the new title.
			if (item.type == 8) {
				textView.setText(R.string.hot_comment);
			} else {
				textView.setText(R.string.new_comment);
			}

		}

		return convertView;
	}

	/**
	 * Looks up every comment-row child by id once; ids absent from the inflated layout leave their
	 * fields null.
	 */
	public static class Holder {
		public final ImageView imgAvta;
		public final TextView tvRealName;
		public final TextView tvTime;
		public final TextView tvPraiseNumber;
		public final TextView tvContent;
		public final TextView tvReplyNumber;
		public final ImageView imgPraise;
		public final ImageView imgWriteComment;

		public Holder(View v) {

			imgAvta = (ImageView) v.findViewById(R.id.avata_pic);
			tvRealName = (TextView) v.findViewById(R.id.realname);
			tvTime = (TextView) v.findViewById(R.id.timecomment);
			tvPraiseNumber = (TextView) v.findViewById(R.id.subject_comment);
			tvContent = (TextView) v.findViewById(R.id.tv_content);
			tvReplyNumber = (TextView) v.findViewById(R.id.tv_more);
			imgPraise = (ImageView) v.findViewById(R.id.img_sepreate);
			imgWriteComment = (ImageView) v.findViewById(R.id.img_writecomment);

		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position).type < 2 ? 0 : 1;
	}

	@Override
	public boolean isEnabled(int position) {
		// Section titles cannot be selected or clicked as list items.
		return getItem(position).type < 2;
	}

	/**
	 * The reply link opens the detail screen with "inputhide" 0; the write icon below sends the
	 * same keys with 1.
	 */
	private class OnItemReplyClickListener implements View.OnClickListener {

		private int position;

		public OnItemReplyClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			new CommentMainItemEntity(0);
			CommentMainItemEntity entity = getItem(position);
			Bundle bundle = new Bundle();
			bundle.putString("struserid", entity.id);
			bundle.putString("pictureUrl", entity.pictureUrl);
			bundle.putString("realName", entity.realName);
			bundle.putString("timeComment", entity.timeComment);
			bundle.putInt("praiseNumber", entity.praiseNumber);
			bundle.putString("strContent", entity.strContent);
			bundle.putInt("PostId", entity.postId);
			bundle.putInt("meIsPraise", entity.meIsPraise);
			bundle.putInt("inputhide", 0);
			CustomTitleActivity.open(mContext, "",
					CommentDetailFragment.class.getName(), bundle);
		}
	}

	private class OnItemImgReplyClickListener implements View.OnClickListener {

		private int position;

		public OnItemImgReplyClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Same rule as the detail screen: only card types 1 and 2 may write, and other types
			// get a toast while nothing opens.
			String keyID = AccountManager.getCardType(mContext);
			if (Utils.getCardTypeNo(keyID) == 2 || Utils.getCardTypeNo(keyID) == 1) {
				new CommentMainItemEntity(0);
				CommentMainItemEntity entity = getItem(position);
				Bundle bundle = new Bundle();
				bundle.putString("struserid", entity.id);
				bundle.putString("pictureUrl", entity.pictureUrl);
				bundle.putString("realName", entity.realName);
				bundle.putString("timeComment", entity.timeComment);
				bundle.putInt("praiseNumber", entity.praiseNumber);
				bundle.putString("strContent", entity.strContent);
				bundle.putInt("PostId", entity.postId);
				bundle.putInt("meIsPraise", entity.meIsPraise);
				bundle.putInt("inputhide", 1);
				CustomTitleActivity.open(mContext, "",
						CommentDetailFragment.class.getName(), bundle);
			} else {
				T.showShort(mContext, R.string.comment_normal_cannot_write);
			}
		}
	}

	private class OnItemPraiseClickListener implements View.OnClickListener {

		private int position;

		public OnItemPraiseClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			final CommentMainItemEntity entity = getItem(position);
			// Refusal order: own comment, then card type 0, then already praised; only after all
			// three does a request go out. entity.meIsPraise becomes 1 only after a successful
			// reply.
			if (entity.id.equalsIgnoreCase(AccountManager.getUserId(mContext))) {
				T.showShort(mContext, R.string.comment_cannot_praise_self);
			} else if (Utils.getCardTypeNo(AccountManager.getCardType(mContext)) == 0) {
				T.showShort(mContext, R.string.comment_cannot_praise);
			} else {

				if (entity.meIsPraise == 1) {
					T.showShort(mContext, R.string.comment_praise_only);
				} else {

					// The listener sits on the count view itself, so looking up subject_comment
					// through the parent finds this row's count.
					ViewGroup p = (ViewGroup) v.getParent();

					final TextView mTextViewPraise = (TextView) p
							.findViewById(R.id.subject_comment);

					// Read before sending so the callback can show one more, e.g. 7 becomes 8.
					final int currentPraiseNumber = Integer
							.valueOf(mTextViewPraise.getText().toString());

					VideoHttp.sendPraise(entity.postId, new H.CallBack("result",
							"description", "data") {
						@Override
						public void onResult(boolean success, int respCode,
								String result, String... errInfo) {

							// Stays 200 when the body lacks an integer "code", and
							// displayPraiseError ignores 200.
							Integer intResult = 200;
							try {
								JSONObject json1 = new JSONObject(result);
								intResult = json1.getInt("code");

							} catch (JSONException e) {

								e.printStackTrace();
							}

							LogUtils.d("success commit ok" + respCode);
							if (success) {
								mTextViewPraise.setText(""
										+ (currentPraiseNumber + 1));
								// Updating the entity too means a redraw of this row keeps the
								// praised colour and new count.
								entity.meIsPraise = 1;
								entity.praiseNumber = currentPraiseNumber + 1;
								mTextViewPraise.setTextColor(-12544274);
								mTextViewPraise
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.common_bth_2_s, 0,
												0, 0);
								JSONObject jsonObject = null;
								try {
									jsonObject = new JSONObject(result);

								} catch (JSONException e) {

									e.printStackTrace();
								}

								// "data" is read as the id of the user credited for being praised.
								// It is used only when present and must parse as an integer.
								String strUserId = null;
								try {
									strUserId = jsonObject.getString("data");

								} catch (JSONException e) {

									e.printStackTrace();
								}

								if (strUserId != null) {
									int myuserid = Integer.valueOf(strUserId);

									AccountHttp
											.GradeBePraise(
													"" + myuserid,
													5,
													2,
													"bepraised",
													new H.CallBack("data") {
														@Override
														public void onResult(
																boolean success,
																int errcode,
																String result,
																String... paid) {
															if (success) {
																Log.d("test",
																		entity.id
																				+ " has be praised");
															}
														}
													});
								}

							} else {
								displayPraiseError(mContext, intResult);
							}
						}
					});

				}
			}
		}
	}

}
