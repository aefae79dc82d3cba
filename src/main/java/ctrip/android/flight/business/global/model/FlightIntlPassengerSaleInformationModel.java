/*
 * A data bean that holds one passenger type's sale rules for a bookable item: its count limits,
 * billing unit, discount days, price, descriptive strings and the flight and segment it belongs
 * to. Each field carries two serialization mappings, where the protobuf tag is always the
 * zero-based SerializeField index plus one. The constructor fixes the service code, and clone
 * copies the bean, returning null if copying throws.
 */
package ctrip.android.flight.business.global.model;

import ctrip.android.personinfo.passenger.model.BasicPassengerTypeEnum;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;

public class FlightIntlPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Defaults to the NULL enum value rather than to a Java null, so readers of an unset field
	 * still get an enum constant.
	 */
	@SerializeField(index = 0, require = false, type = SerializeType.Enum, serverType = "BasicPassengerType", format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	@ProtoBufferField(tag = 1, type = ProtoBufferField.Datatype.ENUM, label = ProtoBufferField.Label.OPTIONAL)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;//乘机人 用枚举

	@SerializeField(index = 1, require = false, type = SerializeType.Int4, serverType = "")
	@ProtoBufferField(tag = 2, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int minCount = 0;//最小购买份数

	@SerializeField(index = 2, require = false, type = SerializeType.Int4, serverType = "")
	@ProtoBufferField(tag = 3, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int maxCount = 0;//最大购买份数

	/**
	 * Left at 0 when unset, a value that the format list gives no meaning to; per that list, 2
	 * bills per person, 3 takes a count the server already computed, and 4 bills per order.
	 */
	@SerializeField(index = 3, require = false, type = SerializeType.Int4, format = "1=按航段（6.15开始废除）;2=按人（行李额套餐中的行李额按人购买，如果多段时，服务端包装成行程的总价，按人购买6.20）;3=不按人（如：wifi）不管是按航段还是按天，都可以由服务端计算好count之后下发给客户端。;4=按订单（购物券，国际接送机抵用券）（6.22）")
	@ProtoBufferField(tag = 4, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int unitType = 0;//计费单位类型

	/**
	 * Example from the format note: a daily price of 10 over 5 days with promotionUnit 1 bills 10
	 * × (5 − 1) = 40.
	 */
	@SerializeField(index = 4, require = false, type = SerializeType.Int10, format = "当3时：例如优惠1天，则客户端计算时少算1天钱(客户端的计算规则是：单价×（开始时间-结束时间-优惠天数）)")
	@ProtoBufferField(tag = 5, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int promotionUnit = 0;//优惠天数

	@SerializeField(index = 5, require = false, type = SerializeType.Price, format = "当15时：购物券礼包的售卖金额")
	@ProtoBufferField(tag = 6, type = ProtoBufferField.Datatype.Price, label = ProtoBufferField.Label.OPTIONAL)
	public PriceType price = new PriceType();// 售卖价格

	@SerializeField(index = 6, require = false, type = SerializeType.Dynamic, format = "当15时：空;当12时：当该行程有中转时，下发每一段的休息室名称（例如：虹桥T2休息室）（7.05）")
	@ProtoBufferField(tag = 7, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String packageSubTitle = "";//包裹子标题

	@SerializeField(index = 7, require = false, type = SerializeType.Dynamic, format = "当15时：空;当12时：空")
	@ProtoBufferField(tag = 8, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String descKey = "";//套餐描述key

	@SerializeField(index = 8, require = false, type = SerializeType.Dynamic, format = "当15时：空;当12时：当该行程有中转时，下发每一段的休息室对应的扩展信息串（7.05）")
	@ProtoBufferField(tag = 9, type = ProtoBufferField.Datatype.STRING, label = ProtoBufferField.Label.OPTIONAL)
	public String extendParams = "";//扩展参数

	/**
	 * The flag is inverted, so the default of false marks this price as the preselected one, and
	 * true marks it as not preselected.
	 */
	@SerializeField(index = 9, require = false, type = SerializeType.Boolean, format = "多价格中下发默认的价格（1：标识不默认，0：默认）(包括类型6等)（因为是中途增加的，所有定义默认的规则比较特殊，大家注意）;当12时：当该行程中有中转时，下发多个休息室的默认勾选值（7.05）")
	@ProtoBufferField(tag = 10, type = ProtoBufferField.Datatype.BOOL, label = ProtoBufferField.Label.OPTIONAL)
	public boolean isUnDefault = false;//是否非默认

	@SerializeField(index = 10, require = false, type = SerializeType.Int4, format = "")
	@ProtoBufferField(tag = 11, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int flightIndex = 0;//航班下标

	/**
	 * The serializer marks this field required while protobuf marks it optional, so both mappings
	 * must stay in step if either changes.
	 */
	@SerializeField(index = 11, type = SerializeType.Int4, require = true, format = "0=不分航程;1=第一程（去程）;2=第二程（返程）")
	@ProtoBufferField(tag = 12, type = ProtoBufferField.Datatype.INT32, label = ProtoBufferField.Label.OPTIONAL)
	public int segmentNo = 0; //所属航程标识

	public FlightIntlPassengerSaleInformationModel(){
		super();
		// Every instance carries this service code from construction, and clones take it from the
		// source object.
		this.realServiceCode = "11000802";
	}

	@Override
	public FlightIntlPassengerSaleInformationModel clone() {
		FlightIntlPassengerSaleInformationModel cloneModel = null;
		try {
			// No field is deep-copied here, so price stays shared unless super.clone copies it.
			cloneModel = (FlightIntlPassengerSaleInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Callers must handle a null result, because a failed copy is only logged.
		return cloneModel;
	}
}
