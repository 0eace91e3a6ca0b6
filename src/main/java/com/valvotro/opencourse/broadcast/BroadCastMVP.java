/*
 * Decides on each launch whether the splash ad is shown, and caches the ad image for later
 * launches. BroadCastDisplay asks for the current ad with code 21001 and compares its id with the
 * record saved under STORE_BROADCAST. It then either starts an image download or, when the ids
 * match, calls ValidateBroadCast with code 21002 to make the decision. The decision reaches
 * listeners as an EventBus post tagged BROADCAST_ENTER_MAIN or BROADCAST_ENTER_BROADCAST. Static
 * fields carry the Context and the latest ad record from the response to the download callback,
 * which saves the record only after the image decodes.
 */
package com.valvotro.opencourse.broadcast;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.syverex.la.framework.util.storage.FileStorage;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valvotro.opencourse.entity.BroadCastDisplayData;
import com.valvotro.opencourse.entity.BroadCastDisplayMapper;
import com.valvotro.opencourse.entity.BroadCastInformationData;
import com.valvotro.opencourse.entity.BroadCastInformationMapper;
import com.valvotro.opencourse.homepagemodule.kit.HomePageKit;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.ResultVerify;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 开屏广告MVP
 *
 */

public class BroadCastMVP {
    /**
     * Key under which HomePageKit holds the last ad whose image downloaded and decoded; each new
     * 21001 response is compared with it by id.
     */
    public static final String STORE_BROADCAST = "STORE_BROADCAST";

    private static boolean mIsValidate = false;
    /**
     * Written by downloadUrlFile and read by ManagerCallBack when the download ends; every later
     * download call replaces it.
     */
    private static Context mContext;
    /**
     * Replaced by each 21001 response that carries data, before any branching; ManagerCallBack
     * saves whatever it holds at the moment a download succeeds.
     */
    private static BroadCastInformationData currentBroadCastInformationData = new BroadCastInformationData(); /* 新数据*/

    /*------------------------API------------------------*/

    /**
     * 获取可投放的广告
     *
     * @param os agent
     * @param resolvingPower 解析度
     * @param version 版本号
     */
    public static void getBroadCast(String os, int resolvingPower, String version, H.CallBack callBack) {
        // Builds a JSON object with three string fields, so the int is quoted too: os "android"
        // and resolvingPower 1080 give {"os":"android","resolvingPower":"1080",...}.
        String params = "{\"os\":\"" + os + "\",\"resolvingPower\":\"" + resolvingPower + "\",\"version\":\"" + version + "\"}";
        H.kkRequest(params, null, "21001", callBack);
    }

    /**
     * 获取广告展示配置数据
     *
     * @param bannerId 广告id
     */
    public static void getBroadCastDisplay(String bannerId, H.CallBack callBack) {
        // Example: bannerId "42" gives {"bannerId":"42"}, passed with code 21002.
        String params = "{\"bannerId\":\"" + bannerId + "\"}";
        H.kkRequest(params, null, "21002", callBack);
    }

    /*------------------------IMPL------------------------*/

    /**
     * 判断是否需要重新组装广告页
     *
     * @param bannerId 广告id
     */
    public static void ValidateBroadCast(String bannerId, Context myContext) {
        // A verified response with isValidate 0, or a null mapper, posts BROADCAST_ENTER_MAIN; any
        // other isValidate value posts BROADCAST_ENTER_BROADCAST, which shows the cached ad.
        getBroadCastDisplay(bannerId, new H.CallBack() {
            @Override
            public void onResult(boolean success, String code, String body) {
                /* 验证数据有效性*/

                BroadCastDisplayMapper mapper = ResultVerify.jsonVerify(myContext, success,
                        code, body, BroadCastDisplayMapper.class, 0);

                if (mapper != null) {
                    BroadCastDisplayData data = mapper.getData();
                    if (data != null) {
                        /* 更新数据*/
                        if (data.isValidate == 0) {
                            EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                        } else {
                            EventBus.getDefault().post(0, "BROADCAST_ENTER_BROADCAST");
                        }

                    }
                } else {
                    EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                }
            }
        });
    }

