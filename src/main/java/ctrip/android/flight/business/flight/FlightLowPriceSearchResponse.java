/*
 * Holds the low price search response: a boolean result, a message, a list of followed airline low
 * price entries and a list of combination entries. It shares its service code with
 * FlightLowPriceSearchRequest. clone builds the copy with super.clone and then replaces each list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.flight.model.FlightAttentionAirLineLowPriceInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Has the same layout as FlightLowPriceAttendResponse, except that attentionAirLineList holds
 * FlightAttentionAirLineLowPriceInformationModel entries. Indices 0 to 3 are all optional.
 */
public class FlightLowPriceSearchResponse extends CtripBusinessBean implements Cloneable {

    /*结果*/
    @SerializeField(index = 0, type = SerializeType.Boolean, serverType = "Boolean", require = false, format = "", length = 0)
    public boolean result = false;

    /*结果消息*/
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", require = false, format = "", length = 0)
    public String resultMessage = "";

    /*AttentionAirLine*/
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightAttentionAirLineLowPriceInformation", require = false, format = "", length = 0)
    public ArrayList<FlightAttentionAirLineLowPriceInformationModel> attentionAirLineList = new ArrayList<>();

    /*组合信息列表*/
    @SerializeField(index = 3, type = SerializeType.List, serverType = "CartridgeInformation", require = false, format = "", length = 0)
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();

    public FlightLowPriceSearchResponse() {
        super.realServiceCode = "10399702";
    }

    /**
     * The boolean and the String come over unchanged from super.clone. Only the two lists are
     * handled separately.
     */
    public FlightLowPriceSearchResponse clone() {
        FlightLowPriceSearchResponse obj = null;
        try {
            obj = (FlightLowPriceSearchResponse) super.clone();
            // Without these two lines the copy would point at the same lists, and clearing one
            // response's entries would clear the other's.
            obj.attentionAirLineList = BusinessListUtil.cloneList(this.attentionAirLineList);
            obj.cartridgeList = BusinessListUtil.cloneList(this.cartridgeList);
        } catch (Exception e) {
            // Exceptions are logged and swallowed. The return is null if super.clone failed,
            // otherwise the copy with whichever lists were already replaced.
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
