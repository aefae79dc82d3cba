/*
 * Describes one flight segment of an order for serialization. It holds the leg number, a segment
 * ID, city and airport names and codes, change information, subsidy and refund-insurance prices,
 * rebook and insurance flags, and three lists: check-in notes, passenger ticket details and remark
 * entries. Its clone clones the nested change record when present and copies each of the three
 * lists through BusinessListUtil.cloneList.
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
 * Indexes are set explicitly and do not follow field order: they run 0 to 7, jump to 10 to 13,
 * then 18 to 23. Index values must be kept as they are when fields are added or moved. segmentNo
 * (1 for outbound, 2 for return) and noteList are the only fields marked require = true.
 */
public class FlightSegmentModel extends CtripBusinessBean implements
		Cloneable {

	// 航段序号
	@SerializeField(format = "1=第一程（去程）;2=第二程（返程）",
		index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	
	// 该乘机人该订单唯一ID，需全局标识,非获取值机单入参ID
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int segmentId = 0;
	
	// 到达城市名称
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveCityName = "";
	
	// 起飞城市名称
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departCityName = "";
	
	// 起飞城市三字码
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departCityCode = "";
	
	// 到达城市三字码
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arriveCityCode = "";
	
	// 到达机场三字码
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String arrivePortCode = "";
	
	// 起飞机场三字码
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Code3)
	public String departPortCode = "";
	
	// 改签信息
	@SerializeField(format = "", index = 10, length = 0, require = false,
			serverType = "FlightChangeInformation", 
			type = SerializeType.NullableClass)
	public FlightChangeInformationModel flightChangeInfoModel = new FlightChangeInformationModel();
	
	// 航段补贴
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType subsidy = new PriceType();
	
	// 退款保险费用
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType refundInsurancePrice = new PriceType();
	
	// 是否可以改签
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean rebookAble = false;
	
	// 备注
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String remark = "";
	
	// 航意险是否有效
	@SerializeField(index = 19,
			format = "True=有效;False=无效",
			length = 0, require = false, serverType = "",
			type = SerializeType.Boolean)
	public boolean isValidInsurance = false;
	
	// 航意险文本提示
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String insuranceRemark = "";
	
	// 值机说明
	@SerializeField(format = "", index = 21, length = 0, require = true,
			serverType = "FlightInlandCheckNoteInformation",
			type = SerializeType.List)
	public ArrayList<FlightInlandCheckNoteInformationModel> noteList = new ArrayList<>();
	
	// 机票乘客信息
	@SerializeField(format = "", index = 22, length = 0, require = false,
			serverType = "PassengerTicketInfo",
			type = SerializeType.List)
	public ArrayList<PassengerTicketInfoModel> passengerInfoList = new ArrayList<>();
	
	// 明细说明
	@SerializeField(index = 23, length = 0, require = false,
			serverType = "FlightReviseRemarkInformation",
			format="1=需退票乘客总价说明;2=退款公式;3=待定联系时间说明",
			type = SerializeType.List)
	public ArrayList<FlightReviseRemarkInformationModel> remarkInfoList = new ArrayList<>();
	

	public FlightSegmentModel() {
		// This constructor assigns the service code string to the inherited realServiceCode field
		// of each instance.
		super.realServiceCode = "10400902";
	}
	
	@Override
	public FlightSegmentModel clone() {
		FlightSegmentModel o = null;
		try {
			o = (FlightSegmentModel) super.clone();
			// flightChangeInfoModel is a NullableClass field and may be null after parsing. When
			// it is null the clone is skipped and the copy keeps the null.
			if(null != flightChangeInfoModel){
				o.flightChangeInfoModel = flightChangeInfoModel.clone();
			}
			// Each of the three list fields is reassigned from BusinessListUtil.cloneList in turn.
			// If one call throws, the lists after it keep the references copied by super.clone.
			o.noteList = BusinessListUtil.cloneList(noteList);
			o.passengerInfoList = BusinessListUtil.cloneList(passengerInfoList);
			o.remarkInfoList = BusinessListUtil.cloneList(remarkInfoList);
		} catch (Exception ex) {
			// The exception is logged and o is returned: null if super.clone failed, otherwise a
			// copy that may be only partly cloned.
			BusinessLogUtil.d("Exception", ex);
		}
		return o;
	}
}
