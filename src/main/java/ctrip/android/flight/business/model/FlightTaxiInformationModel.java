/*
 * Describes taxi information through the index-based SerializeField mapping only, with no protobuf
 * tags: an ID, day and night fare texts, and a list of cost reference entries whose server type is
 * TaxiCostRefInformation. The constructor fills every field with an empty value, and clone()
 * copies the bean and then reassigns the list from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 搭乘出租车信息
 *
 */
public class FlightTaxiInformationModel extends CtripBusinessBean implements Cloneable {
    // 出租车信息ID
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String taxiID;
    // 白天出租车收费说明
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String dayPriceIntro;
    // 晚上出租车收费说明
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String nightPriceIntro;
    // 乘车费用参考列表
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "TaxiCostRefInformation", type = SerializeType.List)
    public ArrayList<TaxiCostRefInformationModel> costReferenceList;

    public FlightTaxiInformationModel() {
        super.realServiceCode = "12200101";
        taxiID = "";
        dayPriceIntro = "";
        nightPriceIntro = "";
        // An empty list rather than null lets callers iterate a fresh bean without a check.
        costReferenceList = new ArrayList<TaxiCostRefInformationModel>();
    }

    public FlightTaxiInformationModel clone() {
        FlightTaxiInformationModel newModel = null;
        try {
            newModel = (FlightTaxiInformationModel) super.clone();
            newModel.costReferenceList = BusinessListUtil.cloneList(costReferenceList);

        } catch (Exception e) {
            // Failure prints the trace and the method yields null.
            e.printStackTrace();
        }
        return newModel;
    }

}
