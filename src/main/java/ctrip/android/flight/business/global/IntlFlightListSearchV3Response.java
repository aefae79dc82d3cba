/*
 * Holds the result of an international flight list search as one bean of public fields. The
 * framework fills these fields by one of two wire formats: a custom serializer driven by
 * SerializeField, or protobuf driven by ProtoBufferField. Each field's SerializeField index runs
 * from 0 to 20, and its protobuf tag is always the index plus one, so both formats see the same
 * field order. Every field starts with a non-null default, so when the server omits a field,
 * reading code finds an empty string, zero, an empty list or a blank model. The constructor sets
 * the inherited service code, and clone re-clones the nested models and lists on top of the
 * shallow Object copy.
 */
package ctrip.android.flight.business.global;

import ctrip.android.flight.business.global.model.FlightChangeCityListInformationShortModel;
import ctrip.android.flight.business.global.model.FlightEmergencyNotificationInfoShortModel;
import ctrip.android.flight.business.global.model.FlightIntlAirLineCodeInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlCartridgeInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlControlABTInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlListTagListInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlParamterInformationShortModel;
import ctrip.android.flight.business.global.model.FlightIntlTravelerEligibilityInformationShortModel;
import ctrip.android.flight.business.global.model.FlightProductGroupInformationShortModel;
import ctrip.android.flight.business.global.model.FlightRecommendPlanItemInformationShortModel;
import ctrip.android.flight.business.global.model.FlinghtListIntlNewNoteInformationShortModel;
import ctrip.android.flight.business.global.model.FlinghtListIntlNoteInformationShortModel;
import ctrip.android.flight.business.global.model.IntlFlightFilterParamterInformationShortModel;
import ctrip.android.flight.business.global.model.PartitionSearchRateInfoShortModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * 国际机票v3返回数据
 * */
