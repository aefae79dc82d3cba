/*
 * Holds the result of the international flight list search: a status code with its message,
 * counts, sort/filter parameters, product groups, airline and city lists, eligibility, cartridge,
 * tag and notification lists. It uses the same service code as IntlFlightListSearchV3Request.
 * clone() makes a shallow copy with super.clone(). It then replaces the two model fields with
 * their own clones, each only if it is non-null, and replaces every list field with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightListSearchV3Request;

import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.global.model.FlightChangeCityListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlAirLineCodeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlParamterInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTravelerEligibilityInformationModel;
import ctrip.android.flight.business.global.model.FlightProductGroupInformationModel;
import ctrip.android.flight.business.global.model.PartitionSearchRateInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightListSearchV3Response extends CtripBusinessBean implements Cloneable {
    /**
     * The format gives 1 for a multi-trip search with no results and 2 for incorrect query
     * parameters. The field is optional, so it stays at its default of 0 when the server does not
     * send it.
     */
    @SerializeField(format = "1=多程查询无结果;2=查询参数不正确", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int segmentCount = 0;

    /**
     * This is one of the few required fields, alongside the parameter group, product groups, rate
     * info and eligibility list. The optional fields around it may arrive missing and keep their
     * defaults.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int recordCount = 0;

    /**
     * The type is Class, not NullableClass, but clone() still guards it against null because any
     * caller can assign null to the public field.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightIntlParamterInformation", type = SerializeType.Class)
    public FlightIntlParamterInformationModel sortingAndFilteringParameterGroupModel = new FlightIntlParamterInformationModel();

    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightProductGroupInformation", type = SerializeType.List)
    public ArrayList<FlightProductGroupInformationModel> productGroupList = new ArrayList<>();

    /**
     * This field is NullableClass, so a null value is allowed and clone() keeps it null.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "PartitionSearchRateInfo", type = SerializeType.NullableClass)
    public PartitionSearchRateInfoModel partitionSearchRateInfoModel = new PartitionSearchRateInfoModel();

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightIntlAirLineCodeInformation", type = SerializeType.List)
    public ArrayList<FlightIntlAirLineCodeInformationModel> airLineList = new ArrayList<>();

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightChangeCityListInformation", type = SerializeType.List)
    public ArrayList<FlightChangeCityListInformationModel> changeCityList = new ArrayList<>();

    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "FlightIntlTravelerEligibilityInformation", type = SerializeType.List)
    public ArrayList<FlightIntlTravelerEligibilityInformationModel> travelerEligibilityList = new ArrayList<>();

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightIntlCartridgeInformation", type = SerializeType.List)
    public ArrayList<FlightIntlCartridgeInformationModel> cartridgeList = new ArrayList<>();

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightIntlListTagListInformation", type = SerializeType.List)
    public ArrayList<FlightIntlListTagListInformationModel> flightTagList = new ArrayList<>();

    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String messageToken = "";

    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<>();

    /**
     * The service code matches the request's, which pairs this response with
     * IntlFlightListSearchV3Request.
     */
    public IntlFlightListSearchV3Response() {
        this.realServiceCode = "11000103";
    }

    @Override
    public IntlFlightListSearchV3Response clone() {
        // Returns null if super.clone() throws. Callers that clone a response should check for
        // that.
        IntlFlightListSearchV3Response clone = null;
        try {
            // After the shallow copy, resultMessage, transactionNo, messageToken and the int
            // fields need no further work, since Java strings are immutable and ints are copied by
            // value.
            clone = (IntlFlightListSearchV3Response) super.clone();
            if (sortingAndFilteringParameterGroupModel != null)
                clone.sortingAndFilteringParameterGroupModel = sortingAndFilteringParameterGroupModel.clone();
            // Each list field is reassigned one at a time. A list added to this class must get its
            // own line here, or the clone will keep the original's list object.
            clone.productGroupList = BusinessListUtil.cloneList(productGroupList);
            if (partitionSearchRateInfoModel != null)
                clone.partitionSearchRateInfoModel = partitionSearchRateInfoModel.clone();
            clone.airLineList = BusinessListUtil.cloneList(airLineList);
            clone.changeCityList = BusinessListUtil.cloneList(changeCityList);
            clone.travelerEligibilityList = BusinessListUtil.cloneList(travelerEligibilityList);
            clone.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            clone.flightTagList = BusinessListUtil.cloneList(flightTagList);
            clone.notificationList = BusinessListUtil.cloneList(notificationList);

        } catch (Exception e) {
            // Failures are only logged. If a later step throws, the returned clone keeps the
            // original's objects in every field that was not yet replaced.
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
