/*
 * Dagger Factory that builds an AsrPresenter. get constructs the presenter with the view from
 * viewProvider, then sets its player, AsrBiz and play-info fields through
 * AsrPresenterMembersInjector's static setters. Every get call asks each provider again and
 * returns a new presenter.
 */
package com.syverex.la.english.asr;

import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.player.PlayerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsrPresenterFactory implements Factory<AsrPresenter> {
    private final Provider<AsrContract.RecordPlayView2> viewProvider;
    private final Provider<PlayerController> playerManagerProvider;
    private final Provider<AsrBiz> asrBizProvider;
    private final Provider<RecordPlayInfoVo> playInfoProvider;

    public AsrPresenterFactory(Provider<AsrContract.RecordPlayView2> viewProvider,
            Provider<PlayerController> playerManagerProvider,
            Provider<AsrBiz> asrBizProvider,
            Provider<RecordPlayInfoVo> playInfoProvider) {

        this.viewProvider = viewProvider;
        this.playerManagerProvider = playerManagerProvider;
        this.asrBizProvider = asrBizProvider;
        this.playInfoProvider = playInfoProvider;
    }

    @Override
    public AsrPresenter get() {
        return createPresenter();
    }

    /**
     * The fields are set after construction, so they are still null inside the AsrPresenter
     * constructor, which must not use them.
     */
    public AsrPresenter createPresenter() {
        AsrPresenter presenter = new AsrPresenter(viewProvider.get());
        AsrPresenterMembersInjector.setPlayerManager(presenter, playerManagerProvider.get());
        AsrPresenterMembersInjector.setAsrBiz(presenter, asrBizProvider.get());
        AsrPresenterMembersInjector.setPlayInfo(presenter, playInfoProvider.get());
        return presenter;
    }

    /**
     * Returns a new factory each time; the providers are stored and called only when get runs.
     */
    public static Factory<AsrPresenter> create(Provider<AsrContract.RecordPlayView2> viewProvider,
            Provider<PlayerController> playerManagerProvider,
            Provider<AsrBiz> asrBizProvider,
            Provider<RecordPlayInfoVo> playInfoProvider) {
        return new AsrPresenterFactory(viewProvider, playerManagerProvider, asrBizProvider, playInfoProvider);
    }
}
