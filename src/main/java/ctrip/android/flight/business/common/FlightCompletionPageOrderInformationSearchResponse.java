/*
 * Response bean for service code 13015701. result and resultMsg report success (0) or failure (1)
 * and give the failure text. flagMap carries the detail expand or collapse switch, and tripType is
 * 1 for one-way, 2 for round trip and 4 for multi-city, per the format text. Five lists and one
 * nested model hold segments, passengers, products, order status, notes and seat preferences.
 * SerializeField indexes run 0 to 9, and each protobuf tag is one above its index.
 */
package ctrip.android.flight.business.common;

import ctrip.android.flight.business.common.model.FlightCompletionPageOrderPassengerInformationModel;
import ctrip.android.flight.business.common.model.FlightOrderCompletionPageNoteInformationModel;
import ctrip.android.flight.business.common.model.FlightOrderProductListInformationModel;
import ctrip.android.flight.business.common.model.FlightOrderStatusCompletionPageInformationModel;
import ctrip.android.flight.business.common.model.FlightSeatPreferenceInformationModel;
import ctrip.android.flight.business.common.model.FlightSegmentOrderInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * orderStatusInfoModel is the only NullableClass member; every other message member is a List, and
 * clone treats the two kinds differently.
 */
public class FlightCompletionPageOrderInformationSearchResponse extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 0=成功;1=失败
	 */
	@SerializeField(format = "0=成功;1=失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, label = Label.OPTIONAL, type = Datatype.INT32)
	public int result = 0;

	/**
	 * result为1时对应错误信息
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 2, label = Label.OPTIONAL, type = Datatype.STRING)
	public String resultMsg = "";

	/**
	 * 1=新版完成页航班信息收起或展开明细开关（0：展开，1：关闭）
	 */
	@SerializeField(format = "1=新版完成页航班信息收起或展开明细开关（0：展开，1：关闭）", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	@ProtoBufferField(tag = 3, label = Label.OPTIONAL, type = Datatype.INT64)
	public long flagMap = 0l;

	/**
	 * 1=OW=单程;2=RT=往返;4=MT=多程
	 */
	@SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	@ProtoBufferField(tag = 4, label = Label.OPTIONAL, type = Datatype.INT32)
	public int tripType = 0;

	/**
	 * 航段信息列表
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightSegmentOrderInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 5, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightSegmentOrderInformationModel> flightSegmentInfoList = new ArrayList<FlightSegmentOrderInformationModel>();

	/**
	 * 乘机人信息列表
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightCompletionPageOrderPassengerInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 6, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightCompletionPageOrderPassengerInformationModel> passengerList = new ArrayList<FlightCompletionPageOrderPassengerInformationModel>();

	/**
	 * 订单产品信息列表
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightOrderProductListInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 7, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightOrderProductListInformationModel> orderproductList = new ArrayList<FlightOrderProductListInformationModel>();

	/**
	 * 订单状态
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightOrderStatusCompletionPageInformation", type = SerializeType.NullableClass)
	@ProtoBufferField(tag = 8, label = Label.OPTIONAL, type = Datatype.MESSAGE)
	public FlightOrderStatusCompletionPageInformationModel orderStatusInfoModel = new FlightOrderStatusCompletionPageInformationModel();

	/**
	 * 完成页备注信息
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightOrderCompletionPageNoteInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 9, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightOrderCompletionPageNoteInformationModel> noteList = new ArrayList<FlightOrderCompletionPageNoteInformationModel>();

	/**
	 * 座位偏好信息
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightSeatPreferenceInformation", type = SerializeType.List)
	@ProtoBufferField(tag = 10, label = Label.REPEATED, type = Datatype.MESSAGE)
	public ArrayList<FlightSeatPreferenceInformationModel> seatPreferenceList = new ArrayList<FlightSeatPreferenceInformationModel>();

	public FlightCompletionPageOrderInformationSearchResponse() {
		super.realServiceCode = "13015701";
	}

	/**
	 * Primitives and Strings come across from super.clone unchanged. Each of the five lists is
	 * then replaced with BusinessListUtil.cloneList output in declaration order, and the status
	 * model with its own clone.
	 */
	@Override
	public FlightCompletionPageOrderInformationSearchResponse clone() {
		FlightCompletionPageOrderInformationSearchResponse o = null;
		try {
			o = (FlightCompletionPageOrderInformationSearchResponse) super
					.clone();
			// Any new list field needs a similar line here, or the copy keeps the reference
			// super.clone produced.
			o.flightSegmentInfoList = BusinessListUtil
					.cloneList(flightSegmentInfoList);
			o.passengerList = BusinessListUtil.cloneList(passengerList);
			o.orderproductList = BusinessListUtil.cloneList(orderproductList);
			// The status model is the one single-object member and may be null. It is cloned only
			// when present; otherwise the copy keeps what super.clone set.
			if (orderStatusInfoModel != null) {
				o.orderStatusInfoModel = orderStatusInfoModel.clone();
			}
			// Notes and seat preferences are replaced after the status model, matching field
			// declaration order.
			o.noteList = BusinessListUtil.cloneList(noteList);
			o.seatPreferenceList = BusinessListUtil
					.cloneList(seatPreferenceList);
		} catch (Exception e) {
			// Any failure, from super.clone or a later step, is only printed. If super.clone
			// failed, o is null.
			e.printStackTrace();
		}
		// The result may be null, or a copy in which only the steps before a failure were applied.
		return o;
	}

}
