/*
 * Holds the low price attend request: a service version, a device token and the list of items to
 * follow, all marked require = true. The constructor sets the service code shared with
 * FlightLowPriceAttendResponse. clone copies the bean and replaces the item list.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.FlightLowPriceAttendItemInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightLowPriceAttendRequest extends CtripBusinessBean implements Cloneable {

    /*服务版本号*/
    @SerializeField(index = 0, type = SerializeType.Int4, serverType = "Int32", require = true, format = "", length = 0)
    public int serviceVersion = 0;

    /*设备Token*/
    @SerializeField(index = 1, type = SerializeType.Dynamic, serverType = "String", require = true, format = "", length = 0)
    public String deviceToken = "";

    /*低价关注项列表*/
    @SerializeField(index = 2, type = SerializeType.List, serverType = "FlightLowPriceAttendItemInformation", require = true, format = "", length = 0)
    public ArrayList<FlightLowPriceAttendItemInformationModel> flightLowPriceAttendItemList = new ArrayList<>();

    /**
     * Uses the same code value as FlightLowPriceAttendResponse, which pairs the two classes.
     */
    public FlightLowPriceAttendRequest() {
        super.realServiceCode = "10399802";
    }

    public FlightLowPriceAttendRequest clone() {
        FlightLowPriceAttendRequest obj = null;
        try {
            obj = (FlightLowPriceAttendRequest) super.clone();
            // Replaces the list reference that super.clone copied. If it were kept, adding an item
            // through the copy would also change this request.
            obj.flightLowPriceAttendItemList = BusinessListUtil.cloneList(this.flightLowPriceAttendItemList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return obj;
    }
}
