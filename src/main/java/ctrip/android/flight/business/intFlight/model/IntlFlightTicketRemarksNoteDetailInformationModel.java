/*
 * Top level of a three-tier remarks structure for international tickets. Each instance has a note
 * type and title plus a list of second-level note models, which in turn hold lists of third-level
 * notes. Its clone copies the object, then replaces noteList through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.IntlFlightTicketRemarksSecondNotelistModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国际机票票证备注说明详细信息
 */

public class IntlFlightTicketRemarksNoteDetailInformationModel extends CtripBusinessBean implements Cloneable{
	public IntlFlightTicketRemarksNoteDetailInformationModel(){
		super.realServiceCode = "11001601";
	}
	/**
	 * Per the format text, 1 is baggage, 2 is refund and change and 3 is purchase notice; 0 means
	 * unset.
	 */
	@SerializeField(index = 0 , require = false , type = SerializeType.Int4 , length = 0 , format = "1=行李说明;2=退改签说明;3=购票须知" , serverType = "" )
	public int noteType = 0;

	@SerializeField(index = 1 , require = false , type = SerializeType.Dynamic , length = 0 , format = "" , serverType = "" )
	public String noteTitle = "";

	@SerializeField(index = 2 , require = false , type = SerializeType.List , length = 0 , format = "" , serverType = "IntlFlightTicketRemarksSecondNotelist" )
	public ArrayList<IntlFlightTicketRemarksSecondNotelistModel>  noteList = new ArrayList<IntlFlightTicketRemarksSecondNotelistModel>();

	public IntlFlightTicketRemarksNoteDetailInformationModel clone(){
	IntlFlightTicketRemarksNoteDetailInformationModel o= null;
	try{
	o=(IntlFlightTicketRemarksNoteDetailInformationModel) super.clone();

	// Runs after super.clone, so a failure here returns the copy still holding the superclass
	// copy's list rather than null.
	o.noteList = BusinessListUtil.cloneList(noteList);
	}catch(Exception ex){
		BusinessLogUtil.d("Exception", ex);
		}
	return o;

	}
}
