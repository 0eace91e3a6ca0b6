/*
 * Records page visits and app start and end events, works out how long each page stayed open,
 * stores the records and uploads them in batches. Each record stays open in mPrePageInfo until the
 * next event arrives. Then its da field is set to the elapsed milliseconds, it is written to
 * PageEventDB and appended to eventPages, and the new event takes its place. Once 10 or more
 * records are pending and no upload is running, uploadPageinfos sends them with the common device
 * package, and a successful upload removes them from the database and the list. Timestamps use the
 * local clock plus a server offset set up in initCommonPackage.
 */
package com.valvotro.opencourse.bigdata;

import android.content.Context;
import android.os.Environment;

import com.syverex.la.kernal.log.Log2;
import com.syverex.la.kernal.storage.StorageUtils;
import com.syverex.la.framework.ui.JsonRequest;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.moses2.support.util.JsonUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.CorrectTimeGateWayMapper;
import com.valvotro.opencourse.entity.EventPage;
import com.syverex.la.framework.env.EnvManager;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;
import com.valvotro.opencourse.ui.MstApplication;
import com.valvotro.opencourse.utils.Tools;

import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CLogManager {

    /**
     * Built on first use by initCommonPackage, called from the set methods; it goes out with each
     * upload, and setCurrentPage refreshes its userid.
     */
    private CommonPackages commonPackage;
    private Context context;
    /**
     * Set when an upload starts and cleared in its result callback on both outcomes, so at most
     * one batch is in flight.
     */
    private boolean isUploading = false;
    private static CLogManager cLogManager;
    private String version;
    private PageEventDB pageEventDB;
    /**
     * Records written but not yet uploaded. They are loaded from the database at construction, and
     * the set methods recreate the list empty if that load failed.
     */
    private ArrayList<EventPage> eventPages;
    /**
     * The still-open record whose dwell time is filled in when the next event arrives; before the
     * first event, a synthetic record with url home takes this role.
     */
    private EventPage mPrePageInfo;
    private String uid;
    private String uuid;

    /**
     * Loads stored records, so ones left from an earlier run go out with the next batch; uuid is
     * the construction time in milliseconds.
     */
    public CLogManager(Context context) {
        this.context = context;
        version = DeviceUtils.getVersion(context);
        uid = AccountManager.getUserId(context);
        uuid = System.currentTimeMillis() + "";
        pageEventDB = new PageEventDB(context);
        try {
            eventPages = (ArrayList<EventPage>) pageEventDB.selectsAllTsLog();
        } catch (DbException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Creates the instance on the first call under the class lock; the context from that first
     * call is kept and later ones are ignored.
     */
    public static CLogManager getInstance(Context context) {
        synchronized (CLogManager.class) {
            if (cLogManager == null) {
                synchronized (CLogManager.class) {
                    cLogManager = new CLogManager(context);
                }
            }
            return cLogManager;
        }
    }

    public void resetUid(String uid) {
        this.uid = uid;
    }


    /**
     * Appends str plus CRLF to className.txt in the app folder on external storage. It is skipped
     * when storage is not mounted, and any error is only logged.
     */
    void appendClassNameLine(String str) {
        try {
            // 如果是unMounted就什么都不做
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                return;
            }
            String myPath = StorageUtils.getExternalStorageDir(context, false).getPath() + "/Android/data/"
                    + "com.valvotro.opencourse" + "/";
            // 文件名
            String fileName = myPath + "className.txt";
            RandomAccessFile raf = new RandomAccessFile(fileName, "rw");
            long fileLength = raf.length();
            // Seeking to the end makes the write append rather than overwrite from the start.
            raf.seek(fileLength);
            raf.writeBytes(str + "\r\n");
            raf.close();
        } catch (Exception e) {
            LogUtils.e("an error occured while writing file...", e);
        }
    }

    /**
     * Snapshot of the pending records at this moment, so records added while the request is out
     * are not removed when it succeeds.
     */
    public void uploadPageinfos() {
        if (!isUploading) {
            isUploading = true;
            final ArrayList<EventPage> pageInfos = new ArrayList<EventPage>();
            for (EventPage eventPageInfo : eventPages) {
                pageInfos.add(eventPageInfo);
            }
            if (pageInfos.size() > 0) {
                // The payload is the common package plus the records with home entries removed,
                // serialized to JSON and sent as the log field.
                String result = JsonUtils.toJson(new LogData(commonPackage, formatEventPage(pageInfos)));
                HttpUtils httpUtils = new HttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("sn", "kklapp");
                params.addBodyParameter("log", result);
                params.addHeader("User-Agent", Tools.getUserAgent());
                H.httpSendExportWithOutToken(HttpRequest.HttpMethod.POST, EnvManager.getEnv().getLogUrl(), params, new H.CallBack() {
                    @Override
                    public void onResult(boolean getDataSuccess, String statusCode, String result) {
                        // Cleared on failure too; the records stay pending and are sent again with
                        // a later batch once 10 or more are pending.
                        isUploading = false;
                        if (getDataSuccess) {
                            // Removes exactly the snapshot, including home records that were
                            // filtered out of the payload.
                            pageEventDB.delAll(pageInfos);
                            eventPages.removeAll(pageInfos);
                        }
                    }
                });
            }
        }

    }

    /**
     * Drops synthetic home records before upload, e.g. [home, A, B] becomes [A, B]; a null or
     * empty list is returned as is.
     */
    private ArrayList<EventPage> formatEventPage(ArrayList<EventPage> pageInfos) {
        if (pageInfos == null || pageInfos.isEmpty()) {
            return pageInfos;
        } else {
            ArrayList<EventPage> tempPageInfos = new ArrayList<>();
            for (EventPage pageInfo : pageInfos) {
                if (!"home".equals(pageInfo.getUrl())) {
                    tempPageInfos.add(pageInfo);
                }
            }
            return tempPageInfos;
        }
    }

    /**
     * Fills the device fields, then requests the server time asynchronously to correct timestamps;
     * does nothing if context is null.
     */
    public void initCommonPackage() {
        commonPackage = new CommonPackages();
        if (context != null) {
            commonPackage.userid = AccountManager.getUserId(context);
            commonPackage.language = DeviceUtils.getLa(context);
            commonPackage.carrier = DeviceUtils.getProvidersName(context);
            commonPackage.imsi = DeviceUtils.getDefaultIMSI(context);//可能会为空
            commonPackage.imei = DeviceUtils.getImei(context);
            commonPackage.version = DeviceUtils.getVersion(context);
            commonPackage.brand = DeviceUtils.getBrand();
            commonPackage.channel = DeviceUtils.getChannelName(context);
            commonPackage.os = "android";
            commonPackage.os_version = DeviceUtils.getRelease();
            commonPackage.resolution = DisplayUtils.getScreenWidth(context)
                    + "*" + DisplayUtils.getScreenHeight(context);
            commonPackage.phone_number = "";
            commonPackage.device_model = DeviceUtils.getBrand();
            // The offset is reset, so timestamps use the local clock until the server reply sets a
            // new one.
            RuntimeStatus.CURRENT_TIME = 0;
            HttpUtils httpUtils = new HttpUtils();
            RequestParams params = new RequestParams();
            JSONObject jsonObjectArgs = new JSONObject();
            // Login token from preferences, passed as the token argument of the time request; it
            // is empty if none is stored.
            String loginToken = (String) com.syverex.la.framework.utils.preference.PreferenceUtils.get(MstApplication.getInstance().getApplicationContext(), "LOGIN_TOKEN", "");
            params.addBodyParameter("kklAuthToken", loginToken);
            params.addHeader("User-Agent", Tools.getUserAgent());
            try {
                jsonObjectArgs.put("token", loginToken);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = JsonRequest.buildTokenParams("common.SystemServiceFacade.getSystemTime", jsonObjectArgs.toString());
                H.NetRequest(jsonObject.toString(), new H.CallBack() {
                    @Override
                    public void onResult(boolean getDataSuccess, String statusCode, String result) {
                        if (getDataSuccess) {
                            CorrectTimeGateWayMapper correctTimeGateWayMapper = ResultVerify.jsonVerifyNetWork(
                                    context, getDataSuccess, statusCode, result,
                                    CorrectTimeGateWayMapper.class, 0);
                            if (correctTimeGateWayMapper != null) {
                                long systemTime = correctTimeGateWayMapper.getData().getResultObject();
                                // 服务器时间有效时才修正本地时间偏差
                                if (systemTime > 1495162387000L) {
                                    long currentTime = System.currentTimeMillis();
                                    if (systemTime > 1495162387000L) {
                                        RuntimeStatus.CURRENT_TIME = systemTime - currentTime;
                                    }
                                }
                            }
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Local clock plus the server offset, in milliseconds.
     */
    public Long getCurrentTime() {
        return RuntimeStatus.CURRENT_TIME + System.currentTimeMillis();
    }

    /**
     * Starts a new app_start record. It closes the open record by setting its da, stores that
     * record, and makes the given event the open record with da 0.
     */
    public void setCurrentStartPage(EventPage eventPageInfo) {
        if (eventPageInfo != null) {
            if (commonPackage == null) {
                initCommonPackage();
            }
            if (mPrePageInfo == null) {
                mPrePageInfo = new EventPage();
                mPrePageInfo.setUrl("home");
                mPrePageInfo.setTs(String.valueOf(getCurrentTime()));
            }
            if (eventPages == null) {
                eventPages = new ArrayList<EventPage>();
            }
            eventPageInfo.setTs(String.valueOf(getCurrentTime()));
            eventPageInfo.setEventType("app_start");
            eventPageInfo.setDa(String.valueOf(0));
            eventPageInfo.setAccess(RuntimeStatus.getNetworkState(context));
            try {
                // Dwell time of the open record in ms, e.g. a record opened at 1000 and closed at
                // 4000 gets da 3000; a non-numeric ts leaves da as it was.
                mPrePageInfo.setDa(String.valueOf((getCurrentTime() - Long.parseLong(mPrePageInfo.getTs()))));
            } catch (NumberFormatException e) {
            }
            // The open record is passed to updatePage and then to addTsLog; if addTsLog throws,
            // the record is not added to eventPages but is still replaced below.
            pageEventDB.updatePage(mPrePageInfo);
            try {
                pageEventDB.addTsLog(mPrePageInfo);
                eventPages.add(mPrePageInfo);
                // Batch trigger: the tenth pending record starts an upload of all of them unless
                // one is already running.
                if (eventPages.size() >= 10 && !isUploading) {
                    uploadPageinfos();
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            mPrePageInfo = eventPageInfo;
        }
    }

    /**
     * Same flow as setCurrentStartPage, but the new record is marked app_end and gets its da and
     * access after the previous record is stored.
     */
    public void setCurrentEndPage(EventPage eventPageInfo) {
        if (eventPageInfo != null) {
            if (commonPackage == null) {
                initCommonPackage();
            }
            if (mPrePageInfo == null) {
                mPrePageInfo = new EventPage();
                mPrePageInfo.setUrl("home");
                mPrePageInfo.setTs(String.valueOf(getCurrentTime()));
            }
            if (eventPages == null) {
                eventPages = new ArrayList<EventPage>();
            }
            eventPageInfo.setEventType("app_end");
            eventPageInfo.setTs(String.valueOf(getCurrentTime()));
            try {
                mPrePageInfo.setDa(String.valueOf(getCurrentTime() - Long.parseLong(mPrePageInfo.getTs())));
            } catch (NumberFormatException e) {
            }
            pageEventDB.updatePage(mPrePageInfo);

            try {
                pageEventDB.addTsLog(mPrePageInfo);
                eventPages.add(mPrePageInfo);
                if (eventPages.size() >= 10 && !isUploading) {
                    uploadPageinfos();
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
            eventPageInfo.setDa(String.valueOf(0));
            eventPageInfo.setAccess(RuntimeStatus.getNetworkState(context));
            mPrePageInfo = eventPageInfo;

        }
    }

    /**
     * Records a navigation to a new page, with the previous page's URL as its ref; any exception
     * is logged via Log2 and the event is dropped.
     */
    public void setCurrentPage(EventPage eventPageInfo) {
        if (eventPageInfo != null) {
            try {
                if (eventPageInfo.getUrl() == null) {
                    // A null url inherits the previous page's URL.
                    eventPageInfo.setUrl(mPrePageInfo.getUrl());
                }
                // Events for MainActivity are ignored entirely and do not close the open record.
                if (!eventPageInfo.getUrl().equals("com.valvotro.opencourse.ui.activity.MainActivity")) {
                    if (commonPackage != null) {
                        // The user id is refreshed on each page so uploads reflect the current
                        // login.
                        commonPackage.userid = AccountManager.getUserId(context);
                    }
                    if (commonPackage == null) {
                        initCommonPackage();
                    }
                    // These two pages return after setup but before recording, so the previous
                    // page's dwell time keeps running until the next recorded page.
                    if (eventPageInfo.getUrl().equals("com.valvotro.opencourse.ui.activity.CustomTitleActivity") || eventPageInfo.getUrl().equals("com.valvotro.opencourse.ui.activity.UniversalActivity")) {
                        return;
                    }
                    if (mPrePageInfo == null) {
                        mPrePageInfo = new EventPage();
                        mPrePageInfo.setUrl("home");
                        mPrePageInfo.setTs(String.valueOf(getCurrentTime()));
                    }
                    if (eventPages == null) {
                        eventPages = new ArrayList<EventPage>();
                    }
                    eventPageInfo.setTs(String.valueOf(getCurrentTime()));
                    eventPageInfo.setRef(mPrePageInfo.getUrl());
                    try {
                        mPrePageInfo.setDa(String.valueOf((getCurrentTime() - Long.parseLong(mPrePageInfo.getTs()))));
                    } catch (NumberFormatException e) {
                    }
                    pageEventDB.updatePage(mPrePageInfo);
                    // The first real page after the synthetic home record is marked app_start.
                    if (eventPageInfo.getRef().equals("home")) {
                        eventPageInfo.setEventType("app_start");
                    }
                    // Unlike in the other set methods, a database error here falls to the outer
                    // catch, so the open record is neither added nor replaced and the new event is
                    // dropped.
                    pageEventDB.addTsLog(mPrePageInfo);
                    eventPages.add(mPrePageInfo);
                    if (eventPages.size() >= 10 && !isUploading) {
                        uploadPageinfos();
                    }
                    // The new page becomes the open record with da 0 and the current network
                    // access type.
                    eventPageInfo.setDa(String.valueOf(0));
                    eventPageInfo.setAccess(RuntimeStatus.getNetworkState(context));
                    mPrePageInfo = eventPageInfo;
                }

            } catch (Throwable e) {
                Log2.logThrowable(e);
            }
        }
    }
}
