/*
 * Holds one cabin-class detail record: segment, class grade, sort index, display type and
 * sub-class text, each tagged with a SerializeField index from 0 to 4. The constructor sets the
 * inherited service code, and clone returns a copy or null. Per its format, segmentNo uses 1 and
 * 2, so the default 0 is not a listed code.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 舱等明细信息
 */
public class FlightClassInformationModel extends CtripBusinessBean implements
		Cloneable {

	/** 去返程 */
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;

	/** 舱等 */
	@SerializeField(format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int classGrade = 0;

	/** 舱等排序 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int classGradeIndex = 0;

	/** 舱等显示类型 */
	@SerializeField(format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int classForDisplay = 0;

	/** 子舱等等级 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String subClass = "";

	public FlightClassInformationModel() {
		super();
		// Runs after super(), so this value replaces whatever the base constructor left in
		// realServiceCode.
		super.realServiceCode = "10002301";
	}

	/**
	 * 重写克隆方法
	 */
	@Override
	public FlightClassInformationModel clone() {
		FlightClassInformationModel model = null;
		try {
			model = (FlightClassInformationModel) super.clone();
		} catch (Exception e) {
			// A failed clone is only logged; model stays null and callers receive null, so they
			// must check it.
			BusinessLogUtil.d("Exception", e);
		}
		return model;
	}

}
