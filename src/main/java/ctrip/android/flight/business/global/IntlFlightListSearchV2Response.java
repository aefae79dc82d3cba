/*
 * Holds the reply to the international flight list search. The reply carries a result code and
 * message, counts, the product groups, a sorting and filtering parameter model, and a set of
 * auxiliary lists such as airlines, tags, notes, notifications and recommendations. Each public
 * field carries a SerializeField index and a ProtoBufferField tag, and every tag is the index plus
 * one, from index 0 with tag 1 to index 20 with tag 21. The constructor sets the same service code
 * as the request class. clone builds on super.clone, then reassigns all twelve list fields through
 * cloneList and the two nested single models through their own clone, null-checking those two
 * first.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightChangeCityListInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlAirLineCodeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlCartridgeInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlParamterInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlTravelerEligibilityInformationModel;
import ctrip.android.flight.business.global.model.FlightProductGroupInformationModel;
import ctrip.android.flight.business.global.model.FlightRecommendPlanItemInformationModel;
import ctrip.android.flight.business.global.model.FlinghtListIntlNewNoteInformationModel;
import ctrip.android.flight.business.global.model.FlinghtListIntlNoteInformationModel;
import ctrip.android.flight.business.global.model.IntlFlightFilterParamterInformationModel;
import ctrip.android.flight.business.global.model.PartitionSearchRateInfoModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际列表页查询
 */
