/*
 * Holds one homework record as mapped by Gson, with helpers that read its status, completion time
 * and deadline flag. Status "3" counts as finished. A finished record is on time or a make-up
 * depending on whether completeTime goes past endTime.
 */
package com.syverex.la.schoolwork.subject;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 作业实体对象
 *
 */

@Keep
public class SchoolWorkEntity {
  public long id;//作业id
  public int tag;//作业标签
  public int diamondCount;//获得的钻石数量
  public List<String> bizTypeStr;//作业类型（OK，写作……）
  /**
   * Filled from the JSON key "bizTypeDTOs" rather than from the field name.
   */
  @SerializedName("bizTypeDTOs")
  private List<Object> schoolworkInfos;//未解析的作业类型数据
  public String description;//作业描述

  public long endTime;//截止时间
  public String endTimeStr;//显示的截止时间
  public String status;//作业状态
  public long completeTime;//作业完成时间
  public String subjectId;//科目id
  public String subjectName;//科目名称
  public String title;//作业标题
  /**
   * Boxed, so an absent value stays null; hasMissedDeadline treats null as false.
   */
  private Boolean isDeadline;//是否已过截止时间
  public String teacherName;//老师name
  public int type;//作业类型
  public String homeworkReportUrl;//作业对应的报告页
  public String appraiseMessage;//点赞信息
  public int isPraised;//是否已点赞

  public int totalListenQuestion;
  public long totalQuestion;
  public String tagName;
  public long totalLesson;

  public int subjectiveLabelUnreadNum; //点批注未读数量
  public String subjectiveLabelStatus;  //是否有点批注


  public String overviewUrl;//概述接口地址

  public boolean hasPostil(){
    // Only the exact string "1" counts; null gives false.
    return "1".equals(subjectiveLabelStatus);
  }

  public boolean isFinished(){
    // Compares against "3"; a null status gives false.
    return String.valueOf(3).equals(status);
  }

  public boolean isFinishedOnTime(){
    // Example: with endTime 1000, a completeTime of 1000 is on time and 1001 is a make-up, while a
    // completeTime of 0 is neither, even when finished.
    return  isFinished() && completeTime>0 && completeTime <= endTime;
  }
  
  /**
   * 是否已补写
   */
  public boolean isMakeUpFinished(){
    return  isFinished() && completeTime>0 && completeTime > endTime;
  }

  /**
   * 是否错过截止日期
   */
  public boolean hasMissedDeadline(){
    return isDeadline != null && isDeadline;
  }

  @Override
  public String toString() {
    // Not every field is printed; for example, tagName, the postil fields and overviewUrl are left
    // out.
    return "SchoolWorkEntity{" +
        "id=" + id +
        ", tag=" + tag +
        ", diamondCount=" + diamondCount +
        ", bizTypeStr=" + bizTypeStr +
        ", schoolworkInfos=" + schoolworkInfos +
        ", description='" + description + '\'' +
        ", endTime=" + endTime +
        ", endTimeStr='" + endTimeStr + '\'' +
        ", status='" + status + '\'' +
        ", completeTime=" + completeTime +
        ", subjectId='" + subjectId + '\'' +
        ", subjectName='" + subjectName + '\'' +
        ", title='" + title + '\'' +
        ", isDeadline=" + isDeadline +
        ", teacherName='" + teacherName + '\'' +
        ", type=" + type +
        ", homeworkReportUrl='" + homeworkReportUrl + '\'' +
        ", totalListenQuestion=" + totalListenQuestion +
        ", totalQuestion=" + totalQuestion +
        ", totalLesson=" + totalLesson +
        '}';
  }
}
