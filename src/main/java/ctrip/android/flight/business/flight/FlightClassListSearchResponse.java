/*
 * Carries the response for the same service code as the class list search request: a trip type, a
 * flag word, transaction number and message token strings, and five model lists for segments,
 * policies, flight notes, tag styles and emergency notifications. Every field starts at a non-null
 * default: a NULL enum, an empty string, zero or an empty list. clone produces a copy in which
 * each list is taken through BusinessListUtil.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleBasicNoteInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddlePolicyDetailInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleSegmentInforModel;
import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagStyleInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightClassListSearchResponse extends CtripBusinessBean implements
		Cloneable {

	public FlightClassListSearchResponse() {
		super.realServiceCode = "10003201";
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FlightClassListSearchResponse clone() {
		// After the shallow super.clone, each of the five list fields is reassigned from
		// BusinessListUtil.cloneList. The two strings can stay shared because Java strings are
		// immutable, and tripType is an enum constant. A failure in super.clone is logged and
		// leaves null as the return value, so callers must handle a null copy.
		FlightClassListSearchResponse o = null;
		try {
			o = (FlightClassListSearchResponse) super.clone();
			o.segmentList = BusinessListUtil.cloneList(segmentList);
			o.policyList = BusinessListUtil.cloneList(policyList);
			o.flightNoteList = BusinessListUtil.cloneList(flightNoteList);
			o.tagStyleList = BusinessListUtil.cloneList(tagStyleList);
			o.notificationList = BusinessListUtil.cloneList(notificationList);
		} catch (Exception E) {
			BusinessLogUtil.d("Exception", E);
		}
		return o;
	}

	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 0, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	/**
	 * Only two values are listed: 1 for a combined query and 2 for a connecting transfer. Because
	 * they are powers of two they can be set together, giving 3.
	 */
	@SerializeField(format = "1=组合查询;2=中转联程", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long flagType = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String transactionNo = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String messageToken = "";

	/**
	 * Of the five lists, segmentList, policyList and flightNoteList are marked required, while
	 * tagStyleList and notificationList are optional.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightInlandMiddleSegmentInfor", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleSegmentInforModel> segmentList = new ArrayList<FlightInlandMiddleSegmentInforModel>();

	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightInlandMiddlePolicyDetailInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddlePolicyDetailInformationModel> policyList = new ArrayList<FlightInlandMiddlePolicyDetailInformationModel>();

	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightInlandMiddleBasicNoteInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleBasicNoteInformationModel> flightNoteList = new ArrayList<FlightInlandMiddleBasicNoteInformationModel>();

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightInlandMiddleTagStyleInformation", type = SerializeType.List)
	public ArrayList<FlightInlandMiddleTagStyleInformationModel> tagStyleList = new ArrayList<FlightInlandMiddleTagStyleInformationModel>();

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
	public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();
}
