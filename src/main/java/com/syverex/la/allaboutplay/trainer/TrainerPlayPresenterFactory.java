/*
 * Builds a complete MediaPlayTrainerPresenter: newInstance() passes the chests view and media-play
 * view to the constructor, sets the repository and course lesson API through
 * MediaPlayPresenterMembersInjector, then the trainer manager through
 * TrainerPlayPresenterInjector.setTrainerManager. These are the same three assignments, in the
 * same order, as TrainerPlayPresenterInjector.injectPresenter(), so a change to the presenter's
 * injected fields must be made in both places. Every get() calls all five providers and returns a
 * new presenter.
 */
package com.syverex.la.allaboutplay.trainer;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainerPlayPresenterFactory implements Factory<MediaPlayTrainerPresenter>
{
    private final Provider<ChestsView> chestsViewProvider;
    private final Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider;
    private final Provider<MediaPlayRepository> repositoryProvider;
    private final Provider<CourseLessonApi> courseLessonApiProvider;
    private final Provider<TrainerInfoManager> trainerManagerProvider;
    
    @Override
    public final MediaPlayTrainerPresenter get() {
        return this.newInstance();
    }
    
    public TrainerPlayPresenterFactory(final Provider<ChestsView> chestsViewProvider, final Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider, final Provider<MediaPlayRepository> repositoryProvider, final Provider<CourseLessonApi> courseLessonApiProvider, final Provider<TrainerInfoManager> trainerManagerProvider) {
        this.chestsViewProvider = chestsViewProvider;
        this.mediaPlayViewProvider = mediaPlayViewProvider;
        this.repositoryProvider = repositoryProvider;
        this.courseLessonApiProvider = courseLessonApiProvider;
        this.trainerManagerProvider = trainerManagerProvider;
    }
    
    public MediaPlayTrainerPresenter newInstance() {
        // Only the two views go through the constructor; the other three dependencies are fields
        // set after construction, so they are still unset while the constructor runs.
        final MediaPlayTrainerPresenter mediaPlayTrainerPresenter = new MediaPlayTrainerPresenter(chestsViewProvider.get(), mediaPlayViewProvider.get());
        MediaPlayPresenterMembersInjector.injectMediaPlayRepo(mediaPlayTrainerPresenter, repositoryProvider.get());
        MediaPlayPresenterMembersInjector.injectIoManager(mediaPlayTrainerPresenter, this.courseLessonApiProvider.get());
        TrainerPlayPresenterInjector.setTrainerManager(mediaPlayTrainerPresenter, this.trainerManagerProvider.get());
        return mediaPlayTrainerPresenter;
    }
    
    /**
     * Only wraps the five providers in a new factory; nothing is built or fetched until get().
     */
    public static Factory<MediaPlayTrainerPresenter> create(final Provider<ChestsView> chestsViewProvider, final Provider<MediaPlayContract.MediaPlayView> mediaPlayViewProvider, final Provider<MediaPlayRepository> repositoryProvider, final Provider<CourseLessonApi> courseLessonApiProvider, final Provider<TrainerInfoManager> trainerManagerProvider) {
        return new TrainerPlayPresenterFactory(chestsViewProvider, mediaPlayViewProvider, repositoryProvider, courseLessonApiProvider, trainerManagerProvider);
    }
}
