/*
 * Describes the request body for the delivery-search V2 service. Each public field has a
 * SerializeField annotation whose index fixes its position in the serialized message, and require
 * marks the fields the serializer treats as mandatory. The constructor tags the bean with the
 * service code that the matching response bean also sets, and clone returns a copy of the bean.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightDeliverySearchV2Response;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * @类说明: 获取配送方式详情V2接口
 *
 */
public class IntlFlightDeliverySearchV2Request extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * This field is required, yet it starts as NULL. The format maps the wire values 1, 2 and 4 to
     * one-way, round-trip and multi-trip.
     */
    @SerializeField(index = 1, require = true, serverType = "FlightTripType", type = SerializeType.Enum, format = "1=OW=单程;2=RT=往返程;4=MT=多程")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    @SerializeField(index = 2, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";

    @SerializeField(index = 3, require = true, serverType = "", type = SerializeType.Dynamic)
    public String policyID = "";

    @SerializeField(index = 4, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageExtendParams = "";

    @SerializeField(index = 5, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    @SerializeField(index = 6, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";

    
    public IntlFlightDeliverySearchV2Request()
    {
        // Sets service code 11000302. The delivery-search V2 response sets the same code, which
        // pairs the two beans.
        super.realServiceCode = "11000302";
    }

    @Override
    public IntlFlightDeliverySearchV2Request clone()
    {
    	IntlFlightDeliverySearchV2Request model = null;
        try
        {
            // A shallow copy is enough here because every field is a primitive, an enum or a
            // String.
            model = (IntlFlightDeliverySearchV2Request) super.clone();
        }
        catch (Exception ex)
        {
            // If cloning fails, the exception is only logged and the method returns null.
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }
    
}
