/*
 * Holds the decoded reply of the V2 flight-list search: a result code and message, a transaction
 * number, two counts, a filter-and-sort parameter group, product groups and rate info. It also
 * carries lists of airlines, default arrival cities, traveler eligibility, cartridges and tags,
 * plus a message token. The constructor sets service code 11000102, shared with
 * IntlFlightListSearchV2Request. clone copies the bean through the superclass, then clones the two
 * nested models when they are non-null and passes the six lists through
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntlFlightListSearchV2Request;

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

/**
 * The format string for result names code 1 as a multi-trip search with no results and code 2 as
 * incorrect query parameters; the default is 0. segmentCount and recordCount arrive as separate
 * Int4 values that this class never compares with list sizes. recordCount, the parameter group,
 * productGroupList, the rate info and travelerEligibilityList are marked require = true. The
 * parameter group is typed Class and the rate info NullableClass, yet both start as empty models.
 */
public class IntlFlightListSearchV2Response extends CtripBusinessBean implements Cloneable {

    /*
    查询结果（逻辑错误号）
    */
    @SerializeField(format = "1=多程查询无结果;2=查询参数不正确", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    /*
    返回结果错误描述
    */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /*
    事务号
    */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    /*
    行程条数
    */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int segmentCount = 0;

    /*
    推荐编码记录条数
    */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int recordCount = 0;

    /*
    筛选排序参数组
    */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "FlightIntlParamterInformation", type = SerializeType.Class)
    public FlightIntlParamterInformationModel sortingAndFilteringParameterGroupModel = new FlightIntlParamterInformationModel();

    /*
    产品组
    */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "FlightProductGroupInformation", type = SerializeType.List)
    public ArrayList<FlightProductGroupInformationModel> productGroupList = new ArrayList();

    /*
    分区查询租户比例信息
    */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "PartitionSearchRateInfo", type = SerializeType.NullableClass)
    public PartitionSearchRateInfoModel partitionSearchRateInfoModel = new PartitionSearchRateInfoModel();

    /*
    航空公司列表
    */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightIntlAirLineCodeInformation", type = SerializeType.List)
    public ArrayList<FlightIntlAirLineCodeInformationModel> airLineList = new ArrayList();

    /*
    航班列表默认抵达城市列表
    */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightChangeCityListInformation", type = SerializeType.List)
    public ArrayList<FlightChangeCityListInformationModel> changeCityList = new ArrayList();

    /*
    适用人群及其他信息
    */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "FlightIntlTravelerEligibilityInformation", type = SerializeType.List)
    public ArrayList<FlightIntlTravelerEligibilityInformationModel> travelerEligibilityList = new ArrayList();

    /*
    产品组内容
    */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightIntlCartridgeInformation", type = SerializeType.List)
    public ArrayList<FlightIntlCartridgeInformationModel> cartridgeList = new ArrayList();

    /*
    国际航班补充标签列表
    */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightIntlListTagListInformation", type = SerializeType.List)
    public ArrayList<FlightIntlListTagListInformationModel> flightTagList = new ArrayList();

    /*
    MessageToken
    */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String messageToken = "";

    /**
     * Each instance starts with service code 11000102 on the inherited realServiceCode field,
     * before any reply data is filled in.
     */
    public IntlFlightListSearchV2Response() {
        super.realServiceCode = "11000102";
    }

    /**
     * Steps run in field order: each nested model gets its own clone when non-null, and each list
     * is swapped for cloneList's result. A failure partway leaves the later fields as
     * super.clone() set them.
     */
    public IntlFlightListSearchV2Response clone() {
        IntlFlightListSearchV2Response cloneObj = null;
        try {
            cloneObj = (IntlFlightListSearchV2Response) super.clone();
            // Checked even though the field is typed Class. If it were null, calling clone would
            // throw NullPointerException, the catch below would swallow it, and productGroupList
            // and every later list would stay uncopied.
            if (sortingAndFilteringParameterGroupModel != null) {
                cloneObj.sortingAndFilteringParameterGroupModel = sortingAndFilteringParameterGroupModel.clone();
            }
            cloneObj.productGroupList = BusinessListUtil.cloneList(productGroupList);
            // A null rate-info model stays null in the copy; a non-null one is replaced by its own
            // clone.
            if (partitionSearchRateInfoModel != null) {
                cloneObj.partitionSearchRateInfoModel = partitionSearchRateInfoModel.clone();
            }
            cloneObj.airLineList = BusinessListUtil.cloneList(airLineList);
            cloneObj.changeCityList = BusinessListUtil.cloneList(changeCityList);
            cloneObj.travelerEligibilityList = BusinessListUtil.cloneList(travelerEligibilityList);
            cloneObj.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            cloneObj.flightTagList = BusinessListUtil.cloneList(flightTagList);
        } catch (Exception exception) {
            // Logged and swallowed: null comes back if super.clone() failed, otherwise the partly
            // built copy is returned.
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
