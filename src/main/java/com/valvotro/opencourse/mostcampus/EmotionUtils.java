/*
 * Holds fixed lookup tables that turn text tokens and numeric codes into R.drawable int values or
 * display labels, and offers small static getters over them. Each table is a static field filled
 * by a static initializer block. These blocks run once, in source order, when the class is first
 * initialized, so every map is complete before any getter can run. The post emoji exist in three
 * parallel forms: a public markup array, a private int array in the same order, and a private map
 * from each markup string to its int. Name lookups return -1 when no key matches, while the
 * category and course-level lookups fall back to an empty string and to R.drawable.course_type_12.
 */
package com.valvotro.opencourse.mostcampus;

import android.text.TextUtils;

import com.valvotro.opencourse.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable but declares only static members. Java serialization does not write
 * static fields, so an instance carries none of the table data; all access goes through the class
 * itself.
 */
public class EmotionUtils implements Serializable {

    /**
     * Holds 83 image-tag strings numbered 0001 to 0084, with 0022 absent. Up to index 20 the file
     * number is the index plus one (index 20 is 0021); from index 21 it is the index plus two
     * (index 21 is 0023, index 82 is 0084). Index i here matches POST_EMOJI[i] and is also a key
     * of postEmojiMap with that same int, so an entry added or removed must change all three
     * together. The array reference is final, but its elements can still be reassigned.
     */
    public static final String[] POST_EMOJI_DES = {
            "<img src='http://img.baidu.com/hi/jx2/j_0001.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0002.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0003.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0004.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0005.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0006.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0007.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0008.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0009.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0010.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0011.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0012.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0013.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0014.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0015.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0016.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0017.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0018.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0019.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0020.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0021.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0023.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0024.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0025.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0026.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0027.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0028.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0029.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0030.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0031.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0032.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0033.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0034.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0035.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0036.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0037.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0038.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0039.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0040.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0041.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0042.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0043.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0044.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0045.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0046.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0047.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0048.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0049.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0050.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0051.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0052.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0053.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0054.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0055.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0056.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0057.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0058.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0059.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0060.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0061.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0062.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0063.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0064.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0065.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0066.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0067.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0068.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0069.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0070.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0071.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0072.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0073.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0074.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0075.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0076.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0077.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0078.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0079.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0080.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0081.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0082.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0083.gif'/>",
            "<img src='http://img.baidu.com/hi/jx2/j_0084.gif'/>"
    };
    /**
     * Holds the same 83 entries in the same order as POST_EMOJI_DES, also skipping 0022, so
     * getPostImgByIndex(i) pairs with POST_EMOJI_DES[i]. Its length sets the valid index range of
     * 0 to 82.
     */
    private static final int[] POST_EMOJI = {
            R.drawable.j_0001, R.drawable.j_0002, R.drawable.j_0003,
            R.drawable.j_0004, R.drawable.j_0005, R.drawable.j_0006, R.drawable.j_0007,
            R.drawable.j_0008, R.drawable.j_0009, R.drawable.j_0010,
            R.drawable.j_0011, R.drawable.j_0012, R.drawable.j_0013,
            R.drawable.j_0014, R.drawable.j_0015, R.drawable.j_0016,
            R.drawable.j_0017, R.drawable.j_0018, R.drawable.j_0019,
            R.drawable.j_0020, R.drawable.j_0021, R.drawable.j_0023,
            R.drawable.j_0024, R.drawable.j_0025, R.drawable.j_0026,
            R.drawable.j_0027, R.drawable.j_0028, R.drawable.j_0029,
            R.drawable.j_0030, R.drawable.j_0031, R.drawable.j_0032,
            R.drawable.j_0033, R.drawable.j_0034, R.drawable.j_0035,
            R.drawable.j_0036, R.drawable.j_0037, R.drawable.j_0038,
            R.drawable.j_0039, R.drawable.j_0040, R.drawable.j_0041,
            R.drawable.j_0042, R.drawable.j_0043, R.drawable.j_0044,
            R.drawable.j_0045, R.drawable.j_0046, R.drawable.j_0047,
            R.drawable.j_0048, R.drawable.j_0049, R.drawable.j_0050,
            R.drawable.j_0051, R.drawable.j_0052, R.drawable.j_0053,
            R.drawable.j_0054, R.drawable.j_0055, R.drawable.j_0056,
            R.drawable.j_0057, R.drawable.j_0058, R.drawable.j_0059,
            R.drawable.j_0060, R.drawable.j_0061, R.drawable.j_0062,
            R.drawable.j_0063, R.drawable.j_0064, R.drawable.j_0065,
            R.drawable.j_0066, R.drawable.j_0067, R.drawable.j_0068,
            R.drawable.j_0069, R.drawable.j_0070, R.drawable.j_0071,
            R.drawable.j_0072, R.drawable.j_0073, R.drawable.j_0074,
            R.drawable.j_0075, R.drawable.j_0076, R.drawable.j_0077,
            R.drawable.j_0078, R.drawable.j_0079, R.drawable.j_0080,
            R.drawable.j_0081, R.drawable.j_0082, R.drawable.j_0083,
            R.drawable.j_0084

    };
    /**
     * Maps the string codes "0" to "5" to the category labels returned by getFmTypeName, which is
     * the only reader. Keys must match as whole strings, so "01" or " 1" finds nothing.
     */
    private static final Map<String, String> fmType = new HashMap<>();

