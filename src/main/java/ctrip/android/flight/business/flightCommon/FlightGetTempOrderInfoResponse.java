/*
 * Holds the fault order details returned for an order ID. These are the order ID and an edit flag
 * for names and genders, then submitted items, the order model, segments, policies, notes,
 * deliveries, the payment model and suspended-order coupons, all read in SerializeField index
 * order 0 to 9. clone first takes a field copy through Object.clone. It then reassigns each of the
 * six lists from BusinessListUtil.cloneList and each of the two nested models, when non-null, with
 * its own clone().
 */
package ctrip.android.flight.business.flightCommon;

import ctrip.android.flight.business.basic.BasicNoteInformationModel;
import ctrip.android.flight.business.global.model.FlightIntlDeliveryInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPaymentInformationModel;
import ctrip.android.flight.business.common.model.FlightIntlPolicyDetailInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightPublicOrderTempInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightPublicSegmentInforModel;
import ctrip.android.flight.business.flightCommon.model.FlightSubmitedInformationModel;
import ctrip.android.flight.business.flightCommon.model.FlightSuspendOrderCouponInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 查询故障单信息
 * 
 */
public class FlightGetTempOrderInfoResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 订单号
	 */
	@SerializeField(format = "", index = 0, length = 0, serverType = "", type = SerializeType.Int20, require = false)
	public long orderID = 0L;

	/**
	 * 0：都可改;1：姓名不可改;2：性别不可改
	 */
	@SerializeField(format = "0：都可改;1：姓名不可改;2：性别不可改", index = 1, length = 0, serverType = "", type = SerializeType.Int10, require = true)
	public int flag = 0;

	/**
	 * Optional list that starts empty rather than null; serverType matches the element model name.
	 */
	@SerializeField(format = "", index = 2, length = 0, serverType = "FlightSubmitedInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightSubmitedInformationModel> submitedInfoList = new ArrayList<FlightSubmitedInformationModel>();

	/**
	 * 订单信息
	 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "FlightPublicOrderTempInformation", type = SerializeType.NullableClass, require = true)
	public FlightPublicOrderTempInformationModel orderInfoModel = new FlightPublicOrderTempInformationModel();

	/**
	 * 行程信息
	 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "FlightPublicSegmentInfor", type = SerializeType.List, require = true)
	public ArrayList<FlightPublicSegmentInforModel> segmentList = new ArrayList<FlightPublicSegmentInforModel>();

	/**
	 * 保险信息
	 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "FlightIntlPolicyDetailInformation", type = SerializeType.List, require = true)
	public ArrayList<FlightIntlPolicyDetailInformationModel> policyList = new ArrayList<FlightIntlPolicyDetailInformationModel>();

	/**
	 * 备注信息
	 */
	@SerializeField(format = "", index = 6, length = 0, serverType = "BasicNoteInformation", type = SerializeType.List, require = true)
	public ArrayList<BasicNoteInformationModel> noteList = new ArrayList<BasicNoteInformationModel>();

	/**
	 * 送票信息
	 */
	@SerializeField(format = "", index = 7, length = 0, serverType = "FlightIntlDeliveryInformation", type = SerializeType.List, require = true)
	public ArrayList<FlightIntlDeliveryInformationModel> deliveryList = new ArrayList<FlightIntlDeliveryInformationModel>();

	/**
	 * Required payment model typed NullableClass, so clone guards it with a null check.
	 */
	@SerializeField(format = "", index = 8, length = 0, serverType = "FlightIntlPaymentInformation", type = SerializeType.NullableClass, require = true)
	public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

	/**
	 * Highest index in this bean; the indexes run from 0 to 9 without gaps.
	 */
	@SerializeField(format = "", index = 9, length = 0, serverType = "FlightSuspendOrderCouponInformation", type = SerializeType.List, require = false)
	public ArrayList<FlightSuspendOrderCouponInformationModel> couponInfoList = new ArrayList<FlightSuspendOrderCouponInformationModel>();

	public FlightGetTempOrderInfoResponse() {
		// Matches the code set in FlightGetTempOrderInfoRequest.
		super.realServiceCode = "13001601";
	}

	@Override
	public FlightGetTempOrderInfoResponse clone() {
		// Declared outside the try so that a partly built copy can still be returned after a
		// logged exception.
		FlightGetTempOrderInfoResponse cloneObject = null;
		try {
			cloneObject = (FlightGetTempOrderInfoResponse) super.clone();
			// Each list must be reassigned because super.clone copied only the reference; skipping
			// one would leave both beans sharing that ArrayList.
			cloneObject.submitedInfoList = BusinessListUtil.cloneList(submitedInfoList);
			// Models are cloned only when present, so a null model stays null in the copy.
			if (this.orderInfoModel != null) {
				cloneObject.orderInfoModel = this.orderInfoModel.clone();
			}
			cloneObject.segmentList = BusinessListUtil.cloneList(segmentList);
			cloneObject.policyList = BusinessListUtil.cloneList(policyList);
			cloneObject.noteList = BusinessListUtil.cloneList(noteList);
			cloneObject.deliveryList = BusinessListUtil.cloneList(deliveryList);
			if (this.paymentInfoModel != null) {
				cloneObject.paymentInfoModel = this.paymentInfoModel.clone();
			}
			// Each step touches a separate field, but an exception at any step leaves every later
			// field still shared with the original.
			cloneObject.couponInfoList = BusinessListUtil.cloneList(couponInfoList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		// Null only if super.clone itself threw.
		return cloneObject;
	}
}
