/*
 * Holds the reply to a subscription result search: a status code, a text message and a list of
 * low-price item models. Each field carries two annotations, one fixing its index and type for
 * ordered serialization and one its protobuf tag and type, with index and tag in the same order.
 * The constructor sets the inherited service code, and clone returns a copy with the list field
 * reassigned.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightLowPriceItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightSubscriptionResultSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format, 0 means success and 1 failure. This is the only required field, and it reads
     * 0 until filled in.
     */
    @SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 1, type = ProtoBufferField.Datatype.INT32)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    @ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, tag = 2, type = ProtoBufferField.Datatype.STRING)
    public String message = "";

    /**
     * Optional and repeated; starts as an empty list, so it is non-null even when nothing is
     * received.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightLowPriceItemInformation", type = SerializeType.List)
    @ProtoBufferField(label = ProtoBufferField.Label.REPEATED, tag = 3, type = ProtoBufferField.Datatype.MESSAGE)
    public ArrayList<FlightLowPriceItemInformationModel> flightLowPriceItemList = new ArrayList<>();

    public FlightSubscriptionResultSearchResponse() {
        super.realServiceCode = "13018001";
    }

    @Override
    public FlightSubscriptionResultSearchResponse clone() {
        FlightSubscriptionResultSearchResponse copy = null;
        try {
            copy = (FlightSubscriptionResultSearchResponse) super.clone();
            // super.clone() copies the list by reference, so this line swaps that shared reference
            // for what BusinessListUtil.cloneList returns.
            copy.flightLowPriceItemList = BusinessListUtil.cloneList(this.flightLowPriceItemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
