/*
 * Builds a device-binding analytics event of category "direct" that records the OS, model,
 * identifiers and a timestamp from Moses.mosesContext at the moment it is constructed. Every field
 * is marked @Expose for Gson, and copy() returns a separate event carrying the same values.
 */
package com.syverex.la.lib.push_analyze.entity;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.valvotro.moses2.event.Category;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.support.Moses;

@Category("direct")
@Keep
public class BindDeviceEvent extends Event {

    @Expose
    public String os;

    @Expose
    public String os_version;

    @Expose
    public String uid;

    /**
     * This initializer runs before the constructor body, so Moses.mosesContext must already be set
     * whenever an event is created.
     */
    @Expose
    public String version = Moses.mosesContext.getDeviceInfo().getAppVersion();

    @Expose
    public String brand;

    @Expose
    public String device_model;

    @Expose
    public String imei;

    /**
     * The constructor leaves this null; only direct assignment or copy() gives it a value.
     */
    @Expose
    public String idfa;

    @Expose
    public String ts;

    @Expose
    public String dev_id;

    public BindDeviceEvent(String dev_id, String uid) {
        this.uid = uid;
        this.os = "Android";
        this.os_version = Moses.mosesContext.getDeviceInfo().getPlatformVersion();
        this.brand = Moses.mosesContext.getDeviceInfo().getBrand();
        this.device_model = Moses.mosesContext.getDeviceInfo().getModel();
        this.imei = Moses.mosesContext.getDeviceInfo().getImei();
        this.ts = String.valueOf(Moses.mosesContext.getDeviceInfo().getTimestamp());
        this.dev_id = dev_id;

    }

    /**
     * A new event holding this event's field values.
     */
    @Override
    public Event copy() {
        // The constructor reads device info again, so every field is then overwritten to make the
        // copy match this snapshot rather than the current readings.
        BindDeviceEvent event = new BindDeviceEvent(dev_id, uid);
        event.os = os;
        event.os_version = os_version;
        event.version = version;
        event.brand = brand;
        event.device_model = device_model;
        event.imei = imei;
        event.idfa = idfa;
        event.ts = ts;
        return event;
    }

}
