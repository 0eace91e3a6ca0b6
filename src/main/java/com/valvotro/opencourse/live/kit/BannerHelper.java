/*
 * Turns a tapped banner into navigation. bannerFunctionDeal reads the entity's business scene, and
 * that value picks one destination: a web page, a course, a post, an audio detail, a live detail,
 * a personal-center screen or a routed psychology page. Most branches return without acting when
 * their input is empty or does not parse. Scenes 5, 7, 8, 9 and 10 first check guest state and
 * show a login prompt instead of navigating. Any scene value without a branch ends in the
 * can_not_skip toast.
 */
package com.valvotro.opencourse.live.kit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.syverex.la.allaboutplay.PlayLauncher;
import com.syverex.la.center.modules.card.MyCardsActivity;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.framework.toast.ToastUtil;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.main.modules.login.TourLoginPromptImpl;
import com.syverex.la.modules.download.view.CacheManagerActivity;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.router.core.RouteRequest;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AppBannerEntity;
import com.valvotro.opencourse.ui.activity.FeedbackActivity;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.InvitedFriendsFragment;
import com.valvotro.opencourse.ui.fragment.PersonInformationFragment;
import com.valvotro.opencourse.ui.fragment.RankingFragment;

import java.util.Map;

public class BannerHelper {
    public static void bannerFunctionDeal(Context pContext, AppBannerEntity entity) {
        // A null context ends the call before the entity is read, so not even the closing toast is
        // shown.
        if (pContext == null) {
            return;
        }

        // Scenes 1 and 7 use url, and scenes 2 to 6 and 8 use businessId. Scene 9 needs neither,
        // and scene 10 reads the entity's extra map instead.
        int businessScene = entity.getBusinessScene();
        String url = entity.getUrl();
        String businessId = entity.getBusinessId();

        //1打开 App 内的网页或 H5 页面
        if (businessScene == 1) {
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // Opens the in-app web view with an empty title and sharing turned on. Scene 7 uses
            // builderForUrl instead and does not set the share flag.
            WebviewActivity.builderForUrlWithTitle(url, "")
                    .setNeedShare(true)
                    .start(pContext);
            return;
        }

        //2 打开课程页面
        if (businessScene == 2) {
            if (TextUtils.isEmpty(businessId)) {
                return;
            }

            PlayLauncher.launchCourseDetails(pContext, businessId, "0");
            return;
        }

        //3 打开帖子详情页面
        if (businessScene == 3) {
            if (TextUtils.isEmpty(businessId)) {
                return;
            }

            Intent inPost = new Intent(pContext, PostDetailActivity.class);
            // The post page receives the id under the "topicId" extra key, so the receiving
            // activity must read that key.
            inPost.putExtra("topicId", businessId);
            pContext.startActivity(inPost);
            return;
        }

        //4 打开语音详情页面 FM
        if (businessScene == 4) {
            if (TextUtils.isEmpty(businessId)) {
                return;
            }
            try {
                // The id must parse as a positive int. "12a" or "3000000000" throws and is
                // swallowed, while "0" or "-5" fails the check, so nothing opens in any of these
                // cases. The catch also absorbs any exception from createIntent or startActivity.
                int aId = Integer.parseInt(businessId);
                if (aId > 0) {
                    pContext.startActivity(FmDetailActivity.createIntent(pContext, aId));
                }
            } catch (Exception e) {

            }
            return;
        }

        //6 打开直播详情页面
        if (businessScene == 6) {
            if (TextUtils.isEmpty(businessId)) {
                // Unlike the other scenes, an empty id here shows a toast before returning.
                ToastUtil.show(pContext, "");
                return;
            }
            Intent intent = new Intent(pContext, LiveDetailActivity.class);
            // The live detail page receives the id under the "courseId" extra key.
            intent.putExtra("courseId", businessId);
            pContext.startActivity(intent);
            return;
        }

        //7 打开网页，游客模式下先打开登录提示
        if (businessScene == 7) {
            // For a guest, the URL is neither checked nor opened. pContext must be a
            // FragmentActivity here, or the cast throws ClassCastException.
            if (TourLoginPromptImpl.isGuest()) {
                TourLoginPromptImpl tourLoginPrompt = new TourLoginPromptImpl();
                tourLoginPrompt.showTourLoginPrompt((FragmentActivity) pContext);
                return;
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }

            WebviewActivity.builderForUrl(url)
                    .start(pContext);
            return;
        }

        //5 跳转各独立模块
        if (businessScene == 5) {
            // Guest state is checked before businessId, so a guest sees the prompt even when the
            // id is empty.
            if (TourLoginPromptImpl.isGuest()) {
                TourLoginPromptImpl tourLoginPrompt = new TourLoginPromptImpl();
                tourLoginPrompt.showTourLoginPrompt((FragmentActivity) pContext);
                return;
            }

            if (TextUtils.isEmpty(businessId)) {
                return;
            }

            //"邀请好友赚 K 币"
            if ("1".equals(businessId)) {
                // UniversalActivity hosts the fragment class given by name, with a title from
                // string resources. Orders, profile and ranking follow the same pattern.
                UniversalActivity.open(pContext,
                        pContext.getString(R.string.personcenter_invite_friends_for_K_bit),
                        InvitedFriendsFragment.class.getName());
                return;
            }
            //"我的订单"
            if ("2".equals(businessId)) {
                UniversalActivity.open(pContext, pContext.getString(R.string.personcenter_my_order),
                        MyOrderFragment.class.getName());
                return;
            }
            //"我的课卡"
            if ("3".equals(businessId)) {
                pContext.startActivity(MyCardsActivity.createIntent(pContext));
                return;
            }
            //"我的缓存"
            if ("4".equals(businessId)) {
                CacheManagerActivity.start(pContext);
                return;
            }
            //"个人资料"
            if ("5".equals(businessId)) {
                UniversalActivity.open(pContext,
                        pContext.getString(R.string.personcenter_datachange),
                        PersonInformationFragment.class.getName());
                return;
            }
            //"意见反馈"
            if ("6".equals(businessId)) {
                pContext.startActivity(new Intent(pContext, FeedbackActivity.class));
                return;
            }
            //"我的排名"
            if ("7".equals(businessId)) {
                UniversalActivity.open(pContext, pContext.getString(R.string.my_learn_ranking),
                        RankingFragment.class.getName());
                return;
            }
            // An unknown sub-id ends here silently, whereas an unknown scene reaches the toast at
            // the end of the method.
            return;
        }

        //8 打开心理课程详情页面
        if (businessScene == 8) {
            if (TourLoginPromptImpl.isGuest()) {
                // Scenes 8 to 10 check instanceof before casting, so a guest whose context is not
                // a FragmentActivity just returns without a prompt.
                if (pContext instanceof FragmentActivity) {
                    TourLoginPromptImpl tourLoginPrompt = new TourLoginPromptImpl();
                    tourLoginPrompt.showTourLoginPrompt((FragmentActivity) pContext);
                }
                return;
            }
            // This scene does not check businessId for emptiness, so an empty or null value is
            // passed to the route as it is.
            RouteRequest.of("/psycho/psyCourseDetail")
                    .build()
                    .withString("psychoCourseCommodityId", businessId)
                    .navigate();
            return;
        }

        //9 打开心理课程集合页面
        if (businessScene == 9) {
            if (TourLoginPromptImpl.isGuest()) {
                if (pContext instanceof FragmentActivity) {
                    TourLoginPromptImpl tourLoginPrompt = new TourLoginPromptImpl();
                    tourLoginPrompt.showTourLoginPrompt((FragmentActivity) pContext);
                }
                return;
            }
            RouteRequest.of("/psycho/psyCourseList")
                    .build()
                    .navigate();
            return;
        }

        //10 打开心理课程播放页面
        if (businessScene == 10) {
            // Scene 10 takes every value from the extra map rather than from url or businessId.
            Map<String, String> extra = entity.getExtra();
            if (extra == null || extra.isEmpty()) {
                return;
            }

            String title = extra.get("title");
            Long lessonId = null;
            Long commodityId = null;
            Long courseId = null;

            try {
                // All three ids must parse. With lessonId "12", commodityId "x" and courseId "7",
                // lessonId becomes 12, but the exception leaves the other two null and the check
                // below returns. A missing key calls Long.parseLong(null), which also throws
                // NumberFormatException.
                lessonId = Long.parseLong(extra.get("lessonId"));
                commodityId = Long.parseLong(extra.get("commodityId"));
                courseId = Long.parseLong(extra.get("courseId"));
            } catch (NumberFormatException e) {

            }

            if (lessonId == null || commodityId == null || courseId == null) {
                return;
            }

            // Here the extras are checked before guest state, so a guest sees the prompt only when
            // all three ids are valid.
            if (TourLoginPromptImpl.isGuest()) {
                if (pContext instanceof FragmentActivity) {
                    TourLoginPromptImpl tourLoginPrompt = new TourLoginPromptImpl();
                    tourLoginPrompt.showTourLoginPrompt((FragmentActivity) pContext);
                }
                return;
            }
            // The boxed ids are unboxed for the route. title is null when the map has no "title"
            // key.
            RouteRequest.of("/psycho/psyLessonDetail")
                    .build()
                    .withString("courseName", title)
                    .withLong("lessonId", lessonId.longValue())
                    .withLong("commodityId", commodityId.longValue())
                    .withLong("courseId", courseId.longValue())
                    .withString("videoEntrance", "0")
                    .navigate();
            return;
        }

        // Reached for any scene value without a branch, for example 0 or 11.
        ToastUtil.show(pContext, R.string.can_not_skip);
    }
}
