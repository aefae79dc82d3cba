/*
 * Grade list data tagged with a segment number, so one list can hold grades for both legs of a
 * round trip. segmentNo tells the outbound leg (1) from the return leg (2). Flight number, grade
 * and label follow the grade list model.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightGradeListInformationModel;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightGroupGradeListInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The default 0 names neither leg, even though the field is marked required.
     */
    @SerializeField(format = "1=第一程（去程）;" +
            "2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";

    /**
     * Required, like in the grade list model, and it starts at the NULL constant until filled.
     */
    @SerializeField(format = "0=Y=经济舱;" +
            "1=S=超级经济舱;" +
            "2=C=公务舱;" +
            "3=F=头等舱;" +
            "9=CF=公务舱+头等舱", index = 2, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayClass = "";

    /**
     * Same service code as the basic list and filter-option models.
     */
    public FlightGroupGradeListInformationModel() {
        this.realServiceCode = "11001301";
    }

    /**
     * Returns the superclass clone, or null after logging if it throws; callers must guard against
     * null.
     */
    @Override
    public FlightGroupGradeListInformationModel clone() {
        FlightGroupGradeListInformationModel result = null;
        try {
            result = (FlightGroupGradeListInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
