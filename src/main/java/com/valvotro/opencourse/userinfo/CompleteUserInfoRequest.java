/*
 * Gateway request for the perfectMemInfo method. Its constructor packs first name, grade, school
 * id and class into one UserInfoParams object. That object goes into the inherited query map under
 * the memberInfoDTO key.
 */
package com.valvotro.opencourse.userinfo;

import com.valvotro.opencourse.http.gateway.BaseGatewayRequest;

public class CompleteUserInfoRequest extends BaseGatewayRequest {

    public static final String apiMethod = "member.MemberWriteFacade.perfectMemInfo";

    public static class UserInfoParams{

        public UserInfoParams(String firstName, String grade, String schoolId, String memClass){
            this.firstName = firstName;
            this.grade = grade;
            this.schoolId = schoolId;
            this.memClass = memClass;
        }

        public String firstName;
        public String grade;
        public String schoolId;
        public String memClass;
    }

    public CompleteUserInfoRequest(String firstName, String grade, String schoolId, String memClass){
        super(apiMethod);
        // The four values go as one nested object under a single key, not as four separate query
        // entries.
        queryMap.put("memberInfoDTO", new UserInfoParams(firstName, grade, schoolId, memClass));
    }
}
