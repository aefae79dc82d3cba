/*
 * Bundles a refund application: the passenger legs being refunded, the ticket fare and refunded
 * amount as PriceType, an invoice title, a mailing address, progress steps and the refund policy
 * text. The two list fields hold FlightRefundSegmentInformationModel and
 * FlightProgressBarInfromationModel from the flight.model package, as imported, rather than the
 * classes of the same name in this package. clone is the one method that treats these lists
 * specially.
 */
package ctrip.android.flight.business.inland.model;

import ctrip.android.flight.business.flight.model.FlightRefundSegmentInformationModel;

import ctrip.android.flight.business.flight.model.FlightProgressBarInfromationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 退票申请相关信息和乘机人集合实体
 */
public class FlightRefundInformationListModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 退票相关乘机人集合
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightRefundSegmentInformation", type = SerializeType.List)
	public ArrayList<FlightRefundSegmentInformationModel> segmentInfoList = new ArrayList<FlightRefundSegmentInformationModel>();
	/**
	 * 退票票款
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType totalFee = new PriceType();
	/**
	 * 退款金额
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType refundTotalFee = new PriceType();
	/**
	 * 发票抬头
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String invoiceTitle = "";
	/**
	 * 收件地址
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address = "";
	/**
	 * 退票进度描述
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightProgressBarInfromation", type = SerializeType.List)
	public ArrayList<FlightProgressBarInfromationModel> progressBarList = new ArrayList<FlightProgressBarInfromationModel>();
	/**
	 * 退改签政策描述
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String refundRemark = "";

	/**
	 * Sets the inherited realServiceCode; the lists start empty from their initializers.
	 */
	public FlightRefundInformationListModel() {
		realServiceCode = "10200301";
	}

	/**
	 * First makes a copy with super.clone(), then overwrites both list fields on it with the
	 * results of BusinessListUtil.cloneList. The copy's lists therefore come from that helper
	 * rather than from super.clone(). The PriceType and String fields are left as super.clone()
	 * produced them.
	 */
	@Override
	public FlightRefundInformationListModel clone() {
		FlightRefundInformationListModel result = null;
		try {
			result = (FlightRefundInformationListModel) super.clone();
			// This step has to follow super.clone(), because it writes onto the object that call
			// returned.
			result.segmentInfoList = BusinessListUtil.cloneList(this.segmentInfoList);
			result.progressBarList = BusinessListUtil.cloneList(this.progressBarList);
		} catch (Exception e) {
			// Any failure is printed, and the method returns whatever result holds at that point.
			// If super.clone() failed, that is null. If cloneList for progressBarList failed, it
			// is a copy whose segmentInfoList was already replaced and whose progressBarList was
			// not.
			e.printStackTrace();
		}
		return result;
	}
}
