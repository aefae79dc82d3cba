/*
 * Middle tier of the ticket remarks: a second-level title over a list of third-level note models.
 * The top-level remarks model in this document holds these in its own noteList. Both clones
 * rebuild their noteList with BusinessListUtil.cloneList after the superclass copy.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksThirdNotelistModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightTicketRemarksSecondNotelistModel extends CtripBusinessBean implements Cloneable{
	public IntlFlightTicketRemarksSecondNotelistModel(){
		super.realServiceCode = "11001601";
	}
	@SerializeField(index = 0 , require = false , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String noteSecondTitle = "";

	/**
	 * Starts as an empty list rather than null, so code reading it can iterate without a null
	 * check unless it is reassigned.
	 */
	@SerializeField(index = 1 , require = false , type = SerializeType.List , length = 0 , format = "" , serverType = "IntlFlightTicketRemarksThirdNotelist" )
	public ArrayList<IntlFlightTicketRemarksThirdNotelistModel>  noteList = new ArrayList<IntlFlightTicketRemarksThirdNotelistModel>();

	public IntlFlightTicketRemarksSecondNotelistModel clone(){
	IntlFlightTicketRemarksSecondNotelistModel o= null;
	try{
	o=(IntlFlightTicketRemarksSecondNotelistModel) super.clone();

	// Replaces only this level's list; whatever cloneList does with the third-level elements
	// decides how deep the copy goes.
	o.noteList = BusinessListUtil.cloneList(noteList);
	}catch(Exception ex){
		BusinessLogUtil.d("Exception", ex);
		}
	return o;

	}
}
