/*
 * Shows a drop-down filter panel whose content depends on the "ID" argument: a subject list, a
 * grade list, or a fallback view from the base class that the play-order click handlers target.
 * The panel slides down and fades in a translucent backdrop on creation, and slides back up before
 * removing itself. Every choice is posted on EventBus with a tag (SORT_SUBJECT, SORT_GRADE or
 * SORT_PLAY) as a SortItem, and then dismiss() runs. An external "REMOVE_SORT" event also closes
 * the panel, and "ON_REMOVE_SORT" is posted once removal has run.
 */
package com.valvotro.opencourse.ui.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.valvotro.opencourse.R;
import com.syverex.la.framework.adapter.CommonAdapter;
import com.syverex.la.framework.adapter.ViewHolder;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SortFragment extends BaseFragment {
    /**
     * Used both as the animation length and as the removal delay in dismiss(), so the fragment is
     * only removed once the exit animation has had time to finish.
     */
    private static final int ANIM_TIME = 200;
    /**
     * Chooses the branch in onCreateView and onViewCreated; any value other than R.id.sort_subject
     * or R.id.sort_grade leaves layout at 0.
     */
    private int mSortId = 0;
    /**
     * Holds either a clicked view id (onClickSubject) or a string resource id (list clicks); a
     * positive value is looked up with findViewById to clear its selected state.
     */
    private int mSubjectViewId = 0;
    private int mGradeViewId = 0;
    private int mPlayViewId = 0;

    /**
     * Despite the name, this holds the string resource id of the highlighted row, which convert()
     * compares with each row's value rather than with a list position.
     */
    private int mSelectIndex = 0;

    ListView mListView;
    CommonAdapter<Integer> mAdapter;
    /**
     * One list shared by both branches; the init methods clear and refill it, so its order defines
     * the position-to-value mapping used by the item-click handlers.
     */
    List<Integer> mdatas;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration makes onRemoveSort reachable; the matching unregister in onDestroy stops
        // events reaching a destroyed fragment.
        EventBus.getDefault().register(this);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "REMOVE_SORT")
    public void onRemoveSort(Integer i) {
        // Any Integer posted with tag "REMOVE_SORT" closes the panel with the same animated path
        // as a user choice.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Arguments are dereferenced without a check, so the fragment must be created with a
        // Bundle carrying at least "ID".
        Bundle args = getArguments();
        mSortId = args.getInt("ID");
        mSubjectViewId = args.getInt("SUBJECT_VIEWID");
        mGradeViewId = args.getInt("GRADE_VIEWID");
        mPlayViewId = args.getInt("PLAY_VIEWID");
        int layout = 0;
        switch (mSortId) {
            case R.id.sort_subject:
                // Records an analytics event each time the subject panel is built.
                MotionEventRecorder.allSubject(getActivity());
                layout = R.layout.fragment_sort_subject;
                break;
            case R.id.sort_grade:
                MotionEventRecorder.allGrade(getActivity());
                layout = R.layout.fragment_sort_grade;
                break;
        }
        View view;
        if (layout != 0) {
            view = inflater.inflate(layout, container, false);
            // Injection must run on the inflated view before setup so the @OnClick and
            // @OnItemClick methods below get bound to it.
            ViewUtils.inject(this, view);
            if(layout == R.layout.fragment_sort_subject)
            {
                // The data must exist before the adapter is built, because the adapter is
                // constructed around this same list instance.
                init_list_data();
                mListView = (ListView) view.findViewById(R.id.all_sort_subject);
                mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // 声明自定义 Adapter
                mAdapter = new CommonAdapter<Integer>(getActivity(), mdatas, R.layout.subject_sort_item) {
                    @Override
                    public void convert(ViewHolder helper, Integer st) {
                        // Each item is a string resource id, so the row text comes from getString
                        // and the same id serves as the selection key.
                        helper.setText(R.id.subject_item_text, getString(st));
                        // Both sides are string resource ids; the selected row gets the icon and a
                        // light gray background, all others are reset because rows are recycled.
                        if(mSelectIndex == st) {
                            helper.findView(R.id.subject_item_select_icon).setVisibility(View.VISIBLE);
                            helper.getConvertView().setBackgroundColor(0xFFDDDDDD);
                        } else {
                            helper.findView(R.id.subject_item_select_icon).setVisibility(View.GONE);
                            helper.getConvertView().setBackgroundColor(Color.WHITE);
                        }
                        // The tag lets the touch listener read back which value a tapped row
                        // represents without consulting the adapter.
                        helper.findView(R.id.subject_item_select_icon).setTag(st);
                    }
                };
                mListView.setAdapter(mAdapter);
                mListView.setDividerHeight(0);
                // Highlights the pressed row as soon as the finger goes down, before the click
                // itself is delivered.
                mListView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                int x = (int) event.getX();
                                int y = (int) event.getY();

                                // pointToPosition gives an adapter position; subtracting the first
                                // visible position turns it into a child index, e.g. position 7
                                // with first visible 5 gives child 2.
                                int itemnumber = mListView.pointToPosition(x, y);
                                int firstListItemPosition = mListView.getFirstVisiblePosition();

                                View itemView=mListView.getChildAt(itemnumber-firstListItemPosition);
                                // getChildAt returns null for an out-of-range index, which covers
                                // touches that land outside any row.
                                if(itemView!=null) {
                                    mSelectIndex = (Integer) itemView.findViewById(R.id.subject_item_select_icon).getTag();
                                    // Rebinding every visible row makes convert() move the icon
                                    // and background to the new selection.
                                    mAdapter.notifyDataSetInvalidated();
                                }
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the list still scrolls
                        // and onListItemClick still fires.
                        return false;
                    }
                });
            }

            // Grade branch mirrors the subject one, using the grade layout, item ids and list
            // data.
            if(layout == R.layout.fragment_sort_grade)
            {
                init_grade_list_data();
                mListView = (ListView) view.findViewById(R.id.all_sort_grade);
                mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // 声明自定义 Adapter
                mAdapter = new CommonAdapter<Integer>(getActivity(), mdatas, R.layout.grade_sort_item) {
                    @Override
                    public void convert(ViewHolder helper, Integer st) {
                        helper.setText(R.id.grade_item_text, getString(st));
                        if(mSelectIndex == st) {
                            helper.findView(R.id.grade_item_select_icon).setVisibility(View.VISIBLE);
                            helper.getConvertView().setBackgroundColor(0xFFDDDDDD);
                        } else {
                            helper.findView(R.id.grade_item_select_icon).setVisibility(View.GONE);
                            helper.getConvertView().setBackgroundColor(Color.WHITE);
                        }
                        helper.findView(R.id.grade_item_select_icon).setTag(st);
                    }
                };
                mListView.setAdapter(mAdapter);

                mListView.setDividerHeight(0);
                mListView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                int x = (int) event.getX();
                                int y = (int) event.getY();

                                int itemnumber = mListView.pointToPosition(x, y);

                                int firstListItemPosition = mListView.getFirstVisiblePosition();

                                View itemView=mListView.getChildAt(itemnumber-firstListItemPosition);
                                if(itemView!=null) {
                                    mSelectIndex = (Integer) itemView.findViewById(R.id.grade_item_select_icon).getTag();
                                    mAdapter.notifyDataSetInvalidated();
                                }
                                break;
                        }
                        return false;
                    }
                });
            }
        } else {
            // Any other sort id uses the base class view, which is where the play-order views
            // handled by onClickPlay live.
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so this overrides mSelectIndex before rows are bound; a missing
        // id (0) defaults to the "all" entry, which is the first row of each list.
        switch (mSortId) {
            case R.id.sort_subject:
                if (mSubjectViewId == 0) mSubjectViewId = R.string.all_subject;
                mSelectIndex = mSubjectViewId;
                break;
            case R.id.sort_grade:
                if (mGradeViewId == 0) mGradeViewId = R.string.all_grade;
                mSelectIndex = mGradeViewId;
                break;
        }
        // Slides the panel container from one full own-height above its place down to its resting
        // position.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(ANIM_TIME);
        view.findViewById(R.id.sort_container).startAnimation(translateAnimation);

        // Fades the whole view's background from fully transparent to the translucent color over
        // the same duration.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(view, "backgroundColor",
                0x00000000, getResources().getColor(R.color.translucent));
        colorAnim.setDuration(ANIM_TIME);
        // ArgbEvaluator blends each color channel separately; plain integer interpolation of
        // packed ARGB values would pass through unrelated colors.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setInterpolator(new LinearInterpolator());
        colorAnim.start();
    }

    private void dismiss() {
        outAnim();
        // Removal is delayed by ANIM_TIME so the exit animation is seen first; getView() must
        // still be non-null when dismiss() is called.
        getView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment no longer attached to an activity is skipped, and
                // commitAllowingStateLoss allows removal even after the state has been saved.
                if (getActivity() != null){
                    getFragmentManager().beginTransaction().remove(SortFragment.this).commitAllowingStateLoss();
                }
                // Posted whether or not the removal ran, so listeners always learn the panel is
                // gone.
                EventBus.getDefault().post(0, "ON_REMOVE_SORT");
            }
        }, ANIM_TIME);
    }

    private void outAnim() {
        final View view = getView();
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(ANIM_TIME);
        // Keeps the container at its end position after the animation, so it does not jump back
        // into view during the gap before removal.
        translateAnimation.setFillAfter(true);
        translateAnimation.setFillEnabled(true);
        view.findViewById(R.id.sort_container).startAnimation(translateAnimation);
        ValueAnimator colorAnim = ObjectAnimator.ofInt(view, "backgroundColor",
                getResources().getColor(R.color.translucent), 0x00000000);
        colorAnim.setDuration(ANIM_TIME);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();
    }

    @OnClick(R.id.sort_bg)
    public void onClickSubject(View v) {
        // The only id bound here is sort_bg, which matches the first case, so a backdrop tap just
        // dismisses without posting a choice.
        switch (v.getId()) {
            case R.id.sort_bg:
                break;
            default:
                // A positive stored id is treated as a view to find in this fragment's hierarchy
                // and unselect.
                if(mSubjectViewId >0 )
                {
                    getView().findViewById(mSubjectViewId).setSelected(false);
                }
                mSubjectViewId = v.getId();
                v.setSelected(true);
                TextView textView = (TextView) v;
                EventBus.getDefault().post(new SortItem(v.getId(), textView.getText()),"SORT_SUBJECT");
                break;
        }
        dismiss();
    }

    @OnItemClick({R.id.all_sort_subject})
    public void onListItemClick(AdapterView<?> parent, View v, final int index, long id) {
        // The position maps into mdatas, e.g. index 0 gives R.string.all_subject, and that
        // resource id becomes both the stored choice and the highlight.
        mSubjectViewId = mdatas.get(index);
        mSelectIndex = mSubjectViewId;
        // Subscribers receive the resource id together with its resolved text.
        EventBus.getDefault().post(new SortItem(mSubjectViewId, getString(mSubjectViewId)),"SORT_SUBJECT");
        dismiss();
    }
    void init_list_data()
    {
        if (mdatas == null) {
            mdatas = new ArrayList<Integer>();
        } else {
            mdatas.clear();
        }
            // The order of these additions fixes the row order and the meaning of each click
            // index.
            mdatas.add(R.string.all_subject);
            mdatas.add(R.string.chinese);
            mdatas.add(R.string.math);
            mdatas.add(R.string.english);
            mdatas.add(R.string.physics);
            mdatas.add(R.string.chemistry);
            mdatas.add(R.string.biology);

            mdatas.add(R.string.history);
            mdatas.add(R.string.geography);
            mdatas.add(R.string.politics);
    }


    @OnClick(R.id.sort_bg)
    public void onClickGrade(View v) {
        // Same shape as onClickSubject; a backdrop tap dismisses without posting a grade.
        switch (v.getId()) {
            case R.id.sort_bg:
                break;
            default:
                if(mGradeViewId >0 )
                {
                    getView().findViewById(mGradeViewId).setSelected(false);
                }
                mGradeViewId = v.getId();
                v.setSelected(true);
                TextView textView = (TextView) v;
                EventBus.getDefault().post(new SortItem(v.getId(), textView.getText()),"SORT_GRADE");
                break;
        }

        dismiss();
    }

    @OnItemClick({R.id.all_sort_grade})
    public void onGradeItemClick(AdapterView<?> parent, View v, int index, long id) {
        // Same mapping as onListItemClick but against the grade list, e.g. index 0 gives
        // R.string.all_grade.
        mGradeViewId = mdatas.get(index);
        mSelectIndex = mGradeViewId;
        EventBus.getDefault().post(new SortItem(mGradeViewId, getString(mGradeViewId)),"SORT_GRADE");
        dismiss();
    }

    void init_grade_list_data()
    {
        if (mdatas == null) {
            mdatas = new ArrayList<Integer>();
        } else {
            mdatas.clear();
        }
        // The first entry is the "all" choice that onViewCreated selects by default.
        mdatas.add(R.string.all_grade);
        mdatas.add(R.string.grade_init_one);
        mdatas.add(R.string.grade_init_two);
        mdatas.add(R.string.grade_init_three);
        mdatas.add(R.string.grade_init_over);
        mdatas.add(R.string.grade_init_high);
        mdatas.add(R.string.grade_1);
        mdatas.add(R.string.grade_2);
        mdatas.add(R.string.grade_3);
        mdatas.add(R.string.grade_high_over);
    }
    @OnClick({
            R.id.play_count,
            R.id.recent,
            R.id.default_play,
    })
    public void onClickPlay(View v) {
        // Clears the selected state of the previously chosen play-order view before marking the
        // tapped one, so at most one stays selected.
        if(mPlayViewId >0 )
        {
            getView().findViewById(mPlayViewId).setSelected(false);
        }
        mPlayViewId = v.getId();
        v.setSelected(true);
        TextView textView = (TextView) v;
        // The clicked view is cast to TextView so its label can travel with its id in the event.
        EventBus.getDefault().post(new SortItem(v.getId(), textView.getText()),"SORT_PLAY");
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a page-resume to analytics under the class's simple name, paired with the pause
        // report in onPause.
        Utils.analyPageResume(SortFragment.class.getSimpleName());
    }


    @Override
    public void onPause() {
        super.onPause();
        Utils.analyPagePause(SortFragment.class.getSimpleName());
    }
    /**
     * Event payload for every sort choice: a view id or string resource id, plus the text shown to
     * the user.
     */
    public static class SortItem {
        public final Integer mViewId;
        public final CharSequence mText;

        public SortItem(Integer id, CharSequence text) {
            mViewId = id;
            mText = text;
        }
    }
}
