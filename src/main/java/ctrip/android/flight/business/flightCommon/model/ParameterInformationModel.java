/*
 * Holds one parameter as a name and value string pair, both empty by default; JumpInformationModel
 * keeps an ordered list of these for its target page. clone() returns a copy, or null after
 * logging if the superclass copy fails.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ParameterInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//参数名
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String paraName = "";		//参数名
	
	//参数值
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String paraValue = "";		//参数值
	
	public ParameterInformationModel() {
		// Matches the service code of JumpInformationModel, which owns the parameter list.
		super.realServiceCode = "13005701";
	}

	@Override	
	public ParameterInformationModel clone() {
		ParameterInformationModel o = null;
		try {
			o = (ParameterInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
