package com.valvotro.opencourse.bigdata;

import com.google.gson.annotations.Expose;
import com.valvotro.opencourse.entity.EventPage;

import java.util.ArrayList;

/**
 * One upload of the page log: the device fields once, then the closed page events.
 */
public class LogData {

    @Expose
    public CommonPackages common;

    @Expose
    public ArrayList<EventPage> events;

    public LogData(CommonPackages common, ArrayList<EventPage> events) {
        this.common = common;
        this.events = events;
    }
}
