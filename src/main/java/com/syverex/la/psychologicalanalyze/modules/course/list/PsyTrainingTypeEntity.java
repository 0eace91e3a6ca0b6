package com.syverex.la.psychologicalanalyze.modules.course.list;

import android.support.annotation.Keep;

/**
 * A course type tab of the course list: its code and the name shown on the tab.
 */
@Keep
public class PsyTrainingTypeEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
