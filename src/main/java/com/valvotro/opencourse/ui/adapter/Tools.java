/*
 * Gathers static helpers for an Android app: a text-edit dialog, a date-picker dialog, time and
 * duration formatting, conversion between full-width and half-width text, per-user read markers in
 * SharedPreferences, and device, network and package queries. Most helpers stand alone and return
 * an empty string, null or false when a context or system service is missing. The two dialog
 * builders keep their last dialog in static fields and dismiss it before building a new one, so
 * these methods show only one of each at a time. The date dialog also shares the static year,
 * month, day and compareDay fields between its builder, its wheel listeners and its confirm
 * handler.
 */
package com.valvotro.opencourse.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.LoginFragment;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.PromptDialog.ClickCallBack;
import com.valvotro.opencourse.ui.widget.cycleWheelView.CycleWheelView;
import com.valvotro.opencourse.ui.widget.imageloder.AnimateFirstDisplayListener;
import com.valvotro.opencourse.utils.MotionEventRecorder;
import com.valvotro.opencourse.utils.T;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.apache.http.conn.util.InetAddressUtils;

public class Tools {

	private static AnimateFirstDisplayListener displayListener = new AnimateFirstDisplayListener();

	/**
	 * Receives the trimmed text when the confirm button of the edit dialog is tapped.
	 */
	public interface OnEditString {
		public void onclick(String edit);
	}

	/**
	 * Receives the chosen date as the year label plus a zero-padded month and day, joined by
	 * hyphens.
	 */
	public interface OnDateSelect {
		public void onSelectDate(String date);
	}

	/**
	 * Hold the dialog last built by initEditDialog and by initDateSelectDialog; each builder
	 * dismisses and replaces only its own one, and the reference stays set after the dialog is
	 * dismissed.
	 */
	public static Dialog editDialog = null;
	public static Dialog dlgSelectDate = null;

