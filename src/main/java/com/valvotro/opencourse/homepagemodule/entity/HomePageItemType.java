/*
 * Int codes 0 to 9 for the kinds of rows on the home page list: banner, the slots beneath it,
 * title, course rows and divider. The values are all distinct, so each code names exactly one row
 * kind.
 */
package com.valvotro.opencourse.homepagemodule.entity;

public class HomePageItemType {
    public static final int HOME_PAGE_ITEM_BANNER = 0;           //Banner
    public static final int HOME_PAGE_ITEM_OPERATE = 1;           //Banner下运营位
    public static final int HOME_PAGE_ITEM_LIVE_RECENT = 2;          //BANNER下最近直播
    public static final int HOME_PAGE_ITEM_LEARN_RECENT = 3;          //BANNER下最近学习
    public static final int HOME_PAGE_ITEM_TITLE = 4;          //Title 最近更新
    public static final int HOME_PAGE_ITEM_DATA = 5;           //课程列表 完整的
    public static final int HOME_PAGE_ITEM_DATA_RIGHT = 6;        //课程列表 右侧带大图的
    public static final int HOME_PAGE_ITEM_DIVIDER = 7;          //最近更新下回到顶部
    /**
     * Code 8 is still declared and only marked deprecated, so existing references keep working.
     * Giving 8 to a new row kind would clash with any code that still uses it.
     */
    @Deprecated
    public static final int HOME_PAGE_ITEM_EVERYDAY_ENGLISH = 8;          //每日英语
    public static final int HOME_PAGE_ITEM_TASK_ACCESS = 9;     //首页任务入口
}
