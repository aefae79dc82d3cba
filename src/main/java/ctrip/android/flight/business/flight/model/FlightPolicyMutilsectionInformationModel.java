/*
 * Holds one multi-section fare policy: a product ID, a list of recommended class entries, discount
 * rate, total price, quantity, rebate amount and activity code, all optional. Its fields match the
 * single policy item except that there is no product type and the list holds
 * FlightRecommendClassInformationModel. clone() replaces only the list after super.clone().
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class FlightPolicyMutilsectionInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Per the format, flag 1 means cashback-eligible and 2 means shown in the recommendation list.
     */
    @SerializeField(format = "1=可以返现;2=推荐列表显示（推荐中间页）", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int flag = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";
    /**
     * The list starts empty, not null.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "FlightRecommendClassInformation", type = SerializeType.List)
    public ArrayList<FlightRecommendClassInformationModel> classInforList = new ArrayList<>();
    /**
     * The discount rate is kept as a String with Decimal1 serialization.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Decimal1)
    public String discoundRate = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType totalPrice = new PriceType();
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType rebateAmount = new PriceType();
    /**
     * Only 0 (no activity) and 1 (mobile exclusive) are labelled here.
     */
    @SerializeField(format = "0=无活动;1=手机专享;", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int activityBitMap = 0;

    public FlightPolicyMutilsectionInformationModel() {
        // Sets the inherited realServiceCode for each instance.
        realServiceCode = "10002401";
    }

    @Override
    public FlightPolicyMutilsectionInformationModel clone() {
        FlightPolicyMutilsectionInformationModel cloneModel = null;
        try {
            cloneModel = (FlightPolicyMutilsectionInformationModel) super.clone();
            // This gives the copy the list returned by cloneList instead of the original's
            // reference. An exception here still returns the partly built copy, because cloneModel
            // was assigned on the line before.
            cloneModel.classInforList = BusinessListUtil.cloneList(classInforList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
