/*
 * Data model for lessons, filled from the service's JSON through Gson and passed between screens
 * as a Parcelable. The SerializedName annotations map the service's field names, such as
 * "lessionId" and "hasBuyed", onto the Java names. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, after the parent Cached part, so a field added to one side
 * must be added at the same position on the other.
 */
package com.syverex.la.coursedetails.lessons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.ReplaceWith;

@kotlin.Deprecated(message = "请不要再使用该类, 直接使用 Lesson 类", replaceWith = @ReplaceWith(expression = "LessonWrapper.Lesson", imports = "com.syverex.la.coursedetails.lessons.LessonsWrapper"))
public class LessonsWrapper implements Serializable {

    /**
     * Gson fills this list from the JSON key "courseLessonListVO".
     */
    @SerializedName("courseLessonListVO")
    public List<Lesson> lessons;
    /**
     * Plain total count as sent by the service. Nothing in this class derives it from the size of
     * lessons.
     */
    public int total;

    /**
     * A single lesson. It extends Cached, which holds the cached flag that LessonsManager sets and
     * the adapter reads through isCached.
     */
    public static class Lesson extends Cached implements Parcelable, Serializable {

        // 课程章节描述
        public String description;

        // 课程章节时长
        public String duration;

        // 是否购买
        @SerializedName("hasBuyed")
        public boolean hasBought;

        /**
         * Lets the adapter show a free-play tag on a lesson that has not been bought.
         */
        public boolean isFreePlay;

        @SerializedName("isHaveTestOnClass")
        public boolean haveTestOnClass;

        public int isPractice;

        // 上次查看本节的位置
        @SerializedName("lastPlayTime")
        public long lastPlayTime;

        // 课程章节id
        @SerializedName("lessionId")
        public String lessonId;

        // 课程内章节排序
        @SerializedName("lessionOrder")
        public int lessonOrder;

        /**
         * 本节课学习进度
         */
        public int percent;

        public String playType;

        @Deprecated
        public String resourceId;

        /**
         * 课后测成绩正确率
         */
        @SerializedName("testAfterLessonAccuracy")
        public String postLessonQuizAccuracy;

        // 课程章节标题
        public String title;

        // 视频播放地址
        public String videoUrl;
        /**
         * Integer flag. Only the value 1 counts as true in hasInteraction().
         */
        public int hasInteraction;

        @SerializedName("timePointList")
        public List<Long> timePointList;
        public boolean showInteractionDialog;

        /**
         * Defaults to an empty string. A lesson built by Gson keeps "" here unless the JSON has
         * the key, because Gson assigns only the fields present in the JSON.
         */
        public String img1Url = "";

        public boolean isNewVersion;

        public Lesson() {
        }

        /**
         * The Cached part is read first, matching writeToParcel, which writes the parent first.
         */
        protected Lesson(Parcel in) {
            super(in);
            description = in.readString();
            duration = in.readString();
            // Booleans travel as one byte each. 1 is written for true, and any non-zero byte reads
            // back as true.
            hasBought = in.readByte() != 0;
            isFreePlay = in.readByte() != 0;
            haveTestOnClass = in.readByte() != 0;
            isPractice = in.readInt();
            lastPlayTime = in.readLong();
            lessonId = in.readString();
            lessonOrder = in.readInt();
            percent = in.readInt();
            playType = in.readString();
            resourceId = in.readString();
            postLessonQuizAccuracy = in.readString();
            title = in.readString();
            videoUrl = in.readString();
            // Always starts from a new empty list, so after unparcelling timePointList is an
            // ArrayList and not null.
            timePointList = new ArrayList<>();
            in.readList(timePointList, Long.class.getClassLoader());
            img1Url = in.readString();
            isNewVersion = in.readByte() != 0;
        }

        /**
         * Android's Parcelable contract requires this static CREATOR field to rebuild Lesson
         * objects from a Parcel.
         */
        public static final Creator<Lesson> CREATOR = new Creator<Lesson>() {
            @Override
            public Lesson createFromParcel(Parcel in) {
                return new Lesson(in);
            }

            @Override
            public Lesson[] newArray(int size) {
                return new Lesson[size];
            }
        };

        /**
         * Converts the integer flag: 1 gives true, and 0, 2 or -1 give false.
         */
        public boolean hasInteraction() {
            return hasInteraction == 1;
        }

        /**
         * Creates a new Gson on each call. It returns null for null or empty input, and it throws
         * JsonSyntaxException on malformed JSON.
         */
        public static Lesson objectFromData(String str) {

            return new Gson().fromJson(str, Lesson.class);
        }

        @Override
        public String toString() {
            return "Lesson{" +
                    "description='" + description + '\'' +
                    ", duration='" + duration + '\'' +
                    ", hasBought=" + hasBought +
                    ", isFreePlay=" + isFreePlay +
                    ", haveTestOnClass=" + haveTestOnClass +
                    ", isPractice=" + isPractice +
                    ", lastPlayTime=" + lastPlayTime +
                    ", lessonId='" + lessonId + '\'' +
                    ", lessonOrder=" + lessonOrder +
                    ", percent=" + percent +
                    ", playType='" + playType + '\'' +
                    ", resourceId='" + resourceId + '\'' +
                    ", postLessonQuizAccuracy='" + postLessonQuizAccuracy + '\'' +
                    ", title='" + title + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", timePointList=" + timePointList +
                    "} " + super.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields go first. The constructor calls super(in) first for the same
            // reason, so both sides stay aligned.
            super.writeToParcel(dest, flags);
            dest.writeString(description);
            dest.writeString(duration);
            dest.writeByte((byte) (hasBought ? 1 : 0));
            dest.writeByte((byte) (isFreePlay ? 1 : 0));
            dest.writeByte((byte) (haveTestOnClass ? 1 : 0));
            dest.writeInt(isPractice);
            dest.writeLong(lastPlayTime);
            dest.writeString(lessonId);
            dest.writeInt(lessonOrder);
            dest.writeInt(percent);
            dest.writeString(playType);
            dest.writeString(resourceId);
            dest.writeString(postLessonQuizAccuracy);
            dest.writeString(title);
            dest.writeString(videoUrl);
            // writeList and readList pair up here. The reader supplies Long's class loader for the
            // elements.
            dest.writeList(timePointList);
            dest.writeString(img1Url);
            dest.writeByte((byte) (isNewVersion ? 1 : 0));
        }
    }

}
