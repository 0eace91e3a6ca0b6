package com.syverex.la.fm.modules.detail;

import android.content.Context;

import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.framework.model.manager.NetManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FmDetailPresenter on every get(). The view from viewProvider goes into the
 * constructor, then the FmDetailPresenterMembersInjector setters fill the other fields. The
 * sequence matches that injector's injectFields, so context and managers are resolved now and the
 * fm id, autoplay and FMItem providers are passed on unresolved. Nothing here caches the instance.
 */
public final class FmDetailPresenterProviderFactory implements Factory<FmDetailPresenter> {
    /**
     * The only dependency used by the constructor; the other seven are applied as fields.
     */
    private final Provider<FmDetailContract.FmDetailView> viewProvider;
    
  private final Provider<Context> contextProvider;
    
  private final Provider<Integer> fmIdProvider;
    
  private final Provider<Boolean> autoPlayProvider;
    
  private final Provider<FMItem> fmItemProvider;
    
  private final Provider<FmRepository> fmManagerProvider;
    
  private final Provider<UserManager> userManagerProvider;
    
  private final Provider<NetManager> netManagerProvider;
    

  @Override
    public FmDetailPresenter get() {
    return provideFmDetailPresenter();
  }

  public FmDetailPresenterProviderFactory(Provider<FmDetailContract.FmDetailView> viewProvider,Provider<Context> contextProvider,Provider<Integer> fmIdProvider,Provider<Boolean> autoPlayProvider,Provider<FMItem> fmItemProvider,Provider<FmRepository> fmManagerProvider,Provider<UserManager> userManagerProvider,Provider<NetManager> netManagerProvider){
    this.viewProvider = viewProvider;
        
    this.contextProvider = contextProvider;
        
    this.fmIdProvider = fmIdProvider;
        
    this.autoPlayProvider = autoPlayProvider;
        
    this.fmItemProvider = fmItemProvider;
        
    this.fmManagerProvider = fmManagerProvider;
        
    this.userManagerProvider = userManagerProvider;
        
    this.netManagerProvider = netManagerProvider;
    
  }

  public FmDetailPresenter provideFmDetailPresenter() {
    // The view is resolved first, so a failing view provider stops construction before any field
    // provider is called.
    FmDetailPresenter instance = new FmDetailPresenter(viewProvider.get());
    
    FmDetailPresenterMembersInjector.injectContext(instance, contextProvider.get());
    
    // The provider itself is stored, so fmIdProvider.get() is not called here.
    FmDetailPresenterMembersInjector.injectFmIdProvider(instance, fmIdProvider);
    
    FmDetailPresenterMembersInjector.injectAutoPlayProvider(instance, autoPlayProvider);
    
    FmDetailPresenterMembersInjector.injectFmItemProvider(instance, fmItemProvider);
    
    FmDetailPresenterMembersInjector.injectFmManager(instance, fmManagerProvider.get());
    
    FmDetailPresenterMembersInjector.injectUserManager(instance, userManagerProvider.get());
    
    FmDetailPresenterMembersInjector.injectNetManager(instance, netManagerProvider.get());
    
    return instance;
  }

  /**
   * Static entry point that takes the eight providers in constructor order.
   */
  public static Factory<FmDetailPresenter> create(Provider<FmDetailContract.FmDetailView> viewProvider,Provider<Context> contextProvider,Provider<Integer> fmIdProvider,Provider<Boolean> autoPlayProvider,Provider<FMItem> fmItemProvider,Provider<FmRepository> fmManagerProvider,Provider<UserManager> userManagerProvider,Provider<NetManager> netManagerProvider){
    return new FmDetailPresenterProviderFactory(viewProvider, contextProvider, fmIdProvider, autoPlayProvider, fmItemProvider, fmManagerProvider, userManagerProvider, netManagerProvider);
  }
    
}
