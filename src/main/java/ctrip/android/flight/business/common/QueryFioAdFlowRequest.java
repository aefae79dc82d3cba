/*
 * Request bean for service code 13006301 that asks for a page of the ad feed. It carries the user,
 * page type, position and style models, opaque data strings, a trace id and the page number.
 * Paging works through traceId and pageNo, which QueryFioAdFlowResponse also carries back. Clone
 * shallow-copies all fields, then clones the two nested models when they are not null.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightADStyleModel;
import ctrip.android.flight.business.common.model.FlightFIOCoordinateModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class QueryFioAdFlowRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String uID = "";
    /**
     * The format text describes 24 as a paged feed request from the completion page; the default 0
     * is not described.
     */
    @SerializeField(format = "24=完成页信息流(6+1)可分页请求（6.5）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int pageType = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightFIOCoordinate", type = SerializeType.NullableClass)
    public FlightFIOCoordinateModel positionInfoModel = new FlightFIOCoordinateModel();
    @SerializeField(format = "6.5目前传设备屏幕尺寸", index = 4, length = 0, require = false, serverType = "FlightADStyle", type = SerializeType.NullableClass)
    public FlightADStyleModel styleModel = new FlightADStyleModel();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String fioData = "";
    @SerializeField(format = "规则详见设计文档", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String visitInfo = "";
    /**
     * Required. The format text says the server issues it and it is reused for consecutive
     * requests on the same ad slot, so a follow-up request sends back the value from the prior
     * response.
     */
    @SerializeField(format = "同一个广告位连续请求时使用，由服务端下发", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String traceId = "";
    /**
     * Counting starts at 1: the first request sends 1 and each later one sends the current page
     * number plus 1. For example, after page 2 arrives the next request sends 3. The default 0
     * therefore has to be overwritten before sending.
     */
    @SerializeField(format = "分页请求时使用，从1开始;客户端传值：传当前（PageNo+1），第一次传1", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int pageNo = 0;

    public QueryFioAdFlowRequest() {
        this.realServiceCode = "13006301";
    }

    @Override // java.lang.Object
    public QueryFioAdFlowRequest clone() {
        QueryFioAdFlowRequest queryFioAdFlowRequest = null;
        try {
            queryFioAdFlowRequest = (QueryFioAdFlowRequest) super.clone();
            // A null model is left null in the copy, since calling clone on it would throw.
            if (this.positionInfoModel != null) {
                queryFioAdFlowRequest.positionInfoModel = this.positionInfoModel.clone();
            }
            if (this.styleModel != null) {
                queryFioAdFlowRequest.styleModel = this.styleModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryFioAdFlowRequest;
    }
}
