package com.valvotro.opencourse.ui.widget;

//每日在线
public class SignString {
    //日期
    int day;
    //文本内容
    public String text;
    //文字中心点的x坐标
    public float x;
}
