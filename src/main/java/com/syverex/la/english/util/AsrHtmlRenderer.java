/*
 * Builds an HTML string from speech-recognition items and shows it in a TextView, coloring each
 * item's text by the band its getSequence value falls in.
 */
package com.syverex.la.english.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.TextView;

import com.syverex.la.lib.asr.model.RecognizeItem;

import java.util.List;

/**
 * asr html渲染器
 * 分数>=80 使用高分颜色，>=70 使用默认颜色，否则使用低分颜色
 */

public class AsrHtmlRenderer {

    /**
     * Items marked finished are appended uncolored whatever their value. Otherwise, a getSequence
     * of 80 or more takes highColorRes, 70 to 79 stays plain, and null or below 70 takes
     * lowColorRes. Masking the color with 0xFFFFFF drops the alpha byte so %06X prints six hex
     * digits; for example, 0xFF21ADAE becomes #21ADAE. A null list leaves the view untouched.
     */
    public static void renderAsrText(TextView result, List<RecognizeItem> asrText,
                               @ColorRes int highColorRes, @ColorRes int lowColorRes){
        if(asrText == null){
            return;
        }
        Context context = result.getContext();
        StringBuilder html = new StringBuilder();
        for(RecognizeItem resultItem : asrText){
            if(resultItem.getFinished()){
                html.append(resultItem.getText());
            }else if(resultItem.getSequence() != null &&resultItem.getSequence() >= 80){
                //高分颜色
                html.append(String.format("<font color=#%06X>%s</font>", 0xFFFFFF & ContextCompat.getColor(context,
                        highColorRes), resultItem.getText()));
            }else if(resultItem.getSequence() != null &&resultItem.getSequence() >= 70){
                html.append(resultItem.getText());
            }else{
                //低分颜色
                html.append(String.format("<font color=#%06X>%s</font>", 0xFFFFFF & ContextCompat.getColor(context,
                        lowColorRes), resultItem.getText()));
            }
        }

        // Html.fromHtml(String) is deprecated from API 24, so the flag-taking overload is used
        // there. Both overloads read the same legacy HTML.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            result.setText (Html.fromHtml (html.toString(), Html.FROM_HTML_MODE_LEGACY));
        }else {
            result.setText(Html.fromHtml(html.toString()));
        }

    }
}
