/*
 * Fetches play information for a training resource from one remote endpoint and decodes its
 * embedded source list. The four ids are sent nested under a "mediaPlay" key. The returned data
 * object also has its playInfomation JSON string parsed into a SourcesWrapper, stored back on that
 * same object.
 */
package com.syverex.la.allaboutplay.psytrainingdetail

import com.syverex.la.allaboutplay.mediaplay.entity.SourcesWrapper
import com.syverex.la.framework.base.BaseTask
import com.syverex.la.framework.http.api.ApiRequest as KklApi
import com.syverex.la.kernal.http.ApiEndpoint
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.JsonFacade
import com.syverex.la.player.audio.MediaDataEntity
import javax.inject.Inject

class PsyTrainingRepository @Inject constructor() : BaseTask() {

    fun queryMediaPlayInfo(
            resourceId: String?,
            source: String?,
            bizId: String?,
            lessonId: String?
    ): HttpResponse3<MediaDataEntity> {
        val params = hashMapOf<String, Any?>()
        val mediaPlay = hashMapOf<String, Any?>()
        // params holds this same map instance, so filling it afterwards still lands in the
        // request; null ids are sent as null values.
        params["mediaPlay"] = mediaPlay
        mediaPlay["resourceId"] = resourceId
        mediaPlay["source"] = source
        mediaPlay["bizId"] = bizId
        mediaPlay["lessonId"] = lessonId

        val result = super.execute<MediaDataEntity>(api, params)
        result.data().sourcesWrapper = JsonFacade.fromJson(result.data().playInfomation, SourcesWrapper::class.java)

        return result
    }

    companion object {
        val api: ApiEndpoint = KklApi.NG("mg.PsyTrainingFacade.queryMediaPlayInfomation", MediaDataEntity::class.java)
    }
}
