/*
 * Prepares a native media player at startup. init first writes a plugin configuration file that
 * lists format tags in two groups, one for demultiplexing and one for proxy modules, and then
 * loads the player's native libraries. The two static path fields are set by initPaths and read by
 * generateConfig, so they are filled in before the config file is written. Failures in path setup
 * and library loading are logged rather than thrown.
 */
package com.syverex.la.modules.arcplayer;

import android.os.Build;
import android.util.Log;

import com.talmerex.MediaPlayer.ModuleManager;
import com.syverex.la.kernal.log.Log2;
import com.valvotro.opencourse.ui.MstApplication;

import java.io.File;
import java.util.ArrayList;

public class ArcPlayerHelper {
    private static String libDirPath;   // /data/data/包名/lib/
    private static String filesDirPath; // /data/data/包名/配置文件和license文件的存放目录

    public static void init(MstApplication application) {
        generateConfig(application);
        loadNativeLibs();
    }

    private static void generateConfig(MstApplication application) {
        // A failure here is only logged. The method goes on with whatever paths were already set,
        // which may be none.
        try {
            initPaths(application);
        } catch (Exception e) {
            Log2.errorWithCause(e, "ArcPlayerHelper getCurAppDir");
        }
        ArrayList<Integer> arrDemux = new ArrayList<Integer>();
        arrDemux.add(0x32363420);//'264 '
        arrDemux.add(0x6D703320);//'mp3 '
        arrDemux.add(0x61616320);//'aac '
        arrDemux.add(0x7FFFFFFF);

        ArrayList<Integer> arrProxy = new ArrayList<Integer>();
        arrProxy.add(0x6D703420);//'mp4 '
        arrProxy.add(0x666C7620);//'flv '
        arrProxy.add(0x61766920);//'avi '
        arrProxy.add(0x6D6B7620);//'mkv '
        arrProxy.add(0x61736620);//'asf '
        arrProxy.add(0x6F676720);//'ogg '
        arrProxy.add(0x61616320);//'aac '
        arrProxy.add(0x6D703320);//'mp3 '
        arrProxy.add(0x74732020);//'ts  '
        arrProxy.add(0x6D703220);//'mp2 '
        arrProxy.add(0x726D2020);//'rm  '
        arrProxy.add(0x666C6163);//'flac'
        arrProxy.add(0x70616C6C);//'pall'
        // The first constructor argument is null; the two tag lists are the only configuration
        // passed in.
        ModuleManager manager = new ModuleManager(null, arrDemux, arrProxy);

        // 创建配置文件之前先确保文件夹存在
        File file = new File(filesDirPath);
        if (!file.exists()) {
            // If the files directory cannot be created, the method returns without writing the
            // config and without logging anything.
            if (!file.mkdirs()) {
                return;
            }
        }
        // Relies on initPaths having added the trailing slash; for a files dir of /x/files this
        // writes /x/files/MV3Plugin.ini.
        manager.GenerateConfigFile(libDirPath, filesDirPath + "MV3Plugin.ini");
    }


    /**
     * Makes both paths end with "/". A dataDir of /x/app gives the lib path /x/app/lib/, and a
     * files dir of /x/app/files becomes /x/app/files/. The caller ignores the returned dataDir.
     */
    private static String initPaths(MstApplication application) {

        libDirPath = application.getApplicationInfo().dataDir;
        filesDirPath = application.getBaseContext().getFilesDir().getAbsolutePath();
        if (!libDirPath.endsWith("/")) {
            libDirPath = libDirPath + "/";
        }
        libDirPath = libDirPath + "lib/";

        if (!filesDirPath.endsWith("/")) {
            filesDirPath = filesDirPath + "/";
        }

        return application.getApplicationInfo().dataDir;
    }

    /**
     * Each library is loaded in its own try block, so a failure is logged and the rest are still
     * attempted in the listed order: platform, common, mpplat, playerbase, then the JNI library.
     */
    private static void loadNativeLibs() {
        try {
            Log.d("loadlibrary", "LoadLibraray " + " : " + " load " + " libmv3_platform.so");
            System.loadLibrary("mv3_platform");
        } catch (UnsatisfiedLinkError err) {
            Log.d("loadlibrary",
                    "load " + " libmv3_platform.so" + "  failed," + err.getMessage());
        }


        try {
            Log.d("loadlibrary", "LoadLibraray " + " : " + " load " + " libmv3_common.so");
            System.loadLibrary("mv3_common");
        } catch (UnsatisfiedLinkError err) {
            Log.d("loadlibrary",
                    "load " + " libmv3_common.so" + "  failed," + err.getMessage());
        }


        try {
            Log.d("loadlibrary", "LoadLibraray " + " : " + " load " + " libmv3_mpplat.so");
            System.loadLibrary("mv3_mpplat");
        } catch (UnsatisfiedLinkError err) {
            Log.d("loadlibrary",
                    "load " + " libmv3_mpplat.so" + "  failed," + err.getMessage());
        }


        try {
            Log.d("loadlibrary", "LoadLibraray " + " : " + " load " + " libmv3_playerbase.so");
            System.loadLibrary("mv3_playerbase");
        } catch (UnsatisfiedLinkError err) {
            Log.d("loadlibrary",
                    "load " + " libmv3_playerbase.so" + "  failed," + err.getMessage());
        }

        // API 14 and above loads the 4.0 JNI build and older releases load the plain one; only one
        // of the two is ever attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Log.d("loadlibrary", "LoadLibraray " + " : " + " load " + " libmv3_jni_4.0.so");
                System.loadLibrary("mv3_jni_4.0");
            } catch (UnsatisfiedLinkError err) {
                Log.d("loadlibrary",
                        "load " + " libmv3_jni_4.0.so" + "  failed,  " + err.getMessage());
            }
        } else {
            try {
                Log.d("loadlibrary",
                        "LoadLibraray " + " : " + " load " + " libmv3_jni.so");
                System.loadLibrary("mv3_jni");
            } catch (UnsatisfiedLinkError err) {
                Log.d("loadlibrary",
                        "load " + " libmv3_jni.so" + "  failed,  " + err.getMessage());
            }
        }
    }
}
