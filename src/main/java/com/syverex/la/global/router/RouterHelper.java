/*
 * Static shortcuts that open app screens through routes. Most build a postcard from a RouterPaths
 * entry, attach extras under the key names the target screen reads, and then navigate, or navigate
 * for a result when a request code is given. getPageClass resolves a path to its destination
 * class, which openLegacyPage uses to host an older page inside the custom-title screen.
 * showWaitingDialog is the one method that receives an object back from navigation and shows it
 * itself.
 */
package com.syverex.la.global.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syverex.la.router.core.PostcardBuilder;
import com.syverex.la.router.core.RouteCallback;
import com.syverex.la.router.core.RouteRequest;

import java.io.Serializable;
import java.util.List;

public class RouterHelper {

    /**
     * Routes by URL; the activity finishes only after the route arrives and only when
     * finishOnArrival is set. A lost route does nothing, and the return value comes from
     * the core RouterHelper.
     */
    public static boolean openWithFinishOption(Activity activity, String url, boolean finishOnArrival, int requestCode) {
        return com.syverex.la.router.core.RouterHelper.routeByUrl(activity, url, requestCode, new RouteCallback() {
            @Override
            public void onArrival() {
                if (finishOnArrival) {
                    activity.finish();
                }
            }

            @Override
            public void onLost() {

            }
        });
    }

    /**
     * Builds a postcard for the path and lets LogisticsCenter.completion fill in its route data,
     * then reads the destination class. Returns null when build gives no postcard.
     */
    public static Class getPageClass(String targetPath) {
        Class clazz = null;
        Postcard postcard = ARouter.getInstance().build(targetPath);
        if (postcard != null) {
            LogisticsCenter.completion(postcard);
            clazz = postcard.getDestination();
        }

        return clazz;
    }

    /**
     * Opens the custom-title screen and tells it which page to host. TITLE is the header, FNAME is
     * the resolved page's class name (an empty string when no class is found), and FBUNDLE carries
     * the arguments to pass on.
     */
    @Deprecated
    public static void openLegacyPage(Activity activity, String target, Bundle bundle, String title) {
        Class clazz = getPageClass(target);
        PostcardBuilder postcardBuilder = RouterPaths.customerTitle.build();
        postcardBuilder.withString("TITLE", title);
        postcardBuilder.withString("FNAME", clazz != null ? clazz.getName() : "");
        postcardBuilder.withBundle("FBUNDLE", bundle);
        postcardBuilder.navigate(activity);
    }

    /**
     * Opens course detail with IS_ALLOWED_PORTAIT always set to true. The other three extras come
     * straight from the arguments.
     */
    public static void openCourseDetail(Activity activity, String courseId, boolean fromBroadCast, String videoEntrance) {
        PostcardBuilder postcard = RouterPaths.courseDetail.build();
        postcard.withString("courseId", courseId);
        postcard.withBoolean("IS_ALLOWED_PORTAIT", true);
        postcard.withBoolean("isFromBroadCast", fromBroadCast);
        postcard.withString("videoEntrance", videoEntrance);
        postcard.navigate(activity);
    }

    /**
     * Opens the share screen with its four share fields passed through as strings.
     */
    public static void openShare(Activity context, String shareTitle, String shareContent, String shareUrl, String shareImgUrl) {
        PostcardBuilder builder = RouterPaths.webShare.build();
        builder.withString("shareTitle", shareTitle);
        builder.withString("shareContent", shareContent);
        builder.withString("shareUrl", shareUrl);
        builder.withString("shareImgUrl", shareImgUrl);
        builder.navigate(context);

    }

    /**
     * Opens the takePhoto route with a slide-in enter and slide-out exit animation, and waits for
     * a result under requestCode.
     */
    public static void openH5Page(Activity activity, String path, int requestCode) {
        PostcardBuilder postcardBuilder = RouterPaths.takePhoto.withAnim(AnimResources.Anim.h5_slide_in_from_bottom, AnimResources.Anim.h5_slide_out_down).build();
        postcardBuilder.withString("path", path);
        postcardBuilder.navigateForResult(activity, requestCode);
    }

    /**
     * Opens book selection for one subject and waits for a result under requestCode.
     */
    public static void openSubject(Activity activity, String subjectId, int requestCode) {
        PostcardBuilder postcardBuilder = RouterPaths.selectBook.build();
        postcardBuilder.withString("subjectId", subjectId);
        postcardBuilder.navigateForResult(activity, requestCode);
    }

    /**
     * Opens the checkup route with no extras.
     */
    public static void openDebugTool(Activity activity) {
        PostcardBuilder postcardBuilder = RouterPaths.checkup.build();
        postcardBuilder.navigate(activity);

    }

    /**
     * Builds the lecture player route from a literal path rather than a RouterPaths entry, and
     * passes lectureId inside an extras bundle.
     */
    public static void openLecturePlayer(Activity context, String lectureId) {
        PostcardBuilder builder = RouteRequest.of("/lecture/player").build();
        Bundle args = new Bundle();
        args.putString("lectureId", lectureId);
        builder.withExtras(args);
        builder.navigate(context);
    }

    /**
     * The cast needs a List class that implements Serializable, such as ArrayList. Any other List
     * class throws ClassCastException here, before navigation starts.
     */
    public static void openImagePreview(Activity context, List<String> urls, int curId) {
        PostcardBuilder postcardBuilder = RouterPaths.urlImagePreview.build();
        Bundle bundle = new Bundle();
        bundle.putSerializable("images", (Serializable) urls);
        bundle.putInt("curId", curId);
        postcardBuilder.withExtras(bundle);
        postcardBuilder.navigate(context);
    }

    /**
     * Returns early when a DialogFragment is already registered under the tag waitingEnglish, or
     * when navigation gives back anything other than a DialogFragment. Otherwise it sets the pager
     * id, title and finish-on-back flag as arguments and shows the dialog under that same tag. The
     * method synchronizes on the class, so two calls never run the check at the same time.
     */
    public synchronized static void showWaitingDialog(FragmentManager fm, String testPagerId, String title, boolean finish) {
        Fragment oldDialog = fm.findFragmentByTag("waitingEnglish");
        if (oldDialog != null && oldDialog instanceof DialogFragment) {
            return;
        }
        final Object object = RouterPaths.englishWaiting.build().navigate();
        if (!(object instanceof DialogFragment)) {
            return;
        }
        DialogFragment fragment = (DialogFragment) object;
        Bundle data = new Bundle();
        data.putString("TEST_PAGER_ID", testPagerId);
        data.putString("TITLE", title);
        data.putBoolean("FINISH_ACTIVITY_ONBACK", finish);
        fragment.setArguments(data);
        fragment.show(fm, "waitingEnglish");
    }

    /**
     * Opens the web view for the URL with three flags always set to true: auto title, visible
     * header and the from-broadcast marker. Unlike the other helpers, it accepts any Context.
     */
    public static void openWebView(Context context, String url) {
        PostcardBuilder postcardBuilder = RouterPaths.webView.build();
        postcardBuilder.withString("URL", url);
        postcardBuilder.withBoolean("AUTO_SET_TITLE", true);
        postcardBuilder.withBoolean("SHOW_HEAD", true);
        postcardBuilder.withBoolean("isFromBroadCast", true);
        postcardBuilder.navigate(context);
    }
}
