/*
 * One answer option: its value, its text and whether it is selected.
 */
package com.valvotro.opencourse.checkmodule.checkentity;

import java.io.Serializable;

public class CheckOptionInfoEntity implements Serializable {
    public String optionValue;
    public String optionText;
    public boolean isSelected;
}
