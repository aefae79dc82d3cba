/*
 * Carries the paging and sorting settings of a flight list request: a page number, a sort key and
 * a sort direction enum. For the sort key, 1 sorts by time and 2 by price. For the direction, 1 is
 * descending and 2 is ascending. All three fields are required. The defaults for orderBy (0) and
 * direction (BasicDirectionTypeEnum.NULL) match none of the listed codes.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 航班排序相关设置
 */
public class FlightInlandBasicFilterSettingModel extends CtripBusinessBean
		implements Cloneable {
	/* 页数 */
	// note:页码
	// 类型:4位整型
	@SerializeField(format = "", index = 0, serverType = "", length = 0, require = true, type = SerializeType.Int4)
	public int pageIndex = 0;
	/* 排序方式 */
	// format:1=按时间排序;2=按价格排序
	// 类型:4位整型
	@SerializeField(format = "1=按时间排序;2=按价格排序", index = 1, serverType = "", length = 0, require = true, type = SerializeType.Int4)
	public int orderBy = 0;
	/* 排序方向 */
	// format:1=DESC=降序;2=ASC=升序
	// 类型:枚举，航班排序方式枚举
	@SerializeField(format = "1=DESC=降序;2=ASC=升序", index = 2, serverType = "BasicDirectionType", length = 0, require = true, type = SerializeType.Enum)
	public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;

	/**
	 * 航班排序相关设置
	 */
	public FlightInlandBasicFilterSettingModel() {
		// Uses the same realServiceCode as FlightGroupInformationModel.
		super.realServiceCode = "10002301";
	}

	@Override
	public FlightInlandBasicFilterSettingModel clone() {
		FlightInlandBasicFilterSettingModel __result = null;
		try {
			// The two ints and the enum constant carry over directly, so no extra copy step
			// follows.
			__result = (FlightInlandBasicFilterSettingModel) super.clone();
		} catch (Exception e) {
			// Logs the exception, and the method then returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return __result;
	}
}
