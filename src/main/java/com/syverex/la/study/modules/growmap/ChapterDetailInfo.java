/*
 * Holds a chapter's detail data as plain serializable beans: a top-level object with four nested
 * parts for the report, the book it belongs to, exercise figures and lesson progress. Each part is
 * a mutable bean with one getter and setter per field and no logic, so values are exactly what the
 * deserializer or a setter put there. Field names serve as Gson's JSON keys except where an
 * annotation overrides them. Because every class here is Serializable, a whole instance with its
 * parts can be stored in an Intent or Bundle.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ChapterDetailInfo implements Serializable {
    /**
     * Each of the four parts stays null when its key is missing from the input, so callers must
     * check before reading through it.
     */
    private ReportBean report;
    private AboutBookBean aboutBook;
    private ExerciseBean exercise;
    private LessonDetailBean lessonDetail;

    public ReportBean getReport() {
        return this.report;
    }

    public void setReport(ReportBean report) {
        this.report = report;
    }

    public AboutBookBean getAboutBook() {
        return this.aboutBook;
    }

    public void setAboutBook(AboutBookBean aboutBook) {
        this.aboutBook = aboutBook;
    }

    public ExerciseBean getExercise() {
        return this.exercise;
    }

    public void setExercise(ExerciseBean exercise) {
        this.exercise = exercise;
    }

    public LessonDetailBean getLessonDetail() {
        return this.lessonDetail;
    }

    public void setLessonDetail(LessonDetailBean lessonDetail) {
        this.lessonDetail = lessonDetail;
    }

    /**
     * Report figures for the chapter. Missing numeric keys leave 0, so a zero value can't be told
     * apart from an absent one.
     */
    public static class ReportBean implements Serializable {
        private int answerNO;
        private int challenges;
        /**
         * No range is checked; the value is stored exactly as received.
         */
        private double averageAccuracy;
        /**
         * class is a Java keyword, so the JSON key "class" is mapped onto the field classX.
         */
        @SerializedName("class")
        private String classX;
        private int rightNO;

        public int getRightNO() {
            return rightNO;
        }

        public void setRightNO(int rightNO) {
            this.rightNO = rightNO;
        }

        public int getChallenges() {
            return this.challenges;
        }

        public void setChallenges(int challenges) {
            this.challenges = challenges;
        }

        public int getAnswerNO() {
            return this.answerNO;
        }

        public void setAnswerNO(int answerNO) {
            this.answerNO = answerNO;
        }

        public double getAverageAccuracy() {
            return this.averageAccuracy;
        }

        public void setAverageAccuracy(double averageAccuracy) {
            this.averageAccuracy = averageAccuracy;
        }

        public String getClassX() {
            return this.classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }
    }

    /**
     * Lesson progress for the chapter. Nothing here ties completeLessonNO to totalLessonNO, or
     * averageComplete to either of them; each value is stored as received.
     */
    public static class LessonDetailBean implements Serializable {
        private int totalLessonNO;
        private int completeLessonNO;
        private double averageComplete;
        private int completeTime;

        public int getTotalLessonNO() {
            return this.totalLessonNO;
        }

        public void setTotalLessonNO(int totalLessonNO) {
            this.totalLessonNO = totalLessonNO;
        }

        public int getCompleteLessonNO() {
            return this.completeLessonNO;
        }

        public void setCompleteLessonNO(int completeLessonNO) {
            this.completeLessonNO = completeLessonNO;
        }

        public double getAverageComplete() {
            return this.averageComplete;
        }

        public void setAverageComplete(double averageComplete) {
            this.averageComplete = averageComplete;
        }

        public int getCompleteTime() {
            return this.completeTime;
        }

        public void setCompleteTime(int completeTime) {
            this.completeTime = completeTime;
        }
    }

    /**
     * Exercise figures, shaped like ReportBean but carrying a question count and both a recent and
     * an average accuracy.
     */
    public static class ExerciseBean implements Serializable {
        private int questionNO;
        private int challenges;
        private double recentAccuracy;
        private double averageAccuracy;
        /**
         * Same keyword mapping as in ReportBean: JSON "class" goes to classX.
         */
        @SerializedName("class")
        private String classX;

        public int getQuestionNO() {
            return this.questionNO;
        }

        public void setQuestionNO(int questionNO) {
            this.questionNO = questionNO;
        }

        public int getChallenges() {
            return this.challenges;
        }

        public void setChallenges(int challenges) {
            this.challenges = challenges;
        }

        public double getRecentAccuracy() {
            return this.recentAccuracy;
        }

        public void setRecentAccuracy(double recentAccuracy) {
            this.recentAccuracy = recentAccuracy;
        }

        public double getAverageAccuracy() {
            return this.averageAccuracy;
        }

        public void setAverageAccuracy(double averageAccuracy) {
            this.averageAccuracy = averageAccuracy;
        }

        public String getClassX() {
            return this.classX;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }
    }

    /**
     * Integer ids of the term, textbook version and subject; each is 0 when its key is absent.
     */
    public static class AboutBookBean implements Serializable {
        private int termId;
        private int textbookVersionId;
        private int subjectId;

        public int getTermId() {
            return this.termId;
        }

        public void setTermId(int termId) {
            this.termId = termId;
        }

        public int getTextbookVersionId() {
            return this.textbookVersionId;
        }

        public void setTextbookVersionId(int textbookVersionId) {
            this.textbookVersionId = textbookVersionId;
        }

        public int getSubjectId() {
            return this.subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }
    }
}
