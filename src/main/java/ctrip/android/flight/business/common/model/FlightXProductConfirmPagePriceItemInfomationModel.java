/*
 * Describes one priced X-product item on the confirm page, such as an airport pick-up or drop-off,
 * with its trip leg, passenger type, pricing unit, unit price and remarks. Every field carries a
 * SerializeField index and a ProtoBufferField tag one higher, so index 0 pairs with tag 1 and
 * packageString's index 12 with tag 13. clone copies the bean and then reassigns remarkList, the
 * one collection field, through BusinessListUtil.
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

public class FlightXProductConfirmPagePriceItemInfomationModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 1)
	public String name = ""; // 价格名称
	@SerializeField(format = "", index = 1, serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 2)
	public String xProductID = ""; // 接送机产品ID
	/**
	 * The only field in this model marked require = true; every other field here is optional for
	 * the serializer.
	 */
	@SerializeField(format = "", index = 2, serverType = "", require = true, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 3)
	public String productCode = "";// 产品代码
	@SerializeField(format = "", index = 3, serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 4)
	public String logoImgURL = ""; // 接送机产品图标
	/**
	 * 1 is one way, 2 is the return leg of a round trip, and 3 and up are the later legs of a
	 * multi-leg trip; 0 means unset.
	 */
	@SerializeField(format = "1=单程;2=往返（返程）;3=多程（第三程，更多程依次递增）", index = 4, serverType = "", require = false, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 5)
	public int tripType = 0; // 航程类型
	/**
	 * 1 is pick-up and 2 is drop-off, the same codes FlightXProductCouponPolicyInformationModel
	 * uses for xproductItemType.
	 */
	@SerializeField(format = "1=接机;2=送机", index = 5, serverType = "", require = false, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 6)
	public int extendType = 0; // 接送机类型
	@SerializeField(format = "1=国内代驾;2=国际代驾（海外代驾）", index = 6, serverType = "", require = false, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 7)
	public int serviceType = 0; // 服务分类
	/**
	 * Starts as BasicPassengerTypeEnum.NULL rather than a null reference, so reading it on a fresh
	 * object needs no null check.
	 */
	@SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 7, serverType = "BasicPassengerType", require = false, type = SerializeType.Enum, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.ENUM, tag = 8)
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL; // 乘客类型
	/**
	 * Pricing basis per the format: 1 is per order, used for pick-up and drop-off, while 2 (per
	 * person) and 3 (per day) are reserved.
	 */
	@SerializeField(format = "1=按订单（接送机）;2=按人（预留）;3=按天（预留）", index = 8, serverType = "", require = false, type = SerializeType.Int4, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.INT32, tag = 9)
	public int unitType = 0; // 计价单位
	@SerializeField(format = "", index = 9, serverType = "", require = false, type = SerializeType.Price, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.Price, tag = 10)
	public PriceType unitPrice = new PriceType(); // 单价
	@SerializeField(format = "", index = 10, serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 11)
	public String responseJsonString = ""; // 请求相应的ResponseJson字符串
	/**
	 * Repeated message at tag 12 whose element type matches serverType
	 * FlightXProductConfirmPageRemarkInformation. It starts empty, not null, so a new item can be
	 * iterated without a check.
	 */
	@SerializeField(format = "", index = 11, serverType = "FlightXProductConfirmPageRemarkInformation", require = false, type = SerializeType.List, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.REPEATED, type = ProtoBufferField.Datatype.MESSAGE, tag = 12)
	public ArrayList<FlightXProductConfirmPageRemarkInformationModel> remarkList = new ArrayList<FlightXProductConfirmPageRemarkInformationModel>();// 备注信息
	/**
	 * The note model's type 16 describes these PackagetypeID values as semicolon-separated when
	 * there are several.
	 */
	@SerializeField(format = "", index = 12, serverType = "", require = false, type = SerializeType.Dynamic, length = 0)
	@ProtoBufferField(label = ProtoBufferField.Label.OPTIONAL, type = ProtoBufferField.Datatype.STRING, tag = 13)
	public String packageString = "";// 服务端下发PackagetypeID

	public FlightXProductConfirmPagePriceItemInfomationModel() {
		super();
		super.realServiceCode = "13011301";
	}

	@Override
	public FlightXProductConfirmPagePriceItemInfomationModel clone() {
		FlightXProductConfirmPagePriceItemInfomationModel other = null;
		try {
			other = (FlightXProductConfirmPagePriceItemInfomationModel) super.clone();
			// Only remarkList is reassigned after super.clone(), taking the list returned by
			// BusinessListUtil.cloneList in place of the reference that super.clone() carried
			// over.
			other.remarkList = BusinessListUtil.cloneList(this.remarkList);
		} catch (Exception e) {
			// If any step above throws, the error is printed and other stays null, so the caller
			// receives null.
			e.printStackTrace();
		}
		return other;
	}
}
