/*
 * Holds a string given at construction, a byte payload, a stream and a long for callers, and sets
 * f_3 only when a(byte[]) finds the ok marker.
 */
package com.igexin.push.f.a;

import java.io.InputStream;

public abstract class b extends com.igexin.b.a.d.a_2 {

  InputStream d;
  long e_61;
  String b;
  byte[] c_3;
  public boolean f_3;

  public b(String u) {
    b = u;
  }

  public void a(Exception e) {
  }

  public void a(byte[] b) {
    // f_3 is cleared first, so a null array or one shorter than 7 bytes leaves it false.
    f_3 = false;
    if (b == null) {
      return;
    }

    if (b.length < 7) {
      return;
    }

    // bytes 5 and 6 of the response must read "ok"
    if (b[5] == (byte) ('o') && b[6] == (byte) ('k')) {
      f_3 = true;
    }
  }

  public void b(byte[] data) {
    this.c_3 = data;
  }

  public String c() {
    return b;
  }

  public byte[] d() {
    return c_3;
  }

  public InputStream e() {
    return d;
  }

  public long f() {
    return e_61;
  }
}
