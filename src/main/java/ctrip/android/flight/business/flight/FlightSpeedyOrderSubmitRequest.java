/*
 * Builds the quick-channel order submit request at indexes 0 to 7. Its fields are the service
 * version, extension text, user grade, submit price, credit card model, flight segment list,
 * rebate amount and travel money. The constructor gives each field a non-null default and the
 * service code. clone copies through the superclass, clones the credit card model when it is not
 * null, and replaces the flight list with the result of BusinessListUtil.cloneList. price and
 * rebateAmount are not reassigned there.
 */
package ctrip.android.flight.business.flight;

import ctrip.android.flight.business.flight.model.CreditCardInfoModel;
import ctrip.android.flight.business.flight.model.FlightInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 快速通道订单提交
 * SOA接口名：10500201(FlightSpeedyOrderSubmit)
 *
 */
public class FlightSpeedyOrderSubmitRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本
	 */
	@SerializeField(index = 0, length = 4, type = SerializeType.Default, serverType = "Int32", 
			format = "", require = true)
	public int serviceVersion;

	/**
	 * 扩展字段
	 */
	@SerializeField(index = 1, length = 0, type = SerializeType.Dynamic, serverType = "String", 
			format = "", require = true)
	public String extension;

	/**
	 * 用户等级
	 */
	@SerializeField(index = 2, length = 4, type = SerializeType.Default, serverType = "Int32", 
			format = "", require = true)
	public int userGrade;

	/**
	 * 提交价格
	 */
	@SerializeField(index = 3, length = 10, type = SerializeType.Default, serverType = "Decimal", 
			format = "", require = true)
	public PriceType price;

	/**
	 * 信用卡信息
	 */
	@SerializeField(index = 4, length = 0, type = SerializeType.Class, serverType = "CreditCardInfo", 
			format = "", require = false)
	public CreditCardInfoModel creditCardModel;

	/**
	 * 航班段信息
	 */
	@SerializeField(index = 5, length = 0, type = SerializeType.List, serverType = "FlightInfo", 
			format = "", require = false)
	public ArrayList<FlightInfoModel> flightList;

	/**
	 * 返现金额
	 */
	@SerializeField(index = 6, length = 8, type = SerializeType.Default, serverType = "Decimal", 
			format = "", require = true)
	public PriceType rebateAmount;

	/**
	 * 旅行金额
	 */
	@SerializeField(index = 7, length = 10, type = SerializeType.Decimal, serverType = "Decimal", 
			format = "#.##", require = false)
	public String travelMoney;

	/**
	 * 快速通道订单提交
	 * SOA接口名：10500201(FlightSpeedyOrderSubmit)
	 */
	public FlightSpeedyOrderSubmitRequest() {
		serviceVersion = 0;
		extension = "";
		userGrade = 0;
		// price and rebateAmount are both PriceType, declared with lengths 10 and 8. travelMoney
		// is kept as a String under the Decimal type with the "#.##" format.
		price = new PriceType();
		// Optional on the wire, but created here so callers find a card model to fill rather than
		// null.
		creditCardModel = new CreditCardInfoModel();
		flightList = new ArrayList<FlightInfoModel>();
		rebateAmount = new PriceType();
		travelMoney = "";
		super.realServiceCode = "10500201";
	}

	@Override
	public FlightSpeedyOrderSubmitRequest clone() {
		FlightSpeedyOrderSubmitRequest cloneValue = null;
		try {
			cloneValue = (FlightSpeedyOrderSubmitRequest)super.clone();
			if (creditCardModel != null) {
				cloneValue.creditCardModel = creditCardModel.clone();
			}
			cloneValue.flightList = BusinessListUtil.cloneList(flightList);
		}
		catch (Exception ex) {
			BusinessLogUtil.d("Exception", ex);
		}
		// Null if super.clone fails. If the card clone or cloneList fails, the copy is returned
		// with those fields as they stood after super.clone.
		return cloneValue;
	}
}
