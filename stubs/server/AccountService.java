// Stand-in for the app's server: accounts and sessions. Login checks the login name (or phone)
// and the password as the app sends it against the stored account; registration adds an
// account; SMS codes are made here and logged, as no SMS can go out.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class AccountService {

    static final String WRONG_LOGIN = "账号或密码错误";

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        // gateway methods (/api.do)
        methods.put("authservice.LoginServiceFacade.login", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject info = call.obj("loginInfo");
                JsonObject m = checkLogin(call.data, Call.str(info, "loginName"), Call.str(info, "password"));
                return loginModel(call, m);
            }
        });
        methods.put("authservice.LoginServiceFacade.logout", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                call.requireLogin();
                call.data.closeSession(call.token);
                call.setCookies.add("kaikela_token=; Path=/; Max-Age=0");
                call.setCookies.add("kaikela_token_id=; Path=/; Max-Age=0");
                return new JsonPrimitive(true);
            }
        });
        methods.put("authservice.LoginServiceFacade.extUserBindAndLogin", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject dto = call.obj("extUserLoginDTO");
                JsonObject m = checkLogin(call.data, Call.str(dto, "loginName"), Call.str(dto, "password"));
                bindExt(m, Call.str(dto, "extAppCode"), Call.str(dto, "memberExtId"));
                return loginModel(call, m);
            }
        });
        methods.put("member.MemberWriteFacade.checkMemStatus", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject state = new JsonObject();
                state.addProperty("hasMemberConfirm", flag(m, "hasMemberConfirm"));
                state.addProperty("perfectMemInfo", flag(m, "perfectMemInfo"));
                return state;
            }
        });
        methods.put("member.MemberWriteFacade.checkPerfectMemInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return new JsonPrimitive(flag(call.requireLogin(), "perfectMemInfo"));
            }
        });
        methods.put("member.MemberWriteFacade.perfectMemInfo", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                JsonObject dto = call.obj("memberInfoDTO");
                String schoolId = Call.str(dto, "schoolId");
                if (call.data.school(schoolId) == null) {
                    throw new Refusal("SCHOOL_NOT_FOUND", "学校不存在");
                }
                String name = Call.str(dto, "firstName");
                if (name.length() == 0) {
                    throw new Refusal("NAME_EMPTY", "请输入姓名");
                }
                m.addProperty("firstName", name);
                m.addProperty("grade", Call.str(dto, "grade"));
                m.addProperty("schoolId", schoolId);
                m.addProperty("memClass", Call.str(dto, "memClass"));
                m.addProperty("perfectMemInfo", false);
                return new JsonPrimitive(true);
            }
        });
        methods.put("member.MemberServiceFacade.confirmMember", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                m.addProperty("hasMemberConfirm", false);
                return new JsonPrimitive(Call.str(m, "memberId"));
            }
        });
        methods.put("member.MemberInfoFacade.getTrialCardList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                JsonArray cards = new JsonArray();
                JsonElement list = m.get("cards");
                if (list != null && list.isJsonArray()) {
                    long now = System.currentTimeMillis();
                    for (JsonElement e : list.getAsJsonArray()) {
                        JsonObject card = e.getAsJsonObject().deepCopy();
                        card.addProperty("name", Call.str(m, "firstName"));
                        long end = card.has("endDate") ? card.get("endDate").getAsLong() : 0;
                        card.addProperty("hasExpire", end > 0 && end < now);
                        cards.add(card);
                    }
                }
                return cards;
            }
        });
        methods.put("member.MemberServiceFacade.queryMemberList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String phone = Call.str(call.obj("memberQueryDTO"), "mobileNo");
                JsonArray list = new JsonArray();
                for (JsonElement e : call.data.membersByPhone(phone)) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject info = new JsonObject();
                    info.addProperty("id", Call.str(m, "memberId"));
                    info.addProperty("loginName", Call.str(m, "loginName"));
                    info.addProperty("firstName", Call.str(m, "firstName"));
                    info.addProperty("grade", Call.str(m, "grade"));
                    info.addProperty("memClass", Call.str(m, "memClass"));
                    JsonObject school = call.data.school(Call.str(m, "schoolId"));
                    info.addProperty("schoolName", school == null ? "" : Call.str(school, "schoolName"));
                    list.add(info);
                }
                if (list.size() == 0) {
                    throw new Refusal("MEMBER_NOT_FOUND", "该手机号未绑定账号");
                }
                return list;
            }
        });
        methods.put("member.MemberServiceFacade.setLoginName", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.requireLogin();
                String name = Call.str(call.obj("member"), "loginName");
                if (name.length() < 2 || name.length() > 12) {
                    throw new Refusal("LOGIN_NAME_INVALID", "登录名长度应为2-12位");
                }
                JsonObject other = call.data.memberByLoginName(name);
                if (other != null && other != m) {
                    throw new Refusal("LOGIN_NAME_EXISTS", "该登录名已被使用");
                }
                m.addProperty("loginName", name);
                m.addProperty("hasViewLoginName", true);
                return null; // the app reads this reply as a (card) page list and uses none of it
            }
        });
        methods.put("member.RegisterServiceFacade.getLoginName", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the student of this school, grade, class and name
                String name = call.str("name");
                for (JsonElement e : call.data.accounts) {
                    JsonObject m = e.getAsJsonObject();
                    if (Call.str(m, "schoolId").equals(call.str("schoolId"))
                            && Call.str(m, "grade").equals(call.str("grade"))
                            && Call.str(m, "memClass").equals(call.str("classInfo"))
                            && Call.str(m, "firstName").equals(name)) {
                        JsonObject account = new JsonObject();
                        account.addProperty("loginName", Call.str(m, "loginName"));
                        JsonElement cards = m.get("cards");
                        account.addProperty("hasCard", cards != null && cards.isJsonArray() && cards.getAsJsonArray().size() > 0);
                        return account;
                    }
                }
                throw new Refusal("MEMBER_NOT_FOUND", "没有找到该学生的账号");
            }
        });

        // message codes (/app/api/request.do)
        codes.put("01007", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = checkLogin(call.data, call.str("loginName"), call.str("password"));
                JsonObject model = loginModel(call, m);
                JsonObject info = new JsonObject();
                for (String key : new String[]{"token", "cardNo", "termName", "schoolId", "cardType", "termId"}) {
                    info.add(key, model.get(key));
                }
                info.addProperty("memberId", Call.str(m, "memberId"));
                return info;
            }
        });
        Handler sendCode = new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String phone = call.str("mobileNo");
                if (!phone.matches("1\\d{10}")) {
                    throw new Refusal("MOBILE_INVALID", "请输入正确的手机号");
                }
                if ("01010".equals(call.name) && call.data.membersByPhone(phone).size() == 0) {
                    throw new Refusal("MEMBER_NOT_FOUND", "该手机号未绑定账号");
                }
                call.data.sendSmsCode(phone);
                return new JsonObject();
            }
        };
        codes.put("01001", sendCode);
        codes.put("01010", sendCode);
        codes.put("01002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String phone = call.str("telephoneNumber");
                if (!call.data.checkSmsCode(phone, call.str("verificationCode"))) {
                    throw new Refusal("CODE_INVALID", "验证码错误");
                }
                call.data.markVerified(phone);
                return new JsonObject();
            }
        });
        codes.put("01008", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String phone = call.data.phoneOfCode(call.str("verificationCode"));
                if (phone == null) {
                    throw new Refusal("CODE_INVALID", "验证码错误");
                }
                call.data.markVerified(phone);
                return new JsonObject();
            }
        });
        codes.put("01003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String phone = call.str("mobileNo");
                if (!call.data.checkSmsCode(phone, call.str("verificationCode"))) {
                    throw new Refusal("CODE_INVALID", "验证码错误");
                }
                if (call.data.memberByLoginName(phone) != null) {
                    throw new Refusal("MEMBER_EXISTS", "该手机号已注册");
                }
                if (call.str("password").length() == 0) {
                    throw new Refusal("PASSWORD_EMPTY", "请输入密码");
                }
                String schoolId = call.str("schoolId");
                if (call.data.school(schoolId) == null) {
                    throw new Refusal("SCHOOL_NOT_FOUND", "学校不存在");
                }
                call.data.markVerified(phone);
                call.data.takeVerified(phone);
                JsonObject m = new JsonObject();
                m.addProperty("loginName", phone);
                m.addProperty("mobileNo", phone);
                m.addProperty("schoolId", schoolId);
                m.addProperty("grade", call.str("grade"));
                m.addProperty("memClass", "");
                m.addProperty("firstName", "");
                m.addProperty("memberSource", "register");
                m.addProperty("perfectMemInfo", true);
                StubData.setEncodedPassword(m, call.str("password"));
                call.data.addMember(m);
                JsonObject result = new JsonObject();
                result.addProperty("memberId", Call.str(m, "memberId"));
                result.addProperty("loginName", phone);
                return result;
            }
        });
        codes.put("01009", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.data.memberById(call.str("memberId"));
                if (m == null) {
                    throw new Refusal("MEMBER_NOT_FOUND", "用户不存在");
                }
                boolean own = m == call.sessionMember();
                if (!own && !call.data.takeVerified(Call.str(m, "mobileNo"))) {
                    throw new Refusal("CODE_NOT_VERIFIED", "请先验证手机号");
                }
                if (call.str("password").length() == 0) {
                    throw new Refusal("PASSWORD_EMPTY", "请输入密码");
                }
                StubData.setEncodedPassword(m, call.str("password"));
                return new JsonObject();
            }
        });
        codes.put("11009", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                if (!StubData.passwordMatches(m, call.str("oldPassword"))) {
                    throw new Refusal("PASSWORD_WRONG", "原密码错误");
                }
                if (call.str("newPassword").length() == 0) {
                    throw new Refusal("PASSWORD_EMPTY", "请输入新密码");
                }
                StubData.setEncodedPassword(m, call.str("newPassword"));
                return new JsonObject();
            }
        });
        codes.put("05001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return userDetail(call.data, call.member("memberId"));
            }
        });
        codes.put("05017", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = call.member("memberId");
                String schoolId = call.str("schoolId");
                if (schoolId.length() > 0 && call.data.school(schoolId) == null) {
                    throw new Refusal("SCHOOL_NOT_FOUND", "学校不存在");
                }
                // an empty field leaves the stored value as it was
                String[][] keys = {{"picture", "picture"}, {"nikeName", "nickName"}, {"firstName", "firstName"},
                        {"schoolId", "schoolId"}, {"sex", "sex"}, {"mobileNo", "mobileNo"}, {"grade", "grade"},
                        {"memClass", "memClass"}, {"avatarUrl", "avatarUrl"}};
                for (String[] k : keys) {
                    String v = call.str(k[0]);
                    if (v.length() > 0 && !"null".equals(v)) {
                        m.addProperty(k[1], v);
                    }
                }
                return userDetail(call.data, m);
            }
        });
        codes.put("19001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // QQ sign-in is not rebuilt: the access token stands for the QQ identity
                String qq = call.str("accessToken");
                JsonObject m = memberOfExt(call.data, "QQ", qq);
                JsonObject model = new JsonObject();
                model.addProperty("isBinding", m != null);
                model.addProperty("unionid", qq);
                model.addProperty("memberExtId", qq);
                if (m != null) {
                    model = merge(model, qqLoginData(call, m));
                }
                return model;
            }
        });
        codes.put("19002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String phone = call.str("mobileNo");
                if (!call.data.checkSmsCode(phone, call.str("verifyCode")) && !call.data.takeVerified(phone)) {
                    throw new Refusal("CODE_INVALID", "验证码错误");
                }
                call.data.markVerified(phone);
                call.data.takeVerified(phone);
                JsonObject m = call.data.memberByLoginName(phone);
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty("loginName", phone);
                    m.addProperty("mobileNo", phone);
                    m.addProperty("schoolId", call.str("schoolId"));
                    m.addProperty("grade", call.str("grade"));
                    m.addProperty("nickName", call.str("nikeName"));
                    m.addProperty("sex", call.str("gender"));
                    m.addProperty("avatarUrl", call.str("imageUrl"));
                    m.addProperty("memberSource", "qq");
                    m.addProperty("perfectMemInfo", true);
                    StubData.setEncodedPassword(m, call.str("password"));
                    call.data.addMember(m);
                }
                bindExt(m, "QQ", call.str("unionid"));
                return qqLoginData(call, m);
            }
        });
        codes.put("19003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject m = checkLogin(call.data, call.str("loginName"), call.str("password"));
                JsonObject model = new JsonObject();
                // an account linked to a QQ identity already is not linked again (isBinding)
                model.addProperty("isBinding", m.has("ext") && Call.str(m.getAsJsonObject("ext"), "QQ").length() > 0);
                if (model.get("isBinding").getAsBoolean()) {
                    return model;
                }
                bindExt(m, "QQ", call.str("unionid"));
                return merge(qqLoginData(call, m), model);
            }
        });
    }

    static JsonObject checkLogin(StubData data, String loginName, String password) {
        if (loginName.length() == 0) {
            throw new Refusal("LOGIN_NAME_EMPTY", "请输入账号");
        }
        JsonObject m = data.memberByLoginName(loginName);
        if (m == null || !StubData.passwordMatches(m, password)) {
            throw new Refusal("LOGIN_FAILED", WRONG_LOGIN);
        }
        if (flag(m, "forbidden")) {
            throw new Refusal("LOGIN_FORBIDDEN", "由于违规操作，你的账号已经被限制登录");
        }
        return m;
    }

    /** Opens a session and answers the login model; the token also goes out as cookies. */
    static JsonObject loginModel(Call call, JsonObject m) {
        String token = call.data.openSession(m);
        String authId = "auth-" + Call.str(m, "memberId");
        call.setCookies.add("kaikela_token=" + token + "; Path=/");
        call.setCookies.add("kaikela_token_id=" + authId + "; Path=/");
        JsonObject model = new JsonObject();
        model.addProperty("token", token);
        model.addProperty("authId", authId);
        model.addProperty("memberId", m.get("memberId").getAsInt());
        model.addProperty("cardNo", Call.str(m, "cardNo"));
        model.addProperty("cardType", m.has("cardType") ? m.get("cardType").getAsInt() : 0);
        model.addProperty("memType", m.has("memType") ? m.get("memType").getAsInt() : 0);
        model.addProperty("schoolId", Call.str(m, "schoolId"));
        JsonObject grade = call.data.grade(Call.str(m, "grade"));
        model.addProperty("termId", grade == null ? 0 : grade.get("termId").getAsInt());
        model.addProperty("termName", grade == null ? "" : Call.str(grade, "termName"));
        model.addProperty("hasViewLoginName", flag(m, "hasViewLoginName"));
        return model;
    }

    static JsonObject qqLoginData(Call call, JsonObject m) {
        JsonObject model = loginModel(call, m);
        model.addProperty("isBinding", true);
        model.addProperty("loginName", Call.str(m, "loginName"));
        model.addProperty("memberId", Call.str(m, "memberId"));
        model.addProperty("password", StubData.passwordOf(m));
        return model;
    }

    /** UserDetailInfoEntity: the member with its school and the school's area chain. */
    static JsonObject userDetail(StubData data, JsonObject m) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Call.str(m, "memberId"));
        for (String key : new String[]{"loginName", "mobileNo", "nickName", "avatarUrl", "schoolId", "firstName",
                "sex", "picture", "grade", "memClass", "memberSource"}) {
            d.addProperty(key, Call.str(m, key));
        }
        d.addProperty("hasViewLoginName", flag(m, "hasViewLoginName"));
        JsonObject school = data.school(Call.str(m, "schoolId"));
        d.addProperty("schoolName", school == null ? "" : Call.str(school, "schoolName"));
        JsonObject county = school == null ? null : data.area(Call.str(school, "areaId"));
        JsonObject city = county == null ? null : data.area(Call.str(county, "prarentId"));
        JsonObject province = city == null ? null : data.area(Call.str(city, "prarentId"));
        d.addProperty("countrIdEd", county == null ? "" : Call.str(county, "id"));
        d.addProperty("countyName", county == null ? "" : Call.str(county, "areaName"));
        d.addProperty("cityIdEd", city == null ? "" : Call.str(city, "id"));
        d.addProperty("cityName", city == null ? "" : Call.str(city, "areaName"));
        d.addProperty("provinceIdEd", province == null ? "" : Call.str(province, "id"));
        d.addProperty("provinceName", province == null ? "" : Call.str(province, "areaName"));
        return d;
    }

    static boolean flag(JsonObject m, String key) {
        JsonElement e = m.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    static void bindExt(JsonObject m, String app, String extId) {
        if (extId.length() == 0) {
            throw new Refusal("EXT_ID_EMPTY", "第三方账号信息缺失");
        }
        JsonObject ext = m.has("ext") ? m.getAsJsonObject("ext") : new JsonObject();
        ext.addProperty(app.length() == 0 ? "QQ" : app, extId);
        m.add("ext", ext);
    }

    static JsonObject memberOfExt(StubData data, String app, String extId) {
        synchronized (data) {
            for (JsonElement e : data.accounts) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("ext") && extId.length() > 0 && extId.equals(Call.str(m.getAsJsonObject("ext"), app))) {
                    return m;
                }
            }
        }
        return null;
    }

    static JsonObject merge(JsonObject a, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        return a;
    }
}
