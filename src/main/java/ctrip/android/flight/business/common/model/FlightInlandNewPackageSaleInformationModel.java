/*
 * Holds one add-on package offer sold with a flight booking as a flat bean. The SerializeField and
 * ProtoBufferField annotations map its public fields to wire positions, and every field pairs
 * SerializeField index n with protobuf tag n+1, from 0/1 through 17/18. Fields start at zero,
 * empty strings, the enum NULL constant, fresh PriceType objects or an empty list, so an unfilled
 * instance holds no null references. The constructor fixes realServiceCode, and clone copies the
 * object and then reassigns priceNoteList through BusinessListUtil.
 */
package ctrip.android.flight.business.common.model;

import ctrip.android.flight.business.inland.model.FlightPackagePriceInformationModel;
import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class FlightInlandNewPackageSaleInformationModel extends CtripBusinessBean implements Cloneable{
	/**
	 * This is the only field here marked require=true. Its format text gives 0 for packages not
	 * tied to a leg, 1 for the first (outbound) leg and 2 for the second (return) leg.
	 */
	@SerializeField(format="0=未知（不区分去返程）（权益包） 1=第一程（去程） 2=第二程（返程）", index=0, length=0, require=true, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=1, type=ProtoBufferField.Datatype.INT32)
	public int segmentNo = 0;
	
	/**
	 * The format text lists numeric package kinds, such as 1 for delay or cancellation insurance
	 * and 6 for lounge access. The code 46, which several later format texts refer to, equals the
	 * value of FlightInterestPackageTypeEnum.TRAVEL_MEMBER.
	 */
	@SerializeField(format="1=延误取消险 2=航空意外险 3=航空组合险 4=无忧退票险 5=VIP安检通道（针对安检通道） 6=贵宾休息室 7=8元接送机卷 8=代客泊车（下发服务类型的名称） 9=自助泊车（下发服务类型的名称）（7.01增加） 34=全年航空意外险（7.01） 46：携程飞行家权益（7.04）", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=2, type=ProtoBufferField.Datatype.STRING)
	public String packageName = "";
	
	@SerializeField(format="46：对应SOA字段ProductID", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=3, type=ProtoBufferField.Datatype.STRING)
	public String packageID = "";
	
	@SerializeField(format="46：服务端自己定义一个", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=4, type=ProtoBufferField.Datatype.STRING)
	public String packageCode = "";
	
	@SerializeField(format="0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index=4, length=0, require=false, serverType="BasicPassengerType", type=SerializeType.Enum)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=5, type=ProtoBufferField.Datatype.ENUM)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	
	/**
	 * The format text gives 1 as the default for kind 46, but the initializer is 0, so an instance
	 * whose counts are never set reads 0 here and in maxCount.
	 */
	@SerializeField(format="46:默认1", index=5, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=6, type=ProtoBufferField.Datatype.INT32)
	public int minCount = 0;
	
	@SerializeField(format="46:默认1", index=6, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=7, type=ProtoBufferField.Datatype.INT32)
	public int maxCount = 0;
	
	/**
	 * Per the format text, 1 means per segment, 2 per person, 3 per order and 4 per day.
	 */
	@SerializeField(format="1=按航段 2=按人 3=按订单 4=按天", index=7, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=8, type=ProtoBufferField.Datatype.INT32)
	public int unitType = 0;
	
	@SerializeField(format="46：权益包售价", index=8, length=0, require=false, serverType="Price", type=SerializeType.Price)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=9, type=ProtoBufferField.Datatype.Price)
	public PriceType salePrice = new PriceType();
	
	/**
	 * Its format text has savings computed as (original price − sale price) × passenger count, so
	 * an original price of 30 and a sale price of 20 for two passengers give 20.
	 */
	@SerializeField(format="X产品节省费用客户端用（（原始价格-售卖价格）×人数）计算", index=9, length=0, require=false, serverType="Price", type=SerializeType.Price)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=10, type=ProtoBufferField.Datatype.Price)
	public PriceType originalPrice = new PriceType();
	
	@SerializeField(format="目前仅针对停车场产品用", index=10, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=11, type=ProtoBufferField.Datatype.INT32)
	public int quantity = 0;
	
	@SerializeField(format="", index=11, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=12, type=ProtoBufferField.Datatype.STRING)
	public String packageRuleID = "";
	
	/**
	 * Per its format text, false (0) means the default price and true (1) means not default, the
	 * reverse of the mapping stated for isPackageItemDefault.
	 */
	@SerializeField(format="0=默认价格 1=不默认", index=12, length=0, require=false, serverType="Boolean", type=SerializeType.Boolean)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=13, type=ProtoBufferField.Datatype.BOOL)
	public boolean isDefaultPrice = false;
	
	@SerializeField(format="", index=13, length=0, require=false, serverType="FlightPackagePriceInformation", type=SerializeType.List)
	@ProtoBufferField(label=ProtoBufferField.Label.REPEATED, tag=14, type=ProtoBufferField.Datatype.MESSAGE)
	public ArrayList<FlightPackagePriceInformationModel> priceNoteList=new ArrayList<FlightPackagePriceInformationModel>();
	
	/**
	 * Per the format text, 0 means valet parking and 1 self-parking, which fits quantity's note
	 * that it applies to parking products.
	 */
	@SerializeField(format="0=代泊 1=自助", index=14, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=15, type=ProtoBufferField.Datatype.INT32)
	public int packageItemType = 0;

	@SerializeField(format="1=默认 0=非默认", index=15, length=0, require=false, serverType="Boolean", type=SerializeType.Boolean)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=16, type=ProtoBufferField.Datatype.BOOL)
	public boolean isPackageItemDefault = false;
	
	@SerializeField(format="", index=16, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=17, type=ProtoBufferField.Datatype.STRING)
	public String packageString = "";

	@SerializeField(format="", index=17, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	@ProtoBufferField(label=ProtoBufferField.Label.OPTIONAL, tag=18, type=ProtoBufferField.Datatype.INT32)
	public int flightIndex = 0;
	
	public FlightInlandNewPackageSaleInformationModel()
	{
		this.realServiceCode = "13011301";
	}
	
	/**
	 * Returns null when super.clone throws, because the exception is only printed. If cloneList
	 * throws after super.clone succeeds, the partly built copy is returned with priceNoteList
	 * still as super.clone set it.
	 */
	@Override
	public FlightInlandNewPackageSaleInformationModel clone() {
		FlightInlandNewPackageSaleInformationModel result = null;
		try {
			result = (FlightInlandNewPackageSaleInformationModel) super.clone();
			// Only priceNoteList is reassigned; every other field, including both PriceType
			// objects, is left as super.clone set it.
			result.priceNoteList = BusinessListUtil.cloneList(this.priceNoteList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
