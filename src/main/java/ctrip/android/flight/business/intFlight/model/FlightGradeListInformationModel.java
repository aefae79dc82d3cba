/*
 * List form of the grade data: flight number, required cabin grade and display label. It drops the
 * sub-class code that the non-list grade model carries.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightGradeListInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";

    /**
     * Required, yet it starts as NULL, so a bean that was built but never filled still carries the
     * NULL constant.
     */
    @SerializeField(format = "0=Y=经济舱;" +
            "1=S=超级经济舱;" +
            "2=C=公务舱;" +
            "3=F=头等舱;" +
            "9=CF=公务舱+头等舱", index = 1, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayClass = "";

    /**
     * Shares its service code with the city list model.
     */
    public FlightGradeListInformationModel() {
        this.realServiceCode = "11000102";
    }

    /**
     * Returns the superclass clone, or null after logging when cloning fails.
     */
    @Override
    public FlightGradeListInformationModel clone() {
        FlightGradeListInformationModel result = null;
        try {
            result = (FlightGradeListInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
