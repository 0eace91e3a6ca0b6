/*
 * Serializable record holding a correctness flag, a course title and an answer URL.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import java.io.Serializable;

public class CheckAnalysisInfoEntity implements Serializable {
    public boolean isCorrect;
    public String courseTitle;
    public String answerUrl;
}
