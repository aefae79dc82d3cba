/*
 * Ties a flight number to its cabin grade, a sub-class code and a display label. The grade starts
 * as FlightClassGradeEnum.NULL, so an unfilled bean holds that constant rather than null.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightGradeInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Code8)
    public String flightNo = "";

    /**
     * Optional here, while both list grade models mark classGrade as required.
     */
    @SerializeField(format = "Y=0=经济舱;" +
            "S=1=超级经济舱;" +
            "C=2=超级经济舱;" +
            "F=3=头等舱;" +
            "CF=9=公务舱 + 头等舱", index = 1, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    /**
     * Typed Code2, the same wire type as airlineCode in the basic models.
     */
    @SerializeField(index = 2, length = 0, require = false, type = SerializeType.Code2)
    public String subClass = "";

    @SerializeField(index = 3, length = 0, require = false, type = SerializeType.Dynamic)
    public String displayClass = "";


    /**
     * Uses the service code shared with the basic, note and sale-policy models.
     */
    public FlightGradeInformationModel() {
        this.realServiceCode = "11000802";
    }

    /**
     * Gives the superclass copy, or null after the exception is logged.
     */
    @Override
    public FlightGradeInformationModel clone() {
        FlightGradeInformationModel result = null;
        try {
            result = (FlightGradeInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return result;
    }
}
