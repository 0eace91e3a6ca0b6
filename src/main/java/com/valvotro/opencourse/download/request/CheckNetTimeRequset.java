package com.valvotro.opencourse.download.request;

import com.valvotro.opencourse.http.http_v2.BaseRequest;

/**
 * Description: 校正网络时间
 */

public class CheckNetTimeRequset<CorrectTimeMapData> extends BaseRequest {
}