public class IntlFlightListSearchV2Response extends CtripBusinessBean implements Cloneable {
    /**
     * Codes per the format are 0 success, 1 no results for a multi-city search, 2 invalid search
     * parameters, and 3 failure to fetch the back-end data, where the user is asked to search
     * again.
     */
    @SerializeField(format = "0=成功 1=多程查询无结果 2=查询参数不正确 3=获取SOA数据结果失败时，提示用户重查（6.21）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int result = 0;
    /**
     * Message for the user; per its format, when result is 3 it reads "Sorry, the search did not
     * succeed, please try again".
     */
    @SerializeField(format = "当3时：抱歉，查询未成功，请重新尝试一下", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String resultMessage = "";
    /**
     * The request class has a String field of the same name, also optional.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String transactionNo = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int segmentCount = 0;
    /**
     * Marked required, as are only four other fields: the parameter group model, productGroupList,
     * partitionSearchRateInfoModel and travelerEligibilityList. result and segmentCount are
     * optional.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    @ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
    public int recordCount = 0;
    /**
     * Its serializer type is Class rather than NullableClass, yet clone still null-checks it, so a
     * null value set by a caller does not break copying.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightIntlParamterInformation", type = SerializeType.Class)
    @ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public FlightIntlParamterInformationModel sortingAndFilteringParameterGroupModel = new FlightIntlParamterInformationModel();
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightProductGroupInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightProductGroupInformationModel> productGroupList = new ArrayList<FlightProductGroupInformationModel>();
    /**
     * Its serializer type is NullableClass, and clone checks it for null before copying.
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "PartitionSearchRateInfo", type = SerializeType.NullableClass)
    @ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.OPTIONAL)
    public PartitionSearchRateInfoModel partitionSearchRateInfoModel = new PartitionSearchRateInfoModel();
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightIntlAirLineCodeInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlAirLineCodeInformationModel> airLineList = new ArrayList<FlightIntlAirLineCodeInformationModel>();
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightChangeCityListInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightChangeCityListInformationModel> changeCityList = new ArrayList<FlightChangeCityListInformationModel>();
    /**
     * The only list besides productGroupList that is marked required.
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "FlightIntlTravelerEligibilityInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlTravelerEligibilityInformationModel> travelerEligibilityList = new ArrayList<FlightIntlTravelerEligibilityInformationModel>();
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightIntlCartridgeInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlCartridgeInformationModel> cartridgeList = new ArrayList<FlightIntlCartridgeInformationModel>();
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightIntlListTagListInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 13, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlListTagListInformationModel> flightTagList = new ArrayList<FlightIntlListTagListInformationModel>();
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    @ProtoBufferField(tag = 14, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
    public String messageToken = "";
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightEmergencyNotificationInfo", type = SerializeType.List)
    @ProtoBufferField(tag = 15, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlinghtListIntlNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 16, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlinghtListIntlNoteInformationModel> noteList = new ArrayList<FlinghtListIntlNoteInformationModel>();
    /**
     * The element type differs from that of the request's field of the same name, so the two lists
     * cannot be assigned to one another.
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightIntlControlABTInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 17, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightIntlControlABTInformationModel> aBTInfoList = new ArrayList<FlightIntlControlABTInformationModel>();
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlinghtListIntlNewNoteInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 18, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlinghtListIntlNewNoteInformationModel> noteNewList = new ArrayList<FlinghtListIntlNewNoteInformationModel>();
    /**
     * A 64-bit value whose format lists 1 as the cabin-downgrade policy used to decide cabin
     * highlighting and 2 as the no-result recommendation.
     */
    @SerializeField(format = "1=降舱政策（舱位高亮的判断）(7.01) 2=无结果推荐（7.02）", index = 18, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    @ProtoBufferField(tag = 19, type = ProtoBufferField.Datatype.INT64, label = ProtoBufferField.Label.OPTIONAL)
    public long flag = 0;
    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "FlightRecommendPlanItemInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 20, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<FlightRecommendPlanItemInformationModel> recommendPlanList = new ArrayList<FlightRecommendPlanItemInformationModel>();
    /**
     * Last field, at index 20 with tag 21. Keeping the tag-equals-index-plus-one rule, a new field
     * would take index 21 with tag 22 and need a matching line in clone.
     */
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "IntlFlightFilterParamterInformation", type = SerializeType.List)
    @ProtoBufferField(tag = 21, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
    public ArrayList<IntlFlightFilterParamterInformationModel> sortFilterParameterList = new ArrayList<>();

    /**
     * Uses the same realServiceCode as the request class.
     */
    public IntlFlightListSearchV2Response() {
        super.realServiceCode = "11000102";
    }

    @Override
    public IntlFlightListSearchV2Response clone() {
        // Stays null if super.clone throws, and the method then returns null.
        IntlFlightListSearchV2Response object = null;
        try {
            // Fields not reassigned below (ints, the long flag and Strings) keep what super.clone
            // gives them. Strings cannot change, so sharing them is harmless.
            object = (IntlFlightListSearchV2Response) super.clone();

            // If this model is null, the copy keeps the value from super.clone; without the check
            // the call would throw and every later list would be left as super.clone set it.
            if (sortingAndFilteringParameterGroupModel != null)
                object.sortingAndFilteringParameterGroupModel = sortingAndFilteringParameterGroupModel.clone();
            // Each list field is replaced with the result of cloneList instead of keeping the
            // reference super.clone left in the copy.
            object.productGroupList = (ArrayList<FlightProductGroupInformationModel>) BusinessListUtil.cloneList(productGroupList);

            // Same null guard as above, for the second nested single model.
            if (partitionSearchRateInfoModel != null)
                object.partitionSearchRateInfoModel = partitionSearchRateInfoModel.clone();
            object.airLineList = (ArrayList<FlightIntlAirLineCodeInformationModel>) BusinessListUtil.cloneList(airLineList);
            object.changeCityList = (ArrayList<FlightChangeCityListInformationModel>) BusinessListUtil.cloneList(changeCityList);
            object.travelerEligibilityList = (ArrayList<FlightIntlTravelerEligibilityInformationModel>) BusinessListUtil.cloneList(travelerEligibilityList);
            object.cartridgeList = (ArrayList<FlightIntlCartridgeInformationModel>) BusinessListUtil.cloneList(cartridgeList);
            object.flightTagList = (ArrayList<FlightIntlListTagListInformationModel>) BusinessListUtil.cloneList(flightTagList);
            object.notificationList = (ArrayList<FlightEmergencyNotificationInfoModel>) BusinessListUtil.cloneList(notificationList);
            object.noteList = (ArrayList<FlinghtListIntlNoteInformationModel>) BusinessListUtil.cloneList(noteList);
            object.aBTInfoList = (ArrayList<FlightIntlControlABTInformationModel>) BusinessListUtil.cloneList(aBTInfoList);
            object.noteNewList = (ArrayList<FlinghtListIntlNewNoteInformationModel>) BusinessListUtil.cloneList(noteNewList);
            object.recommendPlanList = (ArrayList<FlightRecommendPlanItemInformationModel>) BusinessListUtil.cloneList(recommendPlanList);
            // Last of the twelve list reassignments. A list field added to the class but not here
            // keeps whatever super.clone left in the copy.
            object.sortFilterParameterList = (ArrayList<IntlFlightFilterParamterInformationModel>) BusinessListUtil.cloneList(sortFilterParameterList);
        } catch (Exception e) {
            // Any exception is only printed. The method returns the copy with just the fields
            // reassigned before the failure, or null if super.clone itself failed.
            e.printStackTrace();
        }
        return object;
    }
}
