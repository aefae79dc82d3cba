/*
 * Holds an age range for a package sale as a start bound and an end bound, each made of a limit
 * type and a limit string. clone makes a shallow copy. The constructor sets the same
 * realServiceCode value as FlightListIntlNoteInformationModel.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightListIntlNoteInformationModel;

import ctrip.android.flight.business.enumclass.FlightIntlLimitTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

@SuppressWarnings("serial")
public class FlightPackageSaleLimitInformationModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * The limit type says how the paired string is read: the format gives 1 or D for days, 2 or M
	 * for months, and 3 or Y for years. So a start bound of type M with startLimit 6 reads as six
	 * months of age.
	 */
	@SerializeField(index = 0, type = SerializeType.Enum, require = false, serverType = "FlightIntlLimitType", format = "1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制", length = 0)
    public FlightIntlLimitTypeEnum startLimitType = FlightIntlLimitTypeEnum.NULL;
	
	@SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String startLimit = "";
	
	@SerializeField(index = 2, type = SerializeType.Enum, require = false, serverType = "FlightIntlLimitType", format = "1=D=年龄按天限制;2=M=年龄按月限制;3=Y=年龄按年限制", length = 0)
    public FlightIntlLimitTypeEnum endLimitType = FlightIntlLimitTypeEnum.NULL;
	
	@SerializeField(index = 3, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String endLimit = "";
	
	public FlightPackageSaleLimitInformationModel()
	{
		super.realServiceCode = "11000802";
	}

	@Override
	public FlightPackageSaleLimitInformationModel clone()
	{
		FlightPackageSaleLimitInformationModel cloneModel = null;
		try
        {
            cloneModel = (FlightPackageSaleLimitInformationModel) super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
		return cloneModel;
	}
}
