/*
 * Holds the decoded reply of the group-list search as public fields. Each field carries a
 * SerializeField annotation that gives its index, wire type, server type and required flag. The
 * constructor writes a fixed service code into the inherited realServiceCode field. clone copies
 * the bean through the superclass, then replaces the five lists and the rate-info model with what
 * BusinessListUtil.cloneList or the model's own clone return.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.model.FlightIntlCartridgeInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlFilterAirLineInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlGroupListTagListInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlProductGroupInformationModel;
import ctrip.android.flight.business.intFlight.model.FlightIntlSegmentItemListInformationModel;
import ctrip.android.flight.business.global.model.PartitionSearchRateInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * The index attributes run from 0 to 9 without gaps, one per field. Only recordCount,
 * productGroupList, partitionSearchRateInfoModel and flightList are marked require = true.
 */
public class IntlFlightGroupListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Defaults to 0. The format string names code 1 as a round-trip search with no results and
     * code 2 as incorrect search parameters.
     */
    @SerializeField(format = "1=往返程查询无结果;2=查询参数不正确", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String transactionNo = "";

    /**
     * Arrives as its own Int4 value; nothing in this class derives it from, or checks it against,
     * the size of productGroupList or flightList.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int recordCount = 0;

    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "FlightIntlProductGroupInformation", type = SerializeType.List)
    public ArrayList<FlightIntlProductGroupInformationModel> productGroupList = new ArrayList();

    /**
     * Starts as an empty model rather than null, but the NullableClass type lets it become null,
     * which is why clone tests it before copying.
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "PartitionSearchRateInfo", type = SerializeType.NullableClass)
    public PartitionSearchRateInfoModel partitionSearchRateInfoModel = new PartitionSearchRateInfoModel();

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightIntlFilterAirLineInformation", type = SerializeType.List)
    public ArrayList<FlightIntlFilterAirLineInformationModel> filterList = new ArrayList();

    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "FlightIntlSegmentItemListInformation", type = SerializeType.List)
    public ArrayList<FlightIntlSegmentItemListInformationModel> flightList = new ArrayList();

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightIntlCartridgeInformation", type = SerializeType.List)
    public ArrayList<FlightIntlCartridgeInformationModel> cartridgeList = new ArrayList();

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightIntlGroupListTagListInformation", type = SerializeType.List)
    public ArrayList<FlightIntlGroupListTagListInformationModel> flightTagList = new ArrayList();

    /**
     * Every new instance carries service code 11001301, set before any field is filled.
     */
    public IntlFlightGroupListSearchResponse() {
        super.realServiceCode = "11001301";
    }

    /**
     * The primitives and Strings keep what the superclass clone gave them, since their values
     * cannot be mutated through either copy. If partitionSearchRateInfoModel is null, the copy
     * keeps null instead of calling clone on it.
     */
    public IntlFlightGroupListSearchResponse clone() {
        IntlFlightGroupListSearchResponse cloneObj = null;
        try {
            cloneObj = (IntlFlightGroupListSearchResponse) super.clone();
            cloneObj.productGroupList = BusinessListUtil.cloneList(productGroupList);
            if (partitionSearchRateInfoModel != null) {
                cloneObj.partitionSearchRateInfoModel = partitionSearchRateInfoModel.clone();
            }
            cloneObj.filterList = BusinessListUtil.cloneList(filterList);
            cloneObj.flightList = BusinessListUtil.cloneList(flightList);
            cloneObj.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            cloneObj.flightTagList = BusinessListUtil.cloneList(flightTagList);
        } catch (Exception exception) {
            // The exception is only logged. The method returns null if super.clone() failed, or a
            // partly built copy if a later step failed, with the fields after that step left as
            // super.clone() set them.
            BusinessLogUtil.d("Exception", exception);
        }
        return cloneObj;
    }
}
