/*
 * Serializable bean that describes one deduction rule as a starting amount, a deduction type code
 * and a deduction amount, all optional and written at indexes 0 to 2. The two amounts are Decimal2
 * on the wire but Strings in Java. clone() copies through super.clone() and returns null if that
 * throws.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightDeductionStrategyModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Decimal2 value kept as text, so callers parse it before doing arithmetic; "" stands for not
	 * set.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Decimal2,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public String startAmount = "";

	/**
	 * The format string defines codes 0 through 3; 0 is also the field default.
	 */
	@SerializeField(
			format = "0=\u6309\u8ba2\u5355;1=\u6309\u4eba;2=\u6309\u6761\u4ef6(\u91d1\u989d);3=\u6309\u6761\u4ef6(\u767e\u5206\u6bd4)",
			type = SerializeType.Int4,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public int deductionType = 0;

	@SerializeField(
			format = "",
			type = SerializeType.Decimal2,
			require = false,
			serverType = "",
			index = 2,
			length = 0)
	public String deductionAmount = "";


	public FlightDeductionStrategyModel(){
		super.realServiceCode = "13002401";
	}

	/**
	 * String and int fields need no extra copying because Strings are immutable; returns null
	 * after logging on failure.
	 */
	@Override
	public FlightDeductionStrategyModel clone() {
		FlightDeductionStrategyModel result = null;
		try{
			result = (FlightDeductionStrategyModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
