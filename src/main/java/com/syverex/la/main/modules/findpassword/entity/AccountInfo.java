/*
 * Holds one account's identity and school details. Gson fills it from JSON, and it travels between
 * Android components as a Parcelable. getFullClassName builds a display label from school, grade
 * and class. The name getters turn null or empty into an empty string. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package com.syverex.la.main.modules.findpassword.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.syverex.la.framework.text.GradeText;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.valvotro.opencourse.R;

@Keep
public class AccountInfo implements Parcelable {

    @SerializedName("firstName")
    private String name;
    @SerializedName("id")
    public String accountId;
    /**
     * memClass, loginName and grade carry no SerializedName, so Gson matches them by their field
     * names.
     */
    private String memClass;
    @SerializedName("schoolName")
    private String school;
    private String loginName;
    private String grade;

    /**
     * When GradeText.isJuniorGrade accepts the grade, returns the formatted grade_after_graduate
     * resource filled with the school. Otherwise it joins school, grade and class, skipping any
     * part that is empty or exactly "0".
     */
    public String getFullClassName() {
        if (GradeText.isJuniorGrade(grade)) {
            return AppContext.getFormattedString(R.string.grade_after_graduate, school);
        }

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(school)) {
            sb.append(school);
        }
        // Example: school "S", grade "3", memClass "0" yields "S3年级"; with school, grade and class
        // all empty the label is "".
        if (!TextUtils.isEmpty(grade) && !TextUtils.equals("0", grade)) {
            sb.append(grade);
            sb.append("年级");
        }
        if (!TextUtils.isEmpty(memClass) && !TextUtils.equals("0", memClass)) {
            sb.append(memClass);
            sb.append("班");
        }
        return sb.toString();
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getLoginName() {
        return TextUtils.isEmpty(loginName) ? "" : loginName;
    }

    public AccountInfo() {
    }

    /**
     * Reads id, name, school, grade, class, login name; a different order here than in
     * writeToParcel would silently swap values between fields.
     */
    protected AccountInfo(Parcel in) {
        accountId = in.readString();
        name = in.readString();
        school = in.readString();
        grade = in.readString();
        memClass = in.readString();
        loginName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accountId);
        dest.writeString(name);
        dest.writeString(school);
        dest.writeString(grade);
        dest.writeString(memClass);
        dest.writeString(loginName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, including arrays of
     * them.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };
}
