/*
 * Binds each ClassNotification to one list row: a read marker, a relative time label and the
 * title, plus the content and a "look" section once the item is read. formatTime measures
 * createTime against midnight of a reference day: that day shows hour and minute, the two days
 * before it get fixed labels, and any other time shows year, month and day.
 * ClassNotificationHolder looks up its views once, so convert only sets their values on each bind.
 */
package com.valvotro.opencourse.messagecenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.main.modules.push.DeepLinkRouter;
import com.valvotro.opencourse.R;

import java.util.Calendar;
import java.util.List;

public class ClassNotificationAdapter extends BaseQuickAdapter<ClassNotification, ClassNotificationAdapter.ClassNotificationHolder> {

    /**
     * Milliseconds in 24 hours, used as the width of every day window in formatTime.
     */
    private static final long MILL_SECOND_OF_DAY = 24 * 60 * 60 * 1000;

    public ClassNotificationAdapter(@Nullable List<ClassNotification> data) {
        super(R.layout.item_class_notification, data);
    }

    @Override
    protected void convert(ClassNotificationHolder helper, ClassNotification item) {
        // Tags the row view with its item, so code that only holds the view can get back the bound
        // notification.
        helper.itemView.setTag(item);
        helper.mType.setVisibility(View.GONE);
        // Selected means unread; a read item clears the selected state.
        helper.mRead.setSelected(!item.read);
        helper.mTime.setText(formatTime(helper.mTime.getContext(), item.createTime, item.serverTime));
        helper.mTitle.setText(item.title);

        // Both branches set both the content and the look section because rows are reused: a row
        // last bound to a read item would otherwise keep its visible content for an unread one.
        if (item.read) {
            helper.mContent.setVisibility(View.VISIBLE);
            helper.mContent.setText(item.content);
            // The look section needs both a skippable type and a valid detail link; failing either
            // hides it.
            if (DeepLinkRouter.isSkippable(item.type) && DeepLinkRouter.isRouteValid(item.messageDetailLink)) {
                helper.mRlLook.setVisibility(View.VISIBLE);
            } else {
                helper.mRlLook.setVisibility(View.GONE);
            }
        }else{
            helper.mContent.setVisibility(View.GONE);
            helper.mRlLook.setVisibility(View.GONE);
        }
    }

    // "Today" is taken from the server time when known, otherwise from the device clock.
    private String formatTime(Context ctx, long createTime, long serverTime) {
        Calendar adjustedTime = Calendar.getInstance();
        if (serverTime > 0) {
            adjustedTime.setTimeInMillis(serverTime);
        }
        // Setting the time fields to zero truncates the reference to midnight in the Calendar's
        // default time zone.
        adjustedTime.set(Calendar.HOUR_OF_DAY, 0);
        adjustedTime.set(Calendar.MINUTE, 0);
        adjustedTime.set(Calendar.SECOND, 0);
        adjustedTime.set(Calendar.MILLISECOND, 0);

        long todayStartTime = adjustedTime.getTimeInMillis();
        // Example: with a reference of 15:30, todayStartTime is that day's midnight; a createTime
        // of 09:05 the same day falls inside [midnight, midnight + 24h) and is formatted with hour
        // 9 and minute 5.
        if ((createTime >= todayStartTime) && (createTime < (todayStartTime + MILL_SECOND_OF_DAY))) {
            adjustedTime.setTimeInMillis(createTime);
            return ctx.getString(R.string.message_time_format_today, adjustedTime.get(Calendar.HOUR_OF_DAY),
                    adjustedTime.get(Calendar.MINUTE));
        }

        // The 24 hours just before todayStartTime.
        if ((createTime >= (todayStartTime - MILL_SECOND_OF_DAY)) && (createTime < todayStartTime)) {
            return ctx.getString(R.string.message_time_format_yesterday);
        }

        // The window from 48 to 24 hours before todayStartTime.
        if ((createTime >= (todayStartTime - MILL_SECOND_OF_DAY * 2))
                && (createTime < (todayStartTime - MILL_SECOND_OF_DAY))) {
            return ctx.getString(R.string.message_time_format_day_before_yesterday);
        }

        // Older times and times at or after the next midnight both reach this branch.
        adjustedTime.setTimeInMillis(createTime);
        // Calendar.MONTH counts from zero, so one is added.
        return ctx.getString(R.string.message_time_format_other, adjustedTime.get(Calendar.YEAR),
                adjustedTime.get(Calendar.MONTH) + 1,
                adjustedTime.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Holds the row's view references, found by id once per inflated row.
     */
    static class ClassNotificationHolder extends BaseViewHolder {

        /**
         * Hidden on every bind by convert.
         */
        TextView mType;
        View mRead;
        TextView mTime;
        TextView mTitle;
        TextView mContent;

        RelativeLayout mRlLook;

        public ClassNotificationHolder(View view) {
            super(view);

            mType = (TextView) view.findViewById(R.id.type);
            mRead = view.findViewById(R.id.read);
            mTime = (TextView) view.findViewById(R.id.time);
            mTitle = (TextView) view.findViewById(R.id.title);
            mContent = (TextView) view.findViewById(R.id.content);

            mRlLook = (RelativeLayout) view.findViewById(R.id.item_notify_rl_look);
        }
    }
}
