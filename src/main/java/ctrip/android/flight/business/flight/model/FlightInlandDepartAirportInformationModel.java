/*
 * Names the departure side of an inland flight: city code and name, airport code and short name,
 * and building ID and short name. clone is a plain field copy, since every field is a string.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDepartAirportInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * The indices here run from 1 to 6, so position 0 maps to no field of this class. Code3 fields
	 * hold three-character codes.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String cityCode = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String airportCode = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airportShortName = "";
	/**
	 * The building ID and short name are kept as dynamic strings, empty by default.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String buildingID = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String buildingShortName = "";
	public FlightInlandDepartAirportInformationModel(){super.realServiceCode = "10400202";}
	/**
	 * Copies through super.clone only. Logs and returns null if that throws.
	 */
	public FlightInlandDepartAirportInformationModel clone(){
		FlightInlandDepartAirportInformationModel tempModel = null;
		try{
			tempModel = (FlightInlandDepartAirportInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
