/*
 * Standalone reply wrapper that is not a BaseMapper: info text, failed flag, time and the list of
 * video entries.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CdnVideoUrlResponseJsonMapper implements Serializable {
    public String info = "";
    public boolean failed;
    public long time;
    public ArrayList<CdnVideoUrlEntity> data;
}
