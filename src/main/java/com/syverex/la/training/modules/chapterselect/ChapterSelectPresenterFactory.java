/*
 * Builds a ChapterSelectPresenter on each get. The view provider feeds the constructor; then the
 * biz provider and the four id providers are read in turn, and their values are written into the
 * new presenter through the static setters of ChapterSelectPresenterMembersInjector. Each get
 * reads every provider again. All four id providers are Provider<String>, so only their position
 * in the constructor ties each one to its field: textbook id, subject name, subject id, then term
 * id.
 */
package com.syverex.la.training.modules.chapterselect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChapterSelectPresenterFactory implements Factory<ChapterSelectPresenter> {
    private final Provider<ChapterSelectContract.View2> viewProvider;
    private final Provider<ChapterSelectBiz> bizProvider;
    private final Provider<String> textBookIdProvider;
    private final Provider<String> subjectNameProvider;
    private final Provider<String> subjectIdProvider;
    private final Provider<String> termIdProvider;

    @Override
    public ChapterSelectPresenter get() {
        return createPresenter();
    }

    public ChapterSelectPresenterFactory(Provider<ChapterSelectContract.View2> viewProvider, Provider<ChapterSelectBiz> bizProvider, Provider<String> textBookIdProvider, Provider<String> subjectNameProvider, Provider<String> subjectIdProvider, Provider<String> termIdProvider) {
        this.viewProvider = viewProvider;
        this.bizProvider = bizProvider;
        this.textBookIdProvider = textBookIdProvider;
        this.subjectNameProvider = subjectNameProvider;
        this.subjectIdProvider = subjectIdProvider;
        this.termIdProvider = termIdProvider;
    }

    public ChapterSelectPresenter createPresenter() {
        // Construction comes first because the field setters need an existing instance.
        ChapterSelectPresenter instance = new ChapterSelectPresenter(viewProvider.get());    //构造注入
        ChapterSelectPresenterMembersInjector.setBiz(instance, bizProvider.get());    //成员注入
        // The id providers share a type, so passing them in a different order would still compile
        // and would put each value in the wrong field.
        ChapterSelectPresenterMembersInjector.setTextBookId(instance, textBookIdProvider.get());
        ChapterSelectPresenterMembersInjector.setSubjectName(instance, subjectNameProvider.get());
        ChapterSelectPresenterMembersInjector.setSubjectId(instance, subjectIdProvider.get());
        ChapterSelectPresenterMembersInjector.setTermId(instance, termIdProvider.get());
        return instance;
    }

    public static Factory<ChapterSelectPresenter> create(Provider<ChapterSelectContract.View2> viewProvider, Provider<ChapterSelectBiz> bizProvider, Provider<String> textBookIdProvider, Provider<String> subjectNameProvider, Provider<String> subjectIdProvider, Provider<String> termIdProvider) {
        return new ChapterSelectPresenterFactory(viewProvider, bizProvider, textBookIdProvider, subjectNameProvider, subjectIdProvider, termIdProvider);
    }
}
