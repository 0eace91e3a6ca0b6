/*
 * Resolves an FM item into a playable ArcMediaSource before playback. preprocess looks the item up
 * by access token through the AuthResourceRepository given to setAuthInfo, or otherwise by fmId
 * through FmRepository. It then turns the response into a KKL or ARC source and hands it to the
 * player callback. Sources resolved by token are also passed to registered FmPlaySourceListener
 * objects. Only fmId and accessToken are parceled, so a restored instance needs setAuthInfo again
 * before a token lookup can run.
 */
package com.syverex.la.fm

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock

import com.syverex.la.framework.callback.BaseResultCallback
import com.syverex.la.framework.model.bean.PageList
import com.syverex.la.kernal.http.HttpResponse3
import com.syverex.la.kernal.lf.facade.TaskFacade
import com.syverex.la.kernal.task.pool.BackgroundWork
import com.syverex.la.kernal.task.pool.Grouped
import com.syverex.la.student.auth.AuthResourceRepository
import com.syverex.la.student.auth.model.PlayableResource
import com.valvotro.opencourse.entity.CdnVideoUrlEntity

import la.syverex.player.impl.arc.ArcMediaSource
import la.syverex.player.impl.arc.PreprocessArcMediaSource
import la.syverex.player.source.MediaSource
import la.syverex.player.source.PreprocessMediaSource

import java.lang.ref.WeakReference

class SafeFMMediaSource : PreprocessArcMediaSource, FMResultListener {

    /**
     * Set only by the Parcel constructor in this class; an instance built from a token keeps 0, so
     * preprocess reads it only when the token is null.
     */
    private var fmId: Int = 0
    private var accessToken: String? = null
    private var authInfo: AuthResourceRepository? = null
    /**
     * Held weakly so registering does not keep a listener alive; cleared references are skipped
     * when notifying, not removed.
     */
    private val listeners = mutableListOf<WeakReference<FmPlaySourceListener>>()


    fun getAuthInfo(): AuthResourceRepository? = authInfo
    override fun setAuthInfo(authInfo: AuthResourceRepository?) {
        this.authInfo = authInfo
    }

    constructor(parcel: Parcel) : super() {
        fmId = parcel.readInt()
        accessToken = parcel.readString()
    }

    /**
     * A non-null token wins even when fmId is also set, and an empty token string still takes the
     * token path; with no token and fmId of 0 or less the callback gets IllegalArgumentException.
     */
    override fun preprocess(listener: PreprocessMediaSource.Callback<ArcMediaSource>) {
        accessToken?.let {
            loadByToken(it, listener)
        } ?: kotlin.run {
            if (fmId>0) loadById(fmId, listener) else listener.onError(IllegalArgumentException())
        }

    }

    constructor(accessToken: String?) : super() {
        this.accessToken = accessToken
    }

