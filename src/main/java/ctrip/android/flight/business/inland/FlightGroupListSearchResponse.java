/*
 * Carries the result of a grouped flight search: a follow flag, a transaction number, a flight
 * count, and four lists of groups, airline filters, cartridge entries and route tags. Fields map
 * to SerializeField indexes 0 to 6. The constructor binds the bean to service code 10002301,
 * matching the grouped search request. clone returns a copy whose four list fields are reassigned
 * from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.inland.model.FlightFilterAirLineInformationModel;
import ctrip.android.flight.business.flight.model.FlightGroupInformationModel;
import ctrip.android.flight.business.flight.model.FlightTagListInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/*
 * 按照分组信息返回搜索结果
 */
public class FlightGroupListSearchResponse extends CtripBusinessBean implements Cloneable {
    public FlightGroupListSearchResponse() {
        super();
        // Set after super(), so this code replaces the base class value.
        super.realServiceCode = "10002301";
    }

	/*
     * 是否关注航线
	 * 
	 * true表示关注。 false表示 不关注。
	 */
    @SerializeField(format = "", index = 0, length = 0, type = SerializeType.Boolean, serverType = "", require = false)
    public boolean isFollowed = false;

    /**
     * 交易ID
     */
    @SerializeField(format = "", index = 1, length = 0, type = SerializeType.Dynamic, serverType = "", require = false)
    public String transactionNo = "";


    /**
     * Count sent as a four-byte int. Nothing in this class keeps it in step with
     * productGroupList.size().
     */
    @SerializeField(format = "", index = 2, length = 0, type = SerializeType.Int4, serverType = "", require = false)
    public int flightTotal = 0;

    @SerializeField(format = "", index = 3, length = 0, type = SerializeType.List, serverType = "FlightGroupInformation", require = false)
    public ArrayList<FlightGroupInformationModel> productGroupList = new ArrayList<>();

    @SerializeField(format = "", index = 4, length = 0, type = SerializeType.List, serverType = "FlightFilterAirLineInformation", require = false)
    public ArrayList<FlightFilterAirLineInformationModel> airLineList = new ArrayList<>();


    @SerializeField(format = "", index = 5, length = 0, type = SerializeType.List, serverType = "CartridgeInformation", require = false)
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<>();

/**
 * 区间推荐标签
 */
    @SerializeField(format = "", index = 6, length = 0, type = SerializeType.List, serverType = "FlightTagListInformation", require = false)
    public ArrayList<FlightTagListInformationModel> flightTagList = new ArrayList<>();

    /**
     * isFollowed, flightTotal and transactionNo come over through Object.clone. Each list field is
     * then reassigned, because super.clone alone would leave both objects holding the same lists.
     */
    @Override
    public FlightGroupListSearchResponse clone() {
        FlightGroupListSearchResponse clone = null;
        try {
            clone = (FlightGroupListSearchResponse) super.clone();

            clone.productGroupList = BusinessListUtil.cloneList(productGroupList);
            clone.airLineList = BusinessListUtil.cloneList(airLineList);
            clone.cartridgeList = BusinessListUtil.cloneList(cartridgeList);
            clone.flightTagList = BusinessListUtil.cloneList(flightTagList);
        } catch (Exception e) {
            // Errors are only printed. The result is null if super.clone fails, or a partly copied
            // response if a later cloneList call throws.
            e.printStackTrace();
        }
        return clone;
    }
}