    /**
     * 开屏广告展示类
     *
     * @param os agent
     * @param resolvingPower 解析度
     * @param version 版本号
     */
    public static void BroadCastDisplay(String os, int resolvingPower, String version, Context myContext) {
        // Four outcomes follow. Id 0 means no ad and goes to main. No saved ad, or a saved ad with
        // another id, starts a download of the new image and still goes to main, so a new ad is
        // first shown on a later launch. A saved ad with the same id defers to ValidateBroadCast.
        getBroadCast(os, resolvingPower, version, new H.CallBack() {
            @Override
            public void onResult(boolean success, String code, String body) {
                /* 验证数据有效性*/
                Context mContext = myContext;
                BroadCastInformationMapper mapper = ResultVerify.jsonVerify(mContext, success,
                        code, body, BroadCastInformationMapper.class, 0);

                if (mapper != null) {
                    BroadCastInformationData data = mapper.getData();
                    if (data != null) {

                        /* 更新数据信息*/
                        currentBroadCastInformationData = data;
                        // The record is stored in the static field first so ManagerCallBack can
                        // save it once the image arrives.
                        if (currentBroadCastInformationData.id == 0) {
                            EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                        } else {
                            /* 条件： 判断此广告是否和本地广告相同*/
                            BroadCastInformationData broadCastInformationData =
                                    (BroadCastInformationData) HomePageKit.getObject(mContext, STORE_BROADCAST,
                                            BroadCastInformationData.class);
                            // Nothing saved yet, as on a first launch: download from H.d with
                            // imagePath appended, and continue to main without waiting for it.
                            if (broadCastInformationData == null) {
                                // 下载图片
                                downloadUrlFile(mContext, H.d.concat(data.imagePath));
                                EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                            } else if (broadCastInformationData.id == currentBroadCastInformationData.id) {
                                // The ids match, so the cached image belongs to this ad; the int
                                // id becomes the bannerId string, for example 42 becomes "42".
                                ValidateBroadCast(currentBroadCastInformationData.id + "", mContext);
                            } else {
                                // 下载图片
                                downloadUrlFile(mContext, H.d.concat(data.imagePath));
                                // A different ad replaces the cached one: its image is fetched now
                                // and shown on a later launch once saved.
                                EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                            }
                        }

                    } else {
                        EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                    }
                } else {
                    EventBus.getDefault().post(0, "BROADCAST_ENTER_MAIN");
                }
            }
        });
    }

    /**
     * 下载图片
     */
    public static void downloadUrlFile(Context context, String imagePath) {
        /* 下载网络图片*/
        mContext = context;
        // Fixed file name, so each download overwrites the previous image, and ManagerCallBack
        // rebuilds the same path to read it back. Parent directories are created first so the
        // download has a folder to write into.
        String storePath = FileStorage.getBasePath() + "broadcast.png";
        FileStorage.getFile(storePath).getParentFile().mkdirs();
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.download(imagePath, storePath, new ManagerCallBack());
    }

    /**
     * A static nested class, so it reaches the Context and the ad record only through the class's
     * static fields.
     */
    private static class ManagerCallBack extends RequestCallBack<File> {
        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
            // Decoding the file checks that it holds a usable image before the ad record is saved.
            // A failed decode leaves the old record, so a later launch sees a different or missing
            // id and downloads again.
            Bitmap bitmap = BitmapFactory.decodeFile(FileStorage.getBasePath() + "broadcast.png");
            if (bitmap != null) {
                /* 下载图片成功*/
                HomePageKit.saveObject(mContext, STORE_BROADCAST, currentBroadCastInformationData);
            }

        }

        @Override
        public void onFailure(HttpException e, String s) {
            // Only logs; the saved record stays as it was, so the next launch retries the
            // download.
            Log.d("BroadCastMVP", "write picture error ");
        }
    }

}
