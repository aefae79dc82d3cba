/*
 * Describes the cabin grade chosen for one flight segment: segment number, flight number, a class
 * grade enum, a sub-class code, a grade index and display texts. Of its eight annotated fields,
 * only segmentNo, subClass and classGradeIndex are marked require = true. clone relies on
 * super.clone() alone, since every field is a primitive, a String or an enum value, and copies can
 * share these.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The listed values are 1 and 2, so the default 0 is neither.
     */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";
    /**
     * Starts as FlightClassGradeEnum.NULL rather than Java null, so reading it needs no null check
     * unless a caller assigns null.
     */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 2, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Code2)
    public String subClass = "";
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int classGradeIndex = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayClass = "";
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String saleType = "";
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    public FlightInlandGradeDetailInformationModel() {
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandGradeDetailInformationModel clone() {
        FlightInlandGradeDetailInformationModel bean = null;

        try {
            // A failed clone is only logged and yields null.
            bean = (FlightInlandGradeDetailInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
