/*
 * Describes one policy entry. It holds an integer flag whose format note lists codes 1 and 2, a
 * product id and a display name as text, and a list of FlightTrainGroupClassInformationModel
 * entries. It also holds a quantity, two PriceType amounts, and an activityBitMap whose note lists
 * 0 and 1. Fields use indices 0 to 7 and none is required. clone copies through super.clone and
 * then replaces classInforList with BusinessListUtil.cloneList of this object's list, leaving
 * totalPrice and rebateAmount as super.clone produced them.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 火车票产品内政策信息
 *
 */
public class FlightTrainGroupPolicyInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * flag and activityBitMap both start at 0. For activityBitMap that matches the code its format
	 * note gives for no activity, while 0 is not one of the listed flag codes.
	 */
	public FlightTrainGroupPolicyInformationModel() {
		realServiceCode = "10002501";
	}

    /**
     * flag
     */
    @SerializeField(index = 0, format = "1=可以返现;2=是组合计价（查询SOA航班详情时要区分组合计价和分段计价）", length = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int flag = 0;
    /**
     * productID
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productID = "";
    /**
     * classInforList
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "FlightTrainGroupClassInformation", type = SerializeType.List)
    public ArrayList<FlightTrainGroupClassInformationModel> classInforList = new ArrayList<FlightTrainGroupClassInformationModel>();
    /**
     * totalPrice
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType totalPrice = new PriceType();
    /**
     * quantity
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int quantity = 0;
    /**
     * rebateAmount
     */
    @SerializeField(index = 5, format = "", length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType rebateAmount = new PriceType();
    /**
     * activityBitMap
     */
    @SerializeField(index = 6, format = "0=无活动;1=手机专享;", length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int activityBitMap = 0;
    /**
     * displayPackageName
     */
    @SerializeField(index = 7, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String displayPackageName = "";

    @Override
    public FlightTrainGroupPolicyInformationModel clone() {
        FlightTrainGroupPolicyInformationModel cloneModel = null;
        try {
            cloneModel = (FlightTrainGroupPolicyInformationModel) super.clone();
            // Only the list is reassigned. The two PriceType fields are not, so if super.clone
            // copies references, the copy and this object share those price objects.
            cloneModel.classInforList = BusinessListUtil.cloneList(this.classInforList);
        } catch (Exception e) {
            // Logs an exception from either step; if super.clone itself throws, null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