	/**
	 * 编辑班级地点的对话框
	 */
	public static Dialog initEditDialog(final WindowManager windowManager,
			Context context, final OnEditString etString) {
		// A dialog from an earlier call is dismissed first, so repeated calls never leave two edit
		// dialogs on screen.
		if (editDialog != null) {
			editDialog.dismiss();
			editDialog = null;
		}
		editDialog = new Dialog(context, R.style.loading_dialog);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.dialog_edit, null);
		final EditText etClass = (EditText) layout.findViewById(R.id.edit_class);
		TextView tvSure = (TextView) layout.findViewById(R.id.dialog_left_btn);
		TextView tvCancel = (TextView) layout
				.findViewById(R.id.dialog_right_btn);
		tvCancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The static field is read when the click happens, so cancel dismisses whichever
				// dialog editDialog holds at that moment.
				editDialog.dismiss();
				etClass.setText("");
			}
		});
		tvSure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirm passes the trimmed text to the callback and clears the field, but the
				// dialog stays open unless the callback closes it.
				etString.onclick(etClass.getText().toString().trim());
				etClass.setText("");
			}
		});
		editDialog.getWindow().setGravity(Gravity.CENTER);
		editDialog.setContentView(layout);

		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = editDialog.getWindow().getAttributes();
		// Width is 90% of the display width, truncated to int; e.g. a 1080 px display gives 972
		// px.
		lp.width = (int) (display.getWidth() * 0.9);
		editDialog.getWindow().setAttributes(lp);

		return editDialog;
	}

	public static boolean isNetworkAvailable(Activity activity) {
		// Returns true as soon as any entry from getAllNetworkInfo is CONNECTED; a missing
		// service, a null array or no connected entry gives false.
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		if (connectivity == null) {
			return false;
		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 关闭硬件加速（使用软件绘制层）
	 */
	public static void setLayerType(View view) {
		// The API level check means older releases skip the call and the view keeps its current
		// layer type.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private static boolean is24(Context ctx) {
		// Reads the system 12/24-hour setting: an unset value or "24" counts as 24-hour, any other
		// value as 12-hour, and a null context as not 24-hour.
		if (ctx != null) {
			String strTimeFormat = Settings.System.getString(
					ctx.getContentResolver(),
					android.provider.Settings.System.TIME_12_24);
			if (strTimeFormat == null)
				return true;
			else if (strTimeFormat.equals("24")) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	public static String getHourMinuteTime(Context cxt, Calendar cal,
			SimpleDateFormat sdf) {
		String strTime = null;
		// A null context gives null rather than an empty string.
		if (cxt == null) {
			return strTime;
		}
		if (is24(cxt)) {
			// Characters 11 to 16 are the hour and minute only when sdf uses a pattern laid out
			// like yyyy-MM-dd HH:mm:ss, so callers must pass such a formatter.
			strTime = sdf.format(cal.getTime()).substring(11, 16);
		} else {
			// In 12-hour mode the hh pattern gives 01 to 12 and the prefix is picked from
			// HOUR_OF_DAY; e.g. 14:05 becomes the afternoon prefix followed by 02:05.
			SimpleDateFormat sdf1 = new SimpleDateFormat(
					"yyyy-MM-dd hh:mm:ss");
			if (cal.get(Calendar.HOUR_OF_DAY) < 12) {
				strTime = "上午 " + sdf1.format(cal.getTime()).substring(11, 16);
			} else {
				strTime = "下午 " + sdf1.format(cal.getTime()).substring(11, 16);
			}
		}
		return strTime;
	}

	public static String getConversationDisplayTime(Context cxt,
			int seconds) {
		String strTime = null;

		if (cxt == null) {
			return strTime;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// 获取系统时区
		TimeZone tz = TimeZone.getDefault();
		// 获取时区时间
		int jetLag = 0;

		long t1 = 0, t2 = 0;

		// seconds is a Unix time in seconds; widening to long before multiplying by 1000 keeps any
		// value above about 2.1 million from overflowing int.
		Date d1 = new Date((long) seconds * 1000);

		Calendar cal = Calendar.getInstance(Locale.getDefault());
		cal.setTime(d1);
		cal.add(Calendar.HOUR, jetLag);
		Calendar calNow = Calendar.getInstance(tz, Locale.getDefault());

		Date dateNow = new Date(System.currentTimeMillis());
		calNow.setTime(dateNow);
		t1 = (long) (calNow.getTimeInMillis());
		t2 = (long) (cal.getTimeInMillis());

		// Whole minutes elapsed, truncated toward zero; a timestamp in the future gives a negative
		// value, which is shown as 0 minutes.
		int diff_minute = (int) ((long) (t1 - t2) / 1000 / 60);

		// Cases are tried in order: under 60 minutes gives a minutes-ago label; the same calendar
		// day gives the hour and minute; the same year gives MM-dd, as substring(5) drops the year
		// and its hyphen; anything older gives yyyy-MM-dd. E.g. 90 minutes ago on the same day
		// yields the hour and minute, while 90 minutes ago across midnight yields MM-dd.
		if (diff_minute < 60) {
			if (diff_minute < 0) {
				diff_minute = 0;
			}
			strTime = diff_minute + "分钟前";
		} else if ((cal.get(Calendar.DAY_OF_YEAR) == calNow
				.get(Calendar.DAY_OF_YEAR))
				&& cal.get(Calendar.YEAR) == calNow.get(Calendar.YEAR)) {
			strTime = getHourMinuteTime(cxt, cal, sdf);
		} else if (calNow.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			strTime = sdf1.format(cal.getTime()).substring(5);
		} else {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			strTime = sdf1.format(cal.getTime());
		}

		return strTime;
	}

	/**
	 * 获取时间
	 */
	public static String getTime(long time) {
		// Formats epoch milliseconds as yyyy-MM-dd in the default time zone; a new formatter is
		// built on each call, so no SimpleDateFormat instance is shared between threads.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(time));
	}

	/**
	 * 获取时分
	 */
	public static String getHourAndMin(long time) {
		// Same as getTime but with the 24-hour HH:mm pattern.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date(time));
	}

	/**
	 * 获取聊天时间：小于两天时属于今天，两天前为前天，或者昨天。三天后为具体的时间。
	 */
	public static String getChatTime(long timesamp) {
		String result = "";
		Date today = new Date(System.currentTimeMillis());
		// Calendar days in the default time zone are compared: a difference of 0, 1 or 2 gives a
		// relative label with HH:mm, and any other value gives yyyy-MM-dd.
		TimeZone tz = TimeZone.getDefault();
		long now = today.getTime();
		// Adding each instant's zone offset before dividing by 86400000 turns UTC milliseconds
		// into local day numbers; 23:50 one day and 00:10 the next differ by 1 though only 20
		// minutes apart, and a future timestamp gives a negative difference that falls to the
		// default branch.
		int temp = (int) ((now + tz.getOffset(now)) / 86400000L
				- (timesamp + tz.getOffset(timesamp)) / 86400000L);

		switch (temp) {
		case 0:
			result = "今天 " + getHourAndMin(timesamp);
			break;
		case 1:
			result = "昨天 " + getHourAndMin(timesamp);
			break;
		case 2:
			result = "前天 " + getHourAndMin(timesamp);
			break;

		default:
			result = getTime(timesamp);
			break;
		}

		return result;
	}

	/**
	 * Parallel to FIDTITLE, so the title for FID[i] is FIDTITLE[i]; parseFidToForumTitle loops to
	 * FIDTITLE.length, so FID must be at least that long.
	 */
	public static int[] FID = { 0,
			0,
			0,
			0,
			0,
			0,
			0,
			0
	};

	public static String[] FIDTITLE = { "",
			"",
			"",
			"",
			"",
			"",
			"",
			""
	};

	public static boolean isInit = true;

	/**
	 * 根据fid解析帖子所在版块(当不存在时，返回空字符串)
	 */
	public static String parseFidToForumTitle(int fid) {
		String title = "";
		// Linear scan in which the first matching index wins when an id appears more than once.
		for (int i = 0; i < FIDTITLE.length; i++) {
			if (fid == FID[i]) {
				return FIDTITLE[i];
			}
		}

		return title;
	}

	/**
	 * 全角转换为半角
	 */
	public static String ToDBC(String input) {
		// Null gives "". The ideographic space U+3000 (12288) becomes an ASCII space, and the
		// full-width forms U+FF01 to U+FF5E (65281 to 65374) shift down by 65248 to ASCII 33 to
		// 126; e.g. full-width A (65313) becomes A (65). Other characters pass through unchanged.
		if (input == null)
			return "";
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	/**
	 * 半角转换为全角
	 */
	public static String ToSBC(String input) {
		// Inverse of ToDBC: space becomes U+3000 and printable ASCII 33 to 126 shifts up by 65248.
		// Input must not be null, since toCharArray is called on it directly.
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 32) {
				c[i] = (char) 12288;
				continue;
			}
			if (c[i] < 127 && c[i] > 32)
				c[i] = (char) (c[i] + 65248);
		}
		return new String(c);
	}

	/**
	 * 将所有的全角括符替换为半角
	 * 
	 * @param str
	 *            输入的字符串
	 * @return 结果
	 */
	public static String StringFilter(String str) throws PatternSyntaxException {
		// Full-width square brackets and the exclamation mark become ASCII, corner brackets are
		// removed, then the result is trimmed; e.g. " 『书』【一】！ " becomes "书[一]!". A null str
		// throws.
		str=str.replaceAll("【", "[").replaceAll("】", "]")
				.replaceAll("！","!");
		String regEx="[『』]"; 
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	public static void WriteSharedPreferRence(Context context, int tid) {
		if (context == null)
			return;
		// Read markers live in the private "postread" file, keyed by the user id string with the
		// thread id appended; e.g. uid "7" and tid 42 give key "742".
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				"postread", Activity.MODE_PRIVATE);
		if (mySharedPreferences == null)
			return;
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		if (editor != null) {
			// Nothing is written when there is no user instance or uid; commit writes
			// synchronously before returning.
			if (UserManager.getInstance(context) != null) {
				if (UserManager.getInstance(context).getUid() != null) {
					editor.putBoolean(
							UserManager.getInstance(context).getUid() + tid,
							true);
					editor.commit();
				}
			}
		}
	}

	public static boolean ReadSharedPreferRence(Context context, int tid) {
		boolean result = false;

		if (context == null)
			return result;
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"postread", Activity.MODE_PRIVATE);
		if (sharedPreferences == null)
			return result;
		// True only when WriteSharedPreferRence stored this user's key; no context, no uid or no
		// entry gives false.
		if (UserManager.getInstance(context) != null) {
			if (UserManager.getInstance(context).getUid() != null)
				result = sharedPreferences.getBoolean(
						UserManager.getInstance(context).getUid() + tid, false);
		}

		return result;
	}


    /**
     * 获取app版本号
     */
    public static String getAppVersion(Context mContext) {
        // Holds the package's versionName, not its numeric code; a null context or an unknown
        // package yields "".
        String versionCode = "";
        if (mContext == null) {
            return "";
        }
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }

        if (info != null) {
            versionCode = info.versionName;
        }
        return versionCode;
    }

    /**
     * 获取手机操作系统版本
     */
    public static String getOsVersion() {
        // Release string of the running Android version, as reported by the platform.
        return android.os.Build.VERSION.RELEASE;
    }


    /**
     * 获取设备型号
     */
    public static String getDeviceType() {
        return Build.MODEL;
    }

	
	 /**
     * 获取网络类型 0: wifi 1: 4g 2: 3g 3: 2g，无网络时返回空字符串
     */
    public static String getNetWorkType(Context mContext) {
        String strNetworkType = "";

        ConnectivityManager connManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            return "";
        }
        // No active network, or an active one that is not available, gives "".
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return "";
        }

        // Wifi
        NetworkInfo networkInfoWIFI = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Wi-Fi is checked first and CONNECTING also counts, so a device with both Wi-Fi and
        // mobile up reports "0".
        if (networkInfoWIFI != null) {
            State state = networkInfoWIFI.getState();
            if (null != state
                    && (State.CONNECTED == state || State.CONNECTING == state)) {
                return "0";
            }
        }
        NetworkInfo MobileNetInfo = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (MobileNetInfo != null) {
            NetworkInfo.State state = MobileNetInfo.getState();
            String strSubTypeName = MobileNetInfo.getSubtypeName();
            if (null != state
                    && (State.CONNECTED == state || State.CONNECTING == state)) {
                // The generation comes from the active network's subtype: 2G-class types give "3",
                // 3G-class types give "2" and LTE gives "1".
                switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    strNetworkType = "3";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:// 联通3G
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    strNetworkType = "2";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    strNetworkType = "1";
                    break;

                // Unlisted subtypes fall back to the mobile subtype name: TD-SCDMA, WCDMA and
                // CDMA2000 count as 3G, and any other name counts as 4G.
                default:
                    if (strSubTypeName.equalsIgnoreCase("TD-SCDMA")
                            || strSubTypeName.equalsIgnoreCase("WCDMA")
                            || strSubTypeName.equalsIgnoreCase("CDMA2000")) {
                        return "2";
                    } else {
                        return "1";
                    }
                }
            }
        }

        // Still "" here when mobile info is missing or is neither connected nor connecting.
        return strNetworkType;
    }

    /**
     * 获取手机唯一标识号
     */
    public static String getDeviceId(Context context) {
        // A null context or no telephony service gives ""; otherwise the TelephonyManager value is
        // returned unchanged.
        if (context == null) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        return tm.getDeviceId();
    }

    /**
     * 获取应用的meta-data值
     */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null) {
            return "";
        }
        String resultString = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager
                        .getApplicationInfo(ctx.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // Bundle.getString returns null when the key is missing or is not a
                        // string, so the result can be null as well as "".
                        resultString = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return resultString;
    }

    /**
     * 获取手机第一个ip地址
     */
    public static String getIp() {
        // Walks interfaces and their addresses in enumeration order and returns the first
        // non-loopback IPv4 address as text, skipping IPv6. Any exception, including one from a
        // null enumeration, makes it return "".
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && InetAddressUtils.isIPv4Address(inetAddress
                                    .getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

	public static String getDisplayScreenResolution(Activity activity) {
		if (activity == null) {
			return "";
		}
		DisplayMetrics dm = new DisplayMetrics();

		Display display = activity.getWindowManager().getDefaultDisplay();
		if (display == null) {
			return "";
		}
		display.getMetrics(dm);
		if (dm == null) {
			return "";
		}
		// Returns pixel width and height joined by '*', e.g. "1080*1920"; a null activity or
		// display gives "".
		int screen_w = dm.widthPixels;
		int screen_h = dm.heightPixels;
		return screen_w + "*" + screen_h;
	}
	

	public static String getLessonTime(String time){
		if(TextUtils.isEmpty(time)){
			return "00:00";
		}
		// time is a count of minutes, and a non-numeric string throws NumberFormatException. Under
		// an hour the result is MM:00, e.g. "45" gives "45:00"; otherwise it is HH:MM:00, e.g.
		// "75" gives "01:15:00".
		int duration = Integer.parseInt(time);
		int hour=duration/60;
		int min=duration%60;
		if(hour==0){
			return String.format("%02d", min)+":00";
		}else{
			return String.format("%02d", hour)+":"+String.format("%02d", min)+":00";
		}
	}
	
	public static String formatSecond(String second) {
		String html = "00:00";

		if (second != null) {
			int total = Integer
					.parseInt(second);

			// Null gives "00:00" and a non-numeric string throws. Parts come from integer
			// division: 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 120 - 3600 = 5.
			Integer hours = total / 3600; // get hours first
			Integer minutes = (total / 60 - hours * 60);
			Integer seconds = (total - minutes * 60 - hours * 60 * 60);

			String format;
			Object[] array;
			// The largest non-zero unit picks the layout, so 60 gives "01:00" and 59 gives
			// "00:59".
			if (hours > 0){
				// Minutes and seconds are zero-padded, so 3725 gives "1:02:05", 65 gives "01:05" and
				// 5 gives "00:05"; the ',' flag adds grouping separators only from 1000 upward.
				format = "%1$,d:%2$02d:%3$02d";
				array = new Object[] { hours, minutes, seconds };
			}
			else if (minutes > 0)
			{
				format = "%1$02d:%2$02d";
				array = new Object[] { minutes, seconds };
			}
			else
			{
				format = "00:%1$02d";
				array = new Object[] { seconds };
			}

			
			html = String.format(format, array);
		}

		return html;
	}

	/**
	 * 验证url是否合法
	 */
	public static boolean checkURL(String surl) {
		boolean flag = false;

		if (surl == null || surl.equals("")) {
			return flag;
		}

		// Null or "" gives false; any string starting with http, https links included, passes, and
		// the rest of the string is not checked.
		if (surl.startsWith("http")) {
			flag = true;
		}

		return flag;
	}

	public static boolean isTourisMode(Context context) {
		// Guest mode means the stored user id equals TOURIST_MODE_VALUE; getUserId must not return
		// null, since equals is called on its result.
		String userId = AccountManager.getUserId(context);
		return userId.equals(TOURIST_MODE_VALUE);
	}

	/** 游客模式标识 */
	private static String TOURIST_MODE_VALUE = "0";

	public static void showTourisModeDialog(final Context context) {
		PromptDialog mPromptDialog = new PromptDialog(context, "温馨提示",
				"你需要登录才能使用该功能哦~", "登录", "取消", new ClickCallBack() {
					@Override
					public void success() {
						// Login opens the login fragment in UniversalActivity, titled with the
						// login string, and logs the login choice; cancel itself does nothing.
						UniversalActivity.open(context, context
								.getString(R.string.login), LoginFragment.class
								.getName());
						MotionEventRecorder.guest_dialog_login(context);
					}

					@Override
					public void cancel() {

					}
				});
		// Logs the cancel event on every dismissal of the dialog, not only after the cancel
		// button.
		mPromptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				MotionEventRecorder.guest_dialog_cancel(context);
			}
		});
		mPromptDialog.show();

	}

	public static Dialog initDateSelectDialog(final WindowManager windowManager,
											  final Context context, final OnDateSelect dateSelect) {
		// As in initEditDialog, a dialog from an earlier call is dismissed before the new one is
		// built.
		if(dlgSelectDate != null){
			dlgSelectDate.dismiss();
			dlgSelectDate = null;
		}
		
		dlgSelectDate = new Dialog(context, R.style.DialogSlideAnim);
		// The earliest allowed date is tomorrow; year, month and day hold its parts, and
		// compareDay keeps a copy of the day because day later becomes -1 as a listener flag.
		final Calendar mDate = Calendar.getInstance();
		mDate.add(Calendar.DATE, 1);
		
		year = mDate.get(Calendar.YEAR); 
        month = mDate.get(Calendar.MONTH) + 1; //月份是从0开始，所以要加1  
        // day is tomorrow's day of month, and selecting index day - 1 puts the wheel on that
        // label.
        day = mDate.get(Calendar.DATE);
        compareDay = day;
		final LinearLayout layout = (LinearLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_date_select, null);
        final CycleWheelView mClvYear = (CycleWheelView) layout.findViewById(R.id.clv_year);
        ArrayList<String> labels = new  ArrayList<String>(); 
        // Year labels run from 1991 to 2090, 100 entries, so a year's index is year - 1991; the
        // guard skips setSelection for 1991 or earlier.
        for (int i = 0; i < 100; i++) {
			labels.add(i + 1991 + "");
		}
        mClvYear.setTextGravity(2);
        mClvYear.setLabels(labels);
        mClvYear.setCycleEnable(true);
        if(year - 1991 > 0){
        	mClvYear.setSelection(year - 1991);
        }
        final CycleWheelView mClvMonth = (CycleWheelView) layout.findViewById(R.id.clv_month);
        ArrayList<String> labels1 = new  ArrayList<String>(); 
        for (int i = 0; i < 12; i++) {
			labels1.add(i + 1 + "月");
		}
        mClvMonth.setTextGravity(2);
        mClvMonth.setLabels(labels1);
        mClvMonth.setCycleEnable(true);
        mClvMonth.setSelection(month - 1);
        final CycleWheelView mClvDay = (CycleWheelView) layout.findViewById(R.id.clv_day);
        ArrayList<String> labels2 = new  ArrayList<String>(); 
        
        // The first day list is sized from tomorrow's month: 31 days for list_big, 30 for
        // list_little, otherwise February with 29 days in Gregorian leap years (divisible by 4 but
        // not 100, or by 400) and 28 otherwise; e.g. 2000 is a leap year and 1900 is not.
        if (list_big.contains(String.valueOf(month + "月"))) {    
            for (int i = 0; i < 31; i++) {
    			labels2.add(i + 1 + "日");
    		}
        } else if (list_little.contains(String.valueOf(month + "月"))) {    
            for (int i = 0; i < 30; i++) {
    			labels2.add(i + 1 + "日");
    		}
        }else {   
            if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0)) {   
                for (int i = 0; i < 29; i++) {
        			labels2.add(i + 1 + "日");
        		}
            }else { 
                for (int i = 0; i < 28; i++) {
        			labels2.add(i + 1 + "日");
        		}
            }   
        }
        
        mClvDay.setTextGravity(1);
        mClvDay.setLabels(labels2);
        mClvDay.setCycleEnable(true);
        mClvDay.setSelection(day - 1);

        mClvYear.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
			
			@Override
			public void onItemSelected(int position, String label) {
				// Rebuilds the day list for the newly selected year only once the month listener
				// has set day to -1; before that, year changes leave the day wheel alone.
				if(day < 0){
					ArrayList<String> labels = new  ArrayList<String>();
					if (list_big.contains(String.valueOf(mClvMonth.getSelectLabel()))) {    
						for (int i = 0; i < 31; i++) {
							labels.add(i + 1 + "日");
						}
				    } else if (list_little.contains(String.valueOf(mClvMonth.getSelectLabel()))) {    
				    	for (int i = 0; i < 30; i++) {
							labels.add(i + 1 + "日");
						}
				    }else {   
				    	int index = Integer.valueOf(label);
				        if (((index % 4 == 0) && (index % 100 != 0)) || (index % 400 == 0)) {   
				            for (int i = 0; i < 29; i++) {
				    			labels.add(i + 1 + "日");
				    		}
				        }else { 
				            for (int i = 0; i < 28; i++) {
				    			labels.add(i + 1 + "日");
				    		}
				        }   
				    }
					// The previous day index is kept if it still fits, else clamped to the last
					// day; e.g. index 30, the 31st, with a 30-day month becomes index 29.
					int selected = mClvDay.getSelection();
					mClvDay.setLabels(labels);
					mClvDay.setCycleEnable(true);
					if(selected < labels.size()){
						mClvDay.setSelection(selected);
					} else {
						mClvDay.setSelection(labels.size() - 1);
					}
				}
			}
		});
        
        mClvMonth.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
			
			@Override
			public void onItemSelected(int position, String label) {
				// The first month callback only sets day to -1; each later one rebuilds the day
				// list for the chosen month, reading the year wheel to size February.
				if(day < 0){
					ArrayList<String> labels = new  ArrayList<String>();
					if (list_big.contains(label)) {    
						for (int i = 0; i < 31; i++) {
							labels.add(i + 1 + "日");
						}
				    } else if (list_little.contains(label)) {    
				    	for (int i = 0; i < 30; i++) {
							labels.add(i + 1 + "日");
						}
				    }else {   
				    	int index = Integer.valueOf(mClvYear.getSelectLabel());
				        if (((index % 4 == 0) && (index % 100 != 0)) || (index % 400 == 0)) {   
				            for (int i = 0; i < 29; i++) {
				    			labels.add(i + 1 + "日");
				    		}
				        }else { 
				            for (int i = 0; i < 28; i++) {
				    			labels.add(i + 1 + "日");
				    		}
				        }   
				    }
					int selected = mClvDay.getSelection();
					mClvDay.setLabels(labels);
					mClvDay.setCycleEnable(true);
					if(selected < labels.size()){
						mClvDay.setSelection(selected);
					} else {
						mClvDay.setSelection(labels.size() - 1);
					}
				} else {
					day = -1;
				}
			}
		});
        
		TextView tvComplete = (TextView) layout.findViewById(R.id.tv_complete);
		tvComplete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// These locals shadow the static fields, which are reached through Tools. A date
				// before tomorrow, compared by year, then month, then compareDay, shows an error
				// toast; the dialog stays open in both outcomes.
				int month = mClvMonth.getSelection() + 1;
				int day = mClvDay.getSelection() + 1;
				int year = Integer.valueOf(mClvYear.getSelectLabel());
				if(year < Tools.year){
					T.showShort(context, R.string.str_date_err);
				} else if(year == Tools.year && month < Tools.month){
					T.showShort(context, R.string.str_date_err);
					
				} else if(year == Tools.year && month == Tools.month && day < Tools.compareDay){
					T.showShort(context, R.string.str_date_err);
				} else{
					// Month and day are zero-padded, so month 3 and day 7 append "-03-07" to the
					// year label.
					String strMonth;
					if(month < 10){
						strMonth = "-0" + month;
					} else {
						strMonth = "-" + month;
					}
					String strDay;
					if(day < 10){
						strDay = "-0" + day;
					} else {
						strDay = "-" + day;
					}
					dateSelect.onSelectDate(mClvYear.getSelectLabel() + strMonth + strDay);
				}
				
			}
		});

		// A touch outside cancels the dialog; the window spans the full display width and sits at
		// the bottom.
		dlgSelectDate.setCanceledOnTouchOutside(true);
		dlgSelectDate.setContentView(layout);

		Window window = dlgSelectDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        
        Display display = windowManager.getDefaultDisplay();
        dlgSelectDate.getWindow().getAttributes();
        wlp.width = display.getWidth();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
		return dlgSelectDate;
	}
	
	/**
	 * Tomorrow's date parts from the last initDateSelectDialog call, shared with its listeners;
	 * day doubles as a flag that becomes -1 after the first month callback, so the confirm check
	 * uses compareDay instead.
	 */
	private static int day;
	private static int month; // 当前月  
	private static int year; // 当前年  
	private static int compareDay;
	
	/**
	 * Months with 31 and 30 days; the entries must match the month wheel's labels exactly, because
	 * a label found in neither list is treated as February.
	 */
	private static String[] months_big = { "1月", "3月", "5月",   
        "7月", "8月", "10月", "12月" };   
	private static String[] months_little = { "4月", "6月",   
        "9月", "11月" };
	private final static List<String> list_big = Arrays.asList(months_big);
	private final static List<String> list_little = Arrays.asList(months_little);
	
}
