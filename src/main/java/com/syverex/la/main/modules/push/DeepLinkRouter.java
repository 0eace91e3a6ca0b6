package com.syverex.la.main.modules.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.syverex.la.coursedetails.CourseDetailsActivity;
import com.syverex.la.fm.modules.detail.FmDetailActivity;
import com.syverex.la.h5.WebviewActivity;
import com.syverex.la.psychologicalanalyze.modules.personal.training.detail.PsychologicalTrainingDetailActivity;
import com.syverex.la.schoolwork.detail.SchoolWorkDetailActivity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.InformationCst;
import com.valvotro.opencourse.messagecenter.InformationCommentActivity;
import com.valvotro.opencourse.messagecenter.InformationPraiseActivity;
import com.valvotro.opencourse.ui.activity.LiveDetailActivity;
import com.valvotro.opencourse.ui.activity.MainActivity;
import com.valvotro.opencourse.ui.activity.PostDetailActivity;
import com.valvotro.opencourse.ui.activity.UniversalActivity;
import com.valvotro.opencourse.ui.fragment.PersonInformationFragment;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nullable;

public class DeepLinkRouter {
    /**
     * Gives the same result as buildPushIntent; both pass the route unchanged to
     * buildIntentFromUri.
     */
    @Nullable
    public static Intent buildIntent(Context context, String routerUrl) {
        return buildIntentFromUri(context, routerUrl);
    }

    @Nullable
    public static Intent buildPushIntent(Context context, String routerUrl) {
        return buildIntentFromUri(context, routerUrl);
    }

