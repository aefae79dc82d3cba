/*
 * Holds one typed extension parameter for an inland order-creation request, pairing a numeric type
 * with a free-form string value.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandCreatOrderExtendInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 1 means extendParams carries a SaleType value used for ticket-plus-voucher sales with an
	 * airline direct discount. 11 means it carries a user OpenId used only by the H5 client.
	 */
	@SerializeField(format = "1=SaleType值（机+券，东航直减使用）;11=微信OpenId(H5专用)", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int extendType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extendParams = "";
	/**
	 * Tagged with the same service code as the delivery setting models below.
	 */
	public FlightInlandCreatOrderExtendInformationModel(){super.realServiceCode = "10401002";}
	/**
	 * Logs any exception from super.clone and returns null in that case.
	 */
	public FlightInlandCreatOrderExtendInformationModel clone(){
		FlightInlandCreatOrderExtendInformationModel tempModel = null;
		try{
			tempModel = (FlightInlandCreatOrderExtendInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
