/*
 * Carries the seat map returned for FlightCraftMapSearchRequest, matched to it by the shared
 * realServiceCode: a sub-class code, a craft type and a list of seat columns. clone copies the
 * bean and swaps in a list from BusinessListUtil.cloneList. It returns null if super.clone or its
 * cast throws.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightSeatColumnModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 飞机签到/选座类型 Response
 */

public class FlightCraftMapSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(require = false, index = 0, type = SerializeType.Code2, length = 0)
    public String subClass = "";

    @SerializeField(require = false, index = 1, type = SerializeType.Dynamic, length = 0)
    public String craftType = "";

    /**
     * Starts as an empty list, so code that reads a bean never filled from a reply can iterate it
     * without a null check.
     */
    @SerializeField(require = false, index = 2, type = SerializeType.List, serverType = "FlightSeatColumn", length = 0)
    public ArrayList<FlightSeatColumnModel> seatColumnList = new ArrayList<FlightSeatColumnModel>();

    public FlightCraftMapSearchResponse() {
        super();
        super.realServiceCode = "10001101";
    }

    @Override
    public FlightCraftMapSearchResponse clone() {
        FlightCraftMapSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightCraftMapSearchResponse) super.clone();
            cloneObj.seatColumnList = BusinessListUtil.cloneList(seatColumnList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }
}
