/*
 * Declares three remote endpoints for textbook data, each pairing a TextbookFacade method name
 * with the class its response is parsed into; updateBook passes null, so it has no response type.
 */
package com.syverex.la.training;

import com.syverex.la.framework.http.api.ApiRequest;
import com.syverex.la.kernal.http.ApiEndpoint;
import com.valvotro.opencourse.entity.TermTextbookData;
import com.valvotro.opencourse.entity.TrainHomeData;

public interface TextbookApi {

    ApiEndpoint querySubjects = ApiRequest.NG(
            "tai.TextbookFacade.querySubjects", TrainHomeData.class);
    ApiEndpoint queryBooksBySubjectId = ApiRequest.NG(
            "tai.TextbookFacade.queryBooksBySubjectId", TermTextbookData.class);
    ApiEndpoint updateBook = ApiRequest.NG(
            "tai.TextbookFacade.updateBook", null);

}
