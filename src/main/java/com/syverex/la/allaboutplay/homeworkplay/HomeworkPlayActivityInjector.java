package com.syverex.la.allaboutplay.homeworkplay;

/**
 * Injects the homework presenter into HomeworkPlayActivity; its other members are
 * LandscapePlayActivityInjector's.
 */
public final class HomeworkPlayActivityInjector {

    public static void injectHomeworkPresenter(HomeworkPlayActivity instance, HomeworkContract.Presenter presenter) {
        instance.homeworkPresenter = presenter;
    }
}
