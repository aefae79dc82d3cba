/*
 * Carries one typed note line for an inland fare class, a numeric kind plus its text, and can copy
 * itself.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandClassNoteItemInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * 1 marks a subsidy description in the bonus currency, and 2 marks the seat-count text shown
	 * as the cabin label in lists. 0 is the unset default.
	 */
	@SerializeField(format = "1=优飞币（携程补贴描述）;2=舱位数量描述（列表舱位标签内容）（6.6）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int noteType = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noteContent = "";
	public FlightInlandClassNoteItemInformationModel(){super.realServiceCode = "10400102";}
	/**
	 * Both fields are a primitive or an immutable string, so super.clone alone gives an
	 * independent copy. Returns null after logging if cloning fails.
	 */
	public FlightInlandClassNoteItemInformationModel clone(){
		FlightInlandClassNoteItemInformationModel tempModel = null;
		try{
			tempModel = (FlightInlandClassNoteItemInformationModel)super.clone();
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return tempModel;
	}
}
