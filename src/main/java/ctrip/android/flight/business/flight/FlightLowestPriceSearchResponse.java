/*
 * Holds the lowest price search response, which is a single list of lowest price entries. The
 * constructor sets the service code used by FlightLowestPriceSearchRequest. clone copies the bean
 * and replaces the list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.inland.FlightLowestPriceSearchRequest;

import ctrip.business.CtripBusinessBean;
import ctrip.android.flight.business.inland.model.LowestPriceModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * priceList is optional and starts as an empty list, so callers that read it without checking find
 * it empty, not null, when nothing was set.
 */
public class FlightLowestPriceSearchResponse extends CtripBusinessBean implements Cloneable {

    /*返回机票最低价*/
    @SerializeField(index = 0, type = SerializeType.List, serverType = "LowestPrice", require = false, format = "", length = 0)
    public ArrayList<LowestPriceModel> priceList = new ArrayList<>();

    public FlightLowestPriceSearchResponse() {
        super.realServiceCode = "10200101";
    }

    /**
     * Returns a copy built by super.clone, or null after logging if that call fails.
     */
    public FlightLowestPriceSearchResponse clone() {
        FlightLowestPriceSearchResponse obj = null;
        try {
            obj = (FlightLowestPriceSearchResponse) super.clone();
            // Replaces the list reference that super.clone copied. Without it, both responses
            // would share one ArrayList of prices.
            obj.priceList = BusinessListUtil.cloneList(this.priceList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
