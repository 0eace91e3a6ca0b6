// Stand-in for the app's server: the threads of the course comments that the older course page
// sends (03005, kept by OldCourseService): one comment with its replies page by page (03007), a
// reply sent to it (03008), a praise (03009, counted once per member). The course comment list
// (03006) shows each comment through row(): the asking member's praise, the counts and its replies.
// What is sent is kept in memory for one start, in the comment itself.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class OldCommentService {

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        codes.put("03007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject comment = comment(call);
                synchronized (comment) {
                    JsonObject shown = shown(comment);
                    shown.addProperty("isPraise", praised(comment, CourseService.memberId(call)));
                    shown.add("replyList", PersonalService.page(replies(comment), PersonalService.intOf(call.str("pageIndex"), 1),
                            Math.max(1, PersonalService.intOf(call.str("pageSize"), 10))));
                    return shown;
                }
            }
        });
        codes.put("03008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject member = call.member("memberId");
                JsonObject comment = comment(call);
                String content = call.str("content").trim();
                if (content.length() == 0) {
                    throw new Refusal("03008001", "回复内容不能为空");
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("replyMemId", Call.str(member, "memberId"));
                reply.addProperty("replyMemNickName", Call.str(member, "nickName"));
                reply.addProperty("replyContent", content);
                reply.addProperty("createTime", System.currentTimeMillis());
                JsonObject result = new JsonObject();
                synchronized (comment) {
                    replies(comment).add(reply);
                    result.addProperty("replyNumber", replies(comment).size());
                }
                return result;
            }
        });
        codes.put("03009", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String memberId = Call.str(call.member("memberId"), "memberId");
                JsonObject comment = comment(call);
                JsonObject result = new JsonObject();
                synchronized (comment) {
                    if (praised(comment, memberId)) {
                        throw new Refusal("03009001", "你已经点过赞啦");
                    }
                    praisers(comment).add(new JsonPrimitive(memberId));
                    result.addProperty("loveNumber", praisers(comment).size());
                }
                return result;
            }
        });
    }

    /** A comment as the course's comment list shows it to this member (isPraise 1 when praised). */
    static JsonObject row(JsonObject comment, String memberId) {
        synchronized (comment) {
            JsonObject row = shown(comment);
            row.addProperty("isPraise", praised(comment, memberId) ? 1 : 0);
            row.add("replyList", replies(comment).deepCopy());
            return row;
        }
    }

    private static JsonObject shown(JsonObject comment) {
        JsonObject shown = comment.deepCopy();
        shown.remove("replies");
        shown.remove("praisers");
        shown.addProperty("loveNumber", praisers(comment).size());
        shown.addProperty("replyNumber", replies(comment).size());
        return shown;
    }

    /** The comment of the request's commentId, among the comments sent on any course. */
    private static JsonObject comment(Call call) {
        String id = call.str("commentId");
        for (JsonElement c : CourseService.courses(call.data)) {
            JsonArray list = OldCourseService.commentsOf(call.data, Call.str(c.getAsJsonObject(), "commodityId"));
            synchronized (list) {
                JsonObject found = StubData.find(list, "id", id);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new Refusal("COMMENT_NOT_FOUND", "评论不存在");
    }

    private static boolean praised(JsonObject comment, String memberId) {
        return praisers(comment).contains(new JsonPrimitive(memberId));
    }

    private static JsonArray replies(JsonObject comment) {
        if (!comment.has("replies")) {
            comment.add("replies", new JsonArray());
        }
        return comment.getAsJsonArray("replies");
    }

    private static JsonArray praisers(JsonObject comment) {
        if (!comment.has("praisers")) {
            comment.add("praisers", new JsonArray());
        }
        return comment.getAsJsonArray("praisers");
    }
}
