/*
 * Describes the first booking query for an international flight order. It holds the service
 * version, order, product and policy identifiers, a check number, a check type enum, extension
 * strings, the passenger list, a trip type enum and a GUID, and several of these are marked
 * required. The constructor ties the request to service code 11000902, the same code
 * IntFlightBookingQueryResponse sets. clone copies the scalar fields through Object.clone, then
 * replaces the copied passenger list reference with the list that BusinessListUtil.cloneList
 * returns.
 */
package ctrip.android.flight.business.intFlight;

import ctrip.android.flight.business.global.IntFlightBookingQueryResponse;

import ctrip.android.flight.business.enumclass.FlightChecktypeEnum;
import ctrip.android.flight.business.enumclass.FlightTripTypeEnum;
import ctrip.android.flight.business.global.model.FlightIntlPassengerInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 订票初次查询
 */
public class IntFlightBookingQueryRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * 服务版本号
	 */
	@SerializeField(index = 0, require = true, type = SerializeType.Int4)
	public int serviceVersion = 0;

	/**
	 * 订单ID
	 */
	@SerializeField(index = 1, type = SerializeType.Int20)
	public long orderID = 0;

	/**
	 * 产品ID
	 */
	@SerializeField(index = 2, type = SerializeType.Dynamic)
	public String productID = "";

	/**
	 * 政策ID
	 */
	@SerializeField(index = 3, type = SerializeType.Dynamic)
	public String policyID = "";

	/**
	 * 打包扩展参数
	 */
	@SerializeField(index = 4, type = SerializeType.Dynamic)
	public String packageExtendParams = "";

	/**
	 * 检查号
	 */
	@SerializeField(index = 5, require = true, type = SerializeType.Dynamic)
	public String checkNo = "";

	/**
	 * Check方式
	 */
	@SerializeField(format = "1=PreOrder=满仓和QTE检测（下单前）;2=AfterOrder=PNR和QTE检测（下单后）;3=PayKeepUp=未提交订单继续支付QTE检测;4=PreOrderNLP=满舱检查并推荐新低价（下单前）;5=GetRemark=补偿退改签文案;6=RebookCheck=改签航班满仓和QTE检测（6.5）;7=OrderDetailPNRAndSubmitCheck=订单详情继续支付检查PNR和Submit操作（6.7Hybrid使用）", index = 6, require = true, serverType = "FlightChecktype", type = SerializeType.Enum)
	public FlightChecktypeEnum checkType = FlightChecktypeEnum.NULL;

	/**
	 * 扩展信息
	 */
	@SerializeField(index = 7, type = SerializeType.Dynamic)
	public String extendInfor = "";

	/**
	 * 乘机人列表
	 */
	@SerializeField(index = 8, require = true, serverType = "FlightIntlPassengerInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPassengerInformationModel> passengerList = new ArrayList<>();

	/**
	 * 产品种类
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 9, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

	/**
	 * 全局唯一标识
	 */
	@SerializeField(index = 10, type = SerializeType.Dynamic)
	public String gUID = "";

	/**
	 * Service code 11000902 matches the code set by this package's IntFlightBookingQueryResponse.
	 */
	public IntFlightBookingQueryRequest() {
		realServiceCode = "11000902";
	}

	/**
	 * Object.clone copies the enum and String fields by reference, which causes no trouble because
	 * enum constants and Strings never change, but the ArrayList reference would end up shared,
	 * hence the reassignment below.
	 */
	@Override
	public IntFlightBookingQueryRequest clone() {
		IntFlightBookingQueryRequest bean = null;
		try {
			bean = (IntFlightBookingQueryRequest) super.clone();
			// Without this line the clone and its source would hold the same ArrayList, so adding
			// or removing a passenger on one would show up on the other.
			bean.passengerList = BusinessListUtil.cloneList(passengerList);
		} catch (Exception e) {
			// If super.clone throws, null is returned; if cloneList throws, the returned copy
			// still points at the source's passenger list.
			BusinessLogUtil.d("Exception", e);
		}
		// Callers must handle a null result here.
		return bean;
	}
}
