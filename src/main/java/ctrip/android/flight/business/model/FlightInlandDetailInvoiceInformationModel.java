/*
 * Holds one invoice option for a domestic flight detail: a type number, two names, a 64-bit flag
 * value and a list of note models. Clone copies the bean through the superclass and then sets
 * notesList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandDetailInvoiceInformationModel extends CtripBusinessBean
	implements Cloneable{
  
  public FlightInlandDetailInvoiceInformationModel() {
    super();
    super.realServiceCode = "10400202";
  }
  
  @Override
  public FlightInlandDetailInvoiceInformationModel clone(){
	  FlightInlandDetailInvoiceInformationModel fidiim = null;
	  try{
		fidiim = (FlightInlandDetailInvoiceInformationModel) super.clone();
	    // Runs only after the superclass copy succeeds; if this step throws, that copy is still
	    // returned with notesList as the superclass left it.
	    fidiim.notesList = BusinessListUtil.cloneList(notesList);
	  }
	  catch(Exception e){
		  e.printStackTrace();
	  }
    
    return fidiim;
  }
  
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int invoiceType = 0;

	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String invoiceName = "";

	/**
	 * Declared as INT64, so the value is held in a long rather than an int.
	 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.INT64)
	public long flag = 0;

	@ProtoBufferField(label = Label.REPEATED, tag = 4, type = Datatype.MESSAGE)
	public ArrayList<InvoiceNoteModel> notesList = new ArrayList<InvoiceNoteModel>();
	
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.STRING)
	public String typeName = "";
}
