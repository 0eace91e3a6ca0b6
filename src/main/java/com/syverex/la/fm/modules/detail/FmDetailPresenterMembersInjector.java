package com.syverex.la.fm.modules.detail;

import android.content.Context;

import com.syverex.la.fm.FMItem;
import com.syverex.la.fm.FmRepository;
import com.syverex.la.framework.model.manager.NetManager;
import com.syverex.la.framework.model.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the seven injected fields of an existing FmDetailPresenter. Context, FmRepository,
 * UserManager and NetManager are resolved once, when injectFields runs. The fm id, autoplay flag
 * and FMItem are stored as Provider objects instead, so the presenter gets their values only when
 * it calls get() later. The static setters are shared with FmDetailPresenterProviderFactory, which
 * builds presenters through the constructor and then applies the same steps.
 */
public final class FmDetailPresenterMembersInjector implements MembersInjector<FmDetailPresenter> {
    private Provider<Context> contextProvider;
    
    private Provider<Integer> fmIdProvider;
    
    private Provider<Boolean> autoPlayProvider;
    
    private Provider<FMItem> fmItemProvider;
    
    private Provider<FmRepository> fmManagerProvider;
    
    private Provider<UserManager> userManagerProvider;
    
    private Provider<NetManager> netManagerProvider;
    

  public FmDetailPresenterMembersInjector(Provider<Context> contextProvider,
      Provider<Integer> fmIdProvider, Provider<Boolean> autoPlayProvider,
      Provider<FMItem> fmItemProvider, Provider<FmRepository> fmManagerProvider,
      Provider<UserManager> userManagerProvider, Provider<NetManager> netManagerProvider) {
    this.contextProvider = contextProvider;
    this.fmIdProvider = fmIdProvider;
    this.autoPlayProvider = autoPlayProvider;
    this.fmItemProvider = fmItemProvider;
    this.fmManagerProvider = fmManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.netManagerProvider = netManagerProvider;
  }

  @Override
  public void injectMembers(FmDetailPresenter instance){
    injectFields(instance);
  }

  public void injectFields(FmDetailPresenter instance){
    // Calls run in this fixed order. Each get() here may create or look up an object right now,
    // unlike the three providers handed over unresolved below.
    injectContext(instance, contextProvider.get());
    // Passed as a Provider, not a value, so no id is read during injection.
    injectFmIdProvider(instance, fmIdProvider);
    injectAutoPlayProvider(instance, autoPlayProvider);
    injectFmItemProvider(instance, fmItemProvider);
    injectFmManager(instance, fmManagerProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectNetManager(instance, netManagerProvider.get());
    
  }

  public static void injectContext(FmDetailPresenter instance, Context context){
    instance.context = context;
  }

  public static void injectFmIdProvider(FmDetailPresenter instance, Provider<Integer> fmIdProvider){
    instance.fmIdProvider = fmIdProvider;
  }

  public static void injectAutoPlayProvider(FmDetailPresenter instance, Provider<Boolean> autoPlayProvider){
    instance.autoPlayProvider = autoPlayProvider;
  }

  /**
   * Stored into providedFmItemProvider, the presenter field whose name differs from this method's.
   */
  public static void injectFmItemProvider(FmDetailPresenter instance, Provider<FMItem> providedFmItemProvider){
    instance.providedFmItemProvider = providedFmItemProvider;
  }

  public static void injectFmManager(FmDetailPresenter instance, FmRepository fmManager){
    instance.fmManager = fmManager;
  }

  public static void injectUserManager(FmDetailPresenter instance, UserManager userManager){
    instance.userManager = userManager;
  }

  public static void injectNetManager(FmDetailPresenter instance, NetManager netManager){
    instance.netManager = netManager;
  }

}
