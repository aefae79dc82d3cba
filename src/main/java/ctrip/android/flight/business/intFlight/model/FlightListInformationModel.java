/*
 * Describes one flight entry in a list result. It bundles an index with nested models for basic
 * information, departure and arrival airports, date and time, and craft type, plus a stop flag and
 * a list of stop-city items. Every nested field starts as a fresh instance and the list as an
 * empty one, so a newly constructed object has no null members. clone copies the object and then
 * replaces each nested model and the list with copies, so changes to the clone's nested state
 * leave the original alone. An exception anywhere in that chain is logged and yields null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightIntlListInformationModel;

import ctrip.android.flight.business.flight.model.FlightDateTimeInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightAirportInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class FlightListInformationModel extends CtripBusinessBean implements Cloneable
{
	@SerializeField(index = 0, type = SerializeType.Int4, require = false, format = "", length = 0, serverType = "")
    public int flightIndex = 0;
	
	@SerializeField(index = 1, type = SerializeType.NullableClass, require = false, serverType = "FlightIntlListInformation", format = "", length = 0)
    public FlightIntlListInformationModel basicInfoModel = new FlightIntlListInformationModel();
	
	/**
	 * The departure and arrival fields share one airport model type and one serverType, so only
	 * their index and field name tell them apart.
	 */
	@SerializeField(index = 2, type = SerializeType.NullableClass, require = false, serverType = "FlightAirportInformation", format = "", length = 0)
    public FlightAirportInformationModel departAirportInfoModel = new FlightAirportInformationModel();
	
	@SerializeField(index = 3, type = SerializeType.NullableClass, require = false, serverType = "FlightAirportInformation", format = "", length = 0)
    public FlightAirportInformationModel arriveAirportInfoModel = new FlightAirportInformationModel();
	
	@SerializeField(index = 4, type = SerializeType.NullableClass, require = false, serverType = "FlightDateTimeInformation", format = "", length = 0)
    public FlightDateTimeInformationModel dateInfoModel = new FlightDateTimeInformationModel();
	
	@SerializeField(index = 5, type = SerializeType.NullableClass, require = false, serverType = "FlightIntlCraftTypeInformation", format = "", length = 0)
    public FlightIntlCraftTypeInformationModel craftInfoModel = new FlightIntlCraftTypeInformationModel();
	
	/**
	 * Unlike the other fields here, isStop is marked required. It is stored alongside the
	 * stop-city list below and is not computed from it.
	 */
	@SerializeField(index = 6, type = SerializeType.Boolean, require = true, format = "", length = 0, serverType = "")
    public boolean isStop = false;
	
	@SerializeField(index = 7, type = SerializeType.List, require = false, serverType = "FlightIntlStopCityItem", format = "", length = 0)
    public ArrayList<FlightIntlStopCityItemModel> flightIntlStopCityItemList = new ArrayList<FlightIntlStopCityItemModel>();
	
	public FlightListInformationModel()
	{
		super.realServiceCode = "11000102";
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public FlightListInformationModel clone()
	{
		FlightListInformationModel cloneModel = null;
		try
        {
            cloneModel = (FlightListInformationModel) super.clone();
            // Each nested model is copied only when it is non-null, because the fields are public
            // and may have been set to null after construction. A null field simply stays null in
            // the clone.
            if(this.basicInfoModel != null) cloneModel.basicInfoModel = this.basicInfoModel.clone();
            if(this.departAirportInfoModel != null) cloneModel.departAirportInfoModel = this.departAirportInfoModel.clone();
            if(this.arriveAirportInfoModel != null) cloneModel.arriveAirportInfoModel = this.arriveAirportInfoModel.clone();
            if(this.dateInfoModel != null) cloneModel.dateInfoModel = this.dateInfoModel.clone();
            if(this.craftInfoModel != null) cloneModel.craftInfoModel = this.craftInfoModel.clone();
            // The list is copied without a null check, so the clone receives whatever cloneList
            // returns for the current list. The cast back to ArrayList is unchecked, which the
            // method's SuppressWarnings covers.
            cloneModel.flightIntlStopCityItemList = (ArrayList<FlightIntlStopCityItemModel>) BusinessListUtil.cloneList(this.flightIntlStopCityItemList);
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
