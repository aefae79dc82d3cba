/*
 * Holds the reply to FlightCraftMapSearchV3Request, linked to it by the shared realServiceCode. It
 * carries a status code and message, the flight number and airline code, then the sub-class, craft
 * type and seat-column list. clone copies the bean and swaps in a list from
 * BusinessListUtil.cloneList, returning null if super.clone or its cast throws.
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
 * 飞机签到/选座类型（支持多人值机） Response
 */

public class FlightCraftMapSearchV3Response extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format, 0 is success, 1 a failure that should not be retried, and 2 a failure that
     * may be retried. The default 0 holds until a reply sets the field.
     */
    @SerializeField(require = false, index = 0, type = SerializeType.Int4, length = 0, serverType = "", format = "0=成功;;1=失败（不能重试）;;2=失败（可以重试）")
    public int result = 0;

    @SerializeField(require = false, index = 1, type = SerializeType.Dynamic, length = 0, serverType = "", format = "")
    public String message = "";

    /**
     * This class never compares this value with the request's flightNo; any matching between the
     * two is left to callers.
     */
    @SerializeField(require = false, index = 2, type = SerializeType.Code8, length = 0, serverType = "", format = "")
    public String flightNo = "";

    @SerializeField(require = false, index = 3, type = SerializeType.Code2, length = 0, serverType = "", format = "")
    public String airlineCode = "";

    @SerializeField(require = false, index = 4, type = SerializeType.Code2, length = 0, serverType = "", format = "")
    public String subClass = "";

    @SerializeField(require = false, index = 5, type = SerializeType.Dynamic, length = 0, serverType = "", format = "")
    public String craftType = "";

    @SerializeField(require = false, index = 6, type = SerializeType.List, serverType = "FlightSeatColumn", length = 0, format = "")
    public ArrayList<FlightSeatColumnModel> seatColumnList = new ArrayList<FlightSeatColumnModel>();

    public FlightCraftMapSearchV3Response() {
        super();
        super.realServiceCode = "10001103";
    }

    @Override
    public FlightCraftMapSearchV3Response clone() {
        FlightCraftMapSearchV3Response cloneObj = null;
        try {
            cloneObj = (FlightCraftMapSearchV3Response) super.clone();
            cloneObj.seatColumnList = BusinessListUtil.cloneList(seatColumnList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneObj;
    }

}
