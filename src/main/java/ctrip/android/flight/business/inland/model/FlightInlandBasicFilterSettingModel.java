package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDirectionTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Paging and sort settings. All three fields are marked required in their annotations.
 */
public class FlightInlandBasicFilterSettingModel extends CtripBusinessBean implements Cloneable{
 	@SerializeField(index = 0, require = true, length = 0, type = SerializeType.Int4, format = "" , serverType = "")
 	public int pageIndex = 0;
 	/**
 	 * The format text gives 1 for time order and 2 for price order. The default 0 is neither.
 	 */
 	@SerializeField(index = 1, require = true, length = 0, type = SerializeType.Int4, format = "1=按时间排序;2=按价格排序" , serverType = "")
 	public int orderBy = 0;
 	/**
 	 * The format text gives 1 as descending and 2 as ascending. The field starts at the NULL
 	 * constant, which is neither.
 	 */
 	@SerializeField(index = 2, require = true, length = 0, type = SerializeType.Enum, format = "1=DESC=降序;2=ASC=升序" , serverType = "BasicDirectionType")
 	public BasicDirectionTypeEnum direction = BasicDirectionTypeEnum.NULL;
	public FlightInlandBasicFilterSettingModel() {
		super.realServiceCode = "10002301";
	}
	@Override
	public FlightInlandBasicFilterSettingModel clone() {
		FlightInlandBasicFilterSettingModel clone = null;
		try {
			clone = (FlightInlandBasicFilterSettingModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
