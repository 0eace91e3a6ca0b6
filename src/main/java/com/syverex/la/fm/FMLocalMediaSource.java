/*
 * Media source for a downloaded FM item: fromId finds the saved file for an id, and preprocess
 * hands it to the player as an ArcMediaSource. Both paths are written to and read back from a
 * Parcel, so the source can be sent as a Parcelable.
 */
package com.syverex.la.fm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.syverex.la.framework.database.tabel.MstCacheInfo;
import com.syverex.la.framework.util.storage.FileStorage;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.valvotro.opencourse.ui.MstApplication;

import java.io.File;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.impl.arc.PreprocessArcMediaSource;
import la.syverex.player.source.PreprocessMediaSource;

public class FMLocalMediaSource extends PreprocessArcMediaSource {

    private String filePath;
    private String cachePath;

    /**
     * Returns null when id is 0 or negative, or when findLocalPath finds no file. Otherwise the
     * download path is paired with fmtmp.m4a in the app cache dir.
     */
    public static FMLocalMediaSource fromId(int id) {
        String filePath = null;
        if (id > 0) {
            filePath = findLocalPath(id + "");
        }

        if (!TextUtils.isEmpty(filePath)) {
            File fmTmp = new File(MstApplication.getFMApplication().getCacheDir(), "fmtmp.m4a");
            return new FMLocalMediaSource(filePath, fmTmp.getPath());
        }
        return null;
    }

    public FMLocalMediaSource(String filePath, String cachePath) {
        this.filePath = filePath;
        this.cachePath = cachePath;
    }

    private FMLocalMediaSource(Parcel in) {
        filePath = in.readString();
        cachePath = in.readString();
    }

    @Override
    public void preprocess(PreprocessMediaSource.Callback callback) {
        // A null path is reported through onError rather than thrown.
        if (filePath == null) {
            callback.onError(new NullPointerException("Source file path is null"));
            return;
        }
        // Any exception from building the ArcMediaSource or from onPrepared itself goes to
        // onError.
        try {
            callback.onPrepared(new ArcMediaSource(filePath));
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    /**
     * Returns null in tourist mode, when no completed download record exists under "fm1000" for
     * the id, or when the recorded file is no longer on disk.
     */
    private static String findLocalPath(String id) {
        MstApplication.getFMApplication();
        if (TourLoginPromptImpl.isTouristMode()) {
            return null;
        }
        MstCacheInfo item = DownloadUtils.getCompletedRecord("fm1000", id + "");
        if (item == null) {
            return null;
        }
        if (FileStorage.isFileExists(item.getFileSavePath())) {
            return item.getFileSavePath();
        } else {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: filePath, then cachePath.
        dest.writeString(this.filePath);
        dest.writeString(this.cachePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FMLocalMediaSource> CREATOR = new Parcelable
            .Creator<FMLocalMediaSource>() {

        @Override
        public FMLocalMediaSource createFromParcel(Parcel in) {
            return new FMLocalMediaSource(in);
        }

        @Override
        public FMLocalMediaSource[] newArray(int size) {
            return new FMLocalMediaSource[size];
        }
    };
}
