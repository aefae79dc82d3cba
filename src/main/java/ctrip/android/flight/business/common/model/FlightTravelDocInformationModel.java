/*
 * Holds one flight leg's travel-document data as a serializable bean: leg and section numbers,
 * departure and arrival cities, a docRefs string and a list of per-passenger notes. Each field
 * carries two wire mappings: a SerializeField index and a ProtoBufferField tag that is always one
 * higher, running from index 0 / tag 1 to index 5 / tag 6. The constructor sets the inherited
 * realServiceCode. clone makes a field copy whose passenger note list is replaced through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTravelDocInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Leg number. 1 is a one-way trip, the outbound of a round trip or the first leg of a
	 * multi-leg trip, and 2 is the return or second leg, counting upward from there. 0 is the
	 * unset default.
	 */
	@SerializeField(format="1=第一程（单程，往返的去程，多程的第一程） 2=第二程（往返的返程，多程的第二程） 3=第三程（多程的程数依次类推）",index=0,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=1, type=Datatype.INT32)
	public int segmentNo = 0;
	/**
	 * Section within the leg: 1 is the first section and 2 the second.
	 */
	@SerializeField(format="1=第一段 2=第二段",index=1,length=0,require=false,serverType="Int32",type=SerializeType.Int4)
	@ProtoBufferField(label=Label.OPTIONAL, tag=2, type=Datatype.INT32)
	public int sequenceNo = 0;
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=3, type=Datatype.STRING)
	public String departCity = "";
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=4, type=Datatype.STRING)
	public String arriveCity = "";
	@SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	@ProtoBufferField(label=Label.OPTIONAL, tag=5, type=Datatype.STRING)
	public String docRefs = "";
	/**
	 * Starts as an empty list rather than null, so it can be iterated before any data arrives.
	 */
	@SerializeField(format="",index=5,length=0,require=false,serverType="FlightTravelPassengerNoteInformation", type=SerializeType.List)
	@ProtoBufferField(label=Label.REPEATED, tag=6, type=Datatype.MESSAGE)
	public ArrayList<FlightTravelPassengerNoteInformationModel> passengerNoteList = new ArrayList<FlightTravelPassengerNoteInformationModel>();
	
	public FlightTravelDocInformationModel() {
		super();
		super.realServiceCode = "13023401";
	}
	
	@Override
	public FlightTravelDocInformationModel clone() {
		FlightTravelDocInformationModel t = null;
		// If super.clone throws, t stays null, the trace is printed and null is returned, so
		// callers must check the result.
		try {
			// super.clone copies fields shallowly, so without the next line the copy and this
			// object would share one list reference.
			t = (FlightTravelDocInformationModel) super.clone();
			t.passengerNoteList = BusinessListUtil.cloneList(passengerNoteList);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
