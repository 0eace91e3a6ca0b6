/*
 * Resolves an FM item to a playable ArcMediaSource through up to two network calls. preprocess
 * uses resourceId directly when present; otherwise a positive fmId is first turned into a resource
 * id by a detail request that carries token. The resource id then goes to a URL request, whose
 * first entry becomes a source according to its player type. Failures along these paths end in
 * onError with an FM-specific exception. The three fields are carried through a Parcel.
 */
package com.syverex.la.fm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valvotro.opencourse.entity.CdnVideoUrlEntity;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.FmDetailResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;

import la.syverex.player.impl.arc.ArcMediaSource;
import la.syverex.player.impl.arc.PreprocessArcMediaSource;
import la.syverex.player.source.PreprocessMediaSource;

public class FMMediaSource extends PreprocessArcMediaSource {

    private int fmId;
    private String resourceId;
    private String token;

    private FMMediaSource(Parcel in) {
        this.fmId = in.readInt();
        this.resourceId = in.readString();
        this.token = in.readString();
    }

    @Override
    public void preprocess(PreprocessMediaSource.Callback callback) {
        // A non-empty resourceId skips the detail request entirely.
        if (!TextUtils.isEmpty(resourceId)) {
            loadVideoUrl(resourceId, callback);
        } else if (fmId > 0) {
           resolveResourceId(fmId, callback);
        }
    }

    private void resolveResourceId(int fmId, PreprocessMediaSource.Callback callback) {
        AccountHttp.mstGetFmDetail(Integer.toString(fmId), token, new ApiRequester.CallBack() {
            @Override
            public void onResult(final boolean state, String from, final String response) {
                FmDetailResponseJsonMapper responseJsonMapper = null;
                // The body is parsed only when the request reports success and the body is not
                // empty. A parse error is swallowed and leaves the mapper null.
                if (state) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(
                                    response, FmDetailResponseJsonMapper.class);
                        }
                    } catch (Exception ignore) {
                    }
                }
                String resourceIdResult = null;
                // Needs a parsed mapper, its success flag and its data. If any of these is
                // missing, the id stays null and FMResourceIdNotFoundException is sent.
                if (responseJsonMapper != null && responseJsonMapper.getSuccess() &&
                        responseJsonMapper.getData() != null) {
                    resourceIdResult = responseJsonMapper.getData().resourceId;
                }

                if (resourceIdResult != null) {
                    loadVideoUrl(resourceIdResult, callback);
                } else {
                    callback.onError(new FMResourceIdNotFoundException());
                }
            }
        });
    }

    private void loadVideoUrl(String id, PreprocessMediaSource.Callback callback) {
        AccountHttp.getVideoUrlNew(id, new ApiRequester.CallBack() {
            @Override
            public void onResult(final boolean state, String from, final String response) {
                CdnVideoUrlResponseJsonMapper responseJsonMapper = null;
                // Parsed the same way as in resolveResourceId; any failure passes null to
                // dispatchUrl.
                if (state) {
                    try {
                        if (!TextUtils.isEmpty(response)) {
                            responseJsonMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(
                                    response, CdnVideoUrlResponseJsonMapper.class);
                        }
                    } catch (Exception ignore) {
                    }
                }
                dispatchUrl(responseJsonMapper, callback);
            }
        });
    }

    private void dispatchUrl(CdnVideoUrlResponseJsonMapper urlResponseJsonMapper,
                             PreprocessMediaSource.Callback callback) {
        // A null mapper (failed request, empty body or bad JSON) and a failed flag both end as
        // FMUrlNotFoundException.
        if (urlResponseJsonMapper == null || urlResponseJsonMapper.failed) {
            callback.onError(new FMUrlNotFoundException());
            return;
        }
        CdnVideoUrlEntity cdnVideoUrlEntity = null;
        // Only the first data entry is used.
        if (urlResponseJsonMapper.data != null && urlResponseJsonMapper.data.size() > 0) {
            cdnVideoUrlEntity = urlResponseJsonMapper.data.get(0);
        }
        if (cdnVideoUrlEntity == null) {
            callback.onError(new FMUrlNotFoundException());
            return;
        }
        // KKL plays the first plain url. Without a usable url it falls through to the ARC check,
        // which a KKL entry cannot pass, so it ends in onError.
        if ("KKL".equals(cdnVideoUrlEntity.player_type)) {
            String realUrl = null;
            if (cdnVideoUrlEntity.urls != null && cdnVideoUrlEntity.urls.size() > 0) {
                realUrl = cdnVideoUrlEntity.urls.get(0);
            }
            if (!TextUtils.isEmpty(realUrl)) {
                callback.onPrepared(new ArcMediaSource(realUrl));
                return;
            }
        }
        // ARC needs non-empty arc_urls; empty custom and content ids are passed as null.
        if ("ARC".equals(cdnVideoUrlEntity.player_type) && !TextUtils.isEmpty(
                cdnVideoUrlEntity.arc_urls)) {
            String customId = null;
            String contentId = null;
            if (!TextUtils.isEmpty(cdnVideoUrlEntity.arc_custom_id)) {
                customId = cdnVideoUrlEntity.arc_custom_id;
            }
            if (!TextUtils.isEmpty(cdnVideoUrlEntity.arc_content_id)) {
                contentId = cdnVideoUrlEntity.arc_content_id;
            }
            callback.onPrepared(new ArcMediaSource(
                    cdnVideoUrlEntity.arc_urls,
                    customId,
                    contentId));
            return;
        }
        // Any other player type ends here.
        callback.onError(new FMUrlNotFoundException());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (int, string, string) must match the Parcel constructor.
        dest.writeInt(this.fmId);
        dest.writeString(this.resourceId);
        dest.writeString(this.token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FMMediaSource> CREATOR = new Parcelable
            .Creator<FMMediaSource>() {

        @Override
        public FMMediaSource createFromParcel(Parcel in) {
            return new FMMediaSource(in);
        }

        @Override
        public FMMediaSource[] newArray(int size) {
            return new FMMediaSource[size];
        }
    };
}
