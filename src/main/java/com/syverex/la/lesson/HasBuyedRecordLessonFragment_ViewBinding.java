/*
 * Binds the views of HasBuyedRecordLessonFragment with Butter Knife. The constructor looks up each
 * annotated view in the root, assigns it to the matching field and installs debouncing click
 * listeners that forward to the fragment's onClick for the back-to-top and the two sort buttons.
 * The clicked views are kept in fields so unbind can remove their listeners, null the fragment's
 * fields and release the target; a second unbind throws.
 */
package com.syverex.la.lesson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

import la.syverex.ui.pullrefresh.IRefreshView;

public class HasBuyedRecordLessonFragment_ViewBinding<T extends HasBuyedRecordLessonFragment> implements Unbinder {
  protected T target;

  private View view2131364072;

  private View view2131364071;

  private View view2131362962;

  @UiThread
  public HasBuyedRecordLessonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from the layout
    // or the view has another type, so a layout change shows up at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_record_list_refresh_layout, "field 'swipeRefreshLayout'", IRefreshView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", RecyclerView.class);
    target.mGradeTextView = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'mGradeTextView'", TextView.class);
    target.mOrderTextView = Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'mOrderTextView'", TextView.class);
    target.mSubjectImageView = Utils.findRequiredViewAsType(source, R.id.image_subject, "field 'mSubjectImageView'", ImageView.class);
    target.mGradeImageView = Utils.findRequiredViewAsType(source, R.id.image_grade, "field 'mGradeImageView'", ImageView.class);
    // iv_back_top is both a bound field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onClick'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    view2131364072 = view;
    // The debouncing listener drops rapid repeated clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_subject, "method 'onClick'");
    view2131364071 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_grade, "method 'onClick'");
    view2131362962 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mGradeTextView = null;
    target.mOrderTextView = null;
    target.mSubjectImageView = null;
    target.mGradeImageView = null;
    target.mIvBackTop = null;

    // Removing the listeners stops the kept views from holding the fragment through their
    // anonymous listeners.
    view2131364072.setOnClickListener(null);
    view2131364072 = null;
    view2131364071.setOnClickListener(null);
    view2131364071 = null;
    view2131362962.setOnClickListener(null);
    view2131362962 = null;

    this.target = null;
  }
}
