/*
 * Groups a promotion's date windows (its valid start and end, and its booking start and end) with
 * two integer counters and a remark. All fields are optional, a fixed service code is set at
 * construction, and clone() copies the object.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The four date fields use DateTime serialization but are stored as Strings that start empty,
     * so an unset date reads as "".
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String startDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String endDate = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String bookStartDate = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String bookEndDate = "";
    /**
     * applyDayCount and remainingTime are Int4 values that default to 0. The code gives no unit
     * for remainingTime.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int applyDayCount = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int remainingTime = 0;
    /**
     * remark is free text and may stay empty.
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    public FlightPromotionDateInformationModel() {
        // Sets the inherited realServiceCode in the constructor.
        realServiceCode = "10400202";
    }

    /**
     * On an exception from super.clone() the method logs it and returns null, so callers need a
     * null check.
     */
    @Override
    public FlightPromotionDateInformationModel clone() {
        FlightPromotionDateInformationModel cloneModel = null;
        try {
            cloneModel = (FlightPromotionDateInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
