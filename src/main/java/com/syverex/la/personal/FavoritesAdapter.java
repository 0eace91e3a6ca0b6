/*
 * Binds favorite-course entries into a two-column list layout through BaseQuickAdapter, which
 * calls convert for each row it shows. convert hands off to bindItem. bindItem first sets
 * horizontal margins on the row container, chosen by column and by screen-width band. It then
 * fills the title, teacher name and learner-count texts and loads the picture. The screen width is
 * read once in the constructor and reused for every row.
 */
package com.syverex.la.personal;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.device.DisplayUtils;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.MyFavoritesEntity;

import java.util.ArrayList;

public class FavoritesAdapter extends BaseQuickAdapter<MyFavoritesEntity, BaseViewHolder>{
    /**
     * Screen width in pixels, set only in the constructor, so rows bound later still use that
     * first value.
     */
    private int screenWidth;
    public FavoritesAdapter(ArrayList<MyFavoritesEntity> data) {
        // Every row inflates item_my_favorites, and the list passed in becomes the adapter's data.
        super(R.layout.item_my_favorites, data);
        this.screenWidth= DisplayUtils.getScreenWidth(AppContext.getContext());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFavoritesEntity item) {
        bindItem(helper, item);
    }




    protected void bindItem(BaseViewHolder helper, MyFavoritesEntity item) {
        int pos = helper.getAdapterPosition();
        // New wrap-content params on each bind replace whatever a recycled view held, so old
        // margins never carry over; the numbers go to setMargins as raw pixels. Example: width
        // 1080 and position 3 take the odd branch with left 12 and right 24.
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Even positions form the left column, odd ones the right; margins scale with screen width.
        if (pos%2 == 0){
            if (this.screenWidth < 720){
                lp.setMargins(12, 0, 6, 0);
            }else if (this.screenWidth >= 720 && this.screenWidth < 1080){
                lp.setMargins(16, 0, 8, 0);
            }else if (this.screenWidth >= 1080){
                lp.setMargins(24, 0, 12, 0);
            }
        }else{
            if (this.screenWidth < 720){
                lp.setMargins(6, 0, 12, 0);
            }else if (this.screenWidth >= 720 && this.screenWidth < 1080){
                lp.setMargins(8, 0, 16, 0);
            }else if (this.screenWidth >= 1080){
                lp.setMargins(12, 0, 24, 0);
            }
        }
        helper.getView(R.id.item_my_favorites_rl).setLayoutParams(lp);
        // Each text and the image URL fall back to an empty string when the item, its biz object
        // or that field is null or empty, so a recycled row has its old content overwritten.
        helper.setText(R.id.item_my_favorites_course_name_tv, item != null && item.getBiz() != null && !TextUtils.isEmpty(item.getBiz().getTitle()) ? item.getBiz().getTitle() : "");
        helper.setText(R.id.item_my_favorites_teacher_name_tv, item != null && item.getBiz() != null && !TextUtils.isEmpty(item.getBiz().getTeacherName()) ? item.getBiz().getTeacherName() : "");
        helper.setText(R.id.item_my_favorites_amount_tv, item != null && item.getBiz() != null && !TextUtils.isEmpty(item.getBiz().getNumOfLearned()) ? item.getBiz().getNumOfLearned() : "");
        ImageFacade.display((ImageView)helper.getView(R.id.item_my_favorites_iv), item != null && item.getBiz() != null && !TextUtils.isEmpty(item.getBiz().getPicApp()) ? item.getBiz().getPicApp() : "", ImageOptions.gridIconFourOptions);

    }
}
