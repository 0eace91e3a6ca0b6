package com.valvotro.opencourse.homepagemodule.model;

import com.valvotro.opencourse.entity.HomePageSubjectResponseJsonMapper;

public interface ITermSubjectModel {
		public  void onError();


		public void onSuccess(HomePageSubjectResponseJsonMapper jsonMapper);


}
