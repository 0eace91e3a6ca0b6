/*
 * Compact lesson list for a playlist view, built on LessonsFragment. It is filled from fragment
 * arguments rather than from a server request. newInstance packs the lessons, the selected lesson
 * id, a course id and a total count into arguments, and onAttach reads them back. afterViewBind
 * then highlights the selected lesson, shows the passed lessons as page 1, and sets a minimal
 * CourseDetails. The class suppresses the parent's pretest header, post-class footer and accuracy
 * updates, and its adapter draws the highlight and a local or free-play tag for each row.
 */
package com.syverex.la.coursedetails.lessons;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.coursedetails.entity.CourseDetails;
import com.valvotro.opencourse.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleLessonsFragment extends LessonsFragment {

    /**
     * The lessons list must be an ArrayList or null, because it is cast to one for
     * putParcelableArrayList. The courseDetails string is stored under "course_details" and later
     * read back as the course id.
     */
    public static SimpleLessonsFragment newInstance(String curLessonId, String courseDetails, List<LessonsWrapper.Lesson> lessons, int count) {
        SimpleLessonsFragment fragment = new SimpleLessonsFragment();

        Bundle arguments = new Bundle();
        // Every Lesson is Parcelable, so the list can travel in the Bundle and is rebuilt through
        // Lesson.CREATOR.
        arguments.putParcelableArrayList("simple_lessons", (ArrayList<? extends Parcelable>) lessons);
        arguments.putString("lesson_id", curLessonId);
        arguments.putSerializable("course_details", courseDetails);
        arguments.putInt("total_lessons", count);

        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * ButterKnife resolves these resource values in SimpleLessonsFragment_ViewBinding, and the
     * annotation ids here must match the ids used there.
     */
    @BindColor(R.color.color_8ac81b)
    int mSelectedColor;

    @BindColor(R.color.white_extremely_light)
    int mDividerColor;

    @BindDimen(R.dimen.divider_normal)
    int mDividerSize;

    @BindDimen(R.dimen.spacing_large)
    int mLargeSpacing;

    @BindString(R.string.str_local)
    String mLocalText;

    @BindString(R.string.str_free_play)
    String mFreePlayText;

    /**
     * Set only in onAttach from the arguments. They stay null or 0 when the fragment has no
     * arguments.
     */
    private List<LessonsWrapper.Lesson> argumentLessons;
    private String selectedLessonId;
    private String courseId;
    private int totalLessons;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // getInt returns 0 when "total_lessons" is missing, so lessonCount then becomes 0.
        Bundle arguments = getArguments();
        if (null != arguments) {
            argumentLessons = arguments.getParcelableArrayList("simple_lessons");
            selectedLessonId = arguments.getString("lesson_id");
            // Reads the string that newInstance stored with putSerializable. A String is
            // Serializable, and getString returns it.
            courseId = arguments.getString("course_details");
            totalLessons = arguments.getInt("total_lessons");
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_simple_lessons;
    }

    @Override
    public void afterViewBind(View root, Bundle savedInstanceState) {
        // The parent's view setup runs first, so the adapter and list exist before lessons are
        // shown or highlighted.
        super.afterViewBind(root, savedInstanceState);

        com.handmark.pulltorefresh.library.internal.c.a(root, ContextCompat.getColor(mContext, R.color.black_translucent_1));
        // The highlight is set before the lessons are shown, so the rows are drawn with the
        // selected lesson already known.
        if (null != selectedLessonId) {
            setHighlightedLesson(selectedLessonId);
        }
        // The lessons are shown as a fresh list with append set to false. An empty or missing list
        // leaves the parent's list unchanged.
        if (null != argumentLessons && !argumentLessons.isEmpty()) {
            showLessons(argumentLessons, false);
        }
        // Builds a CourseDetails carrying only the course id and lesson count. For example,
        // arguments with "c1" and 12 give courseId "c1" and lessonCount 12.
        if (null != courseId) {
            CourseDetails courseDetails = new CourseDetails();
            courseDetails.courseId = courseId;
            courseDetails.lessonCount = totalLessons;
            setCourseDetails(courseDetails);
        }
    }

    @NonNull
    @Override
    protected LessonAdapter createAdapter() {
        // Uses the inherited lessons list, not argumentLessons.
        return new SimpleLessonsAdapter(lessons, R.layout.item_landscape_playlist);
    }

    @NonNull
    @Override
    protected DividerItemDecoration createItemDivider() {
        // Divider for a vertical list. The line is mDividerSize pixels tall and drawn in
        // mDividerColor.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);

        ShapeDrawable drawableDivider = new ShapeDrawable();
        drawableDivider.setIntrinsicHeight(mDividerSize);
        drawableDivider.getPaint().setColor(mDividerColor);
        // The inset shifts the line mLargeSpacing pixels in from the left, leaving the other three
        // sides at 0.
        itemDecoration.setDrawable(new InsetDrawable(drawableDivider, mLargeSpacing, 0, 0, 0));
        return itemDecoration;
    }

    /**
     * Left empty so this compact list has no pretest header.
     */
    @Override
    protected void initPreClassHeader() {

    }

    @Override
    protected void initPostClassFooter() {

    }

    @Override
    public void updatePreClassAccuracy(String preClassAccuracy) {

    }

    @Override
    public void updatePostClassAccuracy(String postClassAccuracy) {

    }

    /**
     * Refreshing only re-signals page 1 to the view and sends no new request, because this list
     * comes from the arguments.
     */
    @Override
    protected void refreshLessons() {
        showFirstPage();
    }

    /**
     * Inner class, so it can read the fragment's bound colors, texts and highlightedLessonId while
     * drawing each row.
     */
    private final class SimpleLessonsAdapter extends LessonAdapter {

///////////////////////////////////////////////////////////////////////////
// implementation
///////////////////////////////////////////////////////////////////////////
        @Override
        protected void convert(BaseViewHolder helper, LessonsWrapper.Lesson item) {
            // Routes every row to the overridden convertLesson below.
            convertLesson(helper, item);
        }

///////////////////////////////////////////////////////////////////////////
// Constructors
///////////////////////////////////////////////////////////////////////////
        SimpleLessonsAdapter(List<LessonsWrapper.Lesson> data, int layoutResId) {
            super(data, layoutResId);
        }

///////////////////////////////////////////////////////////////////////////
// override
///////////////////////////////////////////////////////////////////////////
        @Override
        protected void convertLesson(BaseViewHolder holder, LessonsWrapper.Lesson item) {
            if (null == item) {
                return;
            }

            TextView title = (TextView) holder.getView(R.id.title);
            // TextUtils.equals treats two null values as equal. The selected row gets the green
            // color and play icon, and every other row gets white text with a transparent
            // placeholder icon of the same slot.
            if (TextUtils.equals(item.lessonId, highlightedLessonId)) {
                title.setTextColor(mSelectedColor);
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_green_10dp, 0, 0, 0);
            } else {
                title.setTextColor(Color.WHITE);
                title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_placeholder_transparent_10dp, 0, 0, 0);
            }
            title.setText(item.title);

            // Tag rules: a bought and cached lesson shows the local text, a bought but uncached
            // lesson shows no tag, an unbought free-play lesson shows the free-play text, and any
            // other lesson shows no tag.
            TextView tag = (TextView) holder.getView(R.id.tag);
            if (item.hasBought) {
                if (item.isCached()) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText(mLocalText);
                } else {
                    tag.setVisibility(View.GONE);
                }
            } else {
                if (item.isFreePlay) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText(mFreePlayText);
                } else {
                    tag.setVisibility(View.GONE);
                }
            }
        }

    }
}
