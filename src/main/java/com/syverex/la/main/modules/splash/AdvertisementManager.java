/*
 * Does the network and storage work for the splash advertisement through BaseTask.execute.
 * refreshAdvertisement checks whether the cached ad is still valid; if not, it fetches the current
 * ad, downloads its image under a name built from the ad id and stores the ad in preferences under
 * "MAIN_SPLASH_AD". When the server returns no ad, the cached file and entry are removed.
 * loadCachedAdvertisement and loadBitmap read back what a refresh stored, and reportImpression
 * sends a report for one banner id.
 */
package com.syverex.la.main.modules.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.syverex.la.framework.helper.BundleUtil;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.constants.StorageDirs;
import com.syverex.la.framework.env.EnvManager;
import com.syverex.la.kernal.http.HttpResponse3;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.PrefsFacade;
import com.syverex.la.kernal.lf.facade.RequestExecutor;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.syverex.la.main.api.ApiEndpoints;
import com.syverex.la.main.api.LogPoints;
import com.syverex.la.main.modules.splash.entity.AdvertisementInformationData;
import com.syverex.la.main.modules.splash.entity.AdvertisementValidate;
import com.valvotro.opencourse.utils.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections.map.HashedMap;

@Singleton
public class AdvertisementManager extends BaseTask {
    @Inject
    public AdvertisementManager() {
        super();
    }

    /**
     * Returns the raw HttpResponse3; refreshAdvertisement reads its data as an
     * AdvertisementValidate.
     */
    public HttpResponse3 fetchValidation(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("bannerId", id);
        return super.execute(ApiEndpoints.advertisementValidate, params);
    }

    public HttpResponse3 fetchAdvertisementInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        // Sent as a decimal string built from DisplayUtils.getScreenWidth for the app context.
        params.put("resolvingPower", "" + DisplayUtils.getScreenWidth(AppContext.getContext()));
        params.put("version", BundleUtil.getVersionName());
        return super.execute(ApiEndpoints.advertisementInfo, params);
    }

    public AdvertisementInformationData loadCachedAdvertisement() {
        // Reads the same key that refreshAdvertisement writes and removes.
        return PrefsFacade.getObject("MAIN_SPLASH_AD", AdvertisementInformationData.class);
    }

    public Bitmap loadBitmap(AdvertisementInformationData ad) {
        if (ad != null) {
            File bitmap = getAdvertisementFile(ad);
            // Only an existing file that decodes to a bitmap of positive width is returned. A null
            // ad, a missing file or an undecodable file all give null.
            if (bitmap.exists()) {
                Bitmap portal = BitmapFactory.decodeFile(bitmap.getAbsolutePath());
                if (portal != null && portal.getWidth() > 0) {
                    return portal;
                }
            }
        }
        return null;
    }

    public void refreshAdvertisement(AdvertisementInformationData cached, boolean checkValidation) {
        // With a cached ad and validation requested, a successful response with a non-zero
        // isValidate keeps the cached ad and skips the fetch. Any other outcome falls through to
        // fetching.
        if (cached != null && checkValidation) {
            HttpResponse3 validationResponse = fetchValidation(cached.id + "");
            if (validationResponse.success()) {
                AdvertisementValidate validate = (AdvertisementValidate) validationResponse.data();
                if (validate != null && validate.isValidate != 0) {
                    return;
                }
            }
        }
        HttpResponse3 advertisementInfoResponse = fetchAdvertisementInfo();
        if (advertisementInfoResponse.success()) {
            AdvertisementInformationData ad = (AdvertisementInformationData) advertisementInfoResponse.data();
            // If the server reports no ad, or an ad without an image path, the cached image file
            // and the preference entry are removed.
            if (ad == null || TextUtils.isEmpty(ad.imagePath)) {
                if (cached != null) {
                    File file = getAdvertisementFile(cached);
                    if (file.exists()) {
                        file.delete();
                    }
                    PrefsFacade.remove("MAIN_SPLASH_AD");

                    LogPoints.splashLog.d("delete ad");
                }
                return;
            }
            // No separator is added: base URL "B" and imagePath "p" give "Bp".
            String adUrl = EnvManager.getEnv().getBaseUrl().concat(ad.imagePath);
            // Downloads into the ad directory. A null result means the download failed and the
            // cache is left as it was.
            File downloadedAdFile = RequestExecutor.download(StorageDirs.adDir.getDirectory(""), adUrl, null);
            if (downloadedAdFile != null) {
                File target = getAdvertisementFile(ad);
                // The target name comes from the new ad's id, so an existing file there belongs to
                // the same ad and is replaced.
                if (target.exists()) {
                    LogPoints.splashLog.d("old ad exists");
                    target.delete();
                } else {
                    LogPoints.splashLog.d("old ad not exists");
                }
                downloadedAdFile.renameTo(target);
                LogPoints.splashLog.d("renameTo ad success");

                // The ad is stored only after its image has been moved into place under the final
                // name.
                PrefsFacade.putObject("MAIN_SPLASH_AD", ad);
            } else {
                LogPoints.splashLog.d("download ad fail");
            }
        }
    }

    public File getAdvertisementFile(AdvertisementInformationData ad) {
        // For an ad with id 42 the file is "ad42" in the ad directory. A null ad throws, which
        // hasAdvertisementFile guards against.
        String fileName = "ad" + ad.id;
        return StorageDirs.adDir.getFile("", fileName);
    }

    public boolean hasAdvertisementFile(AdvertisementInformationData ad) {
        return ad != null && getAdvertisementFile(ad).exists();
    }

    /**
     * Builds the report from the banner id, current user id, a fixed OS type code, version name,
     * network type and device IP. The response is not used.
     */
    public void reportImpression(String id) {
        Map<String, String> params = new HashedMap();
        params.put("bannerId", id);
        params.put("memberId", UserSession.getInstance().getUserId());
        params.put("osType", "2");
        params.put("osVersion", BundleUtil.getVersionName());
        params.put("networkType", Tools.getNetWorkType(AppContext.getContext()));
        params.put("ip", Tools.getIp());
        super.execute(ApiEndpoints.playCode, params);
    }
}
