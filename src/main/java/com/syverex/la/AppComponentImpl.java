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
import com.syverex.la.framework.model.manager.GatherDataManager;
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
                .<Class<? extends Activity>, javax.inject.Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(0)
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
    return MapBuilder.newMapBuilder(0)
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