    static {
        fmType.put("0", "减压");
        fmType.put("1", "中考");
        fmType.put("2", "心态");
        fmType.put("3", "人际");
        fmType.put("4", "情感");
        fmType.put("5", "成长");
    }

    /**
     * Public table for sixty tokens of the form [em]N[/em], with N from 1 to 60, each mapped to
     * e_N. Because the field is a plain public HashMap, a put or remove by any other class changes
     * what getImgByName returns for every caller.
     */
    public static final Map<String, Integer> emojiMap;

    static {
        // A static final field with no initializer must be assigned exactly once in a static
        // block, so the map is created here before the puts that follow.
        emojiMap = new HashMap<String, Integer>();
        // Keys need both the opening and closing tag exactly as written. "[em]1" or "[EM]1[/EM]"
        // is not found, because HashMap matching uses whole-string, case-sensitive equals.
        emojiMap.put("[em]1[/em]", R.drawable.e_1);
        emojiMap.put("[em]2[/em]", R.drawable.e_2);
        emojiMap.put("[em]3[/em]", R.drawable.e_3);
        emojiMap.put("[em]4[/em]", R.drawable.e_4);
        emojiMap.put("[em]5[/em]", R.drawable.e_5);
        emojiMap.put("[em]6[/em]", R.drawable.e_6);
        emojiMap.put("[em]7[/em]", R.drawable.e_7);
        emojiMap.put("[em]8[/em]", R.drawable.e_8);
        emojiMap.put("[em]9[/em]", R.drawable.e_9);
        emojiMap.put("[em]10[/em]", R.drawable.e_10);
        emojiMap.put("[em]11[/em]", R.drawable.e_11);
        emojiMap.put("[em]12[/em]", R.drawable.e_12);
        emojiMap.put("[em]13[/em]", R.drawable.e_13);
        emojiMap.put("[em]14[/em]", R.drawable.e_14);
        emojiMap.put("[em]15[/em]", R.drawable.e_15);
        emojiMap.put("[em]16[/em]", R.drawable.e_16);
        emojiMap.put("[em]17[/em]", R.drawable.e_17);
        emojiMap.put("[em]18[/em]", R.drawable.e_18);
        emojiMap.put("[em]19[/em]", R.drawable.e_19);
        emojiMap.put("[em]20[/em]", R.drawable.e_20);
        emojiMap.put("[em]21[/em]", R.drawable.e_21);
        emojiMap.put("[em]22[/em]", R.drawable.e_22);
        emojiMap.put("[em]23[/em]", R.drawable.e_23);
        emojiMap.put("[em]24[/em]", R.drawable.e_24);
        emojiMap.put("[em]25[/em]", R.drawable.e_25);
        emojiMap.put("[em]26[/em]", R.drawable.e_26);
        emojiMap.put("[em]27[/em]", R.drawable.e_27);
        emojiMap.put("[em]28[/em]", R.drawable.e_28);
        emojiMap.put("[em]29[/em]", R.drawable.e_29);
        emojiMap.put("[em]30[/em]", R.drawable.e_30);
        emojiMap.put("[em]31[/em]", R.drawable.e_31);
        emojiMap.put("[em]32[/em]", R.drawable.e_32);
        emojiMap.put("[em]33[/em]", R.drawable.e_33);
        emojiMap.put("[em]34[/em]", R.drawable.e_34);
        emojiMap.put("[em]35[/em]", R.drawable.e_35);
        emojiMap.put("[em]36[/em]", R.drawable.e_36);
        emojiMap.put("[em]37[/em]", R.drawable.e_37);
        emojiMap.put("[em]38[/em]", R.drawable.e_38);
        emojiMap.put("[em]39[/em]", R.drawable.e_39);
        emojiMap.put("[em]40[/em]", R.drawable.e_40);
        emojiMap.put("[em]41[/em]", R.drawable.e_41);
        emojiMap.put("[em]42[/em]", R.drawable.e_42);
        emojiMap.put("[em]43[/em]", R.drawable.e_43);
        emojiMap.put("[em]44[/em]", R.drawable.e_44);
        emojiMap.put("[em]45[/em]", R.drawable.e_45);
        emojiMap.put("[em]46[/em]", R.drawable.e_46);
        emojiMap.put("[em]47[/em]", R.drawable.e_47);
        emojiMap.put("[em]48[/em]", R.drawable.e_48);
        emojiMap.put("[em]49[/em]", R.drawable.e_49);
        emojiMap.put("[em]50[/em]", R.drawable.e_50);
        emojiMap.put("[em]51[/em]", R.drawable.e_51);
        emojiMap.put("[em]52[/em]", R.drawable.e_52);
        emojiMap.put("[em]53[/em]", R.drawable.e_53);
        emojiMap.put("[em]54[/em]", R.drawable.e_54);
        emojiMap.put("[em]55[/em]", R.drawable.e_55);
        emojiMap.put("[em]56[/em]", R.drawable.e_56);
        emojiMap.put("[em]57[/em]", R.drawable.e_57);
        emojiMap.put("[em]58[/em]", R.drawable.e_58);
        emojiMap.put("[em]59[/em]", R.drawable.e_59);
        emojiMap.put("[em]60[/em]", R.drawable.e_60);
    }

