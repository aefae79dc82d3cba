/*
 * Carries a deduction rule: a start amount and a deduction amount held as strings, plus two int
 * type codes, under protobuf tags 1 to 4 with no SerializeField. clone is only super.clone(),
 * returning null if that throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightCheckDeductionStrategyModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Amounts are strings, so no numeric parsing or comparison happens here.
	 */
	@ProtoBufferField(tag=1,type=Datatype.STRING,label=Label.OPTIONAL)
	public String startAmount = "";
	
	@ProtoBufferField(tag=2,type=Datatype.INT32,label=Label.OPTIONAL)
	public int deductionType = 0;
	
	@ProtoBufferField(tag=3,type=Datatype.INT32,label=Label.OPTIONAL)
	public int deductionNewType = 0;
	
	@ProtoBufferField(tag=4,type=Datatype.STRING,label=Label.OPTIONAL)
	public String deductionAmount = "";
	
	public FlightCheckDeductionStrategyModel(){
		this.realServiceCode = "13002301";
	}
	
	@Override
	public FlightCheckDeductionStrategyModel clone() {
		FlightCheckDeductionStrategyModel cloneObj = null;
		try {
			cloneObj = (FlightCheckDeductionStrategyModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObj;
		
	}
}
