/*
 * Request bean for the booking guide page query, bound to service code 10004101, which its
 * response class also uses. Unlike the hotel query beans, its fields carry only protobuf tags and
 * no SerializeField indices. clone() copies the bean and reassigns the segment and passenger lists
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.model.FlightPassengerInformationModel;
import ctrip.android.flight.business.model.SegmentInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 预订指导页查询接口
 */
public class BookingGuideQueryRequest extends CtripBusinessBean implements Cloneable {

	public BookingGuideQueryRequest() {
		// 设置真实的服务代码
		super.realServiceCode = "10004101";
	}

	@ProtoBufferField(tag = 1, type = Datatype.STRING, label = Label.OPTIONAL)
	public String pstr = "";

	@ProtoBufferField(tag = 2, type = Datatype.INT32, label = Label.OPTIONAL)
	public int triptype = 0;

	@ProtoBufferField(tag = 3, type = Datatype.INT32, label = Label.OPTIONAL)
	public int grade = 0;

	@ProtoBufferField(tag = 4, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<SegmentInfoModel> segs = new ArrayList<SegmentInfoModel>();

	@ProtoBufferField(tag = 5, type = Datatype.MESSAGE, label = Label.REPEATED)
	public ArrayList<FlightPassengerInformationModel> psglst = new ArrayList<FlightPassengerInformationModel>();

	@Override
	public BookingGuideQueryRequest clone() {
		// This stays null, and is returned as null, if super.clone() throws.
		BookingGuideQueryRequest cloneObj = null;
		try {
			// super.clone() copies field references, so segs and psglst are shared with this bean
			// until the two assignments below replace them.
			cloneObj = (BookingGuideQueryRequest) super.clone();

			cloneObj.segs = BusinessListUtil.cloneList(this.segs);

			cloneObj.psglst = BusinessListUtil.cloneList(this.psglst);
		} catch (Exception e) {
			// Exceptions are only printed, so a failure in either cloneList call returns a copy
			// that may still share a list.
			e.printStackTrace();
		}
		return cloneObj;
	}

}