    /**
     * Maps thirty-five bracketed face names to live_1 through live_35, numbered in insertion
     * order. No getter in this class reads it, so callers use the public map directly, and a
     * missing name gives null from get rather than -1.
     */
    public static final Map<String, Integer> liveFaceMap;

    static {
        liveFaceMap = new HashMap<String, Integer>();
        // Each key includes its square brackets, so a lookup must pass the whole bracketed token
        // to match.
        liveFaceMap.put("[惊讶]", R.drawable.live_1);
        liveFaceMap.put("[撇嘴]", R.drawable.live_2);
        liveFaceMap.put("[色]", R.drawable.live_3);
        liveFaceMap.put("[发呆]", R.drawable.live_4);
        liveFaceMap.put("[得意]", R.drawable.live_5);
        liveFaceMap.put("[流泪]", R.drawable.live_6);
        liveFaceMap.put("[害羞]", R.drawable.live_7);
        liveFaceMap.put("[闭嘴]", R.drawable.live_8);
        liveFaceMap.put("[睡]", R.drawable.live_9);
        liveFaceMap.put("[大哭]", R.drawable.live_10);
        liveFaceMap.put("[尴尬]", R.drawable.live_11);
        liveFaceMap.put("[发怒]", R.drawable.live_12);
        liveFaceMap.put("[调皮]", R.drawable.live_13);
        liveFaceMap.put("[龇牙]", R.drawable.live_14);
        liveFaceMap.put("[微笑]", R.drawable.live_15);
        liveFaceMap.put("[难过]", R.drawable.live_16);
        liveFaceMap.put("[酷]", R.drawable.live_17);
        liveFaceMap.put("[冷汗]", R.drawable.live_18);
        liveFaceMap.put("[抓狂]", R.drawable.live_19);
        liveFaceMap.put("[吐]", R.drawable.live_20);
        liveFaceMap.put("[偷笑]", R.drawable.live_21);
        liveFaceMap.put("[可爱]", R.drawable.live_22);
        liveFaceMap.put("[白眼]", R.drawable.live_23);
        liveFaceMap.put("[傲慢]", R.drawable.live_24);
        liveFaceMap.put("[饿]", R.drawable.live_25);
        liveFaceMap.put("[困]", R.drawable.live_26);
        liveFaceMap.put("[惊恐]", R.drawable.live_27);
        liveFaceMap.put("[流汗]", R.drawable.live_28);
        liveFaceMap.put("[憨笑]", R.drawable.live_29);
        liveFaceMap.put("[大兵]", R.drawable.live_30);
        liveFaceMap.put("[奋斗]", R.drawable.live_31);
        liveFaceMap.put("[咒骂]", R.drawable.live_32);
        liveFaceMap.put("[疑问]", R.drawable.live_33);
        liveFaceMap.put("[嘘]", R.drawable.live_34);
        liveFaceMap.put("[晕]", R.drawable.live_35);
    }

