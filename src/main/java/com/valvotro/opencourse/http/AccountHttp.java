/*
 * Builds the JSON request bodies for account, course, community, FM, test, live, points and
 * statistics calls, and hands each one to H together with a fixed code string and the caller's
 * H.CallBack. Each public static method stands alone and builds its body in one of four ways.
 * Hand-concatenated strings put every value inside quotes, so numbers arrive as JSON strings.
 * org.json JSONObject puts keep numbers unquoted. Jackson or JsonUtils serialise a mapper object
 * or a map. Other bodies come from VideoHttp.oldPagesRequest. escapeJson lets the concatenated
 * bodies carry free text, and gradeRequest is the body shared by the three point calls.
 */
package com.valvotro.opencourse.http;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.syverex.la.lib.encrypt.cipher.PasswordEncryptor;
import com.valvotro.moses2.support.util.JsonUtils;
import com.valvotro.opencourse.account.AccountManager;
import com.valvotro.opencourse.checkmodule.checkentity.CheckAnswerInfoEntity;
import com.valvotro.opencourse.entity.LogInfoRequestJsonMapper;
import com.valvotro.opencourse.jackson.JacksonObjectMapper;
import com.valvotro.opencourse.ui.MstApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the only field is a constant, so calls share no state and need no
 * set-up order within this class.
 */
public class AccountHttp {

    public static final long CURRENT_TIME = 0;

