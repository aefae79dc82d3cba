/*
 * Holds the second delivery-type search request, which carries product and policy IDs and can add
 * a transaction number and a GUID. Every String field defaults to an empty string and tripType to
 * FlightTripTypeEnum.NULL, so nothing is null after construction. Its realServiceCode differs from
 * the first delivery request and matches FlightDeliveryTypeSearchV2Response. With no list fields,
 * clone needs no step beyond super.clone.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDeliveryTypeSearchV2Request extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID;

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String productID;

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion;

    /**
     * This format puts the number first (1=OW), the reverse of the OW=1 order in the first
     * request; the values are still one-way 1, round trip 2, multi-trip 4.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 1, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String policyID;

    public FlightDeliveryTypeSearchV2Request() {
        this.serviceVersion = 0;
        this.tripType = FlightTripTypeEnum.NULL;
        this.productID = "";
        this.policyID = "";
        this.transactionNo = "";
        this.gUID = "";
        super.realServiceCode = "10200602";
    }

    @Override
    public FlightDeliveryTypeSearchV2Request clone() {
        try {
            FlightDeliveryTypeSearchV2Request flightDeliveryTypeSearchV2Request = (FlightDeliveryTypeSearchV2Request) super.clone();
            return flightDeliveryTypeSearchV2Request;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            // A failed super.clone is logged and turned into null.
            return null;
        }
    }
}
