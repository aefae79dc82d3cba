/*
 * Describes one international policy in detail: an ID, lists of grades, promotions and
 * per-passenger prices, a quantity, a currency and a check number. The lists start empty rather
 * than null. clone copies the object through the superclass. It then assigns each of the three
 * lists the result of BusinessListUtil.cloneList on the original's list.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.global.model.FlightRequestIntlExtendInformationModel;

import ctrip.android.flight.business.basicModel.BasicPromotionInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * @ClassName: FlightPolicyInformationModel
 * @Description:国际航班政策明细信息.
 */
public class FlightPolicyInformationModel extends CtripBusinessBean implements Cloneable {

    public FlightPolicyInformationModel() {
        this.realServiceCode = "11000802";
    }

    @SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
    public String policyID = "";

    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            serverType = "FlightGradeInformation",
            type = SerializeType.List)
    public ArrayList<FlightGradeInformationModel> gradesList = new ArrayList<FlightGradeInformationModel>();

    @SerializeField(
            index = 2,
            length = 0,
            require = false,
            serverType = "BasicPromotionInformation",
            type = SerializeType.List)
    public ArrayList<BasicPromotionInformationModel> promotionList = new ArrayList<BasicPromotionInformationModel>();

    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Int4)
    public int quantity = 0;

    @SerializeField(index = 4, length = 0, require = false, type = SerializeType.Code4)
    public String currency = "";

    /**
     * The element type resolves to FlightPriceInformationModel in this same package, because
     * nothing imports a class of that name.
     */
    @SerializeField(
            index = 5,
            length = 0,
            require = false,
            serverType = "FlightPriceInformation",
            type = SerializeType.List)
    public ArrayList<FlightPriceInformationModel> priceList = new ArrayList<FlightPriceInformationModel>();

    @SerializeField(index = 6, length = 0, require = false, type = SerializeType.Dynamic)
    public String checkNo = "";


    /**
     * Returns null after logging if any step throws, including a failure inside cloneList.
     */
    @Override
    public FlightPolicyInformationModel clone() {
        try {
            // Non-list fields come from the superclass copy; only the three list fields are
            // reassigned below.
            FlightPolicyInformationModel newObj = (FlightPolicyInformationModel) super.clone();
            newObj.gradesList = BusinessListUtil.cloneList(this.gradesList);
            newObj.promotionList = BusinessListUtil.cloneList(this.promotionList);
            newObj.priceList = BusinessListUtil.cloneList(this.priceList);
            return newObj;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return null;
    }
}
