/*
 * Holds an ad's height and width as decimal strings, both empty by default. It has the same fields
 * as FlightADStyleModel in this package but stamps a different service code.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.android.flight.business.common.model.FlightADStyleModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FioADStyleModel extends CtripBusinessBean implements Cloneable {

	public FioADStyleModel() {
		super.realServiceCode = "13006301";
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
	 * Copies through the inherited clone. A thrown exception is logged and null comes back instead
	 * of a copy.
	 */
	@Override
	public FioADStyleModel clone() {
		FioADStyleModel result = null;
		try {
			result = (FioADStyleModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
