/*
 * Declares a Dagger module whose only content is the registration of the activity-scoped
 * subcomponent that injects PsychoPublishShareActivity. That subcomponent draws its bindings from
 * PsychoPublishModule.PsychoPublishBindingModule.
 */
package com.syverex.la.psychologicalanalyze.modules.course.lessondetail.publish;

import com.syverex.la.kernal.dagger.annotation.ActivityScope;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = PublishShareModule.PublishShareActivitySubcomponent.class)
public abstract class PublishShareModule {

    @ActivityScope
    @Subcomponent(modules = {
            PsychoPublishModule.PsychoPublishBindingModule.class
    })
    public interface PublishShareActivitySubcomponent extends AndroidInjector<PsychoPublishShareActivity>{

        // The builder inherits seedInstance and build from AndroidInjector.Builder and adds
        // nothing.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PsychoPublishShareActivity>{
        }

    }




}
