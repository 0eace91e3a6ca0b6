/*
 * Binds one order per row into the item_order layout. It fills the course type label, course name,
 * teacher and cover image, then a payment block whose status text, amount line and action button
 * depend on orderStatus. convert casts each item to OrderEntity, and bindItem returns early on
 * null rows. In every branch that shows the action button, the button is registered as a child
 * click target, so the reaction belongs to whoever listens on the adapter.
 */
package com.syverex.la.personal;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.OrderEntity;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be OrderEntity or null; any other type throws ClassCastException.
        bindItem(helper, (OrderEntity) item);
    }

    public OrderAdapter(@Nullable List data) {
        super(R.layout.item_order, data);
    }

    protected void bindItem(BaseViewHolder helper, OrderEntity entity) {
        // A null row writes nothing, so its views keep whatever they last showed.
        if (entity == null) return;


        //课程类型
        if (entity.playType == 1) {
            // playType values other than 1, 2 and 3 leave the type label untouched.
            helper.setText(R.id.tv_course_type_name, "点播课程");
        } else if (entity.playType == 2) {
            helper.setText(R.id.tv_course_type_name, "直播课程");
        } else if (entity.playType == 3) {
            helper.setText(R.id.tv_course_type_name, "其他");
        }

        //课程名称
        if (entity.commodityCount > 1) {
            // Several packages show the first name with the count: commodityCount 3 gives the name
            // followed by "等3个课程包". A count of 0 or 1 shows the plain name.
            helper.setText(R.id.tv_course_detail_name, entity.commodityName + "等" + entity.commodityCount + "个课程包");
        } else {
            helper.setText(R.id.tv_course_detail_name, entity.commodityName);
        }

        //主讲人
        helper.setText(R.id.tv_course_teacher_name, "主讲人：" + entity.teacherName);

        //图片
        String imgUrl = "";
        // A null or empty image field is passed to ImageFacade as an empty string rather than
        // null.
        if (!TextUtils.isEmpty(entity.commodityImage)) {
            imgUrl = entity.commodityImage;
        }
        ImageFacade.display(helper.getView(R.id.iv_course), imgUrl, ImageOptions.gridIconOptions);


        // Statuses 1, 5 and 6 share the awaiting-payment layout. Any status other than these and
        // 3, 4 and 9 leaves the whole payment block unwritten.
        if (entity.orderStatus == 1 || entity.orderStatus == 5 || entity.orderStatus == 6) {
            //等待付款
            helper.setText(R.id.tv_pay_status, "等待付款");
            // In this library setGone with true makes the view visible and false sets it to GONE,
            // so this line shows the amount.
            helper.setGone(R.id.tv_pay_num, true);
            helper.setText(R.id.tv_pay_num, "待支付金额：" + Utils.formatBigDecimal(entity.totalPrice));
            helper.setGone(R.id.tv_operate, true);
            helper.setText(R.id.tv_operate, "去支付");
            helper.setBackgroundRes(R.id.tv_operate, R.drawable.delete_btn_selector);
            helper.addOnClickListener(R.id.tv_operate);
        } else if (entity.orderStatus == 4) {
            //已取消
            helper.setText(R.id.tv_pay_status, "已取消订单");
            // Cancelled orders hide the amount but still show the button and register it for
            // clicks.
            helper.setGone(R.id.tv_pay_num, false);
            helper.setGone(R.id.tv_operate, true);
            helper.setText(R.id.tv_operate, "已取消");
            helper.setBackgroundRes(R.id.tv_operate, R.drawable.common_bth_4);
            helper.addOnClickListener(R.id.tv_operate);
        } else if (entity.orderStatus == 3) {
            //已付款
            if (entity.playType == 2) {
                // Paid live courses (playType 2) hide the action button and register no click on
                // it.
                helper.setGone(R.id.tv_operate, false);
                helper.setText(R.id.tv_pay_status, "支付成功");
                helper.setGone(R.id.tv_pay_num, true);
                helper.setText(R.id.tv_pay_num, "支付金额：" + Utils.formatBigDecimal(entity.totalPrice));
            } else {
                helper.setText(R.id.tv_pay_status, "支付成功");
                helper.setGone(R.id.tv_pay_num, true);
                helper.setText(R.id.tv_pay_num, "支付金额：" + Utils.formatBigDecimal(entity.totalPrice));

                // Other paid courses show a learn button and register it as a click target.
                helper.setGone(R.id.tv_operate, true);
                helper.setText(R.id.tv_operate, "去学习");
                helper.setBackgroundRes(R.id.tv_operate, R.drawable.btn_selector);
                helper.addOnClickListener(R.id.tv_operate);
            }
        } else if (entity.orderStatus == 9) {
            //支付确认中
            helper.setText(R.id.tv_pay_status, "支付确认中");
            // Orders awaiting payment confirmation hide the amount and show a button whose label
            // repeats the status.
            helper.setGone(R.id.tv_pay_num, false);
            helper.setGone(R.id.tv_operate, true);
            helper.setText(R.id.tv_operate, "支付确认中");
            helper.setBackgroundRes(R.id.tv_operate, R.drawable.btn_selector);
            helper.addOnClickListener(R.id.tv_operate);
        }
    }
}
