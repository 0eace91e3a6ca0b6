/*
 * Connects the fragment's annotated fields to views found under source and sends clicks on eight
 * rows to target.onClick. The constructor looks up each required view, which throws if the view is
 * missing or of the wrong type, and wires every row with a debouncing listener. Each clickable
 * view is kept in its own field so that unbind can remove its listener. unbind then clears the
 * fragment's fields and those listeners, and a second call throws.
 */
package com.valvotro.opencourse.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvotro.opencourse.R;

/**
 * The type parameter lets a subclass of the fragment use this binding for the fields it inherits.
 */
public class PersonInformationFragment_ViewBinding<T extends PersonInformationFragment> implements Unbinder {
  protected T target;

  /**
   * Holds one clickable row so unbind can detach its listener; there is one such field for each of
   * the eight rows.
   */
  private View view2131363106;

  private View view2131363103;

  private View view2131363110;

  private View view2131363115;

  private View view2131363107;

  private View view2131363111;

  private View view2131363097;

  private View view2131363090;

  @UiThread
  public PersonInformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImageHeadPicture = Utils.findRequiredViewAsType(source, R.id.imgv_headpicture, "field 'mImageHeadPicture'", ImageView.class);
    target.tv_account_number = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tv_account_number'", TextView.class);
    target.mTextNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mTextNickName'", TextView.class);
    target.mImageViewPhoneNumArrow = Utils.findRequiredViewAsType(source, R.id.img_phonenumpicture, "field 'mImageViewPhoneNumArrow'", ImageView.class);
    target.mTextRealName = Utils.findRequiredViewAsType(source, R.id.txt_realname, "field 'mTextRealName'", TextView.class);
    target.mTextSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'mTextSex'", TextView.class);
    target.mTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phonenum, "field 'mTextPhoneNumber'", TextView.class);
    target.mTextSchoolName = Utils.findRequiredViewAsType(source, R.id.txt_schoolname, "field 'mTextSchoolName'", TextView.class);
    target.mTextGradeName = Utils.findRequiredViewAsType(source, R.id.txt_gradename, "field 'mTextGradeName'", TextView.class);
    target.mTextClassName = Utils.findRequiredViewAsType(source, R.id.txt_classname, "field 'mTextClassName'", TextView.class);
    // layout_phonenum is both a field and a click target, so it is found once, cast to
    // RelativeLayout for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.layout_phonenum, "field 'mLayoutPhoneNum' and method 'onClick'");
    target.mLayoutPhoneNum = Utils.castView(view, R.id.layout_phonenum, "field 'mLayoutPhoneNum'", RelativeLayout.class);
    view2131363107 = view;
    // DebouncingOnClickListener ignores further clicks that come in before the first has been
    // handled, so a quick double tap opens one editor, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Rows that are bound only for clicks have no field in the fragment, and the view is kept here
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.layout_person, "method 'onClick'");
    view2131363106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onClick'");
    view2131363103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_realname, "method 'onClick'");
    view2131363110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    view2131363115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_schoolname, "method 'onClick'");
    view2131363111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grade, "method 'onClick'");
    view2131363097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_class, "method 'onClick'");
    view2131363090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears everything set up by the constructor; target doubles as the "still bound" flag, so
   * calling this a second time throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's view references so the fragment no longer holds the old view hierarchy.
    target.mImageHeadPicture = null;
    target.tv_account_number = null;
    target.mTextNickName = null;
    target.mImageViewPhoneNumArrow = null;
    target.mTextRealName = null;
    target.mTextSex = null;
    target.mTextPhoneNumber = null;
    target.mTextSchoolName = null;
    target.mTextGradeName = null;
    target.mTextClassName = null;
    target.mLayoutPhoneNum = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the fragment.
    view2131363107.setOnClickListener(null);
    view2131363107 = null;
    view2131363106.setOnClickListener(null);
    view2131363106 = null;
    view2131363103.setOnClickListener(null);
    view2131363103 = null;
    view2131363110.setOnClickListener(null);
    view2131363110 = null;
    view2131363115.setOnClickListener(null);
    view2131363115 = null;
    view2131363111.setOnClickListener(null);
    view2131363111 = null;
    view2131363097.setOnClickListener(null);
    view2131363097 = null;
    view2131363090.setOnClickListener(null);
    view2131363090 = null;

    // Marks the binding as cleared, which is what the null check at the top of this method tests.
    this.target = null;
  }
}
