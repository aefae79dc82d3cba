/*
 * Holds one extension line of a detail policy note: a numeric kind plus title and content text,
 * all marked optional. FlightIntlDetailPolicyNotesModel keeps a list of these in extendInforList
 * and passes that list through BusinessListUtil.cloneList when it is cloned.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightIntlDetailPolicyNoteExtendInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightIntlDetailPolicyNoteExtendInformationModel(){
		super.realServiceCode = "11000802";
	}
	/**
	 * Per the format text, kinds 1 and 3 carry text only in extendTitle, while kind 2 uses both
	 * extendTitle and extendContent.
	 */
	@SerializeField(index = 0 , require = false , type = SerializeType.Int4 , length = 0 , format = "1=标题（文字通过ExtendTitle下发）;2=表格内容（文字通过ExtendTitle和ExtendContent下发）;3=文本（文字通过ExtendTitle下发）" , serverType = "" )
	public int type = 0;

	@SerializeField(index = 1 , require = false , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String extendTitle = "";

	@SerializeField(index = 2 , require = false , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String extendContent = "";

	/**
	 * Makes only the superclass copy; logs and returns null if that throws.
	 */
	public FlightIntlDetailPolicyNoteExtendInformationModel clone(){
	FlightIntlDetailPolicyNoteExtendInformationModel o= null;
	try{
	o=(FlightIntlDetailPolicyNoteExtendInformationModel) super.clone();
	}catch(Exception ex){
		BusinessLogUtil.d("Exception", ex);
		}
	return o;

	}
}
