package com.valvotro.opencourse.playmodule.coursetool;

import android.app.Activity;
import android.content.Context;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.utils.ToastHelper;
import com.syverex.la.kernal.util.network.NetworkUtil;
import com.valvotro.opencourse.ui.widget.PromptDialog;

import org.simple.eventbus.EventBus;

/**
 * Network prompts of the older course player. Playing or caching goes on at once on Wi-Fi
 * (events KEY_GET_VIDEO_URL / KEY_VIDEO_LOAD, which the player screen handles); on mobile data
 * the user is asked first; without a network a toast says so.
 */
public class CourseNetTool {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    public static int getNetStatus(Context context) {
        String type = NetworkUtil.getNetworkType(context);
        return "WIFI".equals(type) ? NET_WIFI : "MOBILE".equals(type) ? NET_MOBILE : NET_NONE;
    }

    /** Before playing a lesson online. */
    public static void showNotWifiSeeDlg(Activity context, int netStatus) {
        ask(context, netStatus, "当前为非WiFi网络，继续观看将消耗流量，确定继续吗？", "KEY_GET_VIDEO_URL");
    }

    /** Before caching a lesson. */
    public static void showNotWifiCacheDlg(Activity context, int netStatus) {
        ask(context, netStatus, "当前为非WiFi网络，缓存将消耗流量，确定继续吗？", "KEY_VIDEO_LOAD");
    }

    /** The cached file of a finished download is gone: download it again (KEY_DELETE_OLD_CACHE) or watch online. */
    public static void showCacheFileNotExistDlg(final Activity context, final MstCacheInfo task) {
        new PromptDialog(context, "温馨提示", "本地缓存的视频文件已不存在，是否重新缓存？", "重新缓存", "在线观看",
                new PromptDialog.ClickCallBack() {
                    @Override
                    public void success() {
                        EventBus.getDefault().post(task, "KEY_DELETE_OLD_CACHE");
                    }

                    @Override
                    public void cancel() {
                        showNotWifiSeeDlg(context, getNetStatus(context));
                    }
                }).show();
    }

    private static void ask(Activity context, int netStatus, String message, final String tag) {
        if (netStatus == NET_WIFI) {
            EventBus.getDefault().post(0, tag);
        } else if (netStatus == NET_MOBILE) {
            new PromptDialog(context, "温馨提示", message, "继续", "取消", new PromptDialog.ClickCallBack() {
                @Override
                public void success() {
                    EventBus.getDefault().post(0, tag);
                }

                @Override
                public void cancel() {
                }
            }).show();
        } else {
            ToastHelper.show(context, "网络不可用，请检查网络设置");
        }
    }
}
