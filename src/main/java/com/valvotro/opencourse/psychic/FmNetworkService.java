/*
 * Looks up an FM item's detail to get its resource id, then requests the CDN playback address for
 * that resource and stores it under the preference key "key_mp3_url". It is registered as an
 * ARouter provider at "/play/fmDetail". getFmResouceId chains into the two-argument getFmCDNUrl,
 * which opens FMPlayerActivity. The three-argument getFmCDNUrl posts a "KKL_FM_SET_PATH" event
 * instead. setFmSPUtilsCDNURL does the shared check and storage. Every public method writes the
 * shared mContext field, and the asynchronous callbacks read that field when they run, so they use
 * the context from the most recent call rather than the one that started them.
 */
package com.valvotro.opencourse.psychic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syverex.la.framework.utils.preference.PreferenceUtils;
import com.syverex.la.framework.toast.ToastUtil;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.entity.BaseMapper;
import com.valvotro.opencourse.entity.CdnVideoUrlResponseJsonMapper;
import com.valvotro.opencourse.entity.FmDetailResponseJsonMapper;
import com.valvotro.opencourse.http.AccountHttp;
import com.valvotro.opencourse.http.H;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.utils.Utils;
import com.player.fm.FMPlayerActivity;

import java.io.IOException;

import org.simple.eventbus.EventBus;

/**
 * FM相关联网操作（能力存放在此）
 *
 */
@Route(path = "/play/fmDetail")
@Deprecated
public class FmNetworkService implements IProvider{

    /**
     * Context most recently passed to any public method; the network callbacks read it when they
     * run.
     */
    private Context mContext;

