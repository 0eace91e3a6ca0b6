/*
 * Describes the current textbook version by id and name, whether a version must be filled in, and
 * the list of versions to choose from. The three scalar fields have getters and setters. The
 * version list has a getter only, so code outside this class cannot replace it through a setter.
 * The name starts empty, and the id and flag default to 0 and false.
 */
package com.valvotro.opencourse.entity;

import com.valvotro.opencourse.entity.SerializableMapper;

import java.util.List;

public class TextBookVersionData extends SerializableMapper{

  /**
   * 现有的教材版本id
   * */
  private int currentVersionId;

  /**
   * 现有教材版本名称
   * */
  private String currentVersionName = "";

  /**
   * 是否要求填写教材版本
   * */
  private boolean needTextbookVersion;

  /**
   * No setter and no initial value, so this stays null unless filled when the object is populated.
   */
  private List<TextBookVersionEntity> textBookVersionList;

  public int getCurrentVersionId() {
    return currentVersionId;
  }

  public void setCurrentVersionId(int currentVersionId) {
    this.currentVersionId = currentVersionId;
  }

  public String getCurrentVersionName() {
    return currentVersionName;
  }

  public void setCurrentVersionName(String currentVersionName) {
    this.currentVersionName = currentVersionName;
  }

  public boolean isNeedTextbookVersion() {
    return needTextbookVersion;
  }

  public void setNeedTextbookVersion(boolean needTextbookVersion) {
    this.needTextbookVersion = needTextbookVersion;
  }

  public List<TextBookVersionEntity> getTextBookVersionList() {
    return textBookVersionList;
  }
}
