/*
 * Dagger members injector for AudioPlayActivity. It sets the fragment dispatching injector through
 * two base-class helpers, then assigns the data presenter and the playback-control presenter
 * fields. Each value is taken from its provider when injection runs.
 */
package com.syverex.la.player.audio;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;

public final class AudioPlayActivityMembersInjector implements MembersInjector<AudioPlayActivity> {
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider;
    private Provider<AudioPlayerContract.PlayerPresenter> dataPresenterProvider;
    private Provider<AudioPlayerContract.PlayerControlPresenter> playPresenterProvider;

    public AudioPlayActivityMembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingInjectorProvider,
            Provider<AudioPlayerContract.PlayerPresenter> dataPresenterProvider,
            Provider<AudioPlayerContract.PlayerControlPresenter> playPresenterProvider) {
        this.dispatchingInjectorProvider = dispatchingInjectorProvider;
        this.dataPresenterProvider = dataPresenterProvider;
        this.playPresenterProvider = playPresenterProvider;
    }

    @Override
    public void injectMembers(AudioPlayActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(AudioPlayActivity instance){
        // The dispatching injector provider is queried once for each of the two helpers, so each
        // helper receives whatever that provider returns on its own call.
        BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, dispatchingInjectorProvider.get());
        BaseViewInjector.setDispatchingInjector(instance, dispatchingInjectorProvider.get());
        // The presenters are assigned after the base injectors. Both targets are package-private
        // activity fields, so this class must stay in the activity's package.
        injectDataPresenter(instance , dataPresenterProvider.get());
        injectPlayPresenter(instance , playPresenterProvider.get());
    }

    /**
     * Static so generated factories or tests can set the field without building an injector.
     */
    public static void injectDataPresenter(AudioPlayActivity instance, AudioPlayerContract.PlayerPresenter dataPresenter) {
        instance.mDataPresenter = dataPresenter;
    }

    public static void injectPlayPresenter(AudioPlayActivity instance, AudioPlayerContract.PlayerControlPresenter playPresenter) {
        instance.mPlayPresenter = playPresenter;
    }
}
