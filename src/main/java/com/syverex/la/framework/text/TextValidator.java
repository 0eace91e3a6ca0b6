/*
 * Checks user-entered names and usernames against length and character-class rules, and maps
 * level-name text to a numeric code; each method stands alone and no state is shared.
 */
package com.syverex.la.framework.text;

import android.text.TextUtils;

public class TextValidator {

    /**
     * 检验用户姓名格式是否正确
     * @param name 长度为2-8的纯中文或纯英文
     * @return true:通过验证
     */
    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        // Length counts UTF-16 units, and the whole text must be either all ASCII letters or all
        // characters in U+4E00–U+9FFF; "Li" passes, but "Li" followed by a Chinese character
        // matches neither pattern and fails.
        if (name.length() >= 2 && name.length() <= 8) {
            if (name.matches("^[A-Za-z]+$")) {
                return true;
            }
            if (name.matches("^[\u4E00-\u9FFF]+$")) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * 标准用户名验证：
     * - 只允许2-16字符之间
     * - 字符允许：数字、字母、中文
     */
    public static boolean isValidUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            return false;
        }
        if (username.length() >= 2 && username.length() <= 16) {
            // Unlike isValidName, digits, ASCII letters and characters in the narrower range
            // U+4E00–U+9FA5 may be mixed, so "abc123" passes; the pattern repeats the 2–16 bound.
            if (!username.matches("[0-9a-zA-Z\u4e00-\u9fa5]{2,16}")) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    /**
     * 取得级别对应的数字
     * @param level 级别
     * @return int
     */
    public static int getLevelCode(String level) {
        // Surrounding whitespace is ignored; the eight names checked first map to 1 through 8 in
        // order, the last one to 20, and unmatched text also returns 1, the same code as the first
        // name.
        if (level.trim().equals("学渣")) {
            return 1;
        }
        if (level.trim().equals("学员")) {
            return 2;
        }
        if (level.trim().equals("学酥")) {
            return 3;
        }
        if (level.trim().equals("学民")) {
            return 4;
        }
        if (level.trim().equals("学霸")) {
            return 5;
        }
        if (level.trim().equals("学仙")) {
            return 6;
        }
        if (level.trim().equals("学神")) {
            return 7;
        }
        if (level.trim().equals("学痴")) {
            return 8;
        }
        if (level.trim().equals("纪律委员")) {
            return 20;
        }
        return 1;
    }

}
