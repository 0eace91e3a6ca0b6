/*
 * Holds challenge statistics as strings and turns the accuracy into a numeric progress value and a
 * display label.
 */
package com.syverex.la.training.modules.chapterselect;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.valvotro.opencourse.R;

@Keep
public class ChallengeAnalyzeEntity {
    public String questionCount;
    public String costTime;
    public String rightCount;
    public String isHaveChallenge;
    public String questionAccuracy;

    /**
     * Truncates toward zero without clamping: "87.9" gives 87, "-3.5" gives -3 and "120" gives
     * 120. Empty, null or non-numeric text gives 0.
     */
    public int parseAccuracy() {
        if (TextUtils.isEmpty(questionAccuracy)) {
            return 0;
        }
        try {
            double parsed = Double.parseDouble(questionAccuracy);
            return Double.valueOf(parsed).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Clamps to the 0..100 range but otherwise keeps the original text: "120" shows "100", "-1"
     * shows "0" and "87.50" shows "87.50". Empty, null or unparsable text shows "0".
     */
    public String formatAccuracy(Context context) {
        String accuracyStr = "0";
        if (!TextUtils.isEmpty(questionAccuracy)) {
            try {
                Double parsed = Double.parseDouble(questionAccuracy);
                if (parsed < 0.0) {
                    accuracyStr = "0";
                } else if (parsed > 100.0) {
                    accuracyStr = "100";
                } else {
                    accuracyStr = questionAccuracy;
                }
            } catch (NumberFormatException e) {
                accuracyStr = "0";
            }
        }
        return context.getString(R.string.joint_challenge_mean_accuracy_content, accuracyStr);
    }
}
