/*
 * Request bean for submitting a refund of X products on an order, carrying an order ID, a list of
 * per-item refund entries and a refund date. It is tagged with a service code string and cloned
 * with its entry list rebuilt through BusinessListUtil.
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.flightCommon.model.FlightXProductRefundSubmitInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * All three fields are marked require=true, yet a fresh instance holds 0, an empty list and an
 * empty string until the caller sets them. refundDate is held as a String but annotated as
 * SerializeType.DateTime.
 */
public class FlightXproductRefundSubmitRequest extends CtripBusinessBean implements Cloneable {

    /** 订单ID */
    @SerializeField(format = "", serverType = "", index = 0, require = true, type = SerializeType.Int20, length = 0)
    public long orderID = 0;
    /** 退订明细 */
    @SerializeField(format = "", serverType = "FlightXProductRefundSubmitInformation", index = 1, require = true, type = SerializeType.List, length = 0)
    public ArrayList<FlightXProductRefundSubmitInformationModel> flightXProductRefundList = new ArrayList<FlightXProductRefundSubmitInformationModel>();
    /** 退订日期 */
    @SerializeField(format = "", serverType = "", index = 2, require = true, type = SerializeType.DateTime, length = 0)
    public String refundDate = "";
    public FlightXproductRefundSubmitRequest(){
        // Sets the same realServiceCode string as FlightXproductRefundSubmitResponse.
        super.realServiceCode = "13007601";    }

    @Override
    public FlightXproductRefundSubmitRequest clone() {
        // Null is returned if super.clone() throws.
        FlightXproductRefundSubmitRequest cloneObj = null;
        try {
            cloneObj = (FlightXproductRefundSubmitRequest) super.clone();
            // Points the copy's entry list at the result of BusinessListUtil.cloneList for this
            // object's list.
            cloneObj.flightXProductRefundList = BusinessListUtil.cloneList(flightXProductRefundList);
        }catch (Exception e){
            // Exceptions are logged, not rethrown.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
