/*
 * Lists answer-analysis entities, each row showing an optional course title, a question-type label
 * from Utils.getQuestionTypeStr and HTML content rendered in a WebView. A null list is treated as
 * empty. Row views are cached in a Viewholder stored as the row's tag, and every bind re-applies
 * the WebView settings before loading that row's HTML.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AnswerAnalysisEntity;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class AnswerAnalysisAdapter extends BaseAdapter {
    private static final String TAG = "AnswerAnalysisAdapter";

    private Context mContext;
    private ArrayList<AnswerAnalysisEntity> mQuestionList;
    private LayoutInflater mInflater;

    public AnswerAnalysisAdapter(Context context, ArrayList<AnswerAnalysisEntity> questionList) {
        mContext = context;
        mQuestionList = questionList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no row is requested for it.
        return mQuestionList == null ? 0 : mQuestionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mQuestionList == null ? null : mQuestionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reached only when the list is null or empty, the case where getCount reports zero rows.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            return null;
        }
        Viewholder viewholder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_answer_analysis_vf, null);
            viewholder = new Viewholder();
            viewholder.title_tv = (TextView) convertView.findViewById(R.id.item_answer_analysis_title_tv);
            viewholder.questionType_tv = (TextView) convertView.findViewById(R.id.item_answer_analysis_question_type_tv);
            viewholder.content_wv = (WebView) convertView.findViewById(R.id.item_answer_analysis_question_wv);
            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }

        AnswerAnalysisEntity entity = mQuestionList.get(position);
        // Visibility is set in both branches because a recycled row may still be hidden or showing
        // an earlier title.
        if (TextUtils.isEmpty(entity.getCourseTitle())) {
            viewholder.title_tv.setVisibility(View.GONE);
        } else {
            viewholder.title_tv.setVisibility(View.VISIBLE);
            viewholder.title_tv.setText(entity.getCourseTitle());
        }
        viewholder.questionType_tv.setText(Utils.getQuestionTypeStr(entity.getqType()));

        // Settings are applied on every bind, including on recycled WebViews; with JavaScript
        // enabled, scripts inside the loaded content run.
        viewholder.content_wv.getSettings().setJavaScriptEnabled(true);
        viewholder.content_wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        viewholder.content_wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewholder.content_wv.getSettings().setAppCacheEnabled(true);
        viewholder.content_wv.getSettings().setAllowFileAccess(false);
        // Wide viewport with overview mode zooms content out to fit the view width, and
        // SINGLE_COLUMN lays text out in one column.
        viewholder.content_wv.getSettings().setUseWideViewPort(true);
        viewholder.content_wv.getSettings().setLoadWithOverviewMode(true);
        viewholder.content_wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The dimension resolves to pixels and is truncated to an int before use as the default
        // font size.
        viewholder.content_wv.getSettings().setDefaultFontSize((int) mContext.getResources().getDimension(R.dimen.default_wv_text_size));
        viewholder.content_wv.setVerticalScrollBarEnabled(false);
        viewholder.content_wv.setVerticalScrollbarOverlay(false);
        viewholder.content_wv.setHorizontalScrollBarEnabled(false);
        viewholder.content_wv.setHorizontalScrollbarOverlay(false);
        // The entity content is loaded as a UTF-8 HTML string with no base URL.
        viewholder.content_wv.loadDataWithBaseURL(null, entity.getContent(), "text/html", "utf-8", null);

        return convertView;
    }

    public class Viewholder {
        TextView title_tv;
        TextView questionType_tv;
        WebView content_wv;
    }

}
