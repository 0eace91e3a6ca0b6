/*
 * Holds two URL strings that default to empty; @Keep stops shrinking tools from removing the
 * class.
 */
package com.syverex.la.h5.model.entity;

import android.support.annotation.Keep;

@Keep
public class LearnRankData {
	public String rankUrl = "";
	public String rankDetailUrl = "";
}
