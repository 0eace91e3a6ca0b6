/*
 * Dagger singleton component that merges the listed modules into one object graph and exposes a
 * single injection entry point for the application class.
 */
package com.syverex.la;

import com.syverex.la.di2.AppModule;
import com.syverex.la.di2.DatabaseModule;
import com.syverex.la.di2.HttpModule;
import com.syverex.la.di2.ManagerModule;
import com.syverex.la.modules.downloadremark.download2.ResolverModule;
import com.syverex.la.student.di.StudentModule;

import dagger.Component;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
    GlobalModule.class,
    StudentModule.class,
    AppModule.class,
    HttpModule.class,
    ManagerModule.class,
    DatabaseModule.class,
    com.syverex.la.di.AppModule.class,
    com.syverex.la.main.di.MainModule.class,
    ResolverModule.class})
public interface AppComponent {

    // RemakeApplication.doInject calls this on the generated AppComponentImpl to fill its injected
    // fields.
    void inject2(RemakeApplication remakeApplication);
}
