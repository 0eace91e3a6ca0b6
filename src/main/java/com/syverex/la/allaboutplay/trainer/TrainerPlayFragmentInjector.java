/*
 * Injects a TrainerPlayFragment in four steps: the base fragment's dispatching injector, then the
 * presenter map and player pool through the static helpers of MediaPlayFragmentInjector, so those
 * fields are set the same way as for a media-play fragment, and last its own csPresenter. Each
 * injection asks every provider once.
 */
package com.syverex.la.allaboutplay.trainer;

import android.support.v4.app.Fragment;

import com.syverex.la.allaboutplay.mediaplay.MediaPlayContract;
import com.syverex.la.allaboutplay.mediaplay.MediaPlayFragmentInjector;
import com.syverex.la.coursedetails.comment.CommentPresenter;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import la.syverex.player.PlayerPool;

public final class TrainerPlayFragmentInjector implements MembersInjector<TrainerPlayFragment>
{
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * Map values are providers, so injection builds no presenter; one is obtained only when the
     * fragment calls get() on an entry for its key.
     */
    private Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> presenterMapProvider;
    private Provider<PlayerPool> playerPoolProvider;
    private Provider<CommentPresenter> csPresenterProvider;
    
    public TrainerPlayFragmentInjector(final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, final Provider<Map<String, Provider<MediaPlayContract.MediaPlayPresenter>>> presenterMapProvider, final Provider<PlayerPool> playerPoolProvider, final Provider<CommentPresenter> csPresenterProvider) {
        this.fragmentInjectorProvider = fragmentInjectorProvider;
        this.presenterMapProvider = presenterMapProvider;
        this.playerPoolProvider = playerPoolProvider;
        this.csPresenterProvider = csPresenterProvider;
    }
    
    @Override
    public final void injectMembers(final TrainerPlayFragment o) {
        this.injectFragment(o);
    }
    
    public void injectFragment(final TrainerPlayFragment trainerPlayFragment) {
        // The base-class field is set first, before the media-play fields and the fragment's own
        // field.
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(trainerPlayFragment, this.fragmentInjectorProvider.get());
        MediaPlayFragmentInjector.injectPresenterMap(trainerPlayFragment, this.presenterMapProvider.get());
        MediaPlayFragmentInjector.injectPlayerManager(trainerPlayFragment, this.playerPoolProvider.get());
        setCsPresenter(trainerPlayFragment, this.csPresenterProvider.get());
    }
    
    /**
     * Writes the field directly, replacing any previous presenter and accepting null.
     */
    public static void setCsPresenter(final TrainerPlayFragment trainerPlayFragment, final CommentPresenter csPresenter) {
        trainerPlayFragment.csPresenter = csPresenter;
    }
}
