/*
 * Holds one package promotion as protobuf-tagged fields: a type, a unit type, a price, a count, a
 * 64-bit flag map and two repeated lists of content and note entries. The instance initializer
 * gives every instance a fixed service code. clone copies the object and then replaces both list
 * fields with what BusinessListUtil.cloneList returns for them.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightPackagePromotionInformationModel extends CtripBusinessBean implements Cloneable {
	{
		// Runs on every construction, after the superclass constructor and before the constructor
		// body, so each instance gets this code.
		super.realServiceCode = "13011301";
	}
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int type = 0;
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int unitType = 0;
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType price = new PriceType();
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int count = 0;
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightXPromotionContentInformationModel> contentList = new ArrayList<FlightXPromotionContentInformationModel>();
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
	public long flagMap = 0;
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightXPromotionNoteInformationModel> noteList = new ArrayList<FlightXPromotionNoteInformationModel>();



	public FlightPackagePromotionInformationModel(){
 		super();
	}

	
	/**
	 * Returns null if super.clone throws. If cloneList throws, the copy made so far is returned,
	 * and any list not yet replaced is still shared with the source. Failures are only printed, so
	 * callers must check for null.
	 */
	@Override
	public FlightPackagePromotionInformationModel clone(){
		FlightPackagePromotionInformationModel newClass = null;
		try{
			newClass = (FlightPackagePromotionInformationModel)super.clone();
			newClass.contentList = (ArrayList<FlightXPromotionContentInformationModel>)BusinessListUtil.cloneList(this.contentList);
			newClass.noteList = (ArrayList<FlightXPromotionNoteInformationModel>)BusinessListUtil.cloneList(this.noteList);
		}catch(Exception exp){
			exp.printStackTrace();
		}

		return newClass;
	}
}
