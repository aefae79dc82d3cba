/*
 * A frequent-flyer lookup key made of a program type code and a card number, both optional strings
 * that default to empty.
 */
package ctrip.android.flight.business.common.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightFFPSearchInformationModel extends CtripBusinessBean
		implements Cloneable {

	/** 常旅客类型编号 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 0, type = SerializeType.Dynamic)
	public String fFPType = "";

	/** 常旅客号（卡号） */
	@SerializeField(format = "", length = 0, require = false, serverType = "", index = 1, type = SerializeType.Dynamic)
	public String fFPNo = "";

	/**
	 * Uses the same realServiceCode value as FlightCustomerIDCardOperateItemModel.
	 */
	public FlightFFPSearchInformationModel() {
		super.realServiceCode = "13001401";
	}

	/**
	 * A failed super.clone() prints its trace and yields null.
	 */
	@Override
	public FlightFFPSearchInformationModel clone() {
		FlightFFPSearchInformationModel model = null;
		try {
			model = (FlightFFPSearchInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}

}
