/*
 * Holds the class-grade details of one flight on one segment: segment number, flight number, a
 * grade enum, sub-class code, a numeric grade index, display name, sale type and remark.
 * classGrade starts as FlightClassGradeEnum.NULL rather than Java null, so reading it on a new
 * bean does not hit a null. All fields are ints, Strings or an enum constant, so clone is just the
 * superclass copy.
 */
package ctrip.android.flight.business.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandGradeDetailInformationModel extends
		CtripBusinessBean implements Cloneable {
	public FlightInlandGradeDetailInformationModel() {

		super();

		// Set after super() so this service code is the one the bean carries.
		super.realServiceCode = "10400202";

	}

	@Override
	public FlightInlandGradeDetailInformationModel clone() {
		FlightInlandGradeDetailInformationModel figtdim = null;
		try {
			figtdim = (FlightInlandGradeDetailInformationModel) super.clone();
		} catch (Exception e) {
			// A failed copy is only printed, and null is returned.
			e.printStackTrace();
		}
		return figtdim;
	}

	/** 航段标识 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
	public int segmentNo = 0;

	/** 航班号 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
	public String flightNo = "";
	/** 艘位等级 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.ENUM)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

	/** 舱位数 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.STRING)
	public String subClass = "";

	/** 舱位位数字等级 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
	public int classGradeIndex = 0;

	/** 艘位展示的名称 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.STRING)
	public String displayClass = "";

	/** 票种，普通票，机加酒等 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 7, type = Datatype.STRING)
	public String saleType = "";

	/** 备注 */
	@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.STRING)
	public String remark = "";

}
