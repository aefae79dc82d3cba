/*
 * Holds an ad's display height and width as decimal strings, empty by default. It has the same
 * fields as FioADStyleModel but stamps the service code shared with the other ad content models.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightADContextsModel;

import ctrip.android.flight.business.common.model.FioADStyleModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightADStyleModel extends CtripBusinessBean implements Cloneable {

	public FlightADStyleModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * 高度
	 */
	@SerializeField(index = 0, type = SerializeType.Decimal6, require=false)
	public String height = "";

	/**
	 * 宽度
	 */
	@SerializeField(index = 1, type = SerializeType.Decimal6, require=false)
	public String width = "";

	/**
	 * Returns the inherited clone's copy, or null after logging if that call throws.
	 */
	@Override
	public FlightADStyleModel clone() {
		FlightADStyleModel result = null;
		try {
			result = (FlightADStyleModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
