/*
 * Carries the parameters of an international flight-list search as annotated public fields of
 * primitives, Strings, one enum and one segment list. The constructor sets service code 11000101,
 * the same value IntlFlightListSearchResponse sets. clone copies the bean and replaces only
 * segmentInfoList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.intFlight.model.SegmentInfoInListModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * serviceVersion, tripType, shoppingResultIndex, policyInfoIndex, segmentInfoList and
     * passengerType are the fields marked require = true. Every other field starts at 0 or an
     * empty string.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int tripType = 0;

    /**
     * seatGrade, orderName and orderType declare length 1, while most other Int32 fields here
     * declare 4, although all of them are Java ints.
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
    public int seatGrade = 0;

    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderName = 0;

    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;

    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @SerializeField(format = "", index = 6, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int shoppingResultIndex = 0;

    @SerializeField(format = "", index = 7, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int policyInfoIndex = 0;

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "SegmentInfoInList", type = SerializeType.List)
    public ArrayList<SegmentInfoInListModel> segmentInfoList = new ArrayList();

    @SerializeField(format = "", index = 10, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flightType = 0;

    /**
     * Declares length 10 while held as a plain int; no bit constants for it are defined in this
     * class.
     */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int searchBitMap = 0;

    /**
     * Declares length 2 and starts as an empty string, so an untouched request carries no airline
     * code.
     */
    @SerializeField(format = "", index = 12, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String airlineCode = "";

    /**
     * Although required, the field starts at the enum's NULL constant, so an unset request holds
     * BasicPassengerTypeEnum.NULL rather than a Java null.
     */
    @SerializeField(format = "", index = 13, length = 0, require = true, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

    public IntlFlightListSearchRequest() {
        super.realServiceCode = "11000101";
    }

    /**
     * Only segmentInfoList is replaced after the superclass clone. Every other field is a
     * primitive, an immutable String or an enum constant, whose value cannot be mutated through
     * either copy.
     */
    public IntlFlightListSearchRequest clone() {
        IntlFlightListSearchRequest cloneObj = null;
        try {
            cloneObj = (IntlFlightListSearchRequest) super.clone();
            cloneObj.segmentInfoList = BusinessListUtil.cloneList(segmentInfoList);
        } catch (Exception exception) {
            // Logged and swallowed: the result is null if super.clone() failed, or the copy with
            // segmentInfoList as super.clone() left it if cloneList threw.
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
