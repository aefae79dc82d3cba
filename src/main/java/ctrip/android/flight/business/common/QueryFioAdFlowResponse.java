/*
 * Response bean for service code 13006301, answering QueryFioAdFlowRequest with a list of ad pages
 * plus the traceId and pageNo a follow-up request needs. Clone shallow-copies fields, then swaps
 * in BusinessListUtil.cloneList's copy of fioFLowADList. If that call throws, the copy keeps the
 * original's list.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.flightCommon.model.FioFLowADInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class QueryFioAdFlowResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int updateTime = 0;
    /**
     * Per the format text, each entry is one page holding the N+M ads of a feed page.
     */
    @SerializeField(format = "一条信息为一个分页，包含一个信息流页面中的N+M个广告", index = 1, length = 0, require = false, serverType = "FioFLowADInformation", type = SerializeType.List)
    public ArrayList<FioFLowADInformationModel> fioFLowADList = new ArrayList<>();
    /**
     * Issued by the server; copy it into the next request's traceId when asking for more pages of
     * the same ad slot.
     */
    @SerializeField(format = "同一个广告位连续请求时使用，由服务端下发", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String traceId = "";
    @SerializeField(format = "分页请求时使用，从1开始", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int pageNo = 0;

    public QueryFioAdFlowResponse() {
        this.realServiceCode = "13006301";
    }

    @Override // java.lang.Object
    public QueryFioAdFlowResponse clone() {
        QueryFioAdFlowResponse queryFioAdFlowResponse = null;
        try {
            queryFioAdFlowResponse = (QueryFioAdFlowResponse) super.clone();
            queryFioAdFlowResponse.fioFLowADList = BusinessListUtil.cloneList(this.fioFLowADList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryFioAdFlowResponse;
    }
}