    /**
     * Field order must match the Parcel constructor: the int first, then the string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fmId)
        dest.writeString(accessToken)
    }

    override fun describeContents(): Int = 0

    fun addListener(listener: FmPlaySourceListener) {
        listeners.add(WeakReference(listener))
    }

    private fun loadByToken(token: String, callback: PreprocessMediaSource.Callback<ArcMediaSource>) {
        // With no repository set nothing is requested and the callback receives neither result;
        // the task name is the current elapsed time as text and the group is getFMResource.
        getAuthInfo()?.let {
            TaskFacade.request(SystemClock.elapsedRealtime().toString(), "getFMResource", FMResourceTask(it, this, token, callback), object : BaseResultCallback<PlayableResource>() {
                override fun onSuccess(result: HttpResponse3<PlayableResource>?) {
                    // A successful response without data is reported the same way as a failed
                    // request.
                    result?.data()?.let { dispatchMediaInfo(it, callback) } ?: kotlin.run {
                        callback.onError(FMUrlNotFoundException())
                    }
                }

                override fun onFailure(result: HttpResponse3<PlayableResource>?) {
                    callback.onError(FMUrlNotFoundException())
                }
            })
        }
    }

    private fun loadById(fmId: Int, callback: PreprocessMediaSource.Callback<ArcMediaSource>) {
        FmRepository().loadFmResources(fmId, object : BaseResultCallback<PageList<CdnVideoUrlEntity>>(Grouped.DEFAULT) {
            override fun onSuccess(result: HttpResponse3<PageList<CdnVideoUrlEntity>>?) {
                // Results from the id path go to dispatchPageList and never reach the listeners.
                result?.data()?.let { dispatchPageList(it, callback) } ?: kotlin.run {
                    callback.onError(FMUrlNotFoundException())
                }
            }

            override fun onFailure(result: HttpResponse3<PageList<CdnVideoUrlEntity>>?) {
                callback.onError(FMUrlNotFoundException())
            }
        })

    }

    private fun dispatchMediaInfo(resource: PlayableResource, callback: PreprocessMediaSource.Callback<ArcMediaSource>) {
        var mediaSource: MediaSource? = null
        // Only KKL and ARC are playable; for either, a missing URL leaves both onPrepared and
        // onError uncalled, while any other type reports FMUrlNotFoundException.
        when (resource.playerType) {
            "KKL" -> {
                // Takes the first of allUrls; a null list or a missing first entry becomes the
                // empty string, which fails the blank check.
                val url = resource.allUrls.orEmpty().getOrNull(0).orEmpty()
                if (url.isNotBlank()) {
                    mediaSource = ArcMediaSource(url)
                    callback.onPrepared(mediaSource)
                }
            }
            "ARC" -> {
                if (!resource.arcUrls.isNullOrBlank()) {
                    // Blank ids are passed to ArcMediaSource as null rather than as empty strings.
                    val arcCustomId = resource.customId.takeIf { !it.isNullOrBlank() }
                    val arcContentId = resource.arcContentId.takeIf { !it.isNullOrBlank() }
                    mediaSource = ArcMediaSource(resource.arcUrls,
                            arcCustomId,
                            arcContentId)
                    callback.onPrepared(mediaSource)
                }
            }
            else -> {
                callback.onError(FMUrlNotFoundException())
            }
        }
       // Listeners are told only after onPrepared, and each gets the token this source was
       // resolved from.
       mediaSource?.let {m->
           listeners.forEach {
               it.get()?.onPlaySource(m,accessToken)
           }

       }
    }

    private fun dispatchPageList(pageList: PageList<CdnVideoUrlEntity>, callback: PreprocessMediaSource.Callback<ArcMediaSource>) {
        val resultList = pageList.resultList
        // Entries are tried in order, and the first usable one ends the whole method through the
        // non-local return; a null or empty list calls no callback at all.
        resultList?.forEach {
            when (it.player_type) {
                "KKL" -> {
                    val url = if (it.urls?.isNotEmpty() == true) it.urls?.get(0) else ""
                    if (!url.isNullOrBlank()) {
                        callback.onPrepared(ArcMediaSource(url))
                        return
                    }
                    // A KKL entry without a URL is skipped and the loop moves on to the next
                    // entry.
                    return@forEach
                }
                "ARC" -> {
                    if (!it.arc_urls.isNullOrBlank()) {
                        val arcCustomId = if (!it.arc_custom_id.isNullOrBlank()) it.arc_custom_id else null
                        val arcContentId = if (!it.arc_content_id.isNullOrBlank()) it.arc_content_id else null
                        callback.onPrepared(ArcMediaSource(it.arc_urls,
                                arcCustomId,
                                arcContentId))
                        return
                    }
                    return@forEach
                }
            }
            // Reached only for entries of another type, so onError can fire once per such entry
            // and still be followed by onPrepared: for [other, KKL with url u] the callback gets
            // onError, then onPrepared(u).
            callback.onError(FMUrlNotFoundException())
        }

    }

    private class FMResourceTask(private val auth: AuthResourceRepository,
                                 private val source: SafeFMMediaSource,
                                 private val token: String,
                                 private val callback: PreprocessMediaSource.Callback<ArcMediaSource>) : BackgroundWork<HttpResponse3<PlayableResource>> {


        /**
         * Performs the token lookup; TaskFacade passes the returned response to the
         * BaseResultCallback given in loadByToken.
         */
        override fun onBackground(): HttpResponse3<PlayableResource> {

            return fetchAuthModel()
        }

        private fun fetchAuthModel(): HttpResponse3<PlayableResource> {
            return auth.getResource(token)
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafeFMMediaSource> = object : Parcelable.Creator<SafeFMMediaSource> {
            // Restores only fmId and accessToken; authInfo starts null and the listener list
            // starts empty.
            override fun createFromParcel(source: Parcel): SafeFMMediaSource {
                return SafeFMMediaSource(source)
            }

            override fun newArray(size: Int): Array<SafeFMMediaSource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
