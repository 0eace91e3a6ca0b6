/*
 * Picks per-subject map resources: point and chapter drawables by colour slot, and line layouts,
 * line drawables and progress colours by subject name. "化学" and "物理" have their own sets, and all
 * other subjects share defaults. Slots with no entry, including NONE, fall back to the gray point
 * or the default chapter drawable.
 */
package com.syverex.la.study.modules.growmap.util;

import android.text.TextUtils;

import com.syverex.la.study.modules.growmap.bean.ColorIndex;
import com.valvotro.opencourse.R;

public class MapResourceHelper {

    /**
     * A null subject throws NullPointerException in this switch, unlike getLineLayout and
     * getLineDrawable, which use TextUtils.equals and accept null.
     */
    public static int getPointDrawable(@ColorIndex int colorIndex, String subject) {
        int drawableRes;
        switch (subject) {
            case "化学":
                // The cases are listed SECOND, FIRST, THIRD; case order has no effect, and each
                // constant selects its own drawable.
                switch (colorIndex) {
                    case ColorIndex.SECOND:
                        drawableRes = R.drawable.map_section_hx_green;
                        break;
                    case ColorIndex.FIRST:
                        drawableRes = R.drawable.map_section_hx_pink;
                        break;
                    case ColorIndex.THIRD:
                        drawableRes = R.drawable.map_section_hx_yellow;
                        break;
                    default:
                        drawableRes = -1;
                }
                break;
            case "物理":
                switch (colorIndex) {
                    case ColorIndex.SECOND:
                        drawableRes = R.drawable.map_point_pink;
                        break;
                    case ColorIndex.FIRST:
                        drawableRes = R.drawable.map_point_yellow;
                        break;
                    case ColorIndex.THIRD:
                        drawableRes = R.drawable.map_point_blue;
                        break;
                    default:
                        drawableRes = -1;
                }
                break;
            default:
                // Other subjects use the same yellow point for all three slots; only NONE or an
                // unknown value gets gray.
                switch (colorIndex) {
                    case ColorIndex.FIRST:
                    case ColorIndex.SECOND:
                    case ColorIndex.THIRD:
                        drawableRes = R.drawable.map_point_yellow;
                        break;
                    default:
                        drawableRes = -1;
                }
                break;
        }
        // -1 marks no match and becomes the gray point; an unstudied SectionPoint reports NONE and
        // ends up here.
        if (drawableRes == -1) {
            drawableRes = R.drawable.map_point_gray;
        }
        return drawableRes;
    }

    public static int getChapterDrawable(@ColorIndex int index, String subject) {
        int chapterDrawableRes;
        switch (subject) {
            case "化学":
                switch (index) {
                    case ColorIndex.SECOND:
                        chapterDrawableRes = R.drawable.map_chapter_hx_green;
                        break;
                    case ColorIndex.FIRST:
                        chapterDrawableRes = R.drawable.map_chapter_hx_pink;
                        break;
                    case ColorIndex.THIRD:
                        chapterDrawableRes = R.drawable.map_chapter_hx_yellow;
                        break;
                    default:
                        chapterDrawableRes = -1;
                }
                break;
            case "物理":
                switch (index) {
                    case ColorIndex.SECOND:
                        chapterDrawableRes = R.drawable.map_chapter_wl_pink;
                        break;
                    case ColorIndex.FIRST:
                        chapterDrawableRes = R.drawable.map_chapter_wl_yellow;
                        break;
                    case ColorIndex.THIRD:
                        chapterDrawableRes = R.drawable.map_chapter_wl_blue;
                        break;
                    default:
                        chapterDrawableRes = -1;
                }
                break;
            // Unlisted subjects get no colour variants, so every slot yields the default chapter
            // drawable.
            default:
                chapterDrawableRes = -1;
                break;
        }
        if (chapterDrawableRes == -1) {
            chapterDrawableRes = R.drawable.map_chapter_default;
        }
        return chapterDrawableRes;
    }

    /**
     * TextUtils.equals tolerates null, so a null subject gets the standard layout.
     */
    public static int getLineLayout(String subject) {
        if (TextUtils.equals(subject, "化学")) {
            return R.layout.item_grow_map_line_dark;
        } else {
            return R.layout.item_grow_map_line;
        }
    }

    public static int getLineDrawable(String subject) {
        if (TextUtils.equals(subject, "化学")) {
            return R.drawable.map_line_dark;
        } else {
            return R.drawable.map_line;
        }
    }

    /**
     * This switch has no default; unmatched subjects keep -1 and then take the color_80cbc4
     * fallback. A null subject still throws here.
     */
    public static int getProgressColor(String subject) {
        int Colorres = -1;
        switch (subject) {
            case "化学":
                Colorres = R.color.color_3fb8d8;
                break;
            case "物理":
                Colorres = R.color.color_292b52;
                break;
        }
        if (Colorres == -1) {
            Colorres = R.color.color_80cbc4;
        }
        return Colorres;
    }

    /**
     * "物理" and every unmatched subject both end up with wh_20, so only "化学" gets a different text
     * colour.
     */
    public static int getProgressTextColor(String subject) {
        int Colorres = -1;
        switch (subject) {
            case "化学":
                Colorres = R.color.color_007ba9;
                break;
            case "物理":
                Colorres = R.color.wh_20;
                break;
        }
        if (Colorres == -1) {
            Colorres = R.color.wh_20;
        }
        return Colorres;
    }

}