    /**
     * Private map from each POST_EMOJI_DES string to the value found at the same index in
     * POST_EMOJI; only getPostImgByName reads it. It holds 83 keys, matching the array length.
     */
    private static final Map<String, Integer> postEmojiMap;

    static {
        postEmojiMap = new HashMap<String, Integer>();

        // Keys repeat the array strings character for character, including the single quotes and
        // the self-closing slash. A tag written with double quotes, or with a space before the
        // slash, will not match and yields -1.
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0001.gif'/>", R.drawable.j_0001);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0002.gif'/>", R.drawable.j_0002);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0003.gif'/>", R.drawable.j_0003);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0004.gif'/>", R.drawable.j_0004);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0005.gif'/>", R.drawable.j_0005);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0006.gif'/>", R.drawable.j_0006);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0007.gif'/>", R.drawable.j_0007);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0008.gif'/>", R.drawable.j_0008);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0009.gif'/>", R.drawable.j_0009);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0010.gif'/>", R.drawable.j_0010);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0011.gif'/>", R.drawable.j_0011);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0012.gif'/>", R.drawable.j_0012);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0013.gif'/>", R.drawable.j_0013);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0014.gif'/>", R.drawable.j_0014);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0015.gif'/>", R.drawable.j_0015);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0016.gif'/>", R.drawable.j_0016);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0017.gif'/>", R.drawable.j_0017);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0018.gif'/>", R.drawable.j_0018);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0019.gif'/>", R.drawable.j_0019);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0020.gif'/>", R.drawable.j_0020);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0021.gif'/>", R.drawable.j_0021);
        // The entry numbered 0022 is absent here, as in both arrays, so looking up a tag with that
        // number returns -1.
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0023.gif'/>", R.drawable.j_0023);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0024.gif'/>", R.drawable.j_0024);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0025.gif'/>", R.drawable.j_0025);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0026.gif'/>", R.drawable.j_0026);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0027.gif'/>", R.drawable.j_0027);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0028.gif'/>", R.drawable.j_0028);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0029.gif'/>", R.drawable.j_0029);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0030.gif'/>", R.drawable.j_0030);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0031.gif'/>", R.drawable.j_0031);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0032.gif'/>", R.drawable.j_0032);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0033.gif'/>", R.drawable.j_0033);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0034.gif'/>", R.drawable.j_0034);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0035.gif'/>", R.drawable.j_0035);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0036.gif'/>", R.drawable.j_0036);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0037.gif'/>", R.drawable.j_0037);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0038.gif'/>", R.drawable.j_0038);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0039.gif'/>", R.drawable.j_0039);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0040.gif'/>", R.drawable.j_0040);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0041.gif'/>", R.drawable.j_0041);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0042.gif'/>", R.drawable.j_0042);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0043.gif'/>", R.drawable.j_0043);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0044.gif'/>", R.drawable.j_0044);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0045.gif'/>", R.drawable.j_0045);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0046.gif'/>", R.drawable.j_0046);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0047.gif'/>", R.drawable.j_0047);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0048.gif'/>", R.drawable.j_0048);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0049.gif'/>", R.drawable.j_0049);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0050.gif'/>", R.drawable.j_0050);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0051.gif'/>", R.drawable.j_0051);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0052.gif'/>", R.drawable.j_0052);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0053.gif'/>", R.drawable.j_0053);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0054.gif'/>", R.drawable.j_0054);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0055.gif'/>", R.drawable.j_0055);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0056.gif'/>", R.drawable.j_0056);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0057.gif'/>", R.drawable.j_0057);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0058.gif'/>", R.drawable.j_0058);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0059.gif'/>", R.drawable.j_0059);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0060.gif'/>", R.drawable.j_0060);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0061.gif'/>", R.drawable.j_0061);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0062.gif'/>", R.drawable.j_0062);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0063.gif'/>", R.drawable.j_0063);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0064.gif'/>", R.drawable.j_0064);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0065.gif'/>", R.drawable.j_0065);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0066.gif'/>", R.drawable.j_0066);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0067.gif'/>", R.drawable.j_0067);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0068.gif'/>", R.drawable.j_0068);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0069.gif'/>", R.drawable.j_0069);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0070.gif'/>", R.drawable.j_0070);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0071.gif'/>", R.drawable.j_0071);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0072.gif'/>", R.drawable.j_0072);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0073.gif'/>", R.drawable.j_0073);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0074.gif'/>", R.drawable.j_0074);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0075.gif'/>", R.drawable.j_0075);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0076.gif'/>", R.drawable.j_0076);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0077.gif'/>", R.drawable.j_0077);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0078.gif'/>", R.drawable.j_0078);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0079.gif'/>", R.drawable.j_0079);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0080.gif'/>", R.drawable.j_0080);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0081.gif'/>", R.drawable.j_0081);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0082.gif'/>", R.drawable.j_0082);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0083.gif'/>", R.drawable.j_0083);
        postEmojiMap.put("<img src='http://img.baidu.com/hi/jx2/j_0084.gif'/>", R.drawable.j_0084);
    }

    /**
     * Maps tokens of the form [em_N], with N from 1 to 75, to fme_N. This syntax differs from
     * emojiMap's [em]N[/em], so a token from one table never matches in the other. getFmImgByName
     * reads this map.
     */
    public static final Map<String, Integer> fmEmojiMap;

    static {
        // Created inside the static block, as with the other final maps, because the field has no
        // initializer and must be assigned exactly once.
        fmEmojiMap = new HashMap<String, Integer>();
        fmEmojiMap.put("[em_1]", R.drawable.fme_1);
        fmEmojiMap.put("[em_2]", R.drawable.fme_2);
        fmEmojiMap.put("[em_3]", R.drawable.fme_3);
        fmEmojiMap.put("[em_4]", R.drawable.fme_4);
        fmEmojiMap.put("[em_5]", R.drawable.fme_5);
        fmEmojiMap.put("[em_6]", R.drawable.fme_6);
        fmEmojiMap.put("[em_7]", R.drawable.fme_7);
        fmEmojiMap.put("[em_8]", R.drawable.fme_8);
        fmEmojiMap.put("[em_9]", R.drawable.fme_9);
        fmEmojiMap.put("[em_10]", R.drawable.fme_10);
        fmEmojiMap.put("[em_11]", R.drawable.fme_11);
        fmEmojiMap.put("[em_12]", R.drawable.fme_12);
        fmEmojiMap.put("[em_13]", R.drawable.fme_13);
        fmEmojiMap.put("[em_14]", R.drawable.fme_14);
        fmEmojiMap.put("[em_15]", R.drawable.fme_15);
        fmEmojiMap.put("[em_16]", R.drawable.fme_16);
        fmEmojiMap.put("[em_17]", R.drawable.fme_17);
        fmEmojiMap.put("[em_18]", R.drawable.fme_18);
        fmEmojiMap.put("[em_19]", R.drawable.fme_19);
        fmEmojiMap.put("[em_20]", R.drawable.fme_20);
        fmEmojiMap.put("[em_21]", R.drawable.fme_21);
        fmEmojiMap.put("[em_22]", R.drawable.fme_22);
        fmEmojiMap.put("[em_23]", R.drawable.fme_23);
        fmEmojiMap.put("[em_24]", R.drawable.fme_24);
        fmEmojiMap.put("[em_25]", R.drawable.fme_25);
        fmEmojiMap.put("[em_26]", R.drawable.fme_26);
        fmEmojiMap.put("[em_27]", R.drawable.fme_27);
        fmEmojiMap.put("[em_28]", R.drawable.fme_28);
        fmEmojiMap.put("[em_29]", R.drawable.fme_29);
        fmEmojiMap.put("[em_30]", R.drawable.fme_30);
        fmEmojiMap.put("[em_31]", R.drawable.fme_31);
        fmEmojiMap.put("[em_32]", R.drawable.fme_32);
        fmEmojiMap.put("[em_33]", R.drawable.fme_33);
        fmEmojiMap.put("[em_34]", R.drawable.fme_34);
        fmEmojiMap.put("[em_35]", R.drawable.fme_35);
        fmEmojiMap.put("[em_36]", R.drawable.fme_36);
        fmEmojiMap.put("[em_37]", R.drawable.fme_37);
        fmEmojiMap.put("[em_38]", R.drawable.fme_38);
        fmEmojiMap.put("[em_39]", R.drawable.fme_39);
        fmEmojiMap.put("[em_40]", R.drawable.fme_40);
        fmEmojiMap.put("[em_41]", R.drawable.fme_41);
        fmEmojiMap.put("[em_42]", R.drawable.fme_42);
        fmEmojiMap.put("[em_43]", R.drawable.fme_43);
        fmEmojiMap.put("[em_44]", R.drawable.fme_44);
        fmEmojiMap.put("[em_45]", R.drawable.fme_45);
        fmEmojiMap.put("[em_46]", R.drawable.fme_46);
        fmEmojiMap.put("[em_47]", R.drawable.fme_47);
        fmEmojiMap.put("[em_48]", R.drawable.fme_48);
        fmEmojiMap.put("[em_49]", R.drawable.fme_49);
        fmEmojiMap.put("[em_50]", R.drawable.fme_50);
        fmEmojiMap.put("[em_51]", R.drawable.fme_51);
        fmEmojiMap.put("[em_52]", R.drawable.fme_52);
        fmEmojiMap.put("[em_53]", R.drawable.fme_53);
        fmEmojiMap.put("[em_54]", R.drawable.fme_54);
        fmEmojiMap.put("[em_55]", R.drawable.fme_55);
        fmEmojiMap.put("[em_56]", R.drawable.fme_56);
        fmEmojiMap.put("[em_57]", R.drawable.fme_57);
        fmEmojiMap.put("[em_58]", R.drawable.fme_58);
        fmEmojiMap.put("[em_59]", R.drawable.fme_59);
        fmEmojiMap.put("[em_60]", R.drawable.fme_60);
        fmEmojiMap.put("[em_61]", R.drawable.fme_61);
        fmEmojiMap.put("[em_62]", R.drawable.fme_62);
        fmEmojiMap.put("[em_63]", R.drawable.fme_63);
        fmEmojiMap.put("[em_64]", R.drawable.fme_64);
        fmEmojiMap.put("[em_65]", R.drawable.fme_65);
        fmEmojiMap.put("[em_66]", R.drawable.fme_66);
        fmEmojiMap.put("[em_67]", R.drawable.fme_67);
        fmEmojiMap.put("[em_68]", R.drawable.fme_68);
        fmEmojiMap.put("[em_69]", R.drawable.fme_69);
        fmEmojiMap.put("[em_70]", R.drawable.fme_70);
        fmEmojiMap.put("[em_71]", R.drawable.fme_71);
        fmEmojiMap.put("[em_72]", R.drawable.fme_72);
        fmEmojiMap.put("[em_73]", R.drawable.fme_73);
        fmEmojiMap.put("[em_74]", R.drawable.fme_74);
        fmEmojiMap.put("[em_75]", R.drawable.fme_75);
    }

    /**
     * Maps course level codes 4 through 15 to course_type pictures. The pairing does not follow
     * numeric order: 4 maps to course_type_8 and 7 to course_type_1. Levels 6 and 15 share
     * course_type_5. Codes below 4 or above 15 are absent and take the course_type_12 fallback in
     * getCourseLevelByType.
     */
    public static final Map<Integer, Integer> courseLevelPicMap;

    static {
        courseLevelPicMap = new HashMap<>();
        // Keys are autoboxed Integers, and HashMap compares them with equals. Any Integer holding
        // 4 therefore finds this entry, whatever instance the caller passes.
        courseLevelPicMap.put(4, R.drawable.course_type_8);
        courseLevelPicMap.put(5, R.drawable.course_type_4);
        courseLevelPicMap.put(6, R.drawable.course_type_5);
        courseLevelPicMap.put(7, R.drawable.course_type_1);
        courseLevelPicMap.put(8, R.drawable.course_type_9);
        courseLevelPicMap.put(9, R.drawable.course_type_7);
        courseLevelPicMap.put(10, R.drawable.course_type_3);
        courseLevelPicMap.put(11, R.drawable.course_type_11);
        courseLevelPicMap.put(12, R.drawable.course_type_6);
        courseLevelPicMap.put(13, R.drawable.course_type_2);
        courseLevelPicMap.put(14, R.drawable.course_type_10);
        courseLevelPicMap.put(15, R.drawable.course_type_5);
    }

    /**
     * Looks up a whole [em]N[/em] token in emojiMap and unboxes the hit; a miss returns -1, so
     * callers must check for -1 before using the result. For "[em]5[/em]" the result is
     * R.drawable.e_5; for "[em]61[/em]" it is -1. A null name is also a miss, since HashMap.get
     * accepts a null key and returns null here.
     */
    public static int getImgByName(String imgName) {
        Integer integer = emojiMap.get(imgName);
        // The null test is needed because unboxing a null Integer into the int return would throw
        // NullPointerException.
        return integer == null ? -1 : integer;
    }

    /**
     * Works like getImgByName but over postEmojiMap: the exact tag string gives the int stored for
     * it, and anything else, including null, gives -1. For each i from 0 to 82,
     * getPostImgByName(POST_EMOJI_DES[i]) equals getPostImgByIndex(i).
     */
    public static int getPostImgByName(String imgName) {
        Integer integer = postEmojiMap.get(imgName);
        return integer == null ? -1 : integer;
    }

    /**
     * Returns POST_EMOJI[index] for an index from 0 to 82; index 21 gives R.drawable.j_0023
     * because 0022 is skipped. An index below 0, or 83 and above, throws
     * ArrayIndexOutOfBoundsException instead of returning -1, so callers must keep the index
     * within POST_EMOJI_DES.length.
     */
    public static int getPostImgByIndex(int index) {
        Integer integer = POST_EMOJI[index];
        return integer == null ? -1 : integer;
    }

    /**
     * Looks up a whole [em_N] token in fmEmojiMap. "[em_75]" gives R.drawable.fme_75, while
     * "[em_76]" or null gives -1; the null check guards the unboxing as in the other getters.
     */
    public static int getFmImgByName(String imgName) {
        Integer integer = fmEmojiMap.get(imgName);
        return integer == null ? -1 : integer;
    }

    /**
     * Returns the label for a category code and never returns null. Empty input and unknown codes
     * both give "", so the result alone cannot tell a missing code from an unrecognised one.
     */
    public static String getFmTypeName(String category) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the map. A blank
        // string such as " " is not empty, so it falls through to a lookup that misses.
        if (TextUtils.isEmpty(category)) {
            return "";
        }
        String type = fmType.get(category);
        // Codes such as "6" or "a" are not keys, so get returns null and the method returns ""
        // instead.
        return type == null ? "" : type;
    }

    /**
     * 根据课程极别配置图片。
     */
    public static int getCourseLevelByType(Integer level) {
        // A null level returns the course_type_12 picture at once, before any map lookup.
        if (level == null || courseLevelPicMap == null) {
            return R.drawable.course_type_12;
        }
        // Finds the picture by Integer value. For example, level 9 returns course_type_7 and level
        // 13 returns course_type_2.
        Integer integer = courseLevelPicMap.get(level);
        // Both a missing level and a stored 0 fall back to course_type_12; level 3 or 16 gives
        // course_type_12. Unlike the emoji getters, this method never returns -1, so callers
        // always get a picture to show.
        return integer == null || integer == 0 ? R.drawable.course_type_12 : integer;
    }

}
