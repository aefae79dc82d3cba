/*
 * Carries a display position code and a note text for a label, defaulting to 0 and the empty
 * string, and copies itself through clone().
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LabelInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//显示位置
	@SerializeField(format = "1=原航班信息右侧", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int position = 0;		//显示位置
	
	//文案说明
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteContent = "";		//文案说明
	
	public LabelInformationModel() {
		super.realServiceCode = "13002701";
	}

	@Override	
	public LabelInformationModel clone() {
		LabelInformationModel o = null;
		try {
			// If super.clone() throws, the catch logs the exception and o stays null, so callers
			// must handle a null copy.
			o = (LabelInformationModel) super.clone();		
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
