package com.valvotro.opencourse.userinfo;

public class UserInfoValidator {

    public static final String USER_NAME_PATTERN = "[\\u4E00-\\u9FFF]{2,8}|[A-Za-z]{2,8}"; // 2-8 Chinese or 2-8 Latin letters, as TextValidator.isValidName
    public static final String CLASS_PATTERN = "\\d{1,9}"; // digits, as validateClass parses it (the pattern here was empty)

    public static boolean validateRealName(String realName){
        return realName.matches(USER_NAME_PATTERN);
    }

    public static boolean validateClass(String userClass){
        return userClass.matches(CLASS_PATTERN) && !userClass.startsWith("0") && Integer.parseInt(userClass) > 0;
    }
}