public class IntlFlightListSearchV3Response extends CtripBusinessBean implements Cloneable {
	/**
	 * The format attribute lists the status codes: 0 is success, 1 is no multi-trip result, 2 is
	 * bad query parameters, and 3 is an upstream data failure where the user is asked to search
	 * again; the initial value equals the success code.
	 */
	@SerializeField(format = "0=成功 1=多程查询无结果 2=查询参数不正确 3=获取SOA数据结果失败时，提示用户重查（6.21）", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 1, type = Datatype.INT32)
		// 返回状态值
		public int rst = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 2, type = Datatype.STRING)
		// 返回状态说明
		public String msg = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 3, type = Datatype.STRING)
		// 交易流水号
		public String tranno = "";
	/**
	 * segcount and recordcount are plain counts sent by the server, and nothing in this class ties
	 * them to the sizes of segsList or the other lists, so read list sizes from the lists
	 * themselves.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 4, type = Datatype.INT32)
		// 航段个数
		public int segcount = 0;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "Int32", type = SerializeType.Int4)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 5, type = Datatype.INT32)
		// 记录数
		public int recordcount = 0;
	/**
	 * This model is declared as SerializeType.Class, while searchrateModel below is NullableClass;
	 * clone checks both for null before cloning, so a null in either stays null in the copy.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "FlightIntlParamterInformationShort", type = SerializeType.Class)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 6, type = Datatype.MESSAGE)
		// 查询结果集列表的排序和条件筛选参数
		public FlightIntlParamterInformationShortModel sortfilterparmModel = new FlightIntlParamterInformationShortModel();
	/**
	 * List fields pair protobuf REPEATED and MESSAGE with SerializeType.List. A new list field
	 * must follow the same pairing and also be added to clone, or copies will keep the original's
	 * list object.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "FlightProductGroupInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 7, type = Datatype.MESSAGE)
		// 航段产品组列表
		public ArrayList<FlightProductGroupInformationShortModel> segsList = new ArrayList<FlightProductGroupInformationShortModel>();
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "PartitionSearchRateInfoShort", type = SerializeType.NullableClass)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 8, type = Datatype.MESSAGE)
		// 查询比例信息
		public PartitionSearchRateInfoShortModel searchrateModel = new PartitionSearchRateInfoShortModel();
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightIntlAirLineCodeInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 9, type = Datatype.MESSAGE)
		// 支持的航司筛选数据来源
		public ArrayList<FlightIntlAirLineCodeInformationShortModel> airlstList = new ArrayList<FlightIntlAirLineCodeInformationShortModel>();
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "FlightChangeCityListInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 10, type = Datatype.MESSAGE)
		// 支持换乘的城市筛选数据来源
		public ArrayList<FlightChangeCityListInformationShortModel> changecityList = new ArrayList<FlightChangeCityListInformationShortModel>();
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "FlightIntlTravelerEligibilityInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 11, type = Datatype.MESSAGE)
		// 旅行证件数据支持方案
		public ArrayList<FlightIntlTravelerEligibilityInformationShortModel> eligibilityList = new ArrayList<FlightIntlTravelerEligibilityInformationShortModel>();
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightIntlCartridgeInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 12, type = Datatype.MESSAGE)
		// Cartridge信息列表
		public ArrayList<FlightIntlCartridgeInformationShortModel> cartinfoList = new ArrayList<FlightIntlCartridgeInformationShortModel>();
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "FlightIntlListTagListInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 13, type = Datatype.MESSAGE)
		// 航班列表标签字段
		public ArrayList<FlightIntlListTagListInformationShortModel> ftaglstList = new ArrayList<FlightIntlListTagListInformationShortModel>();
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 14, type = Datatype.STRING)
		// 唯一标识本轮请求
		public String msgtoken = "";
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightEmergencyNotificationInfoShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 15, type = Datatype.MESSAGE)
		// 即时航变通知
		public ArrayList<FlightEmergencyNotificationInfoShortModel> notiInfoList = new ArrayList<FlightEmergencyNotificationInfoShortModel>();
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "FlinghtListIntlNoteInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 16, type = Datatype.MESSAGE)
		// 文本提示
		public ArrayList<FlinghtListIntlNoteInformationShortModel> nlstList = new ArrayList<FlinghtListIntlNoteInformationShortModel>();
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "FlightIntlControlABTInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 17, type = Datatype.MESSAGE)
		// ABT版本信息
		public ArrayList<FlightIntlControlABTInformationShortModel> abtinfoList = new ArrayList<FlightIntlControlABTInformationShortModel>();
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "FlinghtListIntlNewNoteInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 18, type = Datatype.MESSAGE)
		// 新版文本提示
		public ArrayList<FlinghtListIntlNewNoteInformationShortModel> nnlstList = new ArrayList<FlinghtListIntlNewNoteInformationShortModel>();
	/**
	 * flg is a 64-bit bit set read by masking: 1 is the cabin downgrade policy, 2 is the no-result
	 * recommendation, 4 is other, 8 means the city pair has multi-route data, and 16 shows the
	 * extra-leg discount filter box. For example, flg = 9 has bits 1 and 8 set, so (flg & 8) != 0
	 * is true and (flg & 2) == 0.
	 */
	@SerializeField(format = "1=降舱政策（舱位高亮的判断）(7.01) 2=无结果推荐（7.02） 4=其他 8=查询的城市对中是否有多航线数据 16=展示隐藏多飞一程优惠价的筛选框（1：标识默认勾选，0：不默认勾选）（7.10单程智能推荐）", index = 18, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
		@ProtoBufferField(label = Label.OPTIONAL, tag = 19, type = Datatype.INT64)
		// 前端处理标志位
		public long flg = 0;
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "FlightRecommendPlanItemInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 20, type = Datatype.MESSAGE)
		// 推荐方案列表
		public ArrayList<FlightRecommendPlanItemInformationShortModel> rplstList = new ArrayList<FlightRecommendPlanItemInformationShortModel>();
	/**
	 * This is the last field, with index 20 and tag 21; a field added after it would take index 21
	 * and tag 22 to keep the pattern.
	 */
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "IntlFlightFilterParamterInformationShort", type = SerializeType.List)
		@ProtoBufferField(label = Label.REPEATED, tag = 21, type = Datatype.MESSAGE)
		// 筛选参数列表
		public ArrayList<IntlFlightFilterParamterInformationShortModel> sotfltparList = new ArrayList<IntlFlightFilterParamterInformationShortModel>();

	/**
	 * Every construction stores a fixed code in the inherited realServiceCode field; that field
	 * has no SerializeField annotation here, so it is not one of the 21 declared response fields.
	 */
	public IntlFlightListSearchV3Response() {
		realServiceCode = "11000104";
	}

	/**
	 * Starts from Object.clone, which copies every field reference, then overwrites the two models
	 * and the twelve lists so the copy holds the results of their clone calls instead of the
	 * original's instances.
	 */
	@Override
	public IntlFlightListSearchV3Response clone() {
		IntlFlightListSearchV3Response o = null;
		try {
			// After this line o is a shallow copy: rst, flg and the counts are copied by value,
			// and msg, tranno and msgtoken point to the same immutable strings, which need no
			// further work.
			o = (IntlFlightListSearchV3Response) super.clone();
			if (sortfilterparmModel != null) {
				o.sortfilterparmModel = sortfilterparmModel.clone();
			}
			// Unlike the two models, the lists are passed to BusinessListUtil.cloneList without a
			// null check, so any null handling rests on that helper.
			o.segsList = BusinessListUtil.cloneList(segsList);
			if (searchrateModel != null) {
				o.searchrateModel = searchrateModel.clone();
			}
			o.airlstList = BusinessListUtil.cloneList(airlstList);
			o.changecityList = BusinessListUtil.cloneList(changecityList);
			o.eligibilityList = BusinessListUtil.cloneList(eligibilityList);
			o.cartinfoList = BusinessListUtil.cloneList(cartinfoList);
			o.ftaglstList = BusinessListUtil.cloneList(ftaglstList);
			o.notiInfoList = BusinessListUtil.cloneList(notiInfoList);
			o.nlstList = BusinessListUtil.cloneList(nlstList);
			o.abtinfoList = BusinessListUtil.cloneList(abtinfoList);
			o.nnlstList = BusinessListUtil.cloneList(nnlstList);
			o.rplstList = BusinessListUtil.cloneList(rplstList);
			o.sotfltparList = BusinessListUtil.cloneList(sotfltparList);
		} catch (Exception e) {
			// If any step throws, the trace is printed and o is returned as it stands: null when
			// super.clone failed, or otherwise a copy whose fields after the failing step still
			// reference the original's objects.
			e.printStackTrace();
		}
		// Callers should be ready for a null result, because the exception is caught and not
		// rethrown above.
		return o;
	}
}
