package com.syverex.la;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.syverex.la.di.ConfigFactory;
import com.syverex.la.di.FrameworkFactory;
import com.syverex.la.di.InitTasksFactory;
import com.syverex.la.di.InitializerFactory;
import com.syverex.la.di2.AppModule;
import com.syverex.la.di2.ApplicationContextFactory;
import com.syverex.la.di2.ApplicationProvider;
import com.syverex.la.di2.CacheFactory;
import com.syverex.la.di2.CacheManagerFactory;
import com.syverex.la.di2.CookieStoreFactory;
import com.syverex.la.di2.DatabaseModule;
import com.syverex.la.di2.EventBusFactory;
import com.syverex.la.di2.FrameworkHttpFactory;
import com.syverex.la.di2.FrameworkManagerFactory;
import com.syverex.la.di2.FrameworkModule;
import com.syverex.la.di2.GsonProvider;
import com.syverex.la.di2.HttpDispatcherFactory;
import com.syverex.la.di2.HttpManagerFactory;
import com.syverex.la.di2.HttpModule;
import com.syverex.la.di2.HttpUtilsFactory;
import com.syverex.la.di2.ImageCacheProvider;
import com.syverex.la.di2.ImageLoaderFactory;
import com.syverex.la.di2.InitializersFactory;
import com.syverex.la.di2.ManagerModule;
import com.syverex.la.di2.NetworkProvider;
import com.syverex.la.di2.PreferencesFactory;
import com.syverex.la.di2.PreferencesProvider;
import com.syverex.la.framework.AppConfigProvider;
import com.syverex.la.framework.FrameworkInitializer;
import com.syverex.la.framework.LayoutInflaterFactoryCreator;
import com.syverex.la.framework.base.BaseApplicationMembersInjector;
import com.syverex.la.framework.env.Environment2;
import com.syverex.la.framework.helper.AppContext;
import com.syverex.la.framework.helper.AppContextFactory;
import com.syverex.la.framework.helper.AppContextMembersInjector;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.helper.UserSessionMembersInjector;
import com.syverex.la.kernal.http.HttpRequester;
import com.syverex.la.framework.http.RequestLogger;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.fm.modules.home.FMHomeFragment;
import com.syverex.la.fm.modules.home.FMHomeFragmentMembersInjector;
import com.syverex.la.fm.modules.home.FMHomePresenterFactory;
import com.syverex.la.framework.model.manager.GatherDataManager;
import com.syverex.la.framework.model.manager.NetManagerFactory;
import com.syverex.la.framework.model.manager.UserManager;
import com.syverex.la.framework.model.manager.UserManagerFactory;
import com.syverex.la.global.GlobalMarker;
import com.syverex.la.h5.WebUrlGetterManager;
import com.syverex.la.h5.WebUrlGetterManagerFactory;
import com.syverex.la.h5.di.PluginSetFactory;
import com.syverex.la.kernal.cache.CacheSpec;
import com.syverex.la.kernal.cache.disk.DiskCache;
import com.syverex.la.kernal.eventbus.EventBus2;
import com.syverex.la.kernal.http.HttpScheduler;
import com.syverex.la.kernal.image.ImageLoader;
import com.syverex.la.kernal.json.glide.GlideImageLoader;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.kernal.lf.base.LfApplicationMembersInjector;
import com.syverex.la.kernal.lf.d.PrefsStore;
import com.syverex.la.kernal.lf.e.InitTask;
import com.syverex.la.kernal.lf.facade.ServiceRegistry;
import com.syverex.la.kernal.lf.facade.ServiceRegistryFactory;
import com.syverex.la.kernal.lf.facade.ServiceRegistryMembersInjector;
import com.syverex.la.kernal.parse.JsonParser;
import com.syverex.la.kernal.task.pool.NetworkModule;
import com.syverex.la.main.modules.login.LoginManager;
import com.syverex.la.main.modules.login.LoginManagerFactory;
import com.syverex.la.modules.downloadremark.download2.RemarkResolver;
import com.syverex.la.modules.downloadremark.download2.RemarkResolverFactory;
import com.syverex.la.modules.downloadremark.download2.RemarkResolverMembersInjector;
import com.syverex.la.modules.downloadremark.download2.ResolverModule;
import com.syverex.la.modules.downloadremark.download2.TokenResolverFactory;
import com.syverex.la.student.auth.AuthModuleFactory;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.syverex.la.student.di.StudentModule;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseFragmentDialogMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.syverex.la.main.modules.checkup.CheckupPresenter;
import com.syverex.la.main.modules.checkup.CheckupPresenterFactory;
import com.syverex.la.main.modules.checkup.CheckupUpdateManager;
import com.syverex.la.main.modules.checkup.CheckupUpdateManagerFactory;
import com.syverex.la.main.modules.login.LoginActivity;
import com.syverex.la.main.modules.login.LoginActivity_MembersInjector;
import com.syverex.la.main.modules.login.QqLoginPresenter;
import com.syverex.la.main.modules.login.QqLoginPresenterFactory;
import com.syverex.la.main.modules.login.di.LoginModule;
import com.syverex.la.main.modules.login.di.LoginModulePresenterFactory;
import com.syverex.la.main.modules.login.di.LoginModuleViewFactory;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog_MembersInjector;
import com.syverex.la.main.modules.splash.AdvertisementManager;
import com.syverex.la.main.modules.splash.AdvertisementManager_Factory;
import com.syverex.la.main.modules.splash.AdvertisementPresenterImpl;
import com.syverex.la.main.modules.splash.AdvertisementPresenter_Factory;
import com.syverex.la.main.modules.splash.SplashActivity;
import com.syverex.la.main.modules.splash.SplashActivity_MembersInjector;
import com.syverex.la.main.modules.splash.SplashPresenter;
import com.syverex.la.main.modules.splash.SplashPresenter_Factory;
import com.syverex.la.main.modules.splash.di.SplashActivityProvidesModule_ProvideCheckupViewFactory;
import com.syverex.la.main.modules.splash.di.SplashActivityProvidesModule_ProvideViewFactory;
import com.syverex.la.main.modules.splash.di.SplashDialogModule;
import com.syverex.la.main.modules.splash.di.SplashDialogModule_ProvideAdvertisementPresenterFactory;
import com.syverex.la.main.modules.splash.di.SplashDialogModule_ProvideAdvertisementViewFactory;
import dagger.internal.InstanceFactory;
import com.syverex.la.main.modules.checkup.CheckupContract;
import com.syverex.la.main.modules.login.di.LoginActivityModule;
import com.syverex.la.main.modules.splash.AdvertisementContract;
import com.syverex.la.main.modules.splash.SplashContract;
import com.syverex.la.main.modules.splash.di.AdvertisementModule;
import com.syverex.la.main.modules.splash.di.SplashActivityModule;
import com.syverex.la.main.modules.login.LoginViewContract;
import com.syverex.la.main.modules.home.HomeContract;
import com.syverex.la.main.modules.home.HomeFragmentProviderFactory;
import com.syverex.la.main.modules.home.HomePagePresenter;
import com.syverex.la.main.modules.home.HomePageRepository;
import com.syverex.la.main.modules.home.MainManagerFactory;
import com.syverex.la.main.modules.home.homepage.HomepageContract;
import com.syverex.la.main.modules.home.homepage.HomepageContract2;
import com.syverex.la.main.modules.home.homepage.HomepageFourthPresenterFactory;
import com.syverex.la.main.modules.home.homepage.HomepageThirdPresenterFactory;
import com.syverex.la.main.modules.home.homepage.RecommendContract;
import com.syverex.la.main.modules.home.homepage.SubSubjectPresenterFactory;
import com.syverex.la.main.modules.home.module.HomePageFragmentModule;
import com.syverex.la.main.modules.home.module.HomePageSubMainModule;
import com.syverex.la.main.modules.home.module.HomePageSubSubjectModule;
import com.syverex.la.main.modules.home.module.MainActivityModule;
import com.syverex.la.framework.base.BaseFragmentMembersInjector;
import com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter_Factory;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubMainFragment_MembersInjector;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment;
import com.valvotro.opencourse.homepagemodule.fragment.HomePageSubSubjectFragment_MembersInjector;
import com.valvotro.opencourse.playmodule.playactivity.IVideoLearningProgressContract;
import com.valvotro.opencourse.playmodule.playactivity.VideoLearningProgressPresenter_Factory;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.MainActivity_MembersInjector;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.IPersonalCenterContract;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.MsgNumPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.OrderListPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.OrderListPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment_MembersInjector;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalInfoPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalInfoPresenter_Factory;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.SchoolWorkNumPresenter_Factory;
import android.support.v4.app.Fragment;
import dagger.android.DispatchingAndroidInjector;
import com.syverex.la.main.modules.login.FindPasswordContract;
import com.syverex.la.main.modules.login.FindPasswordFirstActivity;
import com.syverex.la.main.modules.login.FindPasswordFirstActivityMembersInjector;
import com.syverex.la.main.modules.login.FindPasswordFirstPresenterFactory;
import com.syverex.la.main.modules.login.FindPasswordSecondActivity;
import com.syverex.la.main.modules.login.FindPasswordSecondActivityMembersInjector;
import com.syverex.la.main.modules.login.SetPasswordContract;
import com.syverex.la.main.modules.login.SetPasswordPresenter_Factory;
import com.syverex.la.main.modules.login.di.FindPasswordFirstModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordFirstViewFactory;
import com.syverex.la.main.modules.login.di.FindPasswordSecondModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondPresenterFactory;
import com.syverex.la.main.modules.login.di.FindPasswordSecondSubcomponentModule;
import com.syverex.la.main.modules.login.di.FindPasswordSecondViewFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import la.syverex.config.ConfigProvider;
import org.apache.http.client.CookieStore;

