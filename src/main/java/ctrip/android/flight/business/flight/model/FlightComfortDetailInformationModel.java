/*
 * Holds one sub-title and its text inside a comfort item, both defaulting to empty strings. The
 * constructor sets the service code, and clone returns a copy, or null on failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightComfortInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 舒适度明细
 */
public class FlightComfortDetailInformationModel extends CtripBusinessBean
		implements Cloneable {

	/** 副标题 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String secondTitle = "";

	/** 副标题显示的内容 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String secondDetail = "";

	public FlightComfortDetailInformationModel() {
		super();
		// Same service code as the comfort and note models in this package.
		super.realServiceCode = "10400202";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightComfortDetailInformationModel clone() {
		FlightComfortDetailInformationModel model = null;
		try {
			model = (FlightComfortDetailInformationModel) super.clone();
		} catch (Exception e) {
			// Logging replaces rethrowing; the null model flows back to the caller.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
