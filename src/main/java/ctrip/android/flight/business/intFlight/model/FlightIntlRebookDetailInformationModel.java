/*
 * Describes one rebooked flight for a passenger: flight number, departure and arrival times,
 * airline, cabin, city and airport names with their three-letter codes, terminals, status and fee.
 * It also holds nested payment and segment models and a list of post-rebook refund policies, and
 * every field is optional in the annotations. The constructor leaves nothing null. clone replaces
 * the two nested models with their own clones and the list with the result of
 * BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 改签详情
 */
public class FlightIntlRebookDetailInformationModel extends CtripBusinessBean implements Cloneable{
	/**乘客名称*/
	@SerializeField(index = 0, require = false, type = SerializeType.Dynamic)
	public String passengerName;
	/**改签航班号*/
	@SerializeField(index = 1, require = false, type = SerializeType.Code8)
	public String flightNo;
	/**出发时间*/
	@SerializeField(index = 2, require = false, type = SerializeType.DateTime)
	public String departDate;
	/**到达时间*/
	@SerializeField(index = 3, require = false, type = SerializeType.DateTime)
	public String arrivalDate;
	/**经停城市*/
	@SerializeField(index = 4, require = false, type = SerializeType.Dynamic)
	public String stopCityName;
	/**改签状态*/
	@SerializeField(format = "1=改签成功;2=改签处理中;3=改签取消", index = 5, require = false, type = SerializeType.Int4)
	public int rebookStatus;
	/**改签时间*/
	@SerializeField(index = 6, require = false, type = SerializeType.DateTime)
	public String rebookTime;
	/**订单更新时间*/
	@SerializeField(index = 7, require = false, type = SerializeType.DateTime)
	public String lastUpdateTime;
	/**航班公司名称*/
	@SerializeField(index = 8, require = false, type = SerializeType.Dynamic)
	public String airLineName;
	/**机票 舱位等级*/
	@SerializeField(index = 9, require = false, type = SerializeType.Dynamic)
	public String flightClass;
	/**出发城市*/
	@SerializeField(index = 10, require = false, type = SerializeType.Dynamic)
	public String departCityName;
	/**出发城市三字码*/
	@SerializeField(index = 11, require = false, type = SerializeType.Code3)
	public String departCityCode;
	/**到达城市*/
	@SerializeField(index = 12, require = false, type = SerializeType.Dynamic)
	public String arriveCityName;
	/**到达城市三字码*/
	@SerializeField(index = 13, require = false, type = SerializeType.Code3)
	public String arriveCityCode;
	/**出发机场*/
	@SerializeField(index = 14, require = false, type = SerializeType.Dynamic)
	public String departAirportName;
	/**出发机场三字码*/
	@SerializeField(index = 15, require = false, type = SerializeType.Code3)
	public String departAirportCode;
	/**到达机场*/
	@SerializeField(index = 16, require = false, type = SerializeType.Dynamic)
	public String arriveAirportName;
	/**到达机场三字码*/
	@SerializeField(index = 17, require = false, type = SerializeType.Code3)
	public String arriveAirportCode;
	/**出发机场航站楼*/
	@SerializeField(index = 18, require = false, type = SerializeType.Dynamic)
	public String departAirportBuilding;
	/**到达机场航站楼*/
	@SerializeField(index = 19, require = false, type = SerializeType.Dynamic)
	public String arriveAirportBuilding;
	/**改签费用*/
	@SerializeField(index = 20, require = false, type = SerializeType.Price)
	public PriceType rebookFee;
	/** 改签支付信息*/
	@SerializeField(index = 21, require = false, type = SerializeType.NullableClass,serverType = "FlightIntlRebookPaymentInformation")
	public FlightIntlRebookPaymentInformationModel paymentInfoModel;
	/** 改签航段信息*/
	@SerializeField(index = 22, require = false, type = SerializeType.NullableClass,serverType = "FlightIntlRebookSegmentInformation")
	public FlightIntlRebookSegmentInformationModel segmentInfoModel;
	/** 改签后退改信息列表*/
	@SerializeField(index = 23, require = false, type = SerializeType.List,serverType = "FlightIntlRebookAfterRefundList")
	public ArrayList<FlightIntlRebookAfterRefundListModel> refundList;
	

	/**
	 * The date-time fields departDate, arrivalDate, rebookTime and lastUpdateTime are held as
	 * strings. Like all the names and codes, they start empty rather than null.
	 */
	public FlightIntlRebookDetailInformationModel() {
		super();
		passengerName="";
		flightNo="";
		departDate="";
		arrivalDate="";
		stopCityName="";
		// 0 is outside the format's codes (1 rebook succeeded, 2 in progress, 3 cancelled), so a
		// default instance has no listed status.
		rebookStatus=0;
		rebookTime="";
		lastUpdateTime="";
		airLineName="";
		flightClass="";
		departCityName="";
		departCityCode="";
		arriveCityName="";
		arriveCityCode="";
		departAirportName="";
		departAirportCode="";
		arriveAirportName="";
		arriveAirportCode="";
		departAirportBuilding="";
		arriveAirportBuilding="";
		rebookFee=new PriceType();
		// The nested models are created eagerly even though both are NullableClass fields, so
		// callers of a default instance can read their zero and empty values without null checks.
		paymentInfoModel=new FlightIntlRebookPaymentInformationModel();
		segmentInfoModel=new FlightIntlRebookSegmentInformationModel();
		// The list starts empty, and each element holds one policy text.
		refundList=new ArrayList<FlightIntlRebookAfterRefundListModel>();
		// Uses the same fixed service code as the other rebate and rebook models in this package.
		super.realServiceCode = "11000701";
	}

	/**
	 * Starts from super.clone() and then swaps the nested objects, so edits to the copy's payment
	 * or segment model do not reach the original's.
	 */
	@Override
	public FlightIntlRebookDetailInformationModel clone() {
		FlightIntlRebookDetailInformationModel model = null;
		
		try {
			model = (FlightIntlRebookDetailInformationModel)super.clone();
			
			// Each nested model is cloned only when it is non-null, and a null one stays null in
			// the copy. If a nested clone returns null after its own logged failure, the copy's
			// field becomes null too.
			if(paymentInfoModel!=null)
			{
				model.paymentInfoModel = paymentInfoModel.clone();
			}
			if(segmentInfoModel!=null)
			{
				model.segmentInfoModel = segmentInfoModel.clone();
			}
			// Unlike the two models above, refundList goes to BusinessListUtil.cloneList without a
			// null check, so the handling of a null list rests with that utility.
			model.refundList=BusinessListUtil.cloneList(refundList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		
		// The result is null when super.clone() throws. If a later step throws, the copy built so
		// far is returned after the log call.
		return model;
	}
}
