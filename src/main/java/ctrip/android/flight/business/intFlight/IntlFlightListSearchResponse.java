/*
 * Holds the reply to the international flight-list search: a client id, a total count, shopping
 * results and airlines. The constructor sets service code 11000101, matching
 * IntlFlightListSearchRequest. clone copies the bean and then replaces both lists with
 * BusinessListUtil.cloneList results.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.IntlAirlineModel;
import ctrip.android.flight.business.intFlight.model.ShoppingResultInListModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Declares length 20 and is not marked required, so it may stay an empty string.
     */
    @SerializeField(format = "", index = 0, length = 20, require = false, serverType = "String", type = SerializeType.Default)
    public String clientId = "";

    /**
     * Received as a separate value; nothing here compares it with the size of shoppingResultList.
     */
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ShoppingResultInList", type = SerializeType.List)
    public ArrayList<ShoppingResultInListModel> shoppingResultList = new ArrayList();

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "IntlAirline", type = SerializeType.List)
    public ArrayList<IntlAirlineModel> airlineList = new ArrayList();

    public IntlFlightListSearchResponse() {
        super.realServiceCode = "11000101";
    }

    public IntlFlightListSearchResponse clone() {
        IntlFlightListSearchResponse cloneObj = null;
        try {
            cloneObj = (IntlFlightListSearchResponse) super.clone();
            cloneObj.shoppingResultList = BusinessListUtil.cloneList(shoppingResultList);
            cloneObj.airlineList = BusinessListUtil.cloneList(airlineList);
        } catch (Exception exception) {
            // Logged and swallowed, so a caller can receive null when super.clone() fails. If a
            // cloneList call fails, the caller gets a copy whose remaining lists are as
            // super.clone() left them.
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
