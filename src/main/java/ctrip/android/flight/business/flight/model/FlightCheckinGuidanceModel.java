/*
 * Holds check-in guidance from the service: a list of chart nodes, an optional description object,
 * a marker for the current time in the chart, a no-data prompt with its group label, and four
 * Boolean flags with length 1. Deserialization follows the SerializeField indexes 0 to 8.
 * guidanceChartIsEmpty tells callers whether there is any chart to draw. clone copies the list and
 * the description object separately so the copy does not reuse the original's instances for them.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 
 * 航班值机说明信息
 *
 */
public class FlightCheckinGuidanceModel extends CtripBusinessBean implements Cloneable
{
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[0]
	 * 		public ArrayList<FlightCheckInGuidanceChartNodeInformationModel> chartNodeList
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightCheckInGuidanceChartNodeInformation", type = SerializeType.List)
	public ArrayList<FlightCheckInGuidanceChartNodeInformationModel> chartNodeList = new ArrayList<FlightCheckInGuidanceChartNodeInformationModel>();
	
	/**
	 * 					参数说明:  说明
	 * 					--------------
	 * 					[1]
	 * 		public FlightCheckInGuidanceDescriptionInformationModel descriptionInfoModel
	 * 					--------------
	 * 					是否必填	     C
	 * 					数据填充方	     服务下发
	 * 					描述说明	
	 * 					
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightCheckInGuidanceDescriptionInformation", type = SerializeType.NullableClass)
	public FlightCheckInGuidanceDescriptionInformationModel descriptionInfoModel = new FlightCheckInGuidanceDescriptionInformationModel();

	/** 当前时间在图表中的位置（-1 不标出） */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int nodePosition = -1;

	/** 无可值机航班时的提示语 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noDataPromptMessage = "";

	/** 无可值机航班时提示的分组（用作提示框的标签） */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String noDataForceGroup = "";

	/** 是否支持值机 */
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSupportCheckin = false;

	/** 所选乘机人是否仍然有效 */
	@SerializeField(format = "", index = 6, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSelectedPassengerStillValid = false;

	/** 所选乘机人座位是否被错位（需重新选座） */
	@SerializeField(format = "", index = 7, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean selectedPassengerIsMisplaced = false;

	/** 所选乘机人值机状态是否有效 */
	@SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean selectedPassengerStatusValid = false;
	
	public FlightCheckinGuidanceModel() {
		super();
		// Runs after the field initializers, so the list, the description object and nodePosition
		// of -1 are already in place when the code is set.
		this.realServiceCode = "10001901";
	}
	
	/** True when the model has no chart node to show. */
	public boolean guidanceChartIsEmpty(FlightCheckinGuidanceModel model) {
		// Checks the model passed in, not this instance, and short-circuits in order. For example,
		// a null model returns true without touching its list, a non-null model whose list is null
		// also returns true, and a list with one node returns false.
		return model == null || model.chartNodeList == null || model.chartNodeList.isEmpty();
	}

	@Override
	public FlightCheckinGuidanceModel clone(){
		// Returned as null if any step below throws.
		FlightCheckinGuidanceModel bookingFlightCheckInResultInformationModel = null;
        try {
        	bookingFlightCheckInResultInformationModel = (FlightCheckinGuidanceModel)super.clone();
        	// Replaces the list reference taken over by super.clone() with the result of
        	// BusinessListUtil.cloneList. Without this, the copy and the original would hold the
        	// same list object.
        	bookingFlightCheckInResultInformationModel.chartNodeList = BusinessListUtil.cloneList(chartNodeList);
        	// The description field is NullableClass and may be null after deserialization, so it
        	// is cloned only when present. Otherwise the copy keeps whatever super.clone() left in
        	// that field.
        	if (descriptionInfoModel != null) {
        		bookingFlightCheckInResultInformationModel.descriptionInfoModel = descriptionInfoModel.clone();
			}
        } catch (Exception exception) {
            // An exception here is only logged. If it happens after super.clone(), the partly
            // built copy is still returned. If super.clone() itself fails, null is returned.
            BusinessLogUtil.d("Exception", exception);
        }
        return bookingFlightCheckInResultInformationModel;
	}
}
