/*
 * Breaks down the fare for one passenger type. It holds a standard price and the actual price, a
 * discount, fuel charge, tax, service charge and discount amount, plus booleans saying whether
 * child and baby booking apply and a 64-bit flag. Every amount is a PriceType except discount,
 * which is text. No field is a list, so clone relies only on super.clone and returns null if that
 * throws.
 */
package ctrip.android.flight.business.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.handle.protobuf.ProtoBufferField;
import ctrip.business.handle.protobuf.ProtoBufferField.Datatype;
import ctrip.business.handle.protobuf.ProtoBufferField.Label;

public class FlightInlandMidPriceDetailInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightInlandMidPriceDetailInformationModel () {
		super.realServiceCode = "10003202";
	}
	
	/**
	 * Same code table as passengerType in the package sale model: 0 unknown, 1 adult, 2 child, 3
	 * baby, 4 old.
	 */
	@SerializeField(format = "0=Unknow=未知 1=Adult=成人 2=Child=儿童 3=Baby=婴儿 4=Old=老人", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "Int32")
	@ProtoBufferField(tag = 1, type = Datatype.INT32, label = Label.OPTIONAL)
	public int passengerType = 0;
	
	/**
	 * Both booleans default to false, so a response that omits them reads as not applicable to
	 * children or babies.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
	@ProtoBufferField(tag = 2, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isApplyChild = false;
	
	@SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Boolean, serverType = "Boolean")
	@ProtoBufferField(tag = 3, type = Datatype.BOOL, label = Label.OPTIONAL)
	public boolean isApplyBaby = false;
	
	@SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 4, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType standPrice = new PriceType();
	
	@SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 5, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType price = new PriceType();
	
	/**
	 * Declared Decimal for the annotation serializer but STRING for protobuf, so the value is held
	 * as text. It must be parsed before any arithmetic, and the empty default is not a number.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Decimal1, serverType = "Decimal")
	@ProtoBufferField(tag = 6, type = Datatype.STRING, label = Label.OPTIONAL)
	public String discount = "";
	
	@SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 7, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType fuelCharge = new PriceType();
	
	@SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 8, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType tax = new PriceType();
	
	/**
	 * Wider than the other integers: Int64 on the server, INT64 in protobuf, held in a long. The
	 * format text gives value 1 as marking an adult fare a child may book after a cabin change.
	 * For example, with a Y fare of 1500, the form shows the child fare Y50 of 750 but tells the
	 * user that a 700 adult fare from another cabin can also be booked for the child.
	 */
	@SerializeField(format = "1=标记是换舱后的儿童可定的成人价格（例如：Y标价是1500，选择的1000政策支持儿童定成人，儿童订儿童，但是另外一个舱位的成人价格（700）也支持儿童定成人，比Y50低，这样的价格需要标识出来，在填写页展示时使用Y50（750）展示，但是提示用户可以购买更优惠的价格700）", index = 8, length = 0, require = false, type = SerializeType.Int20, serverType = "Int64")
	@ProtoBufferField(tag = 9, type = Datatype.INT64, label = Label.OPTIONAL)
	public long flag = 0;
	
	@SerializeField(format = "", index = 9, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 10, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType serviceCharge = new PriceType();
	
	@SerializeField(format = "", index = 10, length = 0, require = false, type = SerializeType.Price, serverType = "Price")
	@ProtoBufferField(tag = 11, type = Datatype.Price, label = Label.OPTIONAL)
	public PriceType discountAmount = new PriceType();
	
		public FlightInlandMidPriceDetailInformationModel clone() {
		FlightInlandMidPriceDetailInformationModel mFightInlandMidPriceDetailInformationModel = null;
		try {
			mFightInlandMidPriceDetailInformationModel = (FlightInlandMidPriceDetailInformationModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mFightInlandMidPriceDetailInformationModel;
	}
}
