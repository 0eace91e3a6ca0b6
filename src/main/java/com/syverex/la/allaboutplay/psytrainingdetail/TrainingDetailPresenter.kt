/*
 * Turns a decoded source list into player media sources for a training lesson. buildMediaSources
 * chooses an ARC or KKL source for each entry. KKL entries get user, lesson and environment
 * details appended to their URL by buildUrlWithParams. The injected repository supplies the
 * SourcesWrapper that this consumes. When no view is attached, the presenter falls back to the
 * contract's shared empty view.
 */
package com.syverex.la.allaboutplay.psytrainingdetail

import android.net.Uri
import android.text.TextUtils
import com.syverex.la.allaboutplay.mediaplay.ForceKklSwitch
import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper
import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailContract.Presenter
import com.syverex.la.allaboutplay.psytrainingdetail.TrainingDetailContract.View2
import com.syverex.la.framework.base.BasePresenter2
import com.syverex.la.framework.env.EnvManager
import com.syverex.la.framework.helper.UserSession as UserHelper
import com.syverex.la.kernal.lf.facade.JsonFacade
import la.syverex.player.impl.arc.ArcMediaSource
import la.syverex.player.source.KklMediaSource
import la.syverex.player.source.MediaSource
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject

class TrainingDetailPresenter @Inject constructor(view: View2) : BasePresenter2<View2>(view), Presenter {

    @Inject
    internal lateinit var manager: PsyTrainingRepository

    override fun getEmptyView(): View2? {
        return provideEmptyView()
    }

    fun buildMediaSources(item: SourcesWrapper, lessonId: String?, courseId: String?): List<MediaSource> {
        val inputSources = ArrayList<MediaSource>()

        // Read once per call, so every entry in the list follows the same switch value.
        val forceKkl = ForceKklSwitch.isForceKkl()
        for (data in item.data) {
            // ARC is chosen only while the switch is off; with it on, every entry becomes KKL, and
            // with it off an entry whose type is neither ARC, KKL nor empty is skipped.
            if (TextUtils.equals(data.playerType, "ARC") && !forceKkl) {
                val arcMediaSource = ArcMediaSource(data.arcUrl, data.arcCustomId, data.arcContentId)
                inputSources.add(arcMediaSource)
            } else if (TextUtils.equals(data.playerType, "KKL") ||
                    TextUtils.isEmpty(data.playerType) || forceKkl) {
                // Only the first URL of each entry is used.
                var url: String? = data.urls[0]
                url = buildUrlWithParams(url, lessonId, courseId)
                val kklMediaSource = KklMediaSource(url)
                inputSources.add(kklMediaSource)
            }
        }
        return inputSources
    }

    // Appends user, lesson and environment parameters as a JSON query to a URL that has no query yet.
    private fun buildUrlWithParams(url: String?, lessonId: String?, courseId: String?): String? {
        // Null or empty URLs come back untouched.
        if (TextUtils.isEmpty(url)) {
            return url
        }
        try {
            val uri = Uri.parse(url)
            if (uri.query == null) {
                val params = LinkedHashMap<String, Any?>()
                params.put("token_id", UserHelper.getInstance().user.tokenId)
                params.put("lesson_id", lessonId)
                params.put("course_id", courseId)
                params.put("token", UserHelper.getInstance().getToken())
                val wrapped = LinkedHashMap<String, Any?>()
                wrapped.put("memberId", UserHelper.getInstance().userId)
                wrapped.put("deviceType", "Mobile")
                wrapped.put("system", EnvManager.getEnv().system)
                wrapped.put("version", "2")
                wrapped.put("params", params)
                // A plain stream URL gets "?" followed directly by the serialized map, with
                // memberId, deviceType, system, version and params in insertion order.
                return url + "?" + JsonFacade.toJson(wrapped)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reached when the URL already has a query or parsing threw, so it returns unchanged.
        return url
    }

    fun provideEmptyView(): View2 {
        return TrainingDetailContract.emptyView
    }
}
