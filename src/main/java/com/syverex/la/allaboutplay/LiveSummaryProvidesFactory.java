/*
 * Supplies the live-play view for injection: each get() takes a LiveSummaryFragment from its
 * provider and passes it to the module's provideLiveSummaryView, returning whatever that module
 * method builds from the fragment.
 */
package com.syverex.la.allaboutplay;

import com.syverex.la.allaboutplay.AllAboutPlayModule.LiveSummaryModule.LiveSummaryFragmentModule;
import com.syverex.la.allaboutplay.liveplay.LivePlayContract2;
import com.syverex.la.allaboutplay.liveplay.LiveSummaryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveSummaryProvidesFactory implements Factory<LivePlayContract2.LivePlayView> {
    private final LiveSummaryFragmentModule module;

    private final Provider<LiveSummaryFragment> liveSummaryFragmentProvider;

    public LiveSummaryProvidesFactory(LiveSummaryFragmentModule module, Provider<LiveSummaryFragment> liveSummaryFragmentProvider) {
        this.module = module;
        this.liveSummaryFragmentProvider = liveSummaryFragmentProvider;
    }

    @Override
    public LivePlayContract2.LivePlayView get() {
        return provideLiveSummary();
    }

    public static Factory<LivePlayContract2.LivePlayView> create(LiveSummaryFragmentModule module, Provider<LiveSummaryFragment> liveSummaryFragmentProvider) {
        return new LiveSummaryProvidesFactory(module, liveSummaryFragmentProvider);
    }

    public LivePlayContract2.LivePlayView provideLiveSummary() {
        // The fragment is requested from the provider on every call, so nothing is cached here; a
        // null from the module method fails at once with the message below, so null never reaches
        // an injection site.
        return Preconditions.checkNotNull(module.provideLiveSummaryView(liveSummaryFragmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
