/*
 * Registers the resolver that RemarkResolver finds under the key token. It loads a playable
 * resource from the auth repository and copies the resource's URLs, arc URLs, arc content id and
 * custom id into a new ResourceInfo. That ResourceInfo then reaches DownloadTask's checkResolved.
 */
package com.syverex.la.modules.downloadremark.download2;

import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.student.auth.AuthResourceRepository;
import com.syverex.la.student.auth.model.PlayableResource;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

import javax.inject.Singleton;

@Module
public class ResolverModule {
    @Provides
    @IntoMap
    @StringKey("token")
    @Singleton
    protected RemarkResolver.Resolver provideTokenResolver(final AuthResourceRepository repository) {
        return new RemarkResolver.Resolver() {
            @Override
            public RemarkResolver.ResourceInfo resolve(String resourceId) {
                HttpResponse3<PlayableResource> response = repository.getResource(resourceId);
                // Null is returned for a missing or unsuccessful response and for empty data, and
                // DownloadTask passes it on to checkResolved.
                if (response == null || !response.success()) {
                    return null;
                }
                PlayableResource resource = response.data();
                if (resource == null) {
                    return null;
                }

                RemarkResolver.ResourceInfo resourceInfo = new RemarkResolver.ResourceInfo();
                resourceInfo.urls = resource.getAllUrls();
                resourceInfo.arcUrls = resource.getArcUrls();
                resourceInfo.arcContentId = resource.getArcContentId();
                resourceInfo.customId = resource.getCustomId();
                return resourceInfo;
            }
        };
    }
}
