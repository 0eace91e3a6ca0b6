/*
 * Fills the injected fields of a ChapterDetailActivity from two providers. The fragment injector
 * goes to both base-class setters, and the chapter-detail presenter, typed as
 * ChapterDetailView.MessageView, goes into the activity's chapterDetailPresenter field.
 * injectMembers only casts and delegates, so passing any other type throws ClassCastException.
 */
package com.syverex.la.study.modules.growmap;

import android.support.v4.app.Fragment;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChapterDetailActivityMembersInjector implements MembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private Provider<ChapterDetailView.MessageView> chapterDetailPresenter;

  public ChapterDetailActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector,
      Provider<ChapterDetailView.MessageView> chapterDetailPresenter) {
    this.fragmentInjector = fragmentInjector;
    this.chapterDetailPresenter = chapterDetailPresenter;
  }

  @Override
  public void injectMembers(Object instance) {
    injectChapterDetailActivity((ChapterDetailActivity) instance);
  }

  public void injectChapterDetailActivity(ChapterDetailActivity instance) {
    // Base-class fields are set before the screen's own presenter field, and each base setter
    // receives the result of its own provider.get() call.
    BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragmentInjector.get());
    BaseViewInjector.setDispatchingInjector(instance, fragmentInjector.get());
    setChapterDetailPresenter(instance, chapterDetailPresenter.get());
  }

  public static void setChapterDetailPresenter(
      ChapterDetailActivity instance, ChapterDetailView.MessageView chapterDetailPresenter) {
    instance.chapterDetailPresenter = chapterDetailPresenter;
  }
}
