/*
 * Fetches the user's speak entity from StudentApi.continuousDaysSpeak and keeps the last
 * successful result in a volatile field. getSpeak refreshes that field from the network, while
 * getCachedSpeak, setSpeak and clearSpeak only read or replace it without a request.
 */
package com.syverex.la.english.model.cache;

import com.syverex.la.english.common.StudentApi;
import com.syverex.la.english.model.entity.EnglishSpeakEntity;
import com.syverex.la.framework.base.BaseTask;
import com.syverex.la.framework.helper.UserSession;
import com.syverex.la.kernal.http.HttpResponse3;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SpeakModel extends BaseTask {

    private volatile EnglishSpeakEntity speak;

    @Inject
    SpeakModel() {

    }

    private HttpResponse3<EnglishSpeakEntity> requestSpeak() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", UserSession.getInstance().getUserId());
        return super.execute(StudentApi.continuousDaysSpeak, params);
    }

    /**
     * 此方法会访问网络,请在后台线程调用
     */
    public synchronized EnglishSpeakEntity getSpeak() {
        HttpResponse3<EnglishSpeakEntity> response = requestSpeak();
        // On a failed response the earlier cached value is returned and the cache stays as it was.
        EnglishSpeakEntity result = speak;
        if (response.success()) {
            result = response.data();
            speak = result;
        }
        // Never returns null: with no data an empty entity is built, but that placeholder is not
        // stored in speak.
        return result != null ? result : new EnglishSpeakEntity();
    }

    /**
     * 请先调用#getSpeak方法,避免获取不到数据
     *
     * @return 缓存的数据
     */
    public EnglishSpeakEntity getCachedSpeak() {
        // Returns null before any successful fetch or set, and after clearSpeak.
        return speak;
    }

    public void setSpeak(EnglishSpeakEntity speak) {
        this.speak = speak;
    }

    public void clearSpeak() {
        speak = null;
    }
}
