/*
 * Renders a list of after-class test questions, one row per question, and records the learner's
 * answers as they are given. getView fills each recycled row with the question's HTML in a WebView
 * and shows one answer widget chosen by the question type: an option grid for types 1 and 2, a
 * right/wrong pair for type 3, or a text field for type 4. Click and text handlers write into
 * mAnswerList at the same position as the question, so both lists must line up index for index.
 * They then notify the CheckCompletedListener, which must be set before the user interacts.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.entity.TestAfterAnswerInfo;
import com.valvotro.opencourse.entity.TestAfterEntity;
import com.valvotro.opencourse.entity.TestAfterOptionInfo;
import la.syverex.ui.widget.NoEmojiEdit;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;

public class TestAfterAdapter extends BaseAdapter {

    private static final String TAG = "TestAfterAdapter";
    private Context mContext;
    /**
     * Questions shown, one row each; each entry's option list also carries the checked state of
     * its options, which the option grid reads when drawing.
     */
    private ArrayList<TestAfterEntity> mQuestionList;
    /**
     * Answers kept in step with mQuestionList by index; an entry's answer is only written when its
     * question id equals the question's id at that position.
     */
    private ArrayList<TestAfterAnswerInfo> mAnswerList;
    private LayoutInflater mInflater;
    /**
     * Called after every answer change with no null check, so it must be set before the user
     * interacts.
     */
    private CheckCompletedListener mCheckCompletedListener;
    /**
     * Rebuilt on every bind of a choice question, so it holds only the adapter of the row bound
     * most recently.
     */
    private CommonAdapter<TestAfterOptionInfo> optionAdapter;

    public TestAfterAdapter(Context context, ArrayList<TestAfterEntity> questionList, ArrayList<TestAfterAnswerInfo> answerList) {
        mContext = context;
        mQuestionList = questionList;
        mAnswerList = answerList;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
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

    public View getView(final int position, View convertView, ViewGroup parent) {
        // With no questions no row view is produced.
        if (mQuestionList == null || mQuestionList.size() == 0) {
            return null;
        }

        final Viewholder viewholder;
        if (convertView == null) {
            // Inflate only when no recycled view is given; the holder caches the child lookups on
            // the view's tag for later reuse.
            convertView = mInflater.inflate(R.layout.item_test_after_vf, null);
            viewholder = new Viewholder();

            viewholder.title_tv = (TextView) convertView.findViewById(R.id.test_after_title_tv);
            viewholder.questionType_tv = (TextView) convertView.findViewById(R.id.test_after_question_type_tv);
            viewholder.content_wv = (WebView) convertView.findViewById(R.id.test_after_content_wv);
            viewholder.answer_gv = (GridView) convertView.findViewById(R.id.item_test_after_viewflow_choice_gv);
            viewholder.boolean_rl = (RelativeLayout) convertView.findViewById(R.id.item_test_after_viewflow_boolean_rl);
            viewholder.right_tv = (TextView) convertView.findViewById(R.id.item_test_after_viewflow_right_tv);
            viewholder.wrong_tv = (TextView) convertView.findViewById(R.id.item_test_after_viewflow_wrong_tv);
            viewholder.write_et = (NoEmojiEdit) convertView.findViewById(R.id.item_test_after_viewflow_write_et);
            // A transparent selector hides the grid's default press highlight, so only the
            // option's own background shows the choice.
            viewholder.answer_gv.setSelector(new ColorDrawable(Color.TRANSPARENT));

            convertView.setTag(viewholder);
        } else {
            viewholder = (Viewholder) convertView.getTag();
        }

        TestAfterEntity testAfterEntity = mQuestionList.get(position);

        if (TextUtils.isEmpty(testAfterEntity.getCourseTitle())) {
            viewholder.title_tv.setVisibility(View.GONE);
        } else {
            viewholder.title_tv.setVisibility(View.VISIBLE);
            viewholder.title_tv.setText(testAfterEntity.getCourseTitle());
        }

        viewholder.questionType_tv.setText(Utils.getQuestionTypeStr(testAfterEntity.getqType()));

        // Settings are reapplied on every bind; the HTML is loaded with no base URL as UTF-8 text,
        // and the font size is a dimension resource truncated to whole pixels.
        viewholder.content_wv.getSettings().setJavaScriptEnabled(true);
        viewholder.content_wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        viewholder.content_wv.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        viewholder.content_wv.getSettings().setAppCacheEnabled(true);
        viewholder.content_wv.getSettings().setAllowFileAccess(true);
        viewholder.content_wv.getSettings().setUseWideViewPort(true);
        viewholder.content_wv.getSettings().setLoadWithOverviewMode(true);
        viewholder.content_wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        viewholder.content_wv.getSettings().setDefaultFontSize((int) mContext.getResources().getDimension(R.dimen.default_wv_text_size));
        viewholder.content_wv.setVerticalScrollBarEnabled(false);
        viewholder.content_wv.setVerticalScrollbarOverlay(false);
        viewholder.content_wv.setHorizontalScrollBarEnabled(false);
        viewholder.content_wv.setHorizontalScrollbarOverlay(false);
        viewholder.content_wv.loadDataWithBaseURL(null, testAfterEntity.getContent(),
                "text/html", "utf-8", null);

        // Hide all answer widgets first, because a recycled row may still show the widget of
        // another question type; the switch then reveals the one needed.
        viewholder.answer_gv.setVisibility(View.GONE);
        viewholder.boolean_rl.setVisibility(View.GONE);
        viewholder.write_et.setVisibility(View.GONE);

        switch (testAfterEntity.getqType()) {
            case 1:
            case 2:
                // Each option cell draws its look from its TestAfterOptionInfo checked flag, so
                // the selection survives recycling of the grid cells.
                optionAdapter = new CommonAdapter<TestAfterOptionInfo>(mContext, testAfterEntity.getOptionList(), R.layout.item_test_after_gv) {
                    @Override
                    public void convert(ViewHolder holder, final TestAfterOptionInfo optionInfo) {
                        holder.setText(R.id.item_test_after_gv_tv, optionInfo.getOptionValue());
                        TextView option_tv = holder.findView(R.id.item_test_after_gv_tv);
                        if (optionInfo.isChecked()) {
                            option_tv.setBackgroundResource(R.drawable.tv_circular_bg_s);
                            option_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            option_tv.setBackgroundResource(R.drawable.tv_circular_bg_n);
                            option_tv.setTextColor(mContext.getResources().getColor(R.color.color_8ac81b));
                        }
                        holder.setOnClickListener(R.id.item_test_after_gv_tv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The type is read again from the list at click time rather than
                                // from the entity bound above.
                                int type = mQuestionList.get(position).getqType();
                                boolean isHaveOption = false;
                                final TextView choice_tv = (TextView) v;
                                if (type == 1) { // 单选题
                                    // Single choice: initOption clears every option of this
                                    // question, both data and visible cells, before the clicked
                                    // one is marked, so one option stays checked.
                                    initOption(viewholder.answer_gv, position);
                                    isHaveOption = true;
                                    optionInfo.setChecked(true);
                                    choice_tv.setBackgroundResource(R.drawable.tv_circular_bg_s);
                                    choice_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                                    // The clicked view's text, which is the option value, becomes
                                    // the answer; this path does not set questionId, so the entry
                                    // must already hold the matching id.
                                    if (mAnswerList.get(position).getQuestionId().equals(mQuestionList.get(position).getId())) {
                                        mAnswerList.get(position).setAnswer(choice_tv.getText().toString());
                                    }
                                } else { // 多选题
                                    // Multi choice: a click toggles the option between checked and
                                    // unchecked.
                                    if (optionInfo.isChecked()) { // 此时为取消选中
                                        optionInfo.setChecked(false);
                                        choice_tv.setBackgroundResource(R.drawable.tv_circular_bg_n);
                                        choice_tv.setTextColor(mContext.getResources().getColor(R.color.color_8ac81b));
                                    } else { // 此时为选中
                                        optionInfo.setChecked(true);
                                        choice_tv.setBackgroundResource(R.drawable.tv_circular_bg_s);
                                        choice_tv.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }

                                    // The answer is rebuilt from scratch by joining checked option
                                    // values in list order; with options A, B, C and A and C
                                    // checked, re is "AC". Each checked option also copies the
                                    // question id into the answer entry, so the id check below
                                    // passes whenever at least one is checked.
                                    String re = new String();
                                    for (int i = 0; i < mQuestionList.get(position).getOptionList().size(); i++) {
                                        if (mQuestionList.get(position).getOptionList().get(i).isChecked()) {
                                            re = re.concat(mQuestionList.get(position).getOptionList().get(i)
                                                    .getOptionValue());
                                            isHaveOption = true;

                                            mAnswerList.get(position).setQuestionId(mQuestionList.get(position).getId());
                                        }
                                    }
                                    // If nothing is checked re stays empty and is only stored when
                                    // the ids already matched; completion below is then false.
                                    if (mAnswerList.get(position).getQuestionId().equals(mQuestionList.get(position).getId())) {
                                        mAnswerList.get(position).setAnswer(re);
                                    }
                                }
                                // True for any single-choice click, and for multi choice only if
                                // some option is still checked.
                                mAnswerList.get(position).setIsCompleted(isHaveOption);
                                mCheckCompletedListener.onCheckComplete();
                            }
                        });
                    }
                };

                viewholder.answer_gv.setAdapter(optionAdapter);
                viewholder.answer_gv.setVisibility(View.VISIBLE);
                // One column per option, so all options sit on a single row.
                viewholder.answer_gv.setNumColumns(testAfterEntity.getOptionList().size());
                break;

            case 3:
                viewholder.boolean_rl.setVisibility(View.VISIBLE);
                // True/false answers are stored as "1" for right and "0" for wrong; the clicked
                // button and the other one are given opposite backgrounds.
                viewholder.right_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mAnswerList.get(position).getQuestionId().equals(mQuestionList.get(position).getId())) {
                            mAnswerList.get(position).setAnswer("1");
                            mAnswerList.get(position).setIsCompleted(true);
                        }
                        v.setBackgroundResource(R.drawable.common_bth_1_n);
                        viewholder.wrong_tv.setBackgroundResource(R.drawable.common_bth_7_s);
                        mCheckCompletedListener.onCheckComplete();
                    }
                });

                viewholder.wrong_tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mAnswerList.get(position).getQuestionId().equals(mQuestionList.get(position).getId())) {
                            mAnswerList.get(position).setAnswer("0");
                            mAnswerList.get(position).setIsCompleted(true);
                        }
                        v.setBackgroundResource(R.drawable.common_bth_1_n);
                        viewholder.right_tv.setBackgroundResource(R.drawable.common_bth_7_s);
                        mCheckCompletedListener.onCheckComplete();
                    }
                });

                break;
            case 4:
                viewholder.write_et.setVisibility(View.VISIBLE);
                // A recycled row still carries the watcher from its earlier binding, which
                // captured the old position; removing it stops this row's text from being written
                // into another question's answer.
                if (viewholder.write_watcher != null) {
                    viewholder.write_et.removeTextChangedListener(viewholder.write_watcher);
                }
                viewholder.write_watcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                            int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the field marks the answer incomplete even without an id match,
                        // but leaves the earlier answer text in place.
                        if (TextUtils.isEmpty(s.toString())) {
                            mAnswerList.get(position).setIsCompleted(false);
                        } else {
                            if (mAnswerList.get(position).getQuestionId().equals(mQuestionList.get(position).getId())) {
                                mAnswerList.get(position).setAnswer(s.toString());
                                mAnswerList.get(position).setIsCompleted(true);
                            }
                        }
                        mCheckCompletedListener.onCheckComplete();
                    }
                };
                viewholder.write_et.addTextChangedListener(viewholder.write_watcher);
                break;

            // Any other type only logs an error, leaving every answer widget hidden.
            default:
                Log.e(TAG, "题型类型错误 == " + testAfterEntity.getqType());
                break;
        }

        return convertView;
    }

    /**
     * Child views found once per inflated row and kept on its tag; write_watcher is stored so the
     * next binding can detach it.
     */
    public static class Viewholder {

        private TextView title_tv, questionType_tv, right_tv, wrong_tv;
        private WebView content_wv;
        private GridView answer_gv;
        private RelativeLayout boolean_rl;
        private NoEmojiEdit write_et;
        private TextWatcher write_watcher;
    }

    /**
     * Unchecks every option of the question at position and repaints the matching cells; a cell's
     * child index is the option index minus the first visible position, because the grid's
     * children only cover visible cells.
     */
    private void initOption(GridView grid, int position) {
        for (int i = 0; i < mQuestionList.get(position).getOptionList().size(); i++) {
            mQuestionList.get(position).getOptionList().get(i).setChecked(false);

            int f = grid.getFirstVisiblePosition();
            TextView choice_tv = (TextView) grid.getChildAt(i - f).findViewById(R.id.item_test_after_gv_tv);
            choice_tv.setBackgroundResource(R.drawable.tv_circular_bg_n);
            choice_tv.setTextColor(mContext.getResources().getColor(R.color.color_8ac81b));
        }
    }

    /**
     * Notified after every answer change of any question type, so the host can read the updated
     * completion flags in the answer list.
     */
    public interface CheckCompletedListener {
        public void onCheckComplete();
    }

    public void setmCheckCompletedListener(CheckCompletedListener mCheckCompletedListener) {
        this.mCheckCompletedListener = mCheckCompletedListener;
    }
}
