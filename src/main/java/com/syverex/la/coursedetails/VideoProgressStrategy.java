/*
 * Periodic reporting strategy for media events that also records video playback positions. handle
 * keeps only video MediaV2Event items not marked sourceType "1". It saves their position locally
 * through ProgressManager, then passes them on to the periodic strategy; all other events stop
 * here. After a batch is reported, onEventsReported saves each video event's position again, this
 * time through saveProgress. In both paths the position is pointId parsed as an int, and an event
 * is saved only if it has a non-empty user, a non-empty lesson_id and a position of zero or more.
 */
package com.syverex.la.coursedetails;

import android.text.TextUtils;

import com.syverex.la.coursedetails.progress.ProgressManager;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.media.MediaV2Event;
import com.valvotro.moses2.support.strategy.PeriodicStrategy;

import java.util.List;
import java.util.Map;

public class VideoProgressStrategy extends PeriodicStrategy {
    public VideoProgressStrategy(long duration, int eventCount) {
        // The first argument is fixed at 10 * 1000 = 10000, followed by the caller's duration and
        // eventCount.
        super(10 * 1000, duration, eventCount);
    }

    @Override
    public void handle(Event event) {
        if (event instanceof MediaV2Event) {
            MediaV2Event v2Event = (MediaV2Event) event;

            if (!"video".equals(v2Event.type)) {
                return;
            }

            Map<String, Object> extra = v2Event.extra;
            // Events whose extra has sourceType "1" are neither saved nor passed on.
            if (extra != null && extra.containsKey("sourceType")
                    && "1".equals((String) extra.get("sourceType"))) {
                return;
            }

            String user = v2Event.userId;
            String lesson = extra == null ? null : (String) extra.get("lesson_id");
            // -1 means no position. It stays -1 when pointId is empty or not a number, such as
            // "abc", and the check below then skips the save. Example: "125" saves 125, while "-5"
            // parses but is skipped as negative.
            int duration = -1;
            try {
                if (!TextUtils.isEmpty(v2Event.pointId)) {
                    duration = Integer.parseInt(v2Event.pointId);
                }
            } catch (Exception e) {
            }

            if (!TextUtils.isEmpty(user)
                    && !TextUtils.isEmpty(lesson)
                    && duration >= 0) {
                ProgressManager.getInstance().saveLocal(user, lesson, duration);
            }

            // Every event that passed the type and sourceType filters reaches the periodic
            // strategy, including ones whose save was skipped for a missing user, lesson or
            // position.
            super.handle(event);
        }
    }

    @Override
    public void onEventsReported(List<? extends Event> events) {
        // The sourceType filter is not applied here, so any reported video event with valid fields
        // is saved.
        super.onEventsReported(events);
        for (Event event : events) {
            if (event instanceof MediaV2Event) {
                MediaV2Event v2Event = (MediaV2Event) event;
                if (!"video".equals(v2Event.type)) {
                    continue;
                }

                Map<String, Object> extra = v2Event.extra;
                String user = v2Event.userId;
                String lesson = extra == null ? null : (String) extra.get("lesson_id");
                int duration = -1;
                String point = v2Event.pointId;
                try {
                    if (!TextUtils.isEmpty(point)) {
                        duration = Integer.parseInt(point);
                    }
                } catch (Exception e) {

                }
                if (!TextUtils.isEmpty(user)
                        && !TextUtils.isEmpty(lesson)
                        && duration >= 0) {
                    // handle used saveLocal, and this uses saveProgress, so a position is stored
                    // when the event arrives and stored again once its batch is reported.
                    ProgressManager.getInstance().saveProgress(user, lesson, duration);
                }
            }
        }
    }

    @Override
    public void onEventsFailed(List<? extends Event> events) {
        // Failed batches go only to the base strategy; no position is saved for them.
        super.onEventsFailed(events);
    }
}
