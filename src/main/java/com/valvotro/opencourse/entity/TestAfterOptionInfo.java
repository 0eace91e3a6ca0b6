package com.valvotro.opencourse.entity;

/**
 * One option of a test question: its value (e.g. "A"), sent as the answer, and whether the user
 * has checked it.
 */
public class TestAfterOptionInfo extends SerializableMapper {
    private String optionValue;
    private boolean checked;

    public String getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(String optionValue) {
        this.optionValue = optionValue;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
