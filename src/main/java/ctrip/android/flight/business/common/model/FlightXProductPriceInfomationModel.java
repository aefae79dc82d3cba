/*
 * Describes the price and purchase limits of one add-on offer on a trip leg, read through the
 * SerializeField and ProtoBufferField annotations. tripType gives the leg (1 one-way, 2 return
 * leg, 3 and up further legs), and extendType separates pickup (1) from drop-off (2). serviceType
 * separates domestic (1) from overseas (2) chauffeur service, and unitType says whether unitPrice
 * applies per person (1) or per day (2). minCount and maxCount bound how many may be bought, and
 * remarkList holds titled text items. responseJsonString and packageString carry JSON text as
 * plain strings. clone copies the bean and sets remarkList from BusinessListUtil.cloneList.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Twelve serialized fields at indexes 0 to 11 map to tags 1 to 12, so a field added in the same
 * pattern would take index 12 and tag 13. passengerType is the only enum field; it defaults to
 * BasicPassengerTypeEnum.NULL rather than a null reference, while its format lists codes 0
 * (unknown) to 4 (elderly). With the defaults, minCount and maxCount are both 0 and unitPrice is a
 * fresh PriceType.
 */
public class FlightXProductPriceInfomationModel extends CtripBusinessBean implements Cloneable {

	public FlightXProductPriceInfomationModel() {
		// Sets the same service code as FlightXProductNoteInformationModel and
		// FlightXProductRemarkItemInformationModel, the latter being the element type of
		// remarkList.
		super.realServiceCode = "13006501";
	}

	/**
	 * 程类
	 */
	@SerializeField(
			format = "1=单程 2=往返（返程） 3=多程（第三程，更多程依次递增）",
			index = 0,
			length = 0,
			require = false,
			serverType = "Int32",
			type = SerializeType.Int4)
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int tripType = 0;

	/**
	 * 扩展类型
	 */
	@SerializeField(
			format = "1=接机 2=送机",
			index = 1,
			length = 0,
			require = false,
			serverType = "Int32",
			type = SerializeType.Int4)
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int extendType = 0;

	/**
	 * 服务类型 国内代驾or国际代驾
	 */
	@SerializeField(
			format = "1=国内代驾 2=国际代驾（海外代驾）",
			index = 2,
			length = 0,
			require = false,
			serverType = "Int32",
			type = SerializeType.Int4)
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int serviceType = 0;

	/**
	 * 0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人
	 */
	@SerializeField(
			format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人",
			index = 3,
			length = 0,
			require = false,
			serverType = "BasicPassengerType",
			type = SerializeType.Enum)
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;

	/**
	 * 单位类型 按人 or 按天
	 */
	@SerializeField(
			format = "1=按人 2=按天",
			index = 4,
			length = 0,
			require = false,
			serverType = "Int32",
			type = SerializeType.Int4)
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int unitType = 0;

	/**
	 * 单价
	 */
	@SerializeField(
			format = "",
			index = 5,
			length = 0,
			require = false,
			serverType = "",
			type = SerializeType.Price)
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType unitPrice = new PriceType();

	/**
	 * 最小选购
	 */
	@SerializeField(
			format = "",
			index = 6,
			length = 0,
			require = false,
			serverType = "Int32",
			type = SerializeType.Int4)
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int minCount = 0;

	/**
	 * 最大选购
	 */
	@SerializeField(
			format = "",
			index = 7,
			length = 0,
			require = false,
			serverType = "Int32",
			type = SerializeType.Int4)
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int maxCount = 0;

	/**
	 * 扩展字段（json）
	 */
	@SerializeField(
			format = "",
			index = 8,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String responseJsonString = "";

	/**
	 * Logo图片地址
	 */
	@SerializeField(
			format = "",
			index = 9,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String logoImgURL = "";

	/**
	 * 不同类型展示的文字描述集合
	 */
	@SerializeField(
			format = "",
			index = 10,
			length = 0,
			require = false,
			serverType = "FlightXProductRemarkItemInformation",
			type = SerializeType.List)
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.MESSAGE, label = ProtoBufferField.Label.REPEATED)
	public ArrayList<FlightXProductRemarkItemInformationModel> remarkList = new ArrayList<>();

	/**
	 * 补充字段(json)
	 */
	@SerializeField(
			format = "",
			index = 11,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	@ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String packageString = "";

	@Override
	public FlightXProductPriceInfomationModel clone() {
		FlightXProductPriceInfomationModel model = null;
		try {
			model = (FlightXProductPriceInfomationModel) super.clone();
			// Only remarkList is reassigned after super.clone(); unitPrice, passengerType and the
			// string fields are left as that call sets them.
			model.remarkList = BusinessListUtil.cloneList(this.remarkList);
		} catch (Exception e) {
			// The exception is printed, not rethrown. A failure in super.clone() returns null,
			// while a failure in cloneList returns a copy whose remarkList is still the value
			// super.clone() set.
			e.printStackTrace();
		}
		return model;
	}
}
