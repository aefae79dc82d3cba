/*
 * Holds one entry of a note, a second-level title and a description, both empty by default.
 * NoteInformationModel keeps a list of these and copies it through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NoteItemInformationModel  extends CtripBusinessBean implements Cloneable{
	
	//第二小题
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteSecondTitle = "";		//第二小题
	
	//描述
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String desc = "";		//描述
	
	public NoteItemInformationModel() {
		// Uses the same service code as its container, NoteInformationModel.
		super.realServiceCode = "13004001";
	}

	@Override	
	public NoteItemInformationModel clone() {
		NoteItemInformationModel o = null;
		try {
			o = (NoteItemInformationModel) super.clone();		
		} catch (Exception e) {
			// The failure is only logged, and the method then returns null.
			BusinessLogUtil.d("Exception", e);		
		}
		return o;
	}
}
