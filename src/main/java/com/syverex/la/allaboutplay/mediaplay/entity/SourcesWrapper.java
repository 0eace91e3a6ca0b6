/*
 * Models the play-source list that the presenter parses with Gson from
 * MediaDataEntity.playInfomation. The repository also builds it by hand from a cached download
 * when the API call fails. Each Source carries stream URLs or an ARC entry, and SerializedName
 * maps the snake_case JSON keys.
 */
package com.syverex.la.allaboutplay.mediaplay.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SourcesWrapper implements Serializable {
  public String info = "";
  /**
   * Null when the JSON lacks this key, so readers check it for null and for emptiness before use.
   */
  public ArrayList<Source> data;
  public boolean failed;
  public long time;

  public static class Source implements Serializable {
    public List<String> urls;
    @SerializedName("arc_urls") public String arcUrl;
    @SerializedName("arc_content_id") public String arcContentId;
    @SerializedName("arc_custom_id") public String arcCustomId;
    @SerializedName("player_type") public String playerType;
    public int dim;

    @Override public String toString() {
      return "Source{"
          + "urls="
          + urls
          + ", arcUrl='"
          + arcUrl
          + '\''
          + ", arcContentId='"
          + arcContentId
          + '\''
          + ", arcCustomId='"
          + arcCustomId
          + '\''
          + ", playerType='"
          + playerType
          + '\''
          + ", dim="
          + dim
          + '}';
    }
  }
}
