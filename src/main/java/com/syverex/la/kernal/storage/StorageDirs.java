/*
 * Resolves and creates app storage directories on Android, choosing between external storage, the
 * app files directory and the cache directory according to StorageOptions. Typed lookups map a
 * type name to resolveDirectory. That method picks a base path, appends sub and type through
 * buildPath, ensures the result exists, and falls back to the cache directory. A static
 * ExternalPolicy shared by all instances decides whether a secondary volume may be used. It is
 * read on each resolve call, so a change affects later lookups.
 */
package com.syverex.la.kernal.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.File;

/**
 * 目录相关
 */
public class StorageDirs {
    /**
     * Static, so one policy set through setPolicy applies to every instance. When it is null,
     * secondary volumes are never preferred.
     */
    private static ExternalPolicy policy;
    /**
     * Folder name that replaces the last files segment of the internal files path in getFile.
     */
    private static String appFolder = "kkl";

    private Context context;

    protected StorageOptions options;

    /**
     * 初始化文件夹管理。
     *
     * @param context 上下文
     * @param options 存储配置
     */
    StorageDirs(@NonNull Context context, @NonNull StorageOptions options) {
        // Keeps the application context rather than a possibly short-lived caller context.
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public static void setPolicy(ExternalPolicy detector) {
        policy = detector;
    }

    /**
     * 获取文件存储目录。
     */
    public File getFilesDirectory() {
        File directory = context.getExternalFilesDir(null);

        // The external files directory is kept only when it is non-null and storage is mounted or
        // not removable. Otherwise the internal files directory is used.
        boolean check = (StorageUtils.isExternalMounted() || !StorageUtils.isExternalRemovable()) && directory != null;

        if (!check) {
            directory = context.getFilesDir();
        }

        // If the chosen directory cannot be created, this falls back to the internal files
        // directory, and the result of that second ensure is ignored.
        if (!ensureDirectory(directory)) {
            directory = context.getFilesDir();
            ensureDirectory(directory);
        }
        return directory;
    }

    public File getCacheDirectory() {
        File directory = context.getExternalCacheDir();

        // Applies the same selection and fallback as getFilesDirectory, using the cache
        // directories.
        boolean check = (StorageUtils.isExternalMounted() || !StorageUtils.isExternalRemovable()) && directory != null;

        if (!check) {
            directory = context.getCacheDir();
        }

        if (!ensureDirectory(directory)) {
            directory = context.getCacheDir();
            ensureDirectory(directory);
        }

        return directory;
    }

    /**
     * 获取资源目录。
     * @param root 根目录。为空时不加这一级目录
     * @param type 子文件夹类型。
     */
    public File getTypedDirectory(String root, String type) {

        File target = null;

        // The type must be non-null, because switching on a null string throws. Unknown types
        // resolve to the root alone with no type folder, while log ignores the root entirely.
        switch (type) {
            case "video":
                target = getVideoDirectory(root);
                break;
            case "img":
                target = getImageDirectory(root);
                break;
            case "audio":
                target = getAudioDirectory(root);
                break;
            case "file":
                target = getFileDirectory(root);
                break;
            case "log":
                target = getLogDirectory();
                break;
            default:
                target = resolveDirectory("", TextUtils.isEmpty(root) ? "" : root);
                break;
        }

        return target;
    }

    public File getLogDirectory() {
        // The log directory never includes a root folder: the result is base/log.
        return resolveDirectory("log", "");
    }

    public File getImageDirectory(String root) {
        return resolveDirectory("img", TextUtils.isEmpty(root) ? "" : root);
    }

    public File getVideoDirectory(String root) {
        return resolveDirectory("video", TextUtils.isEmpty(root) ? "" : root);
    }

    public File getAudioDirectory(String root) {
        return resolveDirectory("audio", TextUtils.isEmpty(root) ? "" : root);
    }

    public File getFileDirectory(String root) {
        return resolveDirectory("file", TextUtils.isEmpty(root) ? "" : root);
    }

    /**
     * 生成目标。
     *
     * @param type 目录类型。见上。不需要创建，直接根据需要的类型，获取到目录后，将新的文件放入即可。
     * @param sub  子目录。
     */
    @SuppressLint("MissingPermission")
    public File resolveDirectory(String type, String sub) {
        File path;
        String check = "";

        // The external path is fetched only when external storage is enabled. If the policy allows
        // it, the path may be a secondary volume.
        if (options.getExternalStorage()) {
            check = StorageUtils.getExternalStorageDir(context, policy != null && policy.isExternalAllowed()).getPath();
        }

        // Example: with external storage off, caching off, files path /d/pkg/files, type img and
        // sub app, getFile gives /d/pkg/kkl and buildPath gives /d/pkg/kkl/app/img.
        path = buildPath(options.getExternalStorage() ? check : getFile(type, sub), type, sub);

        // If the directory cannot be created, this returns the bare cache directory, without the
        // type or sub folders.
        if (!ensureDirectory(path)) {
            path = getCacheDirectory();
        }

        return path;
    }

    private String getFile(String type, String sub) {
        // The cache base is used when the options request it or when sub is exactly temp.
        if (options.getUseCache() || (!TextUtils.isEmpty(sub) && sub.equals("temp"))) {
            return getCacheDirectory().getPath();
        } else {
            String filesPath = getFilesDirectory().getPath();
            // Replaces the last occurrence of files with appFolder, so /d/pkg/files becomes
            // /d/pkg/kkl. A path without files is used as is.
            int index = filesPath.lastIndexOf("files");
            return index < 0 ? filesPath : filesPath.substring(0, index) + appFolder + filesPath.substring(index + "files".length());
        }
    }

    @SuppressLint("MissingPermission")
    public File resolveCompatDirectory(String type, String sub) {
        File path;

        // Unlike resolveDirectory, this always fetches the external path, because it also serves
        // as the new head passed to rebasePath.
        String check = StorageUtils.getExternalStorageDir(context, policy != null && policy.isExternalAllowed()).getPath();

        path = buildPath(options.getExternalStorage() ? check : getFile(type, sub), type, sub);
        // Rebasing keeps the part from /Android onward and prefixes it with the external path.
        // Paths lacking /Android stay unchanged.
        path = rebasePath(path.getPath(), check);

        boolean ensured = ensureDirectory(path);
        // On failure with external storage, this retries once with the internal base and ignores
        // the retry's result. Without external storage, it falls back to the cache directory.
        if (!ensured && options.getExternalStorage()) {
            path = buildPath(getFile(type, sub), type, sub);
            path = rebasePath(path.getPath(), check);
            ensureDirectory(path);
        } else if (!ensured) {
            path = getCacheDirectory();
        }

        return path;
    }

    /**
     * 重新设置路径头。从/Android开始被保留。
     *
     * @param path  需要重置的path
     * @param check 新path的头
     */
    private File rebasePath(String path, String check) {
        String rebase = path;
        if (!TextUtils.isEmpty(check)) {
            try {
                // Example: path /s/Android/data/x with check /m gives /m/Android/data/x. When
                // /Android is absent, indexOf returns -1, and the substring call throws and is
                // caught.
                rebase = check + path.substring(path.indexOf("/Android"), path.length());
            } catch (Exception ex) {
                // 没有 /Android 时保留原路径
            }
        }
        return new File(rebase);
    }

    private File buildPath(String path, String type, String sub) {
        File newPath;

        String divider = File.separator;
        if (TextUtils.isEmpty(type)) {
            newPath = TextUtils.isEmpty(sub) ? new File(path) : new File(path + divider + sub);
        } else {
            // The order is path/sub/type, so base with sub app and type img gives base/app/img.
            // Empty parts are skipped.
            newPath = TextUtils.isEmpty(sub) ? new File(path + divider + type) : new File(path + divider + sub + divider + type);
        }
        return newPath;
    }

    /**
     * 确保目录。不存在，则会创建。直接使用 {@link StorageDirs#resolveDirectory(String, String)}获取的是目录。
     *
     * @return 成功可用返回true，否则返回false。
     */
    public boolean ensureDirectory(@NonNull File directory) {
        boolean result = false;
        // Returns true for any existing path, including a regular file. Otherwise it returns true
        // only if mkdirs succeeded.
        if (directory.exists()) {
            result = true;
        } else if (directory.mkdirs()) {
            result = true;
        }
        return result;
    }
}
