/*
 * Holds the reply to a flight list search: bit flags, a transaction number, the flight count, four
 * repeated lists (flights, cartridges, tags and emergency notifications), a result code and a
 * message. Each field carries two annotations, so the same object can be filled by the framework
 * serializer, which keys fields by index, or by protobuf, which keys them by tag. The constructor
 * sets the service code, and clone reassigns all four lists through BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.inland;

import ctrip.android.flight.business.flight.model.CartridgeInformationModel;
import ctrip.android.flight.business.inland.model.FlightEmergencyNotificationInfoModel;
import ctrip.android.flight.business.flight.model.FlightInlandListInformationModel;
import ctrip.android.flight.business.inland.model.FlightInlandListTagListInformationModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightListSearchV2Response extends CtripBusinessBean implements Cloneable {

	/**
	 * flag is a bit set, so test each value with &. For example, 1536 is 512 | 1024, which the
	 * format reads as a search carrying both a child and an infant. The format says value 8 is not
	 * combined with the others.
	 */
	@SerializeField(index = 0,
			format = "1=开组合查询;2=是否关注该航线（对应老契约的IsFollowed）;4=X航往返特惠（返程往返特惠的标识）;8=FIO和预订业务冲突时优先显示预订业务提示信息（不与其他项求与）;512=携带儿童（6.15增加）;1024=携带婴儿（6.15增加）",
			type = SerializeType.Int20)
	@ProtoBufferField(
			tag = 1,
			type = Datatype.INT64,
			label = Label.OPTIONAL)
	public long flag = 0;

	@SerializeField(index = 1, type = SerializeType.Dynamic)
	@ProtoBufferField(
			tag = 2,
			type = Datatype.STRING,
			label = Label.OPTIONAL)
	public String transactionNo = "";

	/**
	 * The index and tag numberings are independent. Index 2 is unused, so from this field on index
	 * and tag match, while the first two fields differ (flag is index 0 but tag 1). flightTotal is
	 * the only field marked require = true.
	 */
	@SerializeField(index = 3, require = true,
			type = SerializeType.Int4)
	@ProtoBufferField(
			tag = 3,
			type = Datatype.INT32,
			label = Label.OPTIONAL)
	public int flightTotal = 0;

	/**
	 * Each list starts empty, so code reading a fresh instance needs no null check before
	 * iterating.
	 */
	@SerializeField(index = 4, type = SerializeType.List,
			serverType = "FlightInlandListInformation")
	@ProtoBufferField(
			tag = 4,
			type = Datatype.MESSAGE,
			label = Label.REPEATED)
	public ArrayList<FlightInlandListInformationModel> flightList = new ArrayList<FlightInlandListInformationModel>();

	@SerializeField(index = 5, type = SerializeType.List,
			serverType = "CartridgeInformation")
	@ProtoBufferField(
			tag = 5,
			type = Datatype.MESSAGE,
			label = Label.REPEATED)
	public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();

	@SerializeField(index = 6, type = SerializeType.List,
			serverType = "FlightInlandListTagListInformation")
	@ProtoBufferField(
			tag = 6,
			type = Datatype.MESSAGE,
			label = Label.REPEATED)
	public ArrayList<FlightInlandListTagListInformationModel> flightTagList = new ArrayList<>();

	@SerializeField(index = 7, type = SerializeType.Dynamic)
	@ProtoBufferField(
			tag = 7,
			type = Datatype.STRING,
			label = Label.OPTIONAL)
	public String messageToken = "";

	@SerializeField(index = 8, type = SerializeType.List,
			serverType = "FlightEmergencyNotificationInfo")
	@ProtoBufferField(
			tag = 8,
			type = Datatype.MESSAGE,
			label = Label.REPEATED)
	public ArrayList<FlightEmergencyNotificationInfoModel> notificationList = new ArrayList<FlightEmergencyNotificationInfoModel>();

	/**
	 * According to the format, 0 means success and 1 means failure. resultMessage carries the
	 * accompanying text.
	 */
	@SerializeField(index = 9, format = "0=成功;1=失败",
			type = SerializeType.Int4)
	@ProtoBufferField(
			tag = 9,
			type = Datatype.INT32,
			label = Label.OPTIONAL)
	public int result = 0;

	@SerializeField(index = 10, type = SerializeType.Dynamic)
	@ProtoBufferField(
			tag = 10,
			type = Datatype.STRING,
			label = Label.OPTIONAL)
	public String resultMessage = "";

	public FlightListSearchV2Response() {
		// realServiceCode is an inherited field that every constructor in these classes sets to
		// its own fixed value.
		super.realServiceCode = "10400102";
	}

	@Override
	public FlightListSearchV2Response clone() {
		FlightListSearchV2Response bean = null;
		try {
			// super.clone copies primitives and Strings but leaves both objects pointing at the
			// same lists, which is why each list is reassigned below.
			bean = (FlightListSearchV2Response)super.clone();

			bean.flightList = BusinessListUtil
					.cloneList(this.flightList);

			bean.cartridgeList = BusinessListUtil
					.cloneList(this.cartridgeList);

			bean.flightTagList = BusinessListUtil.cloneList(this.flightTagList);

			bean.notificationList=BusinessListUtil.cloneList(this.notificationList);

		} catch (Exception e) {
			// Exceptions are printed, not rethrown. If super.clone fails, bean is still null and
			// null is returned; a later failure returns a copy whose remaining lists are still
			// shared with this object.
			e.printStackTrace();
		}
		return bean;
	}

}
