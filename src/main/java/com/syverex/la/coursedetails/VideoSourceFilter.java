/*
 * Forwards to the PeriodicStrategy only MediaV2Event entries of type "video" whose extra map has
 * sourceType "1"; every other event is dropped without notice. The sourceType key is removed from
 * the event's extra before the value is tested, so it never reaches later handling.
 */
package com.syverex.la.coursedetails;

import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.media.MediaV2Event;
import com.valvotro.moses2.support.strategy.PeriodicStrategy;

import java.util.Map;

/**
 * @Description 过滤哪些 type 不是 video 或没有 sourceType 的播放器事件
 */
public class VideoSourceFilter extends PeriodicStrategy {

    public VideoSourceFilter(long cacheTimeout, int maxCount){
        // cacheTimeout and maxCount pass straight through; the first super argument is fixed here.
        super(10000L, cacheTimeout, maxCount);
    }

    @Override
    public void handle(Event payload) {

        if(payload instanceof MediaV2Event){
            MediaV2Event event = (MediaV2Event) payload;

            if("video".equals(event.type)){   // 只处理视频类型

                Map<String, Object> extra = event.extra;

                if(extra != null && extra.containsKey("sourceType")){    // 且包含 sourceType 字段的

                    // A non-String value fails this cast with ClassCastException, while a null
                    // value fails the "1" test below and the event is dropped.
                    String sourceType = (String)extra.get("sourceType");
                    extra.remove("sourceType"); // 移除 sourceType 字段

                    if("1".equals(sourceType)){
                        super.handle(payload);
                    }

                }

            }

        }

    }
}
