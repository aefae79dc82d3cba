/*
 * Carries a request with a service version, an order ID, an airline code typed Code2, a nested
 * check-in information model, a required flight number typed Code8, a credential type and a
 * credential number, indexed 0 to 6. The constructor sets the inherited realServiceCode. clone()
 * copies the bean through super.clone() and clones the nested model when it is not null.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.android.flight.business.flight.model.FlightChInInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightCheckInRulesSearchRequest extends CtripBusinessBean implements Cloneable {

	/*
	 请求报文开始
	*/
	@SerializeField(serverType = "", type = SerializeType.Int4, require = true, format = "", index = 0, length = 0)
	public int serviceVersion = 0;

	@SerializeField(serverType = "", type = SerializeType.Int20, require = false, format = "", index = 1, length = 0)
	public long orderID = 0;

	/**
	 * airlineCode and flightNo use the Code2 and Code8 serialize types, where credentialNo uses
	 * Dynamic.
	 */
	@SerializeField(serverType = "", type = SerializeType.Code2, require = false, format = "", index = 2, length = 0)
	public String airlineCode = "";

	@SerializeField(serverType = "FlightChInInformation", type = SerializeType.NullableClass, require = false, format = "", index = 3, length = 0)
	public FlightChInInformationModel checkInInfoModel = new FlightChInInformationModel();

	@SerializeField(serverType = "", type = SerializeType.Code8, require = true, format = "", index = 4, length = 0)
	public String flightNo = "";

	//1=NI=身份证;2=PP=护照;3=TN=票号
	@SerializeField(serverType = "FlightInlandCheckInCredentialType", type = SerializeType.Enum, require = false, format = "1=NI=身份证;2=PP=护照;3=TN=票号", index = 5, length = 0)
	public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;

	@SerializeField(serverType = "", type = SerializeType.Dynamic, require = false, format = "", index = 6, length = 0)
	public String credentialNo = "";

	public FlightCheckInRulesSearchRequest()
	{
	super.realServiceCode = "10001501";
	}

	@Override
	public FlightCheckInRulesSearchRequest clone()
	{
		FlightCheckInRulesSearchRequest newobj = null;
		try
		{
			newobj = (FlightCheckInRulesSearchRequest)super.clone();
			// A null model stays as super.clone() left it. An exception from the model's clone()
			// is logged, and the copy is still returned.
			if(this.checkInInfoModel != null)
				newobj.checkInInfoModel = this.checkInInfoModel.clone();
		}
		catch(Exception e)
		{
			BusinessLogUtil.d("Exception",  e);
		}
		return newobj;
	}
}
