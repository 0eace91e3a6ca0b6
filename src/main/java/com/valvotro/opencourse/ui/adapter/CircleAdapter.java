/*
 * Renders a list of relationship circles in which each entry is either a section header or a
 * circle row, chosen by isCircleType. Headers take their title from getTypeName, which prefers
 * names passed to initTypeName and otherwise uses built-in strings. Circle rows show a picture,
 * name, tag and highlighted heat count. A look-more handler opens RelationshipCircleFragment for
 * the entry's circle type.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.syverex.la.framework.ui.AnalyticsHelper;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.CircleData;
import com.valvotro.opencourse.entity.RelationshipCircleEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.RelationshipCircleFragment;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends CommonAdapter<RelationshipCircleEntity> {


	private final Context context;
	/**
	 * Names supplied through initTypeName. While this list is empty, getTypeName uses its built-in
	 * switch instead.
	 */
	private final ArrayList<CircleData.TypeName> mTypeNames;

	public CircleAdapter(Context context, List<RelationshipCircleEntity> datas, int itemLayoutId) {
		super(context, datas, itemLayoutId);
		this.context = context;
		mTypeNames = new ArrayList<>();
	}

	@Override
	public void convert(ViewHolder helper, final RelationshipCircleEntity item) {

		if (item == null) {
			return;
		}
		// Both branches toggle the header and content containers, because the same view may be
		// reused for either kind of entry.
		if (item.isCircleType()) {
			helper.setVisible(R.id.rl_main_content,false);
			helper.setVisible(R.id.rl_circle_head,true);
			helper.setText(R.id.tv_circle_name,getTypeName(item.getCircleType()));
		} else {
			helper.setVisible(R.id.rl_circle_head,false);
			helper.setVisible(R.id.rl_main_content,true);
			if (TextUtils.isEmpty(item.getImgUrl())) {
				helper.setImageResource(R.id.relationship_cicle_my_image, R.drawable.zuixiaoyuan_quanzi_icon_1);
			} else {
					ImageFacade.display((ImageView)helper.findView(R.id.relationship_cicle_my_image),ApiRequester.imageBaseUrl.concat(item.getImgUrl()),ImageOptions.defaultImageOptions);
			}
			helper.setText(R.id.relationship_cicle_teacher_name, item.getName());

			// An empty count is written back into the entity itself as "0", so the heat text reads
			// "( 总热度0 )" instead of leaving the count blank.
			if (TextUtils.isEmpty(item.getSumTopic())) {
				item.setSumTopic("0");
			}
			if (TextUtils.isEmpty(item.getTag())) {
				helper.setVisible(R.id.tv_circle_tag,false);
			} else {
				helper.setVisible(R.id.tv_circle_tag,true);
				helper.setText(R.id.tv_circle_tag, item.getTag());
			}
			String recommond = "( 总热度" + item.getSumTopic() + " )";
			// Index 5 is where the count starts, after the opening parenthesis, the space and the
			// three-character label, and the end index is length-1, the closing parenthesis. For
			// count "12" the text has 9 characters and the range passed is 5 to 8.
			helper.setText(R.id.relationship_cicle_new_post, Utils.highLightSubStr(recommond, 0xFFFF6100, 5, recommond.length() - 1));
			helper.setText(R.id.relationship_cicle_comment, item.getTitle());
		}

		// The link is set hidden on each bind. Its handler records an analytics event, passes the
		// circle type under CIRCLE_TYPE, and picks the screen title for types 1, 2 and 3; any
		// other value gets the other-circle title.
		helper.setVisible(R.id.tv_look_more,false);
		helper.setOnClickListener(R.id.tv_look_more, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AnalyticsHelper.AnalyticsEvents.trackCircleFragmentLookMore(context);
				Bundle bundle = new Bundle();
				bundle.putInt("CIRCLE_TYPE", item.getCircleType());
				if (item.getCircleType()==1) {
					UniversalActivity.open(context,context.getString(R.string.most_campus_school_things), RelationshipCircleFragment.class.getName(),bundle);
				} else if (item.getCircleType()==2) {
					UniversalActivity.open(context,context.getString(R.string.most_campus_relationship_circle), RelationshipCircleFragment.class.getName(),bundle);
				} else if (item.getCircleType()==3) {
					UniversalActivity.open(context,context.getString(R.string.most_campus_interst_circle), RelationshipCircleFragment.class.getName(),bundle);
				} else {
					UniversalActivity.open(context,context.getString(R.string.most_campus_other_circle), RelationshipCircleFragment.class.getName(),bundle);
				}
			}
		});
	}

	/**
	 * A null or empty list is ignored, so previously loaded names stay in place; otherwise the new
	 * list replaces the stored names.
	 */
	public void initTypeName(ArrayList<CircleData.TypeName> typeNames) {
		if (typeNames == null || typeNames.isEmpty()) {
			return;
		}
		mTypeNames.clear();
		mTypeNames.addAll(typeNames);
	}

	/**
	 * Once server names are loaded, only an entry whose type string equals String.valueOf(type)
	 * matches, and a miss yields circle_other without consulting the switch. For example, type 2
	 * absent from the list gives the other name, not circle_classmates. A null type always yields
	 * circle_other.
	 */
	public String getTypeName(Integer type) {
		String defaultName = context.getString(R.string.circle_other);
		if(type != null) {
			if(!mTypeNames.isEmpty()) {
				for(CircleData.TypeName tn : mTypeNames) {
					if(tn != null && TextUtils.equals(String.valueOf(type) , tn.getType())) {
						return tn.getName();
					}
				}
				return defaultName;
			}else {
				switch (type) {
					case 1:
						defaultName = context.getString(R.string.circle_school);
						break;
					case 2:	defaultName = context.getString(R.string.circle_classmates);
						break;
					case 3:  defaultName = context.getString(R.string.circle_interest);
						break;
					default: break;
				}
			}
		}
		return defaultName;
	}
}
