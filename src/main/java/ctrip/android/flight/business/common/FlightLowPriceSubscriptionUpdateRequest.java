/*
 * Request bean for adding or changing low-price flight alerts. It pairs a device token with a list
 * of alert item models, using SerializeField indexes 0 and 1 and protobuf tags 1 and 2. The list
 * is serialized as a List of the server type named in its annotation and as a repeated protobuf
 * message. clone returns a copy whose list is rebuilt, or null.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightLowPriceSubscriptionItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * ****************************
 * Class discription:添加或修改机票低价提醒请求
 * <p/>
 * ****************************
 */
public class FlightLowPriceSubscriptionUpdateRequest extends CtripBusinessBean implements Cloneable {
    //设备标识
    @SerializeField(format="", index=0, length=0, require = true, serverType="",type=SerializeType.Dynamic)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String deviceToken;
    //低价提醒列表
    @SerializeField(format="", index=1, length=0, require = true, serverType="FlightLowPriceSubscriptionItemInformation",type=SerializeType.List)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightLowPriceSubscriptionItemInformationModel> flightLowPriceSubscriptionList;

    /**
     * Uses the same realServiceCode as the update response. The list starts empty rather than
     * null, so callers can add items straight away.
     */
    public FlightLowPriceSubscriptionUpdateRequest() {
        realServiceCode = "13017901";
        deviceToken = "";
        flightLowPriceSubscriptionList = new ArrayList<FlightLowPriceSubscriptionItemInformationModel>();

    }

    /**
     * If cloning fails at either step, the exception is printed and null is returned.
     */
    @Override
    public FlightLowPriceSubscriptionUpdateRequest clone() {
        FlightLowPriceSubscriptionUpdateRequest flightLowPriceSubscriptionUpdateRequest = null;
        try {
            flightLowPriceSubscriptionUpdateRequest = (FlightLowPriceSubscriptionUpdateRequest) super.clone();
            // Assigns the list returned by BusinessListUtil.cloneList in place of the list
            // reference carried over by the inherited clone.
            flightLowPriceSubscriptionUpdateRequest.flightLowPriceSubscriptionList = BusinessListUtil.cloneList(flightLowPriceSubscriptionList);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return flightLowPriceSubscriptionUpdateRequest;
    }
}
