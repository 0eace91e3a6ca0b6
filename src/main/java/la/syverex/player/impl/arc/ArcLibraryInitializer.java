/*
 * Prepares the native media engine once per process: the first initialize call writes a plugin
 * config file under the app's files directory and then loads a fixed set of native libraries. A
 * volatile flag checked before and inside a class lock lets the setup run at most once, even when
 * several threads call initialize together. ArcPlayerImpl's constructor calls initialize before it
 * hands the native player the same files-dir MV3Plugin.ini path.
 */
package la.syverex.player.impl.arc;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.talmerex.MediaPlayer.ModuleManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArcLibraryInitializer {

    /**
     * Set only after setUpEnvironment returns; volatile so the unlocked first check sees the write
     * made inside the lock by another thread.
     */
    private static volatile boolean initialized = false;

    /**
     * The flag is set even when generateConfigFile returns early, so a failed config step is never
     * retried in this process.
     */
    public static void initialize(Context context) {
        if (!initialized)
            synchronized (ArcLibraryInitializer.class) {
                if (!initialized) {
                    setUpEnvironment(context.getApplicationContext());
                    initialized = true;
                }
            }
    }

    private static void setUpEnvironment(Context context) {
        generateConfigFile(context);
        // Runs after config generation whether or not the file was written.
        loadNativeLibraries();
    }

    private static void generateConfigFile(Context context) {
        String dataDir;
        String libPath;
        try {
            // Any exception while reading the context's paths is logged and skips config
            // generation; the native libraries are still loaded afterwards.
            dataDir = context.getApplicationInfo().dataDir;
            libPath = context.getFilesDir().getAbsolutePath();
            // Both paths are normalized to end in '/': a data dir "/d" becomes "/d/lib/", and a
            // files dir "/f" becomes "/f/" so the ini name can be appended directly.
            dataDir = dataDir.endsWith("/") ? dataDir : (dataDir + "/");
            dataDir += "lib/";
            libPath = libPath.endsWith("/") ? libPath : libPath + '/';
        } catch (Exception e) {
            Log.e("player", "Initialize arc player error", e);
            return;
        }

        if (libPath != null && dataDir != null) {
            // The two integer lists and the null first argument are passed unchanged to the
            // ModuleManager constructor.
            List<Integer> listSecondary = new ArrayList<>();
            List<Integer> listFirst = new ArrayList<>();
            listFirst.add(842413088);
            listFirst.add(1836069664);
            listFirst.add(1633772320);
            listFirst.add(Integer.MAX_VALUE);

            listSecondary.add(1836069920);
            listSecondary.add(1718384160);
            listSecondary.add(1635150112);
            listSecondary.add(1835759136);
            listSecondary.add(1634952736);
            listSecondary.add(1869047584);
            listSecondary.add(1633772320);
            listSecondary.add(1836069664);
            listSecondary.add(1953701920);
            listSecondary.add(1836069408);
            listSecondary.add(1919754272);
            listSecondary.add(1718378851);
            listSecondary.add(1885432940);

            ModuleManager moduleManager = new ModuleManager(null, listFirst, listSecondary);
            File file = new File(libPath);
            // If the files directory is missing and cannot be created, no config file is written.
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return;
                }
            }
            // Writes MV3Plugin.ini into the files directory, given the lib directory under the
            // app's data dir.
            moduleManager.GenerateConfigFile(dataDir, libPath + "MV3Plugin.ini");
        }
    }

    /**
     * Loads the libraries in a fixed order, each in its own try, so an UnsatisfiedLinkError is
     * only logged at debug level and the remaining loads still run. The JNI library depends on the
     * API level: mv3_jni_4.0 from Ice Cream Sandwich (API 14) up, mv3_jni below it.
     */
    private static void loadNativeLibraries() {
        try {
            Log.d("loadLibrary", "loadLibrary  :  load  libmv3_platform.so");
            System.loadLibrary("mv3_platform");
        } catch (UnsatisfiedLinkError e) {
            Log.d("loadLibrary", "load  libmv3_platform.so  failed," + e.getMessage());
        }

        try {
            Log.d("loadLibrary", "loadLibrary  :  load  libmv3_common.so");
            System.loadLibrary("mv3_common");
        } catch (UnsatisfiedLinkError e) {
            Log.d("loadLibrary", "load  libmv3_common.so  failed," + e.getMessage());
        }

        try {
            Log.d("loadLibrary", "loadLibrary  :  load  libmv3_mpplat.so");
            System.loadLibrary("mv3_mpplat");
        } catch (UnsatisfiedLinkError e) {
            Log.d("loadLibrary", "load  libmv3_mpplat.so  failed," + e.getMessage());
        }

        try {
            Log.d("loadLibrary", "loadLibrary  :  load  libmv3_playerbase.so");
            System.loadLibrary("mv3_playerbase");
        } catch (UnsatisfiedLinkError e) {
            Log.d("loadLibrary", "load  libmv3_playerbase.so  failed," + e.getMessage());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                Log.d("loadLibrary", "loadLibrary  :  load  libmv3_jni_4.0.so");
                System.loadLibrary("mv3_jni_4.0");
            } catch (UnsatisfiedLinkError e) {
                Log.d("loadLibrary", "load  libmv3_jni_4.0.so  failed,  " + e.getMessage());
            }
        } else {
            try {
                Log.d("loadLibrary", "loadLibrary  :  load  libmv3_jni.so");
                System.loadLibrary("mv3_jni");
            } catch (UnsatisfiedLinkError e) {
                Log.d("loadLibrary", "load  libmv3_jni.so  failed,  " + e.getMessage());
            }
        }
    }

}
