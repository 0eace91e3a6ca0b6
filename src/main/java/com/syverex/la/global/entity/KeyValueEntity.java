package com.syverex.la.global.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One option of a picker or filter: the key sent to the server, the text shown, and whether it is
 * the chosen one.
 */
@Keep
public class KeyValueEntity implements Serializable {
    private String key;
    private String value;
    private boolean selected;

    public KeyValueEntity() {
    }

    public KeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
