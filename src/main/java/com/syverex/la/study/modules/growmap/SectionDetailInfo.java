/*
 * Holds one section's detail as plain serializable data: the book it belongs to, accuracy and
 * challenge figures, star counts, and a breakdown of current versus next star progress. Values are
 * set and read only through setters and getters. No value is checked or derived from another.
 * @Keep stops code shrinking from removing or renaming the class. Java serialization of the whole
 * object works only because both nested types are Serializable as well.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class SectionDetailInfo implements Serializable {

    /**
     * Null until setAboutBook is called, so getAboutBook callers must check for null.
     */
    private AboutBookBean aboutBook;
    /**
     * averageAccuracy is an int but recentAccuracy is a String, so comparing the two needs
     * parsing.
     */
    private int averageAccuracy;
    private int challenges;
    /**
     * Defaults to 0 when never set, like every int field here.
     */
    private int completeQuestionNO;
    private int maxStarNO;
    private String recentAccuracy;
    /**
     * May be null when never set. Readers of getStarDetail must check before using it.
     */
    private SectionDetailInfo.StarDetailBean starDetail;
    /**
     * starNO and maxStarNO are independent. Nothing here keeps starNO at or below maxStarNO.
     */
    private int starNO;

    public AboutBookBean getAboutBook() {
        return aboutBook;
    }

    public void setAboutBook(AboutBookBean aboutBook) {
        this.aboutBook = aboutBook;
    }

    public int getAverageAccuracy() {
        return averageAccuracy;
    }

    public void setAverageAccuracy(int averageAccuracy) {
        this.averageAccuracy = averageAccuracy;
    }

    public int getChallenges() {
        return challenges;
    }

    public void setChallenges(int challenges) {
        this.challenges = challenges;
    }

    public int getCompleteQuestionNO() {
        return completeQuestionNO;
    }

    public void setCompleteQuestionNO(int completeQuestionNO) {
        this.completeQuestionNO = completeQuestionNO;
    }

    public int getMaxStarNO() {
        return maxStarNO;
    }

    public void setMaxStarNO(int maxStarNO) {
        this.maxStarNO = maxStarNO;
    }

    public String getRecentAccuracy() {
        return recentAccuracy;
    }

    public void setRecentAccuracy(String recentAccuracy) {
        this.recentAccuracy = recentAccuracy;
    }

    public SectionDetailInfo.StarDetailBean getStarDetail() {
        return starDetail;
    }

    public void setStarDetail(SectionDetailInfo.StarDetailBean starDetail) {
        this.starDetail = starDetail;
    }

    public int getStarNO() {
        return starNO;
    }

    public void setStarNO(int starNO) {
        this.starNO = starNO;
    }

    /**
     * Identifies the book by subject, term and textbook version ids. Each defaults to 0 if the
     * setters are never called.
     */
    public static class AboutBookBean implements Serializable {

        private int subjectId;
        private int termId;
        private int textbookVersionId;

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getTermId() {
            return termId;
        }

        public void setTermId(int termId) {
            this.termId = termId;
        }

        public int getTextbookVersionId() {
            return textbookVersionId;
        }

        public void setTextbookVersionId(int textbookVersionId) {
            this.textbookVersionId = textbookVersionId;
        }
    }

    /**
     * Current and next values for accuracy, exercise question count and lesson count. No rule here
     * ties a current value to its next value.
     */
    public static class StarDetailBean implements Serializable {

        private int currentAccuracy;
        private int currentExerciseQNO;
        private int currentLessonNO;
        private int nextAccuracy;
        private int nextExerciseQNO;
        private int nextLessonNO;

        public int getCurrentAccuracy() {
            return currentAccuracy;
        }

        public void setCurrentAccuracy(int currentAccuracy) {
            this.currentAccuracy = currentAccuracy;
        }

        public int getCurrentExerciseQNO() {
            return currentExerciseQNO;
        }

        public void setCurrentExerciseQNO(int currentExerciseQNO) {
            this.currentExerciseQNO = currentExerciseQNO;
        }

        public int getCurrentLessonNO() {
            return currentLessonNO;
        }

        public void setCurrentLessonNO(int currentLessonNO) {
            this.currentLessonNO = currentLessonNO;
        }

        public int getNextAccuracy() {
            return nextAccuracy;
        }

        public void setNextAccuracy(int nextAccuracy) {
            this.nextAccuracy = nextAccuracy;
        }

        public int getNextExerciseQNO() {
            return nextExerciseQNO;
        }

        public void setNextExerciseQNO(int nextExerciseQNO) {
            this.nextExerciseQNO = nextExerciseQNO;
        }

        public int getNextLessonNO() {
            return nextLessonNO;
        }

        public void setNextLessonNO(int nextLessonNO) {
            this.nextLessonNO = nextLessonNO;
        }
    }
}
