/*
 * Lists a course's lessons in one of two modes fixed at construction. Check mode shows selection
 * and download marks. Normal mode shows new-lesson badges and a tappable comment area, which
 * checks the user's card type before showing a comment-status toast. The lesson list and
 * currentPosition are static, so all adapter instances share them, and each constructor call
 * replaces the list. SubjectItem adds a download state and a checked flag to the lesson data.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.download.MstDownLoadInfo;
import com.valvotro.opencourse.entity.CourseDetailEntity;
import com.valvotro.opencourse.ui.fragment.DetailFragment;
import com.valvotro.opencourse.utils.T;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class SubjectAdapter extends BaseAdapter {

	public static int currentPosition = 0;
	private boolean mCheckMode = true;
	/**
	 * Static and reassigned by each constructor, so getCount, getItem and the click listeners all
	 * read whichever list the latest constructor passed in.
	 */
	public static ArrayList<SubjectItem> mItems = null;

	private  Context mContext;

	/**
	 * Values compared against a lesson's commentStatus.
	 */
	public interface CommentState {
		int COMMENT_STATE_CANWRITE = 0;
		int COMMENT_STATE_WRITED = 1;
		int COMMENT_STATE_CANNOTWRITE = 2;
	};

	public static class SubjectItem extends CourseDetailEntity.LessonItem {

		private static final long serialVersionUID = 1L;

		/**
		 * True for WAITING, STARTED, LOADING and SUCCESS, that is queued, running or finished
		 * downloads. Any other state, null included, gives false.
		 */
		public boolean isDownloading() {
			boolean isDown = false;
			if (state == HttpHandler.State.WAITING || state == HttpHandler.State.STARTED || state == HttpHandler.State.LOADING || state == HttpHandler.State.SUCCESS) {
				isDown = true;
			}
			return isDown;
		}

		public boolean isChecked;

		/**
		 * The newMark value that marks a lesson as new.
		 */
		public static int IS_NEW = 1;

		public HttpHandler.State state;

        /**
         * Defaults the state to WAITING, so a lesson wrapped this way already counts as
         * downloading.
         */
        public SubjectItem(CourseDetailEntity.LessonItem lessonItem){
            this(lessonItem, HttpHandler.State.WAITING);
        }
		public SubjectItem(CourseDetailEntity.LessonItem lessonItem, HttpHandler.State state) {
			id = lessonItem.id;
			title = lessonItem.title;
			sortName = lessonItem.sortName;
			teacherName = lessonItem.teacherName;
			newMark = lessonItem.newMark;
			videoUrl = lessonItem.videoUrl;
			downLoadUrl = lessonItem.downLoadUrl;
			videoID = lessonItem.videoID;
			this.state = state;
			commentStatus = lessonItem.commentStatus;

		}

		/**
		 * Copies only the id, title, sort name and state from the download record. Teacher, URLs,
		 * newMark and commentStatus keep their field defaults.
		 */
		public SubjectItem(MstDownLoadInfo MDI) {
			id = MDI.getLessonId();
			title = MDI.getLessonTitle();
			sortName = MDI.getSortId();
			state = MDI.getState();

		}
	}

	public SubjectAdapter(Context context,ArrayList<SubjectItem> items, boolean checkMode) {
		mItems = items;
		mCheckMode = checkMode;
		mContext  = context;
	}

	static private class Holder {
		final TextView subject_index;
		final TextView subject_title;

		final ImageView icon_new;
		final ImageView img_comment;

		final LinearLayout ll_layout_right;
		final LinearLayout ll_layout_left;

		public Holder(View v) {
			subject_index = (TextView) v.findViewById(R.id.subject_index);
			subject_title = (TextView) v.findViewById(R.id.subject_title);

			icon_new = (ImageView) v.findViewById(R.id.icon_new);
			img_comment = (ImageView) v.findViewById(R.id.img_comment);
			ll_layout_left = (LinearLayout) v.findViewById(R.id.ll_left);
			ll_layout_right = (LinearLayout) v.findViewById(R.id.ll_right);
		}
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public SubjectItem getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reports all rows enabled only in check mode.
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return mCheckMode;
	};

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.item_detail_subject, parent, false);

			holder = new Holder(convertView);
			convertView.setTag(holder);

			// mCheckMode never changes after construction, so setting the background and hiding
			// the badge once, when a view is created, holds for every later reuse of that view.
			if (mCheckMode) {
				convertView
						.setBackgroundResource(R.drawable.item_background);
				holder.icon_new.setVisibility(View.GONE);
			}


		} else {
			holder = (Holder) convertView.getTag();

		}

		SubjectItem si = getItem(position);

		holder.subject_index.setText(si.sortName);
		holder.subject_title.setText(si.title);

		// In normal mode each bind attaches new listeners that carry the current position, so a
		// reused row never acts on the lesson it showed before.
		if (!mCheckMode) {


			holder.img_comment.setVisibility(View.VISIBLE);

            if (si.commentStatus == CommentState.COMMENT_STATE_CANNOTWRITE) {
                holder.img_comment
                        .setImageResource(R.drawable.common_bth_2_s);
            } else if (si.commentStatus == CommentState.COMMENT_STATE_CANWRITE) {
                holder.img_comment.setImageResource(R.drawable.common_bth_2_s);
            } else {
                holder.img_comment
                        .setImageResource(R.drawable.common_bth_2_s);
            }

			holder.ll_layout_right
					.setOnClickListener(new OnItemLineLayoutRightClickListener(
							position));
			holder.ll_layout_left.setOnClickListener(new OnItemLineLayoutLeftClickListener(position));

			convertView.setClickable(false);

			// The badge is made INVISIBLE rather than GONE, so it keeps its space and row layouts
			// line up.
			if (si.newMark == SubjectItem.IS_NEW) {
				holder.icon_new.setVisibility(View.VISIBLE);
			} else {
				holder.icon_new.setVisibility(View.INVISIBLE);
			}

		} else {
			// In check mode the comment icon stays hidden unless the lesson's download has
			// succeeded; in that case it appears as a finished mark.
			holder.img_comment.setVisibility(View.INVISIBLE);
			if (si.isDownloading()) {

				if (si.state == HttpHandler.State.SUCCESS) {
					holder.img_comment.setVisibility(View.VISIBLE);
					holder.img_comment
							.setImageResource(R.drawable.common_bth_2_s);
				} else {
					holder.img_comment.setVisibility(View.INVISIBLE);
				}

				// Lessons that count as downloading get one fixed left drawable whatever isChecked
				// says. Other lessons show the checked or unchecked drawable.
				if (mCheckMode) {
					holder.subject_index.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.common_bth_2_s, 0, 0, 0);
				}

			} else if (mCheckMode) {

				if (si.isChecked) {
					holder.subject_index
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.common_bth_2_s, 0, 0, 0);
				} else {
					holder.subject_index
							.setCompoundDrawablesWithIntrinsicBounds(
                                    R.drawable.common_choose_bth_1, 0, 0, 0);
				}
			}

			if (!mCheckMode) {
			}
		}

		return convertView;
	}

	private class OnItemLineLayoutLeftClickListener implements
			android.view.View.OnClickListener {
		private int position;

		public OnItemLineLayoutLeftClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
		}

	}

	private class OnItemLineLayoutRightClickListener implements
			android.view.View.OnClickListener {

		private int position;

		public OnItemLineLayoutRightClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {

			// Reads the shared static list at tap time, using the position captured at bind time.
			SubjectItem subjectItem = mItems.get(position);
			// bCanSee becomes true when the card type number is 2, or when it is 1 and
			// DetailFragment.mBooleanVip is false. For example, type 1 with mBooleanVip true, or
			// any type other than 1 or 2, ends at the currentgroupcannotcommit toast.
			boolean bCanSee = false;
			if(Utils.getCardTypeNo(AccountManager.getCardType(mContext)).intValue() == 2){
			    bCanSee = true;
			}
            if(Utils.getCardTypeNo(AccountManager.getCardType(mContext)).intValue() == 1 && !DetailFragment.mBooleanVip){
                bCanSee = true;
            }

			if(bCanSee){
				if(Utils.getCardTypeNo(AccountManager.getCardType(mContext)).intValue() != 0 ){
				// A lesson whose status is COMMENT_STATE_CANWRITE gets no toast here. The other
				// two statuses each show their own message.
				if (subjectItem.commentStatus == CommentState.COMMENT_STATE_CANNOTWRITE) {
					T.showShort(mContext, R.string.mobile_nowatech_cannot);
				}

				if (subjectItem.commentStatus == CommentState.COMMENT_STATE_WRITED) {
					T.showShort(mContext, R.string.comment_only);
				}}

			}else{
				T.showShort(mContext, R.string.currentgroupcannotcommit);
			}

		}

	}

}
