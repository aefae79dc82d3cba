/*
 * Describes one coupon: a numeric id, a name, a type code (only 1 is listed in its format string),
 * an amount, and a start and end date. All six fields are marked required. The amount is held as a
 * String serialized as Decimal1, and the dates as Strings serialized as DateTime.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PriviledgesInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//优惠券序号
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int priviledgeId = 0;		//优惠券序号
	
	//优惠券名称
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String priviledgeName = "";		//优惠券名称
	
	//优惠券类型
	@SerializeField(format = "1=立减", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int priviledgeType = 0;		//优惠券类型
	
	//优惠券面额
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Decimal1)
	public String amount = "";		//优惠券面额
	
	//生效起始日期
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String startDate = "";		//生效起始日期
	
	//生效到期日期
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String endDate = "";		//生效到期日期
	
	public PriviledgesInformationModel() {
		super.realServiceCode = "13004901";
	}

	@Override	
	public PriviledgesInformationModel clone() {
		PriviledgesInformationModel o = null;
		try {
			// No field needs separate handling in the copy, because the two ints are primitives
			// and the four Strings are immutable.
			o = (PriviledgesInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
