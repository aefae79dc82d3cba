/*
 * Describes one passenger for an order: id, name, birth date, passport number and type, telephone,
 * two fFPCardNo fields, gender, nationality and ticket type. Eight of the eleven fields are marked
 * require = true. The constructor sets realServiceCode to 10401001, and clone returns a superclass
 * copy or null after logging a failure.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class PassengerInfoModel extends CtripBusinessBean implements Cloneable {

    /**
     * The width of 10 fits the largest positive Int32, 2147483647.
     */
    @SerializeField(format = "", index = 0, length = 10, type = SerializeType.Default, require = true, serverType = "Int32")
    public int passengerId = 0;
    @SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, require = true)
    public String passengerName = "";
    /**
     * Kept as a String with server type DateTime and a fixed width of 8.
     */
    @SerializeField(index = 2, length = 8, type = SerializeType.Default, require = true, serverType = "DateTime")
    public String birthDay = "";
    @SerializeField(index = 3, length = 0, type = SerializeType.Dynamic, require = true)
    public String passportNo = "";
    @SerializeField(format = "", index = 4, length = 4, type = SerializeType.Default, require = true, serverType = "Int32")
    public int passportType = 0;
    @SerializeField(index = 5, length = 0, type = SerializeType.Dynamic, require = false)
    public String telephone = "";
    @SerializeField(index = 6, length = 0, type = SerializeType.Dynamic, require = false)
    public String fFPCardNo1 = "";
    @SerializeField(index = 7, length = 0, type = SerializeType.Dynamic, require = false)
    public String fFPCardNo2 = "";
    /**
     * Declared as Int32 on the server but with a width of 1, unlike the other Int32 fields here,
     * which use 4 or 10.
     */
    @SerializeField(format = "", index = 8, length = 1, type = SerializeType.Default, require = true, serverType = "Int32")
    public int gender = 0;
    /**
     * Nationality is a fixed-width String of 2.
     */
    @SerializeField(index = 9, length = 2, type = SerializeType.Default, require = true, serverType = "String")
    public String nationality = "";
    @SerializeField(format = "", index = 10, length = 4, type = SerializeType.Default, require = false, serverType = "Int32")
    public int ticketType = 0;

    public PassengerInfoModel() {
        super.realServiceCode = "10401001";
    }

    /**
     * Only super.clone is used, since every field is a String or an int. An exception is logged
     * and gives null.
     */
    public PassengerInfoModel clone() {
        PassengerInfoModel o = null;
        try {
            o = (PassengerInfoModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception",e);
        }
        return o;
    }
}
