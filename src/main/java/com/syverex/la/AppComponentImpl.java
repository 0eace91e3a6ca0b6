package com.syverex.la;

import android.content.Context;
import android.content.SharedPreferences;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.main.modules.injection.AboutKKLActivityModule;
import com.syverex.la.main.modules.login.di.BindPhoneNumberModule;
import com.syverex.la.main.modules.login.di.BindingAccountModule;
import com.syverex.la.main.modules.login.di.BindingPhoneModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondModule;
import com.syverex.la.main.modules.login.di.LoginActivityModule;
import com.syverex.la.main.modules.push.di.PushRouterModule;
import com.syverex.la.main.modules.splash.di.SplashActivityModule;
import com.valvotro.opencourse.ui.activity.AboutKKLActivity;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import la.syverex.config.ConfigProvider;

public final class AppComponentImpl implements AppComponent {
  private Provider<PrefsStore> lfDataProvider;

  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<LfApplication> application;

  private Provider<EventBus2> appCache;

  private Provider<DiskCache> cacheManager;

  private Provider<CacheSpec> cacheProvider;

  private Provider<ConfigProvider> appConfig;

  private Provider<
          LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder>
      loginTPresenterBuilderProvider;

  private Provider<
          FindPasswordFirstModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder>
      loginRPresenterBuilderProvider;

  private Provider<
          FindPasswordSecondModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder>
      loginSPresenterBuilderProvider;

  private Provider<
          BindingAccountModule.BindingAccountSubcomponent.BindingAccountSubcomponentBuilder>
      loginOPresenterBuilderProvider;

  private Provider<
          BindPhoneNumberModule.BindPhoneNumberSubcomponent.BindPhoneNumberSubcomponentBuilder>
      loginPPresenterBuilderProvider;

  private Provider<
          BindingPhoneModule.BindingPhoneSubcomponent.BindingPhoneSubcomponentBuilder>
      loginQPresenterBuilderProvider;

  private Provider<
          PushRouterModule.PushRouterSubcomponent.PushRouterSubcomponentBuilder>
      pushBPresenterBuilderProvider;

  private Provider<
          SplashActivityModule.SplashActivitySubcomponent.SplashActivitySubcomponentBuilder>
      splashEPresenterBuilderProvider;

  /**
   * The constructor is private, so instances come only through AppComponentBuilder2. Both
   * initializers run in this order before the component is handed out.
   */
  private AppComponentImpl(AppComponentBuilder2 builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Builds the component with the builder's defaults and no explicitly supplied modules.
   */
  public static AppComponent create() {
    return new AppComponentBuilder2().build2();
  }

  /**
   * This is an inner class, so each builder keeps a reference to its enclosing AppComponentImpl.
   */
  private final class AboutKKLActivitySubcomponentBuilder
      extends AboutKKLActivityModule.AboutKKLActivitySubcomponent.Builder {
    private AboutKKLActivity activity;

    /**
     * Goes through buildComponent, so the same seeding check applies.
     */
    @Override
    public AndroidInjector build() {
      return buildComponent();
    }

    /**
     * A non-AboutKKLActivity argument fails the cast with ClassCastException. A null passes the
     * cast and is then rejected by setActivity.
     */
    @Override
    public void seedInstance(Object instance) {
      setActivity((AboutKKLActivity) instance);
    }

    public AboutKKLActivityModule.AboutKKLActivitySubcomponent buildComponent() {
      // The activity must be seeded before building. Since setActivity never stores null, this
      // only catches a builder that was never seeded.
      if (activity == null) {
        throw new IllegalStateException(AboutKKLActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutKKLActivitySubcomponentImpl(this);
    }

    public void setActivity(AboutKKLActivity activity) {
      // Null is rejected here, at seeding time, rather than later at build time.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
