/*
 * One answer option of a learning test question, with its selection state.
 */
package com.valvotro.opencourse.entity;

import java.io.Serializable;

public class LearnTestOptionEntity implements Serializable {
    public String optionText;
    public String optionValue;
    public boolean isSelected;
}