// Application component implementation. Declares the subcomponent builder
// providers for the activity, fragment and feature modules, and the
// initialize method that wires the application-level providers.
public final class AppComponentImpl implements AppComponent {
  private Provider<PrefsStore> lfDataProvider;

  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Holds the DoubleCheck-wrapped provider, so get() returns one shared LfApplication once
   * initialized.
   */
  private Provider<LfApplication> application;

  private Provider<EventBus2> appCache;

  private Provider<DiskCache> cacheManager;

  private Provider<CacheSpec> cacheProvider;

  private Provider<ConfigProvider> appConfig;

  private Provider<GlideImageLoader> kernalDataProvider;

  private Provider<ImageLoader> imageCache;

  private Provider<NetworkModule> networkProvider;

  private Provider<CookieStore> cookieStoreProvider;

  private Provider<HttpUtils> httpUtils;

  private Provider<RequestLogger> httpClientProvider;

  private Provider<HttpRequester> httpClientProvider2;

  private Provider<Gson> gson;

  private Provider<JsonParser> kernelCBuilder;

  private Provider<HttpScheduler> httpClient;

  private Provider<StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.Builder> studentAuthBuilder;

  private Provider<Environment2> eventProvider;

  private Provider<AppConfigProvider> appInterfaceProvider;

  private Provider<LayoutInflaterFactoryCreator> layoutInflaterFactoryProvider;

  private Provider<Set<InitTask>> lfSetFirst;

  private Provider<Set<InitTask>> lfSetSecond;

  private Provider<Set<InitTask>> lfSetThird;

  private Provider<AuthResourceRepository> studentAuth;

  private Provider<RemarkResolver.Resolver> downloadRemarkPresenterProvider;

  private Provider<LoginManager> loginManagerProvider;

  private Provider<GatherDataManager> frameworkManagerProvider;

  private Provider<UserManager> modelManager;

  private Provider<GlobalMarker> globalConfigProvider;

  private Provider<WebUrlGetterManager> h5Builder;

  private Provider<FrameworkInitializer> frameworkBBuilder;

  /**
   * The constructor is private, so instances come only through AppComponentBuilder2. Both
   * initializers run in this order before the component is handed out.
   */
  private AppComponentImpl(AppComponentBuilder2 builder) {
    initialize(builder);
    initialize2(builder);
    initializeScreens();
  }

  /**
   * Builds the component with the builder's defaults and no explicitly supplied modules.
   */
  public static AppComponent create() {
    return new AppComponentBuilder2().build2();
  }

  /**
   * Builds every provider field from the two modules held by appModule. appModule must be
   * non-null, since the first statement already reads appModule.applicationModule.
   * Application-level bindings come from applicationModule and HTTP bindings from httpModule. Each
   * call creates fresh DoubleCheck wrappers, so instances cached through the previous wrappers are
   * not reused once the fields are reassigned.
   */
  private void initialize(final AppComponentBuilder2 appModule) {
    // This must be assigned first. The image loader, preferences and config factories below all
    // take this field, and Java passes its current value, so a later assignment would hand them
    // null. DoubleCheck caches the first result of get(), so every consumer shares one
    // LfApplication instance.
    this.application = DoubleCheck.provider(ApplicationProvider.create(appModule.applicationModule));
    // kernalDataProvider holds what ImageLoaderFactory produces. Look it up by the factory it
    // wraps rather than by the field name.
    this.kernalDataProvider =
        DoubleCheck.provider(ImageLoaderFactory.create(appModule.applicationModule, application));
    // imageCache depends on kernalDataProvider, which in turn depends on application. That
    // three-step chain fixes the order of these first statements.
    this.imageCache =
        DoubleCheck.provider(
            ImageCacheProvider.create(appModule.applicationModule, kernalDataProvider));
    // networkProvider depends only on the module, so its position here is free as long as it stays
    // inside initialize.
    this.networkProvider = DoubleCheck.provider(NetworkProvider.create(appModule.applicationModule));
    this.cookieStoreProvider =
        DoubleCheck.provider(
            CookieStoreFactory.create(appModule.httpModule));
    // Takes cookieStoreProvider, which must be assigned first. Because that provider is cached,
    // the cookie store seen here is the same one any other consumer of cookieStoreProvider gets.
    this.httpUtils =
        DoubleCheck.provider(
            HttpUtilsFactory.create(appModule.httpModule, cookieStoreProvider));
    // httpClientProvider and httpClientProvider2 come from two different factories,
    // FrameworkHttpFactory and HttpManagerFactory. Both reach the dispatcher as separate
    // arguments, so swapping them changes what the dispatcher receives.
    this.httpClientProvider =
        DoubleCheck.provider(FrameworkHttpFactory.create(appModule.httpModule));
    this.httpClientProvider2 =
        DoubleCheck.provider(HttpManagerFactory.create(appModule.httpModule));
    // gson is needed before kernelCBuilder. It has no provider dependency of its own.
    this.gson = DoubleCheck.provider(GsonProvider.create(appModule.applicationModule));
    // kernelCBuilder reads gson, so gson must stay above this line. Both are cached by
    // DoubleCheck, so the config provider and anything else using gson see the same instance.
    this.kernelCBuilder =
        DoubleCheck.provider(com.syverex.la.di2.ConfigProvider.create(appModule.applicationModule, gson));
    // This needs five providers: httpUtils, httpClientProvider, httpClientProvider2 and
    // kernelCBuilder, plus the module itself. All four fields must already be assigned here,
    // because each is passed by its value at this moment. The order among those four is free, but
    // none of them may move below this statement, or the factory would receive null.
    this.httpClient =
        DoubleCheck.provider(
            HttpDispatcherFactory.create(
                appModule.httpModule,
                httpUtils,
                httpClientProvider,
                httpClientProvider2,
                kernelCBuilder));
    // appCache holds the result of EventBusFactory and depends on nothing else, so it can sit
    // anywhere in this method.
    this.appCache = DoubleCheck.provider(EventBusFactory.create(appModule.applicationModule));
    // This takes application, which is already assigned at this point. DoubleCheck makes
    // concurrent first calls to get() yield a single instance.
    this.sharedPreferences =
        DoubleCheck.provider(PreferencesFactory.create(appModule.applicationModule, application));
    // lfDataProvider is built from sharedPreferences, so PreferencesFactory must run first. Both
    // are cached, so one preferences instance backs every lfDataProvider lookup.
    this.lfDataProvider =
        DoubleCheck.provider(
            PreferencesProvider.create(appModule.applicationModule, sharedPreferences));
    // appConfig comes from ConfigFactory, which is separate from the ConfigProvider used for
    // kernelCBuilder. Both take different inputs: this one takes application, the other takes
    // gson.
    this.appConfig =
        DoubleCheck.provider(
            com.syverex.la.di2.ConfigFactory.create(appModule.applicationModule, application));
    // context has its own provider, built only from the module. It is independent of the
    // application field even though both come from applicationModule.
    this.context = DoubleCheck.provider(ApplicationContextFactory.create(appModule.applicationModule));
    // cacheManager is built from context, not from application, so it must follow the context
    // assignment. Moving it above would pass null.
    this.cacheManager =
        DoubleCheck.provider(
            CacheManagerFactory.create(appModule.applicationModule, context));
    // cacheProvider needs cacheManager, which needs context, so the three statements must keep
    // this order. DoubleCheck.provider does not call get() when it wraps, so this order only
    // decides the wiring. Objects are still built lazily, on the first get().
    this.cacheProvider =
        DoubleCheck.provider(
            CacheFactory.create(appModule.applicationModule, cacheManager));
    // The builder providers below are deliberately not wrapped in DoubleCheck. Each get() calls
    // create() and returns a new builder, so no two callers ever share one. get() returns Object
    // because the Provider is used as a raw type, so the builder returned by create() must match
    // the field's type argument. The compiler does not check that here, and a mismatch would only
    // show up as a ClassCastException where the field's builder is used.
  }

