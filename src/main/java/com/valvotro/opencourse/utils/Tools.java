/*
 * Static Android helpers that build two reusable dialogs, format timestamps relative to the
 * current time, report device, network and app details, and show login prompts. The text-input and
 * date-picker dialogs are each kept in a static field, so building a new one dismisses the
 * previous one, and the init methods return the dialog without showing it. The date dialog's
 * listeners read the static year, month, day and compareDay fields after initDateSelectDialog
 * returns. Many methods are deprecated, and several only delegate to the framework helpers AppInfo
 * and DeviceId.
 */
package com.valvotro.opencourse.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.analytics.AnalyticsEvents;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.util.device.DeviceId;
import com.syverex.la.main.modules.login.LoginActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.ui.widget.PromptDialog;
import com.valvotro.opencourse.ui.widget.cycleWheelView.CycleWheelView;
import com.valvotro.opencourse.ui.widget.imageloder.AnimateFirstDisplayListener;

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

import org.apache.http.conn.util.InetAddressUtils;
import org.simple.eventbus.EventBus;

@SuppressWarnings("all")
public class Tools {

    public static final String mUserAgent = "";

    public static final boolean isInit = true;

    private static AnimateFirstDisplayListener displayListener;

    /**
     * Holds the single text-input dialog; initEditDialog dismisses and replaces it on every call,
     * and the buttons' listeners act on whatever dialog this field holds at click time.
     */
    private static Dialog editDialog = null;

    // 选择日期
    private static Dialog dlgSelectDate = null;

    /**
     * year, month, day and compareDay are filled each time the date dialog is built and read later
     * by its listeners; building a new dialog overwrites the values the old one used. month is
     * 1-based, and year, month and day start at tomorrow's date.
     */
    private static int year;

    private static int month;

    /**
     * day also serves as a flag. The month wheel's listener sets it to -1 on its first call, and
     * after that both wheel listeners rebuild the day labels only while it is negative; compareDay
     * keeps tomorrow's day number for the complete button's check.
     */
    private static int day;

    private static int compareDay;

    static {
        // One shared listener instance is created when the class loads and kept for the life of
        // the process.
        displayListener = new AnimateFirstDisplayListener();
    }

    @Deprecated
    public static String getUserAgent(){
        return AppInfo.getUserAgent();
    }

    // 游客模式ID值
    private static String TOURIST_MODE_VALUE = "0";

    /**
     * Month labels carry the "月" suffix so they can be matched directly against the month wheel's
     * labels. Months in months_big have 31 days and months in months_little have 30; February is
     * in neither list, so it falls through to the leap-year test.
     */
    private static String[] months_big = {"1月", "3月", "5月", "7月", "8月",
            "10月", "12月"};
    private static String[] months_little = {"4月", "6月", "9月", "11月"};

    private static final List<String> list_big = Arrays.asList(months_big);
    private static final List<String> list_little = Arrays
            .asList(months_little);

    /**
     * Callback for the edit dialog; it receives the trimmed text when the left button is pressed.
     */
    public interface OnEditString {
        /**
         * 确定
         *
         * @param renameInfo
         */
        void onclick(String renameInfo);
    }


    @Nullable
    public static Dialog initEditDialog(WindowManager windowManager, Context ct, final OnEditString etString) {
        if (editDialog != null) {
            editDialog.dismiss();
            editDialog = null;
        }
        editDialog = new Dialog(ct, R.style.loading_dialog);
        // 获取Dialog布局
        LayoutInflater inflater = (LayoutInflater) ct
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // By this point editDialog already holds the new dialog, which has no content view yet, so
        // a null return still leaves that empty dialog stored.
        if (inflater == null) {
            return null;
        }
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_edit, null);

        final EditText etClass = (EditText) layout.findViewById(R.id.edit_class);

