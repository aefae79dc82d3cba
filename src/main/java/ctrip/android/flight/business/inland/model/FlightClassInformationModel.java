package ctrip.android.flight.business.inland.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * This class has only SerializeField annotations, with no protobuf tags.
 */
public class FlightClassInformationModel extends CtripBusinessBean implements Cloneable{
 	/**
 	 * Marked required. The format text gives 1 for the outbound leg and 2 for the return, so the
 	 * default 0 matches neither.
 	 */
 	@SerializeField(index = 0, require = true, length = 0, type = SerializeType.Int4, format = "1=第一程（去程）;2=第二程（返程）" , serverType = "")
 	public int segmentNo = 0;
 	/**
 	 * The format text lists 0, 2 and 3. Value 1 is not listed, and 0 is the default.
 	 */
 	@SerializeField(index = 1, require = false, length = 0, type = SerializeType.Int4, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)" , serverType = "")
 	public int classGrade = 0;
 	@SerializeField(index = 2, require = false, length = 0, type = SerializeType.Int4, format = "" , serverType = "")
 	public int classGradeIndex = 0;
 	@SerializeField(index = 3, require = false, length = 0, type = SerializeType.Int4, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;" , serverType = "")
 	public int classForDisplay = 0;
 	@SerializeField(index = 4, require = false, length = 0, type = SerializeType.Dynamic, format = "" , serverType = "")
 	public String subClass = "";
	public FlightClassInformationModel() {
		super.realServiceCode = "10002301";
	}
	@Override
	public FlightClassInformationModel clone() {
		FlightClassInformationModel clone = null;
		try {
			clone = (FlightClassInformationModel)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clone;
	}
}