  /**
   * Assigns providers in dependency order. Each Factory.create call keeps the provider object it
   * is given, so every provider passed in must already be assigned above it. A provider still null
   * at that point stays null inside the factory and fails only on first get(). Fields read here
   * but assigned elsewhere (kernelCBuilder, cookieStoreProvider, networkProvider, context)
   * must be set before this method runs.
   */
  private void initialize2(AppComponentBuilder2 builder) {
    // The subcomponent builder providers are not wrapped in DoubleCheck, so every get() returns a
    // fresh builder. Builder state set for one screen therefore never leaks into the next
    this.studentAuthBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.Builder createBuilder() {
        return new FrameworkInjectorBuilder();
      }};

    // From here on, DoubleCheck memoizes each provider. The first get() runs the factory, and
    // later calls, from any thread, return that same instance for the life of this component.
    this.eventProvider = DoubleCheck.provider(com.syverex.la.di2.FrameworkProvider.create(builder.frameworkModule));

    this.appInterfaceProvider = DoubleCheck.provider(ConfigFactory.create(builder.appModule1));

    this.layoutInflaterFactoryProvider = DoubleCheck.provider(InitializerFactory.create(builder.appModule1));

    // These are three independent initializer sets from three modules. Each is built once, and
    // nothing here merges them, so their order and contents stay separate.
    this.lfSetFirst = DoubleCheck.provider(InitializersFactory.create(builder.applicationModule));

    this.lfSetSecond = DoubleCheck.provider(InitTasksFactory.create(builder.appModule1));

    this.lfSetThird = DoubleCheck.provider(PluginSetFactory.create());

    // Must come before downloadRemarkPresenterProvider and audioCacheDownloaderProvider, which
    // both capture studentAuth.
    this.studentAuth = DoubleCheck.provider(AuthModuleFactory.create(kernelCBuilder));

    // Shares the single studentAuth instance because studentAuth is memoized.
    this.downloadRemarkPresenterProvider =
        DoubleCheck.provider(TokenResolverFactory.create(builder.resolverModule, studentAuth));

    this.loginManagerProvider = DoubleCheck.provider(LoginManagerFactory.create());

    this.frameworkManagerProvider =
        DoubleCheck.provider(FrameworkManagerFactory.create(builder.managerModule));

    // Must come before growMapManagerProvider, which takes modelManager as its dependency.
    this.modelManager =
        DoubleCheck.provider(UserManagerFactory.create(cookieStoreProvider));

    this.globalConfigProvider =
        DoubleCheck.provider(GlobalModuleProvideGlobalFactory.create(builder.globalModule));

    this.h5Builder = DoubleCheck.provider(WebUrlGetterManagerFactory.create());

