/*
 * Binds each campus post (TalkItemEntity) into an item_most_campus_fragment row through
 * BaseQuickAdapter, which calls convert once per bound row. convert fills the avatar, name, time,
 * body text, optional picture, city and school. It then uses commentList, praiseMemberList and
 * praiseCount to decide which of three inline comment slots, the praise line and their dividers
 * are shown. The notalk flag swaps in the default avatar and a fixed time label, and hides the
 * link to all comments. Taps on that link and long presses on the picture are registered as child
 * clicks for whatever listeners the host attaches.
 */
package com.valvotro.opencourse.ui.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.TalkItemEntity;
import com.valvotro.opencourse.http.ApiRequester;
import com.valvotro.opencourse.mostcampus.CollapsibleTextView;
import com.valvotro.opencourse.mostcampus.StringUtils;
import com.valvotro.opencourse.utils.Utils;

import java.util.List;

public class MostCampusFragmentAdapter extends BaseQuickAdapter<TalkItemEntity,BaseViewHolder> {

    public MostCampusFragmentAdapter( List<TalkItemEntity> data) {
        super(R.layout.item_most_campus_fragment, data);
    }

    /**
     * Each branch below sets a view both ways (shown or hidden, text or empty) because rows are
     * recycled, and any view left untouched would keep the state of a previously bound post. In
     * BaseViewHolder, setGone(id, true) makes a view visible and setGone(id, false) makes it GONE.
     */
    @Override
    protected void convert(final BaseViewHolder helper, TalkItemEntity mAlkItemEntity) {
        // A null entry leaves the recycled row exactly as it was last bound.
        if (mAlkItemEntity == null) {
            return;
        }

        // The remote avatar is loaded only for a normal post with a non-empty avatarUrl, prefixed
        // with ApiRequester.BASE_IMAGE_URL; otherwise the bundled default drawable is set.
        if(!mAlkItemEntity.notalk){
            if (!TextUtils.isEmpty(mAlkItemEntity.avatarUrl)) {
                ImageFacade.display(helper.getView(R.id.civ_item_campus), ApiRequester.BASE_IMAGE_URL + mAlkItemEntity.avatarUrl, ImageOptions.avatarImageOptions);
            } else {
                helper.setImageResource(R.id.civ_item_campus,R.drawable.touxiang);
            }
        }else {
            helper.setImageResource(R.id.civ_item_campus,R.drawable.touxiang);
        }

        if (!TextUtils.isEmpty(mAlkItemEntity.nickName)) {
            helper.setText(R.id.item_tv_name,mAlkItemEntity.nickName);
        } else {
            helper.setText(R.id.item_tv_name,"");
        }

        // notalk posts get a fixed time label. Other posts pass sendDate divided by 1000 and
        // narrowed to int to the display-time formatter.
        if(mAlkItemEntity.notalk){
            helper.setText(R.id.item_tv_time,"1分钟前");
        }else {
            helper.setText(R.id.item_tv_time,Utils.getConversationDisplayTime(mContext, (int) (mAlkItemEntity.sendDate / 1000)));
        }


        // Body text is turned into a spannable by StringUtils.getEmotionContent; an empty body
        // sets an empty SpannableString so the collapsible view is cleared.
        if (!TextUtils.isEmpty(mAlkItemEntity.content)) {
          CollapsibleTextView tv = helper.getView(R.id.ltv_item_content);
            tv.setDesc(StringUtils.getEmotionContent(mContext, null, mAlkItemEntity.content));
        } else {
            CollapsibleTextView tv = helper.getView(R.id.ltv_item_content);
            tv.setDesc(new SpannableString(""));
        }
        // The picture view is shown only when images is non-empty, and it is loaded from the base
        // URL joined with that path.
        if (!TextUtils.isEmpty(mAlkItemEntity.images)) {
            helper.setGone(R.id.item_campus_iv,true);
            ImageFacade.display(helper.getView(R.id.item_campus_iv), ApiRequester.BASE_IMAGE_URL.concat(mAlkItemEntity.images));

        }else {
            helper.setGone(R.id.item_campus_iv,false);
        }

        if (!TextUtils.isEmpty(mAlkItemEntity.cityName)) {
            helper.setGone(R.id.tv_item_city,true);
            helper.setText(R.id.tv_item_city,mAlkItemEntity.cityName);
        }else {
            helper.setGone(R.id.tv_item_city,false);
        }

        if (!TextUtils.isEmpty(mAlkItemEntity.schoolName)) {
            helper.setText(R.id.tv_item_school,mAlkItemEntity.schoolName);
        } else {
            helper.setText(R.id.tv_item_school,"");
        }

        // Counts of 10000 or more are formatted by Utils.getNewAmount; smaller counts, including
        // 0, are shown as plain integers.
        if (mAlkItemEntity.praiseCount >= 10000) {
            helper.setText(R.id.tv_praise_num,Utils.getNewAmount(mAlkItemEntity.praiseCount));
        }
        else {
            helper.setText(R.id.tv_praise_num,mAlkItemEntity.praiseCount + "");
        }
        if (mAlkItemEntity.replyCount >= 10000) {
            helper.setText(R.id.item_tv_talk_num,Utils.getNewAmount(mAlkItemEntity.replyCount));
        }
        else {
            helper.setText(R.id.item_tv_talk_num,mAlkItemEntity.replyCount + "");
        }
    // With no comments, the reply block ll_replay stays visible only if there are praise members
    // to list, and all three comment slots and their dividers are hidden.
    if (mAlkItemEntity.commentList == null || mAlkItemEntity.commentList.size() == 0) {
        if(mAlkItemEntity.praiseMemberList != null && mAlkItemEntity.praiseMemberList.size() != 0){
            helper.setGone(R.id.ll_replay,true);
        }else {
            helper.setGone(R.id.ll_replay,false);
        }
        helper.setGone(R.id.tv_comment_one,false);

        helper.setGone(R.id.tv_comment_two,false);

        helper.setGone(R.id.tv_comment_three,false);

        helper.setGone(R.id.v_devider_zero_and_one,false);
        helper.setGone(R.id.v_devider_one_and_two,false);
        helper.setGone(R.id.v_devider_two_and_three,false);

    }else {
        // The number of comment slots shown matches the list size, capped at three. The one-two
        // divider appears once a second slot is shown, and the two-three divider once a third is.
        // v_devider_zero_and_one is hidden here, but the praise block below runs later and sets it
        // again, so its choice wins.
        if (mAlkItemEntity.commentList.size() == 1) {
            helper.setGone(R.id.ll_replay,true);
            helper.setGone(R.id.tv_comment_one,true);
            helper.setGone(R.id.tv_comment_two,false);
            helper.setGone(R.id.tv_comment_three,false);
            helper.setGone(R.id.v_devider_zero_and_one,false);
            helper.setGone(R.id.v_devider_one_and_two,false);
            helper.setGone(R.id.v_devider_two_and_three,false);
        } else if (mAlkItemEntity.commentList.size() == 2) {
            helper.setGone(R.id.ll_replay,true);
            helper.setGone(R.id.tv_comment_one,true);

            helper.setGone(R.id.tv_comment_two,true);
            helper.setGone(R.id.tv_comment_three,false);

            helper.setGone(R.id.v_devider_zero_and_one,false);
            helper.setGone(R.id.v_devider_one_and_two,true);
            helper.setGone(R.id.v_devider_two_and_three,false);
        } else if (mAlkItemEntity.commentList.size() >= 3) {
            helper.setGone(R.id.ll_replay,true);
            helper.setGone(R.id.tv_comment_one,true);
            helper.setGone(R.id.tv_comment_two,true);
            helper.setGone(R.id.tv_comment_three,true);
            helper.setGone(R.id.v_devider_zero_and_one,false);
            helper.setGone(R.id.v_devider_one_and_two,true);
            helper.setGone(R.id.v_devider_two_and_three,true);
        }

        // Entries are rendered in order, but only indices 0, 1 and 2 reach a view. A null entry is
        // skipped and leaves that slot's previous text.
        for (int i = 0; i < mAlkItemEntity.commentList.size(); i++) {
            if (mAlkItemEntity.commentList.get(i) != null) {
                // Each name falls back from nickname to raw id: commentNickName else commentMemId,
                // and targetName else targetId.
                String commentName = mAlkItemEntity.commentList.get(i).commentMemId;
                String targetName = mAlkItemEntity.commentList.get(i).targetId;
                if (!TextUtils.isEmpty(mAlkItemEntity.commentList.get(i).commentNickName))
                    commentName = mAlkItemEntity.commentList.get(i).commentNickName;
                if (!TextUtils.isEmpty(mAlkItemEntity.commentList.get(i).targetName))
                    targetName = mAlkItemEntity.commentList.get(i).targetName;
                int nameLength = commentName.length();
                String content = null;
                // A comment whose target is the post's own author reads as commenter, colon,
                // content. Any other comment inserts the two-character separator and the target's
                // name after the commenter.
                if ((mAlkItemEntity.memberId).equals(mAlkItemEntity.commentList.get(i).targetId)) {
                    content = commentName + ": " + mAlkItemEntity.commentList.get(i).commentContent;
                } else {
                    content = commentName + "回复" + targetName + ": " + mAlkItemEntity.commentList.get(i).commentContent;
                }
                if (content != null) {
                    SpannableString mSpannableString = StringUtils.getEmotionContent(mContext, (TextView) helper.getView(R.id.tv_comment_one), content);
                    // Both names are coloured, and the target span starts at nameLength + 2 to
                    // skip the separator. Example: commenter abc (length 3) and target xy give
                    // abc回复xy: ..., so the spans cover 0..3 and 5..7.
                    mSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)), 0, nameLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (!mAlkItemEntity.memberId.equals(mAlkItemEntity.commentList.get(i).targetId)) {
                        mSpannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_333333)), nameLength + 2, nameLength + 2 + targetName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (i == 0) {
                        helper.setText(R.id.tv_comment_one,mSpannableString);
                    } else if (i == 1) {
                        helper.setText(R.id.tv_comment_two,mSpannableString);
                    } else if (i == 2) {
                        helper.setText(R.id.tv_comment_three,mSpannableString);
                    }
                }
            }
        }

    }

    // The divider above the praise and comment area is hidden only when there are no praises and
    // no comments.
    if (mAlkItemEntity.praiseCount == 0) {
        if(mAlkItemEntity.commentList == null ||mAlkItemEntity.commentList.size() == 0){
            helper.setGone(R.id.v_campus_devider,false);
        }else {
            helper.setGone(R.id.v_campus_devider,true);
        }

    }else {
        helper.setGone(R.id.v_campus_devider,true);
    }

    // The praise line is hidden at praiseCount 0, lists nicknames for 1 to 5, and shows a count
    // sentence from 6 upward.
    if (mAlkItemEntity.praiseCount == 0) {
        helper.setGone(R.id.tv_comment_zero,false);
        helper.setGone(R.id.v_devider_zero_and_one,false);
    } else if (mAlkItemEntity.praiseCount <= 5) {
        helper.setGone(R.id.tv_comment_zero,true);
        if (mAlkItemEntity.commentList == null || mAlkItemEntity.commentList.size() == 0) {
            helper.setGone(R.id.v_devider_zero_and_one,false);
        } else {
            helper.setGone(R.id.v_devider_zero_and_one,true);
        }
        // A praiseCount of 1..5 with an empty member list hides the line and its divider after
        // all, overriding the settings just made.
        if (mAlkItemEntity.praiseMemberList == null || mAlkItemEntity.praiseMemberList.size() == 0) {
            helper.setGone(R.id.tv_comment_zero,false);
            helper.setGone(R.id.v_devider_zero_and_one,false);
        } else {
            // Nicknames are joined with 、 and followed by a fixed four-character suffix, and only
            // that suffix is coloured, via sb.length() - 4. Example: nicknames a and b give a、b
            // plus the suffix, length 7, so the span is 3..7.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mAlkItemEntity.praiseMemberList.size(); i++) {

                sb.append(mAlkItemEntity.praiseMemberList.get(i).nickname);
                if (i != mAlkItemEntity.praiseMemberList.size() - 1)
                    sb.append("、");
            }
            sb.append("觉得很赞");
            SpannableString sp = new SpannableString(sb);
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fd8303)), sb.length() - 4, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_comment_zero,sp);
        }
    }else if (mAlkItemEntity.praiseCount >= 6) {
        helper.setGone(R.id.tv_comment_zero,true);
        if (mAlkItemEntity.commentList == null || mAlkItemEntity.commentList.size() == 0) {
            helper.setGone(R.id.v_devider_zero_and_one,false);
        } else {
            helper.setGone(R.id.v_devider_zero_and_one,true);
        }

        helper.setText(R.id.tv_comment_zero,mAlkItemEntity.praiseCount + "个人觉得很赞");


        // From 6 praises on, the whole sentence, count included, is coloured.
        String content = mAlkItemEntity.praiseCount + "个人觉得很赞";
        SpannableString sp = new SpannableString(content);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_fd8303)), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_comment_zero,sp);
    }

    // The link to all comments appears only when replyCount is more than the three inline slots
    // and the post is not notalk.
    if(mAlkItemEntity.replyCount > 3 && !mAlkItemEntity.notalk){
        helper.setGone(R.id.iv_comment_divide,true);
        helper.setGone(R.id.ll_all_comment,true);
    }else {
        helper.setGone(R.id.iv_comment_divide,false);
        helper.setGone(R.id.ll_all_comment,false);
    }
        // Registers the link and the picture as child views, so taps and long presses reach the
        // adapter's item-child click and long-click listeners rather than the row's own click.
        helper.addOnClickListener(R.id.ll_all_comment);
        helper.addOnLongClickListener(R.id.item_campus_iv);
    }



}
