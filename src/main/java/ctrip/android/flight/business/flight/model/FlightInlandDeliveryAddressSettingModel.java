/*
 * Describes the address target of an inland ticket delivery: a site ID, a sales site ID, a flag
 * and a free-text address. Every field is marked required for serialization.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandDeliveryAddressSettingModel extends CtripBusinessBean implements Cloneable{
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String siteID = "";
	/**
	 * Serialized as Int10 but held in an int, with 0 as the default.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int saleSiteID = 0;
	/**
	 * For airport self-pickup the flag holds the airport three-letter code. The annotation says
	 * other delivery cases do not use it for now.
	 */
	@SerializeField(format = "机场自取=机场三字码;其余情况暂不用", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String flag = "";
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String address = "";
	public FlightInlandDeliveryAddressSettingModel(){super.realServiceCode = "10401002";}
	/**
	 * All fields are strings or an int, so super.clone gives an independent copy. Null is returned
	 * after logging on failure.
	 */
	public FlightInlandDeliveryAddressSettingModel clone(){
		FlightInlandDeliveryAddressSettingModel tempModel = null;
		try{
			tempModel = (FlightInlandDeliveryAddressSettingModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
