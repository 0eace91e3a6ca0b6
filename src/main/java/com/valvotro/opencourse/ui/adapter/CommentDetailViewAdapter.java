/*
 * Adapter for a comment thread screen. Row 0 is a header built from static fields of
 * CommentDetailFragment: author, time, praise count and content. Each later row shows one reply
 * string from coll, and arrPostId holds the post id at the same index. Tapping a reply or the
 * header's write icon records the target post id in mSendId, sets a hint, and reveals the
 * fragment's static input views through clickforEdit. Tapping the header's praise count or icon
 * runs clickPraise, which sends a praise request and updates the header view kept in
 * mTextViewPraise.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;
import com.valvotro.opencourse.ui.fragment.CommentDetailFragment;
import com.valvotro.opencourse.ui.fragment.CommentFragment;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetailViewAdapter extends BaseAdapter {

	/**
	 * Post id the next reply will be sent to. The header write icon sets it to the main post's id,
	 * and a reply row sets it to that reply's id from arrPostId. It is static, so all instances
	 * share it.
	 */
	public static int mSendId = 0;

	/**
	 * coll and arrPostId are parallel lists: the reply at coll index i belongs to the post id at
	 * arrPostId index i. Both lists are stored by reference.
	 */
	public CommentDetailViewAdapter(Context context, List<String> coll,
			List<Integer> postid) {
		ctx = context;
		this.coll = coll;
		this.arrPostId = postid;
		mInflater = LayoutInflater.from(context);
	}

	private Context ctx;
	private List<String> coll;
	private List<Integer> arrPostId;
	private LayoutInflater mInflater;

	@Override
	public int getCount() {
		// Adds one row for the header at position 0, so an empty coll still yields one row.
		return coll.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 is the header, which has no backing string; later positions shift down by one
		// into coll.
		return position == 0 ? null : coll.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Appends to coll only and leaves arrPostId alone, so the caller must add the matching post id
	 * to keep the indexes aligned, then call notifyDataSetChanged to show the row.
	 */
	public void addItem(final String entity) {
		coll.add(entity);
	}

	static class ViewHolder {
		public TextView tvContent;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	private ImageView mImageViewWriteComment;
	private ImageView mImageViewPraise;
	/**
	 * Praise count view from the most recently built header row. clickPraise reads and updates it,
	 * so it is set only after getView has produced position 0.
	 */
	private TextView mTextViewPraise;
	/**
	 * Guard that is false while a praise is being handled, so a second tap during a pending
	 * request does nothing. Every branch that ends the attempt sets it back to true; the network
	 * branch does so only when its callback runs.
	 */
	private boolean mEnterOnlyOne = true;

	private void clickPraise() {
		// The displayed count must parse as an integer. It is captured here so the callback can
		// show it plus one, e.g. "7" becomes "8".
		String praiseText = mTextViewPraise.getText().toString();
		final int currentPraiseNumber = Integer.valueOf(praiseText);
		if (mEnterOnlyOne == true) {
			mEnterOnlyOne = false;
			// Checks run in this order: own comment, then card type 0, then already praised. Each
			// refusal shows a toast and releases the guard.
			if (CommentDetailFragment.mStrUserid
					.equalsIgnoreCase(AccountManager.getUserId(ctx))) {
				T.showShort(ctx, R.string.comment_cannot_praise_self);
				mEnterOnlyOne = true;
			} else if (Utils.getCardTypeNo(AccountManager.getCardType(ctx)) == 0) {
				T.showShort(ctx, R.string.comment_cannot_praise);
				mEnterOnlyOne = true;
			}

			else {
				if (CommentDetailFragment.meIsPraise == 1) {
					T.showShort(ctx, R.string.comment_praise_only);
					mEnterOnlyOne = true;
				} else {
					VideoHttp.sendPraise(CommentDetailFragment.mPostId,
							new H.CallBack("result", "description") {
								@Override
								public void onResult(boolean success,
										int respCode, String result,
										String... errInfo) {
									// Stays 200 when the response is not JSON with an integer
									// "code", and displayPraiseError then shows nothing.
									Integer intResult = 200;

									try {
										JSONObject json1 = new JSONObject(
												result);
										intResult = json1.getInt("code");

									} catch (JSONException e) {

										e.printStackTrace();
									}
									LogUtils.d("success commit ok" + respCode);
									if (success) {
										// 更新完的反馈
										CommentFragment.mResumeNeedRefresh = 1;
										mTextViewPraise.setText(""
												+ (currentPraiseNumber + 1));
										mTextViewPraise.setTextColor(-12544274);
										mTextViewPraise
												.setCompoundDrawablesWithIntrinsicBounds(
														R.drawable.common_bth_2_s,
														0, 0, 0);

										CommentFragment.mResumeNeedRefresh = 1;

										JSONObject jsonObject = null;
										try {
											jsonObject = new JSONObject(result);

										} catch (JSONException e) {

											e.printStackTrace();
										}

										// The response's "data" field is read as the id of the
										// user credited for being praised. It is used only when
										// present and must parse as an integer.
										String strUserId = null;
										try {
											strUserId = jsonObject
													.getString("data");

										} catch (JSONException e) {

											e.printStackTrace();
										}

										if (strUserId != null) {
											int myuserid = Integer
													.valueOf(strUserId);

											AccountHttp
													.GradeBePraise(
															"" + myuserid,
															5,
															2,
															"bepraised",
															new H.CallBack(
																	"data") {
																@Override
																public void onResult(
																		boolean success,
																		int errcode,
																		String result,
																		String... paid) {
																	if (success) {
																		Log.d("test",
																				" has be praised");
																	}
																}
															});
										}

									} else {
										CommentMainAdapter.displayPraiseError(
												ctx, intResult);
									}
									// Released on both success and failure so the next tap can
									// retry.
									mEnterOnlyOne = true;
								}
							});
				}
			}
		}
	}

	/**
	 * Only card types 1 and 2 may write. For them the fragment's static input field, send button
	 * and container become visible, the field is focused and cleared, and the soft keyboard opens
	 * for it. Other types get only a toast.
	 */
	private void clickforEdit() {
		String keyID = AccountManager.getCardType(ctx);
		if (Utils.getCardTypeNo(keyID) == 2 || Utils.getCardTypeNo(keyID) == 1) {
			CommentDetailFragment.mEditTextContent.setVisibility(View.VISIBLE);
			CommentDetailFragment.mBtnSend.setVisibility(View.VISIBLE);
			CommentDetailFragment.mRelativelayoutSend
					.setVisibility(View.VISIBLE);
			CommentDetailFragment.mEditTextContent.setFocusable(true);
			CommentDetailFragment.mEditTextContent.setFocusableInTouchMode(true);
			CommentDetailFragment.mEditTextContent.requestFocus();
			CommentDetailFragment.mEditTextContent.findFocus();
			// Clears the typed text while keeping the hint the caller set just before.
			CommentDetailFragment.mEditTextContent.setText("");

			InputMethodManager inputManager = (InputMethodManager) CommentDetailFragment.mEditTextContent
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(CommentDetailFragment.mEditTextContent,
					0);
		} else {
			T.showShort(ctx, R.string.comment_normal_cannot_write);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each call inflates a fresh layout and ignores convertView, so no view state carries over
		// between rows. The ViewHolder is filled but never attached with setTag.
		String entity = "";
		ViewHolder viewHolder = new ViewHolder();
		// Positions above 1 use the plain reply layout and position 1 uses the first-reply layout;
		// both read coll at position - 1.
		if (position > 1) {
			entity = coll.get(position - 1);

			convertView = mInflater.inflate(R.layout.item_comment_detail, null);

			SpannableStringBuilder style = new SpannableStringBuilder(entity);
			String strNumber = ctx.getString(R.string.comment_back);
			// Greys the comment_back marker inside the reply. The marker must occur in the string,
			// because indexOf returns -1 otherwise and that is not a valid span start.
			int fstart = entity.indexOf(strNumber);
			int fend = fstart + strNumber.length();
			style.setSpan(
					new ForegroundColorSpan(-7829368), fstart, fend,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			// Greys everything after the first full-width colon. For a 12-char entry with the
			// colon at index 5, the span covers 6 to 12. With no colon, indexOf returns -1, fstart
			// becomes 0 and the whole text is greyed.
			fstart = entity.indexOf("：") + 1;
			fend = entity.length();
			style.setSpan(
					new ForegroundColorSpan(-7829368), fstart, fend,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			viewHolder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.tvContent.setText(style);

			// Reply rows open the input with a hint built from that reply; see
			// OnItemClickListener.
			convertView.setOnClickListener(new OnItemClickListener(position));
		}

		else if (position == 1) {
			entity = coll.get(position - 1);

			convertView = mInflater.inflate(
					R.layout.item_comment_detail_first, null);

			SpannableStringBuilder style = new SpannableStringBuilder(entity);
			String strNumber = ctx.getString(R.string.comment_back);

			int fstart = entity.indexOf(strNumber);
			int fend = fstart + strNumber.length();
			style.setSpan(
					new ForegroundColorSpan(-7829368), fstart, fend,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			fstart = entity.indexOf("：") + 1;
			fend = entity.length();
			style.setSpan(
					new ForegroundColorSpan(-7829368), fstart, fend,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			viewHolder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.tvContent.setText(style);

			convertView.setOnClickListener(new OnItemClickListener(position));
		}

		else {
			// Position 0 fills the header from CommentDetailFragment's static fields, which must
			// be set before the list is shown.
			convertView = mInflater.inflate(R.layout.item_header, null);

			BitmapUtils mBitmapUtils = new BitmapUtils(ctx);
			ImageView imgAvat = (ImageView) convertView
					.findViewById(R.id.avata_pic);
			mBitmapUtils.display(imgAvat, CommentDetailFragment.mImgUrl);

			TextView tvRealName = (TextView) convertView
					.findViewById(R.id.realname);
			tvRealName.setText(CommentDetailFragment.mRealName);

			TextView tvTimeComment = (TextView) convertView
					.findViewById(R.id.timecomment);
			tvTimeComment.setText(CommentDetailFragment.mTimeComment);

			TextView tvPraiseNumber = (TextView) convertView
					.findViewById(R.id.subject_comment);
			tvPraiseNumber.setText(CommentDetailFragment.mPraiseNumber);
			// Praised and not praised use the same drawable and differ only in text colour.
			if (CommentDetailFragment.meIsPraise == 1) {
				tvPraiseNumber.setTextColor(-12544274);
				tvPraiseNumber.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.common_bth_2_s, 0, 0, 0);

			} else {
				tvPraiseNumber.setTextColor(-3947581);
				tvPraiseNumber.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.common_bth_2_s, 0, 0, 0);
			}

			tvPraiseNumber.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					clickPraise();
				}
			});

			// Kept so clickPraise can read and change this count after the row is built.
			mTextViewPraise = tvPraiseNumber;

			TextView tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);
			tvContent.setText(CommentDetailFragment.mStrContent);

			mImageViewWriteComment = (ImageView) convertView
					.findViewById(R.id.img_writecomment);
			mImageViewPraise = (ImageView) convertView
					.findViewById(R.id.img_sepreate);

			mImageViewPraise.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					clickPraise();
				}
			});

			mImageViewWriteComment.setClickable(true);
			mImageViewWriteComment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Writing from the header replies to the main post itself, with the general
					// hint.
					mSendId = CommentDetailFragment.mPostId;
					CommentDetailFragment.mEditTextContent
							.setHint(R.string.comment_i_will_say);
					clickforEdit();
				}
			});

		}

		return convertView;

	}

	/**
	 * Listener for reply rows. Its position is the list position, so the reply sits at coll and
	 * arrPostId index position - 1.
	 */
	private class OnItemClickListener implements View.OnClickListener {
		private int position;

		public OnItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			String entity = coll.get(position - 1);
			String strNumber = ctx.getString(R.string.comment_back);
			int fstart = entity.indexOf(strNumber);
			// Takes the text before the marker. When the marker starts at index 3, substring(0, 3)
			// gives the first three chars, and the hint is the marker followed by them.
			String subString = entity.substring(0, fstart);
			String strHint = strNumber + subString;
			mSendId = arrPostId.get(position - 1);
			CommentDetailFragment.mEditTextContent.setHint(strHint);
			clickforEdit();

		}

	}

}
