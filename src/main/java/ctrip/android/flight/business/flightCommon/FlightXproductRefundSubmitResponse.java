/*
 * Response bean for an X-product refund submission, holding a result code, a message and a list of
 * per-item submit results. It shares its service code string with the request class, and its clone
 * rebuilds the result list through BusinessListUtil.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightXProductRefundSubmitResultInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * According to the result format, 0 means success with data, 1 means failure and 2 means success
 * without data. Code 3 means some X products could not be refunded: when several were submitted,
 * part had already been refunded through another channel or did not support refunds. All fields
 * default to 0, an empty string or an empty list.
 */
public class FlightXproductRefundSubmitResponse extends CtripBusinessBean implements Cloneable {

    /** 处理结果 */
    @SerializeField(format = "0=服务成功有数据;1=失败;2=服务成功无数据;3=部分X产品不支持退订（提交多个X产品退订时，部分退订在其他渠道已经退订或不支持退订的情况）", serverType = "", index = 0, require = false, type = SerializeType.Int4, length = 0)
    public int result = 0;
    /** 结果消息 */
    @SerializeField(format = "", serverType = "", index = 1, require = false, type = SerializeType.Dynamic, length = 0)
    public String resultMessage = "";
    /** 提交退订返回值明细列表 */
    @SerializeField(format = "", serverType = "FlightXProductRefundSubmitResultInformation", index = 2, require = false, type = SerializeType.List, length = 0)
    public ArrayList<FlightXProductRefundSubmitResultInformationModel> flightRefundSubmitResultList = new ArrayList<FlightXProductRefundSubmitResultInformationModel>();
    public FlightXproductRefundSubmitResponse(){
        // Uses the same realServiceCode string as FlightXproductRefundSubmitRequest.
        super.realServiceCode = "13007601";    }

    @Override
    public FlightXproductRefundSubmitResponse clone() {
        // Stays null when super.clone() throws.
        FlightXproductRefundSubmitResponse cloneObj = null;
        try {
            cloneObj = (FlightXproductRefundSubmitResponse) super.clone();
            // Reassigns the result list to what BusinessListUtil.cloneList returns for the
            // original.
            cloneObj.flightRefundSubmitResultList = BusinessListUtil.cloneList(flightRefundSubmitResultList);
        }catch (Exception e){
            // Logs the exception and returns cloneObj as it stands.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
