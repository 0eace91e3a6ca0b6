/*
 * Serializable card record with the card number and type, subject count, school and its county,
 * city and province ids and names, nickname, telephone and selected set count. String fields start
 * empty and numbers start at zero.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class CardInfo implements Serializable {
    public String cardNo = "";//卡号
    public int cardType;//卡类型
    public int subjectCount;//科目个数
    public String schoolId = "";
    public String schoolName = "";
    public String countrId = "";
    public String countyName = "";
    public String cityId = "";
    public String cityName = "";
    public String provinceId = "";
    public String provinceName = "";
    public String nikeName = "";
    public String telephone = "";
    public int selectedCount;//已选择课程套数
}
