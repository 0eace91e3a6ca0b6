/*
 * Keeps a queue of lesson views as a string of "id:millis," entries, held in a static field and
 * mirrored to SPUtils storage. init loads the queue and uploads it right away. upload sends only
 * the ids and, on success, removes the uploaded part. addLessonId appends an entry unless the same
 * lesson was already recorded within the last 60 seconds.
 */
package com.valvotro.opencourse.utils;

import android.content.Context;
import android.text.TextUtils;

import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.http.VideoHttp;

public class PlayRecorder {

    private static final String FILE_NAME = "lessonId";
    private static String mLessonIds = "";
    private static final int DURATION = 60 * 1000;

    public static void init(Context context) {
        // read from file
        mLessonIds = (String) SPUtils.get(context, FILE_NAME, FILE_NAME, "");
        upload(context);
    }

    private static void save(Context context) {
        // save to file
        SPUtils.put(context, FILE_NAME, FILE_NAME, mLessonIds);
    }

    private static void upload(final Context context) {
        if (!TextUtils.isEmpty(mLessonIds)) {

            final String uploaded = mLessonIds;
            StringBuilder builder = new StringBuilder();
            // Example: "12:1000,15:2000," is sent as "12,15,".
            String[] entries = uploaded.split(",");
            for (String entry : entries) {
                String[] items = entry.split(":");
                builder.append(items[0]);
                builder.append(",");
            }

            VideoHttp.updateLessonHits(builder.toString(), new H.CallBack() {
                @Override
                public void onResult(boolean success, String statusCode, String message) {
                    if (success) {
                        // The trim happens only if the queue still begins with the uploaded
                        // snapshot; entries added during the request are kept for the next upload.
                        if (mLessonIds.startsWith(uploaded)) {
                            mLessonIds = mLessonIds.substring(uploaded.length());
                        }
                        save(context);
                    }
                }
            });
        }
    }

    public static void addLessonId(Context context, String lessonId) {
        if (!TextUtils.isEmpty(lessonId)) {
            String[] entries = mLessonIds.split(",");
            // The scan runs newest first and stops at the first entry older than 60 s, or at the
            // empty element that an empty queue produces.
            for (int i = entries.length - 1; i >= 0; i--) {
                if (TextUtils.isEmpty(entries[i])) {
                    break;
                }
                String[] item = entries[i].split(":");
                if (System.currentTimeMillis() - Long.parseLong(item[1]) > DURATION) {
                    break;
                }

                if (item[0].equals(lessonId) && System.currentTimeMillis() - Long.parseLong(item[1]) < DURATION) {
                    return;
                }
            }
            // Each entry ends with a comma, so the next entry can be appended directly.
            mLessonIds += (lessonId + ":" + System.currentTimeMillis() + ",");
            save(context);
        }
    }
}
