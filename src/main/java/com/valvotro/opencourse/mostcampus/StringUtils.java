/*
 * Turns emotion tags in text into inline images and measures or trims text as if each recognised
 * tag were a short unit. Three tag forms are handled, each with its own EmotionUtils lookup:
 * "[em]digits[/em]", "[em_digits]" and gif img elements on a fixed host. Content methods put an
 * ImageSpan over each tag the lookup resolves. Length methods walk the same matches and adjust the
 * raw length, while unresolved tags stay text and count in full. Other helpers drop the last char
 * or tag, splice pasted text under a limit, and collapse blank lines.
 */
package com.valvotro.opencourse.mostcampus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.valvotro.opencourse.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Effective length that the three-char length methods give each resolved tag, in place of the
     * tag's own character count.
     */
    private static final int PIC_LEN=3;

    /**
     * Matches "[em]digits[/em]" tags and, for each one getImgByName resolves, decodes the
     * drawable, scales it to an 18dp square and spans it over exactly the tag's chars, so the view
     * draws the image instead of the text. Unresolved tags are left as text; the characters of
     * source are only marked, never changed.
     */
    public static SpannableString getEmotionContent(final Context context, final TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        String regexEmotion = "\\[em\\][0-9]*\\[/em\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();

            // 获取图片
            Integer imgRes = EmotionUtils.getImgByName(key);
            if (imgRes != null) {
                int size = Utils.dip2px(context, 18);
                // 通过上面匹配得到的字符串来生成图片资源id
                Bitmap bmp = BitmapFactory.decodeResource(res, imgRes);
                // A new bitmap is decoded and scaled for every match, so repeated tags each cost
                // one decode.
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, size, size,
                        true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // 计算该图片名字的长度，也是要被替换的字符串的长度
                int end = start + key.length();
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(imageSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return spannableString;
    }

    /**
     * Counts each "[em_digits]" tag that getFmImgByName resolves as one char. Example: "ab[em_12]"
     * has length 9 and the tag is 7 chars, so minus grows by 6 and the result is 3.
     */
    public static int getEmotionTextLenForComment(String source) {
        String regexEmotion = "\\[em_[0-9]*\\]";
        int minus=0;
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(source);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();
            // 获取字符串的结束位置
            int end = matcherEmotion.end();

            // 获取图片
            Integer imgRes = EmotionUtils.getFmImgByName(key);
            if (imgRes != null) {
                minus+=key.length()-1;
            }
        }
        return source.length()-minus;
    }

    /**
     * Length of the view's text where each resolved "[em]digits[/em]" tag counts as PIC_LEN chars.
     * Example: "hi[em]5[/em]" is 12 chars with a 10-char tag, so minus becomes -10 + 3 = -7 and
     * the result is 5.
     */
    public static int getEmotionTextLen(TextView tv) {
        String regexEmotion = "\\[em\\][0-9]*\\[/em\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(tv.getText().toString());
        int minus=0;
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();
            // 获取字符串的结束位置
            int end = matcherEmotion.end();

            // 获取图片
            Integer imgRes = EmotionUtils.getImgByName(key);
            if (imgRes != null) {
                minus-=end-start;
                minus+=PIC_LEN;
            }
        }
        return tv.getText().length()+minus;

    }

    /**
     * Same count as the TextView overload, applied to a plain string; str must be non-null.
     */
    public static int getEmotionTextLen(String str) {
        String regexEmotion = "\\[em\\][0-9]*\\[/em\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(str);
        int minus=0;
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();
            // 获取字符串的结束位置
            int end = matcherEmotion.end();

            // 获取图片
            Integer imgRes = EmotionUtils.getImgByName(key);
            if (imgRes != null) {
                minus-=end-start;
                minus+=PIC_LEN;
            }
        }
        return str.length()+minus;
    }

    /**
     * After the loop, deleteInt holds the length of the known tag that ends the text, or 0 when
     * the text does not end with one.
     */
    public static String deleteOne(TextView tv) {
        String regexEmotion = "\\[em\\][0-9]*\\[/em\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(tv.getText());
        int deleteInt = 0;
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();
            // 获取字符串的结束位置
            int end = matcherEmotion.end();

            // 获取图片
            Integer imgRes = EmotionUtils.getImgByName(key);
            // A tag counts only if it is resolved and ends exactly at the text's end; a tag
            // earlier in the text is ignored. Example: "a[em]1[/em]" (11 chars) gives deleteInt
            // 10, so only "a" is returned.
            if (imgRes != null && end == tv.getText().length()) {
                deleteInt = end - start;
            }
        }

        // That tag length is kept only when the text ends with the tag. Otherwise exactly
        // one character is cut from the end.
        deleteInt = deleteInt == 0 ? 1 : deleteInt;
        String content = tv.getText().toString();
        // Math.max pins the cut at 0, so empty text returns an empty string instead of throwing.
        return content.subSequence(0, Math.max(0, content.length() - deleteInt)).toString();
    }

    /**
     * Same span replacement as getEmotionContent, but for img elements whose src is a gif on the
     * fixed host, resolved through getPostImgByName; the whole element, attributes included,
     * becomes one image.
     */
    public static SpannableString getPostEmotionContent(final Context context, final TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        // [^>] keeps a match from running past the end of one img element.
        String regexEmotion = "<img[^>]+?src='http://img.baidu.com[^>]*?.gif'/>";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();

            // 获取图片
            Integer imgRes = EmotionUtils.getPostImgByName(key);
            if (imgRes != null) {
                int size = Utils.dip2px(context, 18);
                // 通过上面匹配得到的字符串来生成图片资源id
                Bitmap bmp = BitmapFactory.decodeResource(res, imgRes);
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, size, size,
                        true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // 计算该图片名字的长度，也是要被替换的字符串的长度
                int end = start + key.length();
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(imageSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return spannableString;
    }

    /**
     * Length of the view's text with each resolved img element counted as PIC_LEN chars, however
     * long its markup.
     */
    public static int getPostEmotionTextLen(TextView tv) {
        String regexEmotion = "<img[^>]+?src='http://img.baidu.com[^>]*?.gif'/>";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(tv.getText().toString());
        int minus=0;
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();
            // 获取字符串的结束位置
            int end = matcherEmotion.end();

            // 获取图片
            Integer imgRes = EmotionUtils.getPostImgByName(key);
            if (imgRes != null) {
                minus-=end-start;
                minus+=PIC_LEN;
            }
        }
        return tv.getText().length()+minus;

    }

    /**
     * String form of the same count; a string without matching img elements returns its plain
     * length.
     */
    public static int getPostEmotionTextLen(String str) {
        String regexEmotion = "<img[^>]+?src='http://img.baidu.com[^>]*?.gif'/>";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(str);
        int minus=0;
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();
            // 获取字符串的结束位置
            int end = matcherEmotion.end();

            // 获取图片
            Integer imgRes = EmotionUtils.getPostImgByName(key);
            if (imgRes != null) {
                minus-=end-start;
                minus+=PIC_LEN;
            }
        }
        return str.length()+minus;
    }

    /**
     * Span replacement for "[em_digits]" tags via getFmImgByName, the same form that
     * getEmotionTextLenForComment and getEffectiveTextPos count as one char.
     */
    public static SpannableString getFmEmotionContent(final Context context, final TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();

        String regexEmotion = "\\[em_[0-9]*\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();

            // 获取图片
            Integer imgRes = EmotionUtils.getFmImgByName(key);
            if (imgRes != null) {
                int size = Utils.dip2px(context, 18);
                // 通过上面匹配得到的字符串来生成图片资源id
                Bitmap bmp = BitmapFactory.decodeResource(res, imgRes);
                Bitmap bitmap = Bitmap.createScaledBitmap(bmp, size, size,
                        true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // 计算该图片名字的长度，也是要被替换的字符串的长度
                int end = start + key.length();
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(imageSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        return spannableString;
    }

    /**
     * Takes the span of result that starts at index and is result.length() - editable.length()
     * chars long, keeps as much of it as fits in maxContentLen effective chars, and joins result
     * before index, that kept part, and editable from index on. Example: result "abXYZcd",
     * editable "abcd", index 2, limit 1: the span is "XYZ", one char is kept, giving "abXcd".
     * result must be at least as long as editable and index must lie inside both, or substring
     * throws.
     */
    public static String formatTextContentByLack(String result,String editable,int index,int maxContentLen){
        int tempIndex= StringUtils.getEffectiveTextPos(result.substring(index,result.length()-editable.length()+index),maxContentLen);
        StringBuilder builder=new StringBuilder();
        builder.append(result.substring(0,index));
        builder.append(result.substring(index, index + tempIndex));
        builder.append(editable.substring(index));
        return builder.toString();
    }

    /**
     * Returns a cut position in str within maxContentLen effective chars. A known "[em_digits]"
     * tag counts as 1 char; an unknown one counts its full text. length is the effective count up
     * to temp_end, and index is the cut. Plain text after the last match is kept as far as the
     * remaining count allows, so a str without tags returns at most maxContentLen.
     */
    private static int getEffectiveTextPos(String str,int maxContentLen){
        String regexEmotion = "\\[em_[0-9]*\\]";
        int length=0;
        int temp_end=0;
        int emotionLen=0;
        int tempEmotionLen = 0;
        int index=0;
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(str);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 获取字符串的开始位置
            int start = matcherEmotion.start();

            // 获取图片
            Integer imgRes = EmotionUtils.getFmImgByName(key);
            // Resolved tag: tempEmotionLen is the count so far plus the plain chars between the
            // previous accepted match and this tag. If that stays under the limit the tag is taken
            // and counts 1; otherwise the cut lands inside that plain gap. Example: "ab[em_1]cd"
            // with limit 2 gives 0 + 2, which is not under 2, so the cut is at 2, before the tag.
            if (imgRes != null) {
                if (length < maxContentLen) {
                    tempEmotionLen= length+(start-temp_end);
                    if (tempEmotionLen < maxContentLen) {
                        emotionLen=tempEmotionLen;
                        // Adding 1 for the tag still leaves length at most maxContentLen, since
                        // tempEmotionLen was below it.
                        length=emotionLen+1;
                        index=matcherEmotion.end();
                        temp_end = matcherEmotion.end();
                    }else {
                        // index still equals temp_end here, so this cuts maxContentLen - length
                        // chars past the last accepted match.
                        index+=(maxContentLen-length);
                        break;
                    }
                }else {
                    break;
                }

            }else {
                // Unresolved tag: its text counts in full along with the gap before it, so a cut
                // may fall inside the tag's own characters.
                if (length < maxContentLen) {
                    tempEmotionLen= length+(matcherEmotion.end()-temp_end);
                    if (tempEmotionLen < maxContentLen) {
                        emotionLen=tempEmotionLen;
                        length=emotionLen;
                        index=matcherEmotion.end();
                        temp_end = matcherEmotion.end();
                    }else {
                        index+=(maxContentLen-length);
                        break;
                    }
                }else {
                    break;
                }
            }
        }

        // Extends into plain text after the last accepted match when no cut was made and room is
        // left. Example: "ab[em_1]cd" with limit 4 accepts the tag with length 3 and index 8, then
        // adds min(2, 1), returning 9, which keeps "ab[em_1]c".
        if (index == temp_end && length < maxContentLen) {
            index = temp_end + Math.min(str.length() - temp_end, maxContentLen - length);
        }

        return index;
    }

    /**
     * Collapses any run of three or more newlines into exactly two, so at most one blank line
     * separates paragraphs; null or empty input becomes "". Example: "a\n\n\n\nb" becomes
     * "a\n\nb".
     */
    public static String formatTextForBr(String content){
        if (!TextUtils.isEmpty(content)) {
            String regexEmotion = "(\n){3,}";
            Pattern patternEmotion = Pattern.compile(regexEmotion);
            Matcher matcherEmotion = patternEmotion.matcher(content);
            content=matcherEmotion.replaceAll("\n\n");
        }else {
            content="";
        }

        return content;
    }

}
