/*
 * Carries the details of one domestic rebooking record as a serializable bean. It holds passenger
 * and flight strings, an int status code, a PriceType fee, one nested segment model and a list of
 * follow-up itinerary models, and each field is tagged with a SerializeField index and wire type.
 * The indexes have gaps (7, 9 and 21–25 are absent), so declaration order alone does not give a
 * field's index. The constructor stamps the inherited realServiceCode, and clone() turns the
 * shallow Object copy into a deeper one for the nested model and the list.
 */
package ctrip.android.flight.business.flight.model;

import ctrip.android.flight.business.inland.model.FlightRebookSegmentInformationModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.RebookAfterRefundListModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 机票改签／退票实体信息-国内改签普通产品详情信息</br>
 */
public class FlightInlandRebookDetailInformationModel extends CtripBusinessBean
		implements Cloneable{
	/**
	 * 乘机人<B>姓名</B>
	 */
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName = "";
	/**
	 * <B>航班号</B>
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code8)
	public String flightNo = "";
	/**
	 * <B>起飞时间</B>
	 */
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String departDate = "";
	/**
	 * <B>到达时间</B>
	 */
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arrivalDate = "";
	/**
	 * <B>经停城市名</B>
	 */
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String stopCityName = "";
	/**
	 * <B>原改签单号状态</B>
	 */
	@SerializeField(index = 5, format = "1=改签成功;2=改签处理中;3=改签取消;4=待支付（6.4）;5=未提交（6.5）;6=改签失败（6.5）;7=已提交（6.5）", length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int rebookStatus = 0;
	/**
	 * <B>原改签单号提交时间</B>
	 */
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String rebookTime = "";
	/**
	 * <B>航空公司</B>
	 */
	@SerializeField(index = 8, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String airLineName = "";
	/**
	 * <B>起飞城市</B>
	 */
	@SerializeField(index = 10, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departCityName = "";
	/**
	 * <B>起飞城市Code</B>
	 */
	@SerializeField(index = 11, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departCityCode = "";
	/**
	 * <B>到达城市</B>
	 */
	@SerializeField(index = 12, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveCityName = "";
	/**
	 * <B>到达城市Code</B>
	 */
	@SerializeField(index = 13, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveCityCode = "";
	/**
	 * <B>出发机场</B>
	 */
	@SerializeField(index = 14, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departAirportName = "";
	/**
	 * <B>出发机场Code</B>
	 */
	@SerializeField(index = 15, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departAirportCode = "";
	/**
	 * <B>到达机场</B>
	 */
	@SerializeField(index = 16, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveAirportName = "";
	/**
	 * <B>到达机场Code</B>
	 */
	@SerializeField(index = 17, format = "", length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveAirportCode = "";
	/**
	 * <B>出发航站楼</B>
	 */
	@SerializeField(index = 18, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departAirportBuilding = "";
	/**
	 * <B>到达航站楼</B>
	 */
	@SerializeField(index = 19, format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveAirportBuilding = "";
	/**
	 * <B>改签费</B>
	 */
	@SerializeField(index = 20, format = "已含飞享金", length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType rebookFee = new PriceType();
	/**
	 * <B>采购定位键</B>
	 */
	@SerializeField(index = 26, format = "", length = 0, require = false, serverType = "FlightRebookSegmentInformation", type = SerializeType.NullableClass)
	public FlightRebookSegmentInformationModel segmentInfoModel = new FlightRebookSegmentInformationModel();
	/**
	 * <B>改期后对应的行程单</B>
	 */
	@SerializeField(index = 27, format = "", length = 0, require = false, serverType = "RebookAfterRefundList", type = SerializeType.List)
	public ArrayList<RebookAfterRefundListModel> refundList = new ArrayList<RebookAfterRefundListModel>();

	/**
	 * Runs after the field initializers, so every new instance has empty strings, a zero status, a
	 * fresh PriceType, a non-null segment model and an empty list before the service code 10200301
	 * is written into the inherited realServiceCode field.
	 */
	public FlightInlandRebookDetailInformationModel() {
		this.realServiceCode = "10200301";
	}
	

	@Override
	public FlightInlandRebookDetailInformationModel clone() {
		// Stays null if super.clone() throws, and in that case null is what the caller receives.
		FlightInlandRebookDetailInformationModel newModel = null;
		try {
			// Field-by-field copy: primitives and String references are copied, but at this point
			// rebookFee, segmentInfoModel and refundList still point at the original's objects.
			newModel = (FlightInlandRebookDetailInformationModel) super.clone();
			// segmentInfoModel is a public NullableClass field and can be null; the check avoids
			// dereferencing it, and a null simply stays null in the copy.
			if(this.segmentInfoModel!=null) {
				newModel.segmentInfoModel = this.segmentInfoModel.clone();
			}
			// Replaces the shared ArrayList reference so the copy owns its own list container;
			// rebookFee is never replaced, so both models keep referring to the same PriceType
			// object.
			newModel.refundList = BusinessListUtil.cloneList(refundList);
		} catch (Exception e) {
			// Failures are only logged. If the failure happens after super.clone(), the partly
			// built copy is returned with its unreplaced fields still shared with the original;
			// otherwise the method returns null.
			BusinessLogUtil.d("Exception", e);
		}
		return newModel;
	}
}
