/*
 * Pairs the text of an answer option with whether that option is selected.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

/**
 * 选中答案实体
 * 
 */
public class SelectAnswerResult implements Serializable {
	public boolean isSelected;
	public String strSelect;
}