    /**
     * Makes a value fit between the quotes of a hand-built JSON string. JSONObject.quote escapes
     * quotes, backslashes and control characters and wraps the result in quotes; only the escaped
     * middle is kept.
     */
    private static String escapeJson(String value) {
        // String.valueOf turns a null argument into the four letters null, so a null field is sent
        // as the text "null", not as JSON null and not as an empty string.
        String quoted = JSONObject.quote(String.valueOf(value));
        // Strips the surrounding quotes that quote added. For example, the input a"b is quoted as
        // "a\"b", and this returns a\"b, ready to be spliced between the caller's own quotes.
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * 忘记密码 验证手机号
     *
     * @param verificationCode
     * @param callBack
     */
    public static void configureFindPassVerifyCode(String verificationCode,
                                                   H.CallBack callBack) {
        // The verification code goes through escapeJson, so a quote or backslash typed by the user
        // cannot end the string value early.
        String postObject = "{" + "\"verificationCode\":\""
                + escapeJson(verificationCode) + "\"" + "}";
        // The header argument is null here, as in most methods; only login and getSubjectByGrade
        // pass H.headers, and mstGetPsychicRelay passes an empty string.
        H.kkRequest(postObject, null, "01008", callBack);
    }

    /**
     * 修改密码
     *
     * @param password      密码
     * @param passwordState 密码的状态(0表示初始密码，1表示修改后密码)
     * @param memberId
     * @param callBack
     */
    public static void modifyPassword(String password, int passwordState,
                                      String memberId, H.CallBack callBack) {
        // Builds the body from a map rather than by concatenation, so JsonUtils does the quoting.
        // HashMap gives no fixed key order, which is harmless for a JSON object.
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        // passwordState is stored as a String, so it is serialised as a quoted value, for example
        // "1", the same as in the concatenated bodies.
        params.put("passwordState", String.valueOf(passwordState));
        params.put("memberId", memberId);
        // This serialised map is the body that is sent on the request line below.
        String request = JsonUtils.toJson(params);
        String postObject = "{" + "\"password\":\"" + password + "\","
                + "\"passwordState\":\"" + passwordState + "\"," + "\"memberId\": \"" + memberId + "\""
                + "}";
        // Sends the map-based request string with code 01009 and no headers.
        H.kkRequest(request, null, "01009", callBack);
    }

    /**
     * 用户注册接口
     *
     * @param mobileNo         手机号
     * @param password         密码
     * @param verificationCode 验证码
     * @param inviteMemId      邀请码
     * @param passwordState    密码的状态(0表示初始密码，1表示修改后密码)
     * @param schoolId
     * @param callBack
     */
    public static void register(String mobileNo, String password,
                                String verificationCode, String inviteMemId, int passwordState,
                                int schoolId, int grade, H.CallBack callBack) {
        // Replacing null with an empty string matters because escapeJson would otherwise send the
        // text null for a missing invite code.
        if (inviteMemId == null) {
            inviteMemId = "";
        }
        // The password is encrypted first and then escaped, so escaping applies to the encryptor's
        // output. The int fields are quoted: grade 3 becomes "grade":"3", and schoolId and
        // passwordState are handled the same way.
        String postObject = "{" + "\"mobileNo\":\"" + escapeJson(mobileNo) + "\","
                + "\"password\":\"" + escapeJson(PasswordEncryptor.encrypt(password)) + "\","
                + "\"verificationCode\":\"" + escapeJson(verificationCode) + "\","
                + "\"inviteMemId\":\"" + escapeJson(inviteMemId) + "\","
                + "\"passwordState\":\"" + passwordState + "\","
                + "\"schoolId\":\"" + schoolId + "\","
                + "\"grade\":\"" + grade + "\""
                + "}";
        // Registration uses code 01003. The request is sent as soon as the string is built;
        // nothing here checks the fields first.
        H.kkRequest(postObject, null, "01003", callBack);
    }

    /**
     * 登陆接口
     *
     * @param loginName 登陆用户名
     * @param password  密码
     * @param callBack
     */
    public static void login(String loginName, String password,
                             H.CallBack callBack) {
        // Login is the only method whose body comes from a Jackson-serialised object. The field
        // names and format are therefore set by LogInfoRequestJsonMapper and the shared
        // OBJECT_MAPPER, not written here.
        LogInfoRequestJsonMapper infoEntity = new LogInfoRequestJsonMapper();
        infoEntity.loginName = loginName;
        // The password is run through PasswordEncryptor.encrypt, the same step register uses, so
        // both calls send the encrypted form.
        infoEntity.password = PasswordEncryptor.encrypt(password);
        try {
            // writeValueAsString can throw JsonProcessingException. That is why the request call
            // sits inside the same try block.
            String jsonString = JacksonObjectMapper.OBJECT_MAPPER
                    .writeValueAsString(infoEntity);
            // Unlike most calls, this one passes H.headers as the header argument.
            H.kkRequest(jsonString, H.headers, "01007",
                    callBack);
        } catch (JsonProcessingException e) {
            // If serialisation fails, the trace is printed and kkRequest is never reached, so this
            // method never hands the callback to H in that case.
            e.printStackTrace();
        }
    }

    /**
     * 会员激活
     *
     * @param cardpwd  卡密
     * @param callBack
     */
    public static void memberActivation(String cardpwd,
                                        H.CallBack callBack) {
        // The card password is escaped before it is spliced in, so any quote characters in it stay
        // inside the string value.
        String postObject = "{" + "\"cardpwd\":\"" + escapeJson(cardpwd) + "\"" + "}";
        // memberActivation and confirmCardID use the same code 01004; confirmCardID adds cardNo,
        // provinceId and token to the body.
        H.kkRequest(postObject, null, "01004", callBack);
    }

    /**
     * 确认学习卡（卡号、卡密、省份）
     *
     * @param cardNo     卡号
     * @param cardpwd    卡密
     * @param provinceId 省份ID
     * @param token      登录token
     * @param callBack
     */
    public static void confirmCardID(String cardNo, String cardpwd, String provinceId,
                                     String token, H.CallBack callBack) {
        // cardNo and cardpwd are escaped. A null provinceId or token is replaced by an empty
        // string, so those two fields are sent as "" instead of the text null.
        String postObject = "{" + "\"cardNo\":\"" + escapeJson(cardNo) + "\","
                + "\"cardpwd\":\"" + escapeJson(cardpwd) + "\","
                + "\"provinceId\":\"" + (provinceId == null ? "" : provinceId) + "\","
                + "\"token\":\"" + (token == null ? "" : token) + "\"" + "}";
        H.kkRequest(postObject, null, "01004", callBack);
    }

    /**
     * 完善资料（注册后）
     *
     * @param firstName 姓名
     * @param mobileNo  手机号码
     * @param nikeName  昵称
     * @param qq        QQ号
     * @param picture   头像ID
     * @param token     登录token
     * @param callBack
     */
    public static void perfectInfo(String firstName, String mobileNo, String nikeName, String qq,
                                   String picture, String token, H.CallBack callBack) {
        // A null text field becomes "" before it is escaped, so every key is always present.
        // firstName, mobileNo, nikeName and qq are escaped; picture and token are only
        // null-checked.
        String postObject = "{" + "\"firstName\":\"" + escapeJson(firstName == null ? "" : firstName) + "\","
                + "\"mobileNo\":\"" + escapeJson(mobileNo == null ? "" : mobileNo) + "\","
                + "\"nikeName\":\"" + escapeJson(nikeName == null ? "" : nikeName) + "\","
                + "\"qq\":\"" + escapeJson(qq == null ? "" : qq) + "\","
                + "\"picture\":\"" + (picture == null ? "" : picture) + "\","
                + "\"token\":\"" + (token == null ? "" : token) + "\"" + "}";
        // perfectInfo and setUserClassInfo use the same code 05017 and overlap on firstName,
        // mobileNo, nikeName and picture.
        H.kkRequest(postObject, null, "05017", callBack);
    }

    /**
     * 意见反馈
     *
     * @param memberId 用户ID
     * @param message  意见反馈
     * @param callBack
     */
    public static void feedback(String memberId, String message,
                                H.CallBack callBack) {
        // Only message is escaped; memberId is spliced in as given.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"message\":\"" + escapeJson(message) + "\"" + "}";
        H.kkRequest(postObject, null, "08001", callBack);
    }

    /**
     * 软件版本更新检测接口
     *
     * @param version  版本号
     * @param callBack
     */
    public static void checkUpdateNew(String version,
                                      H.CallBack callBack) {
        // The member id is read from AccountManager, using the application instance, each time
        // this runs, so it reflects whichever account is stored at call time. appType is always
        // sent as the string "1".
        String postObject = "{" + "\"version\":\"" + version + "\","
                + "\"memberId\":\""
                + AccountManager.getUserId(MstApplication.getFMApplication())
                + "\"," + "\"appType\":\"" + "1\"" + "}";
        H.kkRequest(postObject, null, "06001", callBack);
    }

    /**
     * 获取用户详细信息接口
     *
     * @param memberId 用户ID
     * @param callBack
     */
    public static void getUserDetailInfo(String memberId,
                                         H.CallBack callBack) {
        // Sends a body with a single memberId field under code 05001.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\"" + "}";
        H.kkRequest(postObject, null, "05001", callBack);
    }

    /**
     * 省、市级联菜单
     *
     * @param level    省市等级(一级为省，二级为市)
     * @param id       地区ID(省市)
     * @param callBack
     */
    public static void getSchoolList(String level, String id,
                                     H.CallBack callBack) {
        // The second key is spelled Id with a capital I. The string must keep that exact spelling,
        // since JSON keys are case-sensitive.
        String postObject = "{" + "\"level\":\"" + level + "\","
                + "\"Id\":\"" + id + "\"" + "}";
        H.kkRequest(postObject, null, "05003", callBack);
    }

    /**
     * 获取我的课程
     *
     * @param memberId  用户ID
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     */
    public static void getLessonCardList(String memberId, String pageIndex,
                                         String pageSize, H.CallBack callBack) {
        // pageIndex and pageSize arrive as Strings and are spliced in as given, unlike the int
        // page parameters in later methods.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"" + "}";
        H.kkRequest(postObject, null, "05004", callBack);
    }

    /**
     * 获取课程模块接口
     *
     * @param grade              用户年级
     * @param cardType           课程ID
     * @param schoolProvinceCode 学校所在省市
     * @param callBack
     */
    public static void getSubjectByGrade(String grade, String cardType,
                                         String schoolProvinceCode, H.CallBack callBack) {
        // cardType and schoolProvinceCode are inserted as given, each inside quotes.
        String postObject = "{" + "\"grade\":\"" + grade + "\","
                + "\"cardType\":\"" + cardType + "\","
                + "\"schoolProvinceCode\":\"" + schoolProvinceCode + "\""
                + "}";
        // Like login, this call passes H.headers as the header argument.
        H.kkRequest(postObject, H.headers, "01005",
                callBack);
    }

    /**
     * 选课提交接口
     *
     * @param cardNo   卡号
     * @param pkgIds   课程ID
     * @param callBack
     */
    public static void postSubjectSelection(String cardNo, List<String> pkgIds,
                                            H.CallBack callBack) {
        // The package ids are joined into one comma-separated string value, not a JSON array.
        String postObject;
        postObject = "{" + "\"pkgIdsSelected\":\"";
        // A comma is added after every id except the last. For example, ["3","7","9"] gives
        // "3,7,9", a single id gives "5", and an empty list gives "". A null list throws before
        // anything is sent.
        for (int i = 0; i < pkgIds.size(); i++) {
            if (i != pkgIds.size() - 1)
                postObject += pkgIds.get(i) + ",";
            else
                postObject += pkgIds.get(i);
        }
        // The closing quote of the joined list is written first, then cardNo as a second field.
        postObject += "\"," + "\"cardNo\":\"" + cardNo + "\"" + "}";
        H.kkRequest(postObject, null, "01006", callBack);
    }

    /**
     * 创建订单(商圈)
     *
     * @param memberId    用户ID
     * @param commodityId 商品ID
     * @param payType     支付类型 （1：支付宝，2：银联，3：微信）
     * @param callBack    回调
     */
    public static void mstCreateOrder(String memberId, String commodityId, int payType, H.CallBack callBack) {
        // payType is an int but is sent quoted, for example 3 becomes "payType":"3".
        String postObject = "{" + "\"commodityId\":\"" + commodityId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"payType\":\"" + payType + "\""
                + "}";
        H.kkRequest(postObject, null, "11001", callBack);
    }

    /**
     * 获取订单列表
     *
     * @param memberId     用户ID
     * @param orderStatus  订单的状态（Done 已支付，Undelivered 未方法，Delivered 已发货）
     * @param pageIndex    分页获取，页码
     * @param pageSize     分页获取，显示条数
     * @param callBack     回调
     */
    public static void mstGetOrderList(String memberId, String orderStatus, int pageIndex, int pageSize,
                                       H.CallBack callBack) {
        // orderStatus is spliced in as passed, so its case and spelling must match the values the
        // doc comment lists. The int page values are quoted.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"orderStatus\":\"" + orderStatus + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\""
                + "}";
        H.kkRequest(postObject, null, "11002", callBack);
    }

    /**
     * 查看订单详情
     *
     * @param orderNo  订单ID
     * @param callBack 回调
     */
    public static void mstGetOrderDetail(String orderNo, H.CallBack callBack) {
        // Sends a body with a single orderNo field under code 11003.
        String postObject = "{" + "\"orderNo\":\"" + orderNo + "\"" + "}";
        H.kkRequest(postObject, null, "11003", callBack);
    }

    /**
     * 取消订单
     *
     * @param orderNo  订单ID
     * @param callBack 回调
     */
    public static void mstCancelOrder(String memberId, String orderNo, H.CallBack callBack) {
        // Cancelling sends both memberId and orderNo under code 11004.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"orderNo\":\"" + orderNo + "\""
                + "}";
        H.kkRequest(postObject, null, "11004", callBack);
    }

    /**
     * 支付订单
     *
     * @param memberId     用户ID
     * @param orderNo      订单ID
     * @param totalPrice   订单金额
     * @param channel      { 支持两种通道：
     *                     ALIPAY: 支付宝， BFB:百度钱包
     *                     }
     * @param system       使用手机系统(iOS;Android)
     * @param businessType 类型统一为：Tonten
     * @param loginName
     * @param description
     * @param callBack     回调
     */
    public static void mstOrderPay(String memberId, String orderNo, String totalPrice,
                                   String channel, String system, String businessType,
                                   String loginName, String description, H.CallBack callBack) {
        // loginName and description are escaped; the amount, channel, system and businessType
        // strings are inserted as given. totalPrice is a String, so its format is whatever the
        // caller passes.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"orderNo\":\"" + orderNo + "\","
                + "\"totalPrice\":\"" + totalPrice + "\","
                + "\"channel\":\"" + channel + "\","
                + "\"system\":\"" + system + "\","
                + "\"businessType\":\"" + businessType + "\","
                + "\"loginName\":\"" + escapeJson(loginName) + "\","
                + "\"description\":\"" + escapeJson(description) + "\""
                + "}";
        H.kkRequest(postObject, null, "11005", callBack);
    }

    /**
     * 收集订单结果接口
     *
     * @param outTradeNo  商户订单ID
     * @param tradeStatus 返回的状态标识是否成功
     * @param tradeFee    元为单位
     * @param flag        获取金额类型(1对外，2对系内)
     * @param callBack    回调
     */
    public static void mstOrderResult(String outTradeNo, String tradeStatus, String tradeFee,
                                      int flag, H.CallBack callBack) {
        // flag is an int and is sent quoted; tradeFee is a String and is inserted unchanged.
        String postObject = "{" + "\"outTradeNo\":\"" + outTradeNo + "\","
                + "\"tradeStatus\":\"" + tradeStatus + "\","
                + "\"tradeFee\":\"" + tradeFee + "\","
                + "\"flag\":\"" + flag + "\""
                + "}";
        H.kkRequest(postObject, null, "11006", callBack);
    }

    /**
     * 课币数量
     *
     * @param memberId 用户ID
     * @param callBack
     */
    public static void mstGetKIcon(String memberId, H.CallBack callBack) {
        // Sends a body with a single memberId field under code 11007.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\"" + "}";
        H.kkRequest(postObject, null, "11007", callBack);
    }

    /**
     * 获取交易记录
     *
     * @param memberId  用户ID
     * @param pageIndex 分页获取，页码
     * @param pageSize  分页获取，显示条数
     * @param callBack
     */
    public static void mstGetTradeList(String memberId, int pageIndex, int pageSize,
                                       H.CallBack callBack) {
        // Paging values are ints and are sent quoted, for example pageIndex 1 becomes "1".
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\""
                + "}";
        H.kkRequest(postObject, null, "11008", callBack);
    }

    /**
     * 设置支付密码
     *
     * @param memberId      用户ID
     * @param newPassword   新密码
     * @param oldPassword   老密码
     * @param passwordState 密码的状态(0表示初始密码，1表示修改后密码)
     * @param callBack
     */
    public static void mstSetPwd(String memberId, String newPassword, String oldPassword,
                                 int passwordState, H.CallBack callBack) {
        // Both passwords are escaped before being spliced in; passwordState is sent quoted.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"newPassword\":\"" + escapeJson(newPassword) + "\","
                + "\"oldPassword\":\"" + escapeJson(oldPassword) + "\","
                + "\"passwordState\":\"" + passwordState + "\""
                + "}";
        H.kkRequest(postObject, null, "11009", callBack);
    }

    /**
     * 校园说接口
     *
     * @param memberId  用户ID
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     */
    public static void mstGetTalkList(String memberId, int pageIndex, int pageSize,
                                      H.CallBack callBack) {
        // Same memberId/pageIndex/pageSize shape as mstGetTradeList, but under code 05009.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"" + "}";
        H.kkRequest(postObject, null, "05009", callBack);
    }

    /**
     * 获取学生点赞信息
     *
     * @param memberId 用户ID
     * @param talkId   话题Id
     * @param callBaco
     */
    public static void mstMostCampusPraise(String memberId, String talkId,
                                           H.CallBack callBaco) {
        // The callback parameter here is named callBaco and is passed through unchanged.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"talkId\":\"" + talkId + "\"" + "}";
        H.kkRequest(postObject, null, "05011", callBaco);
    }

    /**
     * 校园说评论接口
     *
     * @param talkId   话题ID
     * @param callBack
     */
    public static void mstGetCommentDetail(String talkId,
                                           H.CallBack callBack) {
        // Sends a body with a single talkId field under code 05010.
        String postObject = "{" + "\"talkId\":\"" + talkId + "\"" + "}";
        H.kkRequest(postObject, null, "05010", callBack);
    }

    /**
     * 校园说回复
     *
     * @param memberId  用户ID
     * @param talkId    话题ID
     * @param targetId  被关注人id 当此值为空时，为话题的回复；有值时是针对杰出学员的点赞
     * @param content   回复内容
     * @param callBack
     */
    public static void mstSetComment(String memberId, String talkId, String targetId,
                                     String content, H.CallBack callBack) {
        // Only content is escaped. A null targetId is concatenated as the text null, not as an
        // empty string.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"talkId\":\"" + talkId + "\","
                + "\"targetId\":\"" + targetId + "\","
                + "\"content\":\"" + escapeJson(content) + "\"}";
        H.kkRequest(postObject, null, "05012", callBack);
    }

    /**
     * 发送说说
     *
     * @param memberId 用户ID
     * @param image    图片(可选)
     * @param type     话题类型
     * @param content  文字
     * @param callBack
     */
    public static void mstSendTalk(String memberId, String image, String type,
                                   String content, H.CallBack callBack) {
        // A null or empty image becomes "", so a missing image never reaches the body as the text
        // null. Any other value is inserted unchanged.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"image\":\"" + ((image == null || image.equals("")) ? "" : image) + "\","
                + "\"type\":\"" + type + "\","
                + "\"content\":\"" + escapeJson(content) + "\"}";
        H.kkRequest(postObject, null, "05013", callBack);
    }

    /***
     * 上传文件
     *
     * @param filePath
     * @param callBack
     */
    public static void mstUpFile(String filePath, int source,
                                 H.CallBack callBack) {
        // The body carries only the source number, quoted. The file itself goes to H through the
        // separate filePath argument.
        String postObject = "{" + "\"source\":\"" + source + "\"}";
        // The file upload uses H.kkUpload, not kkRequest, with code 05016.
        H.kkUpload(postObject, filePath, null, "05016", callBack);
    }

    /***
     * 上传多个文件
     *
     * @param filePathsArray
     * @param callBack
     */
    public static void mstUpMoreFile(ArrayList<String> filePathsArray, int source, H.CallBack callBack) {
        // mstUpMoreFile builds the same body as mstUpFile, and both use code 05016; only the H
        // method and the path argument differ.
        String postObject = "{" + "\"source\":\"" + source + "\"}";
        H.kkMoreUpload(postObject, filePathsArray, null, "05016", callBack);
    }

    /**
     * 发布帖子列表
     */
    public static void mainPostList(String memberId, String circleId, int pageIndex, int pageSize,
                                    H.CallBack callBack) {
        // This is the first JSONObject-built body. Strings are escaped by toString, so escapeJson
        // is not needed, and ints are written as bare numbers, for example "pageIndex":1 rather
        // than "1". Putting a null value removes the key, so a null circleId leaves the field out.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("circleId", circleId);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This mainPostList overload and the later one with circleType both use code 12002. Java
        // picks between them by the parameter list.
        H.kkRequest(json.toString(),
                null, "12002", callBack);
    }

    /**
     * 关注接口
     *
     * @param memberId  用户ID
     * @param circleId  所属圈子ID
     * @param teacherId 被关注的老师Id
     * @param callBack
     */
    public static void relationshipCircleInterest(String memberId, String circleId, String teacherId,
                                                  H.CallBack callBack) {
        // Sends memberId, circleId and teacherId, each quoted, under code 12003.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"circleId\":\"" + circleId + "\","
                + "\"teacherId\":\"" + teacherId + "\"" + "}";
        H.kkRequest(postObject, null, "12003", callBack);
    }

    /**
     * 加花接口
     *
     * @param memberId  用户id
     * @param circleId  圈子id
     * @param teacherId 被加花的老师id
     * @param eventType 加花关系(献花添加：F，F取消：f 送花添加 ：S 送花取消:s)
     * @param callBack
     */
    public static void relationshipCircleFlowers(String memberId, String circleId, String teacherId,
                                                 String eventType, H.CallBack callBack) {
        // eventType is spliced in as given. Its upper-case and lower-case letters choose add
        // versus cancel, so the case must be kept.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"circleId\":\"" + circleId + "\","
                + "\"teacherId\":\"" + teacherId + "\","
                + "\"eventType\":\"" + eventType + "\"}";
        H.kkRequest(postObject, null, "12004", callBack);

    }

    /**
     * 获取圈子列表接口
     *
     * @param memberId   用户ID
     * @param circleType 圈子权限(1公开,2私有,3内部，4公开不成圈)
     * @param callBack
     */
    public static void mstGetCircleList(String memberId, String circleType,
                                        H.CallBack callBack) {
        // circleType is a String here and is inserted as given, for example "1".
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"circleType\":\"" + circleType + "\"" + "}";
        H.kkRequest(postObject, null, "12001", callBack);
    }

    /**
     * 获取帖子详情接口
     *
     * @param memberId  用户ID
     * @param topicId   帖子ID
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     */
    public static void mstGetPostDetail(String memberId, String topicId,
                                        int pageIndex, int pageSize, H.CallBack callBack) {
        // Paging ints are sent quoted alongside memberId and topicId.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"topicId\":\"" + topicId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"}";
        H.kkRequest(postObject, null, "12005", callBack);
    }

    /**
     * 获取回帖详情
     *
     * @param memberId     用户ID
     * @param topicId      帖子ID
     * @param topicReplyId 回复ID
     * @param callBack
     */
    public static void mstGetPostAnswerDetail(String memberId, String topicId,
                                              String topicReplyId, H.CallBack callBack) {
        // Sends memberId, topicId and topicReplyId, each quoted, under code 12006.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"topicId\":\"" + topicId + "\","
                + "\"topicReplyId\":\"" + topicReplyId + "\"}";
        H.kkRequest(postObject, null, "12006", callBack);
    }

    /**
     * 发帖
     *
     * @param memberId   必须有 发帖人
     * @param circleId   必须有 圈ID
     * @param circleType 圈类型
     * @param title      帖子标题
     * @param content    帖子内容
     * @param imgUrl     帖子图片(多个图片逗号分隔)
     * @param callBack
     */
    public static void mstSendPost(String memberId, String circleId, String circleType,
                                   String title, String content, String imgUrl,
                                   H.CallBack callBack) {
        // title and content are escaped. imgUrl, a comma-separated list of images, is inserted as
        // one string value without splitting.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"circleId\":\"" + circleId + "\","
                + "\"circleType\":\"" + circleType + "\","
                + "\"title\":\"" + escapeJson(title) + "\","
                + "\"content\":\"" + escapeJson(content) + "\","
                + "\"imgUrl\":\"" + imgUrl + "\"}";
        H.kkRequest(postObject, null, "12007", callBack);
    }

    /**
     * 回复帖子
     *
     * @param memberId     必须有 回复人
     * @param topicId      必须有 帖子ID
     * @param parentId     不是一级回复，必须有 父Id
     * @param memIdEd      不是一级回复，必须有 给谁回复人ID
     * @param content      回复内容
     * @param isSecretInfo 是否隐藏信息
     * @param callBack
     */
    public static void mstSendAnswer(String memberId, String topicId, String parentId,
                                     String memIdEd, String content, int isSecretInfo,
                                     H.CallBack callBack) {
        // For a top-level reply, null parentId and memIdEd are sent as the text null, because
        // concatenation turns null into null. isSecretInfo is sent quoted.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"topicId\":\"" + topicId + "\","
                + "\"parentId\":\"" + parentId + "\","
                + "\"memIdEd\":\"" + memIdEd + "\","
                + "\"content\":\"" + escapeJson(content) + "\","
                + "\"isSecretInfo\":\"" + isSecretInfo + "\"}";
        H.kkRequest(postObject, null, "12008", callBack);
    }

    /**
     * 帖子点赞
     *
     * @param memberId  用户ID
     * @param topicId   帖子ID
     * @param eventType 点赞关系(添加：P , 取消：p)
     * @param callBack
     */
    public static void mstPostPraise(String memberId, String topicId, String eventType,
                                     H.CallBack callBack) {
        // eventType is inserted as given, and its letter case selects add or cancel.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"topicId\":\"" + topicId + "\","
                + "\"eventType\":\"" + eventType + "\"}";
        H.kkRequest(postObject, null, "12009", callBack);
    }

    /**
     * 回复点赞
     *
     * @param memberId  用户ID
     * @param replyId   回复ID
     * @param eventType 点赞关系(添加：P， 取消：p)
     * @param callBack
     */
    public static void mstPostAnswerPraise(String memberId, String replyId, String eventType,
                                           H.CallBack callBack) {
        // Same shape as mstPostPraise, keyed by replyId instead of topicId, under code 12010.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"replyId\":\"" + replyId + "\","
                + "\"eventType\":\"" + eventType + "\"}";
        H.kkRequest(postObject, null, "12010", callBack);
    }

    /**
     * 获取主播以及FM列表
     *
     * @param anchor    主播名
     * @param type      类型
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     */
    public static void mstGetFmList(String anchor, String type, int pageIndex, int pageSize,
                                    H.CallBack callBack) {
        // The key order differs from the parameter order (type before anchor). This does not
        // change the meaning of a JSON object.
        String postObject = "{" + "\"type\":\"" + type + "\","
                + "\"anchor\":\"" + anchor + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"" + "}";
        H.kkRequest(postObject, null, "13001", callBack);
    }

    /**
     * 获取官方心理接力列表
     *
     * @param callBack
     */
    public static void mstGetPsychicRelay(H.CallBack callBack) {
        // The body is an empty string rather than "{}", and the header argument is "" rather than
        // null; this is the only call that passes an empty header string.
        String postObject = "";
        H.kkRequest(postObject, "", "13009", callBack);

    }

    /**
     * 获取FM文章详情
     *
     * @param id       组ID(明和调频/心理FM列表获取返回主键)
     * @param memberId 用户ID
     * @param callBack
     */
    public static void mstGetFmDetail(String id, String memberId, H.CallBack callBack) {
        // Sends id and memberId, each quoted, under code 13002.
        String postObject = "{" + "\"id\":\"" + id + "\","
                + "\"memberId\":\"" + memberId + "\"" + "}";
        H.kkRequest(postObject, null, "13002", callBack);
    }

    /**
     * 获取FM评论列表
     *
     * @param fmId      组ID(明和调频/心理FM列表获取返回主键)
     * @param memberId  用户ID
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     */
    public static void mstGetFmCommentList(String fmId, String memberId, int pageIndex,
                                           int pageSize, H.CallBack callBack) {
        // Paging ints are sent quoted along with fmId and memberId.
        String postObject = "{" + "\"fmId\":\"" + fmId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"}";
        H.kkRequest(postObject, null, "13003", callBack);
    }

    /**
     * 获取评论详情
     *
     * @param commentId 评论ID
     * @param memberId  用户ID
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     */
    public static void mstGetFmCommentDetail(String commentId, String memberId,
                                             int pageIndex, int pageSize, H.CallBack callBack) {
        // Same shape as mstGetFmCommentList, keyed by commentId, under code 13004.
        String postObject = "{" + "\"commentId\":\"" + commentId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"}";
        H.kkRequest(postObject, null, "13004", callBack);
    }

    /**
     * 文章评论接口(FM)
     *
     * @param memberId 用户ID
     * @param fmId     组ID(明和调频/心理FM列表获取返回主键)
     * @param parentId 评论父ID
     * @param content  评论内容
     * @param callBack
     */
    public static void mstSetFmComment(String memberId, String fmId, String parentId,
                                       String content, H.CallBack callBack) {
        // The five-argument overload sends no starLevel key at all. Both overloads share code
        // 13005, so the two bodies differ only in that field.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"fmId\":\"" + fmId + "\","
                + "\"parentId\":\"" + parentId + "\","
                + "\"content\":\"" + escapeJson(content) + "\"}";
        H.kkRequest(postObject, null, "13005", callBack);
    }

    /**
     * 文章评论接口(FM)
     *
     * @param memberId  用户ID
     * @param fmId      组ID(明和调频/心理FM列表获取返回主键)
     * @param parentId  评论父ID
     * @param content   评论内容
     * @param starLevel 星级评论 整形1~5 整数
     * @param callBack
     */
    public static void mstSetFmComment(String memberId, String fmId, String parentId,
                                       String content, String starLevel, H.CallBack callBack) {
        // starLevel is a String and is inserted as given. The 1 to 5 range is not checked here.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"fmId\":\"" + fmId + "\","
                + "\"parentId\":\"" + parentId + "\","
                + "\"content\":\"" + escapeJson(content) + "\","
                + "\"starLevel\":\"" + starLevel + "\"}";
        H.kkRequest(postObject, null, "13005", callBack);
    }

    /**
     * 文章点赞
     *
     * @param fmId     组ID(明和调频/心理FM列表获取返回主键)
     * @param memberId 用户ID
     * @param callBack
     */
    public static void mstSetFmPraise(String fmId, String memberId,
                                      H.CallBack callBack) {
        // Sends fmId and memberId, each quoted, under code 13006.
        String postObject = "{" + "\"fmId\":\"" + fmId + "\","
                + "\"memberId\":\"" + memberId + "\"" + "}";
        H.kkRequest(postObject, null, "13006", callBack);

    }

    /**
     * FM评论点赞接口
     *
     * @param memberId  用户ID
     * @param commentId 评论ID
     * @param type      点赞状态(点赞：P ,取消点赞：p)
     * @param callBack
     */
    public static void mstSetFmCommentPraise(String memberId, String commentId, String type,
                                             H.CallBack callBack) {
        // type is inserted as given, and its case selects praise or cancel.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"commentId\":\"" + commentId + "\","
                + "\"type\":\"" + type + "\"" + "}";
        H.kkRequest(postObject, null, "13007", callBack);
    }

    /**
     * FM文章收听量接口
     *
     * @param fmId     组ID(明和调频/心理FM列表获取返回主键)
     * @param callBack
     */
    public static void mstSetFmListenNum(String fmId, H.CallBack callBack) {
        // Sends a body with a single fmId field under code 13008.
        String postObject = "{" + "\"fmId\":\"" + fmId + "\"}";
        H.kkRequest(postObject, null, "13008", callBack);
    }

    /**
     * @Description：验证手机号验证码接口
     * @param: telephoneNumber 手机号码
     * @param: verificationCode 验证码
     * @param: callBack
     */
    public static void mstValidateUserPhoneNoInfo(String telephoneNumber, String verificationCode,
                                                  H.CallBack callBack) {
        // Both fields are escaped, so a null phone number or code is sent as the text null.
        String postObject = "{" + "\"telephoneNumber\":\"" + escapeJson(telephoneNumber) + "\","
                + "\"verificationCode\":\"" + escapeJson(verificationCode) + "\"" + "}";
        H.kkRequest(postObject, null, "01002", callBack);
    }

    /**
     * @param memberId   用户ID
     * @param picture    头像路径
     * @param nikeName   昵称
     * @param firstName  姓名
     * @param schoolId   学校ID
     * @param sex        性别(1表示男，0表示女)
     * @param schoolName 学校名称
     * @param mobileNo   手机号码
     * @param grade      年级(1-17表示各个年级)
     * @param memClass   班级
     * @param avatarUrl  图像二进制文件(转32位)
     * @Description：设置用户信息接口
     * @param: callBack
     */
    public static void setUserClassInfo(String memberId, String picture, String nikeName, String firstName,
                                        String schoolId, String sex, String schoolName, String mobileNo, String grade,
                                        String memClass, String avatarUrl, H.CallBack callBack) {
        // Every field except memClass is null-checked. memClass is escaped directly, so a null
        // class is sent as the text null while the other missing fields become "".
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"picture\":\"" + (picture == null ? "" : picture) + "\","
                + "\"nikeName\":\"" + escapeJson(nikeName == null ? "" : nikeName) + "\","
                + "\"firstName\":\"" + escapeJson(firstName == null ? "" : firstName) + "\","
                + "\"schoolId\":\"" + (schoolId == null ? "" : schoolId) + "\","
                + "\"sex\":\"" + (sex == null ? "" : sex) + "\","
                + "\"schoolName\":\"" + escapeJson(schoolName == null ? "" : schoolName) + "\","
                + "\"mobileNo\":\"" + escapeJson(mobileNo == null ? "" : mobileNo) + "\","
                + "\"grade\":\"" + (grade == null ? "" : grade) + "\","
                + "\"memClass\":\"" + escapeJson(memClass) + "\","
                + "\"avatarUrl\":\"" + (avatarUrl == null ? "" : avatarUrl) + "\"" + "}";
        // setUserClassInfo and perfectInfo both use code 05017; this call adds memberId, schoolId,
        // sex, schoolName, grade, memClass and avatarUrl.
        H.kkRequest(postObject, null, "05017", callBack);
    }

    /**
     * 课前测试获取试题接口
     *
     * @param courseId
     * @param needThirdQuestions 是否需要第三方来源的试题，一期中0代表不要，1代表要，原型中都为0
     * @param callback
     */
    public static void mstGetTestBeforeList(String courseId, int needThirdQuestions, H.CallBack callback) {
        // needThirdQuestions goes in as a bare number, 0 or 1, and is not quoted.
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
            json.put("needThirdQuestions", needThirdQuestions);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent under code 14001 with no headers.
        H.kkRequest(json.toString(),
                null, "14001", callback);
    }


    /**
     * 课前测试解答试题接口
     * @param memberId
     * @param courseId
     * @param startTime 答题开始时间，精确到秒，时间戳
     * @param endTime   答题结束时间，精确到秒，时间戳
     * @param answers   答案集合
     * @param callback
     */
    public static void setTestBeforeAnswer(String memberId, String courseId, long startTime,long endTime, ArrayList<? extends CheckAnswerInfoEntity> answers,
                                           H.CallBack callback) {
        // The answer submissions share this shape: scalar fields plus a userAnswers array built
        // from the list.
        JSONObject json = new JSONObject();
        JSONArray answerArray = new JSONArray();
        try {
            json.put("memberId", memberId);
            json.put("courseId",courseId);
            // The start and end times are longs and are written as bare numbers.
            json.put("startTime",startTime);
            json.put("endTime",endTime);

            // Each entry becomes one object with questionId, answer and sourceType, in list order.
            // An empty list sends an empty array. A null list throws NullPointerException, which
            // the JSONException catch does not handle, so nothing is sent.
            for (int i = 0; i < answers.size(); i++) {
                JSONObject answerJson = new JSONObject();
                answerJson.put("questionId",answers.get(i).questionId);
                answerJson.put("answer",answers.get(i).answer);
                answerJson.put("sourceType",answers.get(i).sourceType);
                answerArray.put(answerJson);
            }

            // The array is attached only after the loop. If a put throws part-way, userAnswers is
            // missing from the body that is still sent below.
            json.put("userAnswers", answerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14002", callback);
    }


    /**
     * 获取课前测试结果
     *
     * @param needThirdQuestions 是否需要第三方来源的试题，一期中0代表不要，1代表要，原型中都为0
     * @param callback
     */
    public static void getTestBeforeResult(String memberId, String courseId, String batchId, int needThirdQuestions,
                                           H.CallBack callback) {
        // Sends memberId, courseId, batchId and needThirdQuestions under code 14003; batchId is a
        // String.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("courseId", courseId);
            json.put("batchId", batchId);
            json.put("needThirdQuestions", needThirdQuestions);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        H.kkRequest(json.toString(),
                null, "14003", callback);
    }



   /**
    * 判断是否需要补救测试
    *
    * @param callback
    */
   public static void getIsNeedTestAfter(String memberId, String lessonId,
                                         H.CallBack callback) {
       JSONObject json = new JSONObject();
       try {
           json.put("memberId", memberId);
           json.put("lessonId",lessonId);
           // This call always sends needThirdQuestions as 1. The other test calls take it as a
           // parameter.
           json.put("needThirdQuestions", 1);
       } catch (JSONException e) {
           e.printStackTrace();
       }

       H.kkRequest(json.toString(),
               null, "14004", callback);
   }


    /**
     * 获取补救试题
     *
     * @param lessonId
     * @param callback
     */
    public static void getTestAfterQuestionList(String courseId, String lessonId, int needThirdQuestions, H.CallBack callback) {
        // No memberId is sent here; the body carries only the course, the lesson and the flag.
        JSONObject json = new JSONObject();
        try {

            json.put("courseId", courseId);
            json.put("lessonId", lessonId);
            json.put("needThirdQuestions", needThirdQuestions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        H.kkRequest(json.toString(),
                null, "14005", callback);
    }


    /**
     * 补救测试解答接口
     *
     * @param memberId
     * @param lessonId
     * @param startTime 答题开始时间，精确到秒，时间戳
     * @param endTime   答题结束时间，精确到秒，时间戳
     * @param answers   答案集合
     * @param callback
     */
    public static void setTestAfterAnswer(String memberId, String lessonId, long startTime, long endTime, ArrayList<? extends CheckAnswerInfoEntity> answers,
                                          H.CallBack callback) {
        // Same build as setTestBeforeAnswer, with lessonId in place of courseId, under code 14006.
        JSONObject json = new JSONObject();
        JSONArray answerArray = new JSONArray();
        try {
            json.put("memberId", memberId);
            json.put("lessonId", lessonId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            // One object per answer, in list order; the empty and null list cases behave as in
            // setTestBeforeAnswer.
            for (int i = 0; i < answers.size(); i++) {
                JSONObject answerJson = new JSONObject();
                answerJson.put("questionId", answers.get(i).questionId);
                answerJson.put("answer", answers.get(i).answer);
                answerJson.put("sourceType", answers.get(i).sourceType);
                answerArray.put(answerJson);
            }

            json.put("userAnswers", answerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14006", callback);
    }


    /**
     * 获取补救测试结果
     *
     * @param needThirdQuestions 是否需要第三方来源的试题，一期中0代表不要，1代表要，原型中都为0
     * @param callback
     */
    public static void getTestAfterResult(String memberId, String lessonId, String batchId, int needThirdQuestions, H.CallBack callback) {
        // The parameter order is memberId, lessonId, batchId, then needThirdQuestions. The flag is
        // a bare number.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("lessonId", lessonId);
            json.put("batchId", batchId);
            json.put("needThirdQuestions", needThirdQuestions);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        H.kkRequest(json.toString(), null, "14007", callback);
    }

    /**
     * @Description: 获取年级学科列表
     */
    public static void getGradeSubjectsList(String memberId, H.CallBack callBack) {
        // Sends a body with a single memberId field under code 03004.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03004", callBack);
    }

    /**
     * @Description: 根据分类查询所有课程列表
     */
    public static void getAllCourseList(String grade, String subjectId, String memberId,
                                        String sortOrder, int pageIndex,
                                        int pageSize, H.CallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            // name is always sent as an empty string, so this call never filters by name.
            json.put("name", "");
            json.put("grade", grade);
            json.put("subjectId", subjectId);
            json.put("memberId", memberId);
            json.put("sortOrder", sortOrder);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03003", callBack);
    }

    /**
     * 获取我的课程列表
     *
     * @param memberId
     * @param grade
     * @param subjectIdSearch
     * @param percentSearch
     * @param pageIndex 仅在大于0时传递
     * @param pageSize  仅在大于0时传递
     * @param callBack
     */
    public static void getMyCourseList(String memberId, String grade, String subjectIdSearch,
                                       String percentSearch, int pageIndex, int pageSize,
                                       H.CallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("grade", grade);
            json.put("subjectIdSearch", subjectIdSearch);
            json.put("percentSearch", percentSearch);
            // The paging fields are sent only when positive. For example, pageIndex 0 and pageSize
            // 20 give a body with pageSize but no pageIndex key, and two zeros give neither.
            if (pageIndex > 0)
                json.put("pageIndex", pageIndex);
            if (pageSize > 0)
                json.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "05018", callBack);
    }


    /**
     * 首页轮播点击数据收集
     *
     * @param bannerId
     * @param memberId
     * @param osType
     * @param osVersion
     * @param networkType
     * @param ip
     * @param callBack
     */
    public static void bannerClickGather(String bannerId, String memberId,
                                         String osType, String osVersion,
                                         String networkType, String ip, H.CallBack callBack) {
        // All six values are inserted as given, each inside quotes.
        String postObject = "{" + "\"bannerId\":\"" + bannerId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"osType\":\"" + osType + "\","
                + "\"osVersion\":\"" + osVersion + "\","
                + "\"networkType\":\"" + networkType + "\","
                + "\"ip\":\"" + ip + "\"" + "}";
        H.kkRequest(postObject, null, "15001", callBack);

    }

    /**
     * @param basicDataId 收集类型ID 若没有传空
     * @param deviceId    渠道ID
     * @param type        收集类型( 0-错误日志信息，1-渠道下载信息)
     * @param memberId    错误类型Id ( 用户ID)
     * @param channelName 渠道名称
     * @param osType      操作系统类型 1：ios，2：android
     * @param osVersion   操作系统版本
     * @param breakType   错误类型Id(1-java崩溃, 2-native崩溃)
     * @param resolution  手机分辨率
     * @param position    位置
     * @param callBack
     */
    public static void baseDataGather(String basicDataId, String deviceId, String type,
                                      String memberId, String channelName, String osType,
                                      String osVersion, String breakType, String resolution,
                                      String position, H.CallBack callBack) {
        // A null basicDataId becomes "". The deviceId argument is sent under the key deviceID,
        // with a capital D, which must stay as written.
        String postObject = "{" + "\"basicDataId\":\"" + (basicDataId == null ? "" : basicDataId) + "\","
                + "\"deviceID\":\"" + deviceId + "\","
                + "\"type\":\"" + type + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"channelName\":\"" + channelName + "\","
                + "\"osType\":\"" + osType + "\","
                + "\"osVersion\":\"" + osVersion + "\","
                + "\"breakType\":\"" + breakType + "\","
                + "\"resolution\":\"" + resolution + "\","
                + "\"position\":\"" + position + "\"}";

        H.kkRequest(postObject, null, "15002", callBack);

    }

    /**
     * @param osType      类型        1：IOS， 2：Android
     * @param osVersion   操作系统版本号
     * @param appVersion  应用版本号
     * @param deviceType  设备类型  例如：iPhone、VIVO、小米小米、三星等
     * @param memberId    用户ID
     * @param featureCode 功能编码
     * @param featureDesc 功能描述
     * @param callBack    回调
     */
    public static void functionDataGather(String osType, String osVersion, String appVersion,
                                          String deviceType, String memberId, String featureCode,
                                          String featureDesc, H.CallBack callBack) {
        // Every value, including featureDesc, is inserted as given inside quotes.
        String postObject = "{" + "\"osType\":\"" + osType + "\","
                +"\"osVersion\":\"" + osVersion + "\","
                +"\"appVersion\":\"" + appVersion + "\","
                +"\"deviceType\":\"" + deviceType + "\","
                +"\"memberId\":\"" + memberId + "\","
                +"\"featureCode\":\"" + featureCode + "\","
                +"\"featureDesc\":\"" + featureDesc + "\"}";

        H.kkRequest(postObject, null, "15003", callBack);
    }

    /**
     * @param memberId    用户ID
     * @param commodityId 商品ID
     * @param courseId    课程ID
     * @param targetLevel 目标级别 0课程  1老师
     * @param content     课程描述
     * @param praiseRate  点赞率
     * @param callBack
     * @Description: 课程发表评论
     */
    public static void publishCourseComment(String memberId,
                                            String commodityId, String courseId, String targetLevel,
                                            String content, String praiseRate,
                                            H.CallBack callBack) {
        // Only content is escaped. targetLevel and praiseRate are Strings and are sent as given.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"commodityId\":\"" + commodityId + "\","
                + "\"courseId\":\"" + courseId + "\","
                + "\"targetLevel\":\"" + targetLevel + "\","
                + "\"content\":\"" + escapeJson(content) + "\","
                + "\"praiseRate\":\"" + praiseRate + "\"}";
        H.kkRequest(postObject, null, "03005", callBack);
    }

    /**
     * @param commodityId 商品ID
     * @param memberId    用户ID
     * @param targetLevel 级别 0老师  1课程
     * @param pageIndex   页码
     * @param pageSize    显示条数
     * @param callBack
     * @Description: 获取课程评论列表
     */
    public static void getCourseCommentList(String commodityId, String memberId,
                                            String targetLevel, int pageIndex,
                                            int pageSize, H.CallBack callBack) {
        // targetLevel is a String; the paging ints are sent quoted.
        String postObject = "{" + "\"commodityId\":\"" + commodityId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"targetLevel\":\"" + targetLevel + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"}";
        H.kkRequest(postObject, null, "03006", callBack);
    }

    /**
     * @param commentId 评论ID
     * @param memberId  用户ID
     * @param pageIndex 页码
     * @param pageSize  显示条数
     * @param callBack
     * @Description: 获取评论详情
     */
    public static void getCourseCommentDetail(String commentId, String memberId,
                                              int pageIndex, int pageSize,
                                              H.CallBack callBack) {
        // Same shape as getCourseCommentList minus commodityId and targetLevel, keyed by
        // commentId.
        String postObject = "{" + "\"commentId\":\"" + commentId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"pageIndex\":\"" + pageIndex + "\","
                + "\"pageSize\":\"" + pageSize + "\"}";
        H.kkRequest(postObject, null, "03007", callBack);
    }

    /**
     * @param memberId  用户ID
     * @param commentId 某个评论
     * @param content   评论内容
     * @param callBack
     * @Description: 评论回复
     */
    public static void courseCommentAnswer(String memberId, String commentId,
                                           String content, H.CallBack callBack) {
        // Only content is escaped.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"commentId\":\"" + commentId + "\","
                + "\"content\":\"" + escapeJson(content) + "\"}";
        H.kkRequest(postObject, null, "03008", callBack);
    }

    /**
     * @param commentId 评论ID
     * @param memberId  用户ID
     * @param type      类型
     * @param callBack
     * @Description: 评论点赞
     */
    public static void courseCommentPraise(String commentId, String memberId,
                                           int type, H.CallBack callBack) {
        // type is an int here and is sent quoted, for example 1 becomes "1".
        String postObject = "{" + "\"commentId\":\"" + commentId + "\","
                + "\"memberId\":\"" + memberId + "\","
                + "\"type\":\"" + type + "\"}";
        H.kkRequest(postObject, null, "03009", callBack);
    }

    /**
     * @param commentId 评论ID
     * @param callBack
     * @Description: 删除评论
     */
    public static void courseIsDeleted(String commentId, H.CallBack callBack) {
        // Sends a body with a single commentId field under code 03016.
        String postObject = "{" + "\"commentId\":\"" + commentId + "\"}";
        H.kkRequest(postObject, null, "03016", callBack);
    }

    /**
     * 课程收藏
     *
     * @param memberId    用户ID
     * @param commodityId 课程ID
     * @param callback
     */
    public static void courseCollect(String memberId, String commodityId, H.CallBack callback) {
        // Sends memberId and commodityId, each quoted, under code 16002.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"commodityId\":\"" + commodityId + "\"}";
        H.kkRequest(postObject, null, "16002", callback);

    }

    /**
     * 我的收藏
     *
     * @param memberId  用户ID
     * @param callBack
     */
    public static void getMyFavoritesList(String memberId, int pageIndex,
                                          int pageSize, H.CallBack callBack) {
        // Paging ints are written as bare numbers by JSONObject.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "16001", callBack);
    }

    /**
     * 获取我的播放记录
     * @param memberId 用户id
     * @param callBack
     */
    @kotlin.Deprecated(message = "待删除")
    public static void getMyPlayRecordList(String memberId, H.CallBack callBack) {
        // Sends a body with a single memberId field under code 05019.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "05019", callBack);
    }

    /**
     * 获取我的积分
     * @param memberId 用户id
     * @param callBack
     */
    public static void getMyPoint(String memberId, H.CallBack callBack) {
        // Same single-field body as getMyPlayRecordList, under code 05020.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "05020", callBack);
    }

    /**
     * 兑换积分
     *
     *
     * @param topicId 帖子id
     * @param memberId 用户id
     * @param callBack
     */
    public static void usePoint(String topicId, String memberId, H.CallBack callBack) {
        // Sends topicId and memberId under code 12011.
        JSONObject json = new JSONObject();
        try {
            json.put("topicId", topicId);
            json.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "12011", callBack);
    }

    /**
     * Sends a new post under code 12012 with every parameter as a quoted field, ints included.
     * topicType sits beside the vote and argue fields, and all of them are sent whether or not
     * they apply.
     */
    public static void mstSendPostNew(String memberId, String circleId, String circleType,
                                      String title, String content, String imgUrl,
                                      int isCourseware, int isSecretInfo, int topicType,
                                      String optionItemContent, String voteSingleOption, String voteEndDate,
                                      String proView, String oppoView, String argueEndDate,
                                      String thanksTeacherId,
                                      H.CallBack callBack) {
        // title, content, optionItemContent, proView and oppoView are escaped. The ids, dates and
        // voteSingleOption are inserted as given.
        String postObject = "{" + "\"memberId\":\"" + memberId + "\","
                + "\"circleId\":\"" + circleId + "\","
                + "\"circleType\":\"" + circleType + "\","
                + "\"title\":\"" + escapeJson(title) + "\","
                + "\"content\":\"" + escapeJson(content) + "\","
                + "\"imgUrl\":\"" + imgUrl + "\","
                + "\"isCourseware\":\"" + isCourseware + "\","
                + "\"isSecretInfo\":\"" + isSecretInfo + "\","
                + "\"topicType\":\"" + topicType + "\","
                + "\"optionItemContent\":\"" + escapeJson(optionItemContent) + "\","
                + "\"voteSingleOption\":\"" + voteSingleOption + "\","
                + "\"voteEndDate\":\"" + voteEndDate + "\","
                + "\"proView\":\"" + escapeJson(proView) + "\","
                + "\"oppoView\":\"" + escapeJson(oppoView) + "\","
                + "\"argueEndDate\":\"" + argueEndDate + "\","
                + "\"thanksTeacherId\":\"" + thanksTeacherId + "\"}";


        H.kkRequest(postObject, null, "12012", callBack);
    }

    /**
     * Sends an empty body under code 12013; the list request has no parameters.
     */
    public static void mstGetTeacherList(H.CallBack callBack) {
        H.kkRequest("", null, "12013", callBack);
    }


    /**
     * Builds a URL rather than a JSON body and passes it to H.kkVideoRequest.
     */
    public static void getVideoUrlNew(String urlParams, H.CallBack callBack) {
        // urlParams must already be a query fragment without a trailing ampersand. For example,
        // "id=12" gives H.videoBaseUrl followed by id=12&protocol=hls.
        String url = H.videoBaseUrl + urlParams + "&protocol=hls";
        H.kkVideoRequest(url, callBack);
    }

    /**
     * 获取视频链接地址(直播回放)
     */
    public static void getLiveUrl(String lessonId, H.CallBack callBack) {
        // Sends a body with a single lessonId field under code 03010.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03010", callBack);
    }

    /**
     * 获取直播列表
     *
     * @param memberId  用户Id
     * @param pageIndex 页码
     * @param pageSize  页面条数
     * @param callBack
     */
    public static void getLiveList(String memberId, int pageIndex, int pageSize,
                                   H.CallBack callBack) {
        // Same memberId/paging shape as getMyFavoritesList, under code 03013.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03013", callBack);
    }

    /**
     * 获取直播信息
     *
     * @param commodityId 产品Id
     * @param memberId    用户Id
     * @param callBack
     */
    @kotlin.Deprecated(message = "即将删除")
    public static void getLiveDetailInfo(String commodityId, String memberId,
                                         H.CallBack callBack) {
        // Sends commodityId and memberId under code 03015.
        JSONObject json = new JSONObject();
        try {
            json.put("commodityId", commodityId);
            json.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03015", callBack);
    }

    /**
     * 新：获取直播课程信息
     * @param memberId
     * @param pageIndex
     * @param pageSize
     * @param callBack
     */
    public static void getLiveRoomList(String memberId,
                                       int pageIndex, int pageSize, H.CallBack callBack){
        JSONObject json = new JSONObject();

        try {
            json.put("memberId", memberId);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            // versionFlag is always 1. The caller cannot change it.
            json.put("versionFlag", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03014", callBack);
    }

    /**
     * 获取课堂测试题目列表
     *
     * @param lessonId           课程id
     * @param timePoint          播放器当前时间戳，单位：秒
     * @param needThirdQuestions 是否需要第三方来源的试题，一期中0代表不要，1代表要，原型中都为0
     * @param callBack
     */
    public static void mstGetTestOnClassList(String lessonId, long timePoint, int needThirdQuestions,
                                             H.CallBack callBack) {
        // timePoint, the player position in seconds, is a long written as a bare number.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
            json.put("timePoint", timePoint);
            json.put("needThirdQuestions", needThirdQuestions);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14008", callBack);
    }


    /**
     * 课堂测试回答提交
     *
     * @param memberId    用户Id
     * @param questionId  题目Id
     * @param lessonId    课程Id
     * @param userAnswers 用户答案
     * @param sourceType  试题来源：0-KK，1-第三方
     * @param callBack
     */
    public static void setTestOnClassAnswer(String memberId, String questionId,
                                            String lessonId, String userAnswers,
                                            int sourceType, H.CallBack callBack) {
        JSONObject json = new JSONObject();
        JSONArray answerArray = new JSONArray();
        try {
            json.put("memberId", memberId);
            json.put("questionId", questionId);
            json.put("lessonId", lessonId);
            // Unlike the other answer submissions, userAnswers here is a single string value, not
            // an array of answer objects.
            json.put("userAnswers", userAnswers);
            // sourceType is an int and is written as a bare number.
            json.put("sourceType", sourceType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14009", callBack);
    }

    /**
     * 获取IM服务器所需要的参数
     *
     * @param userId   用户id
     * @param token    token信息
     * @param lessonId 课程id
     * @param callBack
     */
    public static void getIMParams(String userId, String token, String lessonId,
                                   H.CallBack callBack) {
        // Sends userId, token and lessonId under code 03011.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
            json.put("token", token);
            json.put("lessonId", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03011", callBack);
    }

    /**
     * 获取直播IM群组中人数
     *
     * @param liveId
     * @param callBack
     */
    public static void getIMPersonNum(String liveId, String lessonId, H.CallBack callBack) {
        // Sends liveId and lessonId under code 03012.
        JSONObject json = new JSONObject();
        try {
            json.put("liveId", liveId);
            json.put("lessonId", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03012", callBack);
    }

    /**
     * 通过关键字搜索课程
     *
     * @param memberId      用户id
     * @param searchContent 关键字
     * @param pageIndex     页码
     * @param pageSize      每页数量
     * @param callBack
     */
    public static void getSearchCourseList(String memberId, String searchContent,
                                           int pageIndex, int pageSize, H.CallBack callBack) {
        // getSearchCourseList and getSearchHasBoughtCourseList build identical bodies and differ
        // only in the code, 17001 versus 17002.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("searchContent", searchContent);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "17001", callBack);
    }

    /**
     * 通过关键字搜索已购课程
     *
     * @param memberId      用户id
     * @param searchContent 关键字
     * @param pageIndex     页码
     * @param pageSize      每页数量
     * @param callBack
     */
    public static void getSearchHasBoughtCourseList(String memberId, String searchContent,
                                                    int pageIndex, int pageSize, H.CallBack callBack) {
        // Same body as getSearchCourseList; the code 17002 selects the bought-course search.
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("searchContent", searchContent);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "17002", callBack);
    }

    /**
     * 获取首页数据
     * @param version 版本号
     * @param callBack
     */
    public static void getMainPageData(String version, H.CallBack callBack) {
        JSONObject json = new JSONObject();
        try {
            // os is always the string "2" and versionFlag always 1. Only version comes from the
            // caller.
            json.put("os","2");
            json.put("version", version);
            json.put("versionFlag", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "07004", callBack);
    }

    /**
     * 获取场次列表
     * @param callback
     */
    public static void getSiteList(H.CallBack callback) {
        // Sends an empty string body under code 18001.
        H.kkRequest("", null, "18001", callback);
    }


    /**
     * 设置场id
     * @param siteId
     * @param callback
     */
    public static void setSiteId(String siteId, H.CallBack callback) {
        // Sends a body with a single siteId field under code 18002.
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", siteId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "18002", callback);
    }



    /**
     * 获取成长课堂列表
     * @param pageIndex
     * @param pageSize
     * @param type
     * @param callback
     */
    public static void getGrowList(int pageIndex, int pageSize, int type, H.CallBack callback) {
        // All three values are bare numbers; no memberId is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex",pageIndex);
            json.put("pageSize",pageSize);
            json.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "13011", callback);
    }
    /**
     * 获取课程列表
     * @param termId 学期id
     * @param subjectId 专题id
     * @param textbookVersionId 教材id
     * @param catalogBackId 目录id
     * @param courseLevelId 难度id
     * @param courseTypeId 课程类型id
     * @param callback
     */
    public static void getCourseList(int termId, int subjectId, int textbookVersionId,
                                     int catalogBackId, int courseLevelId, int courseTypeId, int pageIndex,
                                     int pageSize, H.CallBack callback) {
        // Every filter id is an int and is always sent, so the caller must pass whatever value the
        // server treats as no filter.
        JSONObject json = new JSONObject();
        try {
            json.put("termId",termId);
            json.put("subjectId",subjectId);
            json.put("textbookVersionId",textbookVersionId);
            json.put("catalogBackId",catalogBackId);
            json.put("courseLevelId",courseLevelId);
            json.put("courseTypeId",courseTypeId);
            json.put("pageIndex",pageIndex);
            json.put("pageSize",pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "20011", callback);
    }


    /**
     *获取我的课堂中正在上的课和正在录制中的课
     * @param callback
     */
    public static void getMyClassroomInfo(H.CallBack callback) {
        // getMyClassroomInfo, getRecommendedList and getAllTermSubjectList send an empty string
        // body and differ only in code.
        H.kkRequest("", null, "20001", callback);
    }

    /**
     * 获取推荐列表
     * @param callback
     */
    public static void getRecommendedList(H.CallBack callback) {
        // Empty body under code 20008.
        H.kkRequest("", null, "20008", callback);
    }


    /**
     * 获取所有学期和学科
     * @param callback
     */
    public static void getAllTermSubjectList(H.CallBack callback) {
        // Empty body under code 20002.
        H.kkRequest("", null, "20002", callback);
    }


    /**
     * 获取直播列表
     */

    public static void getMyLiveList(int termId, int subjectId, int teacherId, int liveStatus, int pageIndex,
                                     H.CallBack callback) {
        // There is no pageSize parameter. Each page is requested with pageSize 20, so callers
        // paging by index step through 20 items at a time.
        JSONObject json = new JSONObject();
        try {
            json.put("termId", termId);
            json.put("subjectId", subjectId);
            json.put("teacherId", teacherId);
            json.put("liveStatus", liveStatus);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", 20);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "20010", callback);
    }




    /**
     * 获取我的课堂  获取教材列表
     */
    public static void getTextbookVersionList(int termId, int subjectId, H.CallBack callback) {
        // Sends termId and subjectId as bare numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("termId", termId);
            json.put("subjectId", subjectId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "20003", callback);
    }


    /**
     *  我的课堂 设置学科教材
     */
    public static void setTermProjectTextbook(int termId, int subjectId, int textbookVersionId,
                                              H.CallBack callback) {
        // Sends termId, subjectId and textbookVersionId as bare numbers under code 20007.
        JSONObject json = new JSONObject();
        try {
            json.put("termId", termId);
            json.put("subjectId", subjectId);
            json.put("textbookVersionId", textbookVersionId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "20007", callback);
    }

    /**
     *  我的课堂 当学期
     */
    public static void setTermInfo(int termId, H.CallBack callback) {
        // Sends a body with a single termId field under code 20006.
        JSONObject json = new JSONObject();
        try {
            json.put("termId", termId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "20006", callback);
    }

    /**
     *  获取FM页面的标签
     */
    public static void getFmFilter(H.CallBack callback) {
        // Empty body under code 13010.
        H.kkRequest("", null, "13010", callback);
    }

    /**
     * Same empty-body form as getFmFilter, under code 13012.
     */
    public static void getGrowFilter(H.CallBack callback) {
        H.kkRequest("", null, "13012", callback);
    }







    /**
     *  课后测试
     */
    public static void getQuestionListAfterCourse(String courseId,
                                                  H.CallBack callback) {
        // Sends a body with a single courseId field under code 14013.
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14013", callback);

    }


    /**
     *  解答课后测试试题提交
     */
    public static void setQuestionAnswerAfterCourse(String courseId, long startTime,
                                                    long endTime, ArrayList<CheckAnswerInfoEntity> answers,
                                                    H.CallBack callback) {
        // The list type is exactly ArrayList<CheckAnswerInfoEntity>, without the wildcard the
        // earlier submit methods use, so a list of a subtype will not compile here. No memberId is
        // sent.
        JSONObject json = new JSONObject();
        JSONArray answerArray = new JSONArray();
        try {
            json.put("courseId", courseId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            // Each answer becomes an object with questionId, answer and sourceType, in list order;
            // an empty list sends an empty array.
            for (int i = 0; i < answers.size(); i++) {
                JSONObject answerJson = new JSONObject();
                answerJson.put("questionId", answers.get(i).questionId);
                answerJson.put("answer", answers.get(i).answer);
                answerJson.put("sourceType", answers.get(i).sourceType);
                answerArray.put(answerJson);
            }

            json.put("userAnswers", answerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14014", callback);
    }


    /**
     *  获取课后测试结果
     */
    public static void getQuestionAnalysisAfterCourse(String courseId, String batchId,
                                                      H.CallBack callback) {
        // Sends courseId and batchId under code 14015.
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
            json.put("batchId", batchId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14015", callback);
    }


    /**
     *  获取补救试题列表
     */
    public static void getQuestionListRemedy(String lessonId, String batchId,
                                             H.CallBack callback) {
        // Sends lessonId and batchId under code 14010.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
            json.put("batchId", batchId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14010", callback);

    }


    /**
     *  提交补救试题答案
     */
    public static void setQuestionAnswerRemedy(String lessonId, String batchId,
                                      long startTime, long endTime,
                                      ArrayList<CheckAnswerInfoEntity> answers,
                                      H.CallBack callback) {
        // Same answer-array build as setQuestionAnswerAfterCourse, keyed by lessonId and batchId,
        // under code 14011.
        JSONObject json = new JSONObject();
        JSONArray answerArray = new JSONArray();
        try {
            json.put("lessonId", lessonId);
            json.put("batchId", batchId);
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            for (int i = 0; i < answers.size(); i++) {
                JSONObject answerJson = new JSONObject();
                answerJson.put("questionId", answers.get(i).questionId);
                answerJson.put("answer", answers.get(i).answer);
                answerJson.put("sourceType", answers.get(i).sourceType);
                answerArray.put(answerJson);
            }

            json.put("userAnswers", answerArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14011", callback);

    }



    /**
     *  获取试题的分析
     */
    public static void getQuestionAnalysisRemedy(String lessonId, String batchId,
                                                 String afterBatchId, H.CallBack callback) {
        // Carries two batch ids, batchId and afterBatchId, alongside lessonId.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
            json.put("batchId", batchId);
            json.put("afterBatchId", afterBatchId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "14012", callback);
    }


    /**
     * 发送提问消息
     *
     */
    public static void askRequest(String lessonId, String content,
                                  H.CallBack callback) {

        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
            json.put("content", content);
            // imageUrl is always sent as an empty string; this method has no way to attach an
            // image.
            json.put("imageUrl", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03030", callback);
    }

    /**
     * 提交问题答案
     *
     */
    public static void answerSubmit( int questionId, int answer,
                                     H.CallBack callback) {

        // questionId and answer are ints and are written as bare numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("questionId", questionId);
            json.put("answer", answer);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03031", callback);
    }

    /**
     *  看课计时
     * @param lessonId
     * @param callback
     */
    public static void getLessonPlayPercent(String lessonId, H.CallBack callback) {
        // Sends a body with a single lessonId field under code 04005.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "04005", callback);
    }


    /**
     *  获取首页数据  直播版本使用
     * @param callback
     */
    public static void getMainLiveData(H.CallBack callback) {
        // Empty body under code 23001.
        H.kkRequest("", null, "23001", callback);
    }


    /**
     *  获取当前学期所有学科
     * @param termId
     * @param callback
     */
    public static void getTermSubjectList(int termId, H.CallBack callback) {
        // Sends a body with a single termId field under code 02001.
        JSONObject json = new JSONObject();
        try {
            json.put("termId", termId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "02001", callback);
    }


    /**
     *  获取当前学期首页课程列表
     * @param termId
     * @param subjectId
     * @param textbookVersionId
     * @param teacherId
     * @param catalogBackId
     * @param courseLevelId
     * @param courseTypeId
     * @param pageIndex
     * @param pageSize
     * @param containFree
     * @param containQuestions
     * @param callback
     */
    public static void getHomeCourseList(int termId, int subjectId, int textbookVersionId,
                                         int teacherId, int catalogBackId, int courseLevelId,
                                         int courseTypeId, int pageIndex, int pageSize,
                                         int containFree, int containQuestions,
                                         H.CallBack callback) {
        // The keys are put in a different order from the parameters (teacherId before
        // textbookVersionId). JSON object keys carry no order, so this does not change what the
        // server receives.
        JSONObject json = new JSONObject();
        try {
            json.put("termId", termId);
            json.put("subjectId", subjectId);
            json.put("teacherId", teacherId);
            json.put("textbookVersionId", textbookVersionId);
            json.put("catalogBackId", catalogBackId);
            json.put("courseLevelId", courseLevelId);
            json.put("courseTypeId", courseTypeId);
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
            // containFree and containQuestions are ints and go out as bare numbers.
            json.put("containFree", containFree);
            json.put("containQuestions", containQuestions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "02003", callback);
    }

    /**
     *  获取排行榜列表
     * @param siteId
     * @param termId
     * @param callback
     */
    public static void getCourseRank(String siteId, int termId, H.CallBack callback) {
        // siteId is a String and termId an int, so the body mixes a quoted value with a bare
        // number.
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", siteId);
            json.put("termId", termId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "02004", callback);
    }
    /**
     *获取学的课程列表（已购）
     * @param pageIndex
     * @param pageSize
     * @param callback
     */
    public static void getLearnCourseList(int pageIndex, int pageSize, H.CallBack callback) {
        // Sends only paging numbers; no memberId is included.
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex);
            json.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03018", callback);
    }
    /**
     *  关联学习计划
     * @param commodityIds
     * @param rcIds
     * @param callback
     */
    public static void addToStudyList(ArrayList<Integer> commodityIds,
                                      ArrayList<Integer> rcIds, H.CallBack callback) {
        // Builds two JSON arrays of ints and sends both under code 03017.
        JSONObject json = new JSONObject();
        JSONArray commodityIdArray = new JSONArray();
        JSONArray rcIdArray = new JSONArray();

        try {
            // commodityIds must not be null, because its size is read directly.
            for (int i = 0; i< commodityIds.size(); i++) {
                commodityIdArray.put(commodityIds.get(i));
            }

            // A null rcIds list is allowed and gives an empty array, so the rcIds key is always
            // present, as [] when nothing is passed.
            if(rcIds != null) {
                for(int j = 0; j < rcIds.size(); j++){
                    rcIdArray.put(rcIds.get(j));
                }
            }
            json.put("commodityIds", commodityIdArray);
            json.put("rcIds", rcIdArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03017", callback);
   }
    /**
     *  获取内容总结
     * @param lessonId
     * @param callback
     */
    public static void getSummarizeInfo(String lessonId, H.CallBack callback) {
        // Sends a body with a single lessonId field under code 03019.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03019", callback);
    }
    /**
     *  获得专题列表
     * @param siteId
     * @param callback
     */
    public static void getCourseSpecial(String siteId, H.CallBack callback) {
        // Sends a body with a single siteId field under code 02005.
        JSONObject json = new JSONObject();
        try {
            json.put("siteId", siteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "02005", callback);
    }
    /**
     * 拉取学习排行榜
     *
     */
    public static void getLearnRank(H.CallBack callback) {
        // The body argument is null here, not "" or "{}" as in the other parameterless calls.
        H.kkRequest(null, null, "05025", callback);
    }

    /**
     * 拉取设备黑名单列表
     *
     */
    public static void getDeviceList(H.CallBack callback) {
        // This call also passes a null body, as getLearnRank does.
        H.kkRequest(null, null, "99999", callback);
    }
    /**
     * 获取机器人接入列表
     * @param lessonId
     * @param callback
     */
    public static void sendIMInformation(String lessonId, H.CallBack callback) {
        // Sends a body with a single lessonId field under code 03020.
        JSONObject json = new JSONObject();
        try {
            json.put("lessonId", lessonId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "03020", callback);
    }

    /**
     * 记录课程播放信息
     */
    public static void recordProgress(String memberId, String courseId, String courseLessonId,
                                      long startTime, long endTime, long realTime,
                                      String uuid, H.CallBack callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("memberId", memberId);
            json.put("courseId", courseId);
            json.put("courseLessonId", courseLessonId);
            // The three time values are longs and are written as bare numbers.
            json.put("startTime", startTime);
            json.put("endTime", endTime);
            json.put("realTime", realTime);
            json.put("uuid", uuid);
            // bizType is always LIVE and sourceType always Android, whatever kind of lesson the
            // progress belongs to.
            json.put("bizType", "LIVE");
            json.put("sourceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "05026", callback);

    }

    /**
     * 我的积分（成就值）：总值及各来源的分值、连续签到天数和最后签到时间
     *
     * @param cardType 卡类型
     * @param callBack
     */
    public static void MyGrade(String cardType, H.CallBack callBack) {
        // Built by hand around a single field; cardType is inserted as given, so null is sent as
        // the text null.
        String request = "{\"cardType\":\"" + cardType + "\"}";
        H.kkRequest(request, null, "24001", callBack);
    }

    /**
     * 增加积分；回复的 data 为新的总值
     *
     * @param typeId 积分类型（见积分列表 typeid）
     * @param number 增加的分值
     * @param action 操作名，如 addnumber、givegacknumber
     * @param callBack
     */
    public static void GradeAdd(int typeId, int number, String action, H.CallBack callBack) {
        // GradeAdd, GradeSub and GradeSign send the same gradeRequest body and differ only in the
        // code.
        H.kkRequest(gradeRequest(typeId, number, action), null, "24002", callBack);
    }

    /** 扣除积分 (e.g. for a download); data is the new total, a failure when the points don't reach. */
    public static void GradeSub(int typeId, int number, String action, H.CallBack callBack) {
        // Same body as GradeAdd but under code 26003.
        H.kkRequest(gradeRequest(typeId, number, action), null, "26003", callBack);
    }

    /**
     * 签到得分；回复的 data 为新的总值
     *
     * @param typeId 积分类型（签到为 2）
     * @param number 签到所得分值
     * @param action 操作名 sign
     * @param callBack
     */
    public static void GradeSign(int typeId, int number, String action, H.CallBack callBack) {
        // Same body as GradeAdd, sent under code 24003.
        H.kkRequest(gradeRequest(typeId, number, action), null, "24003", callBack);
    }

    /**
     * Shared body for the three point calls. For example, typeId 2, number 5 and action "sign"
     * give an object with typeId 2 and number 5 as bare numbers and action as the string sign; a
     * null action leaves that key out.
     */
    private static String gradeRequest(int typeId, int number, String action) {
        JSONObject json = new JSONObject();
        try {
            json.put("typeId", typeId);
            json.put("number", number);
            json.put("action", action);
        } catch (JSONException e) {
            // A failed put is only printed; the partly filled object is still returned and sent by
            // the caller.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 意见反馈列表：用户提交的意见及客服的回复，按时间先后
     *
     * @param callBack
     */
    public static void getAdvicesList(H.CallBack callBack) {
        // Sends the literal body "{}" rather than an empty string.
        H.kkRequest("{}", null, "24004", callBack);
    }

    /**
     * 提交意见反馈
     *
     * @param content 意见内容
     * @param callBack
     */
    public static void CommitAdvices(String content, H.CallBack callBack) {
        // content goes through JSONObject, which escapes it on toString, so free text needs no
        // escapeJson here.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        H.kkRequest(json.toString(), null, "24005", callBack);
    }

    /**
     * 被赞得分: points for the member whose comment was praised; the answer's data is that member's new total
     */
    public static void GradeBePraise(String memberId, int typeId, int number, String action, H.CallBack callBack) {
        // Passes memberId, typeId, number and action as alternating key and value arguments to
        // VideoHttp.oldPagesRequest and sends what it returns under code 25008.
        H.kkRequest(VideoHttp.oldPagesRequest("memberId", memberId, "typeId", typeId, "number", number, "action", action), null, "25008", callBack);
    }

    /**
     * 首页 banner（older recommend page）for this app version; the answer's data.bannerList holds the banners
     */
    public static void bannerNew(String version, H.CallBack callBack) {
        // Passes a single version key and value to VideoHttp.oldPagesRequest and sends the result
        // under code 25009.
        H.kkRequest(VideoHttp.oldPagesRequest("version", version), null, "25009", callBack);
    }

    /**
     * 发布帖子列表 of a circle of the given type (the form the older teacher circle page calls)
     */
    public static void mainPostList(String memberId, String circleId, String circleType, int pageIndex, int pageSize,
                                    H.CallBack callBack) {
        // Shares code 12002 with the earlier mainPostList overload, adding circleType. Its body
        // comes from VideoHttp.oldPagesRequest, not a local JSONObject.
        H.kkRequest(VideoHttp.oldPagesRequest("memberId", memberId, "circleId", circleId, "circleType", circleType,
                "pageIndex", pageIndex, "pageSize", pageSize), null, "12002", callBack);
    }
}
