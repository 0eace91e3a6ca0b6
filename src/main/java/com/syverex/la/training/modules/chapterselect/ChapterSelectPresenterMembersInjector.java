/*
 * Writes the biz and the four id fields into an existing ChapterSelectPresenter. injectMembers
 * calls injectFields, which reads each provider once and passes the value to a static setter. The
 * setters assign the package-visible fields directly, and ChapterSelectPresenterFactory also calls
 * them right after construction. As in the factory, four of the five providers are
 * Provider<String>, so their constructor order decides which field each one fills.
 */
package com.syverex.la.training.modules.chapterselect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChapterSelectPresenterMembersInjector implements MembersInjector<ChapterSelectPresenter> {
    private Provider<ChapterSelectBiz> bizProvider;
    private Provider<String> textBookIdProvider;
    private Provider<String> subjectNameProvider;
    private Provider<String> subjectIdProvider;
    private Provider<String> termIdProvider;

    public ChapterSelectPresenterMembersInjector(
            Provider<ChapterSelectBiz> bizProvider,
            Provider<String> textBookIdProvider,
            Provider<String> subjectNameProvider,
            Provider<String> subjectIdProvider,
            Provider<String> termIdProvider) {
        this.bizProvider = bizProvider;
        this.textBookIdProvider = textBookIdProvider;
        this.subjectNameProvider = subjectNameProvider;
        this.subjectIdProvider = subjectIdProvider;
        this.termIdProvider = termIdProvider;
    }

    @Override
    public void injectMembers(ChapterSelectPresenter instance) {
        injectFields(instance);
    }

    /**
     * Sets the fields in a fixed order, biz first, and stores a null from any id provider as it
     * is.
     */
    public void injectFields(ChapterSelectPresenter instance) {
        setBiz(instance, bizProvider.get());
        setTextBookId(instance, textBookIdProvider.get());
        setSubjectName(instance, subjectNameProvider.get());
        setSubjectId(instance, subjectIdProvider.get());
        setTermId(instance, termIdProvider.get());
    }

    public static void setBiz(ChapterSelectPresenter instance, ChapterSelectBiz mBiz) {
        instance.mBiz = mBiz;
    }

    /**
     * A null textbook id is stored as null and is later passed on by the presenter's query
     * methods.
     */
    public static void setTextBookId(ChapterSelectPresenter instance, String textBookId) {
        instance.textBookId = textBookId;
    }

    public static void setSubjectName(ChapterSelectPresenter instance, String subjectName) {
        instance.subjectName = subjectName;
    }

    public static void setSubjectId(ChapterSelectPresenter instance, String subjectId) {
        instance.subjectId = subjectId;
    }

    public static void setTermId(ChapterSelectPresenter instance, String termId) {
        instance.termId = termId;
    }

}
