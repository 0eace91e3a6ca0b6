/*
 * Response wrapper returning its private TextBookVersionData payload from the getData override.
 */
package com.valvotro.opencourse.entity;

public class TextBookVersionMapper extends BaseMapper {

  private TextBookVersionData data;

  @Override
  public TextBookVersionData getData() {
    return data;
  }

}
