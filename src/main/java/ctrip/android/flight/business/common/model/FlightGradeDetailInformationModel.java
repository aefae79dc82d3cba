/*
 * Holds class-grade details for one flight: the flight number, a grade enum, a display label and a
 * remark. Only SerializeField annotations are present, so these fields have no protobuf tags. All
 * four are optional, and clone is a plain field copy.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FlightGradeDetailInformationModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Code8)
    public String flightNo = "";

    /**
     * Per the format: 0 Y economy, 1 S premium economy, 2 C business, 3 F first, 9 CF business
     * plus first. The default is the enum constant NULL, not a null reference.
     */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 ", index = 1, length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayClass = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    public FlightGradeDetailInformationModel() {
        super.realServiceCode = "13001601";
    }

    @Override
    public FlightGradeDetailInformationModel clone() {
        FlightGradeDetailInformationModel copy = null;
        try {
            // Enum constants and Strings cannot change, so sharing them between copies is
            // harmless.
            copy = (FlightGradeDetailInformationModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy;
    }
}
