/*
 * Holds the reply to the order list query: the count field totalCount and the orders as OrderModel
 * entries. Its constructor assigns the same service code as IntlFlightOrderListSearchRequest.
 * clone copies orderList through BusinessListUtil.cloneList so the copy's list is not shared with
 * the original. On an exception it logs and returns the copy made so far, or null if super.clone
 * failed.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.OrderModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightOrderListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, require = false, type = SerializeType.Default, length = 4, serverType = "Int32", format = "")
    public int totalCount = 0;
    @SerializeField(index = 1, require = false, type = SerializeType.List, serverType = "Order", format = "")
    public ArrayList<OrderModel> orderList = new ArrayList<>();


    public IntlFlightOrderListSearchResponse()
    {
        super.realServiceCode = "11000601";
    }

    @Override
    public IntlFlightOrderListSearchResponse clone() {
        IntlFlightOrderListSearchResponse obj = null;
        try {
            obj = (IntlFlightOrderListSearchResponse) super.clone();
            obj.orderList = BusinessListUtil.cloneList(this.orderList);
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return obj;
    }
}
