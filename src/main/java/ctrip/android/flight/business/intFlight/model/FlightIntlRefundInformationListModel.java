/*
 * Describes one refund of a flight order: the refunded segments, the refund total, the amount
 * actually returned to the customer, progress-bar nodes and a remark. The segment and progress
 * element models come from the flight model package rather than this international one. clone
 * copies the bean and then gives the copy list fields produced by BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.android.flight.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.android.flight.business.flight.model.FlightRefundSegmentInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票退款列表详情
 */
public class FlightIntlRefundInformationListModel extends CtripBusinessBean implements Cloneable{
	/**退款航段信息*/
	@SerializeField(index = 0, require = false, type = SerializeType.List,serverType = "FlightRefundSegmentInformation")
	public ArrayList<FlightRefundSegmentInformationModel> segmentInfoList;
	/**退款总金额*/
	@SerializeField(index = 1, require = false, type = SerializeType.Price)
	public PriceType totalFee;
	/**实际退款至客户的金额*/
	@SerializeField(index = 2, require = false, type = SerializeType.Price)
	public PriceType refundTotalFee;
	/**进度节点*/
	@SerializeField(index = 3, require = false, type = SerializeType.List,serverType = "FlightProgressBarInfromation")
	public ArrayList<FlightProgressBarInfromationModel> progressBarList;
	/**退款说明*/
	@SerializeField(index = 4, require = false, type = SerializeType.Dynamic)
	public String refundRemark;
	

	public FlightIntlRefundInformationListModel() {
		super();
		segmentInfoList=new ArrayList<FlightRefundSegmentInformationModel>();
		// The refund total and the amount that reaches the customer each get their own PriceType,
		// so neither price field is null on a default instance.
		totalFee=new PriceType();
		refundTotalFee=new PriceType();
		progressBarList=new ArrayList<FlightProgressBarInfromationModel>();
		refundRemark="";
		super.realServiceCode = "11000701";
	}

	@Override
	public FlightIntlRefundInformationListModel clone() {
		FlightIntlRefundInformationListModel model = null;
		
		try {
			// Only the two lists are replaced here. totalFee and refundTotalFee stay as
			// super.clone() produced them.
			model = (FlightIntlRefundInformationListModel)super.clone();
			model.segmentInfoList=BusinessListUtil.cloneList(segmentInfoList);
			model.progressBarList=BusinessListUtil.cloneList(progressBarList);
		} catch (Exception e) {
			// On failure the log call runs. The method then returns null if super.clone() threw,
			// or the partly updated copy if a list step threw.
			BusinessLogUtil.d("Exception",e);
		}
		
		return model;
	}
}
