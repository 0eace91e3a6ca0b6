package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.entity.HomePageSubjectResponseJsonMapper;
import com.valvotro.opencourse.homepagemodule.request.GetTermSubjectListRequest;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;

public class TermSubjectModel {
    /**
     * 请求服务器获取TermID下的科目 并进行数据验证
     */
    public void getTermSubjectList(int termID,final ITermSubjectModel iTermSubjectModel) {
        GetTermSubjectListRequest<HomePageSubjectResponseJsonMapper> getTermSubjectListRequest=new GetTermSubjectListRequest<>(termID);
        getTermSubjectListRequest.build(
                true).request("02001",
                new HttpRequestListener() {

                    @Override
                    public void onHttpSuccessResponse(String requestId, Object object) {
                        if (object==null){
                            iTermSubjectModel.onError();
                        }else {
                            HomePageSubjectResponseJsonMapper homePageSubjectResponseJsonMapper= (HomePageSubjectResponseJsonMapper) object;

                            iTermSubjectModel.onSuccess(homePageSubjectResponseJsonMapper);
                        }

                    }

                    @Override
                    public void onHttpErrorResponse(String requestId, String errorMessage) {
                        iTermSubjectModel.onError();
                    }

                }, HomePageSubjectResponseJsonMapper.class);

    }
}
