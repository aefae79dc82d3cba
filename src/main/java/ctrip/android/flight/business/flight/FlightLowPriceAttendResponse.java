/*
 * Holds the low price attend response: a boolean result, a message, a list of followed airline
 * entries and a list of combination entries. The constructor sets the same service code as
 * FlightLowPriceAttendRequest. clone copies the bean and then replaces both lists, so that the
 * copy and the original do not share ArrayList objects.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Every field is marked require = false. A response that carries nothing therefore reads as result
 * false, an empty message and two empty lists, never null.
 */
public class FlightLowPriceAttendResponse extends CtripBusinessBean implements Cloneable {

    /*结果*/
    @SerializeField(index = 0, type = SerializeType.Boolean, serverType = "Boolean", require = false, format = "", length = 0)
    public boolean result = false;

    /*结果消息*/
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", require = false, format = "", length = 0)
    public String resultMessage = "";

    /*AttentionAirLine*/
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightAttentionAirLineInformation", require = false, format = "", length = 0)
    public ArrayList<FlightAttentionAirLineInformationModel> attentionAirLineList = new ArrayList<>();

    /*组合信息列表*/
    @SerializeField(index = 3, type = SerializeType.List, serverType = "CartridgeInformation", require = false, format = "", length = 0)
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();

    /**
     * Uses the same code value as FlightLowPriceAttendRequest.
     */
    public FlightLowPriceAttendResponse() {
        super.realServiceCode = "10399802";
    }

    /**
     * result and resultMessage are taken over as is from super.clone. Only the two list fields
     * need separate handling.
     */
    public FlightLowPriceAttendResponse clone() {
        FlightLowPriceAttendResponse obj = null;
        try {
            obj = (FlightLowPriceAttendResponse) super.clone();
            // Both lists are replaced one after another. If the first call throws, the second list
            // is still the one shared with this object when the partial copy is returned.
            obj.attentionAirLineList = BusinessListUtil.cloneList(this.attentionAirLineList);
            obj.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
        } catch (Exception e) {
            // The failure is logged and not rethrown, so callers must handle a null return when
            // super.clone itself failed.
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
