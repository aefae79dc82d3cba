/*
 * Describes one cabin class in a recommendation: a position, a class grade with its own index, a
 * display category and a sub-class string. All five fields are optional and serialized at indices
 * 0 to 4.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightRecommendClassInformationModel extends
		CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int indexNo = 0;

	/**
	 * Codes: 0 economy (Y), 2 business (C), 3 first (F). Code 1 is not listed, and the default 0
	 * means economy.
	 */
	@SerializeField(format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", index = 1, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int classGrade = 0;

	@SerializeField(format = "", index = 2, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int classGradeIndex = 0;

	/**
	 * Display codes 1 to 7 mean high-end, great value, luxury, business, first, economy and
	 * in-air. The format marks 4 to 6 as dropped, and the default 0 is not among the codes.
	 */
	@SerializeField(format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;", index = 3, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int classForDisplay = 0;

	@SerializeField(format = "", index = 4, require = false,  length = 0,serverType = "", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String subClass = "";

	@Override
	public FlightRecommendClassInformationModel clone(){
		FlightRecommendClassInformationModel model = null;
		try {
			// Ints and Strings only, so there is no further copying. A failure is logged and gives
			// null.
			model = (FlightRecommendClassInformationModel) super.clone();
		} catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		return model;
	}

	public FlightRecommendClassInformationModel() {
		super();
		// Shares this code with FlightRecommendInformationModel, not with the low-price helper
		// models.
		this.realServiceCode = "10002401";
	}
}
