/*
 * Fills AsrPresenter's injected fields from three providers. injectMembers takes one value from
 * each provider and assigns it through static setters, which AsrPresenterFactory also calls
 * directly after construction.
 */
package com.syverex.la.english.asr;

import com.syverex.la.english.model.vo.RecordPlayInfoVo;
import com.syverex.la.framework.player.PlayerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AsrPresenterMembersInjector implements MembersInjector<AsrPresenter> {
    private Provider<PlayerController> playerManagerProvider;
    private Provider<AsrBiz> asrBizProvider;
    private Provider<RecordPlayInfoVo> playInfoProvider;

    public AsrPresenterMembersInjector(
            Provider<PlayerController> playerManagerProvider,
            Provider<AsrBiz> asrBizProvider,
            Provider<RecordPlayInfoVo> playInfoProvider) {
        this.playerManagerProvider = playerManagerProvider;
        this.asrBizProvider = asrBizProvider;
        this.playInfoProvider = playInfoProvider;
    }

    @Override
    public void injectMembers(AsrPresenter instance) {
        injectFields(instance);
    }

    public void injectFields(AsrPresenter instance) {
        setPlayerManager(instance, playerManagerProvider.get());
        setAsrBiz(instance, asrBizProvider.get());
        setPlayInfo(instance, playInfoProvider.get());
    }

    /**
     * Assigns the presenter's package-private field directly, which works because this class is in
     * the same package.
     */
    public static void setPlayerManager(AsrPresenter instance, PlayerController playerManager) {
        instance.playerManager = playerManager;
    }

    public static void setAsrBiz(AsrPresenter instance, AsrBiz mAsrBiz) {
        instance.mAsrBiz = mAsrBiz;
    }

    public static void setPlayInfo(AsrPresenter instance, RecordPlayInfoVo recordPlayInfoVo) {
        instance.recordPlayInfoVo = recordPlayInfoVo;
    }
}
