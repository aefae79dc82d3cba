/*
 * Serializable bean that describes a recommendation for an area: a name, a limit flag, a
 * description, trip type, seat grade, and lists of segments, passengers and notes, at indexes 0 to
 * 7. Trip type, seat grade and the segment and passenger lists are annotated as required. Enums
 * default to their NULL constants and lists to empty lists. clone() rebuilds all three lists after
 * super.clone(), so the copy's lists do not come from references copied from the original.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightInlandRecommendInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 0,
			length = 0)
	public String areaName = "";

	/**
	 * Boolean wire type; false by default.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.Boolean,
			require = false,
			serverType = "",
			index = 1,
			length = 0)
	public boolean isRecommendLimited = false;

	@SerializeField(
			format = "",
			type = SerializeType.Dynamic,
			require = false,
			serverType = "",
			index = 2,
			length = 0)
	public String recommendDesc = "";

	/**
	 * The format string defines codes 1, 2 and 4 with no 3; the default is the enum's NULL
	 * constant even though the field is required.
	 */
	@SerializeField(
			format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4;4=MT=\u591a\u7a0b",
			type = SerializeType.Enum,
			require = true,
			serverType = "TripType",
			index = 3,
			length = 0)
	public TripTypeEnum tripType = TripTypeEnum.NULL;

	/**
	 * Uses the same FlightClassGrade mapping as classGrade in the other beans, under a different
	 * field name.
	 */
	@SerializeField(
			format = "0=Y=\u7ecf\u6d4e\u8231;1=S=\u8d85\u7ea7\u7ecf\u6d4e\u8231;2=C=\u516c\u52a1\u8231;3=F=\u5934\u7b49\u8231;9=CF=\u516c\u52a1\u8231+\u5934\u7b49\u8231",
			type = SerializeType.Enum,
			require = true,
			serverType = "FlightClassGrade",
			index = 4,
			length = 0)
	public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;

	/**
	 * Required and started empty, so it serialises as an empty list until callers add segments.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.List,
			require = true,
			serverType = "FlightInlandRecommendThemeSegmentInformation",
			index = 5,
			length = 0)
	public ArrayList<FlightInlandRecommendThemeSegmentInformationModel> segmentList = new ArrayList<>();

	/**
	 * Same rule as segmentList: required, started empty and never null on a new instance.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.List,
			require = true,
			serverType = "FlightInlandRecommendThemePassengerInformation",
			index = 6,
			length = 0)
	public ArrayList<FlightInlandRecommendThemePassengerInformationModel> passengerList = new ArrayList<>();

	/**
	 * Optional, unlike the two lists above, and also started empty.
	 */
	@SerializeField(
			format = "",
			type = SerializeType.List,
			require = false,
			serverType = "FlightInlandRecommendThemeNoteItemInformation",
			index = 7,
			length = 0)
	public ArrayList<FlightInlandRecommendThemeNoteItemInformationModel> noteList = new ArrayList<>();


	public FlightInlandRecommendInformationModel(){
		super.realServiceCode = "13005601";
	}

	@Override
	public FlightInlandRecommendInformationModel clone() {
		FlightInlandRecommendInformationModel result = null;
		try{
			// super.clone() copies the three list references, so each must be replaced on the
			// lines that follow.
			result = (FlightInlandRecommendInformationModel)super.clone();
			// Each list goes through the helper in turn; if any call throws, the error is logged
			// and result is returned with whatever lists had been replaced so far.
			result.segmentList = BusinessListUtil.cloneList(this.segmentList);
			result.passengerList = BusinessListUtil.cloneList(this.passengerList);
			result.noteList = BusinessListUtil.cloneList(this.noteList);
		}catch(Exception e){
			BusinessLogUtil.d("Exception",e);
		}
		return result;
	}

}
