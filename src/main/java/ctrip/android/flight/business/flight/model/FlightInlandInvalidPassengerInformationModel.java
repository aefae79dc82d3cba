/*
 * Identifies a passenger by an ID, a certificate type, a certificate number and an optional
 * gender, and marks the first three as required. It shares realServiceCode with the data record
 * model. clone is a shallow copy that logs and returns null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandInvalidPassengerInformationModel extends CtripBusinessBean implements
		Cloneable {

	public FlightInlandInvalidPassengerInformationModel() {
		super.realServiceCode = "10401002";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightInlandInvalidPassengerInformationModel clone() {
		FlightInlandInvalidPassengerInformationModel o = null;
		try {
			o = (FlightInlandInvalidPassengerInformationModel) super.clone();
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int passengerID = 0;

	/**
	 * Card type codes are sparse, not sequential: 1 is an ID card and 2 a passport, and the list
	 * then jumps through 4, 7, 8, 10, 11, 20, 21, 22, 25 and 27 to 99 for other. NULL is the unset
	 * default.
	 */
	@SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", index = 1, length = 0, require = true, serverType = "BasicCardType", type = SerializeType.Enum)
	public BasicCardTypeEnum cardEType = BasicCardTypeEnum.NULL;

	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cardNumber = "";

	@SerializeField(format = "0=Female=女;1=Male=男;2=UnKnown=未知", index = 3, length = 0, require = false, serverType = "BasicGenderType", type = SerializeType.Enum)
	public BasicGenderTypeEnum genderEType = BasicGenderTypeEnum.NULL;
}