    /**
     * Nothing is set up here; each public method supplies its own context.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * 获取某FM详情的资源ID，成功后请求资源ID的CDN地址
     *
     * @param mContext
     * @param FMId     FM的ID
     */
    public void getFmResouceId(Context mContext, String FMId) {
        // Stored in the field so the callback and the chained getFmCDNUrl call can reach it later.
        this.mContext = mContext;
        // The user id from AccountManager is sent as the token argument.
        String token = AccountManager.getUserId(this.mContext);
        AccountHttp.mstGetFmDetail(FMId, token, new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String url, String data) {

                FmDetailResponseJsonMapper fmDetailResponseJsonMapper =
                        jsonVerifyLocal(FmNetworkService.this.mContext, isSuccess, url, data,
                                FmDetailResponseJsonMapper.class, R.string.prf_fm_detail_error);
                if (fmDetailResponseJsonMapper != null) {
                    // A non-null mapper from jsonVerifyLocal means success was true and getData()
                    // was non-null, so this read is guarded. A null resourceId stops the chain
                    // without a message.
                    String resourceId = fmDetailResponseJsonMapper.getData().resourceId;
                    if (resourceId != null) {
                        getFmCDNUrl(FmNetworkService.this.mContext, resourceId);
                    }
                }
            }

            // Returns the parsed mapper only when the request succeeded, the body is non-empty,
            // parsing worked, getSuccess() is true and getData() is non-null; in every other case
            // it returns null. Toasts appear only when errStr is non-zero, and a null context
            // returns null with nothing shown.
            public <T> T jsonVerifyLocal(Context context, boolean isSuccess, String url, String data, Class<T> classz, int errStr) {
                BaseMapper mapper = null;
                if (context != null) {
                    if (!isSuccess) {
                        if (errStr != 0) {
                            // Transport failures are also reported through
                            // Utils.networkErrorTingyun, with the errStr resource text as the
                            // label.
                            Utils.networkErrorTingyun(context.getApplicationContext().getString(errStr), url, data);
                            ToastUtil.show(context, R.string.kkl_fm_error);
                        }
                    } else {
                        if (TextUtils.isEmpty(data)) {
                            if (errStr != 0) {
                                ToastUtil.show(context, R.string.kkl_fm_error);
                            }
                        } else {
                            try {
                                // classz must be a BaseMapper subtype or this cast throws; an
                                // IOException from parsing leaves mapper null, which leads to the
                                // error toast below.
                                mapper = (BaseMapper) JacksonObjectMapper.OBJECT_MAPPER.readValue(data, classz);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (mapper == null) {
                                if (errStr != 0) {
                                    ToastUtil.show(context, R.string.kkl_fm_error);
                                }
                            } else {
                                if (mapper.getSuccess()) {
                                    if (mapper.getData() == null) {
                                        mapper = null;
                                        if (errStr != 0) {
                                            ToastUtil.show(context, "FM正在上传中，请稍后再试");
                                        }
                                    }

                                } else {
                                    // An error code of "244" posts 0 with the tag "RELOGIN" and
                                    // shows no toast; any other failure code shows the upload
                                    // toast.
                                    if ("244".equals(mapper.errorCode)) {
                                        EventBus.getDefault().post(0, "RELOGIN");
                                        mapper = null;
                                    } else {
                                        mapper = null;
                                        if (errStr != 0) {
                                            ToastUtil.show(context, "FM正在上传中，请稍后再试");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Unchecked cast back to the requested type; the value is either null or the
                // object parsed from classz.
                return (T) mapper;
            }
        });
    }

    /**
     * Variant used when opening the player: on a valid address it starts FMPlayerActivity, and on
     * a server-side failure it shows the server's info text.
     */
    public void getFmCDNUrl(Context mContext, String resIds) {
        this.mContext = mContext;

        AccountHttp.getVideoUrlNew(resIds, new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String url, String data) {
                if (isSuccess) {
                    try {
                        if (TextUtils.isEmpty(data)) {
                            ToastUtil.show(FmNetworkService.this.mContext, "获取CDN播放地址" + FmNetworkService.this.mContext.getString(R.string.data_error));
                        } else {
                            // An IOException from parsing is caught below and only printed, so the
                            // user sees no message in that case.
                            CdnVideoUrlResponseJsonMapper dataMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(data, CdnVideoUrlResponseJsonMapper.class);
                            if (dataMapper != null) {
                                if (!dataMapper.failed) {
                                   // The activity starts only when an address was stored; on
                                   // false, setFmSPUtilsCDNURL has already shown its own toast.
                                   if( setFmSPUtilsCDNURL(FmNetworkService.this.mContext, dataMapper)) {
                                       Intent intent = new Intent(FmNetworkService.this.mContext, FMPlayerActivity.class);
                                       FmNetworkService.this.mContext.startActivity(intent);
                                   }
                                } else {
                                    ToastUtil.show(FmNetworkService.this.mContext, dataMapper.info);
                                }
                            } else {
                                ToastUtil.show(FmNetworkService.this.mContext, "获取CDN播放地址" + FmNetworkService.this.mContext.getString(R.string.data_error));
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (FmNetworkService.this.mContext != null) {
                        ToastUtil.show(FmNetworkService.this.mContext, "CDN地址请求失败");
                    }
                    // Failed requests are logged under the label "getFmCDNUrl" with the url and
                    // body.
                    Utils.networkErrorTingyun("getFmCDNUrl", url, data);
                }
            }
        });
    }

    /**
     * Variant used when no new activity should start: it posts "KKL_FM_SET_PATH" with an empty
     * string payload after updating the stored address. On most failures it first writes "" to
     * "key_mp3_url", so listeners reading the key find no address.
     */
    public void getFmCDNUrl(Context mContext, String resIds, boolean isNeedcontinuePlay) {
        this.mContext = mContext;

        AccountHttp.getVideoUrlNew(resIds, new H.CallBack() {
            @Override
            public void onResult(boolean isSuccess, String url, String data) {
                if (isSuccess) {
                    try {
                        if (TextUtils.isEmpty(data)) {
                            ToastUtil.show(FmNetworkService.this.mContext, "获取CDN播放地址" + FmNetworkService.this.mContext.getString(R.string.data_error));
                            // The key is cleared before posting so that any listener reading it
                            // after the event gets the empty value.
                            PreferenceUtils.put(FmNetworkService.this.mContext, "key_mp3_url", "");
                            EventBus.getDefault().post("", "KKL_FM_SET_PATH");
                        } else {
                            CdnVideoUrlResponseJsonMapper dataMapper = JacksonObjectMapper.OBJECT_MAPPER.readValue(data, CdnVideoUrlResponseJsonMapper.class);
                            if (dataMapper != null) {
                                if (!dataMapper.failed) {
                                   // When setFmSPUtilsCDNURL returns false, no event is posted and
                                   // the stored address is left unchanged.
                                   if( setFmSPUtilsCDNURL(FmNetworkService.this.mContext, dataMapper)){
                                       EventBus.getDefault().post("", "KKL_FM_SET_PATH");
                                   }
                                } else {
                                    PreferenceUtils.put(FmNetworkService.this.mContext, "key_mp3_url", "");
                                    EventBus.getDefault().post("", "KKL_FM_SET_PATH");
                                    ToastUtil.show(FmNetworkService.this.mContext, "FM正在上传中，请稍后再试");
                                }
                            } else {
                                ToastUtil.show(FmNetworkService.this.mContext, "获取CDN播放地址" + FmNetworkService.this.mContext.getString(R.string.data_error));
                                PreferenceUtils.put(FmNetworkService.this.mContext, "key_mp3_url", "");
                                EventBus.getDefault().post("", "KKL_FM_SET_PATH");
                            }
                        }
                    } catch (IOException e) {
                        // A parse error posts no event and shows no toast.
                        e.printStackTrace();
                    }
                } else {
                    if (FmNetworkService.this.mContext != null) {
                        ToastUtil.show(FmNetworkService.this.mContext, "CDN地址请求失败");
                    }
                    Utils.networkErrorTingyun("getFmCDNUrl", url, data);
                }
            }
        });
    }

    /**
     * 判断心理FMCDN播放地址返回值是否正确，在正确的情况下将播放地址存放到Sp中
     *
     * @param dataMapper CDN地址返回值
     * @return 地址是否正确
     */
    public boolean setFmSPUtilsCDNURL(Context mContext, CdnVideoUrlResponseJsonMapper dataMapper) {
        // Also replaces the shared context field.
        this.mContext = mContext;
        boolean isSuccess = true;
        // Only the first entry of data is examined. For player_type "KKL" (any case) with a
        // non-null urls list, the first url is stored; for example, urls ["a", "b"] stores "a".
        if (dataMapper.data != null && dataMapper.data.size() > 0 && dataMapper.data.get(0) != null && dataMapper.data.get(0).urls != null && "KKL".equalsIgnoreCase(dataMapper.data.get(0).player_type)) {
            if (!dataMapper.data.get(0).urls.isEmpty() && !TextUtils.isEmpty(dataMapper.data.get(0).urls.get(0))) {
                String cdnPath = dataMapper.data.get(0).urls.get(0);
                PreferenceUtils.put(mContext, "key_mp3_url", cdnPath);
            } else {
                ToastUtil.show(mContext, "该心理FM无CDN播放地址");
                isSuccess = false;
            }
        } else if (dataMapper.data != null && dataMapper.data.size() > 0 && dataMapper.data.get(0) != null && dataMapper.data.get(0).arc_urls != null && "ARC".equalsIgnoreCase(dataMapper.data.get(0).player_type)) {
            // For player_type "ARC" (any case), the single arc_urls string is stored if it is
            // non-empty.
            if (!TextUtils.isEmpty(dataMapper.data.get(0).arc_urls)) {
                String cdnPath = dataMapper.data.get(0).arc_urls;
                PreferenceUtils.put(mContext, "key_mp3_url", cdnPath);
            } else {
                ToastUtil.show(mContext, "该心理FM无CDN播放地址");
                isSuccess = false;
            }
        } else {
            // Any other case, including null or empty data, a null first entry or an unknown
            // player_type, shows the no-address toast and returns false.
            ToastUtil.show(mContext, "该心理FM无CDN播放地址");
            isSuccess = false;
        }
        // True only when an address was written to "key_mp3_url".
        return isSuccess;
    }
}
