/*
 * Provides fragment-scoped bindings for SelectBookVersionFragment: its arguments Bundle, the
 * subject read from that Bundle, the presenter, and the fragment itself as the view. The subject
 * depends on the Bundle binding, so both come from the same fragment's arguments.
 */
package com.syverex.la.study.modules.growmap.inject;

import android.os.Bundle;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.study.modules.growmap.SelectBookContract;
import com.syverex.la.study.modules.growmap.SelectBookPresenter;
import com.syverex.la.study.modules.growmap.SelectBookVersionFragment;
import com.syverex.la.study.modules.growmap.entity.MapSubjectEntity;

import dagger.Module;
import dagger.Provides;

import javax.annotation.Nullable;

@Module
public class SelectBookVersionModule {

    @FragmentScope
    @Provides
    public Bundle provideArguments(SelectBookVersionFragment f) {
        Bundle bundle = f.getArguments();
        // A missing arguments Bundle becomes an empty one, so provideSubject always has a Bundle
        // to read.
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    @FragmentScope
    @Provides
    @Nullable
    public MapSubjectEntity provideSubject(Bundle bundle) {
        // Returns null when the key is absent. The cast throws ClassCastException if the stored
        // value is a different Serializable type.
        return (MapSubjectEntity) bundle.getSerializable("EXTRAS_SUBJECT");
    }

    @FragmentScope
    @Provides
    public SelectBookContract.Presenter providePresenter(SelectBookPresenter presenter) {
        return presenter;
    }

    @FragmentScope
    @Provides
    public SelectBookContract.View2 provideView(SelectBookVersionFragment fragment){
        return fragment;
    }

}
