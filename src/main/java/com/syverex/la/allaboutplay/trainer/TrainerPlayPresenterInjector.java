/*
 * Sets the three field dependencies of an already built MediaPlayTrainerPresenter:
 * injectPresenter() passes the repository and course lesson API to
 * MediaPlayPresenterMembersInjector's helpers, so those shared fields are set as for a media-play
 * presenter, then sets trainerManager itself. Each injection takes fresh values from all three
 * providers.
 */
package com.syverex.la.allaboutplay.trainer;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainerPlayPresenterInjector implements MembersInjector<MediaPlayTrainerPresenter>
{
    private Provider<MediaPlayRepository> repositoryProvider;
    private Provider<CourseLessonApi> courseLessonApiProvider;
    private Provider<TrainerInfoManager> trainerManagerProvider;
    
    public TrainerPlayPresenterInjector(
            final Provider<MediaPlayRepository> repositoryProvider,
            final Provider<CourseLessonApi> courseLessonApiProvider,
            final Provider<TrainerInfoManager> trainerManagerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.courseLessonApiProvider = courseLessonApiProvider;
        this.trainerManagerProvider = trainerManagerProvider;
    }
    
    @Override
    public final void injectMembers(final MediaPlayTrainerPresenter o) {
        this.injectPresenter(o);
    }
    
    public void injectPresenter(final MediaPlayTrainerPresenter mediaPlayTrainerPresenter) {
        // The media-play fields come before the trainer manager, the same order
        // TrainerPlayPresenterFactory uses.
        MediaPlayPresenterMembersInjector.injectMediaPlayRepo(mediaPlayTrainerPresenter, this.repositoryProvider.get());
        MediaPlayPresenterMembersInjector.injectIoManager(mediaPlayTrainerPresenter, this.courseLessonApiProvider.get());
        setTrainerManager(mediaPlayTrainerPresenter, this.trainerManagerProvider.get());
    }
    
    /**
     * Static so TrainerPlayPresenterFactory assigns the field the same way; it writes directly,
     * replaces any previous manager and accepts null.
     */
    public static void setTrainerManager(final MediaPlayTrainerPresenter mediaPlayTrainerPresenter, final TrainerInfoManager trainerManager) {
        mediaPlayTrainerPresenter.trainerManager = trainerManager;
    }
}
