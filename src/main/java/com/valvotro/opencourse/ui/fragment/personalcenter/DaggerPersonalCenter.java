package com.valvotro.opencourse.ui.fragment.personalcenter;

import android.support.v4.app.Fragment;

import com.syverex.la.kernal.dagger.annotation.FragmentScope;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Dagger wiring that injects PersonalCenterFragment through its own subcomponent.
 */
public class DaggerPersonalCenter {

    @FragmentScope
    @Subcomponent(modules = {PersonalCenterModule.class})
    public interface SubComponent extends AndroidInjector<PersonalCenterFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PersonalCenterFragment> {
        }
    }

    /**
     * Puts the subcomponent builder into the fragment injector map under
     * PersonalCenterFragment.class, so injecting that fragment resolves to this subcomponent.
     */
    @dagger.Module(subcomponents = {SubComponent.class})
    public static abstract class FragmentModule {
        @Binds
        @IntoMap
        @FragmentKey(PersonalCenterFragment.class)
        abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(SubComponent.Builder builder);
    }

    @dagger.Module
    public static abstract class PersonalCenterModule {

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.IPersonalInfoContract.IPresenter providePersonalInfoPresenter(PersonalInfoPresenter presenter);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.IPersonalInfoContract.IView providePersonalInfoView(PersonalCenterFragment view);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.IOrderListContract.IPresenter provideOrderListPresenter(OrderListPresenter presenter);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.IOrderListContract.IView provideOrderListView(PersonalCenterFragment view);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.ISchoolWorkContract.IPresenter provideSchoolWorkPresenter(SchoolWorkNumPresenter presenter);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.ISchoolWorkContract.IView provideSchoolWorkView(PersonalCenterFragment view);

        /**
         * The badge presenter takes PsychoAnalyzeBadgeContract.View2, which the fragment must
         * implement.
         */
        @FragmentScope
        @Binds
        abstract PsychoAnalyzeBadgeContract.View2 provideSchoolWorkUnFinishedNumView(PersonalCenterFragment view);

        @FragmentScope
        @Binds
        abstract PsychoAnalyzeBadgeContract.Presenter provideSchoolWorkUnFinishedNum(PsychoAnalyzeBadgePresenter presenter);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.IMsgContract.IPresenter provideMsgPresenter(MsgNumPresenter presenter);

        @FragmentScope
        @Binds
        abstract IPersonalCenterContract.IMsgContract.IView provideMsgView(PersonalCenterFragment view);
    }
}
