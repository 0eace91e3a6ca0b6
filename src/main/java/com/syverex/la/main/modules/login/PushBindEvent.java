/*
 * Analytics event in the "push" category. It carries the device's OS, version, brand, model, IMEI,
 * a timestamp, the app version, the user id and the push device id. Every value except uid and
 * dev_id is read from Moses device info at construction.
 */
package com.syverex.la.main.modules.login;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.valvotro.moses2.event.Category;
import com.valvotro.moses2.event.Event;
import com.valvotro.moses2.support.Moses;

import org.jetbrains.annotations.NotNull;

@Keep
@Category("push")
public class PushBindEvent extends Event {

  @Expose
  public String os;
  @Expose
  public String os_version;
  @Expose
  public String brand;
  @Expose
  public String device_model;
  @Expose
  public String uid;
  /**
   * Field initializers run before the constructor body, so this is filled before the other device
   * fields.
   */
  @Expose
  public String version = Moses.mosesContext.getDeviceInfo().getAppVersion();
  @Expose
  public String imei;
  @Expose
  public String idfa;
  @Expose
  public String ts;
  @Expose
  public String dev_id;

  /**
   * push_dev_id is stored as dev_id.
   */
  public PushBindEvent(String push_dev_id, String uid) {
    this.uid = uid;
    this.os = "Android";
    this.os_version = Moses.mosesContext.getDeviceInfo().getPlatformVersion();
    this.brand = Moses.mosesContext.getDeviceInfo().getBrand();
    this.device_model = Moses.mosesContext.getDeviceInfo().getModel();
    this.imei = Moses.mosesContext.getDeviceInfo().getImei();
    // Converted to a string, so the event carries the timestamp as text.
    this.ts = String.valueOf(Moses.mosesContext.getDeviceInfo().getTimestamp());
    this.dev_id = push_dev_id;
  }

  @Override
  @NotNull
  public Event copy() {
    // Returns the same instance, so changes made through the "copy" also change the original.
    return this;
  }

}