        TextView tvLeft = (TextView) layout.findViewById(R.id.dialog_left_btn);
        final TextView tvRight = (TextView) layout
                .findViewById(R.id.dialog_right_btn);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
                etClass.setText("");
            }
        });

        // The left button passes the trimmed input to the callback and clears the field, but it
        // does not dismiss the dialog.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etString.onclick(etClass.getText().toString().trim());
                etClass.setText("");
            }
        });

        Window dialogWindow = editDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            // The content view and width are applied only when the window exists; with a null
            // window the dialog is returned without its layout.
            editDialog.setContentView(layout);
            Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The width is a fraction of the raw display width truncated to an int, e.g. a
            // 1080-pixel screen gives 972.
            p.width = (int) (d.getWidth() * 0.9); // 宽度设置为屏幕的0.9
            dialogWindow.setAttributes(p);
        }
        return editDialog;
    }

    /**
     * 检查网络情况
     *
     * @param ctx
     * @return true:有网络 false:无网络
     */
    @Deprecated
    public static boolean isNetworkAvailable(Context ctx) {
        // The application context is used so the lookup does not hold on to the caller's context.
        ConnectivityManager cm = (ConnectivityManager) ctx.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
        if (networkInfo != null && networkInfo.length > 0) {
            for (int i = 0; i < networkInfo.length; i++) {
                if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 获取机器的时间格式为12小时制还是24小时制
     *
     * @param ctx
     */
    @Deprecated
    private static boolean is24(Context ctx) {
        if (null == ctx) {
            return false;
        }
        ContentResolver cv = ctx.getContentResolver();

        // Reads the system 12/24-hour setting; an unset value (null) counts as 24-hour, and any
        // value other than "24" counts as 12-hour.
        String strTimeFormat = android.provider.Settings.System.getString(cv, Settings.System.TIME_12_24);
        if (strTimeFormat == null) {
            return true;
        }
        if (strTimeFormat.equals("24")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取时间
     *
     * @param context
     * @param cal     Calendar格式
     * @param sdf     yyyy-MM-dd HH:mm:ss格式
     * @return HH:mm 格式时间
     */
    @Deprecated
    private static String getHourMinuteTime(Context context, Calendar cal, SimpleDateFormat sdf) {
        if (null == context) {
            return null;
        }

        String hh_mm = null;
        if (Tools.is24(context)) {
            String time = sdf.format(cal.getTime());
            // Characters 11 to 16 of "yyyy-MM-dd HH:mm:ss" are the hour and minute, so a formatted
            // value ending in "14:30:00" yields "14:30".
            hh_mm = time.substring(11, 16);
        } else {
            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            int hour = cal.get(cal.HOUR_OF_DAY);
            // Hours 0 through 12 get the 上午 prefix and hours 13 through 23 get 下午; the 12-hour
            // pattern then supplies the hh:mm digits.
            if ((hour - 12) <= 0)
            //上午
            {
                hh_mm = "上午 " + sdfYear.format(cal.getTime()).substring(11, 16);
            } else
            //下午
            {
                hh_mm = "下午 " + sdfYear.format(cal.getTime()).substring(11, 16);
            }
        }
        return hh_mm;
    }

    /**
     * 获取上次会话的刷新时间
     * @param context
     * @param longTime
     * @return
     */
    @Deprecated
    public static String getConversationDisplayTime(Context context, int longTime) {
        if (null == context) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        TimeZone timeZone = TimeZone.getDefault();

        String timeStr = null;

        // Multiplying by 1000L promotes the arithmetic to long, so second counts beyond the int
        // range of milliseconds do not overflow.
        Date longDate = new Date(longTime * 1000L);

        Calendar logCal = Calendar.getInstance(Locale.getDefault());

        logCal.setTime(longDate);

        logCal.add(Calendar.HOUR, 0);

        Calendar nowCal = Calendar.getInstance(timeZone, Locale.getDefault());

        nowCal.setTime(new Date(System.currentTimeMillis()));

        // Integer division truncates, so an elapsed time of 59 minutes 59 seconds counts as 59
        // minutes.
        int minute = (int) (((nowCal.getTimeInMillis() - logCal
                .getTimeInMillis()) / 1000) / 60);

        if (minute < 60) {
            // A timestamp in the future gives a negative difference, which is shown as 0分钟前.
            timeStr = ((minute < 0) ? 0 : minute) + "分钟前";
        } else {
            // 判断指定时间是否与当前时间在同一天
            if (logCal.get(Calendar.DAY_OF_YEAR) == nowCal
                    .get(Calendar.DAY_OF_YEAR)
                    && logCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) {
                timeStr = getHourMinuteTime(context, logCal, sdf);
            } else
            //判断指定时间是否在当前年
            if (nowCal.get(Calendar.YEAR) == logCal.get(Calendar.YEAR)) {
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                // substring(5) drops the leading "yyyy-" and leaves "MM-dd".
                timeStr = dateformat.format(logCal.getTime()).substring(5);
            } else {
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
                timeStr = dateformat.format(logCal.getTime());
            }
        }
        return timeStr;
    }

    @Deprecated
    private static String getTime(long milliTime) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        return dateformat.format(new Date(milliTime));
    }

    @Deprecated
    private static String getHourAndMin(long milliTime) {
        SimpleDateFormat dateformat = new SimpleDateFormat("HH:mm");
        return dateformat.format(new Date(milliTime));
    }

    @Deprecated
    public static String getChatTime(long milliTime) {
        String timeStr = null;
        // Compares the calendar days of now and the given time in the default time zone. A
        // difference of 0, 1 or 2 shows 今天, 昨天 or 前天 plus HH:mm; any other difference shows yyyy-MM-dd.
        TimeZone tz = TimeZone.getDefault();
        long now = System.currentTimeMillis();
        // Adding each instant's zone offset before dividing by a day's milliseconds counts local
        // calendar days, e.g. at UTC+8 a time of 23:50 and the next day's 00:30 are 40 minutes
        // apart but give an interval of 1.
        int nInterval = (int) ((now + tz.getOffset(now)) / 86400000L
                - (milliTime + tz.getOffset(milliTime)) / 86400000L);
        // A timestamp on a later local day gives a negative interval and takes the default branch,
        // which shows the plain date.
        switch (nInterval) {
            case 0:
                timeStr = "今天 " + getHourAndMin(milliTime);
                break;
            case 1:
                timeStr = "昨天 " + getHourAndMin(milliTime);
                break;
            case 2:
                timeStr = "前天 " + getHourAndMin(milliTime);
                break;
            default:
                timeStr = getTime(milliTime);
        }
        return timeStr;
    }

    /**
     * 获取本app版本信息
     *
     * @param context
     */
    @Deprecated
    public static String getAppVersion(Context context) {
        if (null == context) {
            return "";
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            return pi.versionName;
        }
        return "";
    }

    @Deprecated
    public static String getAppVersion() {

        // Uses the application-wide context from AppContext, so it can be called without a caller
        // context.
        return getAppVersion(AppContext.getContext());
    }

    /**
     * 获取操作系统版本号
     *
     * @return
     */
    @Deprecated
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取客户端机型
     *
     * @return
     */
    @Deprecated
    public static String getDeviceType() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取当前网络类型
     */
    @Deprecated
    public static String getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return "";
        }
        NetworkInfo info = cm.getActiveNetworkInfo(); // 获取活动网络连接信息
        // Returns "" when there is no active network or it is not available, before any per-type
        // lookup.
        if (info == null || !info.isAvailable()) {
            // 当前无网络连接
            return "";
        } else {
            NetworkInfo.State wifiState = null;
            NetworkInfo.State mobileState = null;
            // Wi-Fi is checked first, so a connected or connecting Wi-Fi network returns "0" even
            // when mobile data is also up.
            NetworkInfo wifInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifInfo != null) {
                wifiState = wifInfo.getState();
                if (wifiState != null
                        && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                    return "0";
                }
            }
            NetworkInfo mobInfo = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobInfo != null) {
                mobileState = mobInfo.getState();
                String strSubTypeName = mobInfo.getSubtypeName();
                if (mobileState != null
                        && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                    // The generation is taken from the active network's subtype, while the
                    // connected state and subtype name come from the mobile network's info.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS: // 联通2g
                        case TelephonyManager.NETWORK_TYPE_CDMA: // 电信2g
                        case TelephonyManager.NETWORK_TYPE_EDGE: // 移动2g
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN: // api<8 :
                            // replace
                            // by
                            // 11
                            return "3";
                        case TelephonyManager.NETWORK_TYPE_UMTS: // 3g
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP: // api<13 :
                            // replace
                            // by
                            // 15
                            return "2";
                        case TelephonyManager.NETWORK_TYPE_LTE: // api<11 :
                            // replace
                            // by
                            // 13
                            return "1";
                        default:
                            // 中国移动 联通 电信 三种3G制式
                            return strSubTypeName.equalsIgnoreCase("TD-SCDMA") || strSubTypeName.equalsIgnoreCase("WCDMA")
                                    || strSubTypeName.equalsIgnoreCase("CDMA2000") ? "2" : "1";

                    }
                }
            }
        }
        return "";
    }

    @Deprecated
    public static String getDeviceId(Context context) {
        return DeviceId.getDeviceId(context);
    }

    /**
     * 获取meta-data的信息
     *
     * @param context
     * @return
     */
    @Deprecated
    public static String getAppMetaData(Context context, String str) {
        return AppInfo.getChannel();
    }

    @Deprecated
    public static String getIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        // IPv6 addresses are skipped, so a device with only IPv6 connectivity gets
                        // "".
                        if (InetAddressUtils
                                .isIPv4Address(inetAddress.getHostAddress())) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 获取手机的分辨率
     *
     * @param context
     * @return
     */
    public static String getDisplayScreenResolution(Activity context) {

        if (context == null) {
            return "";
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();

        Display display = context.getWindowManager().getDefaultDisplay();
        if (display == null) {
            return "";
        }
        display.getMetrics(displayMetrics);

        StringBuilder sb = new StringBuilder();
        sb.append(displayMetrics.widthPixels);
        sb.append("*");
        sb.append(displayMetrics.heightPixels);

        return sb.toString();
    }

    @Deprecated
    public static String formatSecond(String seconds) {
        String format = "00:00";
        if (seconds != null) {
            // seconds must be a decimal integer string, or parseInt throws. Null gives "00:00".
            // For example, 3725 gives "1:02:05", 125 gives "02:05", and 45 gives "00:45".
            // The "," flag adds grouping separators only to values of 1000 or more.
            Integer second = Integer.parseInt(seconds);
            Integer hour = second / 3600;
            // For 3725 seconds, hour is 1, minute is 62 - 60 = 2, and second1 is 3725 - 120 - 3600
            // = 5.
            Integer minute = second / 60 - hour * 60;
            Integer second1 = second - minute * 60 - hour * 60 * 60;
            if (hour > 0) {
                format = String.format("%1$,d:%2$02d:%3$02d", hour, minute, second1);
            } else if (minute > 0) {
                format = String.format("%1$02d:%2$02d", minute, second1);
            } else {
                format = String.format("00:%1$02d", second1);
            }
        }


        return format;
    }


    @Deprecated
    public static boolean checkURL(String url) {
        boolean result = false;
        if (url != null && !url.equals("")) {
            if (url.startsWith("http")) {
                result = true;
            }
        }
        return result;
    }

    @Deprecated
    public static boolean isTourMode(Context context) {
        // Guest mode is detected by the stored user id being exactly "0".
        return AccountManager.getUserId(context).equals(TOURIST_MODE_VALUE);
    }

    @Deprecated
    public static void showTourModeDialog(final Context context) {
        // Confirming opens LoginActivity and records the guest-login analytics event; cancel()
        // does nothing itself.
        PromptDialog pd = new PromptDialog(context, "温馨提示", "你需要登录才能使用该功能哦~", "登录", "取消", new PromptDialog.ClickCallBack() {
            @Override
            public void success() {
                context.startActivity(new Intent(context, LoginActivity.class));
                AnalyticsEvents.trackGuestDialogLogin(context);
            }

            @Override
            public void cancel() {
            }
        });
        // The cancel analytics event is recorded in the dismiss listener rather than in cancel(),
        // so it is tied to the dialog closing.
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                AnalyticsEvents.trackGuestDialogCancel(context);
            }
        });
        pd.show();
    }

    public interface OnDateSelect {
        /**
         * Receives the selected date as "<year label>-MM-dd", with month and day zero-padded to
         * two digits.
         */
        void onSelectDate(String date);
    }


    /**
     * @param wd
     * @param ct
     * @param listener
     */
    @Deprecated
    public static @Nullable
    Dialog initDateSelectDialog(WindowManager wd, final Context ct, final OnDateSelect listener) {
        if (dlgSelectDate != null) {
            dlgSelectDate.dismiss();
            dlgSelectDate = null;
        }

        dlgSelectDate = new Dialog(ct, R.style.DialogSlideAnim);

        // 初始化年 月 日
        Calendar c = Calendar.getInstance();
        // Adding one day lets Calendar handle month and year rollover, so the last day of a year
        // becomes day 1 of month 1 of the next year.
        c.add(Calendar.DATE, 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        compareDay = day;

        // 获取Dialog布局
        LayoutInflater inflater = (LayoutInflater) ct
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater == null) {
            return null;
        }

        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.dialog_date_select, null);

        // 设置年
        final CycleWheelView mClvYear = (CycleWheelView) layout.findViewById(R.id.clv_year);
        ArrayList<String> labelYear = new ArrayList<String>();
        // The year labels run from 1991 to 2090, so a year's wheel index is year - 1991, e.g. 2030
        // is index 39.
        for (int i = 0; i < 100; i++)
            labelYear.add("" + (1991 + i));

        mClvYear.setTextGravity(2);
        mClvYear.setLabels(labelYear);
        mClvYear.setCycleEnable(true);
        // The selection is set only for years after 1991; otherwise the wheel keeps its own
        // initial position.
        if ((year - 1991) > 0) {
            mClvYear.setSelection(year - 1991);
        }

        // 设置月份
        final CycleWheelView mClvMonth = (CycleWheelView) layout.findViewById(R.id.clv_month);
        ArrayList<String> labelMonth = new ArrayList<String>();
        for (int i = 0; i < 12; i++)
            labelMonth.add((i + 1) + "月");

        mClvMonth.setTextGravity(2);
        mClvMonth.setLabels(labelMonth);
        mClvMonth.setCycleEnable(true);
        // Wheel indexes are zero-based, so the 1-based month becomes month - 1 and the day becomes
        // day - 1.
        mClvMonth.setSelection(month - 1);

        //设置日
        final CycleWheelView mClvDay = (CycleWheelView) layout.findViewById(R.id.clv_day);

        ArrayList<String> labelDay = new ArrayList<String>();
        // The day count follows the month lists, then the Gregorian leap rule for February: a year
        // divisible by 4 but not by 100, or divisible by 400, gets 29 days, so 2000 gives 29 and
        // 1900 gives 28.
        if (list_big.contains(String.valueOf(month + "月"))) {
            for (int i = 0; i < 31; i++) {
                labelDay.add((i + 1) + "日");
            }
        } else if (list_little.contains(String.valueOf(month + "月"))) {
            for (int i = 0; i < 30; i++) {
                labelDay.add((i + 1) + "日");
            }
        } else if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
            for (int i = 0; i < 29; i++) {
                labelDay.add((i + 1) + "日");
            }
        } else {
            for (int i = 0; i < 28; i++) {
                labelDay.add((i + 1) + "日");
            }
        }
        mClvDay.setTextGravity(1);
        mClvDay.setLabels(labelDay);
        mClvDay.setCycleEnable(true);
        mClvDay.setSelection(day - 1);

        mClvYear.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int item, String label) {
                // Rebuilds the day labels from the selected month label and the newly selected
                // year, because February's length depends on the year; this happens only after day
                // has been set to -1.
                if (day < 0) {
                    ArrayList<String> labels = new ArrayList<String>();
                    if (list_big.contains(String.valueOf(mClvMonth.getSelectLabel()))) {
                        for (int i = 0; i < 31; i++) {
                            labels.add((i + 1) + "日");
                        }
                    } else if (list_little.contains(String.valueOf(mClvMonth.getSelectLabel()))) {
                        for (int i = 0; i < 30; i++) {
                            labels.add((i + 1) + "日");
                        }
                    } else {
                        Integer years = Integer.valueOf(label);
                        if ((years % 4 == 0 && years % 100 != 0)
                                || (years % 400 == 0)) {
                            for (int i = 0; i < 29; i++) {
                                labels.add((i + 1) + "日");
                            }
                        } else {
                            for (int i = 0; i < 28; i++) {
                                labels.add((i + 1) + "日");
                            }
                        }
                    }

                    // The day index is kept across the rebuild and clamped to the new last day,
                    // e.g. day 31 (index 30) becomes index 29, the 30th, when the month changes to
                    // one with 30 days.
                    int selected = mClvDay.getSelection();
                    mClvDay.setLabels(labels);
                    mClvDay.setCycleEnable(true);

                    if (selected < labels.size())
                        mClvDay.setSelection(selected);
                    else mClvDay.setSelection(labels.size() - 1);
                }
            }
        });

        mClvMonth.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int item, String label) {
                // On the first call, day is still non-negative, so this listener only sets it to
                // -1; that call and later ones decide whether either listener rebuilds the day
                // labels.
                if (day < 0) {
                    ArrayList<String> labels = new ArrayList<String>();
                    if (list_big.contains(label)) {
                        for (int i = 0; i < 31; i++)
                            labels.add((i + 1) + "日");
                    } else if (list_little.contains(label)) {
                        for (int i = 0; i < 30; i++)
                            labels.add((i + 1) + "日");
                    } else {
                        Integer years = Integer.valueOf(mClvYear.getSelectLabel());
                        if ((years % 4 == 0 && years % 100 != 0) || (years % 400 == 0)) {
                            for (int i = 0; i < 29; i++) {
                                labels.add((i + 1) + "日");
                            }
                        } else {
                            for (int i = 0; i < 28; i++) {
                                labels.add((i + 1) + "日");
                            }
                        }
                    }

                    int selected = mClvDay.getSelection();
                    mClvDay.setLabels(labels);
                    mClvDay.setCycleEnable(true);
                    if (selected < labels.size())
                        mClvDay.setSelection(selected);
                    else mClvDay.setSelection(labels.size() - 1);
                } else {
                    day = -1;
                }
            }
        });

        TextView tv_comp = (TextView) layout.findViewById(R.id.tv_complete);
        tv_comp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Month and day come from zero-based wheel indexes, while the year is parsed from
                // its label because that wheel's indexes are offset by 1991.
                int months = mClvMonth.getSelection() + 1;
                int days = mClvDay.getSelection() + 1;
                Integer years = Integer.valueOf(mClvYear.getSelectLabel());
                // The three checks reject any date before tomorrow: an earlier year, an earlier
                // month in the same year, or an earlier day in the same month. compareDay is used
                // for the day because day may have been set to -1.
                if (years < year) {
                    ToastUtil.show(ct, R.string.str_date_err);
                    return;
                }

                if (years == year && months < month) {
                    ToastUtil.show(ct, R.string.str_date_err);
                    return;
                }

                if (years == year && months == month && days < compareDay) {
                    {
                        ToastUtil.show(ct, R.string.str_date_err);
                        return;
                    }
                }
                // Builds the "-MM-dd" suffix with zero padding and prepends the year label, so
                // month 5 and day 9 become "-05-09".
                String date = "";
                if (months < 10) {
                    date += "-0" + months;
                } else {
                    date += "-" + months;
                }

                if (days < 10) {
                    date += "-0" + days;
                } else {
                    date += "-" + days;
                }
                listener.onSelectDate(mClvYear.getSelectLabel() + date);

            }
        });

        // Touching outside the dialog cancels it without calling the listener.
        dlgSelectDate.setCanceledOnTouchOutside(true);
        dlgSelectDate.setContentView(layout);

        Window w = dlgSelectDate.getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            Display d = wd.getDefaultDisplay(); // 获取屏幕宽、高用
            // The dialog spans the full display width and is anchored to the bottom edge.
            lp.width = d.getWidth(); // 宽度设置为屏幕宽度
            lp.gravity = Gravity.BOTTOM;
            w.setAttributes(lp);
        }
        return dlgSelectDate;
    }

    @Deprecated
    public static void showReLoginDialog(final Context ctx) {
        PromptDialog pd = new PromptDialog(ctx, "温馨提示", "检测到你的用户信息失效,暂时无法进行当前操作,建议重新登录后再试", "重新登录", "退出操作", new PromptDialog.ClickCallBack() {
            @Override
            public void success() {
                ctx.startActivity(new Intent(ctx, LoginActivity.class));
                EventBus.getDefault().post(0, "LOGIN_OUT");
            }

            @Override
            public void cancel() {
            }
        });
        pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        pd.show();
    }
}
