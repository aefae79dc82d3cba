/*
 * Describes one pickup address entry: its id, name, working-hours window, flag, airport code,
 * region id, send site, extension text, send rule and ticket fee. Each field is bound by its
 * @SerializeField index. The Default-typed fields also carry a fixed length. clone returns the
 * super.clone() copy and replaces no field.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 快递取件单元
 */
public class FlightDeliveryAddressItemModel extends CtripBusinessBean implements Cloneable {
    
    /**
     * Default-typed fields declare an explicit length; the Int32 ones here all use 10.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int addressId = 0;
    
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String addressName = "";
    
    /**
     * workStartTime and workEndTime are both declared with length 4, so each value is a
     * four-character string in the serialized form.
     */
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String workStartTime = "";
    
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "String", type = SerializeType.Default)
    public String workEndTime = "";
    
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    
    /**
     * Declared with length 3, unlike the length-4 time fields.
     */
    @SerializeField(format = "", index = 5, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String airportCode = "";
    
    /**
     * The indices jump from 5 to 7; no field in this class uses index 6.
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cantonId = 0;
    
    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sendSite = 0;
    
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extention = "";
    
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String sendRule = "";
    
    /**
     * This field is typed PriceType, yet its annotation names Int32 with length 10, the same as
     * the integer fields above.
     */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public PriceType sendTicketFee = new PriceType();
    
    public FlightDeliveryAddressItemModel() {
        super.realServiceCode = "10200601";
    }
    
    /**
     * sendTicketFee is the only mutable reference and is not re-cloned, so the copy keeps whatever
     * reference super.clone() gives it. On an exception, the error is logged and null is returned.
     */
    @Override
    public FlightDeliveryAddressItemModel clone() {
        FlightDeliveryAddressItemModel objFlightDeliveryAddressItemModel = null;
        try {
            objFlightDeliveryAddressItemModel = (FlightDeliveryAddressItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return objFlightDeliveryAddressItemModel;
    }

}
