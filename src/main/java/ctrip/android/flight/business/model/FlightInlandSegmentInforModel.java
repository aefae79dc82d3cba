/*
 * Groups the data for one inland flight segment as protobuf fields: its number, the flights and
 * airlines in it, a date model, a train item, note strings and a 64-bit flag. The flat models
 * beside it copy only through super.clone(). This clone goes further: it rebuilds both lists
 * through BusinessListUtil.cloneList and clones the two nested models, so the copy takes those
 * four fields from these calls.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.inland.model.FlightInlandDetailInformationModel;

import ctrip.android.flight.business.inland.model.FlightInlandAirlineInformationModel;

import ctrip.android.flight.business.inland.model.TrainItemInformationModel;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandSegmentInforModel extends CtripBusinessBean implements Cloneable {

	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int segmentNo;

	/**
	 * REPEATED message fields map to ArrayList, and the constructor starts both lists empty rather
	 * than null.
	 */
	@ProtoBufferField(tag = 2, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightInlandDetailInformationModel> flightList;

	@ProtoBufferField(tag = 3, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public FlightSegmentDateInformationModel segmentInfoModel;

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightInlandAirlineInformationModel> airlineInfoList;

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.OPTIONAL)
	public TrainItemInformationModel trainInfoModel;

	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String noteIDs;

	@ProtoBufferField(tag = 7, type = Datatype.STRING, label = Label.OPTIONAL)
	public String changeNoteRemark;

	@ProtoBufferField(tag = 8, type = Datatype.STRING, label = Label.OPTIONAL)
	public String remark;

	@ProtoBufferField(tag = 9, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag;

	public FlightInlandSegmentInforModel() {
		this.realServiceCode = "10400202";
		segmentNo = 0;
		flightList = new ArrayList<>();
		segmentInfoModel = new FlightSegmentDateInformationModel();
		airlineInfoList = new ArrayList<>();
		trainInfoModel = new TrainItemInformationModel();
		noteIDs = "";
		changeNoteRemark = "";
		remark = "";
		flag = 0;
	}

	@Override
	public FlightInlandSegmentInforModel clone() {
		FlightInlandSegmentInforModel cloneObject = null;
		try {
			cloneObject = (FlightInlandSegmentInforModel) super.clone();
			// If any call after super.clone() throws, cloneObject is already set, so the partly
			// rebuilt copy is returned instead of null.
			cloneObject.flightList = BusinessListUtil.cloneList(flightList);
			// These checks matter only if a caller has set the field to null, because the
			// constructor never leaves it null.
			if (segmentInfoModel != null) {
				cloneObject.segmentInfoModel = segmentInfoModel.clone();
			}
			cloneObject.airlineInfoList = BusinessListUtil.cloneList(airlineInfoList);
			if (trainInfoModel != null) {
				cloneObject.trainInfoModel = trainInfoModel.clone();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObject;
	}
}
