/*
 * Describes the request for an international flight list search as annotated fields that the
 * serializer reads, covering trip type, cabin grade, segments, passengers, query parameters and
 * sort/filter settings. The constructor fixes the service code, and the response class sets the
 * same value, which pairs the two. clone() first makes a shallow copy with super.clone(). It then
 * replaces each list field with the result of BusinessListUtil.cloneList, and replaces the
 * nullable filter model with its own clone.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightListSearchV3Response;

import ctrip.android.flight.business.enumclass.FlightClassGradeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.intFlight.model.FlightIntlBasicFilterSettingModel;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.android.flight.business.global.model.FlightItemSettingModel;
import ctrip.android.flight.business.global.model.FlightSearchSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class IntlFlightListSearchV3Request extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    /**
     * The format lists three sources: 1 is a home-page query, 2 a filter query and 3 a sort query.
     * The default 0 matches none of them, so a caller must set a value before sending.
     */
    @SerializeField(format = "1=首页查询;2=筛选查询;3=排序查询", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int operateSource = 0;

    /**
     * The accepted codes are 1 for one-way, 2 for round trip and 4 for multi-trip. The NULL
     * default is not among them, so the field has to be assigned for this required value.
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 2, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int tripSegmentNo = 0;

    /**
     * The accepted codes are 0 economy, 1 premium economy, 2 business, 3 first, and 9 for business
     * and first together.
     */
    @SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱", index = 4, length = 0, require = true, serverType = "FlightClassGrade", type = SerializeType.Enum)
    public FlightClassGradeEnum seatGrade = FlightClassGradeEnum.NULL;

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightSearchSegmentInformation", type = SerializeType.List)
    public ArrayList<FlightSearchSegmentInformationModel> segmentList = new ArrayList<>();

    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
    public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";

    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "FlightItemSetting", type = SerializeType.List)
    public ArrayList<FlightItemSettingModel> queryParamList = new ArrayList<>();

    /**
     * This is the only field here typed NullableClass, so it may be set to null. clone() checks it
     * for null before cloning it.
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "FlightIntlBasicFilterSetting", type = SerializeType.NullableClass)
    public FlightIntlBasicFilterSettingModel sortingInfoModel = new FlightIntlBasicFilterSettingModel();

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";

    /**
     * The service code is the same one IntlFlightListSearchV3Response sets, so the request and its
     * response are tied to one service.
     */
    public IntlFlightListSearchV3Request() {
        this.realServiceCode = "11000103";
    }

    @Override
    public IntlFlightListSearchV3Request clone() {
        // The clone stays null if super.clone() throws, and a null result is returned in that
        // case.
        IntlFlightListSearchV3Request clone = null;
        try {
            // The shallow copy already shares the ints, the immutable strings and the enums. Only
            // the mutable list and model fields need the replacement steps that follow.
            clone = (IntlFlightListSearchV3Request) super.clone();
            clone.segmentList = BusinessListUtil.cloneList(segmentList);
            clone.passengerList = BusinessListUtil.cloneList(passengerList);
            clone.queryParamList = BusinessListUtil.cloneList(queryParamList);
            // When sortingInfoModel is null, the shallow copy has already left the clone's field
            // null, so skipping this step is correct.
            if (sortingInfoModel != null)
                clone.sortingInfoModel = sortingInfoModel.clone();

        } catch (Exception e) {
            // The exception is logged and not rethrown. If a step after super.clone() fails, the
            // partly built clone is still returned, and its remaining fields still point at the
            // original's objects.
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
