/*
 * Holds taxi information: an identifier, day and night price descriptions, and a list of cost
 * reference entries. Fields carry only SerializeField metadata, indexed in order with no protobuf
 * tags. The constructor sets the same service code as the subway model, and clone() also gives the
 * copy its own cost list.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.airportInfo.model.FlightSubwayInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightTaxiInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String taxiID = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String dayPriceIntro = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String nightPriceIntro = "";

    /**
     * Starts empty rather than null, so readers can loop over it directly.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "TaxiCostRefInformation", type = SerializeType.List)
    public ArrayList<TaxiCostRefInformationModel> costReferenceList = new ArrayList<TaxiCostRefInformationModel>();

    public FlightTaxiInformationModel() {
        super.realServiceCode = "12200101";
    }

    /**
     * After the shallow super.clone(), costReferenceList is reassigned to
     * BusinessListUtil.cloneList's result so the copy does not keep this object's list reference.
     * On any exception, null is returned.
     */
    @Override
    public FlightTaxiInformationModel clone() {
        FlightTaxiInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTaxiInformationModel) super.clone();
            cloneModel.costReferenceList = BusinessListUtil.cloneList(this.costReferenceList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cloneModel;
    }
}