    // The session's FrameworkInitializer is the navigator that opens the login screen again
    // (la.di.AppModule.provideFramework).
    this.frameworkBBuilder =
        DoubleCheck.provider(FrameworkFactory.create(builder.appModule1, AppNavigatorFactory.create(h5Builder)));
  }

  /**
   * Entry point for injecting the application object. All work is delegated to injectApplication.
   */
  @Override
  public void inject2(RemakeApplication remakeApplication) {
    injectApplication(remakeApplication);
  }

  private RemakeApplication injectApplication(RemakeApplication instance) {
    // The registry from ServiceRegistryFactory gets its own members through injectServiceRegistry
    // before it is set as the application's container.
    LfApplicationMembersInjector.setContainer(
        instance, injectServiceRegistry(ServiceRegistryFactory.createRegistry()));
    // Each key is an exact activity class. The dispatching injector looks up the runtime class of
    // the object it is given, so a subclass, or an activity left out of this map, is not matched
    // and injecting it throws IllegalArgumentException. The raw Provider casts let each typed
    // subcomponent builder provider fit the map's Provider<AndroidInjector.Factory<?>> value type.
    // The cast is unchecked, so a builder that is not an AndroidInjector.Factory only fails when
    // that activity is dispatched.
    BaseApplicationMembersInjector.setDispatchingActivityInjector(
        instance,
        DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(
            MapBuilder
                .<Class<? extends Activity>, javax.inject.Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5)
                .put(MainActivity.class, (javax.inject.Provider) mainActivityBuilder)
                .put(FindPasswordFirstActivity.class, (javax.inject.Provider) findPasswordFirstBuilder)
                .put(FindPasswordSecondActivity.class, (javax.inject.Provider) findPasswordSecondBuilder)
                .put(SplashActivity.class, (javax.inject.Provider) splashEPresenterBuilderProvider)
                .put(LoginActivity.class, (javax.inject.Provider) loginTPresenterBuilderProvider)
                .build()));
    BaseApplicationMembersInjector.setDispatchingServiceInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            Collections.<Class<? extends android.app.Service>, javax.inject.Provider<AndroidInjector.Factory<? extends android.app.Service>>>emptyMap()));
    BaseApplicationMembersInjector.setDispatchingFragmentInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
    // Only objects whose runtime class is exactly UserSession dispatch through this injector; any
    // other type passed to it throws IllegalArgumentException.
    BaseApplicationMembersInjector.setDispatchingInjectAble(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            (Map) Collections.singletonMap(
                UserSession.class,
                (javax.inject.Provider)studentAuthBuilder)));
    // The provider is read once, here. The application receives the value rather than the
    // provider, so it keeps whatever environment was current at injection time.
    BaseApplicationMembersInjector.setNowEnv(instance, eventProvider.get());
    // A new helper from AppContextFactory.create is filled by injectAppContext before the
    // application receives it.
    BaseApplicationMembersInjector.setDaggerHelper(
        instance, injectAppContext(AppContextFactory.create()));
    // The three init collections are merged into one set, so an element that compares equal across
    // two sources appears once. The 3 is a capacity hint, not a limit on how many inits the set
    // may hold.
    BaseApplicationMembersInjector.setInits(
        instance,
        SetBuilder.<InitTask>newSetBuilder(3).addAll(lfSetFirst.get()).addAll(lfSetSecond.get()).addAll(lfSetThird.get()).build());
    // RemarkResolverFactory.newInstance runs on every call, so each injection hands the
    // application a newly created resolver after injectRemarkResolver fills it.
    RemakeApplicationMembersInjector.injectProvider(
        instance, injectRemarkResolver(RemarkResolverFactory.newInstance()));
    // Returns the same instance it was given, with its members set.
    return instance;
  }

  /**
   * The support fragments that have an injector, keyed by their exact class. Every activity and
   * dialog injector hands the same map to its fragment dispatcher.
   */
  private Map fragmentInjectors() {
    return MapBuilder.newMapBuilder(2)
        .put(AdvertisementFragmentDialog.class, advertisementBuilder)
        .put(PersonalCenterFragment.class, personalCenterBuilder)
        .build();
  }

  /**
   * Fills the service registry from eight providers. Each get() here may be the first call, in
   * which case it triggers that provider's creation at this point. Every provider read must
   * therefore be assigned, or the call throws a NullPointerException. Returns the same instance it
   * was given so calls can be chained.
   */
  private ServiceRegistry injectServiceRegistry(ServiceRegistry instance) {
    ServiceRegistryMembersInjector.injectImageCache(instance, imageCache.get());
    ServiceRegistryMembersInjector.injectTaskScheduler(instance, networkProvider.get());
    ServiceRegistryMembersInjector.injectHttpClient(instance, httpClient.get());
    ServiceRegistryMembersInjector.injectAppCache(instance, appCache.get());
    ServiceRegistryMembersInjector.injectParser(instance, kernelCBuilder.get());
    ServiceRegistryMembersInjector.injectDataProvider(instance, lfDataProvider.get());
    ServiceRegistryMembersInjector.injectAppConfig(instance, appConfig.get());
    ServiceRegistryMembersInjector.injectCacheProvider(instance, cacheProvider.get());
    return instance;
  }

  /**
   * Sets the two framework hooks on the context. Both providers are memoized, so repeated
   * injections hand every AppContext the same AppInterface and LayoutInflaterFactoryCreator.
   */
  private AppContext injectAppContext(AppContext instance) {
    AppContextMembersInjector.setAppInterface(instance, appInterfaceProvider.get());
    AppContextMembersInjector.setLayoutInflaterFactoryCreator(instance, layoutInflaterFactoryProvider.get());
    return instance;
  }

  /**
   * Gives the resolver the shared auth manager and a resolver map with a single entry.
   */
  private RemarkResolver injectRemarkResolver(RemarkResolver instance) {
    RemarkResolverMembersInjector.injectManager(instance, studentAuth.get());
    // Collections.singletonMap yields an immutable one-entry map. Only the key "token" resolves;
    // any other key looks up to null, and any attempt to add an entry throws
    // UnsupportedOperationException. The resolver placed in the map is the memoized instance,
    // which itself holds the same studentAuth injected on the line above.
    RemarkResolverMembersInjector.injectMaps(instance, Collections.singletonMap("token", downloadRemarkPresenterProvider.get()));
    return instance;
  }

  /**
   * Injector that fills a UserSession with its user manager, app interface and cookie store.
   */
  private final class FrameworkMembersInjector implements StudentModule.StudentFragmentModule.StudentFragmentSubcomponent {
    private FrameworkMembersInjector(FrameworkInjectorBuilder builder) {

    }

    @Override
    public void inject(UserSession arg0) {
      injectMembers(arg0);
    }

    public void injectMembers(UserSession instance) {
      injectFields(instance);
    }

    /**
     * Each of the three providers is read on every call, so injecting the same session twice sets
     * all three members again from the providers' current results.
     */
    private UserSession injectFields(UserSession instance) {
      UserSessionMembersInjector.setUserManager(instance, modelManager.get());
      UserSessionMembersInjector.setAppInterface(instance, frameworkBBuilder.get());
      UserSessionMembersInjector.setCookieStore(instance, cookieStoreProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the UserSession injector. seedInstance must run before build, otherwise
   * createInjector throws IllegalStateException.
   */
  private final class FrameworkInjectorBuilder extends StudentModule.StudentFragmentModule.StudentFragmentSubcomponent.Builder {
    private UserSession target;

    @Override public AndroidInjector<UserSession> build(){
      return createInjector();
    }

    @Override public void seedInstance(UserSession arg0) {
      setTarget(arg0);
    }

    public StudentModule.StudentFragmentModule.StudentFragmentSubcomponent createInjector() {
      // Building without seeding a target fails fast. For example, the message reads
      // "com.syverex.la.framework.helper.UserSession must be set".
      if (target == null) {
        throw new IllegalStateException(UserSession.class.getCanonicalName() + " must be set");
      }
      return new FrameworkMembersInjector(this);
    }

    public void setTarget(UserSession target){
      // checkNotNull throws NullPointerException on null, so a rejected call leaves the previous
      // target in place and target never becomes null through this setter.
      this.target = Preconditions.checkNotNull(target);
    }
  }

  /**
   * Builder for the root component. Every module is optional, and any unset module gets a
   * default instance at build time.
   */
  private Provider<LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder> loginTPresenterBuilderProvider;
  private Provider<SplashActivityModule.SplashActivitySubcomponent.Builder> splashEPresenterBuilderProvider;
  private Provider<AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
  private Provider<CheckupUpdateManager> checkUpFactory;
  private Provider<AdvertisementManager> splashProvider;

  private Provider<HomePageRepository> homeComponent;
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivityBuilder;
  private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;

  private Provider<FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder> findPasswordFirstBuilder;
  private Provider<FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder> findPasswordSecondBuilder;

  private void initializeScreens() {
    this.findPasswordFirstBuilder = new Provider<FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder>() {
      @Override
      public FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder get() {
        return new FindPasswordFirstInjectorBuilder();
      }
    };
    this.findPasswordSecondBuilder = new Provider<FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder>() {
      @Override
      public FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder get() {
        return new FindPasswordSecondInjectorBuilder();
      }
    };
    this.homeComponent = DoubleCheck.provider(MainManagerFactory.create());
    this.mainActivityBuilder = new Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
      @Override
      public MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
        return new MainActivityInjectorBuilder();
      }
    };
    this.personalCenterBuilder = new Provider<DaggerPersonalCenter.SubComponent.Builder>() {
      @Override
      public DaggerPersonalCenter.SubComponent.Builder get() {
        return new PersonalCenterSubcomponentBuilder();
      }
    };
    this.loginTPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder create() {
            return new AppComponentImpl.LoginActivityInjectorBuilder();
        }
    };
    this.splashEPresenterBuilderProvider = new Provider() {
        @Override public Object get() {
            return create();
        }

        public SplashActivityModule.SplashActivitySubcomponent.Builder create() {
            return new AppComponentImpl.SplashActivityInjectorBuilder();
        }
    };
    this.advertisementBuilder = new Provider() {
      @Override
      public Object get() {
        return createBuilder();
      }

      public AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder createBuilder() {
        return new AdvertisementFragmentDialogSubcomponentBuilder();
      }};

    this.checkUpFactory = DoubleCheck.provider(CheckupUpdateManagerFactory.factory());
    this.splashProvider = DoubleCheck.provider(AdvertisementManager_Factory.create());
  }

  /**
   * Per-activity graph for the splash. The checkup and splash presenters are each scoped to this
   * injector.
   */
  private final class SplashActivityInjectorImpl implements SplashActivityModule.SplashActivitySubcomponent {
    private Provider<SplashActivity> activityProvider;
    private Provider<CheckupContract.CheckupView> checkupViewProvider;
    private Provider<CheckupPresenter> checkupPresenterImplProvider;
    private Provider<CheckupContract.Presenter> checkupPresenterProvider;
    private Provider<SplashContract.View2> splashViewProvider;
    private Provider<SplashPresenter> splashPresenterImplProvider;
    private Provider<SplashContract.Presenter> splashPresenterProvider;

    /**
     * All providers are assigned once in initialize, before inject can be reached, so inject
     * never sees an unset provider.
     */
    private SplashActivityInjectorImpl(SplashActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * Assignment order follows the dependencies: activity, views, unscoped presenters, then
     * their scoped wrappers.
     */
    private void initialize(SplashActivityInjectorBuilder builder) {
      // Wraps the seeded activity. build has already rejected a missing activity, so this
      // never receives null from that path.
      activityProvider = InstanceFactory.create(builder.activity);
      // Each provider here is built from the ones assigned above it, and each factory
      // captures the field's value at the moment of the call. Reordering these lines would
      // hand a factory an unassigned provider. DoubleCheck memoizes, so the view is created
      // once per injector and every later get returns it.
      checkupViewProvider = DoubleCheck.provider(SplashActivityProvidesModule_ProvideCheckupViewFactory.create(activityProvider));
      // Unscoped: each get on this provider builds a new presenter around the shared view
      // and the app-wide update manager.
      checkupPresenterImplProvider = CheckupPresenterFactory.create(checkupViewProvider, AppComponentImpl.this.checkUpFactory);
      // The raw cast lets the implementation provider serve the interface type, with no
      // generic check at this point. DoubleCheck keeps one presenter per injector, so every
      // consumer resolved here shares it.
      checkupPresenterProvider = DoubleCheck.provider((Provider) checkupPresenterImplProvider);
      splashViewProvider = DoubleCheck.provider(SplashActivityProvidesModule_ProvideViewFactory.create(activityProvider));
      // Same pattern as the checkup pair: this provider builds a new presenter on each get,
      // and the wrapper on the next line makes it a single instance.
      splashPresenterImplProvider = SplashPresenter_Factory.create(splashViewProvider, AppComponentImpl.this.splashProvider);
      splashPresenterProvider = DoubleCheck.provider((Provider) splashPresenterImplProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity activity) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(activity,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      // Both presenters come from DoubleCheck providers. Injecting through the same injector
      // more than once therefore hands over the same presenter instances each time.
      SplashActivity_MembersInjector.setCheckUpdatePresenter(activity, checkupPresenterProvider.get());
      SplashActivity_MembersInjector.setSplashPresenter(activity, splashPresenterProvider.get());
      return activity;
    }
  }

  /**
   * Builder contract: the activity must be seeded before build. Each build creates a fresh graph
   * with new scoped instances.
   */
  private final class SplashActivityInjectorBuilder extends SplashActivityModule.SplashActivitySubcomponent.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivityModule.SplashActivitySubcomponent build() {
      // Reached only when seedInstance was never called, because seedInstance already
      // refuses null.
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivityInjectorImpl(this);
    }

    /**
     * Refuses null at once, so a null activity fails here with a NullPointerException rather
     * than at build.
     */
    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the LoginActivity subcomponent. It follows the same rules as the other builders:
   * the module defaults if unset, and the activity is required.
   */
  private final class LoginActivityInjectorBuilder extends LoginActivityModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
    private LoginModule loginModule;

    private LoginActivity loginActivity;

    @Override
    public AndroidInjector<LoginActivity> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      setActivity(instance);
    }

    public LoginActivityModule.LoginActivitySubcomponent buildSubcomponent() {
      // A default LoginModule is used when none was supplied. Both provider factories in
      // initialize read it.
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      // Without a seeded activity there is nothing for the view provider to wrap, so build
      // fails here.
      if (loginActivity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivityInjector(this);
    }

    public void setActivity(LoginActivity activity) {
      // Null is rejected with NullPointerException at set time.
      this.loginActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity injector for login. Providers are wired once in the constructor, and cached
   * objects live as long as this injector.
   */
  private final class LoginActivityInjector implements LoginActivityModule.LoginActivitySubcomponent {
    private LoginActivityInjector(LoginActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * The order matters because each step reads a field set by the one before it. Swapping
     * lines would pass a still-null provider into a factory.
     */
    private void initialize(final LoginActivityInjectorBuilder builder) {
      // The seeded activity is wrapped as a provider. buildSubcomponent has already ensured
      // it is non-null. Later injections should pass this same activity, because the view
      // provider always hands out the seeded one.
      this.loginActivityProvider = InstanceFactory.create(builder.loginActivity);
      // This is the provider for the LoginViewActions object. DoubleCheck caches the first
      // result, so one instance is shared for the life of this injector.
      this.loginPresenterProvider = DoubleCheck.provider(LoginModuleViewFactory.create(builder.loginModule, loginActivityProvider));
      // This provider is not wrapped in DoubleCheck. The QqLoginPresenter is built from the
      // view provider above plus three app-level providers, so those app fields must already
      // be initialised.
      this.loginPresenter = QqLoginPresenterFactory.create(loginPresenterProvider, loginManagerProvider, frameworkManagerProvider, modelManager);
      // The LoginPresenterActions provider is cached with DoubleCheck. Repeated get calls on
      // this injector therefore return the same presenter object.
      this.loginPresenterFactory = DoubleCheck.provider(LoginModulePresenterFactory.create(builder.loginModule, loginPresenter));
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance,
              DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));

      // The presenter is fetched from the cached provider, so injecting twice through this
      // injector reuses one presenter.
      LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenterFactory.get());
      // GlobalMarker comes from the app-level provider and is cast to the field's type.
      LoginActivity_MembersInjector.injectDebugTool(instance, (GlobalMarker) globalConfigProvider.get());
      return instance;
    }

    private javax.inject.Provider<LoginActivity> loginActivityProvider;
    /**
     * Provider of the view actions. It is cached, and it is built from the seeded activity.
     */
    private javax.inject.Provider<LoginViewContract.LoginViewActions> loginPresenterProvider;
    /**
     * Provider of the QqLoginPresenter. It is unscoped and read through the cached presenter
     * provider below.
     */
    private javax.inject.Provider<QqLoginPresenter> loginPresenter;
    private javax.inject.Provider<LoginViewContract.LoginPresenterActions> loginPresenterFactory;

  }

  private final class AdvertisementFragmentDialogSubcomponentBuilder extends AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
    private SplashDialogModule splashDialogModule;

    private AdvertisementFragmentDialog dialog;

    // Raw overrides delegate to the typed builder methods below.
    @Override
    public AndroidInjector<AdvertisementFragmentDialog> build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(AdvertisementFragmentDialog instance) {
      // Entry point used by the dispatching injector.
      dialog(instance);
    }

    /**
     * The module is optional and gets a default instance when none was set. The dialog is
     * mandatory, so building before seeding throws IllegalStateException naming the dialog class.
     */
    public AdvertisementModule.AdvertisementSubcomponent buildSubcomponent() {
      if (splashDialogModule == null) {
        splashDialogModule = new SplashDialogModule();
      }
      if (dialog == null) {
        throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
      }
      return new AdvertisementDialogSubcomponent(this);
    }

    /**
     * Null is rejected at seed time, so a missing dialog fails here rather than later inside the
     * subcomponent.
     */
    public void dialog(AdvertisementFragmentDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }
  }

  /**
   * Per-dialog graph. The view and presenter are memoized with DoubleCheck, so every injection
   * through one subcomponent instance receives the same presenter, bound to the same dialog.
   */
  private final class AdvertisementDialogSubcomponent implements AdvertisementModule.AdvertisementSubcomponent {
    private javax.inject.Provider<AdvertisementFragmentDialog> dialogInstance;
    private javax.inject.Provider<AdvertisementContract.AdvertisementView>
        provideViewProvider;
    private javax.inject.Provider<AdvertisementPresenterImpl> presenterImplProvider;
    private javax.inject.Provider<AdvertisementContract.AdvertisementPresenter>
        providePresenterProvider;

    private AdvertisementDialogSubcomponent(AdvertisementFragmentDialogSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AdvertisementFragmentDialogSubcomponentBuilder builder) {
      // Order matters: each provider below is built from the one before it, so the dialog instance
      // is wrapped first and the presenter last.
      this.dialogInstance = InstanceFactory.create(builder.dialog);
      // The seeded dialog itself is exposed as the AdvertisementView through the module.
      this.provideViewProvider =
          DoubleCheck.provider(
              SplashDialogModule_ProvideAdvertisementViewFactory.create(
                  builder.splashDialogModule, dialogInstance));
      // This factory is unscoped, so each get() would build a new presenter. Only the DoubleCheck
      // wrapper below turns that into one presenter per subcomponent.
      this.presenterImplProvider =
          AdvertisementPresenter_Factory.create(provideViewProvider, splashProvider);
      this.providePresenterProvider =
          DoubleCheck.provider(
              SplashDialogModule_ProvideAdvertisementPresenterFactory.create(
                  builder.splashDialogModule, presenterImplProvider));
    }

    @Override
    public void inject(AdvertisementFragmentDialog instance) {
      injectAdvertisementFragmentDialog(instance);
    }

    private AdvertisementFragmentDialog injectAdvertisementFragmentDialog(
        AdvertisementFragmentDialog advertisementFragmentDialog) {
      // Each injectable fragment class is mapped to the builder of its own subcomponent.
      BaseFragmentDialogMembersInjector.setDispatchingFragmentInjector(
          advertisementFragmentDialog,
          DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors()));
      AdvertisementFragmentDialog_MembersInjector.setAdPresenter(
          advertisementFragmentDialog, providePresenterProvider.get());
      return advertisementFragmentDialog;
    }
  }


  /**
   * Subcomponent for one PersonalCenterFragment. It lives as long as the builder call that created
   * it. Every presenter it hands out is single within this subcomponent and is built around the
   * same fragment.
   */
  private final class PersonalCenterSubcomponentImpl implements DaggerPersonalCenter.SubComponent {
    private javax.inject.Provider<IPersonalCenterContract.IOrderListContract.IView> orderListViewProvider;

    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract.View2> unfinishedNumViewProvider;

    private javax.inject.Provider<PersonalCenterFragment> fragmentProvider;

    private javax.inject.Provider<SchoolWorkNumPresenter> schoolWorkNumPresenter;

    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgePresenter> unfinishedNumPresenterFactory;

    private javax.inject.Provider<OrderListPresenter> orderListPresenter;

    private javax.inject.Provider<IPersonalCenterContract.IOrderListContract.IPresenter> orderListPresenterProvider;

    private javax.inject.Provider<IPersonalCenterContract.IMsgContract.IView> msgViewProvider;

    private javax.inject.Provider<IPersonalCenterContract.IMsgContract.IPresenter> msgPresenterProvider;

    private javax.inject.Provider<MsgNumPresenter> msgNumPresenter;

    private javax.inject.Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolWorkPresenterProvider;

    private javax.inject.Provider<IPersonalCenterContract.ISchoolWorkContract.IView> schoolWorkViewProvider;

    private javax.inject.Provider<com.syverex.la.psychologicalanalyze.modules.personal.unfinishednum.PsychoAnalyzeBadgeContract.Presenter> unfinishedNumPresenterProvider;

    private javax.inject.Provider<PersonalInfoPresenter> personalInfoPresenter;

    private javax.inject.Provider<IPersonalCenterContract.IPersonalInfoContract.IPresenter> personalInfoPresenterProvider2;

    private javax.inject.Provider<IPersonalCenterContract.IPersonalInfoContract.IView> personalInfoViewProvider;

    private PersonalCenterSubcomponentImpl(PersonalCenterSubcomponentBuilder builder) {
      initialize(builder);
    }

    // The fragment itself serves as the view of every presenter below.
    @SuppressWarnings("unchecked")
    private void initialize(final PersonalCenterSubcomponentBuilder builder) {
      // The seeded fragment is returned as-is by every get(). The builder's null check guarantees
      // it is non-null here.
      this.fragmentProvider = InstanceFactory.create(builder.fragment);
      // Each view provider must be assigned before the presenter factory that consumes it. The
      // factory captures the provider reference when it is created, so swapping these two lines
      // would hand the factory a null provider.
      this.schoolWorkViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.schoolWorkNumPresenter = SchoolWorkNumPresenter_Factory.create(schoolWorkViewProvider);
      // DoubleCheck makes the presenter lazy and single. The first get() builds it, and later
      // gets, including a second inject() into the same subcomponent, return that same object.
      this.schoolWorkPresenterProvider = DoubleCheck.provider((Provider) schoolWorkNumPresenter);
      // The fragment is cast to each contract view type in turn. This only works while
      // PersonalCenterFragment implements every one of these view interfaces, and the unchecked
      // cast defers any mismatch to the first get().
      this.unfinishedNumViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.unfinishedNumPresenterFactory = PsychoAnalyzeBadgePresenter_Factory.create(unfinishedNumViewProvider);
      this.unfinishedNumPresenterProvider = DoubleCheck.provider((Provider) unfinishedNumPresenterFactory);
      this.msgViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.msgNumPresenter = MsgNumPresenter_Factory.create(msgViewProvider);
      this.msgPresenterProvider = DoubleCheck.provider((Provider) msgNumPresenter);
      this.orderListViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.orderListPresenter = OrderListPresenter_Factory.create(orderListViewProvider);
      this.orderListPresenterProvider = DoubleCheck.provider((Provider) orderListPresenter);
      this.personalInfoViewProvider = DoubleCheck.provider((Provider) fragmentProvider);
      this.personalInfoPresenter = PersonalInfoPresenter_Factory.create(personalInfoViewProvider);
      this.personalInfoPresenterProvider2 = DoubleCheck.provider((Provider) personalInfoPresenter);
    }

    /**
     * Injects through the private helper and drops its return value. The helper returns the
     * instance only so it can be chained.
     */
    @Override
    public void inject(PersonalCenterFragment arg0) {
      injectPersonalCenterFragment(arg0);
    }

    /**
     * Injection order matters. The child-fragment dispatcher is set first, then the five
     * presenters. Each get() below creates its presenter on first use, so the presenters are built
     * only when a fragment is actually injected.
     */
    @SuppressWarnings("unchecked")
    private PersonalCenterFragment injectPersonalCenterFragment(PersonalCenterFragment instance) {
      // Builds a new dispatching injector on every call over the component's fragment map. A child
      // fragment whose class is not a key there cannot be injected through this dispatcher.
      BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      // schoolWorkPresenterProvider wraps SchoolWorkNumPresenter, whose view is this same
      // fragment.
      PersonalCenterFragment_MembersInjector.injectMPresenter(instance, schoolWorkPresenterProvider.get());
      PersonalCenterFragment_MembersInjector.injectMPsychologicalAnalyzePresenter(instance, unfinishedNumPresenterProvider.get());
      PersonalCenterFragment_MembersInjector.injectMMsgPresenter(instance, msgPresenterProvider.get());
      PersonalCenterFragment_MembersInjector.injectMOrderListPresenter(instance, orderListPresenterProvider.get());
      // The "2" suffix only separates this provider field from personalInfoPresenter, the unscoped
      // factory it wraps.
      PersonalCenterFragment_MembersInjector.injectMPersonalInfoPresenter(instance, personalInfoPresenterProvider2.get());
      return instance;
    }
  }


  /**
   * Builder for the personal center subcomponent. There is no module to default, and the seeded
   * fragment is its only input.
   */
  private final class PersonalCenterSubcomponentBuilder extends DaggerPersonalCenter.SubComponent.Builder {
    private PersonalCenterFragment fragment;

    @Override
    public DaggerPersonalCenter.SubComponent build() {
      // Same rule as the download builders: build() refuses to run without a seeded fragment.
      if (fragment == null) {
        throw new IllegalStateException(PersonalCenterFragment.class.getCanonicalName() + " must be set");
      }
      return new PersonalCenterSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PersonalCenterFragment arg0) {
      this.fragment = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for MainActivity: its two presenters, and the injectors of the home-page
   * fragments it hosts, added to the component's fragment map.
   */
  private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
    private Provider<MainActivity> activityInstance;
    private Provider<HomeContract.HomeView> activityProvider;
    private Provider<HomePagePresenter> homePresenter;
    private Provider<HomeContract.HomePresenter> mainPresenter;
    private Provider<IVideoLearningProgressContract.IPresenter> learningProgressPresenter;
    private Provider homePageBuilder;
    private Provider homePageSubMainBuilder;
    private Provider homePageSubSubjectBuilder;
    private Provider fmHomeBuilder;

    private MainActivitySubcomponentImpl(MainActivityInjectorBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivityInjectorBuilder builder) {
      // Each get returns a new builder: a builder holds the seeded fragment.
      this.homePageBuilder = new Provider<HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder>() {
        @Override
        public HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder get() {
          return new HomePageFragmentInjectorBuilder();
        }
      };
      this.homePageSubMainBuilder = new Provider<HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder>() {
        @Override
        public HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder get() {
          return new HomePageSubMainInjectorBuilder();
        }
      };
      this.homePageSubSubjectBuilder = new Provider<HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder>() {
        @Override
        public HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder get() {
          return new HomePageSubSubjectInjectorBuilder();
        }
      };
      this.fmHomeBuilder = new Provider<AndroidInjector.Builder<FMHomeFragment>>() {
        @Override
        public AndroidInjector.Builder<FMHomeFragment> get() {
          return new FMHomeInjectorBuilder();
        }
      };
      this.learningProgressPresenter = DoubleCheck.provider((Provider) VideoLearningProgressPresenter_Factory.create());
      this.activityInstance = InstanceFactory.create(builder.activity);
      this.activityProvider = DoubleCheck.provider((Provider) activityInstance);
      this.homePresenter = HomeFragmentProviderFactory.create((Provider) activityProvider, homeComponent);
      this.mainPresenter = DoubleCheck.provider((Provider) homePresenter);
    }

    @Override
    public void inject(MainActivity instance) {
      DispatchingAndroidInjector<Fragment> fragments = DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors());
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, fragments);
      BaseViewInjector.setDispatchingInjector(instance, fragments);
      MainActivity_MembersInjector.injectMPresenter(instance, learningProgressPresenter.get());
      MainActivity_MembersInjector.injectMainPresenter(instance, mainPresenter.get());
    }

    /** The component's fragment map plus the home-page fragments of this activity. */
    @SuppressWarnings("unchecked")
    private Map mainFragmentInjectors() {
      Map map = new java.util.LinkedHashMap(fragmentInjectors());
      map.put(HomePageFragment.class, homePageBuilder);
      map.put(HomePageSubMainFragment.class, homePageSubMainBuilder);
      map.put(HomePageSubSubjectFragment.class, homePageSubSubjectBuilder);
      map.put(FMHomeFragment.class, fmHomeBuilder);
      return map;
    }

    private final class HomePageFragmentInjectorBuilder extends HomePageFragmentModule.HomePageFragmentSubcomponent.HomePageFragmentSubcomponentBuilder {
      private HomePageFragment fragment;

      @Override
      public HomePageFragmentModule.HomePageFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HomePageFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomePageFragmentSubcomponentImpl implements HomePageFragmentModule.HomePageFragmentSubcomponent {
      private Provider<HomepageContract.HomepagePresenter> homepagePresenterProvider;

      @SuppressWarnings("unchecked")
      private HomePageFragmentSubcomponentImpl(HomePageFragmentInjectorBuilder builder) {
        Provider<HomepageContract.HomepageView> viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
        this.homepagePresenterProvider = DoubleCheck.provider((Provider) HomepageThirdPresenterFactory.create(viewProvider, homeComponent));
      }

      @Override
      public void inject(HomePageFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        HomePageFragment_MembersInjector.injectHomePagePresenter(instance, homepagePresenterProvider.get());
      }
    }

    private final class FMHomeInjectorBuilder extends AndroidInjector.Builder<FMHomeFragment> {
      private FMHomeFragment fragment;

      @Override
      public AndroidInjector<FMHomeFragment> build() {
        if (fragment == null) {
          throw new IllegalStateException(FMHomeFragment.class.getCanonicalName() + " must be set");
        }
        return new FMHomeSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FMHomeFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class FMHomeSubcomponentImpl implements AndroidInjector<FMHomeFragment> {
      private Provider<com.syverex.la.fm.modules.home.HomeContract.HomePresenter> fmHomePresenterProvider;

      @SuppressWarnings("unchecked")
      private FMHomeSubcomponentImpl(FMHomeInjectorBuilder builder) {
        Provider viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
        // Each get builds a new repository holding the application context.
        Provider<FmRepository> fmRepository = new Provider<FmRepository>() {
          @Override
          public FmRepository get() {
            FmRepository instance = new FmRepository();
            instance.context = context.get();
            return instance;
          }
        };
        this.fmHomePresenterProvider = DoubleCheck.provider((Provider) FMHomePresenterFactory.create(viewProvider, context, modelManager, NetManagerFactory.create(context), fmRepository));
      }

      @Override
      public void inject(FMHomeFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        FMHomeFragmentMembersInjector.injectPresenter(instance, fmHomePresenterProvider.get());
      }
    }

    private final class HomePageSubMainInjectorBuilder extends HomePageSubMainModule.HomePageSubMainSubcomponent.HomePageSubMainSubcomponentBuilder {
      private HomePageSubMainFragment fragment;

      @Override
      public HomePageSubMainModule.HomePageSubMainSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HomePageSubMainFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageSubMainSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageSubMainFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomePageSubMainSubcomponentImpl implements HomePageSubMainModule.HomePageSubMainSubcomponent {
      private Provider<RecommendContract.RecommendPresenter> subMainPresenterProvider;
      private Provider<IPersonalCenterContract.ISchoolWorkContract.IPresenter> schoolWorkPresenterProvider;

      @SuppressWarnings("unchecked")
      private HomePageSubMainSubcomponentImpl(HomePageSubMainInjectorBuilder builder) {
        Provider fragmentProvider = InstanceFactory.create(builder.fragment);
        this.subMainPresenterProvider = DoubleCheck.provider((Provider) HomepageFourthPresenterFactory.create(DoubleCheck.provider(fragmentProvider), homeComponent));
        this.schoolWorkPresenterProvider = DoubleCheck.provider((Provider) SchoolWorkNumPresenter_Factory.create(DoubleCheck.provider(fragmentProvider)));
      }

      @Override
      public void inject(HomePageSubMainFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        HomePageSubMainFragment_MembersInjector.injectSubMainPresenter(instance, subMainPresenterProvider.get());
        HomePageSubMainFragment_MembersInjector.injectSchoolworkNumPresenter(instance, schoolWorkPresenterProvider.get());
      }
    }

    private final class HomePageSubSubjectInjectorBuilder extends HomePageSubSubjectModule.HomePageSubSubjectSubcomponent.HomePageSubSubjectSubcomponentBuilder {
      private HomePageSubSubjectFragment fragment;

      @Override
      public HomePageSubSubjectModule.HomePageSubSubjectSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HomePageSubSubjectFragment.class.getCanonicalName() + " must be set");
        }
        return new HomePageSubSubjectSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HomePageSubSubjectFragment arg0) {
        this.fragment = Preconditions.checkNotNull(arg0);
      }
    }

    private final class HomePageSubSubjectSubcomponentImpl implements HomePageSubSubjectModule.HomePageSubSubjectSubcomponent {
      private Provider<HomepageContract2.HomepagePresenter> subSubjectPresenterProvider;

      @SuppressWarnings("unchecked")
      private HomePageSubSubjectSubcomponentImpl(HomePageSubSubjectInjectorBuilder builder) {
        Provider viewProvider = DoubleCheck.provider((Provider) InstanceFactory.create(builder.fragment));
        this.subSubjectPresenterProvider = DoubleCheck.provider((Provider) SubSubjectPresenterFactory.create(viewProvider, homeComponent));
      }

      @Override
      public void inject(HomePageSubSubjectFragment instance) {
        BaseFragmentMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(mainFragmentInjectors()));
        HomePageSubSubjectFragment_MembersInjector.injectSubSubjectPresenter(instance, subSubjectPresenterProvider.get());
      }
    }
  }

  private final class MainActivityInjectorBuilder extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity activity;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for the first find-password screen: its view and the presenter that sends
   * and checks the phone code.
   */
  private final class FindPasswordFirstInjectorImpl implements FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent {
    private Provider<FindPasswordContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private FindPasswordFirstInjectorImpl(FindPasswordFirstInjectorBuilder builder) {
      FindPasswordFirstModule module = new FindPasswordFirstModule();
      Provider<FindPasswordContract.View2> viewProvider = DoubleCheck.provider(FindPasswordFirstViewFactory.create(module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(com.syverex.la.main.modules.login.di.FindPasswordFirstPresenterFactory.create(module, FindPasswordFirstPresenterFactory.create(viewProvider, loginManagerProvider)));
    }

    @Override
    public void inject(FindPasswordFirstActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FindPasswordFirstActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class FindPasswordFirstInjectorBuilder extends FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent.FindPasswordFirstSubcomponentBuilder {
    private FindPasswordFirstActivity activity;

    @Override
    public FindPasswordFirstSubcomponentModule.FindPasswordFirstSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FindPasswordFirstActivity.class.getCanonicalName() + " must be set");
      }
      return new FindPasswordFirstInjectorImpl(this);
    }

    @Override
    public void seedInstance(FindPasswordFirstActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-activity graph for the second find-password screen: its view and the presenter that sets
   * the new password.
   */
  private final class FindPasswordSecondInjectorImpl implements FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent {
    private Provider<SetPasswordContract.Presenter> presenterProvider;

    @SuppressWarnings("unchecked")
    private FindPasswordSecondInjectorImpl(FindPasswordSecondInjectorBuilder builder) {
      FindPasswordSecondModule module = new FindPasswordSecondModule();
      Provider<SetPasswordContract.View2> viewProvider = DoubleCheck.provider(FindPasswordSecondViewFactory.create(module, InstanceFactory.create(builder.activity)));
      this.presenterProvider = DoubleCheck.provider(FindPasswordSecondPresenterFactory.create(module, SetPasswordPresenter_Factory.create(viewProvider, loginManagerProvider)));
    }

    @Override
    public void inject(FindPasswordSecondActivity instance) {
      BaseActivityMembersInjector.setDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      BaseViewInjector.setDispatchingInjector(instance, DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(fragmentInjectors()));
      FindPasswordSecondActivityMembersInjector.injectPresenter(instance, presenterProvider.get());
    }
  }

  private final class FindPasswordSecondInjectorBuilder extends FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent.FindPasswordSecondSubcomponentBuilder {
    private FindPasswordSecondActivity activity;

    @Override
    public FindPasswordSecondSubcomponentModule.FindPasswordSecondSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(FindPasswordSecondActivity.class.getCanonicalName() + " must be set");
      }
      return new FindPasswordSecondInjectorImpl(this);
    }

    @Override
    public void seedInstance(FindPasswordSecondActivity arg0) {
      this.activity = Preconditions.checkNotNull(arg0);
    }
  }

  public static final class AppComponentBuilder2 {
    /**
     * This module comes from the di2 package.
     */
    private AppModule applicationModule;

    private HttpModule httpModule;

    private FrameworkModule frameworkModule;

    /**
     * This is a different AppModule, from the di package. It is kept in its own field so the
     * two never collide.
     */
    private com.syverex.la.di.AppModule appModule1;

    private ResolverModule resolverModule;

    private ManagerModule managerModule;

    private GlobalModule globalModule;

    private DatabaseModule databaseModule;

    /**
     * The constructor is private, so instances can only be created from within
     * AppComponentImpl.
     */
    private AppComponentBuilder2() {
    }

    /**
     * Defaults are filled in one by one. The order is irrelevant because no module depends on
     * another here.
     */
    public AppComponent build2() {
      if (applicationModule == null) {
        this.applicationModule = new AppModule();
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (frameworkModule == null) {
        this.frameworkModule = new FrameworkModule();
      }
      if (appModule1 == null) {
        this.appModule1 = new com.syverex.la.di.AppModule();
      }
      if (resolverModule == null) {
        this.resolverModule = new ResolverModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (globalModule == null) {
        this.globalModule = new GlobalModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The builder passes itself in, so the component reads modules straight from these
      // fields once they are all non-null.
      return new AppComponentImpl(this);
    }
  }
}
