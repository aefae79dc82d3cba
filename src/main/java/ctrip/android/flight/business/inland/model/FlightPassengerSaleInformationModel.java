/*
 * Describes the allowed headcount for one passenger type in a sale: the type enum, a minimum and a
 * maximum. All three fields are optional for the serializer (require = false) and default to
 * BasicPassengerTypeEnum.NULL, 0 and 0. Nothing here checks that minCount is at most maxCount.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 关于乘机人销售信息实体
 */
public class FlightPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 乘机人乘客类型 
	 * 0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人
	 */  
	@SerializeField(
			format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人",
			type = SerializeType.Enum, index = 0, length = 0, require = false, serverType = "BasicPassengerType")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	/**
	 * 该乘客类型最小数量
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int minCount = 0; 
	/**
	 * 该乘客类型最大数量
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int maxCount = 0; 

	/**
	 * This realServiceCode differs from the one most order-detail models in this package set. The
	 * sale-policy models share it.
	 */
	public FlightPassengerSaleInformationModel() {
		realServiceCode = "10400202";
	}

	/**
	 * Copies through super.clone(). When that fails, the error is only printed and the method
	 * returns null.
	 */
	@Override
	public FlightPassengerSaleInformationModel clone() {
		FlightPassengerSaleInformationModel result = null;
		try {
			result = (FlightPassengerSaleInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
