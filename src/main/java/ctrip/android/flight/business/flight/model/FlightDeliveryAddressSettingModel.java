/*
 * Identifies where a ticket is collected: a site ID string, a numeric sale site ID and an address
 * text, all marked require = true. clone returns the super.clone() copy, which holds only Strings
 * and an int.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.global.model.FlightDeliverySettingModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 取票地点信息
 */
public class FlightDeliveryAddressSettingModel extends CtripBusinessBean implements Cloneable {
    
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String siteID = "";
    
    /**
     * Typed Int10, unlike siteID, which is a Dynamic string.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int saleSiteID = 0;
    
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String address = "";
    
    public FlightDeliveryAddressSettingModel() {
        super.realServiceCode = "10400702";
    }
    
    /**
     * There are no nested objects to copy. If super.clone() throws, the exception is logged and
     * null is returned.
     */
    @Override
    public FlightDeliveryAddressSettingModel clone() {
        FlightDeliveryAddressSettingModel objFlightDeliveryAddressSettingModel = null;
        try {
            objFlightDeliveryAddressSettingModel = (FlightDeliveryAddressSettingModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliveryAddressSettingModel;
    }
}
