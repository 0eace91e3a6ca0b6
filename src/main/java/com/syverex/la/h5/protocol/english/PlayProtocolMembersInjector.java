/*
 * Dagger members injector that fills PlayProtocol's three package-private injected fields, the
 * player manager, the resource loader and the resource repository, each from its own provider.
 */
package com.syverex.la.h5.protocol.english;

import com.syverex.la.h5.player.PlayerManager;
import com.syverex.la.h5.resource.ResourceLoader;
import com.syverex.la.student.auth.AuthResourceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayProtocolMembersInjector implements MembersInjector {
  private Provider<PlayerManager> playerManagerProvider;

  private Provider<ResourceLoader> downloaderProvider;

  private Provider<AuthResourceRepository> resourceGetterManagerProvider;

  /**
   * Providers are only stored here; their values are fetched when injection runs.
   */
  public PlayProtocolMembersInjector(
      Provider<PlayerManager> playerManagerProvider,
      Provider<ResourceLoader> downloaderProvider,
      Provider<AuthResourceRepository> resourceGetterManagerProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.downloaderProvider = downloaderProvider;
    this.resourceGetterManagerProvider = resourceGetterManagerProvider;
  }

  @Override
  public void injectMembers(Object instanceIn) {
    // Casts to PlayProtocol, so any other type throws ClassCastException; each call asks all three
    // providers for a value, in the order player, loader, repository.
    PlayProtocol instance = (PlayProtocol) instanceIn;
    injectPlayerManager(instance, playerManagerProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectResourceGetterManager(instance, resourceGetterManagerProvider.get());
  }

  /**
   * Typed twin of injectMembers that needs no cast.
   */
  public void injectFields(PlayProtocol instance) {
    injectPlayerManager(instance, playerManagerProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectResourceGetterManager(instance, resourceGetterManagerProvider.get());
  }

  /**
   * Each static setter assigns a single field and leaves the other two unchanged.
   */
  public static void injectPlayerManager(PlayProtocol instance, PlayerManager playerManager) {
    instance.playerManager = playerManager;
  }

  public static void injectDownloader(PlayProtocol instance, ResourceLoader downloader) {
    instance.downloader = downloader;
  }

  public static void injectResourceGetterManager(PlayProtocol instance,
      AuthResourceRepository resourceGetterManager) {
    instance.resourceGetterManager = resourceGetterManager;
  }
}
