/*
 * Holds the dates and day count that govern one promotion: a start and end date, a booking start
 * and end date, an applicable day count and a remark. clone makes a field-by-field copy and
 * returns null on failure.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 国际优惠日期信息
 *
 */
public class FlightIntlPromotionDateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * DateTime values are kept as Strings that are empty by default, so callers must handle the
     * empty value before parsing.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String startDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String endDate = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String bookStartDate = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String bookEndDate = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int applyDayCount = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String remark = "";

    public FlightIntlPromotionDateInformationModel() {
        realServiceCode = "11000302";
    }

    @Override
    public FlightIntlPromotionDateInformationModel clone() {
        FlightIntlPromotionDateInformationModel model = null;

        try {
             // The six declared fields are ints or Strings, so the copy shares only immutable
             // values with the original through them.
             model = (FlightIntlPromotionDateInformationModel) super.clone();
        }
        catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return model;
    }

}
