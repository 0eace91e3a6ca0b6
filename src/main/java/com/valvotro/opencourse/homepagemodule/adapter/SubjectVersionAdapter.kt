package com.valvotro.opencourse.homepagemodule.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.syverex.la.framework.adapter.CommonAdapter
import com.syverex.la.framework.adapter.ViewHolder
import com.syverex.la.framework.constants.ImageOptions
import com.syverex.la.kernal.lf.facade.ImageFacade
import com.valvotro.opencourse.R
import com.valvotro.opencourse.entity.TextBookVersionEntity
import com.valvotro.opencourse.http.ApiRequester

/**
 * Binds textbook versions: a check mark goes on the version whose textbookVersionId equals
 * selectVersionId, each row shows the version name, and a cover image is loaded through
 * ImageFacade when imgUrl is present.
 */
class SubjectVersionAdapter(context: Context?, dataList: List<TextBookVersionEntity>?, layoutId: Int) :
    CommonAdapter<TextBookVersionEntity>(context, dataList, layoutId) {

    /**
     * This is compared against textbookVersionId on each bind; the default 0 marks a version with
     * id 0.
     */
    var selectVersionId: Int = 0

    override fun convert(holder: ViewHolder?, entity: TextBookVersionEntity?) {
        entity ?: return

        if (entity.textbookVersionId == selectVersionId) {
            holder?.setVisible(R.id.item_choose_textbook_checked_iv, true)
        } else {
            holder?.setVisible(R.id.item_choose_textbook_checked_iv, false)
        }
        holder?.setText(R.id.item_choose_textbook_tv, entity.textbookVersionName)

        // The image URL is built by appending imgUrl to ApiRequester.imageHost; an empty imgUrl
        // skips loading and leaves the ImageView as it is.
        if (!TextUtils.isEmpty(entity.imgUrl)) {
            val iv_textbook_select = holder?.findView(R.id.item_choose_textbook_iv) as ImageView
            ImageFacade.display(
                iv_textbook_select,
                ApiRequester.imageHost + entity.imgUrl,
                ImageOptions.gridIconOptions
            );
        }

    }


}
