/*
 * Static helpers for the app's screens and network code: they report network state, drive the
 * analytics library, read session cookies, format amounts, durations and dates for display, check
 * user input, build video request URLs and map level codes and avatar names to drawables. The
 * methods are independent, except for a few that build on each other. getConversationDisplayTime
 * relies on getHourMinuteTime and is24, addBlankHeader on dip2px, and getUserLevelImage takes the
 * codes getUserLevelEnum returns. Shared state is lastClickTime, the Constant token fields written
 * by saveToken, and AVTA_PICTURE, which is filled once when the class loads. analystInit must run
 * before the page and activity tracking calls.
 */
package com.valvotro.opencourse.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.framework.helper.AppInfo;
import com.syverex.la.framework.constants.LogConstants;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.mobilealipay.Base64;
import com.valvotro.opencourse.ui.MstApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class Utils {
    private static DisplayImageOptions options;
	/**
	 * Time in milliseconds of the last click that isFastClick accepted. It starts at 0, so the
	 * first call is never counted as fast.
	 */
	private static long lastClickTime;

    public enum NETWORK_STATE {
        OFFLINE, MOBILE, WIFI
    }

    @Deprecated	
    public static boolean isWifi() {
        return getNetworkState(AppContext.getContext()).equals(NETWORK_STATE.WIFI);
    }

    @Deprecated	
    public static NETWORK_STATE getNetworkState() {
        return getNetworkState(AppContext.getContext());
    }

    @Deprecated	
    public static NETWORK_STATE getNetworkState(Context context) {
        // A null context falls back to the application instance, so callers without a Context
        // still get an answer.
        context = context != null ? context : MstApplication.getInstance();
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (mgr == null) {
            return NETWORK_STATE.OFFLINE;
        } else {
            NetworkInfo activeInfo = mgr.getActiveNetworkInfo();
            // No active network, or one that is not available, counts as offline before the
            // per-type checks run.
            if (activeInfo == null || !activeInfo.isAvailable() ) {
                return NETWORK_STATE.OFFLINE;
            } else {
                boolean ismobile = false;

                NetworkInfo mobileInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                ismobile = (mobileInfo == null || !mobileInfo.isConnected()) ? false : true;
                boolean iswifi = (wifiInfo == null || !wifiInfo.isConnected()) ? false : true;

                // Mobile is tested before Wi-Fi, so when both report connected the result is
                // MOBILE, not WIFI.
                if (!ismobile && !iswifi) {
                    return NETWORK_STATE.OFFLINE;
                } else if (ismobile) {
                    return NETWORK_STATE.MOBILE;
                }else {
                    return NETWORK_STATE.WIFI;
                }
            }
        }
    }

    @Deprecated	
    public static boolean isNetworkConnected(Context context) {
        if (getNetworkState(context) != NETWORK_STATE.OFFLINE) {
            return true;
        } else {
            return false;
        }
    }


    @Deprecated	
    public static void analystInit(Context context) {
        String key = "";

        try {
            // The key comes from the manifest meta-data; if that lookup throws
            // NameNotFoundException, the release key from string resources is used instead.
            key = AppInfo.getMetaData("UMENG_APPKEY");
            LogConstants.logger.log("UMENG_APPKEY: " + key);
        } catch (PackageManager.NameNotFoundException e) {
            key = AppContext.getString(R.string.release_umeng_key);
            e.printStackTrace();
        }

        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(context, key, AppInfo.getChannel(), MobclickAgent.EScenarioType.E_UM_NORMAL));
        MobclickAgent.setDebugMode(false);
        // Automatic activity duration tracking is turned off, so pages are timed only through
        // analyPageResume and analyPagePause. Each pair must use the same page name.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Deprecated
    public static void analyPageResume(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    @Deprecated
    public static void analyPagePause(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    @Deprecated
    public static void analyActivityResume(Context context) {
        MobclickAgent.onResume(context);
    }

    @Deprecated
    public static void analyActivityPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Keeps the session token and its id from the cookies of the last response, copied into
     * Constant.cookieStore by the caller.
     */
    @Deprecated
    public static void saveToken() {
        if (Constant.cookieStore == null) {
            return;
        }
        // Cookies other than the two token names are ignored. If a name appears twice, the later
        // cookie overwrites the earlier value.
        for (Cookie cookie : Constant.cookieStore.getCookies()) {
            if ("kaikela_token".equals(cookie.getName())) {
                Constant.kaikela_token = cookie.getValue();
            } else if ("kaikela_token_id".equals(cookie.getName())) {
                Constant.kaikela_token_id = cookie.getValue();
            }
        }
    }

    @Deprecated	
    public static void reportError(Context context, String error) {
        MobclickAgent.reportError(context, error);
    }

    @Deprecated	
    public static SpannableStringBuilder highLightSubStr(String str,int color,int start, int end) {
        // A null text gives an empty builder with no span.
        SpannableStringBuilder builder = new SpannableStringBuilder(str == null ? "" : str);
        // The span is applied only when start <= end <= length; otherwise the text comes back
        // uncoloured. For "price 100" with 6 and 9, only "100" is coloured. With
        // EXCLUSIVE_EXCLUSIVE, text typed at either edge later stays uncoloured.
        if(str != null && start <= end && end <= str.length()) {
            ForegroundColorSpan color1 = new ForegroundColorSpan(color);
            builder.setSpan(color1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    @Deprecated	
    public static String formatBigDecimal(String amount) {
        // Empty or null input gives "0.00". Otherwise the text must parse as a BigDecimal or a
        // NumberFormatException escapes; "3" gives "3.00" and "1.5" gives "1.50".
        if(TextUtils.isEmpty(amount)) {
            return "0.00";
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            BigDecimal bg = new BigDecimal(amount);
            return df.format(bg);
        }
    }

    @Deprecated
	public synchronized static boolean isFastClick() {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {
			return true;
		}
		lastClickTime = time;
		return false;
	}
	
	@Deprecated
	public static String formatLiveTime(Long liveTime) {
		// liveTime is a boxed Long in milliseconds, so null throws on unboxing. Zero or below
		// gives an empty string.
		if (liveTime <= 0) {
			return "";
		}
		Integer ss = 1000;
		Integer mi = ss * 60;
		Integer hh = mi * 60;

		// The millisecond count is split into whole hours, then the remaining minutes and seconds.
		// For 3,725,000 that gives 1, 2 and 5. Hours and minutes are written only when above zero
		// and the seconds always, each followed by its fixed unit text, between a fixed prefix and
		// suffix.
		Long hour = (liveTime) / hh;
		Long minute = (liveTime - hour * hh) / mi;
		Long second = (liveTime - hour * hh - minute * mi) / ss;

		StringBuffer sb = new StringBuffer();
        sb.append("\u9884\u8ba1");
		if (hour > 0) {
			sb.append(hour + "\u5c0f\u65f6");
		}
		if (minute > 0) {
			sb.append(minute + "\u5206");
		}
		if (second >= 0) {
			sb.append(second + "\u79d2");
		}
        sb.append("\u540e\u5f00\u64ad");
		return sb.toString();
	}

	@Deprecated
	private static boolean is24(Context context) {
		if (context == null) {
			return false;
		} else {
			String timeFormat = Settings.System.getString(
					context.getContentResolver(),
					Settings.System.TIME_12_24);
			// When the 12/24 system setting is unset, the 24-hour clock is assumed.
			if (timeFormat == null) {
				return true;
			}
			if (timeFormat.equals("24")) {
				return true;
			}
			return false;
		}
	}

	@Deprecated
	public static String getHourMinuteTime(Context context, Calendar now, SimpleDateFormat sdf) {
		if (context != null) {
			if (is24(context)) {
				// substring(11, 16) takes the "HH:mm" part, so the passed format must lay out
				// "yyyy-MM-dd HH:mm:ss" as getConversationDisplayTime's does.
				return sdf.format(now.getTime()).substring(11, 16);
			}
			// The 12-hour branch uses "hh" with no AM/PM marker, so 13:05 and 01:05 both show as
			// "01:05".
			SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			return sdfs.format(now.getTime()).substring(11, 16);
		}
		return null;
	}

	@Deprecated
	public static String getConversationDisplayTime(Context context, int time) {
		if (context != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			TimeZone tz = TimeZone.getDefault();
			Calendar now = Calendar.getInstance(tz, Locale.getDefault());
			// time is in seconds since the epoch. The 1000L factor widens to long before
			// multiplying, so large second counts do not overflow int.
			Date source = new Date(time * 1000l);
			Calendar inCal = Calendar.getInstance(Locale.getDefault());
			inCal.setTime(source);
			inCal.add(Calendar.HOUR, 0);
			Date date = new Date(System.currentTimeMillis());
			now.setTime(date);
			// Results by age: same year and same day of year gives the hour and minute; one or two
			// days earlier gives a fixed word plus the hour and minute; any other day that year
			// gives "MM-dd" (characters 5 to 10); another year gives "yyyy-MM-dd". Because days
			// are compared only within the same year, a message from 31 December seen on 1 January
			// falls into the full-date branch.
			if (inCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
				if (inCal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {// today
					return getHourMinuteTime(context, inCal, sdf);
				} else if (inCal.get(Calendar.DAY_OF_YEAR) + 1 == now.get(Calendar.DAY_OF_YEAR)) {// yesterday
					return "\u6628\u5929 " + getHourMinuteTime(context, inCal, sdf);
				} else if (inCal.get(Calendar.DAY_OF_YEAR) + 2 == now.get(Calendar.DAY_OF_YEAR)) {// the day before yesterday
					return "\u524d\u5929 " + getHourMinuteTime(context, inCal, sdf);
				} else {
					return sdf.format(inCal.getTime()).substring(5, 10);
				}
			} else {
				return sdf.format(inCal.getTime()).substring(0, 10);
			}
		}
		return null;
	}

	@Deprecated	
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
		// 2.75 is 27.5 + 0.5, giving 28.
		return (int) (dpValue * scale + 0.5f);
	}

	@Deprecated	
	public static String timeFormat(long date, String formatString) {
		// Locale.CHINA fixes the locale for the pattern, whatever the device locale is.
		SimpleDateFormat sf = new SimpleDateFormat(formatString, Locale.CHINA);
		return sf.format(new Date(date));
	}

    @Deprecated
	public static String formatPhotoDate(long time) {
		return timeFormat(time, "yyyy-MM-dd");
	}
	
	@Deprecated
	public static String formatPhotoDate(String path) {
		File file = new File(path);
		// A path with no file returns the fixed epoch date text rather than null.
		if (file.exists()) {
			return formatPhotoDate(file.lastModified());
		}
		return "1970-01-01";
	}

    @Deprecated	
    @SuppressLint("SimpleDateFormat")	
    public static String formatTime(long time) {
        // Milliseconds become "mm:ss" with minutes not wrapped at an hour: 3,725,000 gives 3725 s,
        // then 62 min and 5 s, shown as "62:05".
        long second = time / 1000;
        long min = second / 60;
        second = second - min * 60;
        return String.format("%02d:%02d", min, second);
    }

    @Deprecated	
    public static int checkPassWordState(String passWord) {
        // One point is scored for each class present: digits, letters, and symbols from the ASCII
        // and full-width set. A null password throws from the matcher.
        int resState = 0;
        boolean state = Pattern.compile("[0-9]+?").matcher(passWord).find();
        if (state) {
            resState += 1;
        }
        state = Pattern.compile(".*[a-zA-Z]+.*").matcher(passWord).find();
        if (state) {
            resState += 1;
        }
        state = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]").matcher(passWord).find();
        if (state) {
            resState += 1;
        }
        // The score is then capped by length: 8+ chars with all three classes gives 3, 7+ chars
        // with two gives 2, anything else 1. "abc1234!" scores 3, "abc12345" scores 2, "abcdefgh"
        // scores 1.
        if (passWord.length() >= 8 && resState >= 3) {
            resState = 3;
        } else if (passWord.length() >= 7 && resState >= 2) {
            resState = 2;
        } else {
            resState = 1;
        }
        return resState;
    }

    public static String base64Encode(String source) {
        if (source == null) {
            return null;
        }

        // getBytes() uses the platform default charset, so the bytes depend on the device's
        // default encoding.
        String res = Base64.encode(source.getBytes());
        if (res != null) {
            String param1 = "";
            Random random = new Random();
            // The prefix length and letters are random and not recorded, so the same input gives
            // different outputs on different calls.
            int amount = random.nextInt(10);
            // prefix with 0-9 random upper-case letters before encoding again
            for (int i = 0; i < amount; i++) {
                int upperAlpha = (int) (65 + Math.random() * 26);
                char a = (char) upperAlpha;
                param1 += a;
            }
            return Base64.encode((param1 + res).getBytes());
        } else {
            return null;
        }
    }

	public static String getDownloadVideoUrl(String realVideoUrl, String test,
			String userId, String tokenId, String lessonId, String courseId,
			String  token){
		// Values are concatenated into the JSON text as is, with no escaping; a value holding a
		// double quote or backslash would break the JSON. Null values become the word null inside
		// quotes.
		String keyVal = "{\"token_id\":\"" + tokenId + "\",\"lesson_id\":\""
				+ lessonId + "\",\"course_id\":\"" + courseId
				+ "\",\"token\":\"" + token + "\"}";
		// The JSON is appended raw after a "/?/" path segment; getVideoUrlHttpSerVer builds the
		// same text after "/android/" instead.
		String endeStr = "/?/{\"rsId\":\"" + test + "\",\"memberId\":\""
				+ userId + "\",\"deviceType\":\"Mobile\",\"system\":\""
				+ ApiRequester.SYSTEM_TYPE + "\",\"version\":\"2\",\"params\":"
				+ keyVal + "}";
		return realVideoUrl + endeStr;
	}

	public static String getVideoUrlHttpSerVer(String realVideoUrl,
			String test, String userId, String tokenId, String lessonId,
			String courseId, String token) {

		String keyVal = "{\"token_id\":\"" + tokenId + "\",\"lesson_id\":\""
				+ lessonId + "\",\"course_id\":\"" + courseId
				+ "\",\"token\":\"" + token + "\"}";
		String endeStr = "/android/{\"rsId\":\"" + test + "\",\"memberId\":\""
				+ userId + "\",\"deviceType\":\"Mobile\",\"system\":\""
				+ ApiRequester.SYSTEM_TYPE + "\",\"version\":\"2\",\"params\":"
				+ keyVal + "}";
		return realVideoUrl + endeStr;

	}

    @Deprecated	
    public static int getStringLength(String word) {
        if (TextUtils.isEmpty(word)) {
            return 0;
        }
        int num = 0;
        // "\\s*" with replaceAll removes every whitespace run, so "a b\tc" counts as 3. Length
        // counts UTF-16 units, not code points.
        Pattern p = Pattern.compile("\\s*");
        Matcher m = p.matcher(word);
        word = m.replaceAll("");

        if (TextUtils.isEmpty(word)) {
            return 0;
        } else {
            num = word.length();
        }

        return num;
    }


    @Deprecated	
    public static boolean isAccountValid(String account){
        // The pattern is anchored at both ends, so find() here needs the whole string to match.
        // Empty input fails, and null throws.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]+$");
        Matcher matcher = pattern.matcher(account);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    @Deprecated	
    public static boolean isPwdValid(String pwd){
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9!@#]+$");
        Matcher matcher = pattern.matcher(pwd);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * Whether the last sign-in (preference GNET_SIGNDATE, "yyyyMMdd HH:mm:ss") was on an earlier day
     * than today, so the member may sign in again; also true when none is stored.
     */
    public static boolean DayThanOne(Context context){
        // A missing or null preference is treated as empty text.
        Object last = com.syverex.la.framework.utils.preference.PreferenceUtils.get(context, "GNET_SIGNDATE", "");
        String lastSign = last == null ? "" : last.toString();
        if (lastSign.length() < 8) {
            return true;
        }
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        // Comparing the first eight characters as "yyyyMMdd" text orders the same as the calendar,
        // so a stored day before today gives true and today gives false.
        return lastSign.substring(0, 8).compareTo(today) < 0;
    }

    /**
     * A real name: Chinese characters or letters only, at least one.
     */
    public static boolean isNameValid(String name){
        return name != null && name.matches("^[\u4e00-\u9fa5a-zA-Z]+$");
    }

    /**
     * A QQ number: 5 to 11 digits, not starting with 0.
     */
    public static boolean isQQNumber(String qq){
        return qq != null && qq.matches("^[1-9][0-9]{4,10}$");
    }

    /**
     * An invite code holds digits only.
     */
    public static boolean isInviteCodeValid(String inviteCode){
        return inviteCode != null && inviteCode.matches("^[0-9]+$");
    }

    /**
     * The avatar names a member's picture field holds ("p1".."p15") and their pictures.
     */
    public static final java.util.Map<String, Integer> AVTA_PICTURE = new java.util.HashMap<>();
    static {
        int[] pics = {R.drawable.personal_center_personal_edit_photo_01, R.drawable.personal_center_personal_edit_photo_02,
                R.drawable.personal_center_personal_edit_photo_03, R.drawable.personal_center_personal_edit_photo_04,
                R.drawable.personal_center_personal_edit_photo_05, R.drawable.personal_center_personal_edit_photo_06,
                R.drawable.personal_center_personal_edit_photo_07, R.drawable.personal_center_personal_edit_photo_08,
                R.drawable.personal_center_personal_edit_photo_09, R.drawable.personal_center_personal_edit_photo_10,
                R.drawable.personal_center_personal_edit_photo_11, R.drawable.personal_center_personal_edit_photo_12,
                R.drawable.personal_center_personal_edit_photo_13, R.drawable.personal_center_personal_edit_photo_14,
                R.drawable.personal_center_personal_edit_photo_15};
        for (int i = 0; i < pics.length; i++) {
            // Keys run "p1" to "p15" in array order, so the order of the drawable array fixes
            // which picture each name gets.
            AVTA_PICTURE.put("p" + (i + 1), pics[i]);
        }
    }

    @Deprecated	
    public static String getNewAmount(long amount){
        if(amount >= 10000){
            // amount/1000 is integer division, so hundreds are dropped before the BigDecimal is
            // made. 123456 becomes 123, then 12.3 after dividing by 10, and is shown with a fixed
            // suffix.
            BigDecimal bigDecimal = new BigDecimal(amount/1000);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_UP);
            BigDecimal tenDe = new BigDecimal(10);
            bigDecimal = bigDecimal.divide(tenDe);
            return String.valueOf(bigDecimal.doubleValue()).concat("\u4e07");
        }else {
            return String.valueOf(amount);
        }
    }

    @Deprecated	
    public static String getAmount(long amount){
        if(amount >= 10000){
            BigDecimal bigDecimal = new BigDecimal(amount);
            BigDecimal tenDe = new BigDecimal(10000);
            // Unlike getNewAmount, this rounds half-up after the full division: 123456 / 10000 is
            // 12.3456, which rounds to 12.3 and is shown with the suffix.
            bigDecimal = bigDecimal.divide(tenDe);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            return String.valueOf(bigDecimal.doubleValue()).concat("\u4e07");
        }else {
            return String.valueOf(amount);
        }
    }

    @Deprecated	
    public static String getOneDecimal(double amount){
        // There is no lower threshold: 12345 gives "1.2" and 500 gives 0.05, which rounds half-up
        // to "0.1", each with the suffix.
        BigDecimal bigDecimal = BigDecimal.valueOf(amount / 10000);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
        return new DecimalFormat("0.0").format(bigDecimal.doubleValue()).concat("\u4e07");
    }

    @Deprecated	
    public static void networkErrorTingyun(String url, String statusCode, String content){
        if(TextUtils.isEmpty(url)){
            return;
        }
    }

    /** Copies the cookies of the given http client into the persistent cookie store.
     * @return always true
     */
    @Deprecated	
    public static boolean SetCookIE(DefaultHttpClient httpClient, Context context){
        List<Cookie> cookies = httpClient.getCookieStore().getCookies();
        PreferencesCookieStore preferencesCookieStore = new PreferencesCookieStore(context);
        for (Cookie cookie : cookies) {
            preferencesCookieStore.addCookie(cookie);
        }
        return true;
    }

    /** The card type code as a number; 0 when it is empty or not a number. */
    public static Integer getCardTypeNo(String cardType) {
        try {
            // Surrounding spaces are trimmed, so " 12 " gives 12. A null argument or non-numeric
            // text throws a RuntimeException, which turns into 0.
            return Integer.valueOf(cardType.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Label of a question type code of {@link com.valvotro.opencourse.checkmodule.checkentity.QuestionType}. */
    public static String getQuestionTypeStr(int qType) {
        switch (qType) {
            case 1: return "单选题";
            case 2: return "多选题";
            case 3: return "判断题";
            case 4: return "填空题";
            // Codes other than 1 to 4 give an empty label.
            default: return "";
        }
    }

    @Deprecated	
    public static String getStringRound(float input){
        // Math.round rounds halves toward positive infinity: 2.5 gives "3" and -2.5 gives "-2".
        int ret = Math.round(input);
        return ret + "";
    }

    @Deprecated	
    public static int getUserLevelEnum(String levelName){
        // Names are compared after trimming. The codes run 1 to 8 plus 20, matching
        // getUserLevelImage. Unknown names give 1, and null throws.
        if(levelName.trim().equals("\u5b66\u6e23")){
            return 1;
        }else if(levelName.trim().equals("\u5b66\u5458")){
            return 2;
        }else if(levelName.trim().equals("\u5b66\u9165")){
            return 3;
        }else if(levelName.trim().equals("\u5b66\u6c11")){
            return 4;
        }else if(levelName.trim().equals("\u5b66\u9738")){
            return 5;
        }else if(levelName.trim().equals("\u5b66\u4ed9")){
            return 6;
        }else if(levelName.trim().equals("\u5b66\u795e")){
            return 7;
        }else if(levelName.trim().equals("\u5b66\u75f4")){
            return 8;
        }else if(levelName.trim().equals("\u7eaa\u5f8b\u59d4\u5458")){
            return 20;
        }
        return 1;
    }

    public static void stopFMMusic() {
        // Uses the application instance, so a stop can be requested from anywhere without a
        // Context.
        FMPlayerService.requestStop(MstApplication.getInstance());
    }

    @Deprecated
    public static String getManufacturer(){
        return Build.MANUFACTURER;
    }

    /** Whether the url names an m3u playlist (.m3u or .m3u8 before any query or fragment). */
    public static boolean isM3UFormat(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Only the part before the first '?' or '#' is checked, and without regard to case:
        // "a.M3U8?x=1" gives true.
        String path = url.split("[?#]", 2)[0].toLowerCase();
        return path.endsWith(".m3u8") || path.endsWith(".m3u");
    }

    public static int getUserLevelImage(int level){
        switch (level) {
            case 1:
                return R.drawable.level_1;
            case 2:
                return R.drawable.level_2;
            case 3:
                return R.drawable.level_3;
            case 4:
                return R.drawable.level_4;
            case 5:
                return R.drawable.level_5;
            case 6:
                return R.drawable.level_6;
            case 7:
                return R.drawable.level_7;
            case 8:
                return R.drawable.level_8;
            case 20:
                return R.drawable.live_manager_icon;
            default:
                // Unknown codes fall back to the first level's picture, matching
                // getUserLevelEnum's default of 1.
                return R.drawable.level_1;
        }
    }

    /** The page counters of the older replies as an int; 0 when the text is empty or no integer. */
    public static int safeParseInteger(String value) {
        return com.syverex.la.kernal.util.text.StringUtils2.parseInt(value);
    }

    /** A blank, unselectable strip of 10dp above the list's first row. */
    public static void addBlankHeader(android.widget.ListView listView) {
        android.view.View blank = new android.view.View(listView.getContext());
        blank.setLayoutParams(new android.widget.AbsListView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                dip2px(listView.getContext(), 10)));
        // A null data object with isSelectable false keeps the strip from being clicked or
        // selected. It also shifts adapter positions in item click callbacks by one.
        listView.addHeaderView(blank, null, false);
    }
}
