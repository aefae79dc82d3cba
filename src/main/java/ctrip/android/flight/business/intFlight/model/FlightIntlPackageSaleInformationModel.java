/*
 * Sale restrictions for a bundled product: an invoice flag, a list of
 * FlightPackageSaleLimitInformationModel limits and a list of
 * FlightIntlPassengerSaleInformationModel passenger policies, both element types from the global
 * model package. clone takes super.clone and then reassigns each list through
 * BusinessListUtil.cloneList, one after the other.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightPackageSaleLimitInformationModel;

import ctrip.android.flight.business.global.model.FlightIntlPassengerSaleInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 专线产品 产品限制信息
 */
public class FlightIntlPackageSaleInformationModel extends CtripBusinessBean  implements Cloneable{
  
    /**
     * Boolean tag with no code list, defaulting to false.
     */
    @SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Boolean)
    public boolean isHaveInvoice = false;
    @SerializeField(format="", index=1, length=0, require=false, serverType="FlightPackageSaleLimitInformation", type=SerializeType.List)
    public ArrayList<FlightPackageSaleLimitInformationModel> limitList = new ArrayList<FlightPackageSaleLimitInformationModel>();
    @SerializeField(format="", index=2, length=0, require=false, serverType="FlightIntlPassengerSaleInformation", type=SerializeType.List)
    public ArrayList<FlightIntlPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightIntlPassengerSaleInformationModel>();


    public FlightIntlPackageSaleInformationModel()
    {
        this.realServiceCode = "11000802";
    }

    public FlightIntlPackageSaleInformationModel clone()
    {
        FlightIntlPackageSaleInformationModel object = null;
        try
        {
            object = (FlightIntlPackageSaleInformationModel)super.clone();
            // If this call throws, passengerPolicyList is never reassigned, and the partly built
            // copy is returned after logging.
            object.limitList = BusinessListUtil.cloneList(this.limitList);
            object.passengerPolicyList = BusinessListUtil.cloneList(this.passengerPolicyList);
        }
        catch (Exception ex)
        {
            // Only when super.clone itself throws is null returned.
            BusinessLogUtil.d("Exception", ex);
        }
        return object;
    }
}
