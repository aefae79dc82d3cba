/*
 * Pairs a two-letter airline code with that airline's list of frequent-flyer entries, using the
 * FlightFFPInformationModel type from the global model package. clone() copies the bean and gives
 * the copy the list that cloneList returns.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.global.model.FlightFFPInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 国内航司信息
 */
public class FlightInlandAirlineInformationModel extends CtripBusinessBean implements
		Cloneable {
	/* 航司两字码 */
	// note:如MU
	// 类型:二字码
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = false, type = SerializeType.Code2)
	public String airlineCode = "";
	/* 常旅信息列表 */
	// 类型:列表，实体类型:FlightFFPInformationModel
	@SerializeField(format = "", index = 1, serverType = "FlightFFPInformation", length = 0, require = false, type = SerializeType.List)
	public ArrayList<FlightFFPInformationModel> fFPInfoList = new ArrayList<FlightFFPInformationModel>();

	/**
	 * 国内航司信息
	 */
	public FlightInlandAirlineInformationModel() {
		// Uses the same realServiceCode as FlightInlandArriveAirportInformationModel and
		// FlightInlandBasicDetailInformationModel.
		super.realServiceCode = "10400202";
	}

	@Override
	public FlightInlandAirlineInformationModel clone() {
		FlightInlandAirlineInformationModel __result = null;
		try {
			__result = (FlightInlandAirlineInformationModel) super.clone();
			// This reassignment runs only after super.clone() has succeeded, so the list copy is
			// attached to an existing result.
			__result.fFPInfoList = BusinessListUtil.cloneList(fFPInfoList);
		} catch (Exception e) {
			// On failure the error is logged, and either null or the partly built copy is
			// returned.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
