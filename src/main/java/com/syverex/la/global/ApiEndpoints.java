/*
 * Declares the three remote endpoints that the request classes call. Each one pairs a service
 * method name with the Gson type that its response list is parsed into. The anonymous TypeToken
 * subclasses keep the generic List element type, which a plain class literal would erase.
 */
package com.syverex.la.global;

import com.google.gson.reflect.TypeToken;
import com.syverex.la.center.modules.entity.SchoolEntity;
import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.global.entity.AreaEntity;
import com.syverex.la.global.entity.ClassEntity;
import com.syverex.la.kernal.http.ApiEndpoint;

import java.util.List;

public interface ApiEndpoints {
     ApiEndpoint areaInfoApi =
            ApiRequest.NG("common.ProvinceCityServiceFacade.getAreaInfoByPraIdList",
                            new TypeToken<List<AreaEntity>>(){}.getType());

    ApiEndpoint schoolListApi =
           ApiRequest.NG("member.RegisterServiceFacade.getSchoolList",
                           new TypeToken<List<SchoolEntity>>(){}.getType());

    ApiEndpoint classListApi =
            ApiRequest.NG("common.SchoolClassServiceFacade.getBySchoolIdAndGrade",
                    new TypeToken<List<ClassEntity>>(){}.getType());
}
