/*
 * Dagger members injector that fills DownloadProtocol's package-private downloadHandler field from
 * a provider.
 */
package com.syverex.la.h5.protocol.english;

import com.syverex.la.h5.resource.ResourceRegistry;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadProtocolMembersInjector implements MembersInjector {
  private Provider<ResourceRegistry> downloadHandlerProvider;

  public DownloadProtocolMembersInjector(Provider<ResourceRegistry> downloadHandlerProvider) {
    this.downloadHandlerProvider = downloadHandlerProvider;
  }

  @Override
  public void injectMembers(Object instanceIn) {
    // The instance is cast to DownloadProtocol, so passing any other type throws
    // ClassCastException; each call asks the provider for its value at that moment.
    DownloadProtocol instance = (DownloadProtocol) instanceIn;
    injectDownloadHandler(instance, downloadHandlerProvider.get());
  }

  /**
   * Same as injectMembers but typed, so no cast is needed.
   */
  public void injectFields(DownloadProtocol instance) {
    injectDownloadHandler(instance, downloadHandlerProvider.get());
  }

  public static void injectDownloadHandler(DownloadProtocol instance,
      ResourceRegistry downloadHandler) {
    instance.downloadHandler = downloadHandler;
  }
}
