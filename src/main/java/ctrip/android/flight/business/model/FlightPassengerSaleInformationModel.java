/*
 * Gives the minimum and maximum passenger count a package sale allows for one passenger type.
 * FlightPackageSaleInformationModel in this package keeps a list of these and uses the same
 * service code. clone is a shallow copy, which is complete because the fields are an enum and two
 * ints.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.flight.model.FlightPackageSaleInformationModel;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable{
	{
    	super.realServiceCode = "10400202";
    }
    /**
     * Codes are 0 unknown, 1 adult, 2 child, 3 baby and 4 old. The default is
     * BasicPassengerTypeEnum.NULL.
     */
    @SerializeField(index = 0, require = false, type = SerializeType.Enum, serverType = "BasicPassengerType", length = 0, format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    @SerializeField(index = 1, require = false, type = SerializeType.Int4, serverType = "", length = 0, format = "")
    public int minCount = 0;
    @SerializeField(index = 2, require = false, type = SerializeType.Int4, serverType = "", length = 0, format = "")
    public int maxCount = 0;
	
	
	/**
	 * Returns null after printing the stack trace if super.clone throws.
	 */
	@Override
	public FlightPassengerSaleInformationModel clone(){
		FlightPassengerSaleInformationModel model=null;
		try{
			model=(FlightPassengerSaleInformationModel)super.clone();
		}catch(Exception exp){
			exp.printStackTrace();
		}
		
		return model;
	}
}
