/*
 * Looks up a string-keyed Resolver and asks it for a resource's download details; DownloadTask
 * uses a record's extension field as the key. The most recently constructed instance is kept in a
 * static field for callers outside injection.
 */
package com.syverex.la.modules.downloadremark.download2;

import com.syverex.la.student.auth.AuthResourceRepository;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 解析
 */
public class RemarkResolver {

    @Inject
    AuthResourceRepository manager;
    @Inject
    Map<String, Resolver> maps;

    public static RemarkResolver instance;

    @Inject
    RemarkResolver() {
        instance = this;
    }

    /**
     * Returns null for unknown keys; maps must be injected before the first call.
     */
    public ResourceInfo resolve(String key, String resourceId) {
        if (maps.containsKey(key)) {
            return maps.get(key).resolve(resourceId);
        } else {
            return null;
        }
    }

    public interface Resolver {
        ResourceInfo resolve(String resourceId);
    }


    public static class ResourceInfo {
        public List<String> urls;
        public String arcUrls;
        public String arcContentId;
        public String customId;
    }
}
