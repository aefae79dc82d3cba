/*
 * Builds the request for the flight detail V2 service: trip type, product and policy IDs, an
 * optional transaction number, a GUID and a list of extension entries. The fields are written in
 * SerializeField index order. The constructor sets service code 11000802, which the V2 detail
 * response also uses. clone copies the bean and replaces the extension list with a cloned one.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightDetailSearchV2Response;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

//航班详情V2
public class IntlFlightDetailSearchV2Request extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, type = SerializeType.Int4, require = true)
    public int serviceVersion = 0;

    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false)
    public String transactionNo = "";

    /**
     * This field is required but starts as NULL. The format maps 1, 2 and 4 to one-way, round-trip
     * and multi-trip.
     */
    @SerializeField(index = 2, type = SerializeType.Enum, require = true, serverType = "FlightTripType", format = "1=OW=单程;2=RT=往返程;4=MT=多程")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    @SerializeField(index = 3, type = SerializeType.Dynamic, require = true)
    public String productID = "";

    @SerializeField(index = 4, type = SerializeType.Dynamic, require = true)
    public String policyID = "";

    /**
     * This is the only field that is not a scalar, an enum or a String, so it is the only one
     * clone handles beyond super.clone.
     */
    @SerializeField(index = 5, type = SerializeType.List, require = false, serverType = "FlightRequestIntlExtendInformation")
    public ArrayList<FlightRequestIntlExtendInformationModel> extendInforList = new ArrayList<FlightRequestIntlExtendInformationModel>();

    @SerializeField(index = 6, type = SerializeType.Dynamic, require = false)
    public String gUID = "";

    public IntlFlightDetailSearchV2Request()
    {
        // Shares service code 11000802 with the V2 detail response.
        super.realServiceCode = "11000802";
    }

    @Override
    public IntlFlightDetailSearchV2Request clone()
    {
        IntlFlightDetailSearchV2Request model = null;
        try
        {
            model = (IntlFlightDetailSearchV2Request) super.clone();

            // Replaces the shallow-copied list reference with the result of
            // BusinessListUtil.cloneList.
            model.extendInforList = BusinessListUtil.cloneList(this.extendInforList);
        }
        catch (Exception ex)
        {
            // The exception is logged. The method returns null if super.clone itself failed.
            BusinessLogUtil.d("Exception", ex);
        }
        return model;
    }

}
