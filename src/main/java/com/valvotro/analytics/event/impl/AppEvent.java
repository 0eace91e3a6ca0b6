/*
 * Page-visit analytics event of type 1, covering page views, app start and app end, whose
 * Expose-marked public fields form its payload. Its serializer annotation points at
 * AppEventSerializer, whose Gson writes only Expose fields, so inherited fields such as user id
 * and flags stay out. Equality compares all eight payload fields, while the hash mixes only three
 * of them.
 */
package com.valvotro.analytics.event.impl;

import com.google.gson.annotations.Expose;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotro.analytics.event.Event;
import com.valvotro.analytics.event.EventSerializer;
import com.valvotro.analytics.event.EventType;

import java.io.Serializable;
import java.util.Map;

/**
 * 用于跟踪用户在App内的页面访问行为，包括App启动，App退出和页面事件
 */
@EventType(AppEvent.EVENT_TYPE)
@EventSerializer(AppEvent.AppEventSerializer.class)
public class AppEvent extends Event implements Serializable {

    /**
     * 事件常量定义
     * PAGE       页面
     * APP_START  App启动
     * APP_END    App退出
     */
    public static final String APP_EVENT_TYPE_PAGE = "page";
    public static final String APP_EVENT_TYPE_APP_START = "app_start";
    public static final String APP_EVENT_TYPE_APP_END = "app_end";


    public static final int EVENT_TYPE = 1;
    //事件类型
    @Expose
    public String event_type;
    //URL
    @Expose
    public String url;
    //前一个URL
    @Expose
    public String ref;
    //访问时长
    @Expose
    public Long da;
    //访问时间戳
    @Expose
    public Long ts;
    //接入类型
    @Expose
    public String access;
    //点击事件id
    @Expose
    public String click_id;
    //扩展字段，用于添加自定义属性
    @Expose
    public Map<String, Object> extra;

    public AppEvent() {
        super();
    }

    /**
     * Stores each argument as given; extra is kept by reference, so later changes to the caller's
     * map show up here and affect equals.
     */
    public AppEvent(String event_type, String url, String ref,
                    Long da, Long ts, String access,
                    String click_id, Map<String, Object> extra) {
        this.event_type = event_type;
        this.url = url;
        this.ref = ref;
        this.da = da;
        this.ts = ts;
        this.access = access;
        this.click_id = click_id;
        this.extra = extra;
    }


    @Override
    public int hashCode() {
        // Summing these three hashes stays consistent with equals, since events equal on all eight
        // fields are equal on these three. Events differing only in ref, da, access, click_id or
        // extra share a hash.
        return (event_type != null ? event_type.hashCode() : 0) +
                (url != null ? url.hashCode() : 0) +
                (ts != null ? ts.hashCode() : 0);
    }


    @Override
    public boolean equals(Object obj) {
        // instanceof already rejects null; subclasses of AppEvent also pass this check.
        if (obj == null || !(obj instanceof AppEvent))
            return false;

        AppEvent other = (AppEvent) obj;
        // A field matches when both sides are the same reference, including both null, or equals
        // holds. Base Event fields are not compared, so events for different users can be equal.
        return (this.event_type == other.event_type || (this.event_type != null && this.event_type.equals(other.event_type))) &&
                (this.url == other.url || (this.url != null && this.url.equals(other.url))) &&
                (this.ref == other.ref || (this.ref != null && this.ref.equals(other.ref))) &&
                (this.da == other.da || (this.da != null && this.da.equals(other.da))) &&
                (this.ts == other.ts || (this.ts != null && this.ts.equals(other.ts))) &&
                (this.access == other.access || (this.access != null && this.access.equals(other.access))) &&
                (this.click_id == other.click_id || (this.click_id != null && this.click_id.equals(other.click_id))) &&
                (this.extra == other.extra || (this.extra != null && this.extra.equals(other.extra)));
    }


    public static class AppEventSerializer {
        private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
