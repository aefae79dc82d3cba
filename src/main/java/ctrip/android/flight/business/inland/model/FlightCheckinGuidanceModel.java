/*
 * Bundles the guidance chart nodes with the description block that goes with them. The constructor
 * gives a new instance an empty node list and an empty description model rather than null. clone
 * copies the bean and replaces the node list with the result of BusinessListUtil.cloneList. When a
 * description is present, clone also gives the copy that description's own clone, which in turn
 * handles its content list.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightCheckInGuidanceChartNodeInformationModel;

import ctrip.android.flight.business.flight.model.FlightCheckInGuidanceDescriptionInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 值机指南：图表节点及说明内容
 */
public class FlightCheckinGuidanceModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, require = false, serverType = "FlightCheckInGuidanceChartNodeInformation", type = SerializeType.List, length = 0, format = "")
	public ArrayList<FlightCheckInGuidanceChartNodeInformationModel> chartNodeList;
	
	/**
	 * clone checks this field for null before cloning it, so setting the field to null does not
	 * break cloning.
	 */
	@SerializeField(index = 1, require = false, serverType = "FlightCheckInGuidanceDescriptionInformation", type = SerializeType.NullableClass, length = 0, format = "")
	public FlightCheckInGuidanceDescriptionInformationModel descriptionInfoModel;
	
	public FlightCheckinGuidanceModel() {
		super.realServiceCode = "10001901";
		
		this.chartNodeList = new ArrayList<>();
		this.descriptionInfoModel = new FlightCheckInGuidanceDescriptionInformationModel();
	}
	
	@Override
	public FlightCheckinGuidanceModel clone() {
		FlightCheckinGuidanceModel cloneModel = null;
		try {
			cloneModel = (FlightCheckinGuidanceModel) super.clone();
			cloneModel.chartNodeList = BusinessListUtil.cloneList(this.chartNodeList);
			if (descriptionInfoModel != null) cloneModel.descriptionInfoModel = this.descriptionInfoModel.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return cloneModel;
	}

}
