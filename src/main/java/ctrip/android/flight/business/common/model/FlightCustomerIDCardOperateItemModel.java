/*
 * Holds one identity document for a customer card operation: type, number, validity date, flag and
 * operation code. Each field's SerializeField index fixes its order on the wire, and the
 * constructor sets the inherited realServiceCode to a fixed value.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicCardTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightCustomerIDCardOperateItemModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * Starts at BasicCardTypeEnum.NULL rather than Java null, and the format lists the wire codes,
	 * for example 2 for passport.
	 */
	@SerializeField(format = "1=IDCard=身份证;2=Passport=护照;4=JRZ=军人证;7=HXZ=回乡证;8=TBZ=台胞证;10=GATXZ=港澳通行证;11=GJHYZ=国际海员证;20=WGRYJJLZ=外国人永久居留证;21=LXZ=旅行证;22=TWTXZ=台湾通行证;25=HKB=户口簿;27=CSZM=出生证明;99=Other=其他", length = 0, require = true, serverType = "BasicCardType", index = 0, type = SerializeType.Enum)
	public BasicCardTypeEnum iDCardType = BasicCardTypeEnum.NULL;

	@SerializeField(format = "", length = 0, require = true, serverType = "", index = 1, type = SerializeType.Dynamic)
	public String iDCardNo = "";

	/**
	 * This is a string, but it is serialized as a Date in yyyyMMdd form, so eight digits are
	 * expected.
	 */
	@SerializeField(format = "yyyyMMdd", length = 0, require = true, serverType = "", index = 2, type = SerializeType.Date)
	public String iDCardTimelimit = "";

	/**
	 * Per the format, 1 marked the default card (noted there as cancelled) and 2 means usable; the
	 * initial 0 is neither.
	 */
	@SerializeField(format = "1 = 是否默认证件(此功能暂时取消);2 可用", length = 0, require = true, serverType = "", index = 3, type = SerializeType.Int4)
	public int flag = 0;

	/**
	 * Per the format, 1 adds a card and 4 modifies only the default card; the initial 0 matches
	 * neither.
	 */
	@SerializeField(format = "1 = Add;4 = Modify(Just for default ID Card)", length = 0, require = true, serverType = "", index = 4, type = SerializeType.Int4)
	public int operateType = 0;

	public FlightCustomerIDCardOperateItemModel() {
		super.realServiceCode = "13001401";
	}

	@Override
	public FlightCustomerIDCardOperateItemModel clone() {
		FlightCustomerIDCardOperateItemModel model = null;
		try {
			model = (FlightCustomerIDCardOperateItemModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
