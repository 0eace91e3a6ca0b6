/*
 * Serializable holder for a list of relationship circle entries.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AllCircleData implements Serializable
{
   public ArrayList<RelationshipCircleEntity> circleList;
}