    /**
     * Returns null for an empty route, a route without a host, a host not listed below, or a
     * builder that rejects its id.
     */
    public static Intent buildIntentFromUri(Context context, String routeUrl) {
        Intent intent = null;
        if (!TextUtils.isEmpty(routeUrl)) {
            Uri uri = Uri.parse(routeUrl);
            String host = uri.getHost();
            // getHost is null for a string without an authority, such as plain "home". This check
            // keeps null out of the string switch, which would throw a NullPointerException.
            if (!TextUtils.isEmpty(host)) {
                String id = uri.getQueryParameter("id");
                // This fallback survives only when decoding throws. A route without "url=" instead
                // yields an empty string, and buildWebIntent swaps that empty string back to this
                // same address.
                String url = "https://www.edu-portal.example";
                try {
                    url = URLDecoder.decode(extractUrlParam(routeUrl), "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                }
                switch (host) {
                    case "recordDetail":
                        intent = openCourseDetail(context, id);
                        break;
                    case "liveStreamDetail":
                        intent = buildLiveIntent(context, id);
                        break;
                    case "likeList.course":
                    case "likeList.fm":
                    case "likeList.post":
                        // The host string itself, for example "likeList.fm", is passed on as the
                        // list type.
                        intent = buildLikeListIntent(context, host);
                        break;
                    case "commentList.course":
                    case "commentList.fm":
                    case "commentList.post":
                        // As with likes, the full host such as "commentList.post" becomes the type
                        // extra.
                        intent = buildCommentListIntent(context, host);
                        break;
                    case "classworkDetail":
                    case "postil.share":
                        // Both hosts open the same schoolwork detail, keyed by the id parameter.
                        intent = buildSchoolWorkIntent(context, id);
                        break;
                    case "personalCenter":
                        intent = buildPersonalCenterIntent(context);
                        break;
                    case "home":
                        intent = buildHomeIntent(context);
                        break;
                    case "webDetail":
                        intent = buildWebIntent(context, url);
                        break;
                    case "psychoanalysis":
                        // Shares the web builder with webDetail, so both hosts open the decoded
                        // url in the web view.
                        intent = buildWebIntent(context, url);
                        break;
                    case "fmDetail":
                        intent = buildFmDetailIntent(context, id);
                        break;
                    case "postDetail":
                        intent = buildPostDetailIntent(context, id);
                        break;
                    case "psychoanalysisTraining":
                        intent = buildPsychoTrainingIntent(context, id);
                        break;
                }
            }
        }
        return intent;
    }

    /**
     * Returns the substring after the first "url=" up to the end of the input, or "" when the
     * input is empty or lacks that marker. No decoding happens here.
     */
    private static String extractUrlParam(String uri) {
        String url = "";
        if (!TextUtils.isEmpty(uri)) {
            final String param = "url" + "=";
            if (uri.contains(param)) {
                url = uri.substring(uri.indexOf(param) + param.length(), uri.length());
            }
        }
        return url;
    }

    /**
     * Checks only that the required parameters are present, not that they parse. recordDetail,
     * liveStreamDetail, classworkDetail, postil.share and psychoanalysisTraining need an id;
     * webDetail and psychoanalysis need a url; the other listed hosts need nothing. Any host not
     * listed is invalid.
     */
    public static boolean isRouteValid(String routerUrl) {
        boolean isValid = false;
        if (!TextUtils.isEmpty(routerUrl)) {
            // A non-empty route starts out valid, so a string with no host, such as "abc", returns
            // true without reaching the switch.
            isValid = true;
            Uri uri = Uri.parse(routerUrl);
            String host = uri.getHost();
            if (!TextUtils.isEmpty(host)) {
                String id = uri.getQueryParameter("id");
                // Unlike buildIntentFromUri, the url here comes from the parsed query, so it is
                // already decoded and ends at the next "&".
                String url = uri.getQueryParameter("url");
                switch (host) {
                    case "recordDetail":
                        if (TextUtils.isEmpty(id)) {
                            isValid = false;
                        }
                        break;
                    case "liveStreamDetail":
                        if (TextUtils.isEmpty(id)) {
                            isValid = false;
                        }
                        break;
                    case "likeList.course":
                    case "likeList.fm":
                    case "likeList.post":
                        break;
                    case "commentList.course":
                    case "commentList.fm":
                    case "commentList.post":
                        break;
                    case "classworkDetail":
                    case "postil.share":
                        if (TextUtils.isEmpty(id)) {
                            isValid = false;
                        }
                        break;
                    case "personalCenter":
                        break;
                    case "webDetail":
                        if (TextUtils.isEmpty(url)) {
                            isValid = false;
                        }
                        break;
                    case "psychoanalysis":
                        if (TextUtils.isEmpty(url)) {
                            isValid = false;
                        }
                        break;
                    case "psychoanalysisTraining":
                        if (TextUtils.isEmpty(id)) {
                            isValid = false;
                        }
                        break;
                    // These pass even without an id. home needs none, fmDetail falls back to class
                    // id 0, and postDetail passes whatever id it receives.
                    case "home":
                    case "fmDetail":
                    case "postDetail":
                        break;
                    default:
                        isValid = false;
                        break;
                }
            }
        }
        return isValid;
    }

    /**
     * Returns true when msgType is empty or is listed in InformationCst.TYPES_MSG_CLASS_JUMP;
     * every other value, unknown ones included, returns false.
     */
    public static boolean isSkippable(String msgType) {
        if (TextUtils.isEmpty(msgType)) {
            return true;
        }

        if (InformationCst.TYPES_MSG_CLASS_JUMP.contains(msgType)) {
            return true;
        }

        return false;
    }


    /**
     * Returns null when trainingId is null or is not a whole number in long range, because
     * parseLong throws NumberFormatException in both cases. The id is stored as a long extra.
     */
    private static Intent buildPsychoTrainingIntent(Context context, String trainingId) {
        long id = 0;
        Intent intent = null;
        try {
            id = Long.parseLong(trainingId);
            intent = new Intent(context, PsychologicalTrainingDetailActivity.class);
            //心理训练详情页
            intent.putExtra("trainingId", id);
        } catch (NumberFormatException e) {
        }

        return intent;
    }

    /**
     * The parameter holds a URL despite its name. An empty value falls back to the portal address,
     * and the builder is flagged as opened from a broadcast.
     */
    private static Intent buildWebIntent(Context context, String id) {
        return WebviewActivity.builderForUrl(TextUtils.isEmpty(id) ? "https://www.edu-portal.example" : id).setFromBroadcast(true).buildIntent();
    }

    /**
     * Always returns an intent. topicId passes through as a string, so a route without an id sends
     * a null extra.
     */
    private static Intent buildPostDetailIntent(Context context, String topicId) {
        Intent intentV4 = new Intent(context, PostDetailActivity.class);
        //帖子详情页
        intentV4.putExtra("topicId", topicId);
        return intentV4;
    }

    /**
     * A missing or non-numeric id becomes class id 0, so "abc" gives 0 and "12" gives 12; this
     * builder never returns null.
     */
    private static Intent buildFmDetailIntent(Context context, String id) {
        int classId = 0;
        if (!TextUtils.isEmpty(id)) {
            try {
                classId = Integer.parseInt(id);
            } catch (Exception e) {
            }
        }
        return FmDetailActivity.createIntent(context, classId);
    }

    /**
     * Plain explicit intent to MainActivity, with no extras or flags.
     */
    private static Intent buildHomeIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        return intent;
    }

    /**
     * Opens UniversalActivity with PersonInformationFragment named by its class name, and a title
     * read from string resources.
     */
    private static Intent buildPersonalCenterIntent(Context context) {
        Intent intent = new Intent(context, UniversalActivity.class);
        //个人中心
        intent.putExtra("TITLE", context.getString(R.string
                .personcenter_datachange));
        intent.putExtra("FNAME", PersonInformationFragment.class.getName());
        return intent;
    }

    private static Intent buildLikeListIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, InformationPraiseActivity.class);
        //点赞列表
        intent.putExtra("type", type);
        // A push handler starts this from a service, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static Intent buildCommentListIntent(Context context, String type) {
        Intent intent = new Intent();
        intent.setClass(context, InformationCommentActivity.class);
        //评论列表
        intent.putExtra("type", type);
        // A push handler starts this from a service, which needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Returns null when workId is empty. Otherwise the id stays a string in the extra.
     */
    private static Intent buildSchoolWorkIntent(Context context, String workId) {
        Intent intent = null;
        if (!TextUtils.isEmpty(workId)) {
            intent = new Intent();
            intent.setClass(context, SchoolWorkDetailActivity.class);
            intent.putExtra("tag_schoolwork_id", workId);
            //学习单
        }
        return intent;
    }

    /**
     * Returns null when courseId is empty. Otherwise the id is passed as a string to the live
     * detail screen.
     */
    private static Intent buildLiveIntent(Context context, String courseId) {
        Intent intent = null;
        if (!TextUtils.isEmpty(courseId)) {
            intent = new Intent();
            intent.setClass(context, LiveDetailActivity.class);
            intent.putExtra("courseId", courseId);
            //直播详情
        }
        return intent;
    }

    /**
     * Returns null when courseId is empty. Otherwise the course id stays a string, with
     * videoEntrance "0" and isFromBroadCast false as fixed extras.
     */
    private static Intent openCourseDetail(Context context, String courseId) {
        if (!TextUtils.isEmpty(courseId)) {
            Intent intent = new Intent(context, CourseDetailsActivity.class);
            intent.putExtra("courseId", courseId);
            intent.putExtra("videoEntrance", "0");
            intent.putExtra("isFromBroadCast", false);
            return intent;
        }
        return null;
    }
}
