/*
 * Carries the reply of the international flight detail query, decoded in SerializeField index
 * order. It holds notices, trip type, fare remarks, policy details, flight and insurance lists, a
 * flag, an extension string, a strategy config and a travel-money amount. It shares service code
 * 11000801 with its request bean. clone copies the bean, then replaces each nested model and list
 * with a clone, and skips any nested model that is null.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.flight.model.StrategyConfigItemModel;
import ctrip.android.flight.business.intFlight.model.FareRemarkInDetailModel;
import ctrip.android.flight.business.intFlight.model.FlightInfoInDetailModel;
import ctrip.android.flight.business.intFlight.model.InsuranceInfoInDetailModel;
import ctrip.android.flight.business.intFlight.model.PolicyInfoInDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际航班详情查询返回
 * 
 */
public class IntlFlightDetailSearchResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * Optional one-byte Boolean; it defaults to false.
     */
    @SerializeField(index = 0, type = SerializeType.Default, require = false, serverType = "Boolean", length = 1)
    public boolean isNeedAPI = false;
    
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, serverType = "String")
    public String notice = "";
    
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false, serverType = "String")
    public String qTESNNo = "";
    
    /**
     * Starts as NULL. The format maps OW, RT and MT to wire values 1, 2 and 4. This uses
     * TripTypeEnum rather than the FlightTripTypeEnum of the V2 beans.
     */
    @SerializeField(index = 3, type = SerializeType.Enum, require = false, serverType = "TripType", format = "OW=1=单程;RT=2=往返;MT=4=多程")
    public TripTypeEnum tripType = TripTypeEnum.NULL;
    
    @SerializeField(index = 4, type = SerializeType.Class, require = false, serverType = "FareRemarkInDetail")
    public FareRemarkInDetailModel fareRemarkInDetailModel = new FareRemarkInDetailModel();
    
    @SerializeField(index = 5, type = SerializeType.Class, require = false, serverType = "PolicyInfoInDetail")
    public PolicyInfoInDetailModel policyInfoDetailModel = new PolicyInfoInDetailModel();
    
    @SerializeField(index = 6, type = SerializeType.List, require = false, serverType = "FlightInfoInDetail")
    public ArrayList<FlightInfoInDetailModel> flightInfosList = new ArrayList<FlightInfoInDetailModel>();
    
    @SerializeField(index = 7, type = SerializeType.List, require = false, serverType = "InsuranceInfoInDetail")
    public ArrayList<InsuranceInfoInDetailModel> insuranceInfosList = new ArrayList<InsuranceInfoInDetailModel>();

    @SerializeField(index = 8, type = SerializeType.Default, require = false, serverType = "Int32", length = 10)
    public int flag = 0;
    
    @SerializeField(index = 9, type = SerializeType.Dynamic, require = false, serverType = "String")
    public String extension = "";

    /**
     * Unlike the two Class fields above, this one is NullableClass, so clone checks it for null
     * before copying.
     */
    @SerializeField(index = 10, type = SerializeType.NullableClass, require = false, serverType = "StrategyConfigItem")
    public StrategyConfigItemModel strategyConfigModel = new StrategyConfigItemModel();

    /**
     * Decoded as a Decimal into a PriceType. clone does not reassign it, so the original and the
     * copy share this object.
     */
    @SerializeField(index = 11, type = SerializeType.Decimal, require = false, serverType = "Decimal", length = 8)
    public PriceType availableTravelMoney = new PriceType();
    
    public IntlFlightDetailSearchResponse()
    {
        super.realServiceCode = "11000801";
    }
    
    @Override
    public IntlFlightDetailSearchResponse clone()
    {
    	IntlFlightDetailSearchResponse target = null;
        try
        {
        	// Makes a shallow copy first; the nested models and lists are then swapped for clones.
        	target = (IntlFlightDetailSearchResponse) super.clone();
        	
            // These null checks stop clone from calling a method on a null model; a null model
            // stays null in the copy.
            if (this.fareRemarkInDetailModel != null)
                target.fareRemarkInDetailModel = this.fareRemarkInDetailModel.clone();
            
            if (this.policyInfoDetailModel != null)
                target.policyInfoDetailModel = this.policyInfoDetailModel.clone();
            
            // Both lists go through BusinessListUtil.cloneList with no null check here.
            target.flightInfosList = BusinessListUtil.cloneList(this.flightInfosList);
            target.insuranceInfosList = BusinessListUtil.cloneList(this.insuranceInfosList);

            if (this.strategyConfigModel != null)
                target.strategyConfigModel = this.strategyConfigModel.clone();

        }
        catch (Exception ex)
        {
            // The exception is logged and target is returned as it is. It is null if super.clone
            // failed, or a copy with only some nested parts cloned if a later step failed.
            BusinessLogUtil.d("Exception", ex);
        }
        return target;
    }
    
}
