/*
 * Feeds a ViewPager one centred TextView per course, labelled with the course's subject name.
 * setCourses replaces the whole list and then tells the listener. Tapping a page passes that
 * course's subject id and name to the listener. Because getItemPosition always answers
 * POSITION_NONE, each data change makes the pager drop and rebuild all its pages.
 */
package com.syverex.la.mistakescollection;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One page a subject of the mistakes collection, showing the subject's name; a tap on a page
 * opens the subject.
 */
public class CourseAdapter extends PagerAdapter {

    public interface CourseAdapterListener {
        void onCourseClick(String subjectId, String subjectName);

        void onCoursesChanged();
    }

    /**
     * The adapter's own copy of the courses: the caller's list is copied in, so later changes to
     * it do not reach the pager.
     */
    private final List<MistakesCourseEntity> mCourses = new ArrayList<>();
    private CourseAdapterListener mListener;

    public void setCourseListener(CourseAdapterListener listener) {
        mListener = listener;
    }

    /** Replaces the pages with these courses. */
    public void setCourses(List<MistakesCourseEntity> courses) {
        mCourses.clear();
        // addAll copies the elements. A null list throws NullPointerException here, after the old
        // courses have already been cleared.
        mCourses.addAll(courses);
        notifyDataSetChanged();
        // The listener hears of the change after notifyDataSetChanged, so it already sees the new
        // count.
        if (mListener != null) {
            mListener.onCoursesChanged();
        }
    }

    /** The course of a page, or null past the pages. */
    public MistakesCourseEntity getCourse(int position) {
        return position >= 0 && position < mCourses.size() ? mCourses.get(position) : null;
    }

    @Override
    public int getCount() {
        return mCourses.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Unlike in getCourse, this index is not checked; the pager asks only for positions below
        // getCount.
        final MistakesCourseEntity course = mCourses.get(position);
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(course.subjectName);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCourseClick(course.subjectId, course.subjectName);
                }
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // pages are made afresh when the courses change
        return POSITION_NONE;
    }
}
