/*
 * Binds FmEntity rows into the item_fm layout and reports taps to an OnFmClickListener. convert
 * fills the cover, play info, title, counts and up to two type tags, then stores the entity on the
 * row's tag. onItemClick reads that tag back to find the tapped entity; init registers the adapter
 * as its own item click listener.
 */
package com.syverex.la.fm.modules.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syverex.la.framework.constants.UrlConstants
import com.syverex.la.kernal.image.ImageOptions
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.syverex.la.kernal.util.number.NumberFormatUtils
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.FmEntity
import com.valvotro.opencourse.mostcampus.EmotionUtils

class FMListAdapter(private var listener: OnFmClickListener) : BaseQuickAdapter<FmEntity, BaseViewHolder>(R.layout.item_fm, null),
        BaseQuickAdapter.OnItemClickListener {
    private val imageOptions: ImageOptions

    init {
        // The same default icon is used as the placeholder, error and fallback image for every
        // cover.
        imageOptions = ImageOptions.create()
                .setPlaceholderRes(R.drawable.psychology_default_icon)
                .setErrorRes(R.drawable.psychology_default_icon)
                .setFallbackRes(R.drawable.psychology_default_icon)
        setOnItemClickListener(this)
    }

    override fun convert(helper: BaseViewHolder, item: FmEntity) {
        helper.itemView.tag = item

        // When appListImg is null, an empty URL is passed instead of authHost plus the path.
        ImageFacade.display(helper.getView<View>(R.id.fmCover) as ImageView, if (item.appListImg != null) UrlConstants.authHost + item.appListImg else "", imageOptions)
        helper.setText(R.id.fmAudience, formatPlayInfo(item))
        helper.setText(R.id.fmTitle, item.title)
        helper.setText(R.id.fmComments, formatCount(item.reply))
        helper.setText(R.id.fmPraise, formatCount(item.up))

        val typeText = parseTypeNames(item.type)
        // Rows are recycled, so every branch sets both tags. No names hides both tags, one name
        // shows only the first, and two or more show the first two and ignore the rest.
        when (typeText?.size ?: 0) {
            0 -> {
                helper.getView<View>(R.id.fmTag1).visibility = View.GONE
                helper.getView<View>(R.id.fmTag2).visibility = View.GONE
            }
            1 -> {
                helper.getView<View>(R.id.fmTag1).run {
                    visibility = View.VISIBLE
                    (this as TextView).text = typeText!![0]
                }
                helper.getView<View>(R.id.fmTag2).visibility = View.GONE
            }
            else -> {
                helper.getView<View>(R.id.fmTag1).run {
                    visibility = View.VISIBLE
                    (this as TextView).text = typeText!![0]
                }
                helper.getView<View>(R.id.fmTag2).run {
                    visibility = View.VISIBLE
                    (this as TextView).text = typeText!![1]
                }
            }
        }
    }

    private fun formatPlayInfo(fm: FmEntity): String {
        // playTime is printed followed by ":00", then the hit count formatted by formatWan with a
        // fixed suffix.
        return "${fm.playTime}:00/${NumberFormatUtils.formatWan(fm.hit.toLong())}收听"
    }

    private fun formatCount(i: Int): String {
        // 1000 becomes "999+", while 999 stays "999".
        return if (i > 999) "999+" else i.toString()
    }

    private fun parseTypeNames(name: String?): List<String?>? {
        // Each comma-separated code is mapped through getFmTypeName, and null or blank names are
        // dropped. For example, "a,b,c" with no name for b yields two names. A null type yields
        // null, which convert treats as zero tags.
        return name?.split(",")?.flatMap {
            val typeName = EmotionUtils.getFmTypeName(it)
            listOf(typeName).filter { !typeName.isNullOrBlank() }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A view whose tag is not an FmEntity reports nothing.
        val currentFm: FmEntity? = view?.tag as? FmEntity
        currentFm?.let { listener.onFmItemClick(it) }
    }

    interface OnFmClickListener {
        fun onFmItemClick(fm: FmEntity)
    }
}
