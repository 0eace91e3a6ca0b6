/*
 * Dagger Factory that builds a KklMediaPlayPresenter in two steps. First it runs the constructor
 * with the view from viewProvider. Then it injects the MediaPlayRepository from helperProvider as
 * the media play repo and the CourseLessonApi from repositoryProvider as the IO manager.
 */
package com.syverex.la.allaboutplay.landscapeplay;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayPresenterMembersInjector;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayRepository;
import com.syverex.la.modules.downloadremark.api.CourseLessonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KklMediaPlayPresenter_Factory implements Factory<KklMediaPlayPresenter> {
    private final Provider<MediaPlayContract.MediaPlayView> viewProvider;

    private final Provider<MediaPlayRepository> helperProvider;

    private final Provider<CourseLessonApi> repositoryProvider;

    public KklMediaPlayPresenter_Factory(Provider<MediaPlayContract.MediaPlayView> viewProvider, Provider<MediaPlayRepository> helperProvider, Provider<CourseLessonApi> repositoryProvider) {
        this.viewProvider = viewProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public KklMediaPlayPresenter get() {
        // Each get call builds and injects a separate presenter instance.
        return createPresenter();
    }

    public KklMediaPlayPresenter createPresenter() {
        KklMediaPlayPresenter instance = new KklMediaPlayPresenter(viewProvider.get());
        // Member injection can only happen after construction, so the presenter is usable only
        // once both inject calls have run.
        MediaPlayPresenterMembersInjector.injectMediaPlayRepo(instance, helperProvider.get());
        MediaPlayPresenterMembersInjector.injectIoManager(instance, repositoryProvider.get());
        return instance;
    }

    /**
     * Static entry point that wraps the three providers in a new factory without calling any of
     * them yet.
     */
    public static Factory<KklMediaPlayPresenter> create(Provider<MediaPlayContract.MediaPlayView> viewProvider, Provider<MediaPlayRepository> helperProvider, Provider<CourseLessonApi> repositoryProvider) {
        return new KklMediaPlayPresenter_Factory(viewProvider, helperProvider, repositoryProvider);
    }
}
