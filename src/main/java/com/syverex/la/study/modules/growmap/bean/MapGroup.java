/*
 * Plain holder for one titled group of map nodes with an icon and an index.
 */
package com.syverex.la.study.modules.growmap.bean;

import android.graphics.Bitmap;

import java.util.List;

public class MapGroup {
    public String title;
    public String subtitle;
    public List<MapNode> nodes;
    public Bitmap icon;
    public int index;
}
