/*
 * Groups one section of refund and change rules: a second-level title, a passenger flag, a rule
 * kind, a description and a list of QTE extension lines. It has the same field layout as
 * FlightIntlDetailPolicyNotesModel. Its clone likewise replaces extendInforList with the result of
 * BusinessListUtil.cloneList after the superclass copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 退改签说明
 */

public class FlightIntlQTEPolicyNotelistModel extends CtripBusinessBean implements Cloneable{
	public FlightIntlQTEPolicyNotelistModel(){
		super.realServiceCode = "11000902";
	}
	@SerializeField(index = 0 , require = false , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String noteSecondTitle = "";

	@SerializeField(index = 1 , require = false , type = SerializeType.Int4 , length = 0 , format = "1=成人;2=儿童;3=婴儿" , serverType = "" )
	public int noteFlag = 0;

	/**
	 * Four kinds here: 1 refund, 2 date change, 3 endorsement, 4 combined refund-and-change; the
	 * detail-notes model numbers its combined kind 6.
	 */
	@SerializeField(index = 2 , require = false , type = SerializeType.Int4 , length = 0 , format = "1=退票条件说明;2=更改说明（改期）;3=签转条件说明;4=退改说明（6.13）" , serverType = "" )
	public int secondTitleType = 0;

	@SerializeField(index = 3 , require = false , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String desc = "";

	@SerializeField(index = 4 , require = false , type = SerializeType.List , length = 0 , format = "" , serverType = "FlightIntlQTEPolicyNoteExtendInformation" )
	public ArrayList<FlightIntlQTEPolicyNoteExtendInformationModel>  extendInforList = new ArrayList<FlightIntlQTEPolicyNoteExtendInformationModel>();

	public FlightIntlQTEPolicyNotelistModel clone(){
	FlightIntlQTEPolicyNotelistModel o= null;
	try{
	o=(FlightIntlQTEPolicyNotelistModel) super.clone();

	// If this throws, the exception is logged and the copy is returned still holding the
	// superclass copy's list.
	o.extendInforList = BusinessListUtil.cloneList(extendInforList);
	}catch(Exception ex){
		BusinessLogUtil.d("Exception", ex);
		}
	return o;

	}
}
