/*
 * Describes the cabin chosen on one flight segment as a serializable bean: segment number, flight
 * number, cabin grade enum, sub-class code, sale type and remark. Only sequenceNo and subClass
 * carry require = true. Per its format string, sequenceNo is 1 for the first segment and 2 for the
 * second, so the default of 0 names neither segment. classGrade starts as the NULL constant, and
 * the format maps code 9 to business plus first class. clone() is shallow, which is enough because
 * every field is an int, a String or an enum.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 *
 * ========================================================================
 * 功能描述：舱等详情信息
 * =========================================================================
 */
public class FlightInlandMiddleGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
	/**  航班分段序号 */
	@SerializeField(format = "1=第一段;2=第二段", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int sequenceNo = 0;
	/**  航班号 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";
	/**  舱等 */
	@SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 2, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
	/**  子舱位(必须有) */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Code2)
	public String subClass = "";
	/**  销售类型 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String saleType = "";
	/**  舱位备注 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";

	public FlightInlandMiddleGradeDetailInformationModel() {
	    super.realServiceCode = "10003201";
	}

    @Override
    public FlightInlandMiddleGradeDetailInformationModel clone() {
        FlightInlandMiddleGradeDetailInformationModel newOne = null;
        try {
            newOne = (FlightInlandMiddleGradeDetailInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return newOne;
    }
}
