/*
 * Carries the search context for an ad request: which leg of the trip it is, plus the departure
 * and arrival city codes and times. The annotation's format gives the leg codes as 0 for no split,
 * 1 for the first (outbound) leg and 2 for the second (return) leg. Only segmentID is marked
 * required, and the string fields default to empty rather than null.
 */
package ctrip.android.flight.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FLightADSearchExtensionModel extends CtripBusinessBean implements
		Cloneable {

	public FLightADSearchExtensionModel() {
		super.realServiceCode = "13003001";
	}

	/**
	 * 搜索分段ID
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require=true,format = "0=不分航程;1=第一程（去程）;2=第二程（返程）")
	public int segmentID = 0;

	/**
	 * 出发城市Code
	 */
	@SerializeField(index = 1, type = SerializeType.Code3,require=false)
	public String dCityCode = "";

	/**
	 * 到达城市Code
	 */
	@SerializeField(index = 2, type = SerializeType.Code3,require=false)
	public String aCityCode = "";

	/**
	 * 出发时间
	 */
	@SerializeField(index = 3, type = SerializeType.DateTime,require=false)
	public String departTime = "";

	/**
	 * 到达时间
	 */
	@SerializeField(index = 4, type = SerializeType.DateTime,require=false)
	public String arriveTime = "";

	/**
	 * Returns the copy made by the inherited clone; on any exception it logs and returns null, so
	 * callers must handle a null copy.
	 */
	@Override
	public FLightADSearchExtensionModel clone() {
		FLightADSearchExtensionModel result = null;
		try {
			result = (FLightADSearchExtensionModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}

}
