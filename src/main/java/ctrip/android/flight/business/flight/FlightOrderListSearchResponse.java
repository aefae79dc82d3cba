/*
 * Carries the result of the flight order-list query: an order count and a list of order items. The
 * constructor sets the same service code as FlightOrderListSearchRequest. clone() copies the bean
 * and then reassigns the item list so the copy does not share the source's list reference.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightOrderItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 功能：订单列表查询返回对象
 */
public class FlightOrderListSearchResponse extends CtripBusinessBean
        implements Cloneable {
    // 机票订单数量
    @SerializeField(type = SerializeType.Default, serverType = "Int32",
            index = 0, require = false, length = 4)
    public int orderTotal = 0;
    // 订单信息
    @SerializeField(type = SerializeType.List,
            serverType = "FlightOrderItem", index = 1, require = false)
    public ArrayList<FlightOrderItemModel> flightOrderItemList = new ArrayList<FlightOrderItemModel>();

    /**
     * Shares its code with the request class, so the two pair up for one query.
     */
    public FlightOrderListSearchResponse() {
        realServiceCode = "10200701";
    }

    @Override
    public FlightOrderListSearchResponse clone() {
        // Stays null if super.clone() throws; in that case the logged exception is the only trace
        // and the caller receives null.
        FlightOrderListSearchResponse response = null;
        try {
            response = (FlightOrderListSearchResponse) super.clone();
            // Without this reassignment, the shallow copy would share the item list with the
            // source.
            response.flightOrderItemList = BusinessListUtil
                    .cloneList(flightOrderItemList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return response;
    }

}
