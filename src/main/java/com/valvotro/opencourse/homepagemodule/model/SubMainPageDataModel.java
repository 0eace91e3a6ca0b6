package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.entity.HomePageResponseJsonMapper;
import com.valvotro.opencourse.homepagemodule.request.GetSubMainPageDataRequset;
import com.valvotro.opencourse.http.http_v2.HttpRequestListener;

public class SubMainPageDataModel {
    public void getSubMainPageData(String type,int page,final ISubMainPageDataModel iSubMainPageDataModel){
        GetSubMainPageDataRequset<HomePageResponseJsonMapper> request =new GetSubMainPageDataRequset<>(type,page);
        request.build(true).request("02006", new HttpRequestListener() {


            @Override
            public void onHttpSuccessResponse(String requestId, Object object) {
                if (object==null){
                    iSubMainPageDataModel.onError();
                }else {
                    HomePageResponseJsonMapper homePageResponseJsonMapper= (HomePageResponseJsonMapper) object;
                    if (homePageResponseJsonMapper.getData()==null){
                        iSubMainPageDataModel.onError();
                    }else {
                        iSubMainPageDataModel.onSucess(homePageResponseJsonMapper);
                    }
                }
            }

            @Override
            public void onHttpErrorResponse(String requestId, String errorMessage) {
                iSubMainPageDataModel.onError();
                    }

        },HomePageResponseJsonMapper.class);

    }

}
