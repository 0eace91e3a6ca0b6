/*
 * Feeds a ListView with one flat list that mixes section headers and course rows, told apart by
 * each CourseItemEntity's type field. getItemViewType returns that field and getViewTypeCount
 * declares two types. As a result, ListView offers a recycled view only to rows of the same type,
 * so getView can reuse a course view's Holder tag or a header view directly. Type values must
 * therefore be 0 or 1. Rows of type 0 are reported as disabled and cannot be clicked.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CourseItemEntity;
import com.valvotro.opencourse.http.H;

import java.util.ArrayList;

public class RecommendAdapter extends BaseAdapter{

	private ArrayList<CourseItemEntity> mItems;

	public RecommendAdapter(Context context, ArrayList<CourseItemEntity> subjectList) {
		this.mItems = subjectList;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public CourseItemEntity getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseItemEntity entity = getItem(position);
		// Type 1 is a course row; any other type is drawn as a section header in the else branch.
		if(entity.type == 1){
			Holder holder;
			// Course rows cache their child views in a Holder stored as the view's tag, so the
			// lookups happen only when a view is first inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false);
				holder = new Holder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			if (!TextUtils.isEmpty(entity.getPicUrl())) {
				ImageFacade.display(holder.subject_pic, H.IMAGE_URL_PREFIX.concat(entity.getPicUrl()), ImageOptions.defaultImageOptions);
			} else {
				holder.subject_pic.setImageDrawable(null);
			}
			holder.subject_name.setText(entity.name);
			holder.subject_grade.setText("主讲人：" + entity.teacherName);
			// For the user's own courses the comment line shows the lesson count and a
			// viewing-progress line appears; for example, percent 40 gives a label ending in 40%.
			// Other courses show the learner count and hide the progress line.
			if (!entity.isMyCourse) {
				holder.subject_comment.setText("学习人次：" + entity.numOfLearned + "次");
			} else {
				holder.subject_comment.setText("共" + entity.lessionCount + "讲");
			}

			if(entity.isMyCourse){
				holder.tv_percent.setText("观看进度 " + entity.percent + "%");
				holder.tv_percent.setVisibility(View.VISIBLE);
			}else{
				holder.tv_percent.setVisibility(View.GONE);
			}
		}else{
			View convertSectionView;
			// Header views keep no holder, so their two children are looked up again on every
			// call.
			if (convertView == null) {
				convertSectionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_item_section, parent, false);
			} else {
				convertSectionView = convertView;
			}
			View sectionNullView = convertSectionView.findViewById(R.id.course_item_section_null);
			TextView sectionTitle = (TextView)convertSectionView.findViewById(R.id.course_item_section_title);
			// The spacer above a header is hidden only at position 0, so the list does not start
			// with a gap.
			if(position == 0){
				sectionNullView.setVisibility(View.GONE);
			}else{
				sectionNullView.setVisibility(View.VISIBLE);
			}
			// A header with an empty name shows only its spacer.
			if(TextUtils.isEmpty(entity.name)){
				sectionTitle.setVisibility(View.GONE);
			}else{
				sectionTitle.setText(entity.name);
				sectionTitle.setVisibility(View.VISIBLE);
			}
			convertView = convertSectionView;
		}
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		CourseItemEntity entity = getItem(position);
		return entity.type;
	}

	/**
	 * Values returned by getItemViewType must fall between 0 and 1 to stay within this count.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public boolean isEnabled(int position) {
		CourseItemEntity entity = getItem(position);
		// Type 0 headers are not selectable; every other type is.
		return entity.type != 0;
	}

	public static class Holder {
		public final ImageView subject_pic;
		public final TextView subject_name;
		public final TextView subject_grade;
		public final TextView subject_comment;
		public final TextView tv_percent;

		public Holder(View v) {
			subject_pic = (ImageView) v.findViewById(R.id.subject_pic);
			subject_name = (TextView) v.findViewById(R.id.subject_name);
			subject_grade = (TextView) v.findViewById(R.id.subject_grade);
			subject_comment = (TextView) v.findViewById(R.id.subject_comment);
			tv_percent = (TextView)v.findViewById(R.id.item_tv_percent);
		}
	}

}
