/*
 * Groups the flights of one segment of an international itinerary. It holds a required segment
 * number (0 none, 1 outbound, 2 return), a required list of flight detail models, and an optional
 * date model created up front but typed NullableClass for serialization. The constructor sets a
 * fixed service code. clone copies the bean, then replaces the flight list and, when it is not
 * null, the date model with their own copies.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.flight.business.common.model.FlightSegmentDateInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightIntlSegmentInforModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * 航程序号		Int32		0=不分航程 1=第一程（去程） 2=第二程（返程）	
	 */
	@SerializeField(length = 0, format = "", index = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int segmentNo = 0;

	/**
	 * 单程航班信息		FlightIntlDetailInformation
	 */
	@SerializeField(length = 0, format = "", index = 1, require = true, serverType = "FlightIntlDetailInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 2, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightIntlDetailInformationModel> flightList = new ArrayList<FlightIntlDetailInformationModel>();
	
	/**
	 * 该航程的日期信息	FlightSegmentDateInformation	/	
	 */
	@SerializeField(length = 0, format = "", index = 2, require = false, serverType = "FlightSegmentDateInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightSegmentDateInformationModel segmentInfoModel = new FlightSegmentDateInformationModel();

	public FlightIntlSegmentInforModel() {
		super.realServiceCode = "11000802";
	}

	/**
	 * After super.clone(), the two nested values each get their own step: flightList through
	 * BusinessListUtil.cloneList and segmentInfoModel through its clone(). The int segmentNo needs
	 * none.
	 */
	@Override
	public FlightIntlSegmentInforModel clone() {
		FlightIntlSegmentInforModel clone = null;
		try {
			clone = (FlightIntlSegmentInforModel) super.clone();
			clone.flightList = BusinessListUtil.cloneList(this.flightList);
			// segmentInfoModel is a public field that can be set to null. Without this check, a
			// null value would throw inside the try and skip the copy step; with it, a null simply
			// stays null in the copy.
			if (this.segmentInfoModel != null) {
				clone.segmentInfoModel = this.segmentInfoModel.clone();
			}
		} catch (Exception e) {
			// If either nested copy throws, the object from super.clone() is still returned. Only
			// a failure in super.clone() yields null.
			e.printStackTrace();
		}
		return clone;
	}

}
