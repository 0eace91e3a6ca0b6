/*
 * Produces a per-install device identifier as a 32-character lowercase MD5 hex string. ensureUuid
 * builds one UUID per process. It prefers a value saved in the "device_id.xml" preferences, then a
 * name-based UUID from the android_id setting or the telephony device id, then a random one, and
 * saves the result. getDeviceId runs ensureUuid and hashes the UUID's string form. The static uuid
 * is shared, so getUuidMd5 needs ensureUuid to have run first.
 */
package com.syverex.la.kernal.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class DeviceId {
    /**
     * Stays set for the life of the process once ensureUuid fills it; getUuidMd5 throws
     * NullPointerException if it reads this before then.
     */
    protected static UUID uuid;

    private static void ensureUuid(Context context) {
        if(uuid == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // making and saving a different UUID; the lock is HardwareInfo's class object, not
            // this class's.
            synchronized(HardwareInfo.class) {
                if(uuid == null) {
                    SharedPreferences preferences = context.getSharedPreferences("device_id.xml", 0);
                    String id = preferences.getString("device_id", (String)null);
                    if(id != null) {
                        // A saved id wins over every other source, so the identifier lasts until
                        // the app's preferences are cleared.
                        uuid = UUID.fromString(id);
                    } else {
                        id = Settings.Secure.getString(context.getContentResolver(), "android_id");

                        try {
                            // for this android_id value, derive the UUID from the telephony device id instead
                            if(!"9774d56d682e549c".equals(id)) {
                                // nameUUIDFromBytes is deterministic, so the same android_id
                                // always yields the same UUID.
                                uuid = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
                            } else {
                                TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
                                String telephonyId = null;
                                // 0 is PackageManager.PERMISSION_GRANTED; without the permission
                                // telephonyId stays null and a random UUID is used.
                                if(ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
                                    telephonyId = telephonyManager.getDeviceId();
                                }

                                uuid = telephonyId != null?UUID.nameUUIDFromBytes(telephonyId.getBytes("utf8")):UUID.randomUUID();
                            }
                        } catch (UnsupportedEncodingException e) {
                            throw new RuntimeException(e);
                        }

                        // commit writes synchronously, so the value is stored before the lock is
                        // released.
                        preferences.edit().putString("device_id", uuid.toString()).commit();
                    }
                }

            }
        }
    }

    /**
     * Hashes uuid.toString() in the platform default charset and hex-encodes the 16 digest bytes;
     * returns "" if MD5 is unavailable.
     */
    public static final String getUuidMd5() {
        String tmp = uuid.toString();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(tmp.getBytes());
            byte[] bytes = messageDigest.digest();
            StringBuffer tmpBuf = new StringBuffer();
            for (byte b : bytes) {
                // Masking with 0xff maps a negative byte into 0..255, e.g. -1 becomes 255 and
                // "ff"; the padding loop turns 10 into "0a", so each byte adds exactly two
                // characters.
                String tmp2 = Integer.toHexString(b & 0xff);
                while (tmp2.length() < 2) {
                    tmp2 = "0" + tmp2;
                }
                tmpBuf.append(tmp2);
            }
            tmp = tmpBuf.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            tmp = "";
        }
        return tmp;
    }



    public static String getDeviceId(Context cx) {
        ensureUuid(cx);
        String id = getUuidMd5();
        if(id != null && id != "") {
            return id;
        }else {
            // This branch hashes the telephony device id, or the empty string when
            // READ_PHONE_STATE is not granted.
            TelephonyManager telephonyManager = (TelephonyManager) cx.getSystemService("phone");
            String deviceId = "";
            if (ActivityCompat.checkSelfPermission(cx, "android.permission.READ_PHONE_STATE") == 0) {
                deviceId = telephonyManager.getDeviceId();
            }
            deviceId = md5(deviceId);
            return deviceId;
        }
    }

    private static String md5(String lang) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(lang.getBytes());
            byte[] algorithmStringBuffer = messageDigest.digest();
            StringBuffer algorithmStringBuffer1 = new StringBuffer("");

            // Same hex encoding as getUuidMd5, done by adding 256 to negative bytes: -16 becomes
            // 240 and "f0", and values under 16 get a leading "0".
            for (int i = 0; i < algorithmStringBuffer.length; i++) {
                int buf = algorithmStringBuffer[i];
                if (buf < 0) {
                    buf += 256;
                }

                if (buf < 16) {
                    algorithmStringBuffer1.append("0");
                }

                algorithmStringBuffer1.append(Integer.toHexString(buf));
            }

            return algorithmStringBuffer1.toString().toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
