/*
 * Holds the time data of one flight list entry: departure and arrival date-times, whether it
 * flies, journey time, a day count, punctuality, a delay status, the planned departure and two
 * time-range texts. All ten fields are optional and numbered 0 to 9 by index. clone is a plain
 * super.clone() because each field is a primitive or a String.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FlightInlandListDateTimeInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String departDate = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String arriveDate = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isFly = false;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int journeyTime = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int dayCount = 0;
    /**
     * A String serialized as Decimal1, unlike the Default/Decimal form with length 8 used for
     * punctualityRate in FlightInlandInforItemModel.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String punctualityRate = "";
    @SerializeField(format = "1=延误", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int flightStatus = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
    public String planDepartTime = "";
    /**
     * The range is free text with both ends in one string, as in the format's example 07:00~11:00,
     * so getting either end means splitting on the ~ separator.
     */
    @SerializeField(format = "当惠选机票政策时，下发出发时间段，例如07:00~11:00", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String departTimeRange = "";
    @SerializeField(format = "当惠选机票政策时，下发到达时间段，例如11:00~16:00", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String arriveTimeRange = "";

    /**
     * Shares realServiceCode 10400102 with FlightInlandListClassInformationModel.
     */
    public FlightInlandListDateTimeInformationModel() {
        realServiceCode = "10400102";
    }

    @Override
    public FlightInlandListDateTimeInformationModel clone() {
        FlightInlandListDateTimeInformationModel bean = null;

        try {
            bean = (FlightInlandListDateTimeInformationModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }

        return bean;
    }
}
