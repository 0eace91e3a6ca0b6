/*
 * Serializable record of a learning card: its number, password, activation and type, bind and
 * selection counts, and the province, city, county, grade and school it belongs to. All fields are
 * public, and the class has no logic.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class LearnCardEntity implements Serializable {
    public String cardNo;
    public String name;
    public String cardPassword;
    public String activeDate;
    public int cardType;
    public String cardTypeName;
    public String availableYear;
    public int status;
    public int bindFlag;
    public int selectableCount;
    public int selectedCount;
    public String provinceId;
    public String provinceName;
    public String cityId;
    public String cityName;
    public String countrId;
    public String countyName;
    public String grade;
    public String schoolId;
    public String schoolName;
}
