/*
 * Wraps a single content string, used as one line of a note's noteList. The constructor sets the
 * shared realServiceCode, and clone copies the bean through super.clone.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandMiddleBasicStringInformationModel extends CtripBusinessBean implements Cloneable{

	/** 
	* 内容
	*/
	@SerializeField(format = "", index = 0, length =0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String content = "";

	public FlightInlandMiddleBasicStringInformationModel() {
			super.realServiceCode = "10003201";
	}

	@Override
	public FlightInlandMiddleBasicStringInformationModel clone() {
		FlightInlandMiddleBasicStringInformationModel _FlightInlandMiddleBasicStringInformationModel = null;
		try {
			// On any exception the error is only logged and null is returned.
			_FlightInlandMiddleBasicStringInformationModel = (FlightInlandMiddleBasicStringInformationModel)super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _FlightInlandMiddleBasicStringInformationModel;
	}
}
