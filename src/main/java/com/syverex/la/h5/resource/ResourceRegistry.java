/*
 * Lets a caller start a batch request, retry the entries still pending, look up or wait for one
 * resource by id, and ask whether a download is running.
 */
package com.syverex.la.h5.resource;

import com.syverex.la.h5.player.SourceHolder;
import com.syverex.la.h5.player.entity.AudioEntity;

import java.util.List;

/**
 * 资源盒，处理资源下载的缓存
 * 也可以通过监听器的方式获取已下载完成的资源
 */
public interface ResourceRegistry {

    void requestResources(String source, List<AudioEntity> entities,ResourceCallback callback);

    boolean retryLoad(String source);

    /**
     * The callback gets the resource now when it is cached, or later when the loader delivers it.
     */
    void onResourceReady(String localId, ResourceCallback callback);

    SourceHolder getResource(String localId);

    boolean isDownloading();
}
