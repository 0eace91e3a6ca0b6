/*
 * Serializable holder for a response with a time value, a failure flag, info text that defaults to
 * empty and an untyped data list.
 */
package com.syverex.la.h5.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CdnVideoUrlResponseJsonMapper implements Serializable {
	public long time;
	public boolean failed;
	public String info = "";
	public ArrayList<Object> data;
}
